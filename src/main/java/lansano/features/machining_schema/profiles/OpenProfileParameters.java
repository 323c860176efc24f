/*
 * Abstract holder for four double dimensions (cross-bar width, radius and two offsets) built on
 * Parameters. Each field starts at 0.0 and is read or replaced only through its getter and setter,
 * with no range checks.
 */
package lansano.features.machining_schema.profiles;

import lansano.features.machining_schema.Parameters;

public abstract class OpenProfileParameters extends Parameters {
	
	private double crossBarWidth;
	private double radius;
	private double firstOffset;
	private double secondOffset;
	
	public double getCrossBarWidth() {
		return crossBarWidth;
	}
	
	public void setCrossBarWidth(double crossBarWidth) {
		this.crossBarWidth = crossBarWidth;
	}
	
	public double getRadius() {
		return radius;
	}
	
	public void setRadius(double radius) {
		this.radius = radius;
	}
	
	public double getFirstOffset() {
		return firstOffset;
	}
	
	public void setFirstOffset(double firstOffset) {
		this.firstOffset = firstOffset;
	}
	
	public double getSecondOffset() {
		return secondOffset;
	}
	
	public void setSecondOffset(double secondOffset) {
		this.secondOffset = secondOffset;
	}
}
