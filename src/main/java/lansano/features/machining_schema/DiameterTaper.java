/*
 * Represents a taper given by a final diameter. It is serialised as a Diameter_taper element that
 * refers to a TolerancedLengthMeasure by refid, while the measure's own XML is passed to
 * MarcacaoISO1030328.appendXML. getXML, from TaperSelect, wraps the same output in a Taper_select
 * element.
 */
package lansano.features.machining_schema;

import lansano.features.AbstractFeatureSemHeranca;
import lansano.features.IllegalFeatureMarkupException;
import lansano.features.SchemaEnum;
import lansano.serializacao.MarcacaoISO1030328;

public class DiameterTaper extends AbstractFeatureSemHeranca implements TaperSelect {
	private TolerancedLengthMeasure finalDiameter;

	public DiameterTaper() {
		this("DiameterTaper", true);
	}
	
	public DiameterTaper(String idXml, boolean anexoContagem) {
		this(idXml, anexoContagem, null);
	}

	public DiameterTaper(String idXml, boolean anexoContagem, TolerancedLengthMeasure finalDiameter) {
		super(idXml, anexoContagem);
		this.finalDiameter = finalDiameter;
		// Every constructor reaches this one, so each instance is tagged MACHINING_SCHEMA.
		this.setSchema(SchemaEnum.MACHINING_SCHEMA);
	}

	@Override
	public String toXML() throws IllegalFeatureMarkupException {
		StringBuilder sb = new StringBuilder(50);

		sb.append(new StringBuilder("<Diameter_taper id=\"").append(getIdXml()).append("\">\n").toString());
		sb.append("<Diameter_taper.final_diameter>\n");
		// finalDiameter is dereferenced, so it must be set before toXML; the shorter constructors
		// leave it null.
		sb.append(new StringBuilder("<Toleranced_length_measure-ref refid=\"").append(finalDiameter.getIdXml())
				.append("\"/>\n").toString());
		MarcacaoISO1030328.appendXML(finalDiameter.toXML(), finalDiameter.getIdXml());
		sb.append("</Diameter_taper.final_diameter>\n");
		sb.append("</Diameter_taper>\n");

		return sb.toString();
	}

	@Override
	public String getXML(String marcacao) throws IllegalFeatureMarkupException {
		// The marcacao argument is ignored, and the result is always toXML's output inside
		// Taper_select.
		return new StringBuilder("<Taper_select>").append(toXML()).append("</Taper_select>\n").toString();
	}

}
