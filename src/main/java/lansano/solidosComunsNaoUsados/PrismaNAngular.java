/*
 * Builds a regular right prism centred on the origin, with its axis along y, whose n-sided
 * cross-section is inscribed in a circle of radius raio, as red triangles. The constructor stores
 * the sizes and calls setGeometria once. setGeometria fills vertices, colors and topologia and
 * passes them to setData. defineGeometria converts those arrays into a non-indexed Java3D geometry
 * with generated normals. The setters change only the fields; the arrays are not recomputed.
 */
package lansano.solidosComunsNaoUsados;

import com.sun.j3d.utils.geometry.GeometryInfo;
import com.sun.j3d.utils.geometry.NormalGenerator;

import javax.vecmath.Color3f;
import javax.vecmath.Point3d;

import lansano.solidos.SolidoPrimitivo;

public class PrismaNAngular extends SolidoPrimitivo {

	private static final int DEFAULT_NUM_LADOS = 3;
	private static final double DEFAULT_RAIO = 3.0;
	private static final double DEFAULT_ALTURA = 1.0;

	private int numLados;
	private double raio;
	private double altura;

	private int[] topologia;
	private int[] indicesCores;

	public PrismaNAngular(boolean workpiece) {
		this(workpiece, DEFAULT_NUM_LADOS, DEFAULT_RAIO, DEFAULT_ALTURA);
	}

	public PrismaNAngular(boolean workpiece, int numLados, double raio,
			double altura) {
		super(workpiece);


		this.numLados = numLados;
		this.raio = raio;
		this.altura = altura;

		setCapability(0);
		setCapability(1);
		setCapability(13);
		setCapability(15);
		setCapability(14);

		setGeometria();

	}

	private void setGeometria() {
		// Top and bottom corners are interleaved: 2i lies on y = +altura/2 and 2i+1 on y =
		// -altura/2. They are followed by the top centre at 2*numLados and the bottom centre at
		// 2*numLados + 1, so the defaults give 8 vertices.
		vertices = new Point3d[numLados * 2 + 2];
		colors = new Color3f[vertices.length];

		vertices[numLados * 2] = new Point3d(0, altura / 2, 0);
		vertices[numLados * 2 + 1] = new Point3d(0, -altura / 2, 0);

		colors[0] = new Color3f(1, 0, 0);
		colors[1] = new Color3f(1, 0, 0);

		for (int i = 0; i < numLados; i++) {
			// Corners are at equal angles, for example 0, 120 and 240 degrees for 3 sides.
			double angle = i * Math.PI * 2 / numLados;
			vertices[i * 2] = new Point3d(raio * Math.cos(angle), altura / 2, raio
					* Math.sin(angle));
			vertices[i * 2 + 1] = new Point3d(raio * Math.cos(angle), -altura / 2,
					raio * Math.sin(angle));

			// Together with colors[0] and colors[1], this fills slots 2 through 2*numLados + 1, so
			// every vertex gets a colour.
			colors[(i + 1) * 2] = new Color3f(1, 0, 0);
			colors[(i + 1) * 2 + 1] = new Color3f(1, 0, 0);

		}

		// The first 6*numLados entries are the side quads and the rest are the cap triangles; the
		// defaults give 36 indices.
		topologia = new int[2 * numLados * 6];
		indicesCores = new int[topologia.length];
	
		for (int i = 0; i < numLados; i++) {
			// Each side quad joins corner i to the next corner, with the modulo wrapping the last
			// corner back to corner 0.
			topologia[i * 6 + 0] = i * 2;
			topologia[i * 6 + 1] = ((i + 1) % (numLados)) * 2;
			topologia[i * 6 + 2] = i * 2 + 1;
			topologia[i * 6 + 3] = ((i + 1) % (numLados)) * 2;
			topologia[i * 6 + 4] = ((i + 1) % (numLados)) * 2 + 1;
			topologia[i * 6 + 5] = i * 2 + 1;


			// Cap fans are written per side. The top triangle is the top centre, the next top
			// corner, then this corner. The bottom triangle lists the next bottom corner, the
			// bottom centre, then this bottom corner.
			topologia[numLados * 6 + i * 6 + 0] = 2 * numLados;
			topologia[numLados * 6 + i * 6 + 2] = i * 2;
			topologia[numLados * 6 + i * 6 + 1] = ((i + 1) % (numLados)) * 2;

			topologia[numLados * 6 + i * 6 + 4] = 2 * numLados + 1;
			topologia[numLados * 6 + i * 6 + 3] = ((i + 1) % (numLados)) * 2 + 1;
			topologia[numLados * 6 + i * 6 + 5] = i * 2 + 1;

		}

		setData(vertices, topologia, colors);
	}

	@Override
	protected void defineGeometria() {
		GeometryInfo geometryInfo = new GeometryInfo(GeometryInfo.TRIANGLE_ARRAY);

		geometryInfo.setColorIndices(indicesCores);
		geometryInfo.setCoordinateIndices(topologia);
		geometryInfo.setCoordinates(vertices);

		geometryInfo.setColors(colors);

		NormalGenerator ng = new NormalGenerator();
		ng.generateNormals(geometryInfo);

		// Unlike the other solids here, this uses the non-indexed form of the geometry.
		setGeometry(geometryInfo.getGeometryArray());

	}

	public int getNumLados() {
		return numLados;
	}

	public void setNumLados(int numLados) {
		this.numLados = numLados;
	}

	public double getRaio() {
		return raio;
	}

	public void setRaio(double raio) {
		this.raio = raio;
	}

	@Override
	public double getAltura() {
		return altura;

	}

	public void setAltura(double altura) {
		this.altura = altura;
	}

}
