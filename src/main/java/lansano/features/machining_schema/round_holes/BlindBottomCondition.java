/*
 * Adds a Blind_bottom_condition layer: toXML wraps the subclass markup in a
 * Blind_bottom_condition-subtypes element and hands it to HoleBottomCondition, which adds the
 * outer id-bearing element.
 */
package lansano.features.machining_schema.round_holes;

import lansano.features.IllegalFeatureMarkupException;

public abstract class BlindBottomCondition extends HoleBottomCondition {
	
	public BlindBottomCondition(String idXml, boolean anexoContagem) {
		super(idXml, anexoContagem);
	}

	public String toXML(String marcacaoFilho) throws IllegalFeatureMarkupException {
		StringBuilder marcacao = new StringBuilder(30);
		marcacao.append("<Blind_bottom_condition>\n");
	    marcacao.append("<Blind_bottom_condition-subtypes>\n");
	    marcacao.append(marcacaoFilho);
	    marcacao.append("</Blind_bottom_condition-subtypes>\n");
	    marcacao.append("</Blind_bottom_condition>\n");
		
		return super.toXML(marcacao.toString());
	}

}
