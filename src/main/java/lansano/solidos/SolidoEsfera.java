/*
 * Represents a sphere primitive scaled per axis. The constructor loads esfera.fig, scales it by
 * three radii, sizes maxPoint by the diameters and places an Axis3D marker. When flagged as
 * workpiece it adds a Sphere feature centred on the location's translation and registers a
 * Workpiece. isPointInside tests points analytically against a centre at (raioX, raioY, raioZ).
 */
package lansano.solidos;

import java.io.File;

import javax.swing.JPanel;
import javax.vecmath.Color3f;
import javax.vecmath.Point3d;

import lansano.features.geometry_schema.CartesianPoint;
import lansano.features.geometry_schema.Sphere;
import lansano.features.machining_schema.Project;
import lansano.features.machining_schema.Workpiece;
import lansano.gui.EsferaPanel;
import lansano.serializacao.MarcacaoISO1030328;
import lansano.shapes3D.Axis3D;

public class SolidoEsfera extends SolidoPrimitivo {

	private static final long serialVersionUID = 1L;

	private double raioX, raioY, raioZ;

	/**
	 * This field hides the inherited name; the constructor sets only this one, and getNome and
	 * toString read it.
	 */
	private String nome;

	private Color3f corSolido;


	public SolidoEsfera(String nome, double raioX, double raioY, double raioZ, boolean workpiece, Color3f cor) {

		super(workpiece);

		this.raioX = raioX;

		this.raioY = raioY;

		this.raioZ = raioZ;

		this.nome = nome;

		this.corSolido = cor;

		loadCoordinateFile(new File("esfera.fig"), corSolido);

		escala(raioX, raioY, raioZ); //alterando escala do 3Dshape

		maxPoint.x *= (2 * raioX);

		maxPoint.y *= (2 * raioY);

		maxPoint.z *= (2 * raioZ);

		// The offsets are half a radius back in x and z, and half of raioY upward.
		Point3d origemFeature = new Point3d(getLocation().m03 - raioX / 2.0, getLocation().m13
				+ (raioY / 2.0), getLocation().m23 - raioZ / 2.0);

		this.setAxis3D(new Axis3D(origemFeature));

		/* Inicia o solido workpiece, Esfera*/
		if (workpiece) {

			CartesianPoint cartesianPoint = new CartesianPoint();
			
			cartesianPoint.setCoordinates(new Point3d(getLocation().m03, getLocation().m13, getLocation().m23));
			
			// Only raioX is passed as the sphere radius, so raioY and raioZ shape the mesh but not
			// the feature.
			this.featureAssociada = new Sphere(nome, true, raioX, cartesianPoint, 3, nome);
			
			Project project = MarcacaoISO1030328.getProject();
			
			this.featureWorkpiece = new Workpiece("Workingpiece", true, nome, null, 1e-5, null, null, null, null);
			
			project.addWorkpiece(featureWorkpiece);
			
		}//if

	}//construtor

	@Override
	public JPanel getPanelAssociado() {

		if (panelAssociado == null) {

			panelAssociado = new EsferaPanel();

		}

		return panelAssociado;

	}//get PanelAssociado

	/** Verifica se o Ponto está Dentro do Sólido ---> Forma Analítica
	 * @param point3d
	 * @return true Caso o Ponto Esteja Dentro, false Caso Contrário
	 */
	@Override
	public boolean isPointInside(Point3d point3d) {

		// Distance from the centre is compared with raioX alone. With all radii 3, point (3, 3, 5)
		// is 2 away and inside, while the origin is about 5.2 away and outside.
		if (Math.sqrt((raioX - point3d.x) * (raioX - point3d.x) + 
				      (raioY - point3d.y) * (raioY - point3d.y) + 
				      (raioZ - point3d.z) * (raioZ - point3d.z)) <= raioX) {
		    return true;
		}

		return false;
	}
	
	@Override
	protected Object clone() throws CloneNotSupportedException {

		return super.clone();

	}

	public double getRaioX() {

		return this.raioX;

	}

	public double getRaioY() {

		return this.raioY;

	}

	public double getRaioZ() {

		return this.raioZ;

	}

	@Override
	public String getNome() {

		return this.nome;

	}

	public Color3f Cor() {

		return corSolido;

	}

	@Override
	public String toString() {

		return this.nome;
	}

}//class
