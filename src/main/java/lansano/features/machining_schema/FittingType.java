package lansano.features.machining_schema;

/**
 * EXPRESS Enumeration type
 */
public enum FittingType {
	/**
	 * ordinal() depends on this declaration order, so reordering changes those values.
	 */
	SHAFT,
	HOLE
}
