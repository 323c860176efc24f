/*
 * Class declaring no fields or methods, only the implicit default constructor.
 */
package lansano.features.geometry_schema;

public class BSplineSurfaceFrom {
}
