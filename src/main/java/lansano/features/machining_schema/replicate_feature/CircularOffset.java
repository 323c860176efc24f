/*
 * Value entity with an angular offset and an integer index, written by toXML as a standalone
 * Circular_offset element that carries its own idXml. CircularPattern emits only a reference to
 * that id and registers this element's XML separately.
 */
package lansano.features.machining_schema.replicate_feature;

import lansano.features.AbstractFeatureSemHeranca;
import lansano.features.IllegalFeatureMarkupException;

public class CircularOffset extends AbstractFeatureSemHeranca{
	
	private double angularOffset;
	private int index;
	
	public CircularOffset() {
		this("CircularOffset", true);
	}
	
	public CircularOffset(String idXml, boolean anexoContagem) {
		// Defaults the angular offset to 0.0 and the index to 0.
		this(idXml, anexoContagem, 0.0, 0);
	}
	
	public CircularOffset(String idXml, boolean anexoContagem, double angularOffset, int index) {
		super(idXml, anexoContagem);
		this.angularOffset = angularOffset;
		this.index = index;
	}

	/**
	 * Example: with idXml "c1", angularOffset 15 and index 2, the output opens with
	 * <Circular_offset id="c1">, holds <real>15.0</real> and <integer>2</integer>, and closes the
	 * element. Java's double-to-string conversion is why 15 prints as 15.0.
	 */
	@Override
	public String toXML() throws IllegalFeatureMarkupException {
		StringBuilder xml = new StringBuilder(50);
		
		xml.append("<Circular_offset id=\"" + this.idXml + "\">\n");
		
		xml.append("<Circular_offset.angular_offset>\n");
			xml.append("<Plane_angle_measure><real>" + this.angularOffset + "</real></Plane_angle_measure>\n");
		xml.append("</Circular_offset.angular_offset>\n");
		
		xml.append("<Circular_offset.index>\n");
			xml.append("<integer>" + this.index + "</integer>\n");
		xml.append("</Circular_offset.index>\n");
		
		xml.append("</Circular_offset>\n");
		
		return xml.toString();
	}

	public double getAngularOffset() {
		return angularOffset;
	}

	public void setAngularOffset(double angularOffset) {
		this.angularOffset = angularOffset;
	}

	public int getIndex() {
		return index;
	}

	public void setIndex(int index) {
		this.index = index;
	}
	
	
}
