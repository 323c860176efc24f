package lansano.features.machining_schema;

import lansano.features.AbstractFeatureComHeranca;
import lansano.features.IllegalFeatureMarkupException;
import lansano.utils.XMLUtils;

/**
 * Item do schema machining_schema.
 */
public class PropertyParameter extends AbstractFeatureComHeranca {

	/**
	 * Atributos.
	 */
	private String parameterName;

	/**
	 * Construtor.
	 */
	public PropertyParameter() {
		this("PropertyParameter", true);
	}

	/**
	 * Construtor.
	 */
	public PropertyParameter(String idXml, boolean anexoContagem) {
		// Chains to the full constructor and leaves the parameter name null.
		this(idXml, anexoContagem, null);
	}
	
	/**
	 * Construtor com parametros.
	 */
	public PropertyParameter(String idXml, boolean anexoContagem, String parameterName) {
		super(idXml, anexoContagem);
		this.parameterName = parameterName;
	}

	@Override
	public String toXML(String marcacaoFilho) throws IllegalFeatureMarkupException {
		StringBuilder builder = new StringBuilder(50);

		// idXml is not escaped; the parameter name is. A null parameterName,
		// which the short constructors leave, is written as the text "null".
		builder.append(new StringBuilder("<Property_parameter id=\"").append(idXml).append("\">\n").toString());
		builder.append("<Property_parameter.parameter_name>\n");
		builder.append(new StringBuilder("<Label><string>").append(XMLUtils.escapeXml(parameterName)).append("</string></Label>\n").toString());
		builder.append("</Property_parameter.parameter_name>\n");

		// The subtypes wrapper is written only for non-null child markup. An empty string still
		// produces an empty wrapper.
		if (marcacaoFilho != null) {
			builder.append("<Property_parameter-subtypes>\n");
			builder.append(marcacaoFilho);
			builder.append("</Property_parameter-subtypes>\n");
		}

		builder.append("</Property_parameter>\n");
		
		return builder.toString();
	}

	/**
	 * Getters e Setters.
	 */
	public String getParameterName() {
		return parameterName;
	}

	public void setParameterName(String parameterName) {
		this.parameterName = parameterName;
	}

}
