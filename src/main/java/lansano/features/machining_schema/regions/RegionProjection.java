/*
 * Region defined by a bounded curve, a projection direction and a toleranced depth, each held as a
 * plain reference with a getter and setter. The constructors either set all three or leave them
 * null. Serialization passes the child markup up through Region to ManufacturingFeature, so the
 * output depends on the inherited state and the argument, not on these three fields.
 */
package lansano.features.machining_schema.regions;

import java.util.List;

import lansano.features.IllegalFeatureMarkupException;
import lansano.features.geometry_schema.Axis2Placement3D;
import lansano.features.geometry_schema.Direction;
import lansano.features.geometry_schema.curve_and_surfaces.BoundedCurve;
import lansano.features.machining_schema.MachiningOperation;
import lansano.features.machining_schema.TolerancedLengthMeasure;
import lansano.features.machining_schema.Workpiece;

public class RegionProjection extends Region{
	
	private BoundedCurve projCurve;
	private Direction projDir;
	private TolerancedLengthMeasure depth;
	
	/**
	 * Uses "RegionProjection" as idXml with anexoContagem true, and leaves the placement and the
	 * three projection fields null.
	 */
	public RegionProjection() {
		this("RegionProjection",true);
	}
	
	/**
	 * Goes through Region's short constructor, so the workpiece, operations, id, placement and
	 * projection fields all start null.
	 */
	public RegionProjection(String idXml, boolean anexoContagem) {
		super(idXml,anexoContagem);
	}
	
	public RegionProjection(String idXml, boolean anexoContagem, Workpiece itsWorkpiece, List<MachiningOperation> itsOperations, String itsId, Axis2Placement3D featurePlacement, BoundedCurve projCurve, Direction projDir, TolerancedLengthMeasure depth) {
		super(idXml, anexoContagem, itsWorkpiece, itsOperations, itsId, featurePlacement);
		this.projCurve = projCurve;
		this.projDir = projDir;
		this.depth = depth;
	}

	/**
	 * Forwards marcacaoFilho unchanged through Region to ManufacturingFeature.
	 */
	@Override
	public String toXML(String marcacaoFilho) throws IllegalFeatureMarkupException {
		
		
		
		return super.toXML(marcacaoFilho);
	}

	public BoundedCurve getProjCurve() {
		return projCurve;
	}

	public void setProjCurve(BoundedCurve projCurve) {
		this.projCurve = projCurve;
	}

	public Direction getProjDir() {
		return projDir;
	}

	public void setProjDir(Direction projDir) {
		this.projDir = projDir;
	}

	public TolerancedLengthMeasure getDepth() {
		return depth;
	}

	public void setDepth(TolerancedLengthMeasure depth) {
		this.depth = depth;
	}
	
	
	
}
