/*
 * Models a revolved feature whose outer edge is a general profile, and writes it as
 * General_revolution markup. toXML puts only a reference to the profile, by its XML id, into its
 * own text. It hands the profile's full markup separately to MarcacaoISO1030328.appendXML under
 * that same id. The result then goes up to RevolvedFeature's toXML as child markup.
 */
package lansano.features.turning_schema;

import java.util.List;

import lansano.features.IllegalFeatureMarkupException;
import lansano.features.geometry_schema.Axis2Placement3D;
import lansano.features.geometry_schema.Direction;
import lansano.features.machining_schema.MachiningOperation;
import lansano.features.machining_schema.TolerancedLengthMeasure;
import lansano.features.machining_schema.Workpiece;
import lansano.features.machining_schema.profiles.open_profiles.GeneralProfile;
import lansano.serializacao.MarcacaoISO1030328;

public class GeneralRevolution extends RevolvedFeature {

	private GeneralProfile outerEdgeProfile;

	public GeneralRevolution() {
		this("GeneralRevolution", true);
	}

	public GeneralRevolution(String idXml, boolean anexoContagem) {
		// This leaves outerEdgeProfile null, so setOuterEdgeProfile must be called before toXML,
		// which dereferences it.
		this(idXml, anexoContagem, null, null, null, null, null, null, null);
	}

	public GeneralRevolution(String idXml, boolean anexoContagem, GeneralProfile outerEdgeProfile,
			Axis2Placement3D featurePlacement, Workpiece itsWorkpiece, List<MachiningOperation> itsOperations,
			String itsId, Direction materialSide, TolerancedLengthMeasure radius) {
		super(idXml, anexoContagem, featurePlacement, itsWorkpiece, itsOperations, itsId, materialSide, radius);
		this.outerEdgeProfile = outerEdgeProfile;
	}

	@Override
	public String toXML(String marcacaoFilho) throws IllegalFeatureMarkupException {
		StringBuilder sb = new StringBuilder(50);

		sb.append("<General_revolution>\n");
		sb.append("<General_revolution.outer_edge_profile>\n");
		// The refid written here is the same id that appendXML receives below, so the reference
		// matches the registered profile markup.
		sb.append(new StringBuilder("<General_profile-ref refid=\"").append(this.outerEdgeProfile.getIdXml())
				.append("\"/>\n").toString());
		// The profile is serialized with no child markup, and its text goes to appendXML instead
		// of into sb.
		MarcacaoISO1030328.appendXML(this.outerEdgeProfile.toXML(null), this.outerEdgeProfile.getIdXml());
		sb.append("</General_revolution.outer_edge_profile>\n");
		sb.append("</General_revolution>\n");

		// The caller's marcacaoFilho is not used here; only the General_revolution block is passed
		// up.
		return super.toXML(sb.toString());
	}

	public GeneralProfile getOuterEdgeProfile() {
		return outerEdgeProfile;
	}

	public void setOuterEdgeProfile(GeneralProfile outerEdgeProfile) {
		this.outerEdgeProfile = outerEdgeProfile;
	}

}
