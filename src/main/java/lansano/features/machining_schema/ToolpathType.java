package lansano.features.machining_schema;

/**
 * The type of a toolpath  describes the primary reason for this tool path to exist.
 */
public enum ToolpathType {

	
	/**
	 * Reordering these constants changes their ordinal values.
	 */
	APPROACH,
	LIFT,
	CONNECT,
	NON_CONTACT,
	CONTACT,
	TRAJETORY_PATH;
}
