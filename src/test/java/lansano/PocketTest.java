/*
 * Applies cylindrical and cubic pockets through their dialogs on a prism, then checks the solid
 * that replaces it. The checks cover volume and closedness, and points probed just inside and
 * outside each cut. They also cover the closed or open pocket recorded on the prism and in the
 * main workplan, and the schema-valid saved XML. Further cases stack two pockets on one piece, and
 * rely on dialog defaults that produce an open through pocket. Invalid inputs must raise a message
 * and leave the piece, its features and the workplan untouched.
 */
package lansano;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.util.List;

import org.junit.Test;

import lansano.features.gui.PocketCilindricoGUI;
import lansano.features.gui.PocketPrismaticoGUI;
import lansano.features.machining_schema.Executable;
import lansano.features.machining_schema.MachiningWorkingstep;
import lansano.features.machining_schema.ManufacturingFeature;
import lansano.features.machining_schema.pockets.ClosedPocket;
import lansano.features.machining_schema.pockets.OpenPocket;
import lansano.features.machining_schema.pockets.ThroughPocketBottomCondition;
import lansano.serializacao.MarcacaoISO1030328;
import lansano.serializacao.ReservatorioFeatures;
import lansano.solidos.SolidoCSG;
import lansano.solidos.SolidoPrimitivo;

/**
 * Features > Aplicar Pocket on a 20 x 10 x 20 prism centred on the origin (x and z from -10 to 10,
 * y from -5 to 5); the dialogs take positions from the corner at x = z = -10, the pocket going down
 * from the top face.
 */
public class PocketTest
{
	/** Area of the 32-sided polygon the cylinder mesh has for a circle of radius 1. */
	static final double AREA_32 = 16 * Math.sin(2 * Math.PI / 32);

	/**
	 * Centre 5 along x from -10 gives x = -5, 10 along z from -10 gives z = 0; radius 3, depth 6.
	 */
	@Test
	public void pocketCilindricoCortaOCirculoDoTopoAteAProfundidade() throws Exception
	{
		Programa.novoProjeto("PocketCilindrico");
		SolidoPrimitivo prisma = Programa.prisma("PecaPocketCil", "20", "10", "20");
		Programa.menu("Features", "Aplicar Pocket", "Pocket Cilíndrico");
		PocketCilindricoGUI gui = Programa.janela(PocketCilindricoGUI.class);
		// "Posição Y" runs along the length (x), "Posição X" along the width (z).
		Programa.preenche(gui, "Posição Y", "5");
		Programa.preenche(gui, "Posição X", "10");
		Programa.preenche(gui, "Profundidade", "6");
		Programa.preenche(gui, "Raio", "3");
		// Fires each field's focus-lost listeners before OK, as moving through the fields would.
		Programa.sai(gui);
		Programa.clica(gui, "OK");
		// A pocket whose circle and floor stay inside the piece is reported as closed.
		assertEquals("Aplicado pocket fechado", Programa.mensagem());
		Programa.esperaAte(() -> !gui.isShowing());

		List<SolidoPrimitivo> cena = Programa.cena();
		assertEquals(1, cena.size());
		SolidoPrimitivo peca = cena.get(0);
		assertTrue(peca instanceof SolidoCSG && Malhas.fechada(peca));
		// The 32-gon of radius 3 has area AREA_32 · 9, about 28.09, times 6 deep, leaving about
		// 3831.5.
		assertEquals(4000 - AREA_32 * 9 * 6, Malhas.volume(peca), 0.01);
		// Centre (-5, 0), bottom at 5 - 6 = -1.
		assertFalse(Malhas.dentro(peca, -5.01, 4.03, 0.01));
		// The point lies 2.7 from the axis, inside the 32-gon, whose inner radius is 3 ·
		// cos(π/32), about 2.98. It is 0.1 above the floor, so it was removed.
		assertFalse(Malhas.dentro(peca, -2.3, -0.9, 0.01));
		assertTrue(Malhas.dentro(peca, -5.01, -1.1, 0.01));
		// At 3.4 from the axis, past the radius, the material stays.
		assertTrue(Malhas.dentro(peca, -1.6, 4.03, 0.01));

		ManufacturingFeature pocket = prisma.getFeaturesList().get(0);
		assertTrue(pocket instanceof ClosedPocket);
		assertTrue(ReservatorioFeatures.contains(pocket));
		List<Executable> plano = MarcacaoISO1030328.getProject().getMainWorkplan().getItsElements();
		// The feature stored on the prism must be the very object of the first workingstep.
		assertSame(pocket, ((MachiningWorkingstep) plano.get(0)).getItsFeature());
		String xml = Programa.salvaComo();
		assertTrue(xml.contains("<Manufacturing_feature id=\"" + pocket.getIdXml() + "\">"));
		assertTrue(xml.contains("<Closed_pocket>"));
	}

	@Test
	public void pocketCubicoCortaORetanguloDoCantoDado() throws Exception
	{
		Programa.novoProjeto("PocketCubico");
		SolidoPrimitivo prisma = Programa.prisma("PecaPocketCub", "20", "10", "20");
		Programa.menu("Features", "Aplicar Pocket", "Pocket Cúbico");
		PocketPrismaticoGUI gui = Programa.janela(PocketPrismaticoGUI.class);
		// Posição Y 2 and comprimento 3 along x, Posição X 5 and largura 6 along z, depth 4 from
		// the top.
		Programa.preenche(gui, "Posição Y", "2");
		Programa.preenche(gui, "Posição X", "5");
		Programa.preenche(gui, "Profundidade", "4");
		Programa.preenche(gui, "comprimento", "3");
		Programa.preenche(gui, "largura", "6");
		Programa.sai(gui);
		Programa.clica(gui, "OK");
		assertEquals("Aplicado pocket fechado", Programa.mensagem());
		Programa.esperaAte(() -> !gui.isShowing());

		SolidoPrimitivo peca = Programa.cena().get(0);
		assertTrue(Malhas.fechada(peca));
		// 3 · 6 · 4 = 72 removed from 4000.
		assertEquals(4000 - 3 * 6 * 4, Malhas.volume(peca), 1e-6);
		// x from -8 to -5, z from -5 to 1, y from 1 to 5.
		assertFalse(Malhas.dentro(peca, -6.51, 3.03, -2.01));
		// Each remaining probe moves one coordinate just past one wall or the floor: x beyond -5,
		// z beyond 1, y below 1.
		assertTrue(Malhas.dentro(peca, -4.49, 3.03, -2.01));
		assertTrue(Malhas.dentro(peca, -6.51, 3.03, 1.2));
		assertTrue(Malhas.dentro(peca, -6.51, 0.97, -2.01));

		ManufacturingFeature pocket = prisma.getFeaturesList().get(0);
		assertTrue(ReservatorioFeatures.contains(pocket));
		assertSame(pocket, ((MachiningWorkingstep) MarcacaoISO1030328.getProject().getMainWorkplan().getItsElements().get(0)).getItsFeature());
		assertTrue(Programa.salvaComo().contains("<Manufacturing_feature id=\"" + pocket.getIdXml() + "\">"));
	}

	@Test
	public void pocketCilindricoNoResultadoDoCubicoMostraOsDois() throws Exception
	{
		Programa.novoProjeto("PocketSobrePocket");
		SolidoPrimitivo prisma = Programa.prisma("PecaDoisPockets", "20", "10", "20");
		Programa.menu("Features", "Aplicar Pocket", "Pocket Cúbico");
		PocketPrismaticoGUI cubico = Programa.janela(PocketPrismaticoGUI.class);
		// OK pressed without editing, so the cubic pocket takes the dialog's default values.
		Programa.clica(cubico, "OK");
		// The result message must be dismissed before the dialog can close.
		Programa.mensagem();
		Programa.esperaAte(() -> !cubico.isShowing());

		// The first pocket's result is selected so the second pocket cuts it too.
		Programa.seleciona(Programa.cena().get(0));
		Programa.menu("Features", "Aplicar Pocket", "Pocket Cilíndrico");
		PocketCilindricoGUI cilindrico = Programa.janela(PocketCilindricoGUI.class);
		// 15 from the corner on both axes puts the circle's centre at x = z = 5, clear of the
		// square.
		Programa.preenche(cilindrico, "Posição Y", "15");
		Programa.preenche(cilindrico, "Posição X", "15");
		Programa.sai(cilindrico);
		Programa.clica(cilindrico, "OK");
		Programa.mensagem();
		Programa.esperaAte(() -> !cilindrico.isShowing());

		List<SolidoPrimitivo> cena = Programa.cena();
		assertEquals(1, cena.size());
		SolidoPrimitivo peca = cena.get(0);
		// The defaults: a 2 x 2 square from (2, 2) and a circle of radius 2, both 8 deep.
		assertEquals(4000 - 2 * 2 * 8 - AREA_32 * 4 * 8, Malhas.volume(peca), 0.01);
		// These probes sit inside the square pocket and inside the circle.
		assertFalse(Malhas.dentro(peca, -6.99, 2.03, -6.99));
		assertFalse(Malhas.dentro(peca, 5.01, 2.03, 5.01));
		assertEquals(2, prisma.getFeaturesList().size());
		assertEquals(2, MarcacaoISO1030328.getProject().getMainWorkplan().getItsElements().size());
		Programa.salvaComo();
	}

	@Test
	public void pocketCilindricoSemMudarOsValoresJaSabeSeEAbertoEPassante() throws Exception
	{
		Programa.novoProjeto("PocketPadrao");
		// 8 high and 3 wide: the default circle (2, 2) of radius 2, 8 deep, crosses the side and
		// the bottom.
		SolidoPrimitivo prisma = Programa.prisma("PecaEstreita", "20", "8", "3");
		Programa.menu("Features", "Aplicar Pocket", "Pocket Cilíndrico");
		PocketCilindricoGUI gui = Programa.janela(PocketCilindricoGUI.class);
		Programa.clica(gui, "OK");
		// The dialog classifies the pocket as open with no fields edited.
		assertEquals("Aplicado pocket aberto", Programa.mensagem());
		Programa.esperaAte(() -> !gui.isShowing());

		OpenPocket pocket = (OpenPocket) prisma.getFeaturesList().get(0);
		// A depth of 8 equals the height of 8, so the bottom condition is through.
		assertTrue(pocket.getBottomCondition() instanceof ThroughPocketBottomCondition);
		SolidoPrimitivo peca = Programa.cena().get(0);
		// Near the axis and 0.1 above the bottom face, the material is gone.
		assertFalse(Malhas.dentro(peca, -7.99, -3.9, 0.51));
		assertTrue(Programa.salvaComo().contains("<Open_pocket>"));
	}

	@Test
	public void pocketsComErroAvisamENaoCortam() throws Exception
	{
		Programa.novoProjeto("PocketErros");
		SolidoPrimitivo prisma = Programa.prisma("PecaPocketErros", "20", "10", "20");
		Programa.menu("Features", "Aplicar Pocket", "Pocket Cilíndrico");
		PocketCilindricoGUI cilindrico = Programa.janela(PocketCilindricoGUI.class);
		Programa.preenche(cilindrico, "Raio", "0");
		Programa.clica(cilindrico, "OK");
		// The dialog stays open after each error message, so the same dialog is cancelled
		// afterwards.
		assertEquals("O raio tem que ser maior que 0\n", Programa.mensagem());
		Programa.clica(cilindrico, "Cancelar");
		Programa.esperaAte(() -> !cilindrico.isShowing());

		Programa.menu("Features", "Aplicar Pocket", "Pocket Cúbico");
		PocketPrismaticoGUI cubico = Programa.janela(PocketPrismaticoGUI.class);
		// A 10 x 3 rectangle from z = -9 ends at z = -6, off the piece.
		Programa.preenche(cubico, "Posição X", "-9");
		Programa.preenche(cubico, "comprimento", "10");
		Programa.preenche(cubico, "largura", "3");
		Programa.clica(cubico, "OK");
		assertEquals("Não há a formação de pocket\n", Programa.mensagem());
		// The same cubic dialog is refilled: Posição X back to a valid 5, but largura 0 now fails.
		Programa.preenche(cubico, "Posição X", "5");
		Programa.preenche(cubico, "largura", "0");
		Programa.clica(cubico, "OK");
		assertEquals("A largura tem que ser maior que 0\n", Programa.mensagem());
		Programa.clica(cubico, "Cancelar");
		Programa.esperaAte(() -> !cubico.isShowing());

		assertSame(prisma, Programa.cena().get(0));
		// The prism keeps its 4000, and neither it nor the workplan holds a feature.
		assertEquals(4000, Malhas.volume(prisma), 1e-6);
		assertTrue(prisma.getFeaturesList().isEmpty());
		assertTrue(MarcacaoISO1030328.getProject().getMainWorkplan().getItsElements().isEmpty());
	}
}
