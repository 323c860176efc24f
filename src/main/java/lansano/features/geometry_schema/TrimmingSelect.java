package lansano.features.geometry_schema;

import lansano.features.Select;

/**
 * <b>ISO 10303-42</b> SELECT type in the
 * <b>Geometry_schema</b> of the <code>Geometry_and_Topology_schema</code> specification.
 */
public interface TrimmingSelect extends Select
{

}
