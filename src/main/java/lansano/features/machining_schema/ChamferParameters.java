package lansano.features.machining_schema;

import javax.vecmath.Vector3d;

/**
 * Input for Chamfer.aplicar, filled by ChamferGUI. x and z pick the edge; distance runs along it
 * and profundidade is tan(angulo) times distance.
 */
public class ChamferParameters extends FeatureParameters {
	
	private double x;
	private double z;
	private double distance;
	private double profundidade;
	/**
	 * In radians. Only ChamferGUI sets it; aplicar works from profundidade.
	 */
	private double angulo;
	/**
	 * Inward direction of the chosen side.
	 */
	private Vector3d direction;

	public double getX() {
		return x;
	}

	public void setX(double x) {
		this.x = x;
	}

	public double getZ() {
		return z;
	}

	public void setZ(double z) {
		this.z = z;
	}

	public double getDistance() {
		return distance;
	}

	public void setDistance(double distance) {
		this.distance = distance;
	}

	public double getProfundidade() {
		return profundidade;
	}

	public void setProfundidade(double profundidade) {
		this.profundidade = profundidade;
	}

	public void setAngulo(double angulo) {
		this.angulo = angulo;
	}

	public Vector3d getDirection() {
		return direction;
	}

	public void setDirection(Vector3d direction) {
		this.direction = direction;
	}

}
