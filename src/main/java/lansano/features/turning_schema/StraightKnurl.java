/*
 * A knurl subtype whose only behaviour of its own is its XML tag. Both constructors pass every
 * argument unchanged to Knurl. toXML emits an empty Straight_knurl element pair for Knurl's toXML
 * to wrap.
 */
package lansano.features.turning_schema;

import java.util.List;

import lansano.features.IllegalFeatureMarkupException;
import lansano.features.geometry_schema.Axis2Placement3D;
import lansano.features.machining_schema.MachiningOperation;
import lansano.features.machining_schema.PartialAreaDefinition;
import lansano.features.machining_schema.TolerancedLengthMeasure;
import lansano.features.machining_schema.Workpiece;

public class StraightKnurl extends Knurl {

	/**
	 * Only the XML id and the anexoContagem flag are passed on; the geometry is left to Knurl.
	 */
	public StraightKnurl(String idXml, boolean anexoContagem) {
		super(idXml, anexoContagem);
	}

	/**
	 * All values go to Knurl in the same order they arrive; this class stores none of them itself.
	 */
	public StraightKnurl(String idXml,
			boolean anexoContagem,
			Axis2Placement3D featurePlacement,
			Workpiece itsWorkpiece,
			List<MachiningOperation> itsOperations,
			String itsId,
			TurningFeature baseFeature,
			PartialAreaDefinition partialProfile,
			TolerancedLengthMeasure toothDepth,
			TolerancedLengthMeasure diametralPitch,
			double rootFillet,
			int numberOfTeeth,
			TolerancedLengthMeasure majorDiameter,
			TolerancedLengthMeasure nominalDiameter) {
		super(idXml,
				anexoContagem,
				featurePlacement,
				itsWorkpiece,
				itsOperations,
				itsId,
				baseFeature,
				partialProfile,
				toothDepth,
				diametralPitch,
				rootFillet,
				numberOfTeeth,
				majorDiameter,
				nominalDiameter);
	}

	@Override
	public String toXML(String marcacaoFilho) throws IllegalFeatureMarkupException {
		final StringBuilder builder = new StringBuilder(40);
		// The element has no children, and marcacaoFilho is not included in the output.
		builder.append("<Straight_knurl>\n");
		builder.append("</Straight_knurl>\n");
		return super.toXML(builder.toString());
	}

}
