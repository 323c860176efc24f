/*
 * Entity describing a relocated position in a rectangular pattern: an offset direction and
 * distance plus the row and column index it applies to. Both constructors set only idXml and
 * anexoContagem, so the direction starts null and the numbers start at 0.0 and 0 until set.
 * RectanglePattern refers to instances by idXml and registers the result of toXML.
 */
package lansano.features.machining_schema.replicate_feature;

import lansano.features.AbstractFeatureSemHeranca;
import lansano.features.IllegalFeatureMarkupException;
import lansano.features.geometry_schema.Direction;

public class RectangularOffset extends AbstractFeatureSemHeranca {
	
	private Direction offsetDirection;
	private double offsetDistance;
	private int rowIndex;
	private int columnIndex;
	
	/**
	 * Uses "RectangularOffset" as idXml with anexoContagem true.
	 */
	public RectangularOffset() {
		this("RectangularOffset", true);
	}
	
	/**
	 * Passes only the identity values to AbstractFeatureSemHeranca; all four offset fields keep
	 * their Java defaults.
	 */
	public RectangularOffset(String idXml, boolean anexoContagem) {
		super(idXml, anexoContagem);
	}

	@Override
	public String toXML() throws IllegalFeatureMarkupException {

		return null;
	}

	public Direction getOffsetDirection() {
		return offsetDirection;
	}

	public void setOffsetDirection(Direction offsetDirection) {
		this.offsetDirection = offsetDirection;
	}

	public double getOffsetDistance() {
		return offsetDistance;
	}

	public void setOffsetDistance(double offsetDistance) {
		this.offsetDistance = offsetDistance;
	}

	public int getRowIndex() {
		return rowIndex;
	}

	public void setRowIndex(int rowIndex) {
		this.rowIndex = rowIndex;
	}

	public int getColumnIndex() {
		return columnIndex;
	}

	public void setColumnIndex(int columnIndex) {
		this.columnIndex = columnIndex;
	}
	
	
}
