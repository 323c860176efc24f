/*
 * Each test drives the Spherical Cap dialog through Programa on a new project, then checks the
 * solid left in the scene with Malhas: closed mesh, volume and sample points on either side of the
 * cut. The feature must stay on the original prism, in ReservatorioFeatures, as a workingstep of
 * the main workplan and in the saved markup. One test drills a hole into the cap's result, and one
 * gives a radius the dialog refuses.
 */
package lansano;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import javax.swing.JDialog;

import org.junit.Test;

import lansano.features.gui.FuroCilindricoGUI;
import lansano.features.gui.SphericalCapGUI;
import lansano.features.machining_schema.MachiningWorkingstep;
import lansano.features.machining_schema.ManufacturingFeature;
import lansano.features.machining_schema.SphericalCap;
import lansano.serializacao.MarcacaoISO1030328;
import lansano.serializacao.ReservatorioFeatures;
import lansano.solidos.SolidoPrimitivo;

/**
 * Features > Spherical Cap on a 20 x 10 x 20 prism centred on the origin: the top is cut down to
 * where a sphere of the radius given, touching the top face's middle, meets the circle of radius 10,
 * and the sphere's cap is put in its place.
 */
public class SphericalCapTest
{
	/**
	 * Returns right after OK without waiting, so callers either wait for the dialog to hide or
	 * read its message and cancel.
	 */
	static SphericalCapGUI calota(String raio) throws Exception
	{
		Programa.menu("Features", "Spherical Cap");
		SphericalCapGUI gui = Programa.janela(SphericalCapGUI.class);
		Programa.preenche(gui, "Raio", raio);
		Programa.clica(gui, "OK");
		return gui;
	}

	@Test
	public void sphericalCapArredondaOTopo() throws Exception
	{
		Programa.novoProjeto("SphericalCapPrisma");
		SolidoPrimitivo prisma = Programa.prisma("PecaCalota", "20", "10", "20");
		SphericalCapGUI gui = calota("12");
		// The scene is only read after the dialog closes, since the result then replaces the prism
		// there.
		Programa.esperaAte(() -> !gui.isShowing());

		SolidoPrimitivo peca = Programa.cena().get(0);
		assertTrue(Malhas.fechada(peca));
		// The sphere's centre is at 5 - 12 = -7; the cap is h = 12 - sqrt(144 - 100) high.
		double h = 12 - Math.sqrt(44);
		// The prism holds 4000; lowering the 20 x 20 top by h removes 400h, and the cap adds pi
		// h^2 (3R - h) / 3 with R = 12, so 36 - h.
		assertEquals(4000 - 400 * h + Math.PI * h * h * (36 - h) / 3, Malhas.volume(peca), 20);
		assertTrue(Malhas.dentro(peca, 0.01, 4.9, 0.01));
		// At x = 3 the sphere's surface is at -7 + sqrt(135), about 4.62, below 4.9.
		assertFalse(Malhas.dentro(peca, 0.01, 4.9, 3.01));
		assertTrue(Malhas.dentro(peca, 5.01, 2.03, 0.01));
		// At this corner the top is flat at 5 - h, about -0.37, so y = 0.03 is outside and -0.5
		// inside.
		assertFalse(Malhas.dentro(peca, 9.51, 0.03, 9.51));
		assertTrue(Malhas.dentro(peca, 9.51, -0.5, 9.51));

		ManufacturingFeature calota = prisma.getFeaturesList().get(0);
		assertTrue(calota instanceof SphericalCap && ReservatorioFeatures.contains(calota));
		assertSame(calota, ((MachiningWorkingstep) MarcacaoISO1030328.getProject().getMainWorkplan().getItsElements().get(0)).getItsFeature());
		String xml = Programa.salvaComo();
		assertTrue(xml.contains("<Manufacturing_feature id=\"" + calota.getIdXml() + "\">"));
		assertTrue(xml.contains("<Spherical_cap>"));
	}

	@Test
	public void furoNoResultadoDaSphericalCapMostraOsDois() throws Exception
	{
		Programa.novoProjeto("SphericalCapEFuro");
		SolidoPrimitivo prisma = Programa.prisma("PecaCalotaFuro", "20", "10", "20");
		SphericalCapGUI calota = calota("12");
		Programa.esperaAte(() -> !calota.isShowing());
		// The cap's result must be selected so the hole cuts it and not the old prism.
		Programa.seleciona(Programa.cena().get(0));
		JDialog furo = FuroRedondoTest.furo("Furo Cilíndrico", FuroCilindricoGUI.class,
				"Posição X", "10", "Posição Z", "10", "Profundidade", "6", "Diâmetro", "4");
		Programa.esperaAte(() -> !furo.isShowing());

		SolidoPrimitivo peca = Programa.cena().get(0);
		// The hole of radius 2, centred from the corner at the origin, runs 6 down from the apex
		// at y = 5 to y = -1.
		assertFalse(Malhas.dentro(peca, 0.01, 4.5, 0.01));
		assertFalse(Malhas.dentro(peca, 0.01, -0.9, 0.01));
		assertTrue(Malhas.dentro(peca, 0.01, -1.1, 0.01));
		assertTrue(Malhas.dentro(peca, 3.01, 4.0, 0.01));
		assertEquals(2, prisma.getFeaturesList().size());
		assertEquals(2, MarcacaoISO1030328.getProject().getMainWorkplan().getItsElements().size());
		Programa.salvaComo();
	}

	@Test
	public void sphericalCapQueNaoCobreAPecaAvisaENaoCorta() throws Exception
	{
		Programa.novoProjeto("SphericalCapErro");
		SolidoPrimitivo prisma = Programa.prisma("PecaCalotaErro", "20", "10", "20");
		SphericalCapGUI gui = calota("2");
		// A sphere of radius 2 cannot reach the circle of radius 10.
		assertEquals("Verifique se as dimensões adequadas se adequam no sólido\n", Programa.mensagem());
		Programa.clica(gui, "Cancelar");
		Programa.esperaAte(() -> !gui.isShowing());

		assertSame(prisma, Programa.cena().get(0));
		assertTrue(prisma.getFeaturesList().isEmpty());
		assertTrue(MarcacaoISO1030328.getProject().getMainWorkplan().getItsElements().isEmpty());
	}
}
