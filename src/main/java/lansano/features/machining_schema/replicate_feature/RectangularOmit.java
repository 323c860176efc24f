package lansano.features.machining_schema.replicate_feature;

import lansano.features.AbstractFeatureSemHeranca;
import lansano.features.IllegalFeatureMarkupException;

/**
 * Standalone feature holding the row and column index of one omitted copy. It is written as its
 * own Rectangle_omit element, the name RectanglePattern refers to.
 */
public class RectangularOmit extends AbstractFeatureSemHeranca {
	
	private int rowIndex;
	private int columnIndex;
	
	public RectangularOmit() {
		this("RectangularOmit", true);
	}
	
	public RectangularOmit(String idXml, boolean anexoContagem) {
		// Both indexes default to 0.
		this(idXml, anexoContagem, 0, 0);
	}
	
	public RectangularOmit(String idXml, boolean anexoContagem, int rowIndex, int columnIndex) {
		super(idXml, anexoContagem);
		this.rowIndex = rowIndex;
		this.columnIndex = columnIndex;
	}

	@Override
	public String toXML() throws IllegalFeatureMarkupException {
		StringBuilder xml = new StringBuilder(50);
		
		// The id attribute is idXml, which the pattern's refid must match.
		xml.append("<Rectangle_omit id=\"" + this.idXml + "\">\n");
		
		xml.append("<Rectangle_omit.row_index>\n");
			xml.append("<integer>" + this.rowIndex + "</integer>\n");
		xml.append("</Rectangle_omit.row_index>\n");
		
		xml.append("<Rectangle_omit.column_index>\n");
			xml.append("<integer>" + this.columnIndex + "</integer>\n");
		xml.append("</Rectangle_omit.column_index>\n");
		
		xml.append("</Rectangle_omit>\n");
		
		return xml.toString();
	}
	
}
