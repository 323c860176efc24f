/*
 * Extrudes a closed outline of points along a direction for a given distance, building only the
 * side walls as a red triangle mesh. The constructor rejects a zero direction or a zero distance,
 * stores the inputs and runs createGeometry. createGeometry fills vertices, colors, topologia and
 * indicesCores and passes them to setData. defineGeometria turns those arrays into indexed Java3D
 * geometry with generated normals.
 */
package lansano.solidosComunsNaoUsados;

import com.sun.j3d.utils.geometry.GeometryInfo;
import com.sun.j3d.utils.geometry.NormalGenerator;

import java.util.Arrays;

import javax.vecmath.Color3f;
import javax.vecmath.Point3d;
import javax.vecmath.Vector3d;

import lansano.solidos.SolidoPrimitivo;
import lansano.utils.MathUtils;

public class ExtrusionSolid extends SolidoPrimitivo {
	private Vector3d direction;
	private Point3d[] point3ds;
	private double tamanho;
	private static final Vector3d DEFAULT_VECTOR = new Vector3d(1, 0, 0);
	private static final double DEFAULT_TAMANHO = 1.0;

	int[] topologia;
	int[] indicesCores;

	public ExtrusionSolid(boolean workpiece, Point3d[] point3ds) {
		this(workpiece, DEFAULT_VECTOR, point3ds, DEFAULT_TAMANHO);
	}

	public ExtrusionSolid(boolean workpiece, Vector3d direction,
			Point3d[] point3ds, double tamanho) {
		super(workpiece);
		// This check comes before createGeometry divides by this length to normalize the vector.
		if (MathUtils.igual(direction.length(), 0.0)) {
			throw new IllegalArgumentException(
					"N\u00e3o se pode passar um vetor nulo como dire\u00e7\u00e3o");
		}

		if (MathUtils.igual(tamanho, 0.0)) {
			throw new IllegalArgumentException("O tamanho n\u00e3o pode ser nulo");
		}

		this.point3ds = point3ds;
		this.direction = direction;
		this.tamanho = tamanho;


		createGeometry();
	}

	@Override
	protected void defineGeometria() {
		GeometryInfo geometryInfo = new GeometryInfo(GeometryInfo.TRIANGLE_ARRAY);

		geometryInfo.setCoordinates(vertices);
		geometryInfo.setCoordinateIndices(topologia);
		geometryInfo.setColors(colors);
		geometryInfo.setColorIndices(indicesCores);

		NormalGenerator ng = new NormalGenerator();
		ng.generateNormals(geometryInfo);

		setGeometry(geometryInfo.getIndexedGeometryArray());
	}

	private void createGeometry() {
		vertices = new Point3d[point3ds.length * 2];
		colors = new Color3f[vertices.length];

		// Scales the passed Vector3d object itself to length tamanho. For example, (0, 2, 0) with
		// tamanho 3 becomes (0, 3, 0), and a negative tamanho points it backwards.
		direction.scale(1.0 / direction.length());
		direction.scale(tamanho);

		for (int i = 0; i < point3ds.length; i++) {
			// The first half reuses the caller's Point3d objects. The second half holds new points
			// shifted by direction, so point i pairs with point i + point3ds.length.
			vertices[i] = point3ds[i];
			vertices[i + point3ds.length] = new Point3d(point3ds[i].x + direction.x,
					point3ds[i].y + direction.y, point3ds[i].z + direction.z);
			System.out.println(vertices[i] + "\n" + vertices[i + point3ds.length]);
		}

		// Every slot refers to the same single Color3f object.
		Arrays.fill(colors, new Color3f(1, 0, 0));

		topologia = new int[point3ds.length * 12];
		indicesCores = new int[topologia.length];

		System.out.println("\nTop\n");
		// Writes twelve indices per edge from i to i+1: two triangles for the side quad, then the
		// same two with reversed winding so the wall is drawn facing both ways. With 3 points,
		// edge 2 uses triangles 2, 5, 0 and 0, 5, 3, and the modulo closes the outline.
		for (int i = 0; i < point3ds.length; i++) {
			topologia[i * 12] = i;
			topologia[i * 12 + 1] = i + point3ds.length;
			topologia[i * 12 + 2] = (i + 1) % point3ds.length;
			topologia[i * 12 + 3] = (i + 1) % point3ds.length;
			topologia[i * 12 + 4] = i + point3ds.length;
			topologia[i * 12 + 5] = (i + 1) % point3ds.length + point3ds.length;
			topologia[i * 12 + 6] = i;
			topologia[i * 12 + 7] = (i + 1) % point3ds.length;
			topologia[i * 12 + 8] = i + point3ds.length;
			topologia[i * 12 + 9] = (i + 1) % point3ds.length;
			topologia[i * 12 + 10] = (i + 1) % point3ds.length + point3ds.length;
			topologia[i * 12 + 11] = i + point3ds.length;

			for (int j = 0; j < 12; j++) {
				if (j % 3 == 0) {
					System.out.println(topologia[i * 12 + j]);
				} else {
					System.out.print(topologia[i * 12 + j] + " ");
				}
			}


		}

		setData(vertices, topologia, colors);
	}

}
