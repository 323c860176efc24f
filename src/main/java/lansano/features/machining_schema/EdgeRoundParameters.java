/*
 * Mutable holder of the inputs for EdgeRound.aplicar: position x and z, radius raio and depth
 * profundidade. It also holds a direction that aplicar writes back once it has chosen a side.
 */
package lansano.features.machining_schema;

import javax.vecmath.Vector3d;

public class EdgeRoundParameters extends FeatureParameters {
	
	/**
	 * aplicar compares x and z by exact equality with 0 and with the workpiece's max.x to choose
	 * the side.
	 */
	private double x;
	private double profundidade;
	private double z;
	
	private double raio;
	/**
	 * Null until EdgeRound.aplicar sets it.
	 */
	private Vector3d direction;
	
	private double firstOffset;
	private double secondOffset;

	public Vector3d getDirection() {
		return direction;
	}

	public void setDirection(Vector3d direction) {
		this.direction = direction;
	}

	public double getFirstOffset() {
		return firstOffset;
	}

	public void setFirstOffset(double firstOffset) {
		this.firstOffset = firstOffset;
	}

	public double getProfundidade() {
		return profundidade;
	}

	public void setProfundidade(double profundidade) {
		this.profundidade = profundidade;
	}

	public double getRaio() {
		return raio;
	}

	public void setRaio(double raio) {
		this.raio = raio;
	}

	public double getSecondOffset() {
		return secondOffset;
	}

	public void setSecondOffset(double secondOffset) {
		this.secondOffset = secondOffset;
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

}
