/*
 * Sweeps a profile of points around the y axis in segmentos equal steps to build a red triangle
 * mesh. The constructor stores the inputs and calls createGeometry. createGeometry fills vertices,
 * colors and ligacoes and passes them to setData. defineGeometria converts those arrays into an
 * indexed Java3D geometry with generated normals. The fechado flag decides whether the last
 * profile point is joined back to the first.
 */
package lansano.solidosComunsNaoUsados;

import com.sun.j3d.utils.geometry.GeometryInfo;
import com.sun.j3d.utils.geometry.NormalGenerator;

import javax.vecmath.Color3f;
import javax.vecmath.Point3d;

import lansano.solidos.SolidoPrimitivo;

public class RevolutionSolid extends SolidoPrimitivo {
	private int segmentos;
	private Point3d[] point3ds;
	/**
	 * When true, the profile is treated as a closed loop rather than an open polyline.
	 */
	private boolean fechado;

	private int[] ligacoes;
	private int[] colorsIndices;

	public RevolutionSolid(Point3d[] point3ds,int segmentos, boolean workpiece,
			boolean fechado) {
		super(workpiece);
		this.segmentos = segmentos;
		this.point3ds = point3ds;
		this.fechado = fechado;

		setCapability(0);
		setCapability(1);
		setCapability(13);
		setCapability(15);
		setCapability(14);


		createGeometry();
	}

	@Override
	protected void defineGeometria() {
		GeometryInfo geometryInfo = new GeometryInfo(GeometryInfo.TRIANGLE_ARRAY);

		geometryInfo.setCoordinates(vertices);
		geometryInfo.setCoordinateIndices(ligacoes);
		geometryInfo.setColors(colors);
		geometryInfo.setColorIndices(colorsIndices);

		NormalGenerator ng = new NormalGenerator();
		ng.generateNormals(geometryInfo);

		setGeometry(geometryInfo.getIndexedGeometryArray());
	}

	private void createGeometry() {

		if (!fechado) {

			vertices = new Point3d[point3ds.length * segmentos];
			colors = new Color3f[vertices.length];

			for (int i = 0; i < segmentos; i++) {
				// Each slice rotates the profile about y by 2*PI*i/segmentos and keeps y
				// unchanged. Vertex (i, j) is stored at i*point3ds.length + j. For example, point
				// (1, 0, 0) at i = 1 of 4 slices goes to (0, 0, -1).
				double angle = Math.PI * 2 * i / segmentos;
				for (int j = 0; j < point3ds.length; j++) {
					vertices[i * point3ds.length + j] = new Point3d(point3ds[j].x
							* Math.cos(angle) + point3ds[j].z * Math.sin(angle),
							point3ds[j].y,
							point3ds[j].z * Math.cos(angle) + point3ds[j].x
									* -Math.sin(angle));
					colors[i * point3ds.length + j] = new Color3f(1, 0, 0);
				}
			}

			// One quad per consecutive pair of profile points in each slice. For example, 3 points
			// and 4 slices give 2*4*6 = 48 indices.
			ligacoes = new int[(point3ds.length - 1) * segmentos * 6];
			colorsIndices = new int[ligacoes.length];

			for (int i = 0; i < segmentos; i++) {
				for (int j = 0; j < point3ds.length - 1; j++) {
					// (i + 1) % segmentos joins the last slice to slice 0, so the sweep closes all
					// the way round. In this branch j + 1 never reaches point3ds.length, so that
					// modulo never wraps.
					ligacoes[i * (point3ds.length - 1) * 6 + j * 6] = i
							* point3ds.length + j;
					ligacoes[i * (point3ds.length - 1) * 6 + j * 6 + 1] = (i + 1)
							% segmentos
							* point3ds.length + j;
					ligacoes[i * (point3ds.length - 1) * 6 + j * 6 + 2] = i
							* point3ds.length + (j + 1) % point3ds.length;

					ligacoes[i * (point3ds.length - 1) * 6 + j * 6 + 3] = (i + 1)
							% segmentos
							* point3ds.length + j;
					ligacoes[i * (point3ds.length - 1) * 6 + j * 6 + 4] = (i + 1)
							% segmentos
							* point3ds.length + (j + 1) % point3ds.length;
					ligacoes[i * (point3ds.length - 1) * 6 + j * 6 + 5] = i
							* point3ds.length + (j + 1) % point3ds.length;

				}

			}

		}
		else {
			vertices = new Point3d[point3ds.length * segmentos];
			colors = new Color3f[vertices.length];

			for (int i = 0; i < segmentos; i++) {
				double angle = Math.PI * 2 * i / segmentos;
				for (int j = 0; j < point3ds.length; j++) {
					vertices[i * point3ds.length + j] = new Point3d(point3ds[j].x
							* Math.cos(angle) + point3ds[j].z * Math.sin(angle),
							point3ds[j].y,
							point3ds[j].z * Math.cos(angle) + point3ds[j].x
									* -Math.sin(angle));

					colors[i * point3ds.length + j] = new Color3f(1, 0, 0);
				}
			}

			// One quad per profile point in each slice, including the pair from the last point
			// back to the first. For example, 3 points and 4 slices give 72 indices.
			ligacoes = new int[vertices.length * 6];
			colorsIndices = new int[ligacoes.length];

			for (int i = 0; i < segmentos; i++) {
				for (int j = 0; j < point3ds.length; j++) {
					ligacoes[i * point3ds.length * 6 + j * 6] = i * point3ds.length + j;
					ligacoes[i * point3ds.length * 6 + j * 6 + 1] = (i + 1) % segmentos
							* point3ds.length + j;
					// (j + 1) % point3ds.length wraps the last profile point back to point 0,
					// which closes the profile.
					ligacoes[i * point3ds.length * 6 + j * 6 + 2] = i * point3ds.length
							+ (j + 1) % point3ds.length;

					ligacoes[i * point3ds.length * 6 + j * 6 + 3] = (i + 1) % segmentos
							* point3ds.length + j;
					ligacoes[i * point3ds.length * 6 + j * 6 + 4] = (i + 1) % segmentos
							* point3ds.length + (j + 1) % point3ds.length;
					ligacoes[i * point3ds.length * 6 + j * 6 + 5] = i * point3ds.length
							+ (j + 1) % point3ds.length;

				}

			}

		}

		setData(vertices, ligacoes, colors);
	}
}
