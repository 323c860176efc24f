package lansano;

import java.util.HashMap;
import java.util.Map;

import javax.vecmath.Point3d;

import lansano.solidos.RepresentaSolido;

/**
 * Measures of a triangle mesh for the tests.
 */
public class Malhas
{
	/** Signed volume by the divergence theorem; positive for outward winding. */
	public static double volume(RepresentaSolido s)
	{
		Point3d[] v = s.getVertices();
		int[] t = s.getIndices();
		double vol = 0;
		for (int i = 0; i < t.length; i += 3)
		{
			Point3d a = v[t[i]], b = v[t[i + 1]], c = v[t[i + 2]];
			vol += a.x * (b.y * c.z - b.z * c.y) - a.y * (b.x * c.z - b.z * c.x) + a.z * (b.x * c.y - b.y * c.x);
		}
		return vol / 6;
	}

	/** Lowest and highest corner of the mesh's box. */
	public static Point3d[] extremos(RepresentaSolido s)
	{
		Point3d min = new Point3d(s.getVertices()[0]), max = new Point3d(s.getVertices()[0]);
		for (Point3d p : s.getVertices())
		{
			min.set(Math.min(min.x, p.x), Math.min(min.y, p.y), Math.min(min.z, p.z));
			max.set(Math.max(max.x, p.x), Math.max(max.y, p.y), Math.max(max.z, p.z));
		}
		return new Point3d[] { min, max };
	}

	/**
	 * Closed and consistently wound: every directed edge, with points joined by position, meets
	 * its reverse exactly as often.
	 */
	public static boolean fechada(RepresentaSolido s)
	{
		Point3d[] v = s.getVertices();
		int[] t = s.getIndices();
		Map<String, Integer> arestas = new HashMap<String, Integer>();
		for (int i = 0; i < t.length; i += 3)
			for (int k = 0; k < 3; k++)
			{
				String a = chave(v[t[i + k]]), b = chave(v[t[i + (k + 1) % 3]]);
				arestas.merge(a + ">" + b, 1, Integer::sum);
				arestas.merge(b + ">" + a, -1, Integer::sum);
			}
		for (int n : arestas.values())
			if (n != 0)
				return false;
		return true;
	}

	private static String chave(Point3d p)
	{
		return Math.round(p.x * 1e4) + " " + Math.round(p.y * 1e4) + " " + Math.round(p.z * 1e4);
	}

	/** Whether the point lies inside the mesh itself, by the crossings of a ray along +X. */
	public static boolean dentro(RepresentaSolido s, double x, double y, double z)
	{
		RepresentaSolido malha = new RepresentaSolido();
		malha.setData(s.getVertices(), s.getIndices(), s.getColors());
		return malha.isPointInside(new Point3d(x, y, z));
	}
}
