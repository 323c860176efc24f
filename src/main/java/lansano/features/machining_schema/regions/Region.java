/*
 * Abstract base for region features that adds an Axis2Placement3D placement to the workpiece,
 * operations and id kept by ManufacturingFeature. The short constructor passes null for the
 * placement and those three values, so each stays null until set. Serialization is left to the
 * superclass.
 */
package lansano.features.machining_schema.regions;

import java.util.List;

import lansano.features.IllegalFeatureMarkupException;
import lansano.features.geometry_schema.Axis2Placement3D;
import lansano.features.machining_schema.MachiningOperation;
import lansano.features.machining_schema.ManufacturingFeature;
import lansano.features.machining_schema.Workpiece;

public abstract class Region extends ManufacturingFeature{
	
	private Axis2Placement3D featurePlacement;

	/**
	 * Delegates to the full constructor, so only idXml and anexoContagem hold real values
	 * afterwards.
	 */
	public Region(String idXml, boolean anexoContagem) {
		this(idXml, anexoContagem, null, null, null, null);
	}
	
	public Region(String idXml, boolean anexoContagem, Workpiece itsWorkpiece, List<MachiningOperation> itsOperations, String itsId, Axis2Placement3D featurePlacement) {
		super(idXml, anexoContagem, itsWorkpiece, itsOperations, itsId);
		this.featurePlacement = featurePlacement;
	}
	
	/**
	 * Returns what ManufacturingFeature.toXML yields for marcacaoFilho, which is passed on
	 * unchanged, so a subclass adds its own markup only by building it into that argument.
	 */
	@Override
	public String toXML(String marcacaoFilho) throws IllegalFeatureMarkupException {
		StringBuilder sb = new StringBuilder(100);
		sb.append("<Region>\n");
		sb.append("</Region>\n");
		
		return super.toXML(marcacaoFilho);
	}

	public Axis2Placement3D getFeaturePlacement() {
		return featurePlacement;
	}

	public void setFeaturePlacement(Axis2Placement3D featurePlacement) {
		this.featurePlacement = featurePlacement;
	}
	
}
