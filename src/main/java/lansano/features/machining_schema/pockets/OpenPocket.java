/*
 * Defines a pocket feature bounded by an open profile, with an optional second open profile for
 * the wall, on top of what Pocket holds. toXML always writes the open boundary and writes the wall
 * boundary only when it is set. Each profile is written as a reference by id, and its own markup
 * goes to MarcacaoISO1030328.appendXML. The fragment then goes to Pocket.toXML as child markup.
 * aplicar shows a message dialog and then leaves the work on the solid to Pocket.aplicar.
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
import lansano.features.machining_schema.profiles.open_profiles.OpenProfile;
import lansano.serializacao.MarcacaoISO1030328;
import lansano.solidos.SolidoPrimitivo;

public class OpenPocket extends Pocket {
	private OpenProfile openBoundary;
    private OpenProfile wallBoundary;
	
    public OpenPocket() {
		this("OpenPocket", true);
	}
	
	public OpenPocket(String idXml, boolean anexoContagem) {
		// Passes null for both boundaries and every other part, and 0 for slope, so the boundaries
		// must be set through setters before serializing.
		this(idXml, anexoContagem, null, null, null, 0, null, null, null, 
				null, null, null, null, null);
	}
	
	public OpenPocket(String idXml, boolean anexoContagem, OpenProfile openBoundary, OpenProfile wallBoundary,
			List<Boss> itsBoss, float slope, PocketBottomCondition bottomCondition, TolerancedLengthMeasure planarRadius,
			TolerancedLengthMeasure orthogonalRadius, ElementarySurface depth, Axis2Placement3D featurePlacement,
			Workpiece itsWorkpiece, List<MachiningOperation> itsOperations, String itsId) {
		super(idXml, anexoContagem, itsBoss, slope, bottomCondition, planarRadius, orthogonalRadius,
				depth, featurePlacement, itsWorkpiece, itsOperations, itsId);
		this.openBoundary = openBoundary;
		this.wallBoundary = wallBoundary;
	}
	
	public String toXML(String marcacaoFilho) throws IllegalFeatureMarkupException {
		StringBuilder xml = new StringBuilder(100);
		
		xml.append("<Open_pocket>\n");
		xml.append("<Open_pocket.open_boundary>\n");
		// openBoundary is required: it is read without a null check, so it must be set before
		// toXML or this line throws NullPointerException.
		xml.append("<Open_profile-ref refid=\"" + openBoundary.getIdXml() + "\" />\n");
		
		MarcacaoISO1030328.appendXML(openBoundary.toXML(null), openBoundary.getIdXml());
		xml.append("</Open_pocket.open_boundary>\n");
		
		// wallBoundary is optional, and when it is null the whole wall_boundary element is left
		// out.
		if (wallBoundary != null) {
			xml.append("<Open_pocket.wall_boundary>\n");
			xml.append("<Open_profile-ref refid=\"" + wallBoundary.getIdXml() + "\" />\n");
			
			MarcacaoISO1030328.appendXML(wallBoundary.toXML(null), wallBoundary.getIdXml());
			xml.append("</Open_pocket.wall_boundary>\n");
		}
		
		xml.append("</Open_pocket>\n");
		
		return super.toXML(xml.toString());
	}
	
	public SolidoPrimitivo aplicar(SolidoPrimitivo solid, Parameters parameters, 
			FeatureEnum featureEnum) {
		// The modal dialog blocks until the user closes it and throws HeadlessException in a
		// headless JVM, before Pocket.aplicar is ever reached.
		JOptionPane.showMessageDialog(null, "Aplicado pocket aberto");
		
		return super.aplicar(solid, parameters, featureEnum);
	}

	public OpenProfile getOpenBoundary() {
		return openBoundary;
	}

	public void setOpenBoundary(OpenProfile openBoundary) {
		this.openBoundary = openBoundary;
	}

	public OpenProfile getWallBoundary() {
		return wallBoundary;
	}

	public void setWallBoundary(OpenProfile wallBoundary) {
		this.wallBoundary = wallBoundary;
	}

}
