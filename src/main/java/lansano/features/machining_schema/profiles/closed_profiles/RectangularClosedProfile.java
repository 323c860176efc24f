/*
 * Rectangular closed profile given by two toleranced measures: width across top and bottom, and
 * length along the sides. toXML writes each as a refid inside its own property element, width
 * before length. Each measure's full XML is registered with MarcacaoISO1030328 under that same id,
 * and the result is wrapped by ClosedProfile and Profile.
 */
package lansano.features.machining_schema.profiles.closed_profiles;

import lansano.features.IllegalFeatureMarkupException;
import lansano.features.geometry_schema.Axis2Placement3D;
import lansano.features.machining_schema.TolerancedLengthMeasure;
import lansano.serializacao.MarcacaoISO1030328;

/**
 *      (1) The profile_width attribute is the dimension of the top and bottom of the profile.
 *      (2) The profile_length is the dimension of the side of the profile.
 */
public class RectangularClosedProfile extends ClosedProfile {
	
	/**
	 * Both measures are null after the no-argument and two-argument constructors. toXML calls
	 * getIdXml on each, so both must be set before serializing or a NullPointerException is
	 * thrown.
	 */
	private TolerancedLengthMeasure profileWidth;
	private TolerancedLengthMeasure profileLength;
	
	public RectangularClosedProfile() {
		this("RectangularClosedProfile", true);
	}
	
	public RectangularClosedProfile(String idXml, boolean anexoContagem) {
		// Passes null placement, width and length. toXML then writes no placement block but still
		// needs the two measures set.
		this(idXml, anexoContagem, null, null, null);
	}
	
	public RectangularClosedProfile(String idXml, boolean anexoContagem, Axis2Placement3D placement, 
			TolerancedLengthMeasure profileWidth, TolerancedLengthMeasure profileLength) {
		super(idXml, anexoContagem, placement);
		this.profileWidth = profileWidth;
		this.profileLength = profileLength;
	}
	
	@Override
	public String toXML(String marcacaoFilho) throws IllegalFeatureMarkupException {
		StringBuilder marcacao = new StringBuilder(50);
		marcacao.append("<Rectangular_closed_profile>\n");
		// Property order is fixed: width, then length. Each is an opening tag, a self-closing
		// reference and a closing tag.
		marcacao.append("<Rectangular_closed_profile.profile_width>\n");
		marcacao.append("<Toleranced_length_measure-ref refid=\"" + profileWidth.getIdXml() + "\" />\n");
		MarcacaoISO1030328.appendXML(profileWidth.toXML(), profileWidth.getIdXml());
		marcacao.append("</Rectangular_closed_profile.profile_width>\n");
		marcacao.append("<Rectangular_closed_profile.profile_length>\n");
		marcacao.append("<Toleranced_length_measure-ref refid=\"" + profileLength.getIdXml() + "\" />\n");
		MarcacaoISO1030328.appendXML(profileLength.toXML(), profileLength.getIdXml());
		marcacao.append("</Rectangular_closed_profile.profile_length>\n");
		marcacao.append("</Rectangular_closed_profile>\n");
		return super.toXML(marcacao.toString());
	}

	public TolerancedLengthMeasure getProfileWidth() {
		return profileWidth;
	}

	public void setProfileWidth(TolerancedLengthMeasure profileWidth) {
		this.profileWidth = profileWidth;
	}

	public TolerancedLengthMeasure getProfileLength() {
		return profileLength;
	}

	public void setProfileLength(TolerancedLengthMeasure profileLength) {
		this.profileLength = profileLength;
	}
}
