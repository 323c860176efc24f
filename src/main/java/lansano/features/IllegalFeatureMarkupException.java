/*
 * A checked exception declared by FeatureSemHeranca.toXML. Its constructors forward the message
 * and cause to Exception, and the fixed serialVersionUID keeps serialized forms compatible.
 */
package lansano.features;

public class IllegalFeatureMarkupException extends Exception {

	private static final long serialVersionUID = 1L;

	public IllegalFeatureMarkupException() {
		super();
	}

	public IllegalFeatureMarkupException(String message) {
		super(message);
	}

	public IllegalFeatureMarkupException(Throwable throwable) {
		super(throwable);
	}

	public IllegalFeatureMarkupException(String message, Throwable throwable) {
		super(message, throwable);
	}

}
