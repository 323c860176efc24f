/*
 * Straight travel path defined by a toleranced distance and a direction. toXML emits a Linear_path
 * element that holds refid references to both. Each referenced object's own markup goes to
 * MarcacaoISO1030328, keyed by its id. The result is passed to TravelPath, which adds the
 * Travel_path wrapper, the id and the optional placement.
 */
package lansano.features.machining_schema.travel_paths;

import lansano.features.IllegalFeatureMarkupException;
import lansano.features.geometry_schema.Axis2Placement3D;
import lansano.features.geometry_schema.Direction;
import lansano.features.machining_schema.TolerancedLengthMeasure;
import lansano.serializacao.MarcacaoISO1030328;

public class LinearPath extends TravelPath{
    /** Representa a distância total de movimento relativo feito por uma
     * ferramenta em relação a peça.
     */
    private TolerancedLengthMeasure distance;
    /** Representa a direção do movimento relativo feito por uma ferramenta em relação a peça
     * em um LinearPath.
     */
    private Direction itsDirection;

    public LinearPath() {
        this("LinearPath", true);
    }

    /**
     * Leaves distance, direction and placement null. distance and itsDirection must both be set
     * before toXML, since their ids are read there, while placement may remain null.
     */
    public LinearPath(String idXml, boolean contAnexos) {
        this(idXml, contAnexos, null, null, null);
    }

    /**
     * Mind the argument order: placement comes last here, while TravelPath takes it right after
     * the two id arguments.
     */
    public LinearPath(String idXml, boolean contAnexos, TolerancedLengthMeasure distance,
            Direction itsDirection, Axis2Placement3D placement) {
        super(idXml, contAnexos, placement);
        this.distance = distance;
        this.itsDirection = itsDirection;
    }

    @Override
    public String toXML(String xmlFilho) throws IllegalFeatureMarkupException {
        StringBuilder sb = new StringBuilder(100);
        sb.append("<Linear_path>\n");
        sb.append("<Linear_path.distance>\n");
        // The distance element is always written before the direction element, so their order in
        // the output is fixed by this method.
        sb.append("<Toleranced_length_measure-ref refid=\"" + distance.getIdXml() + "\" />\n");
        MarcacaoISO1030328.appendXML(distance.toXML(), distance.getIdXml());
        sb.append("</Linear_path.distance>\n");
        sb.append("<Linear_path.its_direction>\n");
        sb.append("<Direction-ref refid=\"" + itsDirection.getIdXml() + "\" />\n");
        MarcacaoISO1030328.appendXML(itsDirection.toXML(null), itsDirection.getIdXml());
        sb.append("</Linear_path.its_direction>\n");
        sb.append("</Linear_path>\n");
        return super.toXML(sb.toString());
    }

    public TolerancedLengthMeasure getDistance() {
        return distance;
    }

    public void setDistance(TolerancedLengthMeasure distance) {
        this.distance = distance;
    }

    public Direction getItsDirection() {
        return itsDirection;
    }

    public void setItsDirection(Direction itsDirection) {
        this.itsDirection = itsDirection;
    }
    
    
}
