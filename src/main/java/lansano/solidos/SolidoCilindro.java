/*
 * Represents a cylinder primitive whose constructor loads a unit mesh, scales it to the given
 * radii and height, and places an Axis3D marker. When flagged as workpiece it also builds a
 * RightCircularCylinder feature and registers, in the shared project, a Workpiece bounded by that
 * feature. isPointInside and ondeEsta test points analytically against a vertical axis at x =
 * raioX, z = raioZ.
 */
package lansano.solidos;

import java.io.File;

import javax.swing.JPanel;
import javax.vecmath.Color3f;
import javax.vecmath.Point3d;
import javax.vecmath.Vector3d;

import lansano.features.geometry_schema.Axis1Placement;
import lansano.features.geometry_schema.CartesianPoint;
import lansano.features.geometry_schema.Direction;
import lansano.features.geometry_schema.RightCircularCylinder;
import lansano.features.machining_schema.BoundingGeometrySelect;
import lansano.features.machining_schema.Project;
import lansano.features.machining_schema.Workpiece;
import lansano.gui.CilindroPanel;
import lansano.serializacao.MarcacaoISO1030328;
import lansano.shapes3D.Axis3D;

public class SolidoCilindro extends SolidoPrimitivo {

	private static final long serialVersionUID = 1L;

	private double raioX;

	private double raioZ;

	private double altura;

	private Color3f corSolido;

	public SolidoCilindro(String nome, double altura, double raioX, double raioZ, boolean workpiece, Color3f cor) {

		super(workpiece);

		setNome(nome);

		this.altura = altura;

		this.raioX = raioX;

		this.raioZ = raioZ;

		this.corSolido = cor;

		loadCoordinateFile(new File("cilindro.fig"), corSolido);

		escala(raioX, altura, raioZ);

		// maxPoint gets the diameters (2 × radius) in x and z and the height in y, so raioX 2 and
		// altura 5 multiply x by 4 and y by 5.
		maxPoint.x *= 2 * raioX;

		maxPoint.y *= altura;

		maxPoint.z *= 2 * raioZ;

		// The axis marker sits one full radius back in x and z and half the height up from the
		// location's translation column.
		Point3d origemFeature = new Point3d(getLocation().m03 - raioX, getLocation().m13 + (altura / 2.0),
				getLocation().m23 - raioZ);

		this.setAxis3D(new Axis3D(origemFeature));

		/* Inicia o solido workpiece, Cilindro*/

		if (workpiece) {

			Axis1Placement position = new Axis1Placement();

			Direction direction = new Direction();

			direction.setDirectionRatios(new Vector3d(0.0, 0.0, 1.0));

			CartesianPoint point = new CartesianPoint();

			point.setCoordinates(new Point3d(0.0, 0.0, 0.0));

			position.setZ(direction);

			position.setLocation(point);

			this.featureAssociada = new RightCircularCylinder(nome, nome.equals("RightCircularCylinder"), position,
					altura, raioX, 3, nome);

			Project project = MarcacaoISO1030328.getProject();

			featureWorkpiece = new Workpiece("Workingpiece", true, nome, null, 1e-5, null, null,
					(BoundingGeometrySelect) featureAssociada, null);

			project.addWorkpiece(featureWorkpiece);

		}//if

	}

	/** Verifica se o Ponto está Dentro do Sólido ---> Forma Analítica
	 * @param point3d
	 * @return true Caso o Ponto Esteja Dentro, false Caso Contrário
	 */
	@Override
	public boolean isPointInside(Point3d point3d) {

		// Only raioX serves as the radius. With raioX 2, raioZ 2 and altura 5, point (2, 3, 2)
		// lies 0 from the axis and is inside, while (5, 1, 2) lies 3 away and is outside.
		if (point3d.y >= 0 && point3d.y <= altura
				&& Math.hypot(raioX - point3d.x, raioZ - point3d.z) <= raioX) {

			return true;
		}

		return false;
	}

	@Override
	public JPanel getPanelAssociado() {

		if (panelAssociado == null) {

			panelAssociado = new CilindroPanel();
		}

		return panelAssociado;
	}

	public LOCALIZACAO_PONTO ondeEsta(Point3d point) {

		Point3d meio = new Point3d(raioX, 0, raioZ);

		double hipotenusa = Math.hypot(point.x - meio.x, point.z - meio.z);

		// A point is outside if it is farther than either radius, inside if it is nearer than
		// both, and otherwise on the edge; height is ignored. With raioX 3 and raioZ 2, distance
		// 2.5 gives FORA and distance 2 gives BORDA.
		if (hipotenusa > (raioX) || hipotenusa > (raioZ)) {

			return LOCALIZACAO_PONTO.FORA;

		} else if (hipotenusa < (raioX) && hipotenusa < (raioZ)) {

			return LOCALIZACAO_PONTO.DENTRO;
		}

		return LOCALIZACAO_PONTO.BORDA;

	}

	@Override
	protected Object clone() throws CloneNotSupportedException {

		// Builds a fresh instance, which reloads the mesh, and passes false so the copy is not
		// registered as another workpiece.
		SolidoCilindro cilindro = new SolidoCilindro(this.nome, this.altura, this.raioX, this.raioZ, false,
				this.corSolido);

		cilindro.transladar(0, 0);

		cilindro.zoom(0);

		return cilindro;
	}

	@Override
	public double getAltura() {

		return altura;
	}

	public double getRaioX() {

		return this.raioX;
	}

	public double getRaioZ() {

		return this.raioZ;
	}

	public Color3f Cor() {

		return corSolido;
	}

	@Override
	public String toString() {

		return this.getNome();
	}
}//class
