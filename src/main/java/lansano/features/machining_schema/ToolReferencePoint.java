package lansano.features.machining_schema;

/**
 * The value specifies which part of the tool should be concidered when calculating the effective tool length.
 *  TCP (Tool control point) is the tool tip and CCP the mounting plane of the tool (before tool length compendation).
 */
public enum ToolReferencePoint {
	/**
	 * Technology.toXML writes the name lower-cased, so renaming changes the output.
	 */
	TCP,
	CCP;
	
}
