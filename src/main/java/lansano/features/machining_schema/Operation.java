/*
 * Abstract base for operations that wraps a subtype's markup in an Operation element. A subclass
 * builds its own body and passes it to toXML, which places it inside Operation-subtypes after the
 * toolpath and tool direction entries.
 */
package lansano.features.machining_schema;

import lansano.features.AbstractFeatureComHeranca;
import lansano.features.IllegalFeatureMarkupException;

public abstract class Operation extends AbstractFeatureComHeranca
{
    private ToolpathList itsToolpath;
    private ToolDirection itsToolDirection;

    /**
     * Leaves the toolpath and the tool direction null, so neither wrapper element is written.
     */
    public Operation(String idXml, boolean anexoContagem)
    {
        super(idXml, anexoContagem);
    }
    public Operation(String idXml, boolean anexoContagem, ToolpathList itsToolpath, ToolDirection itsToolDirection) 
    { 
        super(idXml, anexoContagem);
        this.itsToolpath = itsToolpath;
        this.itsToolDirection = itsToolDirection;
    }

    /**
     * The toolpath and tool direction appear only as empty wrapper elements when set, and are
     * omitted when null. A null marcacaoFilho is appended as the text null.
     */
    public String toXML(String marcacaoFilho) throws IllegalFeatureMarkupException 
    {
        StringBuilder builder = new StringBuilder(100);
        builder.append("<Operation id=\"" + idXml + "\">\n");
        if(itsToolpath != null)
        {
            builder.append("<Operation.its_toolpath>\n");
            builder.append("</Operation.its_toolpath>\n");
        }
        if(itsToolDirection != null)
        {
            builder.append("<Operation.its_tool_direction>\n");
            builder.append("</Operation.its_tool_direction>\n");
        }
        builder.append("<Operation-subtypes>\n");
        builder.append(marcacaoFilho);
        builder.append("</Operation-subtypes>\n");
        builder.append("</Operation>\n");
        return builder.toString();
    }
    public ToolpathList getItsToolpath() { return itsToolpath; }
    public ToolDirection getItsToolDirection() { return itsToolDirection; }
    public void setItsToolpath(ToolpathList itsToolpath) { this.itsToolpath = itsToolpath; }
    public void setItsToolDirection(ToolDirection itsToolDirection) { this.itsToolDirection = itsToolDirection; }
}
