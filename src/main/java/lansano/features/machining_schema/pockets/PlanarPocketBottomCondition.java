/*
 * Defines a pocket bottom condition with no attributes: toXML builds an empty
 * Planar_pocket_bottom_condition element pair and passes it to PocketBottomCondition.toXML as
 * child markup.
 */
package lansano.features.machining_schema.pockets;

import lansano.features.IllegalFeatureMarkupException;

public class PlanarPocketBottomCondition extends PocketBottomCondition {
	public PlanarPocketBottomCondition() {
		// Uses "PlanarPocketBottomCondition" as the id and true for anexoContagem.
		super("PlanarPocketBottomCondition", true);
	}
	
	public PlanarPocketBottomCondition(String idXml, boolean anexoContagem) {
		super(idXml, anexoContagem);
	}
	
	@Override
	public String toXML(String marcacaoFilho) throws IllegalFeatureMarkupException {
		StringBuilder xml = new StringBuilder(100);
		
		xml.append("<Planar_pocket_bottom_condition>\n");
		
		xml.append("</Planar_pocket_bottom_condition>\n");
		
		return super.toXML(xml.toString());
	}

}
