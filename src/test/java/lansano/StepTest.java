package lansano;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.util.List;

import org.junit.Test;

import lansano.features.gui.StepGUI;
import lansano.features.machining_schema.MachiningWorkingstep;
import lansano.features.machining_schema.ManufacturingFeature;
import lansano.features.machining_schema.Step;
import lansano.serializacao.MarcacaoISO1030328;
import lansano.serializacao.ReservatorioFeatures;
import lansano.solidos.SolidoPrimitivo;

/**
 * Features > Aplicar Step (Degrau): the step's edge goes through the point given from the
 * workpiece's corner (x = z = -10 on a 20 x 10 x 20 prism centred on the origin) at the angle given
 * from the X axis towards Z; the material beyond it, on the side of +Z, is lowered by the depth.
 */
public class StepTest
{
	static StepGUI step(String x, String z, String angulo, String profundidade) throws Exception
	{
		Programa.menu("Features", "Aplicar Step (Degrau)");
		StepGUI gui = Programa.janela(StepGUI.class);
		Programa.preenche(gui, "X", x);
		Programa.preenche(gui, "Z", z);
		Programa.preenche(gui, "Ângulo (º)", angulo);
		Programa.preenche(gui, "Profundidade", profundidade);
		Programa.clica(gui, "OK");
		return gui;
	}

	@Test
	public void stepRebaixaOLadoAlemDaAresta() throws Exception
	{
		Programa.novoProjeto("StepPrisma");
		SolidoPrimitivo prisma = Programa.prisma("PecaStep", "20", "10", "20");
		StepGUI gui = step("0", "5", "30", "3");
		Programa.esperaAte(() -> !gui.isShowing());

		List<SolidoPrimitivo> cena = Programa.cena();
		assertEquals(1, cena.size());
		SolidoPrimitivo peca = cena.get(0);
		assertTrue(Malhas.fechada(peca));
		// The edge runs from (-10, -5) up 30 degrees, to z = -5 + 20 tan 30 at x = 10.
		double tan = Math.tan(Math.toRadians(30));
		assertEquals(4000 - (20 * 15 - 200 * tan) * 3, Malhas.volume(peca), 1e-6);
		assertFalse(Malhas.dentro(peca, 0.01, 4.03, 1.5));
		assertTrue(Malhas.dentro(peca, 0.01, 4.03, 0.01));
		assertTrue(Malhas.dentro(peca, 0.01, 1.97, 9.01));

		ManufacturingFeature degrau = prisma.getFeaturesList().get(0);
		assertTrue(degrau instanceof Step && ReservatorioFeatures.contains(degrau));
		assertSame(degrau, ((MachiningWorkingstep) MarcacaoISO1030328.getProject().getMainWorkplan().getItsElements().get(0)).getItsFeature());
		String xml = Programa.salvaComo();
		assertTrue(xml.contains("<Manufacturing_feature id=\"" + degrau.getIdXml() + "\">"));
		assertTrue(xml.contains("<Step>"));
	}

	@Test
	public void doisStepsNumCilindroCortamSemiplanosDeLadosOpostos() throws Exception
	{
		Programa.novoProjeto("StepCilindro");
		SolidoPrimitivo cilindro = Programa.cilindro("CilindroStep", "10", "10");
		StepGUI primeiro = step("10", "12", "0", "3");
		Programa.esperaAte(() -> !primeiro.isShowing());
		Programa.seleciona(Programa.cena().get(0));
		// At 180 degrees the side beyond the edge is that of -Z.
		StepGUI segundo = step("10", "4", "180", "2");
		Programa.esperaAte(() -> !segundo.isShowing());

		SolidoPrimitivo peca = Programa.cena().get(0);
		assertTrue(Malhas.fechada(peca));
		// Segments of the circle of radius 10 beyond z = 2, 3 deep, and beyond z = -6, 2 deep.
		double primeiroCorte = (100 * Math.acos(0.2) - 2 * Math.sqrt(96)) * 3;
		double segundoCorte = (100 * Math.acos(0.6) - 6 * 8) * 2;
		assertEquals(Malhas.volume(cilindro) - primeiroCorte - segundoCorte, Malhas.volume(peca), 5);
		assertFalse(Malhas.dentro(peca, 0.01, 4.03, 5.01));
		assertTrue(Malhas.dentro(peca, 0.01, 1.9, 5.01));
		assertTrue(Malhas.dentro(peca, 0.01, 4.03, 0.01));
		assertFalse(Malhas.dentro(peca, 0.01, 4.03, -8.01));
		assertTrue(Malhas.dentro(peca, 0.01, 2.5, -8.01));
		assertEquals(2, cilindro.getFeaturesList().size());
		assertEquals(2, MarcacaoISO1030328.getProject().getMainWorkplan().getItsElements().size());
		Programa.salvaComo();
	}

	@Test
	public void stepMaisFundoQueAPecaAvisaENaoCorta() throws Exception
	{
		Programa.novoProjeto("StepErro");
		SolidoPrimitivo prisma = Programa.prisma("PecaStepErro", "20", "10", "20");
		StepGUI gui = step("0", "5", "0", "10");
		assertEquals("A profundidade não deve ser negativa nem ser maior do que a do próprio sólido\n", Programa.mensagem());
		Programa.clica(gui, "Cancelar");
		Programa.esperaAte(() -> !gui.isShowing());

		assertSame(prisma, Programa.cena().get(0));
		assertTrue(prisma.getFeaturesList().isEmpty());
		assertTrue(MarcacaoISO1030328.getProject().getMainWorkplan().getItsElements().isEmpty());
	}
}
