/*
 * Checks union, intersection and differences from ModeloBooleano by volume and closedness of the
 * resulting meshes. The operands are boxes, a 32-sided cylinder and a revolved solid. Expected
 * volumes come from box overlaps and polygon section areas. One test also reads the colour of each
 * result triangle to see which operand each face came from.
 */
package lansano;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import javax.vecmath.Color3f;
import javax.vecmath.Point3d;
import javax.vecmath.Vector3d;

import org.junit.Test;

import lansano.operacoes_booleanas.ModeloBooleano;
import lansano.solidos.RepresentaSolido;
import lansano.solidos.SolidoCilindro;
import lansano.solidos.SolidoPrismaRet;
import lansano.solidosComunsNaoUsados.RevolutionSolid;

public class ModeloBooleanoTest
{
	private static final Color3f VERMELHO = new Color3f(1, 0, 0), VERDE = new Color3f(0, 1, 0);

	/** Area of the 32-gon the cylinder mesh has for radius r. */
	private static double areaSecao(double r)
	{
		// A regular n-gon inscribed in radius r has area n/2 · r² · sin(2π/n); with n = 32 that is
		// 16 r² sin(2π/32), about 28.09 for r = 3.
		return 16 * r * r * Math.sin(2 * Math.PI / 32);
	}

	private static SolidoPrismaRet caixa(double lado, double dx, double dy, double dz, Color3f cor)
	{
		return caixa(lado, lado, lado, dx, dy, dz, cor);
	}

	/**
	 * Per the tests below, c runs along x; a box of side 10 at zero offset spans -5 to 5 on each
	 * axis.
	 */
	private static SolidoPrismaRet caixa(double c, double a, double l, double dx, double dy, double dz, Color3f cor)
	{
		SolidoPrismaRet caixa = new SolidoPrismaRet("caixa", c, a, l, false, cor, "");
		caixa.transladar(dx, dy);
		// The volumes in the first test need b moved 5 along all three axes (overlap 5 x 5 x 5 =
		// 125), so zoom(dz) serves as the z shift here.
		caixa.zoom(dz);
		return caixa;
	}

	private static void assertVolumeFechado(double volume, RepresentaSolido s)
	{
		// Volume is checked to 1e-6, and fechada must also hold, so a result with a gap fails even
		// when its volume is right.
		assertEquals(volume, Malhas.volume(s), 1e-6);
		assertTrue(Malhas.fechada(s));
	}

	@Test
	public void uniaoInterseccaoEDiferencasDeDuasCaixas()
	{
		SolidoPrismaRet a = caixa(10, 0, 0, 0, VERMELHO), b = caixa(10, 5, 5, 5, VERDE);
		ModeloBooleano m = new ModeloBooleano(a, b);
		// Two 10-cubes overlapping in 125: union 2000 - 125 = 1875, each difference 1000 - 125 =
		// 875.
		assertVolumeFechado(1875, m.getUniao());
		assertVolumeFechado(125, m.getInterseccao());
		assertVolumeFechado(875, m.getDiferenca());
		assertVolumeFechado(875, new ModeloBooleano(b, a).getDiferenca());
		// The operand itself must keep its full 1000 after all three operations.
		assertEquals(1000, Malhas.volume(a), 1e-9);
	}

	@Test
	public void caixaECilindroQueAAtravessa()
	{
		SolidoPrismaRet caixa = caixa(10, 0, 0, 0, VERMELHO);
		SolidoCilindro cilindro = new SolidoCilindro("furo", 20, 3, 3, false, VERDE);
		ModeloBooleano m = new ModeloBooleano(caixa, cilindro);
		double furo = areaSecao(3) * 10;
		// Union is the box plus the whole 20-long cylinder minus the 10-long part they share.
		assertVolumeFechado(1000 + areaSecao(3) * 20 - furo, m.getUniao());
		assertVolumeFechado(furo, m.getInterseccao());
		RepresentaSolido furada = m.getDiferenca();
		assertVolumeFechado(1000 - furo, furada);
		// The cylinder minus the box leaves its two 5-long ends, 10 in all.
		assertVolumeFechado(areaSecao(3) * 10, new ModeloBooleano(cilindro, caixa).getDiferenca());
		// The result is an operand again: its half on -x.
		assertVolumeFechado(500 - furo / 2, new ModeloBooleano(furada, caixa(5, 10, 10, -2.5, 0, 0, VERDE)).getInterseccao());
	}

	@Test
	public void corteRenteATopoECorDeCadaFace()
	{
		SolidoPrismaRet bloco = caixa(10, 0, 0, 0, VERMELHO);
		// Its top lies on the block's top face.
		SolidoPrismaRet rebaixo = caixa(4, 3, 4, 0, 3.5, 0, VERDE);
		RepresentaSolido cortado = new ModeloBooleano(bloco, rebaixo).getDiferenca();
		assertVolumeFechado(1000 - 48, cortado);
		// Red faces lie on the block's surface, green ones on the pocket's walls and floor.
		double[] areas = areasPorCor(cortado);
		// 600 of block surface minus the 4 x 4 opening on top gives 584; green is the 16 floor
		// plus four 4 x 3 walls.
		assertEquals(584, areas[0], 1e-6);
		assertEquals(16 + 4 * 12, areas[1], 1e-6);
	}

	/** Areas of the red and green triangles. */
	private static double[] areasPorCor(RepresentaSolido s)
	{
		double[] areas = new double[2];
		Point3d[] v = s.getVertices();
		int[] t = s.getIndices();
		for (int i = 0; i < t.length; i += 3)
		{
			Vector3d ab = new Vector3d(), ac = new Vector3d(), n = new Vector3d();
			ab.sub(v[t[i + 1]], v[t[i]]);
			ac.sub(v[t[i + 2]], v[t[i]]);
			n.cross(ab, ac);
			// Triangle area is |ab × ac| / 2; the triangle's colour is taken from its first
			// vertex, and any non-red colour counts as green.
			areas[s.getColors()[t[i]].equals(VERMELHO) ? 0 : 1] += n.length() / 2;
		}
		return areas;
	}

	@Test
	public void solidosQueNaoSeTocamDaoInterseccaoVazia()
	{
		// The second box spans x from 25 to 35 and the first from -5 to 5, so nothing is shared.
		assertTrue(new ModeloBooleano(caixa(10, 0, 0, 0, VERMELHO), caixa(10, 30, 0, 0, VERDE)).getInterseccao().isEmpty());
	}

	@Test
	public void operandoComTriangulosDegenerados()
	{
		// Revolving a profile that touches the axis gives triangles of zero area there.
		Point3d[] perfil = { new Point3d(0, -5, 0), new Point3d(3, -5, 0), new Point3d(3, 5, 0), new Point3d(0, 5, 0) };
		// Revolving about the y axis with 16 segments gives a 16-sided prism of radius 3 and
		// height 10.
		RevolutionSolid eixo = new RevolutionSolid(perfil, 16, false, false);
		double secao = 8 * 9 * Math.sin(2 * Math.PI / 16);
		// The 10 x 4 x 10 box (400) loses the part of that prism between y = -2 and 2, a length of
		// 4.
		assertVolumeFechado(400 - secao * 4, new ModeloBooleano(caixa(10, 4, 10, 0, 0, 0, VERMELHO), eixo).getDiferenca());
	}
}
