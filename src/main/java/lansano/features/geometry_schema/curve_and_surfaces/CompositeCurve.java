package lansano.features.geometry_schema.curve_and_surfaces;

/**
 * <b>ISO 10303-42</b> entity type in the
 * <b>Geometry_schema</b> of the <code>Geometry_and_Topology_schema</code> specification.
 */
public class CompositeCurve
{

}
