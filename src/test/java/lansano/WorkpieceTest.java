package lansano;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import javax.vecmath.Point3d;

import org.junit.Test;

import lansano.gui.WorkpieceGUI;
import lansano.serializacao.MarcacaoISO1030328;
import lansano.solidos.SolidoPrimitivo;
import lansano.solidos.SolidoPrismaRet;

public class WorkpieceTest
{
	@Test
	public void adicionaPrismaNaCenaComSuasMedidas() throws Exception
	{
		Programa.novoProjeto("PecaPrisma");
		Programa.menu("Projeto", "Adicionar Sólidos");
		WorkpieceGUI gui = Programa.janela(WorkpieceGUI.class);
		Programa.preenche(gui, "Nome da peça de trabalho", "Prisma1");
		Programa.preenche(gui, "Comprimento", "20");
		Programa.preenche(gui, "Altura", "10");
		Programa.preenche(gui, "Largura", "20");
		Programa.preenche(gui, "Coordenada X", "5");
		Programa.clica(gui, "OK");
		Programa.esperaAte(() -> !gui.isShowing());

		SolidoPrimitivo prisma = Programa.noEdt(() -> GrafoCenaPrincipal.getGrafoCenaPrincipal().getSolidos().get(0));
		assertTrue(prisma instanceof SolidoPrismaRet);
		Point3d[] extremos = Malhas.extremos(prisma);
		assertEquals(new Point3d(-5, -5, -10), extremos[0]);
		assertEquals(new Point3d(15, 5, 10), extremos[1]);
		assertTrue(MarcacaoISO1030328.getProject().getItsWorkpieces().contains(prisma.getFeatureWorkpiece()));
	}
}
