/*
 * Holds a single plane angle for a taper and writes it as an Angle_taper XML element keyed by the
 * feature's XML id. getXML ignores its argument and delegates to toXML, so the angle is written
 * the same way whether the element is requested directly or through the TaperSelect interface.
 */
package lansano.features.machining_schema;

import lansano.features.AbstractFeatureSemHeranca;
import lansano.features.IllegalFeatureMarkupException;
import lansano.features.SchemaEnum;

public class AngleTaper extends AbstractFeatureSemHeranca implements TaperSelect {
	public AngleTaper()
	{
		this("AngleTaper",true);
	}
	public AngleTaper(String idXml,boolean anexoContagem){
		super(idXml,anexoContagem);
	}
	/**
	 * Only this constructor calls setSchema with MACHINING_SCHEMA; the other two constructors
	 * never call it.
	 */
	public AngleTaper(String idXml,boolean anexoContagem,double angle){
		super(idXml,anexoContagem);
		this.angle = angle;
		setSchema(SchemaEnum.MACHINING_SCHEMA);
	}
	
	public String toXML()throws IllegalFeatureMarkupException
	{
		StringBuilder sb = new StringBuilder(50);
		sb.append(new StringBuilder("<Angle_taper id=\"").
				append(getIdXml()).
				append("\">\n").toString()
		);
		sb.append("<Angle_taper.angle>\n");
		// The angle uses Java's default double text, so 45 becomes <real>45.0</real>, and no
		// newline follows the closing measure tag.
		sb.append(new StringBuilder("<Plane_angle_measure><real>").
				append(angle).
				append("</real></Plane_angle_measure>").toString()
		);
		sb.append("</Angle_taper.angle>\n");
		sb.append("</Angle_taper>\n");
		
		return sb.toString();
	}
	public String getXML(String marcacao)throws IllegalFeatureMarkupException
	{
		return this.toXML();
	}

	
	private double angle;
	
	public double getAngle() {
		return angle;
	}

	public void setAngle(double angle) {
		this.angle = angle;
	}

}
