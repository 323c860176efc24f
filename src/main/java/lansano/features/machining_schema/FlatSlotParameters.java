package lansano.features.machining_schema;

import javax.vecmath.Vector3d;

/**
 * Input for Slot.aplicar with the flat slot, filled by FlatSlotGUI. raio1 and raio2 are the corner
 * radii of the two flat ends.
 */
public class FlatSlotParameters extends FeatureParameters {
	
	private double comprimento;
	private double distancia;
	private double profundidade;
	private double raio1;
	private double raio2;
	private double x;
	private double z;
	/**
	 * Direction of the course of travel.
	 */
	private Vector3d axisDirection;

	public double getComprimento() {
		return comprimento;
	}

	public void setComprimento(double comprimento) {
		this.comprimento = comprimento;
	}

	public double getDistancia() {
		return distancia;
	}

	public void setDistancia(double distancia) {
		this.distancia = distancia;
	}

	public double getProfundidade() {
		return profundidade;
	}

	public void setProfundidade(double profundidade) {
		this.profundidade = profundidade;
	}

	public double getRaio1() {
		return raio1;
	}

	public void setRaio1(double raio1) {
		this.raio1 = raio1;
	}

	public double getRaio2() {
		return raio2;
	}

	public void setRaio2(double raio2) {
		this.raio2 = raio2;
	}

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

	public Vector3d getAxisDirection() {
		return axisDirection;
	}

	public void setAxisDirection(Vector3d axisDirection) {
		this.axisDirection = axisDirection;
	}

}
