/*
 * Serializes an open profile defined by a length parameter into XML. toXML writes a Linear_profile
 * element holding a refid to the length, hands the length's own markup and id to
 * MarcacaoISO1030328.appendXML, and passes the element up to OpenProfile.toXML for wrapping.
 */
package lansano.features.machining_schema.profiles.open_profiles;

import lansano.features.IllegalFeatureMarkupException;
import lansano.features.geometry_schema.Axis2Placement3D;
import lansano.features.machining_schema.NumericParameter;
import lansano.serializacao.MarcacaoISO1030328;

/**
 * Classe para representar a EXPRESS-G Entity LinearProfile
 *
 */
public class LinearProfile extends OpenProfile
{
	/**
	 * Left null by the two shorter constructors; it must be set before toXML, which calls getIdXml
	 * on it unchecked.
	 */
	private NumericParameter profileLength;
	
	public LinearProfile()
	{
		this( "LinearProfile", true );
	}
	
	public LinearProfile( String idXml, boolean anexoContagem )
	{
		this( idXml, anexoContagem, null, null );
	}
	
	public LinearProfile
	(
		String idXml			
		, boolean anexoContagem 
		, Axis2Placement3D profileLocation
		, NumericParameter profileLength
	)
	{
		super( idXml, anexoContagem, profileLocation );
		this.profileLength = profileLength;
	}
	
	@Override
	public String toXML( String marcacaoFilho )
		throws IllegalFeatureMarkupException
	{
		StringBuilder builder = new StringBuilder(50);
		builder.append("<Linear_profile>\n");
		
		builder.append("<Linear_profile.profile_length>\n");
		String marcaNumPar = "<Numeric_parameter-ref refid=\""+
				this.profileLength.getIdXml()+"\"/>\n";
		builder.append( marcaNumPar );
		// The parameter's full markup goes through appendXML keyed by its id, not into builder.
		MarcacaoISO1030328.appendXML
		(
			this.profileLength.toXML( null ),
			this.profileLength.getIdXml()
		);
		builder.append("</Linear_profile.profile_length>\n");
		
		builder.append("</Linear_profile>\n");
		return super.toXML( builder.toString() );
	}

	public NumericParameter getProfileLength()
	{
		return profileLength;
	}

	public void setProfileLength(NumericParameter profileLength)
	{
		this.profileLength = profileLength;
	}
}
