package lansano.features.machining_schema.pockets;

import lansano.features.AbstractFeatureComHeranca;
import lansano.features.IllegalFeatureMarkupException;

/**
 * Esta classe representa um Pocket Bottom Condition de acordo
 *          com a norma ISO 10303-224
 *
 */
public abstract class PocketBottomCondition extends AbstractFeatureComHeranca {
	/**
	 * FUNDO_POCKET_PASSANTE: Um Pocket passa por uma superfície de até a superfície oposta da peça.
	 */
	public static final int FUNDO_POCKET_PASSANTE = 0;
	
	/**
	 * FUNDO_POCKET_PLANAR : O fundo dos bolsos é uma superfície plana.
	 */
	public static final int FUNDO_POCKET_PLANAR = 1;
	
	/**
	 * FUNDO_POCKET_RADIADO : O fundo dos bolsos é uma superfície curva.
	 */
	public static final int FUNDO_POCKET_RADIADO = 2;
	
	/**
	 * FUNDO_POCKET_GERAL : As condição de fundo de bolsos não está explicitamente definida pelos atributos Through_pocket_Bottom_condition 
	 *                      ou Radiused_pocket_bottom_condition.
	 */
	public static final int FUNDO_POCKET_GERAL = 3;
	
	/**
	 * Subclasses pass the same idXml that toXML writes as the id attribute.
	 */
	public PocketBottomCondition(String idXml, boolean anexoContagem) {
		super(idXml, anexoContagem);
	}
	
	@Override
	public String toXML(String marcacaoFilho) throws IllegalFeatureMarkupException {
		StringBuilder sb = new StringBuilder(100);
		
		// marcacaoFilho is inserted verbatim between the subtypes tags. Every subclass passes its
		// own element here, so this class writes the id and the wrapper once for all of them.
		sb.append("<Pocket_bottom_condition id=\"").append(idXml).append("\">\n");
		sb.append("<Pocket_bottom_condition-subtypes>\n");
		sb.append(marcacaoFilho);
		sb.append("</Pocket_bottom_condition-subtypes>\n");
		sb.append("</Pocket_bottom_condition>\n");
		
		return sb.toString();
	}
}
