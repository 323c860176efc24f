/*
 * Serializes an open profile described by two angles and six toleranced length measures. toXML
 * writes the two angles inline first, then one element per measure in a fixed order:
 * cross_bar_width, cross_bar_depth, radius, width, first_offset, second_offset. For each measure
 * only a refid stays inside Tee_profile, and its own markup is passed with its id to
 * MarcacaoISO1030328.appendXML. The finished element is handed to OpenProfile.toXML for wrapping.
 */
package lansano.features.machining_schema.profiles.open_profiles;

import lansano.features.IllegalFeatureMarkupException;
import lansano.features.geometry_schema.Axis2Placement3D;
import lansano.features.machining_schema.TolerancedLengthMeasure;
import lansano.serializacao.MarcacaoISO1030328;

/**
 * Classe para representar a EXPRESS-G Entity TeeProfile
 *
 */
public class TeeProfile extends OpenProfile
{
	/**
	 * Both angles are plain doubles defaulting to 0.0 and are written without range checks.
	 */
	private double firstAngle;
	private double secondAngle;
	/**
	 * None of the six measures is optional in toXML: each is dereferenced, so a null one, as left
	 * by the shorter constructors, throws NullPointerException on serialization.
	 */
	private TolerancedLengthMeasure crossBarWidth;
	private TolerancedLengthMeasure crossBarDepth;
	private TolerancedLengthMeasure radius;
	private TolerancedLengthMeasure width;
	private TolerancedLengthMeasure firstOffset;
	private TolerancedLengthMeasure secondOffset;
	
	public TeeProfile()
	{
		this( "TeeProfile", true );
	}
	
	public TeeProfile( String idXml, boolean anexoContagem )
	{
		// Arguments follow the long constructor: location, two angles at 0.0, then six null
		// measures in the order crossBarWidth, crossBarDepth, radius, width, firstOffset,
		// secondOffset. Since the six measures share one type, the compiler cannot catch swapped
		// positions.
		this( idXml, anexoContagem, null, 0.0, 0.0, null, null, null, null,
			  null, null );
	}
	
	public TeeProfile
	(
		String idXml			
		, boolean anexoContagem 
		, Axis2Placement3D profileLocation
		, double firstAngle
		, double secondAngle
		, TolerancedLengthMeasure crossBarWidth
		, TolerancedLengthMeasure crossBarDepth
		, TolerancedLengthMeasure radius
		, TolerancedLengthMeasure width
		, TolerancedLengthMeasure firstOffset
		, TolerancedLengthMeasure secondOffset
	)
	{
		super( idXml, anexoContagem, profileLocation );
		this.firstAngle       = firstAngle;
		this.secondAngle      = secondAngle;
		this.crossBarWidth = crossBarWidth;
		this.crossBarDepth    = crossBarDepth;
		this.radius           = radius;
		this.width = width;
		this.firstOffset      = firstOffset;
		this.secondOffset     = secondOffset;
	}
	
	@Override
	public String toXML( String marcacaoFilho )
		throws IllegalFeatureMarkupException
	{
		// The capacity 400 is only a starting size; the builder grows past it if needed.
		StringBuilder builder = new StringBuilder(400);
		builder.append("<Tee_profile>\n");
		
		builder.append("<Tee_profile.first_angle>\n");
		// Double.toString formats the value, so a firstAngle of 45 is written as <real>45.0</real>
		// inside Plane_angle_measure on one line.
		builder.append("<Plane_angle_measure><real>"+this.firstAngle+
					   "</real></Plane_angle_measure>\n");
		builder.append("</Tee_profile.first_angle>\n");
		
		builder.append("<Tee_profile.second_angle>\n");
		builder.append("<Plane_angle_measure><real>"+this.secondAngle+
				   "</real></Plane_angle_measure>\n");
		builder.append("</Tee_profile.second_angle>\n");
		
		// Each of the six measure blocks follows the same pattern: open tag, refid reference,
		// appendXML of the measure's markup keyed by its id, close tag.
		builder.append("<Tee_profile.cross_bar_width>\n");
		String marcaCrossW = "<Toleranced_length_measure-ref refid=\""+
				this.crossBarWidth.getIdXml()+"\"/>\n";
		builder.append( marcaCrossW );
		MarcacaoISO1030328.appendXML
		(
			this.crossBarWidth.toXML(),
			this.crossBarWidth.getIdXml()
		);
		builder.append("</Tee_profile.cross_bar_width>\n");
		
		builder.append("<Tee_profile.cross_bar_depth>\n");
		String marcaCrossD = "<Toleranced_length_measure-ref refid=\""+
				this.crossBarDepth.getIdXml()+"\"/>\n";
		builder.append( marcaCrossD );
		MarcacaoISO1030328.appendXML
		(
			this.crossBarDepth.toXML(),
			this.crossBarDepth.getIdXml()
		);
		builder.append("</Tee_profile.cross_bar_depth>\n");
		
		builder.append("<Tee_profile.radius>\n");
		String marcaRadius = "<Toleranced_length_measure-ref refid=\""+
				this.radius.getIdXml()+"\"/>\n";
		builder.append( marcaRadius );
		MarcacaoISO1030328.appendXML
		(
			this.radius.toXML(),
			this.radius.getIdXml()
		);
		builder.append("</Tee_profile.radius>\n");
		
		builder.append("<Tee_profile.width>\n");
		String marcaWidth = "<Toleranced_length_measure-ref refid=\""+
				this.width.getIdXml()+"\"/>\n";
		builder.append( marcaWidth );
		MarcacaoISO1030328.appendXML
		(
			this.width.toXML(),
			this.width.getIdXml()
		);
		builder.append("</Tee_profile.width>\n");
		
		// If a later measure is null, appendXML has already been called for the measures before
		// it, while the local builder is simply discarded with the exception.
		builder.append("<Tee_profile.first_offset>\n");
		String marcaFOff = "<Toleranced_length_measure-ref refid=\""+
				this.firstOffset.getIdXml()+"\"/>\n";
		builder.append( marcaFOff );
		MarcacaoISO1030328.appendXML
		(
			this.firstOffset.toXML(),
			this.firstOffset.getIdXml()
		);
		builder.append("</Tee_profile.first_offset>\n");
		
		builder.append("<Tee_profile.second_offset>\n");
		String marcaSOff = "<Toleranced_length_measure-ref refid=\""+
				this.secondOffset.getIdXml()+"\"/>\n";
		builder.append( marcaSOff );
		MarcacaoISO1030328.appendXML
		(
			this.secondOffset.toXML(),
			this.secondOffset.getIdXml()
		);
		builder.append("</Tee_profile.second_offset>\n");
		
		builder.append("</Tee_profile>\n");
		// The Tee_profile element goes through OpenProfile's wrapping, and the caller gets
		// whatever Profile.toXML builds from that.
		return super.toXML( builder.toString() );
	}

	public double getFirstAngle()
	{
		return firstAngle;
	}

	public void setFirstAngle(double firstAngle)
	{
		this.firstAngle = firstAngle;
	}

	public double getSecondAngle()
	{
		return secondAngle;
	}

	public void setSecondAngle(double secondAngle)
	{
		this.secondAngle = secondAngle;
	}

	public TolerancedLengthMeasure getCrossBarWidth()
	{
		return crossBarWidth;
	}

	public void setCrossBarWidth(TolerancedLengthMeasure crossBarWidth)
	{
		this.crossBarWidth = crossBarWidth;
	}

	public TolerancedLengthMeasure getCrossBarDepth()
	{
		return crossBarDepth;
	}

	public void setCrossBarDepth(TolerancedLengthMeasure crossBarDepth)
	{
		this.crossBarDepth = crossBarDepth;
	}

	public TolerancedLengthMeasure getRadius()
	{
		return radius;
	}

	public void setRadius(TolerancedLengthMeasure radius)
	{
		this.radius = radius;
	}

	public TolerancedLengthMeasure getWidth()
	{
		return width;
	}

	public void setWidth(TolerancedLengthMeasure width)
	{
		this.width = width;
	}

	public TolerancedLengthMeasure getFirstOffset()
	{
		return firstOffset;
	}

	public void setFirstOffset(TolerancedLengthMeasure firstOffset)
	{
		this.firstOffset = firstOffset;
	}

	public TolerancedLengthMeasure getSecondOffset()
	{
		return secondOffset;
	}

	public void setSecondOffset(TolerancedLengthMeasure secondOffset)
	{
		this.secondOffset = secondOffset;
	}
}
