package lansano.features.machining_schema.round_holes;

import lansano.features.IllegalFeatureMarkupException;
import lansano.features.machining_schema.TolerancedLengthMeasure;
import lansano.serializacao.MarcacaoISO1030328;

/**
 * Tipo de condição de fundo de um furo cilíndrico. 
 * Tem uma relação de composição obrigatória com a classe RoundHole. 
 * Esta condição possui o fundo plano com um raio do furo cilindrico. 
 * Tem uma relação de herança obrigatória com a classe BlindBottomCondition.
 */
public class FlatWithRadiusHoleBottom extends BlindBottomCondition {
	
	/**
	 * Raio do corner obrigatório
	 * */
	private TolerancedLengthMeasure cornerRadius;
	
	/**
	 * Construtor simples
	 */
	public FlatWithRadiusHoleBottom () {
		this ("FlatWithRadiusHoleBottom" , true);
	}

	/**
	 * Construtor simples
	 */
	public FlatWithRadiusHoleBottom(String idXml, boolean anexoContagem) {
		// cornerRadius stays null here, but toXML dereferences it, so it must be set before
		// serializing.
		this (idXml, anexoContagem, null);
	}

	/**
	 * Construtor completo
	 */
	public FlatWithRadiusHoleBottom(String idXml, boolean anexoContagem, TolerancedLengthMeasure cornerRadius) {
		super(idXml, anexoContagem);
		this.cornerRadius=cornerRadius;
	}
	
	/**
	 * Cria elementos próprios da classe e chama o método toXML da classe pai, passando sua marcação como parâmetro.
	 */
	public String toXML(String marcacaoFilho) throws IllegalFeatureMarkupException 
	{
		StringBuilder marcacao = new StringBuilder(30);
		marcacao.append("<Flat_with_radius_hole_bottom>\n");
			marcacao.append("<Flat_with_radius_hole_bottom.corner_radius>\n");
				// Only a refid goes inline; the full measure is registered separately through
				// appendXML under the same id. marcacaoFilho is ignored.
				marcacao.append(new StringBuilder("<Toleranced_length_measure-ref refid=\"")
					.append(cornerRadius.getIdXml())
					.append("\" />")
					.toString());
					MarcacaoISO1030328.appendXML(cornerRadius.toXML(), cornerRadius.getIdXml());
			marcacao.append("</Flat_with_radius_hole_bottom.corner_radius>\n");
		marcacao.append("</Flat_with_radius_hole_bottom>\n");
		
		return super.toXML(marcacao.toString());
	}

	/**
	 * @return the cornerRadius
	 */
	public TolerancedLengthMeasure getCornerRadius() {
		return cornerRadius;
	}

	/**
	 * @param cornerRadius the cornerRadius to set
	 */
	public void setCornerRadius(TolerancedLengthMeasure cornerRadius) {
		this.cornerRadius = cornerRadius;
	}
	
}
