package lansano;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import javax.vecmath.Color3f;

import org.junit.Test;

import lansano.operacoes_booleanas.ModeloBooleano;
import lansano.solidos.RepresentaSolido;
import lansano.solidos.SolidoPrismaRet;

public class ModeloBooleanoTest
{
	private static SolidoPrismaRet caixa(double lado, double dx, double dy, double dz, Color3f cor)
	{
		SolidoPrismaRet caixa = new SolidoPrismaRet("caixa", lado, lado, lado, false, cor, "");
		caixa.transladar(dx, dy);
		caixa.zoom(dz);
		return caixa;
	}

	@Test
	public void uniaoInterseccaoEDiferencaDeDuasCaixas()
	{
		Color3f vermelho = new Color3f(1, 0, 0), verde = new Color3f(0, 1, 0);
		ModeloBooleano m = new ModeloBooleano(caixa(10, 0, 0, 0, vermelho), caixa(10, 5, 5, 5, verde));
		RepresentaSolido[] resultados = { m.getUniao(), m.getInterseccao(), m.getDiferenca() };
		double[] volumes = { 1875, 125, 875 };
		for (int i = 0; i < 3; i++)
		{
			assertEquals(volumes[i], Malhas.volume(resultados[i]), 1e-6);
			assertTrue(Malhas.fechada(resultados[i]));
		}
	}
}
