/*
 * Represents a cone primitive built like the cylinder: it loads cone.fig, scales it by the radii
 * and height, sizes maxPoint and places an Axis3D marker. When flagged as workpiece it builds a
 * RightCircularCone feature and registers a Workpiece in the shared project.
 */
package lansano.solidos;

import java.io.File;

import javax.swing.JPanel;
import javax.vecmath.Color3f;
import javax.vecmath.Point3d;

import lansano.features.geometry_schema.RightCircularCone;
import lansano.features.machining_schema.Project;
import lansano.features.machining_schema.Workpiece;
import lansano.gui.ConePanel;
import lansano.serializacao.MarcacaoISO1030328;
import lansano.shapes3D.Axis3D;
import lansano.utils.MathUtils;

public class SolidoCone extends SolidoPrimitivo implements Cloneable {

	private static final long serialVersionUID = 1L;

	private double raioX, raioZ, altura;

	private Color3f corSolido;

	public SolidoCone(String nome, double altura, double raioX, double raioZ, Color3f cor, boolean workpiece) {

		super(workpiece);

		setNome(nome);

		this.altura = altura;

		this.raioX = raioX;

		this.raioZ = raioZ;

		this.corSolido = cor;

		loadCoordinateFile(new File("cone.fig"), corSolido);

		escala(raioX, altura, raioZ);

		maxPoint.x *= (2 * raioX);

		maxPoint.y *= altura;

		maxPoint.z *= (2 * raioZ);

		// Unlike the cylinder, the marker is offset by half of each radius in x and z.
		Point3d origemFeature = new Point3d(getLocation().m03 - raioX / 2.0, getLocation().m13 + (altura / 2.0),
				getLocation().m23 - raioZ / 2.0);

		this.setAxis3D(new Axis3D(origemFeature));

		/* Inicia o solido workpiece, Cone*/

		if (workpiece) {

			// The angle passed is atan2(altura, raioX) in degrees, so altura 4 and raioX 4 give
			// 45.
			this.featureAssociada = new RightCircularCone(nome, nome.equals("RightCircularCone"), null, altura, raioX,
					MathUtils.radToGraus(Math.atan2(altura, raioX)), 3, nome);

			Project project = MarcacaoISO1030328.getProject();

			featureWorkpiece = new Workpiece("Workingpiece", true, nome, null, 1e-5, null, null, null, null);

			project.addWorkpiece(featureWorkpiece);

		}//if

	}

	@Override
	public JPanel getPanelAssociado() {

		// The panel is created on first request and the same one is returned afterwards.
		if (panelAssociado == null) {

			panelAssociado = new ConePanel();

		}

		return panelAssociado;
	}

	/**
	 * Relies on the Cloneable that this class declares, unlike the cylinder, which builds a new
	 * instance.
	 */
	@Override
	protected Object clone() throws CloneNotSupportedException {

		return super.clone();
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
