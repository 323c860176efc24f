/*
 * Defines a pocket bottom condition whose shape is given by a Region. toXML refers to the region
 * by its id, sends the region's own markup to MarcacaoISO1030328.appendXML, and passes the
 * fragment to PocketBottomCondition.toXML as child markup.
 */
package lansano.features.machining_schema.pockets;

import lansano.features.IllegalFeatureMarkupException;
import lansano.features.machining_schema.regions.Region;
import lansano.serializacao.MarcacaoISO1030328;

public class GeneralPocketBottomCondition extends PocketBottomCondition {
	private Region shape;
	
	public GeneralPocketBottomCondition() {
		this("GeneralPocketBottomCondition", true);
	}
	
	/**
	 * Neither constructor sets shape, so setShape must be called before toXML or the shape lookup
	 * there throws NullPointerException.
	 */
	public GeneralPocketBottomCondition(String idXml, boolean anexoContagem) {
		super(idXml, anexoContagem);
	}
	
	@Override
	public String toXML(String marcacaoFilho) throws IllegalFeatureMarkupException {
		StringBuilder xml = new StringBuilder(50);
		
		xml.append("<General_pocket_bottom_condition>\n");
		xml.append("<General_pocket_bottom_condition.shape>\n");
		xml.append("<Region-ref refid=\"" + shape.getIdXml() + "\" />\n");
		
		MarcacaoISO1030328.appendXML(shape.toXML(null), shape.getIdXml());
		xml.append("</General_pocket_bottom_condition.shape>\n");
		xml.append("</General_pocket_bottom_condition>\n");
		
		return super.toXML(xml.toString());
	}

	public Region getShape() {
		return shape;
	}

	public void setShape(Region shape) {
		this.shape = shape;
	}

}
