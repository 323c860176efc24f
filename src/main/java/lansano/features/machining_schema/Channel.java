/*
 * Feature carrying only an identifier string. It is written as a Channel element with the XML id
 * as attribute and its_id wrapped in an Identifier string. itsId is appended as is, so a null id
 * appears as the literal text null.
 */
package lansano.features.machining_schema;

import lansano.features.AbstractFeatureSemHeranca;
import lansano.features.IllegalFeatureMarkupException;

public class Channel extends AbstractFeatureSemHeranca {
	public Channel()
	{
		this("Channel",true);
	}
	public Channel(String idXml, boolean anexoContagem) {
		this(idXml,anexoContagem,null);
	}
	public Channel(String idXml, boolean anexoContagem, String itsId) {
		super(idXml,anexoContagem);
		this.itsId = itsId;
	}
	
	@Override
	public String toXML() throws IllegalFeatureMarkupException {
		StringBuilder sb = new StringBuilder(50);
		sb.append(new StringBuilder("<Channel id=\"").
				append(idXml).
				append("\">\n").toString()
		);
		
		sb.append("<Channel.its_id>\n");
		sb.append(new StringBuilder("<Identifier><string>").
				append(itsId).
				append("</string></Identifier>\n").toString()
		);
		sb.append("</Channel.its_id>\n");
		sb.append("</Channel>\n");
		
		return sb.toString();
	}
	

	private String itsId;

	public String getItsId() {
		return itsId;
	}

	public void setItsId(String itsId) {
		this.itsId = itsId;
	}
}
