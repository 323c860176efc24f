/*
 * A checked exception whose four constructors pass the message and cause straight to Exception, so
 * callers must declare or catch it.
 */
package lansano.features;

public class IllegalAtribuitionException extends Exception {
	public IllegalAtribuitionException() {
	}

	public IllegalAtribuitionException(String message, Throwable cause) {
		super(message, cause);
	}

	public IllegalAtribuitionException(String message) {
		super(message);
	}

	public IllegalAtribuitionException(Throwable cause) {
		super(cause);
	}
	
}
