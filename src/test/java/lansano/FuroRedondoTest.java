package lansano;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import javax.swing.JDialog;
import javax.vecmath.Point3d;

import org.junit.Test;

import lansano.features.gui.FuroCilindricoGUI;
import lansano.features.gui.FuroConicoGUI;
import lansano.features.gui.FuroEsfericoGUI;
import lansano.features.gui.FuroPlanoComRaioGUI;
import lansano.features.machining_schema.MachiningWorkingstep;
import lansano.features.machining_schema.round_holes.ConicalHoleBottom;
import lansano.features.machining_schema.round_holes.FlatHoleBottom;
import lansano.features.machining_schema.round_holes.FlatWithRadiusHoleBottom;
import lansano.features.machining_schema.round_holes.RoundHole;
import lansano.features.machining_schema.round_holes.SphericalHoleBottom;
import lansano.features.machining_schema.round_holes.ThroughBottomCondition;
import lansano.serializacao.MarcacaoISO1030328;
import lansano.serializacao.ReservatorioFeatures;
import lansano.solidos.SolidoPrimitivo;

/**
 * Features > Aplicar Furo Redondo (Round Hole) on a 20 x 10 x 20 prism centred on the origin; the
 * dialogs take X and Z from the corner at x = z = -10 and drill down from the top face, y = 5.
 */
public class FuroRedondoTest
{
	static final String MENU = "Aplicar Furo Redondo (Round Hole)";

	/** Opens the dialog from the menu, types the pairs of label and value, leaves the fields and presses OK. */
	static <T extends JDialog> T furo(String item, Class<T> tipo, String... campos) throws Exception
	{
		Programa.menu("Features", MENU, item);
		T gui = Programa.janela(tipo);
		for (int i = 0; i < campos.length; i += 2)
			Programa.preenche(gui, campos[i], campos[i + 1]);
		Programa.sai(gui);
		Programa.clica(gui, "OK");
		return gui;
	}

	/** The hole the workpiece got, registered, in the workplan and in the saved file with its bottom. */
	static RoundHole registrado(SolidoPrimitivo peca, int i, String fundo) throws Exception
	{
		RoundHole furo = (RoundHole) peca.getFeaturesList().get(i);
		assertTrue(ReservatorioFeatures.contains(furo));
		assertSame(furo, ((MachiningWorkingstep) MarcacaoISO1030328.getProject().getMainWorkplan().getItsElements().get(i)).getItsFeature());
		String xml = Programa.salvaComo();
		assertTrue(xml.contains("<Manufacturing_feature id=\"" + furo.getIdXml() + "\">"));
		assertTrue(xml.contains("<" + fundo + ">"));
		return furo;
	}

	@Test
	public void furoCilindricoDesceDoTopoAteAProfundidade() throws Exception
	{
		Programa.novoProjeto("FuroCilindrico");
		SolidoPrimitivo prisma = Programa.prisma("PecaFuroCil", "20", "10", "20");
		JDialog gui = furo("Furo Cilíndrico", FuroCilindricoGUI.class,
				"Posição X", "15", "Posição Z", "5", "Profundidade", "6", "Diâmetro", "4");
		Programa.esperaAte(() -> !gui.isShowing());

		SolidoPrimitivo peca = Programa.cena().get(0);
		assertTrue(Malhas.fechada(peca));
		assertEquals(4000 - PocketTest.AREA_32 * 4 * 6, Malhas.volume(peca), 0.01);
		// Axis at (5, -5), bottom at 5 - 6 = -1.
		assertFalse(Malhas.dentro(peca, 5.01, 4.03, -4.99));
		assertFalse(Malhas.dentro(peca, 6.8, -0.9, -4.99));
		assertTrue(Malhas.dentro(peca, 5.01, -1.1, -4.99));
		assertTrue(Malhas.dentro(peca, 7.2, 2.03, -4.99));
		assertTrue(registrado(prisma, 0, "Flat_hole_bottom").getBottomCondition() instanceof FlatHoleBottom);
	}

	@Test
	public void furoConicoTemAPontaLogoAbaixoDoCilindro() throws Exception
	{
		Programa.novoProjeto("FuroConico");
		SolidoPrimitivo prisma = Programa.prisma("PecaFuroCon", "20", "10", "20");
		JDialog gui = furo("Furo Cônico", FuroConicoGUI.class,
				"Posição X", "5", "Posição Z", "15", "ângulo", "45", "Diâmetro", "4", "Altura", "3");
		Programa.esperaAte(() -> !gui.isShowing());

		SolidoPrimitivo peca = Programa.cena().get(0);
		assertTrue(Malhas.fechada(peca));
		// Axis at (-5, 5): the cylinder from 5 down to 2, then the cone, 2 high at 45 degrees, to
		// its point at 0.
		assertEquals(4000 - PocketTest.AREA_32 * 4 * (3 + 2 / 3.0), Malhas.volume(peca), 0.01);
		assertFalse(Malhas.dentro(peca, -3.5, 2.5, 5.01));
		assertTrue(Malhas.dentro(peca, -3.5, 1.03, 5.01));
		assertFalse(Malhas.dentro(peca, -4.99, 0.2, 5.01));
		assertTrue(Malhas.dentro(peca, -4.99, -0.2, 5.01));
		assertTrue(registrado(prisma, 0, "Conical_hole_bottom").getBottomCondition() instanceof ConicalHoleBottom);
	}

	@Test
	public void furoConicoPassanteAtravessaAPeca() throws Exception
	{
		Programa.novoProjeto("FuroConicoPassante");
		SolidoPrimitivo prisma = Programa.prisma("PecaFuroConPas", "20", "10", "20");
		Programa.menu("Features", MENU, "Furo Cônico");
		FuroConicoGUI gui = Programa.janela(FuroConicoGUI.class);
		Programa.preenche(gui, "Posição X", "5");
		Programa.preenche(gui, "Posição Z", "15");
		Programa.preenche(gui, "ângulo", "80");
		Programa.preenche(gui, "Diâmetro", "4");
		// Ticking it greys out the height, left at 3.
		Programa.clica(gui, "Passante");
		Programa.clica(gui, "OK");
		Programa.esperaAte(() -> !gui.isShowing());

		// A cone 2 tan 80 = 11.3 high, centred on the piece's middle, comes out at the bottom.
		SolidoPrimitivo peca = Programa.cena().get(0);
		assertFalse(Malhas.dentro(peca, -4.99, 4.9, 5.01));
		assertFalse(Malhas.dentro(peca, -4.99, -4.95, 5.01));
		assertTrue(Malhas.dentro(peca, -4.5, -4.95, 5.01));
		assertTrue(registrado(prisma, 0, "Through_bottom_condition").getBottomCondition() instanceof ThroughBottomCondition);
	}

	@Test
	public void furoEsfericoTemFundoDeEsferaAbaixoDaProfundidade() throws Exception
	{
		Programa.novoProjeto("FuroEsferico");
		SolidoPrimitivo prisma = Programa.prisma("PecaFuroEsf", "20", "10", "20");
		JDialog gui = furo("Furo Esférico", FuroEsfericoGUI.class,
				"Posição X", "15", "Posição Z", "15", "Profundidade", "4", "Diâmetro", "4", "Raio", "2.5");
		Programa.esperaAte(() -> !gui.isShowing());

		SolidoPrimitivo peca = Programa.cena().get(0);
		assertTrue(Malhas.fechada(peca));
		// Axis at (5, 5): the shaft of radius 2 from 5 down to 1, then a sphere of radius 2.5
		// centred at 1, which meets the wall at 1 - 1.5 and ends at 1 - 2.5.
		double fundo = Math.PI * 4 * 1.5 + Math.PI * (3 * 2.5 - 1) / 3;
		assertEquals(4000 - Math.PI * 4 * 4 - fundo, Malhas.volume(peca), 1);
		assertFalse(Malhas.dentro(peca, 5.01, -1.4, 5.01));
		assertTrue(Malhas.dentro(peca, 5.01, -1.6, 5.01));
		assertFalse(Malhas.dentro(peca, 6.8, -0.3, 5.01));
		assertTrue(Malhas.dentro(peca, 6.8, -1.2, 5.01));
		assertTrue(registrado(prisma, 0, "Spherical_hole_bottom").getBottomCondition() instanceof SphericalHoleBottom);
	}

	@Test
	public void furoPlanoComRaioTemFundoPlanoNaProfundidadeECantoArredondado() throws Exception
	{
		Programa.novoProjeto("FuroPlanoComRaio");
		SolidoPrimitivo prisma = Programa.prisma("PecaFuroRaio", "20", "10", "20");
		JDialog gui = furo("Furo Plano com Raio", FuroPlanoComRaioGUI.class,
				"Posição X", "5", "Posição Z", "5", "Profundidade", "6", "diâmetro", "4", "Raio do canto", "0.5");
		Programa.esperaAte(() -> !gui.isShowing());

		assertFuroPlanoComRaio(Programa.cena().get(0));
		RoundHole furo = registrado(prisma, 0, "Flat_with_radius_hole_bottom");
		assertEquals(0.5, ((FlatWithRadiusHoleBottom) furo.getBottomCondition()).getCornerRadius().getTheoreticalSize(), 0);
	}

	/**
	 * Axis at (-5, -5), radius 2, flat bottom at 5 - 6 = -1 with a corner of radius 0.5; the hole
	 * placed on the top face, its depth plane at the bottom.
	 */
	static void assertFuroPlanoComRaio(SolidoPrimitivo peca)
	{
		RoundHole furo = (RoundHole) peca.getSolidoWorkpiece().getFeaturesList().get(0);
		assertEquals(new Point3d(-5, 5, -5), furo.getFeaturePlacement().getLocation().getCoordinates());
		assertEquals(new Point3d(-5, -1, -5), furo.getDepth().getPosition().getLocation().getCoordinates());
		assertTrue(Malhas.fechada(peca));
		// The shaft down to the corner's centre at -0.5, the disc under it and a quarter of a
		// ring, by Pappus's rule.
		double corte = Math.PI * 4 * 5.5 + Math.PI * 1.5 * 1.5 * 0.5
				+ 2 * Math.PI * (1.5 + 2 / (3 * Math.PI)) * Math.PI * 0.25 / 4;
		assertEquals(corte, Malhas.volume(peca.getSolidoWorkpiece()) - Malhas.volume(peca), 1);
		assertFalse(Malhas.dentro(peca, -4.99, -0.9, -4.99));
		assertTrue(Malhas.dentro(peca, -4.99, -1.1, -4.99));
		assertFalse(Malhas.dentro(peca, -3.4, -0.9, -4.99));
		assertTrue(Malhas.dentro(peca, -3.1, -0.95, -4.99));
		assertFalse(Malhas.dentro(peca, -3.1, -0.3, -4.99));
	}

	@Test
	public void furoPlanoComRaioNumCilindroTemOMesmoFundo() throws Exception
	{
		Programa.novoProjeto("FuroRaioCilindro");
		Programa.cilindro("CilindroFuroRaio", "10", "10");
		JDialog gui = furo("Furo Plano com Raio", FuroPlanoComRaioGUI.class,
				"Posição X", "5", "Posição Z", "5", "Profundidade", "6", "diâmetro", "4", "Raio do canto", "0.5");
		Programa.esperaAte(() -> !gui.isShowing());

		assertFuroPlanoComRaio(Programa.cena().get(0));
	}

	@Test
	public void furoConicoNoResultadoDoCilindricoMostraOsDois() throws Exception
	{
		Programa.novoProjeto("FuroSobreFuro");
		SolidoPrimitivo prisma = Programa.prisma("PecaDoisFuros", "20", "10", "20");
		JDialog cilindrico = furo("Furo Cilíndrico", FuroCilindricoGUI.class, "Posição X", "15");
		Programa.esperaAte(() -> !cilindrico.isShowing());
		Programa.seleciona(Programa.cena().get(0));
		JDialog conico = furo("Furo Cônico", FuroConicoGUI.class, "Posição Z", "15");
		Programa.esperaAte(() -> !conico.isShowing());

		SolidoPrimitivo peca = Programa.cena().get(0);
		// The defaults: a hole of diameter 2, 8 deep, and a cone of diameter 2 under a shaft 3 deep.
		assertEquals(4000 - PocketTest.AREA_32 * (8 + 3 + 1 / 3.0), Malhas.volume(peca), 0.01);
		assertFalse(Malhas.dentro(peca, 5.01, -2.9, -7.99));
		assertFalse(Malhas.dentro(peca, -7.99, 1.1, 5.01));
		assertEquals(2, prisma.getFeaturesList().size());
		registrado(prisma, 1, "Conical_hole_bottom");
	}

	/** On a piece that already has a hole, each dialog tells a through hole by the workpiece's height. */
	@Test
	public void furosNumaPecaCortadaVeemOPassante() throws Exception
	{
		Programa.novoProjeto("FurosPecaCortada");
		SolidoPrimitivo chapa = Programa.prisma("ChapaCortada", "20", "3", "20");
		JDialog raso = furo("Furo Cilíndrico", FuroCilindricoGUI.class, "Posição X", "15", "Profundidade", "1");
		Programa.esperaAte(() -> !raso.isShowing());
		Programa.seleciona(Programa.cena().get(0));
		JDialog fundo = furo("Furo Cilíndrico", FuroCilindricoGUI.class, "Posição Z", "15", "Profundidade", "3");
		Programa.esperaAte(() -> !fundo.isShowing());
		registrado(chapa, 1, "Through_bottom_condition");

		Programa.seleciona(Programa.cena().get(0));
		Programa.menu("Features", MENU, "Furo Cônico");
		FuroConicoGUI conico = Programa.janela(FuroConicoGUI.class);
		Programa.clica(conico, "OK");
		assertTrue(Programa.mensagem().startsWith("Este furo é passante\n"));
		Programa.clica(conico, "Cancelar");
		JDialog esferico = furo("Furo Esférico", FuroEsfericoGUI.class);
		assertEquals("A feature não pode ser passante", Programa.mensagem());
		Programa.clica(esferico, "Cancelar");
		JDialog raio = furo("Furo Plano com Raio", FuroPlanoComRaioGUI.class, "Profundidade", "3");
		assertEquals("O furo não pode ser passante\n", Programa.mensagem());
		Programa.clica(raio, "Cancelar");
		Programa.esperaAte(() -> !raio.isShowing());
		assertEquals(2, chapa.getFeaturesList().size());
	}

	/** A hole the dialog takes but whose cut fails stays out of the workplan, so the project still saves. */
	@Test
	public void furoQueNaoCortaFicaForaDoWorkplan() throws Exception
	{
		Programa.novoProjeto("FuroSemCorte");
		Programa.prisma("PecaSemCorte", "20", "10", "20");
		JDialog gui = furo("Furo Plano com Raio", FuroPlanoComRaioGUI.class, "diâmetro", "10", "Raio do canto", "3.5");
		assertTrue(Programa.mensagem().startsWith("Não foi possível aplicar o furo plano com raio"));
		Programa.esperaAte(() -> !gui.isShowing());
		assertTrue(MarcacaoISO1030328.getProject().getMainWorkplan().getItsElements().isEmpty());
		Programa.salvaComo();
	}

	@Test
	public void furosComErroAvisamENaoCortam() throws Exception
	{
		Programa.novoProjeto("FurosErros");
		// 3 high: the default depths of 8, 5 and 8 go through it, the conical's 3 too.
		SolidoPrimitivo chapa = Programa.prisma("Chapa", "20", "3", "20");
		JDialog cilindrico = furo("Furo Cilíndrico", FuroCilindricoGUI.class, "Diâmetro", "0");
		assertEquals("O diâmetro tem que ser maior que 0\n", Programa.mensagem());
		Programa.clica(cilindrico, "Cancelar");
		// OK straight away, leaving no field.
		Programa.menu("Features", MENU, "Furo Cônico");
		FuroConicoGUI conico = Programa.janela(FuroConicoGUI.class);
		Programa.clica(conico, "OK");
		assertTrue(Programa.mensagem().startsWith("Este furo é passante\n"));
		Programa.clica(conico, "Cancelar");
		JDialog esferico = furo("Furo Esférico", FuroEsfericoGUI.class);
		assertEquals("A feature não pode ser passante", Programa.mensagem());
		Programa.clica(esferico, "Cancelar");
		JDialog raio = furo("Furo Plano com Raio", FuroPlanoComRaioGUI.class, "Profundidade", "2", "diâmetro", "4", "Raio do canto", "2");
		assertEquals("O raio do canto deve ser menor que o valor do raio do furo (diâmetro / 2)\n", Programa.mensagem());
		Programa.clica(raio, "Cancelar");
		Programa.esperaAte(() -> !raio.isShowing());

		assertSame(chapa, Programa.cena().get(0));
		assertEquals(20 * 3 * 20, Malhas.volume(chapa), 1e-6);
		assertTrue(chapa.getFeaturesList().isEmpty());
		assertTrue(MarcacaoISO1030328.getProject().getMainWorkplan().getItsElements().isEmpty());
	}
}
