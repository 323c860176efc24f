/*
 * Builds the XML markup of a machining setup: its identifier, an optional origin placement, a
 * secondary plane surface and a list of workpiece setups. toXML writes each linked object inline
 * only as a -ref element carrying its id, and hands that object's own markup to
 * MarcacaoISO1030328.appendXML under the same id. Fields may be set through the full constructor
 * or the setters in any order, but itsSecplane must be set before toXML runs.
 */
package lansano.features.machining_schema;

import java.util.ArrayList;
import java.util.List;

import lansano.features.AbstractFeatureSemHeranca;
import lansano.features.IllegalFeatureMarkupException;
import lansano.features.geometry_schema.Axis2Placement3D;
import lansano.features.geometry_schema.surfaces.ElementarySurface;
import lansano.serializacao.MarcacaoISO1030328;

public class Setup extends AbstractFeatureSemHeranca
{
	//Dados da classe
	private String itsId;
	private Axis2Placement3D itsOrigin;
	private ElementarySurface itsSecplane;
	private List<WorkpieceSetup> itsWorkpieceSetup;
	
	public Setup()
	{
		this("Setup", true);
	}
	
	public Setup(String idXml, boolean anexoContagem)
	{
		this(idXml, anexoContagem, null, null, null, null);
	}
	
	public Setup(String idXml, boolean anexoContagem, String itsId, Axis2Placement3D itsOrigin, ElementarySurface itsSecplane, List<WorkpieceSetup> itsWorkpieceSetup)
	{
		super(idXml, anexoContagem);
		this.itsId = itsId;
		this.itsOrigin = itsOrigin;
		this.itsSecplane = itsSecplane;
		// A null list becomes an empty one, so a Setup built through the shorter constructors
		// serializes an empty list-of-workpiece_setup; only a later setItsWorkpieceSetup(null)
		// makes toXML emit <unset/> instead.
		this.itsWorkpieceSetup = itsWorkpieceSetup == null ? new ArrayList<>(3) : itsWorkpieceSetup;
	}
	
	//---------------------------------------Métodos
	
	@Override
	public String toXML() throws IllegalFeatureMarkupException
	{
		StringBuilder builder = new StringBuilder(200);
		
		builder.append( new StringBuilder("<Setup id=\"").append( getIdXml() ).append("\">\n").toString() );
		builder.append("<Setup.its_id>\n");
		builder.append( new StringBuilder("<Identifier><string>").append(itsId).append("</string></Identifier>\n").toString() );
		builder.append("</Setup.its_id>\n");
		
		// The origin is optional: when null, the whole Setup.its_origin element is left out rather
		// than written empty.
		if(itsOrigin != null)
		{
			builder.append("<Setup.its_origin>\n");
			builder.append( new StringBuilder("<Axis2_placement_3d-ref refid=\"").append( itsOrigin.getIdXml() ).append("\"/>\n").toString() );
			
			// Only the ref element goes into this builder; the origin's full markup, produced by
			// toXML(null), is passed on under the same id.
			MarcacaoISO1030328.appendXML( itsOrigin.toXML(null), itsOrigin.getIdXml() );
			
			builder.append("</Setup.its_origin>\n");
		}
		
		builder.append("<Setup.its_secplane>\n");
		// Unlike the origin there is no null check here, so itsSecplane must be non-null or this
		// line throws NullPointerException.
		builder.append( new StringBuilder("<Elementary_surface-ref refid=\"").append( itsSecplane.getIdXml() ).append("\"/>\n").toString() );
		
		MarcacaoISO1030328.appendXML( itsSecplane.toXML(null), itsSecplane.getIdXml() );
		
		builder.append("</Setup.its_secplane>\n");
		
		
		builder.append("<Setup.its_workpiece_setup>\n");
		builder.append("<list-of-workpiece_setup>\n");
		if(itsWorkpieceSetup != null)
		{
			for(WorkpieceSetup workpieceSetup: itsWorkpieceSetup)
			{
				// Each entry yields one ref line in list order plus its own markup through
				// appendXML; a workpiece setup listed twice produces two ref lines.
				builder.append( new StringBuilder("<Workpiece_setup-ref refid=\"").append( workpieceSetup.getIdXml() ).append("\"/>\n").toString() );
				MarcacaoISO1030328.appendXML(workpieceSetup.toXML(), workpieceSetup.getIdXml());
			}
		}
		
		else		
			builder.append("<unset/>\n");
		
		builder.append("</list-of-workpiece_setup>\n");
		builder.append("</Setup.its_workpiece_setup>\n");
		builder.append("</Setup>\n");
		
		return builder.toString();
	}
	
	
	//---------------------------------------Getters e setters
	
	public String getItsId() {
		return itsId;
	}

	public void setItsId(String itsId) {
		this.itsId = itsId;
	}

	public Axis2Placement3D getItsOrigin() {
		return itsOrigin;
	}

	public void setItsOrigin(Axis2Placement3D itsOrigin) {
		this.itsOrigin = itsOrigin;
	}

	public ElementarySurface getItsSecplane() {
		return itsSecplane;
	}

	public void setItsSecplane(ElementarySurface itsSecplane) {
		this.itsSecplane = itsSecplane;
	}

	public List<WorkpieceSetup> getItsWorkpieceSetup() {
		return itsWorkpieceSetup;
	}

	public void setItsWorkpieceSetup(List<WorkpieceSetup> itsWorkpieceSetup) {
		this.itsWorkpieceSetup = itsWorkpieceSetup;
	}
}
