/*
 * Stores a limits-and-fits tolerance as deviation, grade and fitting type, and writes it as
 * Limits_and_fits XML under the machining schema. toXML emits the full element, while getXML emits
 * only a reference to its id for use where the tolerance is selected.
 */
package lansano.features.machining_schema;

import lansano.features.AbstractFeatureSemHeranca;
import lansano.features.IllegalFeatureMarkupException;
import lansano.features.SchemaEnum;

public class LimitsAndFits extends AbstractFeatureSemHeranca implements
		ToleranceSelect {

	private double deviation;
	private double grade;
	private FittingType itsFittingType;
	
	/**
	 * constructor
	 */
	public LimitsAndFits()
	{
		this( "LimitsAndFits", true);
	}
	
	public LimitsAndFits( String idXml, boolean anexoContagem)
	{
		// Starts with zero deviation and grade and no fitting type, so the fitting type must be
		// set before toXML.
		this( idXml,anexoContagem, 0, 0, null);
	}
	
	public LimitsAndFits( String idXml, boolean anexoContagem, double deviation,
			double grade, FittingType itsFittingType)
	{
		super( idXml, anexoContagem);
		this.deviation = deviation;
		this.grade = grade;
		this.itsFittingType = itsFittingType;
		// The schema is set in the full constructor, so every constructor path marks the object as
		// machining schema.
		setSchema( SchemaEnum.MACHINING_SCHEMA);
	}
	
	@Override
	public String toXML() throws IllegalFeatureMarkupException {
		
		StringBuilder builder = new StringBuilder( 70);
		builder.append( "<Limits_and_fits id=\""+this.idXml+"\">\n");
		//Deviation
		builder.append( "<Limits_and_fits.deviation>\n");
		// Deviation and grade are both written as Length_measure reals, using Java's default
		// double text, for example 0.0.
		builder.append( "<Length_measure><real>"+this.deviation+"</real></Length_measure>\n");
		builder.append( "</Limits_and_fits.deviation>\n");
		//Grade
		builder.append( "<Limits_and_fits.grade>\n");
		builder.append( "<Length_measure><real>"+this.grade+"</real></Length_measure>\n");
		builder.append( "</Limits_and_fits.grade>\n");
		//Its_fitting_type
		builder.append( "<Limits_and_fits.its_fitting_type>\n");
		builder.append( "<enumeration_item>\n");
		// The enum constant's name is lowercased; calling toString makes a null fitting type throw
		// NullPointerException.
		builder.append( this.itsFittingType.toString().toLowerCase());
		builder.append( "</enumeration_item>\n");
		// Marcação a corrigir - enumeração
		builder.append( "</Limits_and_fits.its_fitting_type>\n");
		//final do XML
		builder.append( "</Limits_and_fits>\n");
		
		return builder.toString();
	}

	/**
	 * The marcacao argument is ignored and the result is always just the reference tag.
	 */
	@Override
	public String getXML( String marcacao) throws IllegalFeatureMarkupException {
		StringBuilder builder = new StringBuilder();
		builder.append( "<Limits_and_fits-ref refid=\""+this.idXml+"\"/>\n");
		return builder.toString();
	}

	
	public double getDeviation() {
		return deviation;
	}

	public void setDeviation(double deviation) {
		this.deviation = deviation;
	}



	public double getGrade() {
		return grade;
	}

	public void setGrade(double grade) {
		this.grade = grade;
	}

	public FittingType getItsFittingType() {
		return itsFittingType;
	}

	public void setItsFittingType(FittingType itsFittingType) {
		this.itsFittingType = itsFittingType;
	}
}
