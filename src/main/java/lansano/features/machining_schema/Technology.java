package lansano.features.machining_schema;

import lansano.features.AbstractFeatureSemHeranca;
import lansano.features.IllegalFeatureMarkupException;

/**
 * Technology is where the technological information, for example feedrate, is stored and can therefore be referenced
 *  by the toolpath, machine_functions or toolpath_speedprofile.
 */
public abstract class Technology extends AbstractFeatureSemHeranca {
	
	/** The feedrate. */
	private double feedrate;
	
	/** The feedrate reference. */
	private ToolReferencePoint feedrateReference;

	/**
	 * Instantiates a new technology.
	 * 
	 * @param idXml the id xml
	 * @param anexoContagem the anexo contagem
	 */
	public Technology(String idXml, boolean anexoContagem) {
		// A feedrate of 0 means unset, and toXML then leaves the feedrate element out.
		// feedrateReference starts null and must be set before toXML.
		this(idXml, anexoContagem, 0, null);
	}

	/**
	 * Instantiates a new technology.
	 * 
	 * @param idXml the id xml
	 * @param anexoContagem the anexo contagem
	 * @param feedrate the feedrate
	 * @param feedrateReference the feedrate reference
	 */
	public Technology(String idXml, boolean anexoContagem, double feedrate, ToolReferencePoint feedrateReference) {
		super(idXml, anexoContagem);
		this.feedrate = feedrate;
		this.feedrateReference = feedrateReference;
	}
	
	/* (non-Javadoc)
	 * @see lansano.features.AbstractFeatureSemHeranca#toXML()
	 */
	@Override
	public String toXML() throws IllegalFeatureMarkupException{
		
		StringBuilder marcacao = new StringBuilder(50);
		
		marcacao.append("<Technology id=\""+ getIdXml() +"\">\n");
		// A zero feedrate is treated as absent, so an explicit 0 is never written.
		if(this.feedrate != 0) {
			marcacao.append("<Technology.feedrate>\n");
				marcacao.append("<Speed_measure><real>"+ feedrate +"</real></Speed_measure>\n");
			marcacao.append("</Technology.feedrate>\n");
		}
		marcacao.append("<Technology.feedrate_reference>\n");
			marcacao.append("<Feedrate_reference>\n");
				// The enum name is written in lower case, for example TCP becomes tcp. A null
				// reference throws NullPointerException here.
				marcacao.append("<enumeration-item>"+ feedrateReference.toString().toLowerCase() +"</enumeration-item>");
			marcacao.append("</Feedrate_reference>\n");
		marcacao.append("</Technology.feedrate_reference>\n");
		marcacao.append("</Technology>\n");		
		
		return marcacao.toString();
	}


	/**
	 * Gets the feedrate.
	 * 
	 * @return the feedrate
	 */
	public double getFeedrate() {
		return feedrate;
	}

	/**
	 * Sets the feedrate.
	 * 
	 * @param feedrate the new feedrate
	 */
	public void setFeedrate(double feedrate) {
		this.feedrate = feedrate;
	}

	/**
	 * Gets the feedrate reference.
	 * 
	 * @return the feedrate reference
	 */
	public ToolReferencePoint getFeedrateReference() {
		return feedrateReference;
	}

	/**
	 * Sets the feedrate reference.
	 * 
	 * @param feedrateReference the new feedrate reference
	 */
	public void setFeedrateReference(ToolReferencePoint feedrateReference) {
		this.feedrateReference = feedrateReference;
	}

}
