package lansano.features.machining_schema.round_holes;

import lansano.features.IllegalFeatureMarkupException;

/**
 * Tipo de condição de fundo de um furo cilíndrico. Tem uma relação de
 * composição obrigatória com a classe RoundHole. Esta condição possui o fundo
 * plano do furo cilindrico.
 * (basicamente não possui atributos de dados próprios)
 */
public class FlatHoleBottom extends BlindBottomCondition {

	/**
	 * Construtor simples
	 */
	public FlatHoleBottom() {
		super("FlatHoleBottom", true);
	}

	/**
	 * Construtor simples
	 */
	public FlatHoleBottom(String idXml, boolean anexoContagem) {
		super(idXml, anexoContagem);
	}

	/**
	 * Cria elementos próprios da classe e chama o método toXML da classe
	 * pai, passando sua marcação como parâmetro.
	 */
	public String toXML(String marcacaoFilho) throws IllegalFeatureMarkupException {
		// Empty element with no data of its own. marcacaoFilho is ignored, and
		// BlindBottomCondition and then HoleBottomCondition wrap it in turn.
		StringBuilder marcacao = new StringBuilder(30);
		marcacao.append("<Flat_hole_bottom>\n");
		marcacao.append("</Flat_hole_bottom>\n");

		return super.toXML(marcacao.toString());
	}
}
