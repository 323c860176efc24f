/*
 * Serializes an open profile given by a radius measure and a sweep angle. toXML writes a
 * Partial_circular_profile element with a refid to the radius, sends the radius markup to
 * MarcacaoISO1030328.appendXML, writes the angle inline, then defers to OpenProfile.toXML for
 * wrapping.
 */
package lansano.features.machining_schema.profiles.open_profiles;

import lansano.features.IllegalFeatureMarkupException;
import lansano.features.geometry_schema.Axis2Placement3D;
import lansano.features.machining_schema.TolerancedLengthMeasure;
import lansano.serializacao.MarcacaoISO1030328;

/**
 * Classe para representar a EXPRESS-G Entity PartialCircularProfile
 *
 */
public class PartialCircularProfile extends OpenProfile
{
	/**
	 * Null after the shorter constructors; toXML needs it set, or getIdXml throws
	 * NullPointerException.
	 */
	private TolerancedLengthMeasure radius;
	/**
	 * Stored as given with no range check; the shorter constructors set 0.0.
	 */
	private double sweepAngle;
	
	public PartialCircularProfile()
	{
		this( "PartialCircularProfile", true );
	}
	
	public PartialCircularProfile( String idXml, boolean anexoContagem )
	{
		this( idXml, anexoContagem, null, null, 0.0 );
	}
	
	public PartialCircularProfile
	(
		String idXml,
		boolean anexoContagem,
		Axis2Placement3D profileLocation,
		TolerancedLengthMeasure radius,
		double sweepAngle
	)
	{
		super( idXml, anexoContagem, profileLocation );
		this.radius = radius;
		this.sweepAngle = sweepAngle;
	}
	
	@Override
	public String toXML( String marcacaoFilho )
		throws IllegalFeatureMarkupException
	{
		StringBuilder builder = new StringBuilder(100);
		builder.append("<Partial_circular_profile>\n");
		
		builder.append("<Partial_circular_profile.radius>\n");
		String marcaTolerLen = "<Toleranced_length_measure-ref refid="+
	            "\""+this.radius.getIdXml()+"\"/>\n";
		builder.append( marcaTolerLen );
		// The radius's own markup goes to appendXML under its id; this element keeps only the
		// reference written above.
		MarcacaoISO1030328.appendXML
		(
			this.radius.toXML(),
			this.radius.getIdXml()
		);
		builder.append("</Partial_circular_profile.radius>\n");
		
		builder.append("<Partial_circular_profile.sweep_angle>\n");
		// The angle is written inline through Double.toString, so 90 gives <real>90.0</real> and
		// 0.00001 gives <real>1.0E-5</real>.
		builder.append("<Plane_angle_measure>"+
					   "<real>"+this.sweepAngle+"</real>"+
					   "</Plane_angle_measure>\n");
		builder.append("</Partial_circular_profile.sweep_angle>\n");
		
		builder.append("</Partial_circular_profile>\n");
		return super.toXML( builder.toString() );
	}

	public TolerancedLengthMeasure getRadius()
	{
		return radius;
	}

	public void setRadius(TolerancedLengthMeasure radius)
	{
		this.radius = radius;
	}

	public double getSweepAngle()
	{
		return sweepAngle;
	}

	public void setSweepAngle(double sweepAngle)
	{
		this.sweepAngle = sweepAngle;
	}
}
