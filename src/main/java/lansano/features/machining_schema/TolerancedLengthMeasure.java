package lansano.features.machining_schema;

import lansano.features.AbstractFeatureSemHeranca;
import lansano.features.IllegalFeatureMarkupException;
import lansano.features.SchemaEnum;
import lansano.serializacao.MarcacaoISO1030328;

/**
 * The toleranced counterpart to the positive length measure simple type.
   An implicit tolerance value can also be associated to any tolerance_select values. 
     If the tolerance value is not explicitly defined, the implicit 
   tolerance is used to build default tolerance value.
 */
public class TolerancedLengthMeasure extends AbstractFeatureSemHeranca{

	/** The theoretical size. */
	private double theoreticalSize;
	
	/** The implicit tolerance. */
	private ToleranceSelect implicitTolerance;
	
	/**
	 * Uses the default id with counting enabled, size 0 and no tolerance. implicitTolerance must
	 * be set before toXML.
	 */
	public TolerancedLengthMeasure() {
		this("TolerancedLengthMeasure", true);
	}
	
	/**
	 * Instantiates a new toleranced length measure.
	 *
	 * @param idXml the id xml
	 * @param anexoContagem the anexo contagem
	 */
	public TolerancedLengthMeasure(String idXml, boolean anexoContagem) {
		this(idXml, anexoContagem, 0, null);
	}
	
	/**
	 * Instantiates a new toleranced length measure.
	 *
	 * @param idXml the id xml
	 * @param anexoContagem the anexo contagem
	 * @param theoreticalSize the theoretical size
	 * @param implicitTolerance the implicit tolerance
	 */
	public TolerancedLengthMeasure(String idXml, boolean anexoContagem, double theoreticalSize,
			ToleranceSelect implicitTolerance) {
		super(idXml, anexoContagem);
		this.theoreticalSize = theoreticalSize;
		this.implicitTolerance = implicitTolerance;
		// Marks this entity as part of the machining schema.
		setSchema(SchemaEnum.MACHINING_SCHEMA);
	}

	/* (non-Javadoc)
	 * @see lansano.features.AbstractFeatureSemHeranca#toXML()
	 */
	@Override
	public String toXML() throws IllegalFeatureMarkupException {
		
		StringBuilder marcacao = new StringBuilder(50);
		
		//Toleranced_length_measure
		marcacao.append("<Toleranced_length_measure id=\""+ idXml +"\">\n");
			marcacao.append("<Toleranced_length_measure.theoretical_size>\n");
				marcacao.append("<Positive_length_measure>\n");
					marcacao.append("<Length_measure>\n");
						// The size is written as Java prints a double, so 0 appears as 0.0. No
						// positivity check is made here.
						marcacao.append("<real>"+ theoreticalSize +"</real>\n");
					marcacao.append("</Length_measure>\n");
				marcacao.append("</Positive_length_measure>\n");
			marcacao.append("</Toleranced_length_measure.theoretical_size>\n");
			marcacao.append("<Toleranced_length_measure.implicit_tolerance>\n");
				marcacao.append("<Tolerance_select>\n");
					// getXML writes the select content inline. A null implicitTolerance throws
					// NullPointerException here.
					marcacao.append(implicitTolerance.getXML(null));
					// Only PlusMinusValue and LimitsAndFits also register their full entity under
					// their own id. Other ToleranceSelect types get only the inline part.
					if(implicitTolerance instanceof PlusMinusValue) {
						PlusMinusValue pmv = (PlusMinusValue) implicitTolerance;
						MarcacaoISO1030328.appendXML(pmv.toXML(), pmv.getIdXml());
					}else if(implicitTolerance instanceof LimitsAndFits){
						LimitsAndFits laf = (LimitsAndFits) implicitTolerance;
						MarcacaoISO1030328.appendXML(laf.toXML(), laf.getIdXml());
					}
				marcacao.append("</Tolerance_select>\n");
			marcacao.append("</Toleranced_length_measure.implicit_tolerance>\n");
		marcacao.append("</Toleranced_length_measure>\n");
		
		
		return marcacao.toString();
	}


	/**
	 * Gets the implicit tolerance.
	 * 
	 * @return the implicit tolerance
	 */
	public ToleranceSelect getImplicitTolerance() {
		return implicitTolerance;
	}

	/**
	 * Sets the implicit tolerance.
	 * 
	 * @param implicitTolerance the new implicit tolerance
	 */
	public void setImplicitTolerance(ToleranceSelect implicitTolerance) {
		this.implicitTolerance = implicitTolerance;
	}

	/**
	 * Gets the theoretical size.
	 * 
	 * @return the theoretical size
	 */
	public double getTheoreticalSize() {
		return theoreticalSize;
	}

	/**
	 * Sets the theoretical size.
	 * 
	 * @param theoreticalSize the new theoretical size
	 */
	public void setTheoreticalSize(double theoreticalSize) {
		this.theoreticalSize = theoreticalSize;
	}

}
