/*
 * Holds how a workpiece is mounted (the workpiece, an origin placement, an optional offset, an
 * optional restricted area and a list of setup instructions) and turns it into an XML fragment.
 * For each related object, toXML writes a reference element carrying that object's id and hands
 * the object's own markup to MarcacaoISO1030328.appendXML under the same id, so parent and
 * children are emitted separately and linked by id. The shorter constructors chain to the full
 * one, and the setters can replace any part before toXML is called.
 */
package lansano.features.machining_schema;

import java.util.ArrayList;
import java.util.List;

import lansano.express.Feature;
import lansano.features.AbstractFeatureComHeranca;
import lansano.features.AbstractFeatureSemHeranca;
import lansano.features.IllegalFeatureMarkupException;
import lansano.features.geometry_schema.Axis2Placement3D;
import lansano.features.geometry_schema.surfaces.BoundedSurface;
import lansano.serializacao.MarcacaoISO1030328;

public class WorkpieceSetup extends AbstractFeatureSemHeranca {
	private Workpiece itsWorkpiece;
	private Axis2Placement3D itsOrigin;
	private OffsetVector itsOffset;
	private RestrictedAreaSelect itsRestrictedArea;
	private List<SetupInstruction> itsInstructions;
	
	/**
	 * Uses "WorkpieceSetup" as the id and true for anexoContagem, leaving every part null and the
	 * instruction list empty.
	 */
	public WorkpieceSetup() {
		this("WorkpieceSetup", true);
	}
	
	public WorkpieceSetup(String idXml, boolean anexoContagem) {
		this(idXml, anexoContagem, null, null, null, null, null);
	}
	
	public WorkpieceSetup(String idXml, boolean anexoContagem, Workpiece itsWorkpiece, Axis2Placement3D itsOrigin,
			OffsetVector itsOffset, RestrictedAreaSelect itsRestrictedArea, List<SetupInstruction> itsInstructions) {
		super(idXml, anexoContagem);
		this.itsWorkpiece = itsWorkpiece;
		this.itsOrigin = itsOrigin;
		this.itsOffset = itsOffset;
		this.itsRestrictedArea = itsRestrictedArea;
		// A null list becomes a new empty list, so toXML can loop over it at once; a non-null list
		// is stored as given, so the caller's later changes to it show up here.
		this.itsInstructions = itsInstructions == null ? new ArrayList<>() : itsInstructions;
	}
	
	@Override
	public String toXML() throws IllegalFeatureMarkupException {
		StringBuilder xml = new StringBuilder(200); 
		xml.append("<Workpiece_setup id=\"" + idXml + "\" >\n");
		
		// itsWorkpiece and itsOrigin are read without a null check, so both must be set before
		// toXML or it throws NullPointerException.
		xml.append("<Workpiece_setup.its_workpiece>\n");
		xml.append("<Workpiece-ref refid=\"" + itsWorkpiece.getIdXml() + "\" />\n");
		MarcacaoISO1030328.appendXML(itsWorkpiece.toXML(), itsWorkpiece.getIdXml());
		xml.append("</Workpiece_setup.its_workpiece>\n");
		xml.append("<Workpiece_setup.its_origin>\n");
		xml.append("<Axis2_placement_3d-ref refid=\"" + itsOrigin.getIdXml() + "\" />\n");
		MarcacaoISO1030328.appendXML(itsOrigin.toXML(null), itsOrigin.getIdXml());
		xml.append("</Workpiece_setup.its_origin>\n");
		
		// The offset is optional: when it is null, no its_offset element is written at all.
		if (itsOffset != null) {
			xml.append("<Workpiece_setup.its_offset>\n");
			xml.append("<Offset_vector-ref refid=\"" + itsOffset.getIdXml() + "\" />\n");
			MarcacaoISO1030328.appendXML(itsOffset.toXML(), itsOffset.getIdXml());
			xml.append("</Workpiece_setup.its_offset>\n");
		}

		if (itsRestrictedArea != null) {
			xml.append("<Workpiece_setup.its_restricted_area>\n");
			
			xml.append("<Restricted_area_select>\n");
			// The restricted area is cast to Feature only to read its id, so any value stored here
			// must also be a Feature or the cast throws ClassCastException.
			xml.append("<Workpiece-ref refid=\"" + ((Feature) itsRestrictedArea).getIdXml() + "\" />\n");
			
			if (itsRestrictedArea instanceof BoundedSurface) {
				BoundedSurface bs = (BoundedSurface)itsRestrictedArea;
			} 
			
			else if (itsRestrictedArea instanceof BoundingGeometrySelect) {
				// A bounding-geometry area adds its inline markup from getXML(null) and also
				// registers its full markup under its own id.
				BoundingGeometrySelect bgs = (BoundingGeometrySelect)itsRestrictedArea;
				xml.append(bgs.getXML(null));
				MarcacaoISO1030328.appendXML(((AbstractFeatureComHeranca) bgs).toXML(null),
						((AbstractFeatureComHeranca) bgs).getIdXml());
			}
			xml.append("</Restricted_area_select>\n");
			
			xml.append("</Workpiece_setup.its_restricted_area>\n");
		}
		
		xml.append("<Workpiece_setup.its_instructions>\n");
		xml.append("<list-of-setup_instruction>\n");
		// The constructors never leave this list null, so <unset/> appears only after
		// setItsInstructions(null); an empty list gives an empty list-of-setup_instruction element
		// instead.
		if(itsInstructions != null) {
			for (SetupInstruction setupInstruction : itsInstructions) {
				xml.append("<Setup_instruction-ref refid=\"" + setupInstruction.getIdXml() + "\" />\n");
				MarcacaoISO1030328.appendXML(setupInstruction.toXML(), setupInstruction.getIdXml());
			}
		} else {
			xml.append("<unset/>\n");
		}
		
		xml.append("</list-of-setup_instruction>\n");
		xml.append("</Workpiece_setup.its_instructions>\n");
		
		xml.append("</Workpiece_setup>\n");
		
		return xml.toString();
	}

	public Workpiece getItsWorkpiece() {
		return itsWorkpiece;
	}

	public void setItsWorkpiece(Workpiece itsWorkpiece) {
		this.itsWorkpiece = itsWorkpiece;
	}

	public Axis2Placement3D getItsOrigin() {
		return itsOrigin;
	}

	public void setItsOrigin(Axis2Placement3D itsOrigin) {
		this.itsOrigin = itsOrigin;
	}

	public OffsetVector getItsOffset() {
		return itsOffset;
	}

	public void setItsOffset(OffsetVector itsOffset) {
		this.itsOffset = itsOffset;
	}

	public RestrictedAreaSelect getItsRestrictedArea() {
		return itsRestrictedArea;
	}

	public void setItsRestrictedArea(RestrictedAreaSelect itsRestrictedArea) {
		this.itsRestrictedArea = itsRestrictedArea;
	}

	public List<SetupInstruction> getItsInstructions() {
		return itsInstructions;
	}

	/**
	 * Stores the list as given, with no copy; null is accepted here and serializes as <unset/>.
	 */
	public void setItsInstructions(List<SetupInstruction> itsInstructions) {
		this.itsInstructions = itsInstructions;
	}
	
}
