package lansano.features.machining_schema.round_holes;

import lansano.features.AbstractFeatureComHeranca;
import lansano.features.IllegalFeatureMarkupException;

/**
 * Define a condição de fundo de um requisito de usinagem de furo.
 * - Furo passante
 * - Furo não passante (Blind): esférico, conico, plano, plano com raio
 * Tem uma relação de composição obrigatória com a classe RoundHole.
 * Não possui atributos de dados
 */
public abstract class HoleBottomCondition extends AbstractFeatureComHeranca {
	
	/**
	 * Flag que corresponde a um furo passante
	 */
	public static final int FUNDO_ROUND_HOLE_PASSANTE = 0;
	/**
	 * Flag que corresponde a um furo não-passante(Blind)
	 */
	public static final int FUNDO_ROUND_HOLE_NAO_PASSANTE = 1;
	
	/**
	 * Construtor simples
	 */
	public HoleBottomCondition (String idXml, boolean anexoContagem) {
		super(idXml, anexoContagem);
	}
	
	/**
	 * Monta o elemento Hole_bottom_condition envolvendo a marcação das classes filhas.
	 */
	public String toXML(String marcacaoFilho) throws IllegalFeatureMarkupException {
		// Only this outermost element carries the id attribute. Subclasses add no id and pass
		// their markup up as marcacaoFilho.
		StringBuilder marcacao = new StringBuilder(50);
		marcacao.append(new StringBuilder("<Hole_bottom_condition id=\"")
				.append(this.idXml)
				.append("\">\n")
				.toString());
		
			marcacao.append("<Hole_bottom_condition-subtypes>\n");
				marcacao.append(marcacaoFilho);
			marcacao.append("</Hole_bottom_condition-subtypes>\n");
		
		marcacao.append("</Hole_bottom_condition>\n");
		
		// Returned as is, since this is the top of the chain.
		return marcacao.toString();
	}
	
}
