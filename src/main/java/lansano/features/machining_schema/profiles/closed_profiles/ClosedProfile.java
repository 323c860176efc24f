/*
 * Abstract middle layer for closed profiles. toXML wraps a subclass's markup in Closed_profile and
 * Closed_profile-subtypes, then passes it to Profile.toXML, so the leaf ends up inside
 * Closed_profile inside Profile.
 */
package lansano.features.machining_schema.profiles.closed_profiles;

import lansano.features.IllegalFeatureMarkupException;
import lansano.features.geometry_schema.Axis2Placement3D;
import lansano.features.machining_schema.profiles.Profile;

public abstract class ClosedProfile extends Profile {
	
	public ClosedProfile(String idXml, boolean anexoContagem, Axis2Placement3D placement) {
		super(idXml, anexoContagem, placement);
	}
	
	/**
	 * Leaves placement null, so no placement block is written.
	 */
	public ClosedProfile(String idXml, boolean anexoContagem){
		super(idXml, anexoContagem);
	}
	
	@Override
	public String toXML(String marcacaoFilho) throws IllegalFeatureMarkupException {
		StringBuilder marcacao = new StringBuilder(50);
		marcacao.append("<Closed_profile>\n");
		marcacao.append("<Closed_profile-subtypes>\n");
		marcacao.append(marcacaoFilho);
		marcacao.append("</Closed_profile-subtypes>\n");
		marcacao.append("</Closed_profile>\n");
		return super.toXML(marcacao.toString());
	}
}
