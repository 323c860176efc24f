/*
 * Serializes an open profile described by a radius measure, a profile angle and a tilt angle.
 * toXML writes a Vee_profile element with a refid to the radius, passes the radius's own markup
 * and id to MarcacaoISO1030328.appendXML, writes both angles inline, then hands the element to
 * OpenProfile.toXML.
 */
package lansano.features.machining_schema.profiles.open_profiles;

import lansano.features.IllegalFeatureMarkupException;
import lansano.features.geometry_schema.Axis2Placement3D;
import lansano.features.machining_schema.TolerancedLengthMeasure;
import lansano.serializacao.MarcacaoISO1030328;

/**
 * Classe para representar a EXPRESS-G Entity VeeProfile
 *
 */
public class VeeProfile extends OpenProfile
{
	/**
	 * Required by toXML, which calls getIdXml on it unchecked; the shorter constructors leave it
	 * null.
	 */
	private TolerancedLengthMeasure profileRadius;
	/**
	 * Both angles default to 0.0 and are stored without range checks.
	 */
	private double profileAngle;
	private double tiltAngle;
	
	public VeeProfile()
	{
		this( "VeeProfile", true );
	}
	
	public VeeProfile( String idXml, boolean anexoContagem )
	{
		this( idXml, anexoContagem, null, null, 0.0, 0.0 );
	}
	
	public VeeProfile
	(
		String idXml, 
		boolean anexoContagem, 
		Axis2Placement3D profileLocation,
		TolerancedLengthMeasure profileRadius,
		double profileAngle,
		double tiltAngle
	)
	{
		super( idXml, anexoContagem, profileLocation );
		this.profileRadius = profileRadius;
		this.profileAngle = profileAngle;
		this.tiltAngle = tiltAngle;
	}
	
	@Override
	public String toXML( String marcacaoFilho )
		throws IllegalFeatureMarkupException
	{
		StringBuilder builder = new StringBuilder(400);
		builder.append("<Vee_profile>\n");
		
		builder.append("<Vee_profile.profile_radius>\n");
		String marcaRadius = "<Toleranced_length_measure-ref refid=\""+
				this.profileRadius.getIdXml()+"\"/>\n";
		builder.append( marcaRadius );
		// Only the refid above stays inside profile_radius; the measure's own markup is passed to
		// appendXML under the same id.
		MarcacaoISO1030328.appendXML
		(
			this.profileRadius.toXML(),
			this.profileRadius.getIdXml()
		);
		builder.append("</Vee_profile.profile_radius>\n");
		
		builder.append("<Vee_profile.profile_angle>\n");
		// Double.toString formats the value, so a profileAngle of 60 is written as
		// <real>60.0</real>.
		builder.append("<Plane_angle_measure><real>"+this.profileAngle+
					   "</real></Plane_angle_measure>\n");
		builder.append("</Vee_profile.profile_angle>\n");
		
		// tilt_angle always follows profile_angle, and both are emitted even at the default, as
		// <real>0.0</real>.
		builder.append("<Vee_profile.tilt_angle>\n");
		builder.append("<Plane_angle_measure><real>"+this.tiltAngle+
				"</real></Plane_angle_measure>\n");
		builder.append("</Vee_profile.tilt_angle>\n");
		
		builder.append("</Vee_profile>\n");
		return super.toXML( builder.toString() );
	}

	public TolerancedLengthMeasure getProfileRadius()
	{
		return profileRadius;
	}

	public void setProfileRadius(TolerancedLengthMeasure profileRadius)
	{
		this.profileRadius = profileRadius;
	}

	public double getProfileAngle()
	{
		return profileAngle;
	}

	public void setProfileAngle(double profileAngle)
	{
		this.profileAngle = profileAngle;
	}

	public double getTiltAngle()
	{
		return tiltAngle;
	}

	public void setTiltAngle(double tiltAngle)
	{
		this.tiltAngle = tiltAngle;
	}
}
