/*
 * Holds a named NC variable with a numeric initial value and renders it as an Nc_variable XML
 * element carrying its id, its name as a label and its value.
 */
package lansano.features.machining_schema;

import lansano.features.AbstractFeatureSemHeranca;
import lansano.features.IllegalFeatureMarkupException;

public class NCVariable extends AbstractFeatureSemHeranca
{
    private String   itsName;
    private double    initialValue;
    
    public NCVariable() 
    {
        this("NcVariable", true);
    }
    public NCVariable(String idXml, boolean anexoContagem) 
    {
        // These defaults leave the name null and the value at 0.0. toXML builds its text by string
        // concatenation, so a null name comes out as the text null.
        this(idXml, anexoContagem, null, 0.0);
    }
    public NCVariable(String idXml, boolean anexoContagem, String itsName, double initialValue) 
    { 
        super(idXml, anexoContagem);
        this.itsName = itsName;
        this.initialValue = initialValue;
    }

    public String toXML() throws IllegalFeatureMarkupException 
    {
        StringBuilder builder = new StringBuilder(50);
        builder.append("<Nc_variable id=\"" + idXml + "\">\n");
        builder.append("<Nc_variable.its_name>\n");
        builder.append("<Label><string>" + itsName + "</string></Label>");
        builder.append("</Nc_variable.its_name>\n");
        builder.append("<Nc_variable.initial_value>\n");
        // The double is written by string concatenation, so 2 becomes 2.0, and very large or very
        // small values use exponent notation such as 1.0E10.
        builder.append("<Number>" + initialValue + "</Number>");
        builder.append("</Nc_variable.initial_value>\n");
        builder.append("</Nc_variable >\n");
        return builder.toString();
    }
    public String  getItsName() {return itsName;}
    public double   getInitialValue() {return initialValue;}
    public void setItsName(String itsName) {this.itsName = itsName;}
    public void setInitialValue(double initialValue) {this.initialValue = initialValue;}
}
