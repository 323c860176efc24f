package lansano.features.geometry_schema.curve_and_surfaces;

import lansano.features.IllegalFeatureMarkupException;
import lansano.features.representation_schema.GeometricRepresentationItem;

/**
 * <b>ISO 10303-42</b> SUPERTYPE in the
 * <b>Geometry_schema</b> of the <code>Geometry_and_Topology_schema</code> specification.
 */
public class Curve extends GeometricRepresentationItem
{
	/**
	 * Adds no element and passes the child markup, even null, straight to
	 * GeometricRepresentationItem.
	 */
	@Override
	public String toXML(String marcacaoFilho) throws IllegalFeatureMarkupException
	{
		return super.toXML(marcacaoFilho);
	}
}
