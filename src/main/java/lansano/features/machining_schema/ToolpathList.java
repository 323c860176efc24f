package lansano.features.machining_schema;

import java.util.ArrayList;
import java.util.List;

import lansano.features.AbstractFeatureSemHeranca;
import lansano.features.IllegalFeatureMarkupException;
import lansano.serializacao.MarcacaoISO1030328;

/**
 * The entity Toolpath_list shall map to a list of toolpath objects.The list of toolpath objects is ordered. 
 *  It contains a list of at least one toolpath object.
 */
public class ToolpathList extends AbstractFeatureSemHeranca {

	/** The its list. */
	private List<Toolpath> itsList;
	
	public ToolpathList() {
		// Uses the default id with counting enabled. itsList stays null until setItsList is
		// called, and toXML needs it non-null.
		this("ToolpathList", true);
	}
	
	/**
	 * Instantiates a new toolpath list.
	 * 
	 * @param idXml the id xml
	 * @param anexoContagem the anexo contagem
	 */
	public ToolpathList(String idXml, boolean anexoContagem) {
		super(idXml, anexoContagem);
	}
	
	/**
	 * Instantiates a new toolpath list.
	 * 
	 * @param idXml the id xml
	 * @param anexoContagem the anexo contagem
	 * @param itsList the its list
	 */
	public ToolpathList(String idXml, boolean anexoContagem, List<Toolpath> itsList) {
		super(idXml, anexoContagem);
		// Holds the supplied list, or a new empty one for null. Entries may also be added through
		// getItsList or setItsList.
		this.itsList = itsList != null ? itsList : new ArrayList<Toolpath>(10);
	}
	
	
	/* (non-Javadoc)
	 * @see lansano.features.AbstractFeatureSemHeranca#toXML()
	 */
	@Override
	public String toXML() throws IllegalFeatureMarkupException {
		
		// At least one toolpath is required: only an empty list is rejected, and a single entry
		// passes.
		if(itsList.size() < 1) {
			throw new IllegalFeatureMarkupException("O tamanho da lista de toolpaths tem de ser maior que 1");
		}
		StringBuilder marcacao = new StringBuilder(50);
		
		marcacao.append("<Toolpath_list id=\""+ idXml +"\">\n");
			marcacao.append("<Toolpath_list.its_list>\n");
				marcacao.append("<list-of-toolpath>\n");
					// Toolpaths are written in list order, each as a ref plus its separately
					// registered full entity.
					for(Toolpath tp : itsList) {
						marcacao.append("<Toolpath-ref refid=\""+ tp.getIdXml()+"\"/>\n");
						MarcacaoISO1030328.appendXML(tp.toXML(null), tp.getIdXml());
					}
				marcacao.append("</list-of-toolpath>\n");
			marcacao.append("</Toolpath_list.its_list>\n");
		marcacao.append("</Toolpath_list>\n");
		
		return marcacao.toString();
	}

	/**
	 * Gets the its list.
	 * 
	 * @return the its list
	 */
	public List<Toolpath> getItsList() {
		return itsList;
	}

	/**
	 * Sets the its list.
	 * 
	 * @param itsList the new its list
	 */
	public void setItsList(List<Toolpath> itsList) {
		this.itsList = itsList;
	}


	
}
