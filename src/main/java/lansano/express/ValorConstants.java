/*
 * Holds shared constants: the two boolean literals and the aggregate kind names Set, Array, Bag
 * and List.
 */
package lansano.express;

public class ValorConstants{
	public static final boolean TRUE = true;
	public static final boolean FALSE = false;
	public static final String SET = "Set";
	public static final String ARRAY = "Array";
	public static final String BAG = "Bag";
	public static final String LIST = "List";
}
