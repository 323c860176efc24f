/*
 * Mutable holder for outer diameter inputs; setters store values without checks and numeric fields
 * default to 0.0.
 */
package lansano.features.turning_schema;

import lansano.features.machining_schema.AngleTaper;
import lansano.features.machining_schema.FeatureParameters;

/**
 * Input for OuterDiameter.aplicar, filled by OuterDiameterSimplesGUI and OuterDiameterComTaperGUI.
 */
public class OuterDiameterParameters extends FeatureParameters {
	
	/**
	 * diameter and length are independent of each other and of x, y and z; no check ties them
	 * together.
	 */
	private double diameter;
	private double length;
	private double x;
	private double y;
	private double z;
	/**
	 * Stays null unless the taper dialog sets it.
	 */
	private AngleTaper angleTaper;

	public double getDiameter() {
		return diameter;
	}

	public void setDiameter(double diameter) {
		this.diameter = diameter;
	}

	public double getLength() {
		return length;
	}

	public void setLength(double length) {
		this.length = length;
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

	public void setY(double y) {
		this.y = y;
	}

	public double getZ() {
		return z;
	}

	public void setZ(double z) {
		this.z = z;
	}

	/**
	 * Returns the stored AngleTaper object itself, so any code reading it must check for null
	 * first.
	 */
	public AngleTaper getAngleTaper() {
		return angleTaper;
	}

	public void setAngleTaper(AngleTaper angleTaper) {
		this.angleTaper = angleTaper;
	}

}
