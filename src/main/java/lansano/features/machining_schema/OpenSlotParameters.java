/*
 * Mutable holder for a linear open slot: setters store values without checks, numeric fields left
 * unset read 0.0, and axisDirection stays null until set.
 */
package lansano.features.machining_schema;

import javax.vecmath.Vector3d;

/**
 * Input for Slot.aplicar with SLOT_LINEAR, filled by OpenSlotGUI.
 */
public class OpenSlotParameters extends FeatureParameters {
	
	private double comprimento;
	private double profundidade;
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

	public double getZ() {
		return z;
	}

	public void setZ(double z) {
		this.z = z;
	}

	/**
	 * Returns the stored Vector3d object itself, not a copy, so a caller that changes it changes
	 * the value held here.
	 */
	public Vector3d getAxisDirection() {
		return axisDirection;
	}

	public void setAxisDirection(Vector3d axisDirection) {
		this.axisDirection = axisDirection;
	}

}
