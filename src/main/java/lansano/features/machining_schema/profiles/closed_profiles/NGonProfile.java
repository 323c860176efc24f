/*
 * Regular-polygon closed profile described by a toleranced diameter, a side count and a boolean
 * flag. toXML emits the diameter as a refid, the side count as an integer element and the flag as
 * a boolean element wrapping an empty true or false tag. It then delegates the outer wrapping to
 * ClosedProfile and Profile.
 */
package lansano.features.machining_schema.profiles.closed_profiles;

import lansano.features.IllegalFeatureMarkupException;
import lansano.features.geometry_schema.Axis2Placement3D;
import lansano.features.machining_schema.TolerancedLengthMeasure;
import lansano.serializacao.MarcacaoISO1030328;

/**
 * CHECKPOINT (1): wr1: the value of number_of_sides shall be at least 3;
 */
public class NGonProfile extends ClosedProfile {
	
	private TolerancedLengthMeasure diameter;
	/** CHECKPOINT (1) */
	private int numberOfSides;
	private boolean circumscribedOrAcrossFlats;
	
	public NGonProfile() {
		this("NGonProfile", true);
	}
	
	public NGonProfile(String idXml, boolean anexoContagem) {
		// Defaults are no placement, no diameter, zero sides and the flag set to true.
		this(idXml, anexoContagem, null, null, 0, true);
	}
	
	public NGonProfile(String idXml, boolean anexoContagem, Axis2Placement3D placement, 
			TolerancedLengthMeasure diameter, int numberOfSides, boolean circumscribedOrAcrossFlats) {
		super(idXml, anexoContagem, placement);
		this.diameter = diameter;
		this.numberOfSides = numberOfSides;
		this.circumscribedOrAcrossFlats = circumscribedOrAcrossFlats;
	}
	
	@Override
	public String toXML(String marcacaoFilho) throws IllegalFeatureMarkupException {
		StringBuilder marcacao = new StringBuilder(150);
		marcacao.append("<Ngon_profile>\n");
		marcacao.append("<Ngon_profile.diameter>\n");
		marcacao.append("<Toleranced_length_measure-ref refid=\"" + diameter.getIdXml() + "\" />\n");
		// The diameter must be non-null here. Its full XML is registered separately, keyed by the
		// same id as the refid.
		MarcacaoISO1030328.appendXML(diameter.toXML(), diameter.getIdXml());
		marcacao.append("</Ngon_profile.diameter>\n");
		marcacao.append("<Ngon_profile.number_of_sides>\n");
		// For example, 6 sides with the flag true give an integer element containing 6 and a
		// boolean element wrapping an empty true tag.
		marcacao.append("<integer>" + numberOfSides + "</integer>\n");
		marcacao.append("</Ngon_profile.number_of_sides>\n");
		marcacao.append("<Ngon_profile.circumscribed_or_accross_flats>\n");
		marcacao.append("<boolean>" + (circumscribedOrAcrossFlats ? "<true/>" : "<false/>") + "</boolean>\n");
		marcacao.append("</Ngon_profile.circumscribed_or_accross_flats>\n");
		marcacao.append("</Ngon_profile>\n");
		return super.toXML(marcacao.toString());
	}

	public TolerancedLengthMeasure getDiameter() {
		return diameter;
	}

	public void setDiameter(TolerancedLengthMeasure diameter) {
		this.diameter = diameter;
	}

	public int getNumberOfSides() {
		return numberOfSides;
	}

	public void setNumberOfSides(int numberOfSides) {
		this.numberOfSides = numberOfSides;
	}

	public boolean isCircumscribedOrAcrossFlats() {
		return circumscribedOrAcrossFlats;
	}

	public void setCircumscribedOrAcrossFlats(boolean circumscribedOrAcrossFlats) {
		this.circumscribedOrAcrossFlats = circumscribedOrAcrossFlats;
	} 
}
