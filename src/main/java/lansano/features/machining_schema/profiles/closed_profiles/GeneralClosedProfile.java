/*
 * Closed profile whose outline is a bounded curve. toXML writes a General_closed_profile element
 * holding only a refid to that curve and sends the curve's own XML to MarcacaoISO1030328. It then
 * passes the element up for Closed_profile and Profile wrapping.
 */
package lansano.features.machining_schema.profiles.closed_profiles;

import lansano.features.IllegalFeatureMarkupException;
import lansano.features.geometry_schema.Axis2Placement3D;
import lansano.features.geometry_schema.curve_and_surfaces.BoundedCurve;
import lansano.serializacao.MarcacaoISO1030328;

public class GeneralClosedProfile extends ClosedProfile {
	
	/**
	 * Starts null from the shorter constructors. toXML dereferences it, so it must be set first or
	 * a NullPointerException follows.
	 */
	private BoundedCurve closedProfileShape; 
	
	public GeneralClosedProfile() {
		this("GeneralClosedProfile", true);
	}
	
	public GeneralClosedProfile(String idXml, boolean anexoContagem) {
		this(idXml, anexoContagem, null, null);
	}
	
	public GeneralClosedProfile(String idXml, boolean anexoContagem, Axis2Placement3D placement, 
			BoundedCurve closedProfileShape) {
		super(idXml, anexoContagem, placement);
		this.closedProfileShape = closedProfileShape;
	}
	
	@Override
	public String toXML(String marcacaoFilho) throws IllegalFeatureMarkupException {
		StringBuilder marcacao = new StringBuilder(50);
		marcacao.append("<General_closed_profile>\n");
		marcacao.append("<General_closed_profile.closed_profile_shape>\n");
		marcacao.append("<Bounded_curve-ref refid=\"" + closedProfileShape.getIdXml() + "\"/>\n");
		// Calls the curve's toXML with a null child argument and registers the result under the
		// same id written in the refid above, so the reference and its target match.
		MarcacaoISO1030328.appendXML(closedProfileShape.toXML(null), closedProfileShape.getIdXml());
		marcacao.append("</General_closed_profile.closed_profile_shape>\n");
		marcacao.append("</General_closed_profile>\n");
		return super.toXML(marcacao.toString());
	}

	public BoundedCurve getClosedProfileShape() {
		return closedProfileShape;
	}

	public void setClosedProfileShape(BoundedCurve closedProfileShape) {
		this.closedProfileShape = closedProfileShape;
	}	
}
