/*
 * Serializes an open profile described by a width, two optional radii and two angles. toXML always
 * writes width, first_angle and second_angle, and writes each radius element only when that radius
 * is non-null. Each measure written keeps only a refid inside this element while its own markup
 * goes to MarcacaoISO1030328.appendXML under its id. The finished Square_u_profile element is then
 * wrapped by OpenProfile.toXML.
 */
package lansano.features.machining_schema.profiles.open_profiles;

import lansano.features.IllegalFeatureMarkupException;
import lansano.features.geometry_schema.Axis2Placement3D;
import lansano.features.machining_schema.TolerancedLengthMeasure;
import lansano.serializacao.MarcacaoISO1030328;

/**
 * Classe para representar a EXPRESS-G Entity SquareUProfile
 *
 */
public class SquareUProfile extends OpenProfile
{
	/**
	 * width is read in toXML and must be non-null; a null firstRadius or secondRadius is left out.
	 * The shorter constructors leave them null and both angles at 0.0.
	 */
	private TolerancedLengthMeasure width;
	/**
	 * Pairs with firstAngle, but the angle is written whether or not this radius is set.
	 */
	private TolerancedLengthMeasure firstRadius;
	/**
	 * Written through Double.toString with no range check, so 30 becomes <real>30.0</real>.
	 */
	private double firstAngle;
	/**
	 * Optional like firstRadius; when null, second_angle is written straight after first_angle.
	 */
	private TolerancedLengthMeasure secondRadius;
	private double secondAngle;
	
	public SquareUProfile()
	{
		this( "SquareUProfile", true );
	}
	
	public SquareUProfile( String idXml, boolean anexoContagem )
	{
		this( idXml, anexoContagem, null, null, null, 0.0, null, 0.0 );
	}
	
	public SquareUProfile
	(
		String idXml			
		, boolean anexoContagem 
		, Axis2Placement3D profileLocation
		, TolerancedLengthMeasure width
		, TolerancedLengthMeasure firstRadius
		, double firstAngle
		, TolerancedLengthMeasure secondRadius
		, double secondAngle
	)
	{
		super( idXml, anexoContagem, profileLocation );
		this.width = width;
		this.firstRadius = firstRadius;
		this.firstAngle = firstAngle;
		this.secondRadius = secondRadius;
		this.secondAngle = secondAngle;
	}
	
	@Override
	public String toXML( String marcacaoFilho )
		throws IllegalFeatureMarkupException
	{
		// The capacity 50 is only a starting size; the builder grows as the optional parts are
		// added.
		StringBuilder builder = new StringBuilder(50);
		builder.append("<Square_u_profile>\n");
		
		builder.append("<Square_u_profile.width>\n");
		String marcaWidth = "<Toleranced_length_measure-ref"+
				" refid=\""+this.width.getIdXml()+"\"/>\n";
		builder.append( marcaWidth );
		// The width's own markup is passed to appendXML keyed by its id; only the refid above
		// stays in this element.
		MarcacaoISO1030328.appendXML
		(
			this.width.toXML(),
			this.width.getIdXml()
		);
		builder.append("</Square_u_profile.width>\n");
		
		// The radii are optional: a null radius leaves its element out.
		if (this.firstRadius != null)
		{
			builder.append("<Square_u_profile.first_radius>\n");
			String marcaFRad = "<Toleranced_length_measure-ref"+
					" refid=\""+this.firstRadius.getIdXml()+"\"/>\n";
			builder.append( marcaFRad );
			MarcacaoISO1030328.appendXML
			(
				this.firstRadius.toXML(),
				this.firstRadius.getIdXml()
			);
			builder.append("</Square_u_profile.first_radius>\n");
		}
		
		// first_angle sits between the two optional radius blocks, so the order stays width,
		// first_radius, first_angle, second_radius, second_angle with any absent radius simply
		// dropped.
		builder.append("<Square_u_profile.first_angle>\n");
		builder.append("<Plane_angle_measure>\n");
		builder.append("<real>"+this.firstAngle+"</real>\n");
		builder.append("</Plane_angle_measure>\n");
		builder.append("</Square_u_profile.first_angle>\n");
		
		// With only secondRadius set, for example, the output runs width, first_angle,
		// second_radius, second_angle.
		if (this.secondRadius != null)
		{
			builder.append("<Square_u_profile.second_radius>\n");
			String marcaSRad = "<Toleranced_length_measure-ref"+
					" refid=\""+this.secondRadius.getIdXml()+"\"/>\n";
			builder.append( marcaSRad );
			MarcacaoISO1030328.appendXML
			(
				this.secondRadius.toXML(),
				this.secondRadius.getIdXml()
			);
			builder.append("</Square_u_profile.second_radius>\n");
		}
		
		builder.append("<Square_u_profile.second_angle>\n");
		builder.append("<Plane_angle_measure>\n");
		builder.append("<real>"+this.secondAngle+"</real>\n");
		builder.append("</Plane_angle_measure>\n");
		builder.append("</Square_u_profile.second_angle>\n");
		
		builder.append("</Square_u_profile>\n");
		// The complete Square_u_profile element becomes the marcacaoFilho of OpenProfile.toXML.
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

	public TolerancedLengthMeasure getFirstRadius()
	{
		return firstRadius;
	}

	public void setFirstRadius(TolerancedLengthMeasure firstRadius)
	{
		this.firstRadius = firstRadius;
	}

	public double getFirstAngle()
	{
		return firstAngle;
	}

	public void setFirstAngle(double firstAngle)
	{
		this.firstAngle = firstAngle;
	}

	public TolerancedLengthMeasure getSecondRadius()
	{
		return secondRadius;
	}

	public void setSecondRadius(TolerancedLengthMeasure secondRadius)
	{
		this.secondRadius = secondRadius;
	}

	public double getSecondAngle()
	{
		return secondAngle;
	}

	public void setSecondAngle(double secondAngle)
	{
		this.secondAngle = secondAngle;
	}
}
