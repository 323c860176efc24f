/*
 * Base of the travel path types, holding the optional start placement and producing the outermost
 * Travel_path element. Each subtype's toXML builds its own element and calls up the chain. The
 * chain ends here, where the collected markup is placed inside Travel_path-subtypes.
 */
package lansano.features.machining_schema.travel_paths;

import lansano.features.AbstractFeatureComHeranca;
import lansano.features.IllegalFeatureMarkupException;
import lansano.features.geometry_schema.Axis2Placement3D;
import lansano.serializacao.MarcacaoISO1030328;

public abstract class TravelPath extends AbstractFeatureComHeranca{
    
    /** Representa a posição em relação a peça onde começará o movimento relativo de uma
     * ferramenta.
     */
    private Axis2Placement3D placement;

    public TravelPath(String idXml, boolean contAnexos) {
        super(idXml, contAnexos);
    }

    public TravelPath(String idXml, boolean contAnexos, Axis2Placement3D placement) {
        super(idXml, contAnexos);
        this.placement = placement;
    }

    /**
     * Returns the string instead of calling super, so the nesting stops here. For
     * PartialCircularPath the result nests Travel_path, then Circular_path, then
     * Partial_circular_path.
     */
    @Override
    public String toXML(String xmlFilhos) throws IllegalFeatureMarkupException {
        StringBuilder sb = new StringBuilder(100);
        sb.append("<Travel_path id=\"" + idXml + "\">\n");
        // When placement is null the whole Travel_path.placement element is left out rather than
        // written empty.
        if(null!=placement){
            sb.append("<Travel_path.placement>\n");
            sb.append("<Axis2_placement_3d-ref refid=\"" + placement.getIdXml() + "\" />");
            MarcacaoISO1030328.appendXML(placement.toXML(null), placement.getIdXml());
            sb.append("</Travel_path.placement>\n");
        }
        sb.append("<Travel_path-subtypes>\n");
        sb.append(xmlFilhos);
        sb.append("</Travel_path-subtypes>\n");
        sb.append("</Travel_path>\n");
        return sb.toString();
    }

    public Axis2Placement3D getPlacement() {
        return placement;
    }

    public void setPlacement(Axis2Placement3D placement) {
        this.placement = placement;
    }    
    
}
