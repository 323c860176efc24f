package lansano.features.machining_schema;

import java.util.List;

import lansano.features.IllegalFeatureMarkupException;
import lansano.serializacao.MarcacaoISO1030328;

/**
 * The entity Tranzition_feature is an abstract entity used to describe intermediary features
   that result from the traversal of the tool from one feature (the first_feature) to the next
   feature (the second_feature), generated as consequence of the existence of two distinct
   adjacent surfaces on the workpiece.
 */
public abstract class TransitionFeature extends ManufacturingFeature {

	/** The first feature. */
	private MachiningFeature firstFeature;
	
	/** The second feature. */
	private MachiningFeature secondFeature;
	
	/**
	 * Instantiates a new transition feature.
	 *
	 * @param idXml the id xml
	 * @param anexoContagem the anexo contagem
	 */
	public TransitionFeature(String idXml, boolean anexoContagem) {
		// Both features start null and must be set before toXML, which dereferences them without a
		// check.
		this(idXml, anexoContagem, null, null, null, null, null);
	}
	
	/**
	 * Instantiates a new transition feature.
	 *
	 * @param idXml the id xml
	 * @param anexoContagem the anexo contagem
	 * @param itsWorkpiece the its workpiece
	 * @param itsOperations the its operations
	 * @param itsId the its id
	 * @param firstFeature the first feature
	 * @param secondFeature the second feature
	 */
	public TransitionFeature(String idXml, boolean anexoContagem, Workpiece itsWorkpiece,
			List<MachiningOperation> itsOperations, String itsId, MachiningFeature firstFeature, MachiningFeature secondFeature) {
		// Workpiece, operations and id go to ManufacturingFeature; only the two linked features
		// are kept here.
		super(idXml, anexoContagem, itsWorkpiece, itsOperations, itsId);
		this.firstFeature = firstFeature;
		this.secondFeature = secondFeature;
	}
	
	/* (non-Javadoc)
	 * @see lansano.features.machining_schema.ManufacturingFeature#toXML(java.lang.String)
	 */
	@Override
	public String toXML(String marcacaoFilho) throws IllegalFeatureMarkupException {

		StringBuilder marcacao = new StringBuilder(100);
		
		// Each feature is written as a Machining_feature reference, with its full markup
		// registered under its id. The block is then wrapped by the ManufacturingFeature markup.
		marcacao.append("<Transition_feature>\n");
			marcacao.append("<Transition_feature.first_feature>\n");
				marcacao.append("<Machining_feature-ref refid=\"" + this.firstFeature.getIdXml() +"\" />\n");
				MarcacaoISO1030328.appendXML(firstFeature.toXML(null), firstFeature.getIdXml());
			marcacao.append("</Transition_feature.first_feature>\n");
			
			marcacao.append("<Transition_feature.second_feature>\n");
				marcacao.append("<Machining_feature-ref refid=\"" + this.secondFeature.getIdXml() +"\" />\n");
				MarcacaoISO1030328.appendXML(secondFeature.toXML(null), secondFeature.getIdXml());
			marcacao.append("</Transition_feature.second_feature>\n");
		marcacao.append("</Transition_feature>\n");
		
		return super.toXML(marcacao.toString());
	}

	/**
	 * Gets the first feature.
	 * 
	 * @return the first feature
	 */
	public MachiningFeature getFirstFeature() {
		return firstFeature;
	}

	/**
	 * Sets the first feature.
	 * 
	 * @param firstFeature the new first feature
	 */
	public void setFirstFeature(MachiningFeature firstFeature) {
		this.firstFeature = firstFeature;
	}

	/**
	 * Gets the second feature.
	 * 
	 * @return the second feature
	 */
	public MachiningFeature getSecondFeature() {
		return secondFeature;
	}

	/**
	 * Sets the second feature.
	 * 
	 * @param secondFeature the new second feature
	 */
	public void setSecondFeature(MachiningFeature secondFeature) {
		this.secondFeature = secondFeature;
	}

}
