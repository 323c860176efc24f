package lansano;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import javax.swing.JFrame;
import javax.swing.JTextArea;

import org.junit.Test;

import lansano.features.gui.RoundedEndGUI;
import lansano.features.gui.StepGUI;
import lansano.features.machining_schema.OpenSlotGUI;
import lansano.features.machining_schema.RoundedEnd;
import lansano.serializacao.MarcacaoISO1030328;
import lansano.solidos.SolidoPrimitivo;

/**
 * Features > Aplicar rounded end on a prism 10 high (top at y = 5) and 20 wide in z ([-10, 10]).
 * The point (X, Y) on the top's border is taken from the corner, Y along z. On the X faces a
 * cylinder of radius raio along x, its top on the top face at the point, is kept of a layer
 * raio sin(pi/2 d / raio) deep, d the point's distance to the nearer Z face; the layer's floor is
 * left flat beyond.
 */
public class RoundedEndTest
{
	static JFrame aplica(String x, String y, String raio) throws Exception
	{
		Programa.menu("Features", "Aplicar rounded end");
		JFrame gui = Programa.janela(RoundedEndGUI.class);
		Programa.preenche(gui, "X", x);
		Programa.preenche(gui, "Y", y);
		Programa.preenche(gui, "raio", raio);
		Programa.clica(gui, "OK");
		return gui;
	}

	/** Depth of the layer for the point 2 from the Z = 0 face with radius 18. */
	private static final double FUNDO = 5 - 18 * Math.sin(Math.PI / 2 * 2 / 18);

	/**
	 * Area of the cross-section the rounded end at z = 2 (-8) with radius 18 removes, with the
	 * 32-sided cylinder of the mesh: straight between corners every pi/16, one at the top.
	 */
	private static double secaoRetirada()
	{
		double area = 0;
		for (double z = -10 + 0.0005; z < 10; z += 0.001)
		{
			double topo = 5 - 18;
			for (int k = 0; k < 16; k++)
			{
				double z0 = -8 - 18 * Math.cos(k * Math.PI / 16), z1 = -8 - 18 * Math.cos((k + 1) * Math.PI / 16);
				if (z0 <= z && z <= z1)
					topo += 18 * (Math.sin(k * Math.PI / 16)
							+ (Math.sin((k + 1) * Math.PI / 16) - Math.sin(k * Math.PI / 16)) * (z - z0) / (z1 - z0));
			}
			area += 0.001 * (5 - Math.max(FUNDO, Math.min(5, topo)));
		}
		return area;
	}

	@Test
	public void roundedEndArredondaOTopoEmVoltaDoPontoNaFaceX0() throws Exception
	{
		SolidoPrimitivo peca = Peca.prisma("RoundedEnd");
		JFrame gui = aplica("0", "2", "18");
		Programa.esperaAte(() -> !gui.isShowing());
		RoundedEnd round = (RoundedEnd) Peca.ultimaDoWorkplan();
		assertSame(round, peca.getFeaturesList().get(0));
		assertTrue(Programa.salvaComo().contains("<Manufacturing_feature id=\"" + round.getIdXml() + "\">"));

		SolidoPrimitivo cortada = Peca.naCena();
		assertEquals(20 * secaoRetirada(), 4000 - Malhas.volume(cortada), 1e-3);
		for (double x : new double[] { -9.9, 9.9 })
		{
			assertFalse(Malhas.dentro(cortada, x, 4.95, -9.9));
			assertTrue(Malhas.dentro(cortada, x, 4.95, -8));
			assertFalse(Malhas.dentro(cortada, x, FUNDO + 0.05, 9.9));
			assertTrue(Malhas.dentro(cortada, x, FUNDO - 0.05, 9.9));
		}
	}

	@Test
	public void roundedEndSobreUmSlotDeixaOSlotAbaixoDoFundo() throws Exception
	{
		Peca.prisma("RoundedEndSobreSlot");
		Programa.menu("Features", "Aplicar Slot", "Slot Linear");
		OpenSlotGUI slot = Programa.janela(OpenSlotGUI.class);
		Programa.preenche(slot, "Posição X", "0");
		Programa.preenche(slot, "Posição Z", "15");
		Programa.preenche(slot, "Comprimento", "2");
		Programa.preenche(slot, "Profundidade", "6");
		Programa.clica(slot, "OK");
		Programa.esperaAte(() -> !slot.isShowing());

		Programa.seleciona(Peca.naCena());
		JFrame gui = aplica("0", "2", "18");
		Programa.esperaAte(() -> !gui.isShowing());
		Programa.salvaComo();
		SolidoPrimitivo cortada = Peca.naCena();
		// The slot, 2 wide about z = 15 (5) and 6 deep, lay under the layer the rounded end takes
		// off there, but for its part below the floor.
		assertEquals(20 * secaoRetirada() + 20 * 2 * (FUNDO - (5 - 6)), 4000 - Malhas.volume(cortada), 1e-3);
		assertFalse(Malhas.dentro(cortada, 0, 0, 5));
		assertTrue(Malhas.dentro(cortada, 0, 0, 3.9));
		assertTrue(Malhas.dentro(cortada, 0, 4.95, -8));
		assertEquals(2, MarcacaoISO1030328.getProject().getMainWorkplan().getItsElements().size());
	}

	/** After a step, on a piece away from the origin, it takes off what it takes off at the origin. */
	@Test
	public void roundedEndSobreUmStepForaDaOrigemCortaOndeAPecaEsta() throws Exception
	{
		String[] x = { "0", "30" };
		double[] retirado = new double[2];
		for (int i = 0; i < 2; i++)
		{
			Programa.novoProjeto("RoundedEndStep" + x[i]);
			Programa.peca("Prisma Retangular", "PecaStep" + x[i], "Comprimento", "20", "Altura", "10", "Largura", "20", "Coordenada X", x[i]);
			StepGUI step = StepTest.step("0", "15", "0", "1");
			Programa.esperaAte(() -> !step.isShowing());
			SolidoPrimitivo degrau = Programa.seleciona(Peca.naCena());
			JFrame gui = aplica("0", "2", "18");
			Programa.esperaAte(() -> !gui.isShowing());
			retirado[i] = Malhas.volume(degrau) - Malhas.volume(Peca.naCena());
		}
		assertTrue(retirado[0] > 100);
		assertEquals(retirado[0], retirado[1], 1e-3);
	}

	@Test
	public void roundedEndPedeRaioQueAlcanceAsDuasBordasDaFaceDoPonto() throws Exception
	{
		// 30 long in x: from the point on the Z = 0 face at x = 2 the far X face is 28 away.
		SolidoPrimitivo peca = Peca.prisma("RoundedEndRaio", 30);
		JFrame recusado = aplica("2", "0", "20");
		JTextArea avisos = Programa.todos(recusado, JTextArea.class).get(0);
		Programa.esperaAte(() -> !avisos.getText().isEmpty());
		assertEquals("O raio deve ser grande o suficiente para atingir as bordas em ambos os lados\n",
				Programa.noEdt(() -> avisos.getText()));
		assertSame(peca, Peca.naCena());
		Programa.clica(recusado, "Cancelar");
		Programa.esperaAte(() -> !recusado.isShowing());

		// On the X = 0 face the Z faces are 2 and 18 away, which 18 reaches.
		JFrame gui = aplica("0", "2", "18");
		Programa.esperaAte(() -> !gui.isShowing());
		assertEquals(30 * secaoRetirada(), 30 * 10 * 20 - Malhas.volume(Peca.naCena()), 1e-3);
		assertEquals(1, MarcacaoISO1030328.getProject().getMainWorkplan().getItsElements().size());
	}
}
