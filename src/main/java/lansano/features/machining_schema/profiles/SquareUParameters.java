package lansano.features.machining_schema.profiles;

/**
 * Values of a square U profile. The first four arguments fill the inherited crossBarWidth, radius,
 * firstOffset and secondOffset; the last is the width of the U.
 */
public class SquareUParameters extends OpenProfileParameters {

	private double width;

	public SquareUParameters(double crossBarWidth, double radius, double firstOffset,
			double secondOffset, double width) {
		setCrossBarWidth(crossBarWidth);
		setRadius(radius);
		setFirstOffset(firstOffset);
		setSecondOffset(secondOffset);
		this.width = width;
	}

}
