package lansano.solidos;

import com.sun.j3d.utils.geometry.GeometryInfo;
import com.sun.j3d.utils.geometry.NormalGenerator;

import java.io.File;
import java.io.FileNotFoundException;
import java.util.Locale;
import java.util.Scanner;

import javax.media.j3d.Shape3D;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.vecmath.Color3f;
import javax.vecmath.Point3d;
import javax.vecmath.Vector3d;

import lansano.shapes3D.Axis3D;

/**
 * Shape3D holding a triangle mesh: three indices a triangle into vertices, and one colour a
 * vertex.
 */
public class RepresentaSolido extends Shape3D
{
	protected Point3d[] vertices;
	protected int[] indices;
	protected Color3f[] colors;

	protected String nome;
	protected Axis3D axis3D;
	protected JPanel panelAssociado;

	/**
	 * Loads no geometry, so the bounds stay those of an empty shape until setData or
	 * loadCoordinateFile. The capabilities let a live solid take new geometry and appearance.
	 */
	public RepresentaSolido()
	{
		setCapability(ALLOW_GEOMETRY_READ);
		setCapability(ALLOW_GEOMETRY_WRITE);
		setCapability(ALLOW_APPEARANCE_READ);
		setCapability(ALLOW_APPEARANCE_WRITE);
		setCapability(ALLOW_BOUNDS_READ);
	}

	public Point3d[] getVertices()
	{
		return vertices;
	}

	public int[] getIndices()
	{
		return indices;
	}

	public Color3f[] getColors()
	{
		return colors;
	}

	public boolean isEmpty()
	{
		return vertices == null || indices == null || indices.length == 0;
	}

	/**
	 * The points are copied, so moving this solid leaves the caller's array unchanged.
	 */
	public void setData(Point3d[] vertices, int[] indices, Color3f[] colors)
	{
		this.vertices = new Point3d[vertices.length];
		for (int i = 0; i < vertices.length; i++)
			this.vertices[i] = new Point3d(vertices[i]);
		this.indices = indices;
		this.colors = colors;
		if (!isEmpty())
			defineGeometria();
	}

	protected void defineGeometria()
	{
		GeometryInfo geometryInfo = new GeometryInfo(GeometryInfo.TRIANGLE_ARRAY);
		geometryInfo.setCoordinates(vertices);
		geometryInfo.setCoordinateIndices(indices);
		geometryInfo.setColors(colors);
		geometryInfo.setColorIndices(indices);

		NormalGenerator ng = new NormalGenerator();
		ng.generateNormals(geometryInfo);

		setGeometry(geometryInfo.getGeometryArray());
	}

	/**
	 * Reads a .fig mesh (vertex count, "i x y z" lines, triangle count, "f a b c" lines) and gives
	 * every vertex the colour cor.
	 */
	public void loadCoordinateFile(File file, Color3f cor)
	{
		try (Scanner scanner = new Scanner(file).useLocale(Locale.US))
		{
			Point3d[] pontos = new Point3d[scanner.nextInt()];
			Color3f[] cores = new Color3f[pontos.length];
			for (int i = 0; i < pontos.length; i++)
			{
				scanner.next();
				pontos[i] = new Point3d(scanner.nextDouble(), scanner.nextDouble(), scanner.nextDouble());
				cores[i] = cor;
			}
			int[] faces = new int[scanner.nextInt() * 3];
			for (int i = 0; i < faces.length; i += 3)
			{
				scanner.next();
				faces[i] = scanner.nextInt();
				faces[i + 1] = scanner.nextInt();
				faces[i + 2] = scanner.nextInt();
			}
			setData(pontos, faces, cores);
		}
		catch (FileNotFoundException e)
		{
			JOptionPane.showMessageDialog(null, "Arquivo não encontrado: " + file.getAbsolutePath());
		}
	}

	public void escala(double sx, double sy, double sz)
	{
		for (Point3d p : vertices)
		{
			p.x *= sx;
			p.y *= sy;
			p.z *= sz;
		}
		defineGeometria();
	}

	public void transladar(double dx, double dy)
	{
		for (Point3d p : vertices)
		{
			p.x += dx;
			p.y += dy;
		}
		defineGeometria();
	}

	public void zoom(double dz)
	{
		for (Point3d p : vertices)
			p.z += dz;
		defineGeometria();
	}

	/**
	 * Mean of the vertices, the centre the solid turns about.
	 */
	public Point3d getMean()
	{
		Point3d media = new Point3d();
		for (Point3d p : vertices)
			media.add(p);
		media.scale(1.0 / vertices.length);
		return media;
	}

	/**
	 * Counts the triangles a ray from the point crosses; an odd count is inside. The ray is
	 * slanted, so that it meets no edge of an axis-aligned mesh.
	 */
	public boolean isPointInside(Point3d p)
	{
		Vector3d raio = new Vector3d(1, 0.013, 0.007);
		int cruzamentos = 0;
		for (int i = 0; i < indices.length; i += 3)
		{
			Point3d a = vertices[indices[i]];
			Vector3d e1 = new Vector3d(), e2 = new Vector3d(), h = new Vector3d(), s = new Vector3d(), q = new Vector3d();
			e1.sub(vertices[indices[i + 1]], a);
			e2.sub(vertices[indices[i + 2]], a);
			h.cross(raio, e2);
			double det = e1.dot(h);
			if (Math.abs(det) < 1e-12)
				continue;
			s.sub(p, a);
			double u = s.dot(h) / det;
			q.cross(s, e1);
			double v = raio.dot(q) / det;
			if (u >= 0 && v >= 0 && u + v <= 1 && e2.dot(q) / det > 0)
				cruzamentos++;
		}
		return cruzamentos % 2 == 1;
	}

	public Axis3D getAxis3D()
	{
		return axis3D;
	}

	public void setAxis3D(Axis3D axis3D)
	{
		this.axis3D = axis3D;
	}

	public JPanel getPanelAssociado()
	{
		return panelAssociado;
	}

	public void setPanelAssociado(JPanel panelAssociado)
	{
		this.panelAssociado = panelAssociado;
	}
}
