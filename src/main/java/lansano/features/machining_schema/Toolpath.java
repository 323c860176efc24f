package lansano.features.machining_schema;

import lansano.features.AbstractFeatureComHeranca;
import lansano.features.IllegalFeatureMarkupException;
import lansano.serializacao.MarcacaoISO1030328;

/**
 * Tool path represents a sequence of steps or  motions that are followed by the tool for a given
 *  working step, operation or cycle with the intent of producing a physical and functional feature.
 */
public class Toolpath extends AbstractFeatureComHeranca{

	/** The its priority. */
	private boolean itsPriority;
	
	/** The its type. */
	private ToolpathType itsType;
	
	/** The its speed. */
	private ToolpathSpeedprofile itsSpeed;
	
	/** The its technology. */
	private Technology itsTechnology;
	
	/** The its machine functions. */
	private MachineFunctions itsMachineFunctions;

	/**
	 * Instantiates a new tool path.
	 */
	public Toolpath() {
		// Uses the default id with counting enabled. Priority defaults to true and every reference
		// to null.
		this("Toolpath", true);
	}
	
	/**
	 * Instantiates a new tool path.
	 * 
	 * @param idXml the id xml
	 * @param anexoContagem the anexo contagem
	 */
	public Toolpath(String idXml, boolean anexoContagem) {
		this(idXml, anexoContagem, true, null,null, null, null);
	}
	
	/**
	 * Instantiates a new tool path.
	 * 
	 * @param idXml the id xml
	 * @param anexoContagem the anexo contagem
	 * @param itsPriority the its priority
	 * @param itsType the its type
	 * @param itsSpeed the its speed
	 * @param itsTechnology the its technology
	 * @param itsMachineFunctions the its machine functions
	 */
	public Toolpath(String idXml, boolean anexoContagem, boolean itsPriority, ToolpathType itsType, ToolpathSpeedprofile itsSpeed, Technology itsTechnology, MachineFunctions itsMachineFunctions) {
		// No argument is checked, so any reference may stay null.
		super(idXml, anexoContagem);
		this.itsPriority = itsPriority;
		this.itsType = itsType;
		this.itsSpeed = itsSpeed;
		this.itsTechnology = itsTechnology;
		this.itsMachineFunctions = itsMachineFunctions; 
	}
	
	/* (non-Javadoc)
	 * @see lansano.features.AbstractFeatureComHeranca#toXML(java.lang.String)
	 */
	@Override
	public String toXML(String marcacaoFilho) throws IllegalFeatureMarkupException {

		StringBuilder marcacao = new StringBuilder(100);

		// Priority is always written; speed, technology and machine functions are written only
		// when non-null.
		marcacao.append("<Toolpath id=\""+ this.getIdXml() +"\">\n");
			marcacao.append("<Toolpath.its_priority>\n");
				// Java prints the boolean as true or false inside the binary element.
				marcacao.append("<binary>"+ itsPriority +"</binary>");
			marcacao.append("</Toolpath.its_priority>\n");
			marcacao.append("<Toolpath.its_type>\n");
			marcacao.append("</Toolpath.its_type>\n");
			if(this.itsSpeed != null) {
				marcacao.append("<Toolpath.its_speed>\n");
				marcacao.append("</Toolpath.its_speed>\n");
			}
			if(this.itsTechnology != null) {
				marcacao.append("<Toolpath.its_technology>\n");
					// Technology is referenced by id, and its full markup is registered separately
					// under that id.
					marcacao.append("<Technology-ref refid=\""+ this.itsTechnology.getIdXml() +"\"/>\n");
					MarcacaoISO1030328.appendXML(this.itsTechnology.toXML(), this.itsTechnology.getIdXml());
				marcacao.append("</Toolpath.its_technology>\n");
			}
			if(this.itsMachineFunctions != null) {
				marcacao.append("<Toolpath.its_machine_functions>\n");
				marcacao.append("</Toolpath.its_machine_functions>\n");
			}
		marcacao.append("</Toolpath>\n");
		
		
		return marcacao.toString();
	}

	/**
	 * Checks if is its priority.
	 * 
	 * @return true, if is its priority
	 */
	public boolean isItsPriority() {
		return itsPriority;
	}

	/**
	 * Sets the its priority.
	 * 
	 * @param itsPriority the new its priority
	 */
	public void setItsPriority(boolean itsPriority) {
		this.itsPriority = itsPriority;
	}

	/**
	 * Gets the its type.
	 * 
	 * @return the its type
	 */
	public ToolpathType getItsType() {
		return itsType;
	}

	/**
	 * Sets the its type.
	 * 
	 * @param itsType the new its type
	 */
	public void setItsType(ToolpathType itsType) {
		this.itsType = itsType;
	}

	/**
	 * Gets the its speed.
	 * 
	 * @return the its speed
	 */
	public ToolpathSpeedprofile getItsSpeed() {
		return itsSpeed;
	}

	/**
	 * Sets the its speed.
	 * 
	 * @param itsSpeed the new its speed
	 */
	public void setItsSpeed(ToolpathSpeedprofile itsSpeed) {
		this.itsSpeed = itsSpeed;
	}

	/**
	 * Gets the its technology.
	 * 
	 * @return the its technology
	 */
	public Technology getItsTechnology() {
		return itsTechnology;
	}

	/**
	 * Sets the its technology.
	 * 
	 * @param itsTechnology the new its technology
	 */
	public void setItsTechnology(Technology itsTechnology) {
		this.itsTechnology = itsTechnology;
	}

	/**
	 * Gets the its machine functions.
	 * 
	 * @return the its machine functions
	 */
	public MachineFunctions getItsMachineFunctions() {
		return itsMachineFunctions;
	}

	/**
	 * Sets the its machine functions.
	 * 
	 * @param itsMachineFunctions the new its machine functions
	 */
	public void setItsMachineFunctions(MachineFunctions itsMachineFunctions) {
		this.itsMachineFunctions = itsMachineFunctions;
	}
	
	
}
