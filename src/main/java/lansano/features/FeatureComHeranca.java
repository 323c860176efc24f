/*
 * Extends lansano.express.Feature with XML output built from a starting string.
 */
package lansano.features;

public interface FeatureComHeranca extends lansano.express.Feature{
	//TODO: rever
	public String toXML(String inicio) throws IllegalFeatureMarkupException;
}
