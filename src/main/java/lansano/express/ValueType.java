/*
 * Declares one method that returns a value as a string, as RealValue does.
 */
package lansano.express;

public interface ValueType {
	public String getValue();
}
