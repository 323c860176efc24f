package lansano.features.machining_schema.round_holes;

import lansano.features.IllegalFeatureMarkupException;
import lansano.features.machining_schema.TolerancedLengthMeasure;
import lansano.serializacao.MarcacaoISO1030328;

public class SphericalHoleBottom extends BlindBottomCondition {
	//o raio
	private TolerancedLengthMeasure radius;

	/**
	 * Construtor simples
	 */
	public SphericalHoleBottom() {
		this("SphericalHoleBottom", true);
	}
	
	/**
	 * Construtor simples
	 */
	public SphericalHoleBottom(String idXml, boolean anexoContagem) {
		// radius stays null here, but toXML dereferences it, so it must be set before serializing.
		this (idXml, anexoContagem, null);
	}

	/**
	 * Construtor completo
	 */
	public SphericalHoleBottom(String idXml, boolean anexoContagem, TolerancedLengthMeasure radius) {
		super(idXml, anexoContagem);
		this.radius=radius;
	}
	
	/**
	 * Cria elementos próprios da classe e chama o método toXML da classe pai, passando sua marcação como parâmetro.
	 */
	public String toXML(String marcacaoFilho) throws IllegalFeatureMarkupException 
	{
		StringBuilder marcacao = new StringBuilder(50);
		marcacao.append("<Spherical_hole_bottom>\n");
			marcacao.append("<Spherical_hole_bottom.radius>\n");
			// Only a refid goes inline; the measure's own markup is registered separately under
			// its id through appendXML.
			marcacao.append(new StringBuilder("<Toleranced_length_measure-ref refid=\"")
					.append(radius.getIdXml())
					.append("\"/>\n")
					.toString());
					MarcacaoISO1030328.appendXML(radius.toXML(), radius.getIdXml());
			marcacao.append("</Spherical_hole_bottom.radius>\n");
		marcacao.append("</Spherical_hole_bottom>\n");
		
		return super.toXML(marcacao.toString());
	}

	/**
	 * @return the radius
	 */
	public TolerancedLengthMeasure getRadius() {
		return radius;
	}

	/**
	 * @param radius the radius to set
	 */
	public void setRadius(TolerancedLengthMeasure radius) {
		this.radius = radius;
	}
	
}
