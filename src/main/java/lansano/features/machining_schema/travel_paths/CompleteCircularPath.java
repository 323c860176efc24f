package lansano.features.machining_schema.travel_paths;

import lansano.features.IllegalFeatureMarkupException;
import lansano.features.geometry_schema.Axis2Placement3D;
import lansano.features.machining_schema.TolerancedLengthMeasure;

public class CompleteCircularPath extends CircularPath{
    public CompleteCircularPath() {
        this("CompleteCircularPath", true);
    }
    
    public CompleteCircularPath(String idXml, boolean contAnexos){
        super(idXml, contAnexos);
    }
    
    public CompleteCircularPath(String idXml, boolean contAnexos, Axis2Placement3D placement, 
            TolerancedLengthMeasure radius){
        super(idXml, contAnexos, placement, radius);
    }

    /**
     * Writes the empty Complete_circular_path element and hands it to CircularPath, which adds the
     * radius and, through TravelPath, the id and placement.
     */
    @Override
    public String toXML(String xmlFilho) throws IllegalFeatureMarkupException {
        StringBuilder sb = new StringBuilder(50);
        sb.append("<Complete_circular_path></Complete_circular_path>\n");
        return super.toXML(sb.toString());
    }
    
}
