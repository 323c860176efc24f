/*
 * Defines a pocket feature whose outline is a closed profile; the only thing it adds to what
 * Pocket holds is that boundary. toXML writes a Closed_pocket fragment that points to the boundary
 * by id, sends the boundary's own markup to MarcacaoISO1030328.appendXML, and passes the fragment
 * to Pocket.toXML as child markup. aplicar shows a message dialog and then leaves the work on the
 * solid to Pocket.aplicar.
 */
package lansano.features.machining_schema.pockets;

import java.util.List;

import javax.swing.JOptionPane;

import lansano.features.FeatureEnum;
import lansano.features.IllegalFeatureMarkupException;
import lansano.features.geometry_schema.Axis2Placement3D;
import lansano.features.geometry_schema.surfaces.ElementarySurface;
import lansano.features.machining_schema.Boss;
import lansano.features.machining_schema.MachiningOperation;
import lansano.features.machining_schema.Parameters;
import lansano.features.machining_schema.TolerancedLengthMeasure;
import lansano.features.machining_schema.Workpiece;
import lansano.features.machining_schema.profiles.closed_profiles.ClosedProfile;
import lansano.serializacao.MarcacaoISO1030328;
import lansano.solidos.SolidoPrimitivo;

public class ClosedPocket extends Pocket {
	private ClosedProfile featureBoundary;
	
	public ClosedPocket() {
		this("ClosedPocket", true);
	}
	
	public ClosedPocket(String idXml, boolean anexoContagem) {
		// Passes null for every part, 0 for slope and null for itsId, so the boundary and the
		// pocket data must be set later through setters.
		this(idXml, anexoContagem, null, null, 0, null, null, null, 
				null, null, null, null, null);
	}
	
	public ClosedPocket(String idXml, boolean anexoContagem, ClosedProfile featureBoundary, 
			List<Boss> itsBoss, float slope, PocketBottomCondition bottomCondition,
			TolerancedLengthMeasure planarRadius, TolerancedLengthMeasure orthogonalRadius,
			ElementarySurface depth, Axis2Placement3D featurePlacement, Workpiece itsWorkpiece, 
			List<MachiningOperation> itsOperations, String itsId) {
		super(idXml, anexoContagem, itsBoss, slope, bottomCondition, planarRadius, 
				orthogonalRadius, depth, featurePlacement, itsWorkpiece, itsOperations, itsId);
		
		this.featureBoundary = featureBoundary;
	}
	
	public String toXML(String marcacaoFilho) throws IllegalFeatureMarkupException {
		StringBuilder xml = new StringBuilder(100);
		
		
		xml.append("<Closed_pocket>\n");
		xml.append("<Closed_pocket.feature_boundary>\n");
		// featureBoundary is read without a null check, so it must be set before toXML or this
		// line throws NullPointerException.
		xml.append("<Closed_profile-ref refid=\"" + featureBoundary.getIdXml() + "\" />\n");
		
		MarcacaoISO1030328.appendXML(featureBoundary.toXML(null), featureBoundary.getIdXml());
		xml.append("</Closed_pocket.feature_boundary>\n");
		xml.append("</Closed_pocket>\n");
		
		return super.toXML(xml.toString());
	}
	
	public SolidoPrimitivo aplicar(SolidoPrimitivo solid, Parameters parameters, 
			FeatureEnum featureEnum) {
		// showMessageDialog is modal and blocks until the user closes it, and in a headless JVM it
		// throws HeadlessException, so applying this feature needs a display.
		JOptionPane.showMessageDialog(null, "Aplicado pocket fechado");
		
		// The returned solid is whatever Pocket.aplicar produces from the same arguments; this
		// override adds nothing to the result.
		return super.aplicar(solid, parameters, featureEnum);
	}

	public ClosedProfile getFeatureBoundary() {
		return featureBoundary;
	}

	public void setFeatureBoundary(ClosedProfile featureBoundary) {
		this.featureBoundary = featureBoundary;
	}

	
}
