/*
 * Serializes a through-pocket bottom condition as an empty Through_pocket_bottom_condition
 * element, which the parent class wraps in the Pocket_bottom_condition subtypes block carrying
 * this instance's XML id.
 */
package lansano.features.machining_schema.pockets;

import lansano.features.IllegalFeatureMarkupException;

/**
 * 
 * Esta classe representa uma ThroughPocketBottomCondition de acordo
 *          com a norma ISO 10303-224
 *
 */
public class ThroughPocketBottomCondition extends PocketBottomCondition {

	/**
	 * The no-argument form uses the class name as its XML id and passes true for anexoContagem.
	 */
	public ThroughPocketBottomCondition() {
		super("ThroughPocketBottomCondition", true);
	}
	
	public ThroughPocketBottomCondition(String idXml, boolean anexoContagem) {
		super(idXml, anexoContagem);
	}
	
	@Override
	public String toXML(String marcacaoFilho) throws IllegalFeatureMarkupException {
		StringBuilder sb = new StringBuilder(40);
		sb.append("<Through_pocket_bottom_condition>\n");
		sb.append("</Through_pocket_bottom_condition>\n");
		// The marcacaoFilho argument is not used, so the output depends only on idXml.
		return super.toXML(sb.toString());
	}
}
