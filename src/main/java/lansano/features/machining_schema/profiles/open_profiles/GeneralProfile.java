/*
 * Serializes an open profile whose shape is a bounded curve into nested XML. toXML writes a
 * General_profile element that only references the curve by id, hands the curve's own markup and
 * id to MarcacaoISO1030328.appendXML, then lets OpenProfile.toXML wrap the element. The curve must
 * be set, by the full constructor or setItsProfile, before toXML runs.
 */
package lansano.features.machining_schema.profiles.open_profiles;

import lansano.features.IllegalFeatureMarkupException;
import lansano.features.geometry_schema.Axis2Placement3D;
import lansano.features.geometry_schema.curve_and_surfaces.BoundedCurve;
import lansano.serializacao.MarcacaoISO1030328;

/**
 * Classe para representar a EXPRESS-G Entity GeneralProfile
 *
 */
public class GeneralProfile extends OpenProfile
{
	/**
	 * Null after the two shorter constructors; toXML dereferences it without a check, so a null
	 * curve raises NullPointerException during serialization.
	 */
	private BoundedCurve itsProfile;
	
	public GeneralProfile()
	{
		this( "GeneralProfile", true );
	}
	
	public GeneralProfile( String idXml, boolean anexoContagem )
	{
		this( idXml, anexoContagem, null, null );
	}
	
	public GeneralProfile
	(
		String idXml			
		, boolean anexoContagem 
		, Axis2Placement3D profileLocation
		, BoundedCurve itsProfile
	)
	{
		super( idXml, anexoContagem, profileLocation );
		this.itsProfile = itsProfile;
	}
	
	@Override
	public String toXML( String marcacaoFilho )
		throws IllegalFeatureMarkupException
	{
		// <General_profile>
		//   <General_profile.its_profile>
		//     <Bounded_curve-ref/>
		//     EXPRESS-G {Bounded_curve}
		//   </General_profile.its_profile> 
		// </General_profile>
		
		StringBuilder ret = new StringBuilder(50);
		ret.append("<General_profile>\n");
		
		ret.append("<General_profile.its_profile>\n");
			// Only a refid pointer goes into this element; for a curve with id "c1" this gives
			// <Bounded_curve-ref refid="c1"/>.
			String marcaBound = "<Bounded_curve-ref refid="+
					"\""+itsProfile.getIdXml()+"\"/>\n";
			ret.append(marcaBound);
			MarcacaoISO1030328.appendXML
			(
				itsProfile.toXML(null),
				itsProfile.getIdXml()
			);
		ret.append("</General_profile.its_profile>\n");
		
		ret.append("</General_profile>\n");
		
		return super.toXML( ret.toString() );
	}

	public BoundedCurve getItsProfile()
	{
		return itsProfile;
	}

	public void setItsProfile(BoundedCurve itsProfile)
	{
		this.itsProfile = itsProfile;
	}
	
	
}
