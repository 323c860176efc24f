/*
 * Serializes a knurl tagged as a catalogue knurl. It adds no fields of its own, and its toXML
 * passes an empty Catalogue_knurl element to Knurl's toXML as the child markup, so all other data
 * comes from the inherited knurl state.
 */
package lansano.features.turning_schema;

import java.util.List;

import lansano.features.IllegalFeatureMarkupException;
import lansano.features.geometry_schema.Axis2Placement3D;
import lansano.features.machining_schema.MachiningOperation;
import lansano.features.machining_schema.PartialAreaDefinition;
import lansano.features.machining_schema.TolerancedLengthMeasure;
import lansano.features.machining_schema.Workpiece;

/**
 * Representa um knurl catálogo.<br>
 * <br>
 * Marcação XML => {@code Catalogue_knurl}.
 *
 */
public class Catalogue_Knurl extends Knurl {

	/**
	 * Every argument goes unchanged to the full Knurl constructor; nothing is stored here.
	 */
	public Catalogue_Knurl(String idXml, boolean anexoContagem, Axis2Placement3D featurePlacement,
			Workpiece itsWorkpiece, List<MachiningOperation> itsOperations, String itsId, TurningFeature baseFeature,
			PartialAreaDefinition partialProfile, TolerancedLengthMeasure toothDepth,
			TolerancedLengthMeasure diametralPitch, double rootFillet, int numberOfTeeth,
			TolerancedLengthMeasure majorDiameter, TolerancedLengthMeasure nominalDiameter) {
		super(idXml, anexoContagem, featurePlacement, itsWorkpiece, itsOperations, itsId, baseFeature, partialProfile,
				toothDepth, diametralPitch, rootFillet, numberOfTeeth, majorDiameter, nominalDiameter);
	}

	/**
	 * There is no no-argument constructor, so callers must always supply an XML id.
	 */
	public Catalogue_Knurl(String idXml, boolean anexoContagem) {
		super(idXml, anexoContagem);
	}

	@Override
	public String toXML(String marcacaoFilho) throws IllegalFeatureMarkupException {
		// The caller's marcacaoFilho is not used; the fixed empty element always takes its place.
		return super.toXML("<Catalogue_knurl></Catalogue_knurl>\n");
	}

}
