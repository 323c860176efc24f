package lansano.features.geometry_schema;

/**
 * <p> <b>ISO 10303-42</b> type in the
 * <b>Geometry_schema</b> of the <code>Geometry_and_Topology_schema</code> specification.
 */
public class TrimmingPreference
{

}
