/*
 * Serialises a named text parameter. The text goes into a Descriptive_parameter element, while the
 * parameter name is passed to PropertyParameter, whose toXML receives that element as its child
 * markup.
 */
package lansano.features.machining_schema;

import lansano.features.IllegalFeatureMarkupException;
import lansano.utils.XMLUtils;

public class DescriptiveParameter extends PropertyParameter {
	
	private String descriptiveString;

	public DescriptiveParameter() {
		this("DescriptiveParameter", true);
	}
	
	public DescriptiveParameter(String idXml, boolean anexoContagem) {
		// Both the text and the parameter name start as null.
		this(idXml, anexoContagem, null, null);
	}
	
	public DescriptiveParameter(String idXml, boolean anexoContagem, String descriptiveString,
			String parameterName) {
		super(idXml, anexoContagem, parameterName);
		this.descriptiveString = descriptiveString;
	}

	@Override
	public String toXML(String marcacaoFilho) throws IllegalFeatureMarkupException {
		StringBuilder sb = new StringBuilder(50);
		
		sb.append("<Descriptive_parameter>\n");
		sb.append("<Descriptive_parameter.descriptive_string>\n");
		// A null descriptiveString is appended as the literal text null. The text is inserted
		// with XML special characters escaped.
		sb.append(new StringBuilder("<Text><string>").append(XMLUtils.escapeXml(descriptiveString)).append("</string></Text>\n").toString());
		sb.append("</Descriptive_parameter.descriptive_string>\n");
		sb.append("</Descriptive_parameter>\n");
		
		// The complete element is passed up as child markup, and the returned text is the
		// superclass's result rather than sb alone.
		return super.toXML(sb.toString());
	}
	
	public String getDescriptiveString() {
		return descriptiveString;
	}

	public void setDescriptiveString(String descriptiveString) {
		this.descriptiveString = descriptiveString;
	}

}
