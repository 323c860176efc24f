/*
 * Declares applying a feature to a base solid with parameters and a FeatureEnum value, returning a
 * solid.
 */
package lansano.features;

import lansano.features.machining_schema.Parameters;
import lansano.solidos.SolidoPrimitivo;

public interface FeatureAplicavel {
	public SolidoPrimitivo aplicar(SolidoPrimitivo base, Parameters parametros, FeatureEnum anexacao);
}
