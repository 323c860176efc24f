/*
 * Empty select type implemented by both Axis2Placement2D and Axis2Placement3D.
 */
package lansano.features.geometry_schema;

import lansano.features.Select;

public interface Axis2Placement extends Select {

}
