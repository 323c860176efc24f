/*
 * Declares reading and setting the XML identifier of a feature.
 */
package lansano.express;

public interface Feature {
	public String getIdXml();
	public void setIdXml(String id);
	
}
