/*
 * Wraps a governing schema's markup in an express_data element that carries the inherited idXml as
 * its id.
 */
package lansano.serializacao;

import lansano.features.AbstractFeatureSemHeranca;
import lansano.features.IllegalFeatureMarkupException;
import lansano.features.Schema;

public class ExpressData extends AbstractFeatureSemHeranca {
	private StringBuilder builder;
	private Schema governingSchema;
	
	protected ExpressData (Schema governingSchema) {
		super("ExpressData", true);
		// A null schema is rejected at once, since toXML and appendData both dereference it.
		if (governingSchema == null) throw new NullPointerException("O esquema de contexto para um elemento express data não pode ser nulo.");
		this.governingSchema = governingSchema;
		this.builder = new StringBuilder(3000);
	}
	
	@Override
	public String toXML () throws IllegalFeatureMarkupException {
		StringBuilder marcacao = new StringBuilder(builder.length() + 30);
		marcacao.append("<express_data id=\"" + idXml + "\">\n");
		marcacao.append(governingSchema.toXML());
		marcacao.append("</express_data>\n");
		
		return marcacao.toString();
	}
	
	public StringBuilder getBuilder() {
		return builder;
	}

	/**
	 * Data goes to the governing schema's appendXML, not to the local builder, which toXML only
	 * uses to size its buffer.
	 */
	public void appendData(String data) {
		governingSchema.appendXML(data);	
	}	

}
