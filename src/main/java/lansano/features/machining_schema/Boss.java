/*
 * Describes a boss bounded by a closed profile, with an optional slope, and serializes it to XML.
 * toXML builds the Boss body and writes only a refid to the profile inline. The profile's full XML
 * is handed to MarcacaoISO1030328 under its id. The body then goes to the MachiningFeature toXML
 * for wrapping. The no-argument and two-argument constructors leave the boundary null, so
 * itsBoundary must be set before toXML, which dereferences it.
 */
package lansano.features.machining_schema;

import java.util.List;

import lansano.features.IllegalFeatureMarkupException;
import lansano.features.geometry_schema.Axis2Placement3D;
import lansano.features.geometry_schema.surfaces.ElementarySurface;
import lansano.features.machining_schema.profiles.closed_profiles.ClosedProfile;
import lansano.serializacao.MarcacaoISO1030328;

public class Boss extends MachiningFeature{
	
	public Boss()
	{
		this("Boss",true);
	}
	public Boss(String idXml, boolean anexoContagem){
		// A slope of 0 here means no Boss.slope element will be written.
		this(idXml,anexoContagem,null,0,null,null,null,null,null);
	}
	public Boss(String idXml, boolean anexoContagem, ClosedProfile itsBoundary,double slope, ElementarySurface depth,Axis2Placement3D featurePlacement, Workpiece itsWorkpiece,List<MachiningOperation> itsOperations, String itsId){
		super(idXml,anexoContagem,depth,featurePlacement,itsWorkpiece,itsOperations,itsId);
		this.itsBoundary = itsBoundary;
		this.slope = slope;
	}
	
	@Override
	public String toXML(String marcacaoFilho)throws IllegalFeatureMarkupException
	{
		StringBuilder sb = new StringBuilder(50);
		
		sb.append("<Boss>\n");
		sb.append("<Boss.its_boundary>\n");
		sb.append(new StringBuilder("<Closed_profile-ref refid=\"").
				append(itsBoundary.getIdXml()).
				append("\"/>\n").toString()
		);
		// The profile's own XML is registered separately under the same id used in the refid
		// above, so the Boss only refers to it.
		MarcacaoISO1030328.appendXML(this.itsBoundary.toXML(null), itsBoundary.getIdXml());
		sb.append("</Boss.its_boundary>\n");
		
		// A slope of exactly 0 is treated as absent, so a boss whose slope really is 0 produces no
		// Boss.slope element.
		if(slope != 0) //não obrigatório, atributo opcional
		{
			sb.append("<Boss.slope>\n");
			sb.append(new StringBuilder("<Plane_angle_measure><real>").
					append(this.slope).
					append("</real></Plane_angle_measure>\n").toString()
			);
			sb.append("</Boss.slope>\n");
		}

		
		sb.append("</Boss>\n");
		
		// The Boss body is passed up so the MachiningFeature part of the serializer can embed it
		// in the shared feature markup.
		return super.toXML(sb.toString());
	}

	
	private ClosedProfile itsBoundary;
	private double slope;

	public ClosedProfile getItsBoundary() {
		return itsBoundary;
	}
	public void setItsBoundary(ClosedProfile itsBoundary) {
		this.itsBoundary = itsBoundary;
	}
	public double getSlope() {
		return slope;
	}
	public void setSlope(double slope) {
		this.slope = slope;
	}
}
