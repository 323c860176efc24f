package lansano.features.geometry_schema.curve_and_surfaces;

import lansano.features.IllegalFeatureMarkupException;

/**
 * <b>ISO 10303-42</b> SUPERTYPE in the
 * <b>Geometry_schema</b> of the <code>Geometry_and_Topology_schema</code> specification.
 */
public class BoundedCurve extends Curve
{
    /**
     * Adds no markup of its own and passes the subclass markup unchanged to Curve.
     */
    @Override
    public String toXML(String marcacaoFilho) throws IllegalFeatureMarkupException
    {

        return super.toXML(marcacaoFilho);
    }
}
