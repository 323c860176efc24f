/*
 * Base serialiser for executable features. toXML writes an Executable element with the XML id and
 * an Identifier, and nests the subclass's markup inside Executable-subtypes.
 */
package lansano.features.machining_schema;

import lansano.features.AbstractFeatureComHeranca;
import lansano.features.IllegalFeatureMarkupException;

public abstract class Executable extends AbstractFeatureComHeranca {
	private String itsId;

	public Executable(String idXml, boolean anexoContagem) {
		this(idXml, anexoContagem, null);
	}

	public Executable(String idXml, boolean anexoContagem, String itsId) {
		super(idXml, anexoContagem);
		// When no itsId is given, it falls back to idXml, which the superclass constructor has
		// already set.
		this.itsId = itsId != null ? itsId : this.idXml;
	}
	
	public String getItsId() {
		return itsId;
	}

	public void setItsId(String itsId) {
		this.itsId = itsId;
	}

	@Override
	public String toXML(final String marcacaoFilho) throws IllegalFeatureMarkupException {
		StringBuilder sb = new StringBuilder(100);

		sb.append(new StringBuilder("<Executable id=\"").append(idXml).append("\">\n").toString());

		sb.append("<Executable.its_id>\n");
		sb.append(new StringBuilder("<Identifier><string>").append(itsId).append("</string></Identifier>\n").toString());
		sb.append("</Executable.its_id>\n");

		sb.append("<Executable-subtypes>\n");
		// marcacaoFilho is inserted verbatim, so subclasses must pass complete markup.
		sb.append(marcacaoFilho);
		sb.append("</Executable-subtypes>\n");
		sb.append("</Executable>\n");

		return sb.toString();
	}

}
