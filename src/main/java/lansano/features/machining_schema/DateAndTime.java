/*
 * A feature tagged with the date-time schema whose toXML always returns an empty string, so it
 * contributes no markup of its own.
 */
package lansano.features.machining_schema;

import lansano.features.AbstractFeatureSemHeranca;
import lansano.features.IllegalFeatureMarkupException;
import lansano.features.SchemaEnum;

public class DateAndTime extends AbstractFeatureSemHeranca {

	public DateAndTime(String idXml, boolean anexoContagem) {
		super(idXml, anexoContagem);
		this.setSchema(SchemaEnum.DATE_TIME_SCHEMA);
	}

	@Override
	public String toXML() throws IllegalFeatureMarkupException {
		StringBuilder sb = new StringBuilder();
		
		return sb.toString();
	}

}
