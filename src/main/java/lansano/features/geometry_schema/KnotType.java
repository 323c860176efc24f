/*
 * Member-less class; instances carry no state and offer no behaviour.
 */
package lansano.features.geometry_schema;

public class KnotType {
}
