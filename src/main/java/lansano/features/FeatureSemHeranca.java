/*
 * Features that render themselves as XML text, possibly failing with
 * IllegalFeatureMarkupException.
 */
package lansano.features;

public interface FeatureSemHeranca  extends lansano.express.Feature{
	
	public String toXML() throws IllegalFeatureMarkupException;
	
}
