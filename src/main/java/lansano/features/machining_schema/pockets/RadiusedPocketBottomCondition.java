package lansano.features.machining_schema.pockets;

import lansano.features.IllegalFeatureMarkupException;
import lansano.features.geometry_schema.CartesianPoint;
import lansano.features.machining_schema.TolerancedLengthMeasure;
import lansano.serializacao.MarcacaoISO1030328;

/**
 * 
 * Esta classe representa uma RadiusedPocketBottomCondition de acordo
 *          com a norma ISO 10303-224
 *
 */
public class RadiusedPocketBottomCondition extends PocketBottomCondition {
	/**
	 * floorRadiusCenter: Este atributo especifica não nulos o centro de um arco global localizado na base do bolso.
	 */
	private CartesianPoint floorRadiusCenter;
	
	/**
	 * floorRadius: Este atributo especifica não nulos o raio do arco no topo do bolso
	 */
	private TolerancedLengthMeasure floorRadius;
	
	/**
	 * Construtor da classe
	 */
	public RadiusedPocketBottomCondition() {
		// Uses the fixed identifier "RadiusedPocketBottomCondition" with anexoContagem set to
		// true.
		this("RadiusedPocketBottomCondition", true);
	}
	
	/**
	 * Construtor da classe
	 * 
	 * @param idXml idXml - Identificador XML
	 * @param anexoContagem anexoContagem - boolean que indica o anexo utilizado.
	 */
	public RadiusedPocketBottomCondition(String idXml, boolean anexoContagem) {
		// Both fields stay null. They must be set through the setters before toXML, which reads
		// them without a null check.
		this(idXml, anexoContagem, null, null);
	}
	
	/**
	 * Construtor da classe
	 * 
	 * @param idXml idXml - Identificador XML
	 * @param anexoContagem anexoContagem - boolean que indica o anexo utilizado.
	 * @param floorRadiusCenter floorRadiusCenter: Este atributo especifica não nulos o centro de um arco global localizado na base do bolso.
	 * @param floorRadius floorRadius: Este atributo especifica não nulos o raio do arco no topo do bolso
	 */
	public RadiusedPocketBottomCondition(String idXml, boolean anexoContagem, 
			CartesianPoint floorRadiusCenter, TolerancedLengthMeasure floorRadius) {
		
		super(idXml, anexoContagem);
		this.floorRadiusCenter = floorRadiusCenter;
		this.floorRadius = floorRadius;
	}

	/**
	 * The marcacaoFilho argument is ignored. This class builds its own child markup and hands it
	 * to the superclass wrapper.
	 */
	@Override
	public String toXML(String marcacaoFilho) throws IllegalFeatureMarkupException {
		StringBuilder sb = new StringBuilder(100);
		sb.append("<Radiused_pocket_bottom_condition>\n");
		//--floorRadiusCenter
		sb.append("<Radiused_pocket_bottom_condition.floor_radius_center>\n");
		// Only a ref to the point is written inline. The point's full XML is registered separately
		// under its idXml through appendXML, and the same pattern is used for floorRadius below.
		sb.append("<Cartesian_point-ref refid=\"").append(floorRadiusCenter.getIdXml()).append("\" />\n");
		sb.append("</Radiused_pocket_bottom_condition.floor_radius_center>\n");
		MarcacaoISO1030328.appendXML(floorRadiusCenter.toXML(null), floorRadiusCenter.getIdXml());
		
		//--floorRadius
		sb.append("<Radiused_pocket_bottom_condition.floor_radius>\n");
		sb.append("<Toleranced_length_measure-ref refid=\"").append(floorRadius.getIdXml()).append("\" />\n");
		sb.append("</Radiused_pocket_bottom_condition.floor_radius>\n");
		MarcacaoISO1030328.appendXML(floorRadius.toXML(), floorRadius.getIdXml());
		
		sb.append("</Radiused_pocket_bottom_condition>\n");
		return super.toXML(sb.toString());
	}
	
	public CartesianPoint getFloorRadiusCenter() {
		return floorRadiusCenter;
	}

	public void setFloorRadiusCenter(CartesianPoint floorRadiusCenter) {
		this.floorRadiusCenter = floorRadiusCenter;
	}

	public TolerancedLengthMeasure getFloorRadius() {
		return floorRadius;
	}

	public void setFloorRadius(TolerancedLengthMeasure floorRadius) {
		this.floorRadius = floorRadius;
	}
}
