package lansano;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayInputStream;
import java.util.List;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.SwingUtilities;
import javax.xml.parsers.DocumentBuilderFactory;

import org.junit.Test;

import lansano.features.gui.OuterDiameterComTaperGUI;
import lansano.features.gui.OuterDiameterSimplesGUI;
import lansano.features.gui.OuterDiametertoShoulderGUI;
import lansano.features.machining_schema.Executable;
import lansano.features.machining_schema.MachiningWorkingstep;
import lansano.features.machining_schema.ManufacturingFeature;
import lansano.features.turning_schema.RevolvedFlatGUI;
import lansano.features.turning_schema.RevolvedRoundGUI;
import lansano.gui.GrooveGUI;
import lansano.serializacao.MarcacaoISO1030328;
import lansano.solidos.RepresentaSolido;
import lansano.solidos.SolidoPrimitivo;

/**
 * The turning features of Features > "Aplicar uma feature de torneamento", applied through their
 * dialogs to a cylinder of radius 10 and height 20 (y from -10 to 10). The cylinder mesh has 32
 * sides, so a cross-section of radius r has the area 16 sin(pi/16) r^2, and a profile revolved
 * about the axis sweeps 32 sin(pi/16) times its first moment about the axis.
 */
public class TorneamentoTest
{
	private static final double S = Math.sin(Math.PI / 16), T30 = Math.tan(Math.PI / 6);

	/** A turning dialog with good values, and the volume they remove from the cylinder. */
	static final class Corte
	{
		final Class<? extends JFrame> dialogo;
		final String[] item, campos;
		final int mensagens;
		final double removido;

		Corte(Class<? extends JFrame> dialogo, String[] item, int mensagens, double removido, String... campos)
		{
			this.dialogo = dialogo;
			this.item = item;
			this.mensagens = mensagens;
			this.removido = removido;
			this.campos = campos;
		}
	}

	private static final String[] OD_SIMPLES = { "Aplicar Outer Diameter", "Outer Diameter simples" },
			OD_TAPER = { "Aplicar Outer Diameter", "Outer Diameter Com Taper" },
			OD_SHOULDER = { "Aplicar Outer Diameter", "Outer Diameter to Shoulder" }, GROOVE = { "Groove" },
			FLAT = { "Feature Revolvida", "Revolved Flat" }, ROUND = { "Feature Revolvida", "Revolved Round" };

	/** The top 5 turned to radius 7. */
	static final Corte SIMPLES = new Corte(OuterDiameterSimplesGUI.class, OD_SIMPLES, 0, 16 * S * (100 - 49) * 5,
			"Profundidade", "5", "Remoção até o centro", "3");

	/**
	 * 30 degrees over 5 removes less than 3: the dialog asks, and closing it takes the angle that
	 * removes 3 at the top, so the top narrows from radius 10 to 7 over 5.
	 */
	static final Corte TAPER = new Corte(OuterDiameterComTaperGUI.class, OD_TAPER, 1,
			16 * S * (100 * 5 - 5.0 / 3 * (100 + 70 + 49)), "Profundidade", "5", "Ângulo", "30", "Remoção até o centro", "3");

	/**
	 * Diameter 12 at the shoulder, 5 below the top; the wall leans out by 30 degrees, and a profile
	 * angle of 60 leaves the shoulder flat. The dialog shows two messages.
	 */
	static final Corte SHOULDER = new Corte(OuterDiametertoShoulderGUI.class, OD_SHOULDER, 2,
			32 * S * (320 - 150 * T30 - 125 * T30 * T30 / 3) / 2, "Profundidade", "5", "Ângulo de inclinação", "30",
			"Ângulo do Perfil", "60", "Diâmetro do outer diameter", "12");

	/** A ring from radius 5 to 7, 3 deep. */
	static final Corte ANEL = new Corte(GrooveGUI.class, GROOVE, 0, 16 * S * (49 - 25) * 3,
			"Raio", "7", "Comprimento", "2", "Profundidade", "3");

	/** A ring from radius 2 to 4, 3 deep, inside what the other cuts leave. */
	static final Corte ANEL_INTERNO = new Corte(GrooveGUI.class, GROOVE, 0, 16 * S * (16 - 4) * 3,
			"Raio", "4", "Comprimento", "2", "Profundidade", "3");

	/** A cone from radius 6 on the top face down to the rim, 30 degrees below the top. */
	static final Corte CHANFRO = new Corte(RevolvedFlatGUI.class, FLAT, 0, 32 * S * (2 * 4 * T30) * 26 / 3,
			"Ângulo", "30", "Raio", "6");

	/** A round of radius 4 from radius 6 on the top face to the rim; the arc is a polyline. */
	static final Corte ARREDONDADO = new Corte(RevolvedRoundGUI.class, ROUND, 0,
			32 * S * (4 * 4 * 8 - 4 * Math.PI * (6 + 16 / (3 * Math.PI))), "Raio", "6");

	@Test
	public void outerDiameterSimplesReduzOTopoAoDiametro() throws Exception
	{
		SolidoPrimitivo peca = cilindro("TornSimples");
		aplica(SIMPLES);
		RepresentaSolido r = cortado(peca, 1, SIMPLES.removido, 0.01);
		assertFalse(Malhas.dentro(r, 8.5, 9, 0.3));
		assertTrue(Malhas.dentro(r, 6.5, 9, 0.3));
		assertTrue(Malhas.dentro(r, 8.5, 4, 0.3));
	}

	@Test
	public void outerDiameterComTaperAfinaOTopoAteARemocao() throws Exception
	{
		SolidoPrimitivo peca = cilindro("TornTaper");
		aplica(TAPER);
		RepresentaSolido r = cortado(peca, 1, TAPER.removido, 0.01);
		assertFalse(Malhas.dentro(r, 9.5, 9.5, 0.3));
		assertTrue(Malhas.dentro(r, 7, 9.5, 0.3));
		assertTrue(Malhas.dentro(r, 9.5, 5.5, 0.3));
	}

	@Test
	public void outerDiameterToShoulderTornaAteOOmbro() throws Exception
	{
		SolidoPrimitivo peca = cilindro("TornShoulder");
		aplica(SHOULDER);
		RepresentaSolido r = cortado(peca, 1, SHOULDER.removido, 0.01);
		assertFalse(Malhas.dentro(r, 9, 9.5, 0.3));
		assertTrue(Malhas.dentro(r, 6.5, 9.5, 0.3));
		assertTrue(Malhas.dentro(r, 9, 4.5, 0.3));
	}

	@Test
	public void grooveAbreUmAnelNoTopo() throws Exception
	{
		SolidoPrimitivo peca = cilindro("TornGroove");
		aplica(ANEL);
		RepresentaSolido r = cortado(peca, 1, ANEL.removido, 0.01);
		assertFalse(Malhas.dentro(r, 6, 9, 0.3));
		assertTrue(Malhas.dentro(r, 4, 9, 0.3));
		assertTrue(Malhas.dentro(r, 8, 9, 0.3));
		assertTrue(Malhas.dentro(r, 6, 6, 0.3));
	}

	@Test
	public void revolvedFlatChanfraABordaDoTopo() throws Exception
	{
		SolidoPrimitivo peca = cilindro("TornFlat");
		aplica(CHANFRO);
		RepresentaSolido r = cortado(peca, 1, CHANFRO.removido, 0.01);
		assertFalse(Malhas.dentro(r, 9.5, 9.9, 0.3));
		assertTrue(Malhas.dentro(r, 9.5, 7.5, 0.3));
		assertTrue(Malhas.dentro(r, 5, 9.9, 0.3));
	}

	@Test
	public void revolvedRoundArredondaABordaDoTopo() throws Exception
	{
		SolidoPrimitivo peca = cilindro("TornRound");
		aplica(ARREDONDADO);
		RepresentaSolido r = cortado(peca, 1, ARREDONDADO.removido, 1);
		assertFalse(Malhas.dentro(r, 9.8, 9.8, 0.3));
		assertTrue(Malhas.dentro(r, 7, 9.8, 0.3));
		assertTrue(Malhas.dentro(r, 9.8, 5, 0.3));
	}

	/**
	 * Each feature cuts the solid selected, the result of the one before, and keeps what that one
	 * removed: the volumes add up, one solid stays in the scene, and the workplan holds them all.
	 */
	@Test
	public void featureSobreOResultadoDeOutraMantemAsDuas() throws Exception
	{
		// Rings 2-4 and 6-8, then the top turned to radius 9: the second groove and the turning
		// take rings, not the cores that hold the earlier cuts.
		SolidoPrimitivo peca = cilindro("TornCadeia1");
		aplica(ANEL_INTERNO, new Corte(GrooveGUI.class, GROOVE, 0, 0, "Raio", "8", "Comprimento", "2", "Profundidade", "3"),
				new Corte(OuterDiameterSimplesGUI.class, OD_SIMPLES, 0, 0, "Profundidade", "5", "Remoção até o centro", "1"));
		cortado(peca, 3, ANEL_INTERNO.removido + 16 * S * (64 - 36) * 3 + 16 * S * (100 - 81) * 5, 0.01);

		// On a prism, turned to radius 7 (half its length less 3).
		peca = prisma("TornCadeia2");
		aplica(ANEL_INTERNO, SIMPLES);
		cortado(peca, 2, ANEL_INTERNO.removido + 20 * 5 * 20 - 16 * S * 49 * 5, 0.01);

		peca = cilindro("TornCadeia3");
		aplica(ANEL_INTERNO, SHOULDER);
		cortado(peca, 2, ANEL_INTERNO.removido + SHOULDER.removido, 0.01);

		// The results of these hand on the workpiece and the frame the groove reads.
		for (Corte primeiro : new Corte[] { SHOULDER, TAPER, CHANFRO, ARREDONDADO })
		{
			peca = cilindro("TornCadeia" + primeiro.item[1].replace(" ", ""));
			aplica(primeiro, ANEL_INTERNO);
			cortado(peca, 2, primeiro.removido + ANEL_INTERNO.removido, primeiro == ARREDONDADO ? 1 : 0.01);
		}
	}

	/** After a groove, on a cylinder away from the origin, each cuts where the piece is. */
	@Test
	public void featureSobreUmCorteForaDaOrigemCortaOndeAPecaEsta() throws Exception
	{
		for (Corte corte : new Corte[] { SHOULDER, CHANFRO, ARREDONDADO })
		{
			SolidoPrimitivo peca = peca("TornLonge" + corte.item[1].replace(" ", ""), "Cilindro", "Raio", "10", "Altura", "20", "Coordenada X", "30");
			aplica(ANEL_INTERNO, corte);
			cortado(peca, 2, ANEL_INTERNO.removido + corte.removido, corte == ARREDONDADO ? 1 : 0.01);
		}
	}

	@Test
	public void umValorForaDosLimitesMostraSuaMensagemENaoCorta() throws Exception
	{
		SolidoPrimitivo peca = cilindro("TornErros");
		recusa(OuterDiameterSimplesGUI.class, OD_SIMPLES, "A profundidade não pode ser negativa", "Profundidade", "0");
		recusa(OuterDiameterSimplesGUI.class, OD_SIMPLES, "Digite valores numéricos válidos", "Profundidade", "abc");
		recusa(OuterDiameterComTaperGUI.class, OD_TAPER, "Verifique as dimensões", "Remoção até o centro", "10");
		recusa(OuterDiametertoShoulderGUI.class, OD_SHOULDER, "O diâmetro não deve ser negativo", "Diâmetro do outer diameter", "20");
		recusa(GrooveGUI.class, GROOVE, "O raio deve ser maior que o comprimento", "Raio", "2");
		recusa(RevolvedFlatGUI.class, FLAT, "O ângulo deve estar no alcance (0, 90)", "Ângulo", "90");
		recusa(RevolvedRoundGUI.class, ROUND, "O raio deve estar no alcance (0, 10.0)", "Raio", "10");
		assertEquals(List.of(peca), Programa.noEdt(() -> GrafoCenaPrincipal.getGrafoCenaPrincipal().getSolidos()));
		assertTrue(peca.getFeaturesList().isEmpty());
		assertTrue(MarcacaoISO1030328.getProject().getMainWorkplan().getItsElements().isEmpty());
	}

	/** OK to the question keeps the angle of 45 degrees and takes the depth that removes 3 with it. */
	@Test
	public void outerDiameterComTaperOkAjustaAProfundidade() throws Exception
	{
		SolidoPrimitivo peca = cilindro("TornTaperOk");
		JFrame dialogo = abre(OuterDiameterComTaperGUI.class, OD_TAPER, "Profundidade", "5", "Ângulo", "45",
				"Remoção até o centro", "3");
		Programa.clica(dialogo, "OK");
		JDialog pergunta = Programa.janela(JDialog.class);
		// The first button says yes, that is OK, in whatever language the dialog speaks.
		JButton sim = Programa.noEdt(() -> Programa.todos(pergunta, JButton.class).get(0));
		SwingUtilities.invokeLater(() -> sim.doClick());
		Programa.esperaAte(() -> !dialogo.isShowing());
		cortado(peca, 1, 16 * S * (100 * 3 - (100 + 70 + 49)), 0.01);
	}

	/** A prism longer across than along x is turned to its length: a removal past half of it is refused. */
	@Test
	public void outerDiameterNumPrismaMedeARemocaoPeloComprimento() throws Exception
	{
		SolidoPrimitivo peca = peca("TornPrismaLargo", "Prisma Retangular", "Comprimento", "10", "Altura", "20",
				"Largura", "20");
		recusa(OuterDiameterSimplesGUI.class, OD_SIMPLES, "Verifique as dimensões", "Profundidade", "5",
				"Remoção até o centro", "6");
		recusa(OuterDiameterComTaperGUI.class, OD_TAPER, "Verifique as dimensões", "Profundidade", "5",
				"Remoção até o centro", "6");
		assertEquals(List.of(peca), Programa.cena());
		assertTrue(MarcacaoISO1030328.getProject().getMainWorkplan().getItsElements().isEmpty());
	}

	/** A new project with a cylinder of radius 10 and height 20 at the origin, selected. */
	private static SolidoPrimitivo cilindro(String id) throws Exception
	{
		return peca(id, "Cilindro", "Raio", "10", "Altura", "20");
	}

	/** A new project with a 20 x 20 x 20 prism at the origin, selected. */
	private static SolidoPrimitivo prisma(String id) throws Exception
	{
		return peca(id, "Prisma Retangular", "Comprimento", "20", "Altura", "20", "Largura", "20");
	}

	private static SolidoPrimitivo peca(String id, String tipo, String... campos) throws Exception
	{
		Programa.novoProjeto(id);
		Programa.peca(tipo, id, campos);
		return Peca.naCena();
	}

	/**
	 * Each in turn: opens the dialog from the turning menu, fills it, presses OK, answers its
	 * messages and selects the result.
	 */
	private static void aplica(Corte... cortes) throws Exception
	{
		for (Corte corte : cortes)
		{
			JFrame dialogo = abre(corte.dialogo, corte.item, corte.campos);
			Programa.clica(dialogo, "OK");
			for (int i = 0; i < corte.mensagens; i++)
				Programa.mensagem();
			Programa.esperaAte(() -> !dialogo.isShowing());
			Programa.seleciona(Peca.naCena());
		}
	}

	/** OK with a wrong value shows the message; the dialog stays open until cancelled. */
	private static void recusa(Class<? extends JFrame> classe, String[] item, String mensagem, String... campos)
			throws Exception
	{
		JFrame dialogo = abre(classe, item, campos);
		Programa.clica(dialogo, "OK");
		String texto = Programa.mensagem();
		assertTrue(texto, texto.contains(mensagem));
		assertTrue(Programa.noEdt(() -> dialogo.isShowing()));
		Programa.clica(dialogo, "Cancelar");
		Programa.esperaAte(() -> !dialogo.isShowing());
	}

	static JFrame abre(Class<? extends JFrame> classe, String[] item, String... campos) throws Exception
	{
		String[] caminho = new String[item.length + 2];
		caminho[0] = "Features";
		caminho[1] = "Aplicar uma feature de torneamento";
		System.arraycopy(item, 0, caminho, 2, item.length);
		Programa.menu(caminho);
		JFrame dialogo = Programa.janela(classe);
		for (int i = 0; i < campos.length; i += 2)
			Programa.preenche(dialogo, campos[i], campos[i + 1]);
		return dialogo;
	}

	/**
	 * The one solid in the scene replaced the workpiece and lacks this volume of it; the workpiece
	 * holds that many features, each in the workplan, in order, and in the saved markup.
	 */
	private static RepresentaSolido cortado(SolidoPrimitivo peca, int features, double removido, double tolerancia)
			throws Exception
	{
		SolidoPrimitivo solido = Programa.noEdt(() -> GrafoCenaPrincipal.getGrafoCenaPrincipal().getSolidos().get(0));
		assertNotSame(peca, solido);
		assertTrue(Malhas.fechada(solido));
		assertEquals(removido, Malhas.volume(peca) - Malhas.volume(solido), tolerancia);
		String xml = new MarcacaoISO1030328().toXML();
		DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(new ByteArrayInputStream(xml.getBytes("UTF-8")));
		List<Executable> plano = MarcacaoISO1030328.getProject().getMainWorkplan().getItsElements();
		List<ManufacturingFeature> daPeca = peca.getFeaturesList();
		assertEquals(features, daPeca.size());
		assertEquals(features, plano.size());
		for (int i = 0; i < features; i++)
		{
			assertSame(daPeca.get(i), ((MachiningWorkingstep) plano.get(i)).getItsFeature());
			assertTrue(xml.contains("<Manufacturing_feature id=\"" + daPeca.get(i).getIdXml() + "\">"));
		}
		return solido;
	}
}
