/*
 * Circular travel path covering only part of a circle, set by a sweep angle on top of the radius
 * and placement kept by CircularPath. toXML writes the angle inline and relies on CircularPath and
 * TravelPath to add the radius, the id and the placement around it.
 */
package lansano.features.machining_schema.travel_paths;

import lansano.features.IllegalFeatureMarkupException;
import lansano.features.geometry_schema.Axis2Placement3D;
import lansano.features.machining_schema.TolerancedLengthMeasure;

public class PartialCircularPath extends CircularPath{
    /**Indica o ângulo de rotação da ferramenta em relação a peça em um PartialCircularPath
     * (tendo o primeiro ponto atingido por essa como refêrencia).
     */
    private float sweepAngle;

    public PartialCircularPath() {
        this("PartialCircularPath", true);
    }

    public PartialCircularPath(String idXml, boolean contAnexos) {
        // Starts with a sweep angle of 0 and with placement and radius both null.
        this(idXml, contAnexos, 0, null, null);
    }

    public PartialCircularPath(String idXml, boolean contAnexos, float sweepAngle,
            Axis2Placement3D placement, TolerancedLengthMeasure radius) {
        super(idXml, contAnexos, placement, radius);
        this.sweepAngle = sweepAngle;
    }

    @Override
    public String toXML(String xmlFilho) throws IllegalFeatureMarkupException {
        StringBuilder sb = new StringBuilder(100);
        sb.append("<Partial_circular_path>\n");
        sb.append("<Partial_circular_path.sweep_angle>\n");
        // The float goes through string concatenation, so 90f is written as 90.0 and the default 0
        // as 0.0.
        sb.append("<Plane_angle_measure><real>"+sweepAngle+"</real></Plane_angle_measure>");
        sb.append("</Partial_circular_path.sweep_angle>\n");
        sb.append("</Partial_circular_path>\n");        
        return super.toXML(sb.toString());
    }

    public float getSweepAngle() {
        return sweepAngle;
    }

    public void setSweepAngle(float sweepAngle) {
        this.sweepAngle = sweepAngle;
    }
    
    
}
