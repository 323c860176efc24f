/*
 * Abstract base for circular travel paths that holds the toleranced radius their subtypes share. A
 * subtype's toXML writes its own element and passes it up. This class wraps that element in
 * Circular_path along with the radius reference, and then TravelPath adds the outer Travel_path
 * element.
 */
package lansano.features.machining_schema.travel_paths;

import lansano.features.IllegalFeatureMarkupException;
import lansano.features.geometry_schema.Axis2Placement3D;
import lansano.features.machining_schema.TolerancedLengthMeasure;
import lansano.serializacao.MarcacaoISO1030328;

public abstract class CircularPath extends TravelPath {
    private TolerancedLengthMeasure radius;

    /**
     * Leaves placement and radius null. setRadius must be called before toXML, which reads the
     * radius id.
     */
    public CircularPath(String idXml, boolean contAnexos) {
        this(idXml, contAnexos, null, null);
    }

    public CircularPath(String idXml, boolean contAnexos, Axis2Placement3D placement,
            TolerancedLengthMeasure radius) {
        super(idXml, contAnexos, placement);
        this.radius = radius;
    }

    @Override
    public String toXML(String xmlFilho) throws IllegalFeatureMarkupException {
        StringBuilder sb = new StringBuilder(50);
        sb.append("<Circular_path>\n");
        sb.append("<Circular_path.radius>\n");
        sb.append("<Toleranced_length_measure-ref refid=\"" + radius.getIdXml() + "\"/>\n");
        MarcacaoISO1030328.appendXML(radius.toXML(), radius.getIdXml());
        sb.append("</Circular_path.radius>\n");
        // xmlFilho is inserted as given, so a subtype that passes an empty string gets an empty
        // Circular_path-subtypes element.
        sb.append("<Circular_path-subtypes>\n");
        sb.append(xmlFilho);
        sb.append("</Circular_path-subtypes>\n");
        sb.append("</Circular_path>\n");
        return super.toXML(sb.toString());
    }

    public TolerancedLengthMeasure getRadius() {
        return radius;
    }

    public void setRadius(TolerancedLengthMeasure radius) {
        this.radius = radius;
    }
}
