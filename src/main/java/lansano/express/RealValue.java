/*
 * Holds a double and returns it as text through the ValueType contract.
 */
package lansano.express;

public class RealValue implements ValueType{

	private double realValue;
	
	public RealValue(double realValue){
		this.realValue = realValue;
	}
	
	public RealValue(){}
	
	public double getRealValue() {
		return realValue;
	}

	public void setRealValue(double realValue) {
		this.realValue = realValue;
	}

	@Override
	public String getValue() {
		// Appending a double gives the same text as String.valueOf, so 2.5 becomes "2.5".
		return new StringBuilder().append(realValue).toString();
	}

}
