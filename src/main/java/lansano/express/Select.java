/*
 * Declares XML output built from a starting string, which may throw IllegalFeatureMarkupException.
 */
package lansano.express;

import lansano.features.IllegalFeatureMarkupException;

public interface Select {
	public String getXML(String inicio) throws IllegalFeatureMarkupException;
}
