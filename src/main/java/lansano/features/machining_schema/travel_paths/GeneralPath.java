/*
 * Travel path along an arbitrary bounded curve. toXML writes a General_path element whose
 * swept_path holds only a refid to the curve. It sends the curve's own markup to
 * MarcacaoISO1030328 under the curve's id, then hands the element to TravelPath, which adds the id
 * and the optional placement.
 */
package lansano.features.machining_schema.travel_paths;

import lansano.features.IllegalFeatureMarkupException;
import lansano.features.geometry_schema.Axis2Placement3D;
import lansano.features.geometry_schema.curve_and_surfaces.BoundedCurve;
import lansano.serializacao.MarcacaoISO1030328;

public class GeneralPath extends TravelPath{
    /**Representa o path que determina o movimento relativo feito pela ferramenta em relação
     * a peça.
     */
    private BoundedCurve sweptPath;

    /**
     * The no-argument and two-argument forms both leave sweptPath and placement null. placement
     * may stay null, but sweptPath must be set before toXML.
     */
    public GeneralPath() {
        this("GeneralPath", true, null, null);
    }

    public GeneralPath(String idXml, boolean contAnexos) {
        this(idXml, contAnexos, null, null);
    }

    public GeneralPath(String idXml, boolean contAnexos, BoundedCurve sweptPath,
            Axis2Placement3D placement) {
        super(idXml, contAnexos, placement);
        this.sweptPath = sweptPath;
    }
    @Override
    public String toXML(String xmlFilho) throws IllegalFeatureMarkupException {
        StringBuilder sb = new StringBuilder(100);
        sb.append("<General_path>\n");
        sb.append("<General_path.swept_path>\n");
        sb.append("<Bounded_curve-ref refid=\"" + sweptPath.getIdXml() + "\"/>\n");
        // The curve's toXML is called with null, so it receives no child markup.
        MarcacaoISO1030328.appendXML(sweptPath.toXML(null), sweptPath.getIdXml());
        sb.append("</General_path.swept_path>\n");
        sb.append("</General_path>\n");
        return super.toXML(sb.toString());
    }

    public BoundedCurve getSweptPath() {
        return sweptPath;
    }
    
    public void setSweptPath(BoundedCurve sweptPath) {
        this.sweptPath = sweptPath;
    }

    
    
}
