/*
 * Abstract middle layer of profile serialization: each subclass builds its own element and passes
 * it here, and toXML wraps it in Open_profile and Open_profile-subtypes before handing it on to
 * Profile.toXML.
 */
package lansano.features.machining_schema.profiles.open_profiles;

import lansano.features.IllegalFeatureMarkupException;
import lansano.features.geometry_schema.Axis2Placement3D;
import lansano.features.machining_schema.profiles.Profile;

/**
 * Classe para representar a EXPRESS-G Entity OpenProfile
 *
 */
public abstract class OpenProfile extends Profile
{
	public OpenProfile( String idXml, boolean anexoContagem, Axis2Placement3D profileLocation )
	{
		super( idXml, anexoContagem, profileLocation );
	}
	
	public OpenProfile( String idXml, boolean anexoContagem )
	{
		super( idXml, anexoContagem );
	}

	@Override
	public String toXML(String marcacaoFilho)
		throws IllegalFeatureMarkupException
	{
		StringBuilder ret = new StringBuilder(50);
		// The outer tags get no newline, so output begins
		// "<Open_profile><Open_profile-subtypes>\n".
		ret.append("<Open_profile>");
			ret.append("<Open_profile-subtypes>\n");
				ret.append( marcacaoFilho );
			ret.append("</Open_profile-subtypes>\n");
		ret.append("</Open_profile>");
		return super.toXML( ret.toString() );
	}
}
