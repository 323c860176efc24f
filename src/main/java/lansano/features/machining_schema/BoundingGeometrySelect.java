/*
 * Marker interface extending Select, declaring no members of its own.
 */
package lansano.features.machining_schema;

import lansano.features.Select;

public interface BoundingGeometrySelect extends Select {
}
