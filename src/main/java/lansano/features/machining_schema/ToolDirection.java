package lansano.features.machining_schema;

import lansano.features.AbstractFeatureComHeranca;
import lansano.features.IllegalFeatureMarkupException;

/**
 * The tool direction defines the path direction and orientation for machines and tools that include
   such directions and orientations. It is extended to provide the machine with such information.
   In relation to the machine, tool direction is defined in the world-coordinate reference.
 */
public class ToolDirection extends AbstractFeatureComHeranca {

	/**
	 * Instantiates a new tool direction.
	 *
	 * @param idXml the id xml
	 * @param anexoContagem the anexo contagem
	 */
	public ToolDirection(String idXml, boolean anexoContagem) {
		// Holds no attributes of its own; the id and counting flag are all it passes to the
		// superclass.
		super(idXml, anexoContagem);
	}

	/* (non-Javadoc)
	 * @see lansano.features.AbstractFeatureComHeranca#toXML(java.lang.String)
	 */
	@Override
	public String toXML(String marcacaoFilho) throws IllegalFeatureMarkupException {
		return null;
	}

}
