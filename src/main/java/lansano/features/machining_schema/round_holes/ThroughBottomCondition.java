package lansano.features.machining_schema.round_holes;

import lansano.features.IllegalFeatureMarkupException;

/**
 * Tipo de condição de fundo de um furo cilíndrico. Tem uma relação de
 * composição obrigatória com a classe RoundHole. Esta condição representa o
 * furo passante através da peça
 * (basicamente não possui atributos de dados próprios)
 */
public class ThroughBottomCondition extends HoleBottomCondition {

	/**
	 * Construtor simples
	 */
	public ThroughBottomCondition() {
		this("throughBottomCondition", true);
	}
	
	/**
	 * Construtor simples
	 */
	public ThroughBottomCondition(String idXml, boolean anexoContagem) {
		super(idXml, anexoContagem);
	}
	
	/**
	 * Cria elementos próprios da classe e chama o método toXML da classe pai, passando sua marcação como parâmetro.
	 */
	public String toXML(String marcacaoFilho) throws IllegalFeatureMarkupException 
	{
		// Goes straight to HoleBottomCondition and skips BlindBottomCondition, so a through hole
		// gets no Blind_bottom_condition wrapper. marcacaoFilho is ignored.
		StringBuilder marcacao = new StringBuilder(30);
		marcacao.append("<Through_bottom_condition>\n");
		marcacao.append("</Through_bottom_condition>\n");
		
		return super.toXML(marcacao.toString());
	}
}
