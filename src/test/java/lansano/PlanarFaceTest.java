/*
 * Applies Features > Planar Face through its dialog and checks the result. The solid left in the
 * scene must be a closed mesh with the top lowered. The feature is recorded on the original prism,
 * in the feature store and in the main workplan. It must also appear in the saved, schema-valid
 * XML. A hole cut afterwards must combine with the facing. A depth as deep as the piece must be
 * refused with a message, and nothing changes.
 */
package lansano;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import javax.swing.JDialog;
import javax.vecmath.Point3d;

import org.junit.Test;

import lansano.features.gui.FuroCilindricoGUI;
import lansano.features.gui.PlanarFaceGUI;
import lansano.features.machining_schema.MachiningWorkingstep;
import lansano.features.machining_schema.ManufacturingFeature;
import lansano.features.machining_schema.PlanarFace;
import lansano.serializacao.MarcacaoISO1030328;
import lansano.serializacao.ReservatorioFeatures;
import lansano.solidos.SolidoPrimitivo;

/**
 * Features > Planar Face on a 20 x 10 x 20 prism centred on the origin, top face at y = 5.
 */
public class PlanarFaceTest
{
	/**
	 * Clicks reach the dialog through invokeLater, so the modal dialog does not block the test;
	 * the dialog is returned so the caller can wait for it to close or cancel it.
	 */
	static PlanarFaceGUI planarFace(String profundidade) throws Exception
	{
		Programa.menu("Features", "Planar Face");
		PlanarFaceGUI gui = Programa.janela(PlanarFaceGUI.class);
		Programa.preenche(gui, "Profundidade", profundidade);
		Programa.clica(gui, "OK");
		return gui;
	}

	@Test
	public void planarFaceBaixaOTopoDaPeca() throws Exception
	{
		Programa.novoProjeto("PlanarFacePrisma");
		SolidoPrimitivo prisma = Programa.prisma("PecaPlanar", "20", "10", "20");
		PlanarFaceGUI gui = planarFace("3");
		Programa.esperaAte(() -> !gui.isShowing());

		// The scene's solid is a new one that replaced the prism, so it is read from the scene
		// again rather than through prisma.
		SolidoPrimitivo peca = Programa.cena().get(0);
		assertTrue(Malhas.fechada(peca));
		assertEquals(20 * 7 * 20, Malhas.volume(peca), 1e-6);
		// Index 1 is the upper corner: y went from 5 down to 5 - 3 = 2.
		assertEquals(new Point3d(10, 2, 10), Malhas.extremos(peca)[1]);

		// The feature is kept on the original prism object, even though another solid now stands
		// in the scene.
		ManufacturingFeature face = prisma.getFeaturesList().get(0);
		assertTrue(face instanceof PlanarFace && ReservatorioFeatures.contains(face));
		assertSame(face, ((MachiningWorkingstep) MarcacaoISO1030328.getProject().getMainWorkplan().getItsElements().get(0)).getItsFeature());
		String xml = Programa.salvaComo();
		assertTrue(xml.contains("<Manufacturing_feature id=\"" + face.getIdXml() + "\">"));
		assertTrue(xml.contains("<Planar_face>"));
	}

	@Test
	public void furoNoResultadoDaPlanarFaceMostraOsDois() throws Exception
	{
		Programa.novoProjeto("PlanarFaceEFuro");
		SolidoPrimitivo prisma = Programa.prisma("PecaPlanarFuro", "20", "10", "20");
		PlanarFaceGUI face = planarFace("3");
		Programa.esperaAte(() -> !face.isShowing());
		// The result is selected so that the hole is applied to the faced solid, not to the first
		// prism.
		Programa.seleciona(Programa.cena().get(0));
		// Posição X and Z of 10 from the corner at -10 put the hole's axis at x = z = 0; diameter
		// 4 gives radius 2.
		JDialog furo = FuroRedondoTest.furo("Furo Cilíndrico", FuroCilindricoGUI.class,
				"Posição X", "10", "Posição Z", "10", "Profundidade", "6", "Diâmetro", "4");
		Programa.esperaAte(() -> !furo.isShowing());

		// The hole's depth counts from the workpiece's top, 5: it goes down to -1.
		SolidoPrimitivo peca = Programa.cena().get(0);
		// Only the part below the faced top at 2 removes material: 3 deep, radius 2, so 2800 -
		// AREA_32 · 4 · 3.
		assertEquals(20 * 7 * 20 - PocketTest.AREA_32 * 4 * 3, Malhas.volume(peca), 0.01);
		assertEquals(2, Malhas.extremos(peca)[1].y, 0);
		assertFalse(Malhas.dentro(peca, 0.01, -0.9, 0.01));
		assertTrue(Malhas.dentro(peca, 0.01, -1.1, 0.01));
		// Both features land on the first prism's list and in the workplan, in that count.
		assertEquals(2, prisma.getFeaturesList().size());
		assertEquals(2, MarcacaoISO1030328.getProject().getMainWorkplan().getItsElements().size());
		Programa.salvaComo();
	}

	@Test
	public void planarFaceMaisFundaQueAPecaAvisaENaoCorta() throws Exception
	{
		Programa.novoProjeto("PlanarFaceErro");
		SolidoPrimitivo prisma = Programa.prisma("PecaPlanarErro", "20", "10", "20");
		// A depth of 10 equals the piece's whole height and is refused, not only depths beyond it.
		PlanarFaceGUI gui = planarFace("10");
		assertEquals("A profundidade não deve ser negativa nem ser maior do que a do próprio sólido", Programa.mensagem());
		Programa.clica(gui, "Cancelar");
		Programa.esperaAte(() -> !gui.isShowing());

		// The prism was never replaced, and neither the prism nor the workplan holds a feature.
		assertSame(prisma, Programa.cena().get(0));
		assertTrue(prisma.getFeaturesList().isEmpty());
		assertTrue(MarcacaoISO1030328.getProject().getMainWorkplan().getItsElements().isEmpty());
	}
}
