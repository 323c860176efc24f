/*
 * Declares reading and setting a feature's XML identifier, the same pair as
 * lansano.express.Feature.
 */
package lansano.features;

public interface Feature {
	public String getIdXml();
	public void setIdXml(String id);
	
}
