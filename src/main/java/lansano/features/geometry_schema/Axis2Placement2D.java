/*
 * Serializes a two-dimensional axis placement to XML: toXML writes an Axis2_placement_2d element
 * with an optional reference to a Direction, registers that Direction's own markup through
 * MarcacaoISO1030328.appendXML, and passes the result to Placement.toXML, which puts the location
 * markup before it. getXML wraps that output in an Axis2_placement element.
 */
package lansano.features.geometry_schema;

import javax.vecmath.Vector2d;

import lansano.features.IllegalFeatureMarkupException;
import lansano.serializacao.MarcacaoISO1030328;

public class Axis2Placement2D extends Placement implements Axis2Placement {

	private Direction refDirection;
	private Vector2d p;
	
	public Axis2Placement2D() {
		this("Axis2Placement2D", true);
	}
	
	public Axis2Placement2D(String idXml, boolean anexoContagem) {
		// Dimension is 2; location, name, reference direction and p stay null until set.
		this(idXml, anexoContagem, null, 2, null, null, null);
	}
	
	public Axis2Placement2D(String idXml, boolean anexoContagem, CartesianPoint location, int dim,
			String name, Direction refDirection, Vector2d p) {
		super(idXml, anexoContagem, location, dim, name);
		this.refDirection = refDirection;
		this.p = p;
	}

	@Override
	public String toXML(String marcacao) throws IllegalFeatureMarkupException {
		StringBuilder markupFilhos = new StringBuilder();
		markupFilhos.append("<Axis2_placement_2d>\n");
		// Without a reference direction the element has no children and no Direction markup is
		// registered.
		if (this.refDirection != null) {
			markupFilhos.append("<Axis2_placement_2d.ref_direction>\n");
			markupFilhos.append(
					"<Direction-ref refid=\"" + this.refDirection.getIdXml() + "\" />");
			// Direction.toXML throws IllegalFeatureMarkupException for a zero vector, which aborts
			// this whole serialization.
			MarcacaoISO1030328.appendXML(
					this.refDirection.toXML(null), this.refDirection.getIdXml());
			markupFilhos.append("</Axis2_placement_2d.ref_direction>\n");
		}
		markupFilhos.append("</Axis2_placement_2d>\n");
		return super.toXML(markupFilhos.toString());
	}
	
	@Override
	public String getXML(String marcacao) throws IllegalFeatureMarkupException {
		StringBuilder markup = new StringBuilder();
		markup.append("<Axis2_placement>\n");
		// The argument is ignored; the wrapper always serializes this placement itself.
		markup.append(toXML(null));
		markup.append("</Axis2_placement>\n");
		return markup.toString();
	}

	public Direction getRefDirection() {
		return refDirection;
	}

	public void setRefDirection(Direction refDirection) {
		this.refDirection = refDirection;
	}

	public Vector2d getP() {
		return p;
	}

	public void setP(Vector2d p) {
		this.p = p;
	}

}
