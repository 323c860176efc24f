/*
 * Value entity holding one integer index, written by toXML as a standalone Circular_omit element
 * keyed by its idXml so that CircularPattern can refer to it by id.
 */
package lansano.features.machining_schema.replicate_feature;

import lansano.features.AbstractFeatureSemHeranca;
import lansano.features.IllegalFeatureMarkupException;

public class CircularOmit extends AbstractFeatureSemHeranca{
	
	private int index;
	
	public CircularOmit() {
		this("CircularOmit", true);
	}
	
	/**
	 * Defaults the index to 0.
	 */
	public CircularOmit(String idXml, boolean anexoContagem) {
		this(idXml, anexoContagem, 0);
	}
	
	public CircularOmit(String idXml, boolean anexoContagem, int index) {
		super(idXml, anexoContagem);
		this.index = index;
	}

	/**
	 * Example: idXml "m1" with index 3 gives <Circular_omit id="m1"> containing
	 * <Circular_omit.index><integer>3</integer></Circular_omit.index>.
	 */
	@Override
	public String toXML() throws IllegalFeatureMarkupException {
		StringBuilder xml = new StringBuilder(50);
		
		xml.append("<Circular_omit id=\"" + this.idXml + "\">\n");
		
		xml.append("<Circular_omit.index>\n");
			xml.append("<integer>" + this.index + "</integer>\n");
		xml.append("</Circular_omit.index>\n");
		
		xml.append("</Circular_omit>\n");
		
		return xml.toString();
	}

	public int getIndex() {
		return index;
	}

	public void setIndex(int index) {
		this.index = index;
	}
	
}
