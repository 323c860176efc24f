/*
 * Only stores values; StepGUI computes them and nothing here checks them.
 */
package lansano.features.machining_schema;

import javax.vecmath.Vector3d;

/**
 * Input for Step.aplicar, filled by StepGUI.
 */
public class StepParameters extends FeatureParameters {
	
	private double profundidade;
	/**
	 * StepGUI stores the chosen point minus half the solid's extent here and in z, so both are
	 * offsets from the solid's centre.
	 */
	private double x;
	private double y;
	private double z;
	/**
	 * aplicar turns the block by its angle to +X.
	 */
	private Vector3d direction;

	public double getProfundidade() {
		return profundidade;
	}

	public void setProfundidade(double profundidade) {
		this.profundidade = profundidade;
	}

	public double getX() {
		return x;
	}

	public void setX(double x) {
		this.x = x;
	}

	public double getY() {
		return y;
	}

	/**
	 * StepGUI sets it to altura / 2 - profundidade / 2, reading the profundidade already stored
	 * here, so profundidade must be set first; altura 10 and profundidade 2 give 4.
	 */
	public void setY(double y) {
		this.y = y;
	}

	public double getZ() {
		return z;
	}

	public void setZ(double z) {
		this.z = z;
	}

	public Vector3d getDirection() {
		return direction;
	}

	public void setDirection(Vector3d direction) {
		this.direction = direction;
	}

}
