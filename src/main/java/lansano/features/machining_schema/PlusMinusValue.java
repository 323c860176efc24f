/*
 * Represents a plus/minus tolerance as upper and lower limits with a count of significant digits,
 * usable wherever a ToleranceSelect is expected. toXML writes the full entity, while getXML writes
 * only a reference to it by id. getToleranciaPadrao supplies one shared default instance for
 * features that give no tolerance.
 */
package lansano.features.machining_schema;

import lansano.features.AbstractFeatureSemHeranca;
import lansano.features.IllegalFeatureMarkupException;
import lansano.features.SchemaEnum;

public class PlusMinusValue extends AbstractFeatureSemHeranca implements ToleranceSelect
{
	/** Limites superior e inferior */
	private double upperLimit;
	private double lowerLimit;
	
	/** Significant_digits sao os algarismos fixos a esquerda do numero decimal 
	 * marcado */
	private int significantDigits;
	
	/** Tolerância representada pela não existência do parâmetro Tolerance_or */
	private static PlusMinusValue toleranciaImplicitaPadrao;	
	
	/** Tolerância atribuída a features que não possuem a opção Tolerance_or especificada */
	public final static double TOLERANCIA_PADRAO = 0.00001;
	
	public PlusMinusValue()
	{
		this ("PlusMinusValue", true);
	}
	
	public PlusMinusValue(String idXml, boolean anexoContagem)
	{
		// Defaults are zero for both limits and zero significant digits.
		this (idXml, anexoContagem, 0, 0, 0);
	}
	
	public PlusMinusValue(String idXml, boolean anexoContagem, double upperLimit, 
			              double lowerLimit, int significantDigits)
	{
		super(idXml, anexoContagem);
		this.upperLimit	= upperLimit;
		this.lowerLimit	= lowerLimit;
		this.significantDigits = significantDigits;
		setSchema(SchemaEnum.MACHINING_SCHEMA);
	}
	
	@Override
	public String toXML() throws IllegalFeatureMarkupException
	{
		StringBuilder retorno = new StringBuilder (50);
		
		// Validation runs before any markup is built, so a negative digit count throws and nothing
		// is written; zero is accepted.
		if (significantDigits < 0)
			throw new IllegalFeatureMarkupException("Um valor não pode ter precisão negativa nôs seus digítos" +
					                                " significativos");
		
		retorno.append(new StringBuilder("<Plus_minus_value id=\"").append(idXml).append("\">\n").toString());				
		
		retorno.append("<Plus_minus_value.upper_limit>\n");
		// Both limits are written as Positive_length_measure values exactly as they are stored.
		retorno.append(new StringBuilder("<Positive_length_measure><Length_measure><real>").append(upperLimit).
				       append("</real></Length_measure></Positive_length_measure>\n").toString());
		retorno.append("</Plus_minus_value.upper_limit>\n");
		
		retorno.append("<Plus_minus_value.lower_limit>\n");
		retorno.append(new StringBuilder("<Positive_length_measure><Length_measure><real>").append(lowerLimit).
				       append("</real></Length_measure></Positive_length_measure>\n").toString());
		retorno.append("</Plus_minus_value.lower_limit>\n");
		
		retorno.append("<Plus_minus_value.significant_digits>\n");		
		retorno.append(new StringBuilder("<integer>").append(significantDigits).append("</integer>\n").toString());		
		retorno.append("</Plus_minus_value.significant_digits>\n");
		
		retorno.append("</Plus_minus_value>\n");
		
		return(retorno.toString());
	}	
	
	/**
	 * Retorna a tolerância representada pela não existência do parâmetro Tolerance_or
	 * o qual possui o valor 0.0 (zero). Assim, é criada uma instância de PlusMinusValue
	 * com o valor representado por TOLERANCIA_PADRAO
	 */
	public static PlusMinusValue getToleranciaPadrao() 
	{
		// Built lazily once and then shared. The first call creates it with both limits at
		// TOLERANCIA_PADRAO (0.00001) and six significant digits, and every later call returns
		// that same object. Changing it through a setter therefore changes the default for every
		// caller.
		if (toleranciaImplicitaPadrao == null)
		{
			toleranciaImplicitaPadrao = new PlusMinusValue();
			toleranciaImplicitaPadrao.setLowerLimit(PlusMinusValue.TOLERANCIA_PADRAO);
			toleranciaImplicitaPadrao.setUpperLimit(PlusMinusValue.TOLERANCIA_PADRAO);
			toleranciaImplicitaPadrao.setSignificantDigits(6);
		}
		
		return(toleranciaImplicitaPadrao);
	}

	
	@Override
	public String getXML(String marcacao) throws IllegalFeatureMarkupException 
	{
		// The marcacao argument is not used. The result is only a refid reference, and the full
		// entity comes only from toXML.
		return (new StringBuilder("<Plus_minus_value-ref refid=\"").append(idXml).
								  append("\"/>\n").toString());
	}

	public double getUpperLimit() 
	{
		return upperLimit;
	}

	public void setUpperLimit(double upperLimit)
	{
		this.upperLimit = upperLimit;
	}

	public double getLowerLimit() 
	{
		return lowerLimit;
	}
	
	public void setLowerLimit(double lowerLimit) 
	{
		this.lowerLimit = lowerLimit;
	}

	public int getSignificantDigits() 
	{
		return significantDigits;
	}

	public void setSignificantDigits(int significantDigits) 
	{
		this.significantDigits = significantDigits;
	}
}
