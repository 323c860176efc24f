/*
 * Builds a closed cylinder mesh centred on the origin, with its axis along y, as a light-grey
 * Java3D triangle mesh. Every constructor funnels into the five-argument one. That constructor
 * clamps the segment counts, stores the sizes and calls setGeometria. setGeometria fills the
 * shared vertices and colors arrays and the ligacoes and colorsIndices index arrays, then hands
 * them to setData. defineGeometria reads those same four arrays to build a GeometryInfo, generate
 * normals and install the indexed geometry, so it depends on setGeometria having filled them.
 */
package lansano.solidosComunsNaoUsados;

import com.sun.j3d.utils.geometry.GeometryInfo;
import com.sun.j3d.utils.geometry.NormalGenerator;

import java.awt.Color;

import javax.media.j3d.Appearance;
import javax.vecmath.Color3f;
import javax.vecmath.Point3d;

import lansano.solidos.SolidoPrimitivo;

public class Cilindro extends SolidoPrimitivo {

	private static final double RAIO_PADRAO = 1.0;

	private static final double ALTURA_PADRAO = 1.0;

	private static final int NUM_SEGMENTOS_CIRCULARES_PADRAO = 20;

	private static final int NUM_SEGMENTOS_ALTURA_PADRAO = 7;

	private double altura;

	private double raio;

	private int segmentosCirculares;

	private int segmentosAltura;

	/**
	 * Triangle list into vertices with three entries per triangle: the side cells come first, then
	 * the bottom cap, then the top cap.
	 */
	private int[] ligacoes;

	/**
	 * Same layout and values as ligacoes, used as indices into colors.
	 */
	private int[] colorsIndices;

	public Cilindro() {
		this(Cilindro.ALTURA_PADRAO, Cilindro.RAIO_PADRAO,
				Cilindro.NUM_SEGMENTOS_CIRCULARES_PADRAO,
				Cilindro.NUM_SEGMENTOS_ALTURA_PADRAO, new Appearance());
	}

	public Cilindro(double altura, double raio) {
		this(altura, raio, Cilindro.NUM_SEGMENTOS_CIRCULARES_PADRAO,
				Cilindro.NUM_SEGMENTOS_ALTURA_PADRAO, new Appearance());
	}

	/**
	 * Java overload resolution picks this constructor over the (double, double) one only when both
	 * arguments are int, so new Cilindro(2, 1) sets segment counts, not sizes.
	 */
	public Cilindro(int segmentosCirculares, int segmentosAltura) {
		this(Cilindro.ALTURA_PADRAO, Cilindro.RAIO_PADRAO, segmentosCirculares,
				segmentosAltura, new Appearance());
	}

	public Cilindro(double altura, double raio, int segmentosCirculares,
			int segmentosAltura) {
		this(altura, raio, segmentosCirculares, segmentosAltura, new Appearance());
	}

	public Cilindro(double altura, double raio, int segmentosCirculares,
			int segmentosAltura, Appearance appearance) {
		super(true);
		setCapability(0);
		setCapability(1);
		setCapability(13);
		setCapability(15);
		setCapability(14);

		this.setNome("jkdshksdfh");

		this.altura = altura;
		this.raio = raio;
		// Counts at or below these limits fall back to the defaults instead of failing. For
		// example, new Cilindro(2, 1) ends with 20 circular and 7 height segments, because 2 is
		// not above 2 and 1 is below 2.
		this.segmentosCirculares = segmentosCirculares > 2 ? segmentosCirculares
				: Cilindro.NUM_SEGMENTOS_CIRCULARES_PADRAO;
		this.segmentosAltura = segmentosAltura >= 2 ? segmentosAltura
				: Cilindro.NUM_SEGMENTOS_ALTURA_PADRAO;

		isWorkpiece();

		// Must run after the segment fields are assigned, because setGeometria sizes every array
		// from them.
		setGeometria(raio, altura);

		setAppearance(appearance);
	}

	@Override
	public double getAltura() {
		return altura;
	}

	public double getRaio() {
		return raio;
	}

	/**
	 * Builds from the raio and altura passed in, which the fields take too. The segment counts
	 * come from the fields.
	 */
	public void setGeometria(double raio, double altura) {
		this.raio = raio;
		this.altura = altura;
		// Holds one ring of segmentosCirculares points per level (segmentosAltura + 1 levels) plus
		// two cap centres. With the defaults this is 20 * 8 + 2 = 162 vertices, with the top
		// centre at 160 and the bottom centre at 161.
		vertices = new Point3d[(segmentosCirculares * (segmentosAltura + 1)) + 2];
		colors = new Color3f[vertices.length];
		vertices[segmentosCirculares * (segmentosAltura + 1)] = new Point3d(0.0,
				altura / 2.0, 0.0);
		vertices[segmentosCirculares * (segmentosAltura + 1) + 1] = new Point3d(0.0,
				-altura / 2.0, 0.0);

		colors[segmentosCirculares * (segmentosAltura + 1)] = new Color3f(
				Color.LIGHT_GRAY);
		colors[segmentosCirculares * (segmentosAltura + 1) + 1] = new Color3f(
				Color.LIGHT_GRAY);

		// Ring i sits at y = -altura/2 + altura*i/segmentosAltura, so ring 0 is the bottom edge
		// and ring segmentosAltura is the top. Vertex (i, j) is stored at i*segmentosCirculares +
		// j. With 4 segments the angles are 0, 90, 180 and 270 degrees.
		for (int i = 0; i <= segmentosAltura; i++) {
			double u = 2 * Math.PI / segmentosCirculares;
			for (int j = 0; j < segmentosCirculares; j++) {
				vertices[i * segmentosCirculares + j] = new Point3d(
						raio * Math.cos(u * j), -altura / 2.0 + altura * i / segmentosAltura,
						raio * Math.sin(u * j));
				colors[segmentosCirculares * i + j] = new Color3f(Color.LIGHT_GRAY);
			}
		}

		// Six indices per side cell, plus three per cap triangle on each of the two caps. The
		// defaults give 6*20*7 + 6*20 = 960.
		ligacoes = new int[6 * segmentosCirculares * segmentosAltura
				+ 6 * segmentosCirculares];
		colorsIndices = new int[ligacoes.length];

		for (int i = 0; i < segmentosAltura; i++) {
			for (int j = 0; j < segmentosCirculares; j++) {
				// Each cell between rings i and i+1 becomes two triangles. (j + 1) %
				// segmentosCirculares wraps the last column back to column 0, so the tube closes.
				ligacoes[6 * segmentosCirculares * i + 6 * j] = j
						+ i * segmentosCirculares;
				ligacoes[6 * segmentosCirculares * i + 6 * j + 1] = j
						+ (i + 1) * segmentosCirculares;
				ligacoes[6 * segmentosCirculares * i + 6 * j + 2] = (j + 1)
						% segmentosCirculares + (i + 1) * segmentosCirculares;

				ligacoes[6 * segmentosCirculares * i + 6 * j + 3] = (j + 1)
						% segmentosCirculares + (i + 1) * segmentosCirculares;
				ligacoes[6 * segmentosCirculares * i + 6 * j + 4] = (j + 1)
						% segmentosCirculares + i * segmentosCirculares;
				ligacoes[6 * segmentosCirculares * i + 6 * j + 5] = j
						+ i * segmentosCirculares;

				colorsIndices[6 * segmentosCirculares * i + 6 * j] = j
						+ i * segmentosCirculares;
				colorsIndices[6 * segmentosCirculares * i + 6 * j + 1] = j
						+ (i + 1) * segmentosCirculares;
				colorsIndices[6 * segmentosCirculares * i + 6 * j + 2] = (j + 1)
						% segmentosCirculares + (i + 1) * segmentosCirculares;
				colorsIndices[6 * segmentosCirculares * i + 6 * j + 3] = (j + 1)
						% segmentosCirculares + (i + 1) * segmentosCirculares;
				colorsIndices[6 * segmentosCirculares * i + 6 * j + 4] = (j + 1)
						% segmentosCirculares + i * segmentosCirculares;
				colorsIndices[6 * segmentosCirculares * i + 6 * j + 5] = j
						+ i * segmentosCirculares;
			}

		}

		// The caps fill the last 6*segmentosCirculares slots. First comes a fan from the bottom
		// centre around ring 0. Then comes a fan from the top centre around the top ring, with the
		// two rim vertices swapped so it has the opposite winding.
		for (int j = 0; j < segmentosCirculares; j++) {
			ligacoes[6 * segmentosCirculares * segmentosAltura + 3 * j] = segmentosCirculares
					* (segmentosAltura + 1) + 1;
			ligacoes[6 * segmentosCirculares * segmentosAltura + 3 * j + 1] = j;
			ligacoes[6 * segmentosCirculares * segmentosAltura + 3 * j + 2] = (j + 1)
					% segmentosCirculares;

			ligacoes[6 * segmentosCirculares * segmentosAltura + 3 * segmentosCirculares
					+ 3 * j] = segmentosCirculares * (segmentosAltura + 1);
			ligacoes[6 * segmentosCirculares * segmentosAltura + 3 * segmentosCirculares
					+ 3 * j + 1] = segmentosCirculares * segmentosAltura
							+ (j + 1) % segmentosCirculares;
			ligacoes[6 * segmentosCirculares * segmentosAltura + 3 * segmentosCirculares
					+ 3 * j + 2] = segmentosCirculares * segmentosAltura + j;

			colorsIndices[6 * segmentosCirculares * segmentosAltura + 3 * j] = segmentosCirculares
					* (segmentosAltura + 1) + 1;
			colorsIndices[6 * segmentosCirculares * segmentosAltura + 3 * j + 1] = j;
			colorsIndices[6 * segmentosCirculares * segmentosAltura + 3 * j + 2] = (j + 1)
					% segmentosCirculares;

			colorsIndices[6 * segmentosCirculares * segmentosAltura + 3 * segmentosCirculares
					+ 3 * j] = segmentosCirculares * (segmentosAltura + 1);
			colorsIndices[6 * segmentosCirculares * segmentosAltura + 3 * segmentosCirculares
					+ 3 * j + 1] = segmentosCirculares * segmentosAltura
							+ (j + 1) % segmentosCirculares;
			colorsIndices[6 * segmentosCirculares * segmentosAltura + 3 * segmentosCirculares
					+ 3 * j + 2] = segmentosCirculares * segmentosAltura + j;

		}

		setData(vertices, ligacoes, colors);
	}

	@Override
	protected void defineGeometria() {

		// Needs the arrays built by setGeometria. NormalGenerator derives the normals from the
		// triangles, and the indexed result keeps the shared vertex indices of ligacoes.
		GeometryInfo geometryInfo = new GeometryInfo(GeometryInfo.TRIANGLE_ARRAY);

		geometryInfo.setCoordinates(vertices);
		geometryInfo.setCoordinateIndices(ligacoes);
		geometryInfo.setColors(colors);
		geometryInfo.setColorIndices(colorsIndices);

		NormalGenerator ng = new NormalGenerator();
		ng.generateNormals(geometryInfo);

		setGeometry(geometryInfo.getIndexedGeometryArray());
	}

}
