/*
 * Serializes an open profile described by a single width measure. toXML writes a Rounded_u_profile
 * element with a refid to the width, passes the width's own markup and id to
 * MarcacaoISO1030328.appendXML, and hands the element to OpenProfile.toXML for wrapping.
 */
package lansano.features.machining_schema.profiles.open_profiles;

import lansano.features.IllegalFeatureMarkupException;
import lansano.features.geometry_schema.Axis2Placement3D;
import lansano.features.machining_schema.TolerancedLengthMeasure;
import lansano.serializacao.MarcacaoISO1030328;

/**
 * Classe para representar a EXPRESS-G Entity RoundedUProfile
 *
 */
public class RoundedUProfile extends OpenProfile
{
	/**
	 * Null after the shorter constructors and read unchecked in toXML, so it must be set before
	 * serializing.
	 */
	private TolerancedLengthMeasure width;
	
	public RoundedUProfile()
	{
		this( "RoundedUProfile", true );
	}
	
	public RoundedUProfile( String idXml, boolean anexoContagem )
	{
		this( idXml, anexoContagem, null, null );
	}
	
	public RoundedUProfile
	(
		String idXml			
		, boolean anexoContagem 
		, Axis2Placement3D profileLocation
		, TolerancedLengthMeasure width
	)
	{
		super( idXml, anexoContagem, profileLocation );
		this.width = width;
	}
	
	@Override
	public String toXML( String marcacaoFilho )
		throws IllegalFeatureMarkupException
	{
		StringBuilder builder = new StringBuilder(50);
		builder.append("<Rounded_u_profile>\n");
		
		builder.append("<Rounded_u_profile.width>\n");
		// For a width with id "w1" this yields <Toleranced_length_measure-ref refid="w1"/>; the
		// width's own markup is not nested here.
		String marcaWidth = "<Toleranced_length_measure-ref refid=\""+
				this.width.getIdXml()+"\"/>\n";
		builder.append( marcaWidth );
		MarcacaoISO1030328.appendXML
		(
			this.width.toXML(),
			this.width.getIdXml()
		);
		builder.append("</Rounded_u_profile.width>\n");
		
		builder.append("</Rounded_u_profile>\n");
		return super.toXML( builder.toString() );
	}

	public TolerancedLengthMeasure getWidth()
	{
		return width;
	}

	public void setWidth(TolerancedLengthMeasure width)
	{
		this.width = width;
	}
}
