package lansano.features.machining_schema;

import lansano.features.AbstractFeatureComHeranca;
import lansano.features.IllegalFeatureMarkupException;

/**
 * The ToolBody is the superclass for all tool types. A ToolBody can be seen as a component of a  machine_system.
 *  In general it will have descendents on other schema, that will provide capability for a ToolBody instance
 *  to be uniquely defined an attached to a machine_system. In machining_schema, the ToolBody has no implicit
 *  meaning.
 */
public abstract class ToolBody extends AbstractFeatureComHeranca {

	/**
	 * Instantiates a new tool body.
	 * 
	 * @param idXml the id xml
	 * @param anexoContagem the anexo contagem
	 */
	public ToolBody(String idXml, boolean anexoContagem) {
		super(idXml, anexoContagem);
	}
	
	/* (non-Javadoc)
	 * @see lansano.features.AbstractFeatureComHeranca#toXML(java.lang.String)
	 */
	@Override
	public String toXML(String marcacaoFilho) throws IllegalFeatureMarkupException {
		
		StringBuilder marcacao = new StringBuilder(30);
		
		// Writes only an empty element carrying the id. marcacaoFilho is not used, and no
		// superclass markup is added.
		marcacao.append("<ToolBody id=\""+ idXml +"\">\n");
		marcacao.append("</ToolBody>\n");
		
		return marcacao.toString();
	}

}
