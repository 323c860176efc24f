/*
 * Circular closed profile defined by one toleranced diameter. toXML writes a
 * Circular_closed_profile element referencing that diameter and hands it up through ClosedProfile
 * and Profile for wrapping.
 */
package lansano.features.machining_schema.profiles.closed_profiles;

import lansano.features.IllegalFeatureMarkupException;
import lansano.features.geometry_schema.Axis2Placement3D;
import lansano.features.machining_schema.TolerancedLengthMeasure;
import lansano.serializacao.MarcacaoISO1030328;

public class CircularClosedProfile extends ClosedProfile {
	
	/**
	 * Null after the no-argument and two-argument constructors. It must be set before toXML,
	 * because diameter.getIdXml() would otherwise throw a NullPointerException.
	 */
	private TolerancedLengthMeasure diameter;
	
	public CircularClosedProfile() {
		this("CircularClosedProfile", true);
	}
	
	public CircularClosedProfile(String idXml, boolean anexoContagem) {
		this(idXml, anexoContagem, null, null);
	}
	
	public CircularClosedProfile(String idXml, boolean anexoContagem, Axis2Placement3D placement, TolerancedLengthMeasure diameter) {
		super(idXml, anexoContagem, placement);
		this.diameter = diameter;
	}
	
	/**
	 * The incoming marcacaoFilho is ignored; this class builds the innermost markup itself.
	 */
	@Override
	public String toXML(String marcacaoFilho) throws IllegalFeatureMarkupException {
		StringBuilder marcacao = new StringBuilder(50);
		marcacao.append("<Circular_closed_profile>\n");
		marcacao.append("<Circular_closed_profile.diameter>\n");
		marcacao.append("<Toleranced_length_measure-ref refid=\"" + diameter.getIdXml() + "\"/>\n");
		MarcacaoISO1030328.appendXML(diameter.toXML(), diameter.getIdXml());
		marcacao.append("</Circular_closed_profile.diameter>\n");
		marcacao.append("</Circular_closed_profile>\n");
		return super.toXML(marcacao.toString());
	}

	public TolerancedLengthMeasure getDiameter() {
		return diameter;
	}

	public void setDiameter(TolerancedLengthMeasure diameter) {
		this.diameter = diameter;
	}
}
