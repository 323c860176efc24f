/*
 * Abstract base for turning features. Its constructors forward unchanged, and its toXML nests a
 * subtype's markup inside Turning_feature and Turning_feature-subtypes elements. The wrapped
 * result then goes to Two5DManufacturingFeature's toXML, so each layer adds its own enclosing
 * elements.
 */
package lansano.features.turning_schema;

import java.util.List;

import lansano.features.IllegalFeatureMarkupException;
import lansano.features.geometry_schema.Axis2Placement3D;
import lansano.features.machining_schema.MachiningOperation;
import lansano.features.machining_schema.Two5DManufacturingFeature;
import lansano.features.machining_schema.Workpiece;

public abstract class TurningFeature extends Two5DManufacturingFeature {

	public TurningFeature(String idXml,
			boolean anexoContagem,
			Axis2Placement3D featurePlacement,
			Workpiece itsWorkpiece,
			List<MachiningOperation> itsOperations,
			String itsId) {
		super(idXml, anexoContagem, featurePlacement, itsWorkpiece, itsOperations, itsId);
	}

	public TurningFeature(String idXml, boolean anexoContagem) {
		super(idXml, anexoContagem);
	}

	@Override
	public String toXML(String marcacaoFilho) throws IllegalFeatureMarkupException {
		final StringBuilder builder = new StringBuilder(50);
		builder.append("<Turning_feature>\n");
		builder.append("<Turning_feature-subtypes>\n");
		// Inserted verbatim with no escaping, so a subclass must pass well-formed markup.
		builder.append(marcacaoFilho);
		builder.append("</Turning_feature-subtypes>\n");
		builder.append("</Turning_feature>\n");
		return super.toXML(builder.toString());
	}

}
