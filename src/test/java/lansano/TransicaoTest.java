package lansano;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import javax.swing.JFrame;
import javax.vecmath.Point3d;
import javax.vecmath.Vector3d;

import org.junit.Test;

import lansano.features.gui.ChamferGUI;
import lansano.features.gui.EdgeRoundGUI;
import lansano.features.machining_schema.Chamfer;
import lansano.features.machining_schema.EdgeRound;
import lansano.features.machining_schema.LoopSlotGUI;
import lansano.features.machining_schema.ManufacturingFeature;
import lansano.features.machining_schema.PlanarFace;
import lansano.features.machining_schema.TransitionFeature;
import lansano.serializacao.MarcacaoISO1030328;
import lansano.solidos.SolidoPrimitivo;

/**
 * Features > Aplicar Feature de transição on a 20 x 10 x 20 prism (x and z in [-10, 10], top at
 * y = 5). The dialogs take a point on a border of the top, from the corner, 0 to 20.
 */
public class TransicaoTest
{
	private static final double TAN30 = Math.tan(Math.PI / 6);
	/** What a radius-1 round removes from a right-angled edge, with the 32-sided cylinder. */
	private static final double CANTO = 1 - 4 * Math.sin(Math.PI / 16);

	private static JFrame abre(String item, Class<? extends JFrame> dialogo, String... campos) throws Exception
	{
		Programa.menu("Features", "Aplicar Feature de transição", item);
		JFrame gui = Programa.janela(dialogo);
		for (int i = 0; i < campos.length; i += 2)
			Programa.preenche(gui, campos[i], campos[i + 1]);
		Programa.clica(gui, "OK");
		return gui;
	}

	/** Chanfro with these values; it first tells the tangent and the distance it worked out. */
	static void chanfra(String x, String z, String angulo) throws Exception
	{
		JFrame gui = abre("Chanfro", ChamferGUI.class, "X", x, "Z", z, "Angulo (º)", angulo);
		Programa.mensagem();
		Programa.esperaAte(() -> !gui.isShowing());
	}

	static void arredonda(String x, String z, String raio, String desloc1, String desloc2) throws Exception
	{
		JFrame gui = abre("Edge Round", EdgeRoundGUI.class, "X", x, "Z", z, "Raio", raio,
				"Deslocamento da borda", desloc1, "Deslocamento de altura", desloc2);
		Programa.esperaAte(() -> !gui.isShowing());
	}

	/**
	 * The workplan's last feature is a transition of the workpiece joining two planar faces, and
	 * Salvar Como writes it with its own markup inside.
	 */
	private static TransitionFeature salvo(SolidoPrimitivo peca, String marcacao) throws Exception
	{
		ManufacturingFeature f = Peca.ultimaDoWorkplan();
		assertSame(f, peca.getFeaturesList().get(peca.getFeaturesList().size() - 1));
		TransitionFeature t = (TransitionFeature) f;
		assertTrue(t.getFirstFeature() instanceof PlanarFace);
		assertTrue(t.getSecondFeature() instanceof PlanarFace);
		String xml = Programa.salvaComo();
		assertTrue(xml.contains("<Manufacturing_feature id=\"" + t.getIdXml() + "\">"));
		assertTrue(xml.contains("<Transition_feature-subtypes>\n" + marcacao));
		assertTrue(xml.contains("<Manufacturing_feature id=\"" + t.getSecondFeature().getIdXml() + "\">"));
		return t;
	}

	private static boolean retirado(SolidoPrimitivo s, double x, double y, double z)
	{
		return !Malhas.dentro(s, x, y, z);
	}

	@Test
	public void chanfroDoPontoNaFaceX0AteAArestaDeZ20() throws Exception
	{
		SolidoPrimitivo peca = Peca.prisma("Chanfro");
		chanfra("0", "14", "30");
		Chamfer chanfro = (Chamfer) salvo(peca, "<Chamfer>");
		// It joins the top face and the Z = 20 face, meeting at the middle of their edge.
		PlanarFace topo = (PlanarFace) chanfro.getFirstFeature(), lado = (PlanarFace) chanfro.getSecondFeature();
		assertEquals(new Vector3d(0, 1, 0), topo.getFeaturePlacement().getP()[1].getDirectionRatios());
		assertEquals(new Vector3d(0, 0, 1), lado.getFeaturePlacement().getP()[1].getDirectionRatios());
		assertEquals(new Point3d(0, 5, 10), lado.getFeaturePlacement().getLocation().getCoordinates());

		SolidoPrimitivo cortada = Peca.naCena();
		// From z = 14 to the edge at z = 20 (6), sloping 30 degrees down from the top, 20 long.
		assertEquals(6 * 6 * TAN30 / 2 * 20, 4000 - Malhas.volume(cortada), 1e-6);
		assertEquals(6, chanfro.getFirstOffsetAmount().getTheoreticalSize(), 0);
		// The slope runs from (z 4, y 5) down to (z 10, y 5 - 6 tan 30) along the whole x.
		double meio = 5 - 3 * TAN30;
		for (double x : new double[] { -9.9, 9.9 })
		{
			assertTrue(retirado(cortada, x, meio + 0.2, 7));
			assertFalse(retirado(cortada, x, meio - 0.2, 7));
		}
		assertFalse(retirado(cortada, 0, 4.9, 3.9));
		assertFalse(retirado(cortada, 0, 5 - 6 * TAN30 - 0.1, 9.9));
	}

	@Test
	public void edgeRoundArredondaAArestaDeZ20EGuardaOsDeslocamentos() throws Exception
	{
		SolidoPrimitivo peca = Peca.prisma("EdgeRound");
		arredonda("0", "10", "4", "1", "2");
		EdgeRound round = (EdgeRound) salvo(peca, "<Edge_round>");

		SolidoPrimitivo cortada = Peca.naCena();
		assertEquals(CANTO * 16 * 20, 4000 - Malhas.volume(cortada), 1e-6);
		assertEquals(1, round.getFirstOffsetAmount().getTheoreticalSize(), 0);
		assertEquals(2, round.getSecondOffsetAmount().getTheoreticalSize(), 0);
		// The arc of radius 4 about (z 6, y 1) joins the top at z = 6 and the side at y = 1.
		double d = 4 / Math.sqrt(2);
		assertTrue(retirado(cortada, 0, 1 + d + 0.15, 6 + d + 0.15));
		assertFalse(retirado(cortada, 0, 1 + d - 0.15, 6 + d - 0.15));
		assertFalse(retirado(cortada, 9.9, 4.9, 5.9));
		assertFalse(retirado(cortada, -9.9, 0.9, 9.9));
	}

	@Test
	public void edgeRoundChanfroESlotNaMesmaPeca() throws Exception
	{
		SolidoPrimitivo peca = Peca.prisma("EdgeRoundChanfroSlot");
		// The point x = 10 on the Z = 20 face rounds the edge at x = 20, along z.
		arredonda("10", "20", "4", "0", "0");
		salvo(peca, "<Edge_round>");
		SolidoPrimitivo arredondada = Programa.seleciona(Peca.naCena());
		assertEquals(CANTO * 16 * 20, 4000 - Malhas.volume(arredondada), 1e-6);
		double d = 4 / Math.sqrt(2);
		assertTrue(retirado(arredondada, 6 + d + 0.15, 1 + d + 0.15, -9.9));
		assertFalse(retirado(arredondada, 6 + d - 0.15, 1 + d - 0.15, 9.9));

		// From the point x = 6 on the Z = 0 face to the opposite edge, at x = 0.
		chanfra("6", "0", "30");
		salvo(peca, "<Chamfer>");
		SolidoPrimitivo chanfrada = Programa.seleciona(Peca.naCena());
		assertEquals(6 * 6 * TAN30 / 2 * 20, Malhas.volume(arredondada) - Malhas.volume(chanfrada), 1e-6);
		assertTrue(retirado(chanfrada, -7, 5 - 3 * TAN30 + 0.2, 9.9));
		assertFalse(retirado(chanfrada, -7, 5 - 3 * TAN30 - 0.2, -9.9));
		assertTrue(retirado(chanfrada, 6 + d + 0.15, 1 + d + 0.15, 0));

		// A ring between them, radii 2 to 4 about the centre, 2 deep.
		Programa.menu("Features", "Aplicar Slot", "Slot Loop");
		JFrame loop = Programa.janela(LoopSlotGUI.class);
		Programa.preenche(loop, "Posição X", "10");
		Programa.preenche(loop, "Posição Z", "10");
		Programa.preenche(loop, "Profundidade", "2");
		Programa.preenche(loop, "Comprimento", "2");
		Programa.preenche(loop, "Raio", "3");
		Programa.clica(loop, "OK");
		Programa.esperaAte(() -> !loop.isShowing());
		Programa.salvaComo();
		SolidoPrimitivo cortada = Peca.naCena();
		assertEquals(2 * 11 * Math.sin(2 * Math.PI / 22) * (16 - 4), Malhas.volume(chanfrada) - Malhas.volume(cortada), 1e-6);
		assertEquals(3, peca.getFeaturesList().size());
	}

	/** The dialog showed its message: it stays open and nothing is cut. */
	private static void recusado(SolidoPrimitivo peca, JFrame gui) throws Exception
	{
		assertTrue(Programa.noEdt(() -> gui.isShowing()));
		assertSame(peca, Peca.naCena());
		assertTrue(MarcacaoISO1030328.getProject().getMainWorkplan().getItsElements().isEmpty());
		Programa.clica(gui, "Cancelar");
		Programa.esperaAte(() -> !gui.isShowing());
	}

	@Test
	public void transicoesRecusamOQueSeusDialogosCriticam() throws Exception
	{
		SolidoPrimitivo peca = Peca.prisma("TransicoesRecusadas");
		JFrame gui = abre("Chanfro", ChamferGUI.class, "X", "0", "Z", "14", "Angulo (º)", "95");
		assertEquals("O ângulo deve figurar entre (0 e 90º)\n", Programa.mensagem());
		recusado(peca, gui);
		gui = abre("Chanfro", ChamferGUI.class, "X", "0", "Z", "14", "Angulo (º)", "-30");
		assertEquals("O ângulo deve figurar entre (0 e 90º)\n", Programa.mensagem());
		recusado(peca, gui);
		gui = abre("Edge Round", EdgeRoundGUI.class, "X", "5", "Z", "5", "Raio", "4");
		assertEquals("Pelo menos uma das coordenas deve encostar nas bordas\n", Programa.mensagem());
		recusado(peca, gui);
	}
}
