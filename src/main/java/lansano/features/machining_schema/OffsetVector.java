/*
 * Holds two ordered lists of NC variables, one for translation and one for rotation, and renders
 * them as an Offset_vector element. For each variable, toXML writes a reference inline and passes
 * the variable's own XML, keyed by its id, to MarcacaoISO1030328.appendXML. Either list may be
 * null, because the no-argument and two-argument constructors leave both unset and the setters
 * accept null.
 */
package lansano.features.machining_schema;

import java.util.ArrayList;
import java.util.List;

import lansano.features.AbstractFeatureSemHeranca;
import lansano.features.IllegalFeatureMarkupException;
import lansano.serializacao.MarcacaoISO1030328;

public class OffsetVector extends AbstractFeatureSemHeranca
{
    private List<NCVariable> translate;
    private List<NCVariable> rotate;
    
    public OffsetVector() 
    {
        this("OffsetVector", true);
    }
    public OffsetVector(String idXml, boolean anexoContagem) 
    {
        // Unlike the four-argument constructor, this leaves translate and rotate null rather than
        // creating empty lists.
        super(idXml, anexoContagem);
    }
    public OffsetVector(String idXml, boolean anexoContagem, List<NCVariable> translate, List<NCVariable> rotate) 
    { 
        super(idXml, anexoContagem);
        this.translate = (translate != null) ? translate : new ArrayList<NCVariable>(3);
        this.rotate = (rotate != null) ? rotate : new ArrayList<NCVariable>(3);
    }

    public String toXML() throws IllegalFeatureMarkupException 
    {
        StringBuilder builder = new StringBuilder(100);
        builder.append("<Offset_vector id=\"" + idXml + "\" >\n");
        builder.append("<Offset_vector.translate>\n");
        builder.append("<list-of-nc_variable>\n");
        // A null translate list yields an empty list-of-nc_variable element.
        if(translate != null)
        for(NCVariable ncVariable : translate)
        {
            builder.append("<Nc_variable-ref refid=\"" + ncVariable.getIdXml() + "\"/>\n");
            MarcacaoISO1030328.appendXML(ncVariable.toXML(), ncVariable.getIdXml());
        }
        builder.append("</list-of-nc_variable>\n");
        builder.append("</Offset_vector.translate>\n");
        builder.append("<Offset_vector.rotate>\n");
        builder.append("<list-of-nc_variable>\n");
        // A null rotate list writes an unset marker inside the list element instead. The two lists
        // therefore serialize a missing value differently, while an empty but non-null list writes
        // nothing between the tags.
        if(rotate != null)
            for(NCVariable ncVariable : rotate)
            {
                builder.append("<Nc_variable-ref refid=\"" + ncVariable.getIdXml() + "\"/>\n");
                MarcacaoISO1030328.appendXML(ncVariable.toXML(), ncVariable.getIdXml());
            }
        else
            builder.append("<unset/>\n");
        builder.append("</list-of-nc_variable>\n");
        builder.append("</Offset_vector.rotate>\n");
        builder.append("</Offset_vector>\n");
        return builder.toString();
    }
    public List<NCVariable> getTranslate() { return translate; }
    public List<NCVariable> getRotate() { return rotate; }
    public void setTranslate(List<NCVariable> translate) { this.translate = translate; }
    public void setRotate(List<NCVariable> rotate) { this.rotate = rotate; }}
