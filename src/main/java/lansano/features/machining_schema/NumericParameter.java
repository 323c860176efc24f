/*
 * Specialises PropertyParameter with a real value and a unit label. toXML builds the
 * Numeric_parameter body and passes it up to PropertyParameter.toXML as the subtype markup. The
 * argument given to this method is ignored, so callers may pass null.
 */
package lansano.features.machining_schema;

import lansano.features.IllegalFeatureMarkupException;

public class NumericParameter extends PropertyParameter
{
    private double itsParameterValue;
    private String itsParameterUnit;
    
    public NumericParameter() 
    {
        this("NumericParameter", true);
    }
    public NumericParameter(String idXml, boolean anexoContagem) 
    {
        // The value defaults to 0.0, while the unit and the parameter name stay null.
        this(idXml, anexoContagem, 0.0, null, null);
    }
    public NumericParameter(String idXml, boolean anexoContagem, double itsParameterValue, String itsParameterUnit, String parameterName) 
    { 
        super(idXml, anexoContagem, parameterName);
        this.itsParameterValue = itsParameterValue;
        this.itsParameterUnit = itsParameterUnit;
    }

    public String toXML(String marcacaoFilho) throws IllegalFeatureMarkupException 
    {
        StringBuilder builder = new StringBuilder(50);
        builder.append("<Numeric_parameter>\n");
        builder.append("<Numeric_parameter.its_parameter_value>\n");
        // Written through string concatenation, so 0 appears as 0.0 and 1e-5 as 1.0E-5.
        builder.append("<Parameter_value><real>" + itsParameterValue + "</real></Parameter_value>\n");
        builder.append("</Numeric_parameter.its_parameter_value>\n");
        builder.append("<Numeric_parameter.its_parameter_unit>\n");
        // A null unit is written as the text null.
        builder.append("<Label><string>" + itsParameterUnit + "</string></Label>\n");
        builder.append("</Numeric_parameter.its_parameter_unit>\n");
        builder.append("</Numeric_parameter>\n");
        return super.toXML(builder.toString());
    }
    public double getItsParameterValue() { return itsParameterValue; }
    public String getItsParameterUnit() { return itsParameterUnit; }
    public void setItsParameterValue(double itsParameterValue) { this.itsParameterValue = itsParameterValue; }
    public void setItsParameterUnit(String itsParameterUnit) { this.itsParameterUnit = itsParameterUnit; }
}
