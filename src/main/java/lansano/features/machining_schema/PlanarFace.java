/*
 * Describes a planar facing feature and applies it to a 3D solid model. toXML writes the course of
 * travel, removal boundary, optional face boundary and boss set as references, and registers each
 * referenced entity's markup through MarcacaoISO1030328.appendXML. It then passes the Planar_face
 * block up to MachiningFeature.toXML as child markup. aplicar builds a box sized to the workpiece
 * and the requested depth and subtracts it from the current solid. It then swaps the result into
 * the main scene graph and records this feature on the workpiece solid.
 */
package lansano.features.machining_schema;

import java.awt.Color;
import java.util.ArrayList;
import java.util.List;

import javax.media.j3d.BranchGroup;
import javax.swing.JOptionPane;
import javax.vecmath.Color3f;

import lansano.GrafoCenaPrincipal;
import lansano.features.FeatureEnum;
import lansano.features.IllegalFeatureMarkupException;
import lansano.features.geometry_schema.Axis2Placement3D;
import lansano.features.geometry_schema.surfaces.ElementarySurface;
import lansano.features.gui.PlanarFaceParameters;
import lansano.features.machining_schema.profiles.closed_profiles.ClosedProfile;
import lansano.features.machining_schema.profiles.open_profiles.LinearProfile;
import lansano.features.machining_schema.travel_paths.LinearPath;
import lansano.operacoes_booleanas.OperacaoBooleanasConstantes;
import lansano.serializacao.MarcacaoISO1030328;
import lansano.solidos.SolidoCSG;
import lansano.solidos.SolidoCilindro;
import lansano.solidos.SolidoPrimitivo;
import lansano.solidos.SolidoPrismaRet;

/**
 * Corresponde a uma feature machining_schema de mesmo nome.
 * 
 */
public class PlanarFace extends MachiningFeature
{
	/** Combinados, determinam o percurso da usinagem */
	private LinearPath courseOfTravel;
	private LinearProfile removalBoundary;
	
	/** Caso exista, especifica uma restricao para a usinagem */
	private ClosedProfile faceBoundary;
	
	/** Outras features geometricas relacionadas a essa feature */
	private List<Boss> itsBoss;
	
	public PlanarFace()
	{
		this("PlanarFace", true);
	}
	
	public PlanarFace(String idXml, boolean anexoContagem)
	{
		// All references default to null, so courseOfTravel and removalBoundary must be set before
		// toXML dereferences them.
		this (idXml, anexoContagem, null, null, null, null, null, null, null, null, null);
	}
	
	public PlanarFace(String idXml, boolean anexoContagem, LinearPath courseOfTravel, LinearProfile removalBoundary, 
			          ClosedProfile faceBoundary, List<Boss> itsBoss, ElementarySurface depth,
					  Axis2Placement3D featurePlacement, Workpiece itsWorkpiece, 
					  List<MachiningOperation> itsOperations, String itsId)
	{
		super (idXml, anexoContagem, depth, featurePlacement, itsWorkpiece, itsOperations, itsId);
		this.courseOfTravel = courseOfTravel;
		this.removalBoundary = removalBoundary;
		this.faceBoundary = faceBoundary;
		// The boss list always starts empty with room for five. Bosses are added through the list
		// returned by getItsBoss, or a new list is given to setItsBoss.
		this.itsBoss = new ArrayList<Boss>(5);
	}
	
	@Override
	public String toXML(String marcacaoFilho) throws IllegalFeatureMarkupException 
	{
		StringBuilder retorno = new StringBuilder(200);
		retorno.append("<Planar_face>\n");
		
		retorno.append("<Planar_face.course_of_travel>\n");		
		retorno.append(new StringBuilder("<Linear_path-ref refid=\"").append(courseOfTravel.getIdXml()).append("\" />").toString());
		MarcacaoISO1030328.appendXML(courseOfTravel.toXML(null), courseOfTravel.getIdXml());
		retorno.append("</Planar_face.course_of_travel>\n");
		
		retorno.append("<Planar_face.removal_boundary>\n");		
		retorno.append(new StringBuilder("<Linear_profile-ref refid=\"").append(removalBoundary.getIdXml()).append("\" />").toString());
		MarcacaoISO1030328.appendXML(removalBoundary.toXML(null), removalBoundary.getIdXml());
		retorno.append("</Planar_face.removal_boundary>\n");
		
		// face_boundary is optional and omitted when null.
		if (faceBoundary != null)
		{
			retorno.append("<Planar_face.face_boundary>\n");
			retorno.append(new StringBuilder("<Closed_profile-ref refid=\"").append(faceBoundary.getIdXml()).append("\" />\n").toString());
			MarcacaoISO1030328.appendXML(faceBoundary.toXML(null), faceBoundary.getIdXml());
			retorno.append("</Planar_face.face_boundary>\n");
		}
		
		retorno.append("<Planar_face.its_boss>\n");
		retorno.append("<set-of-Boss>\n");
		// An empty boss list still writes the set-of-Boss wrapper, with no entries inside it.
		for(Boss boss : itsBoss)
		{
			retorno.append(new StringBuilder("<Boss-ref refid=\"").append(boss.getIdXml()).append("\" />\n").toString());
			MarcacaoISO1030328.appendXML(boss.toXML(null), boss.getIdXml());
		}
		retorno.append("</set-of-Boss>\n");
		retorno.append("</Planar_face.its_boss>\n");
		
		retorno.append("</Planar_face>\n");
		
		return(super.toXML(retorno.toString()));
	}		
	
	public SolidoPrimitivo aplicar(SolidoPrimitivo solido, Parameters parameters, FeatureEnum feature) 
	{				
		// The cast requires a PlanarFaceParameters; any other Parameters type throws
		// ClassCastException here.
		PlanarFaceParameters itsParameters = (PlanarFaceParameters) parameters;
		SolidoPrismaRet solidoToSubtract = null;		
		SolidoPrimitivo itsWorkpiece = solido.getSolidoWorkpiece();
					
		// The cut volume takes the workpiece footprint and the requested depth: a cylinder with
		// raioX 10, raioZ 10 and depth 3 gives a prism built with 20, 3 and 20. A workpiece that
		// is neither a cylinder nor a rectangular prism leaves solidoToSubtract null, so the calls
		// below throw before the try block.
		if (itsWorkpiece instanceof SolidoCilindro)
		{
			SolidoCilindro cilindro = (SolidoCilindro) itsWorkpiece;
			solidoToSubtract = new SolidoPrismaRet("Excesso", cilindro.getRaioX() * 2.0, itsParameters.getProfundidade(), 
																   cilindro.getRaioZ() * 2.0, false, new Color3f(Color.WHITE),
																   "");
		}
		
		else if (itsWorkpiece instanceof SolidoPrismaRet)
		{
			SolidoPrismaRet prismaRet = (SolidoPrismaRet) itsWorkpiece;
			
			solidoToSubtract = new SolidoPrismaRet("Excesso", prismaRet.getComprimento(), itsParameters.getProfundidade(), 
															       prismaRet.getLargura(), false, solido.getColors()[0], "");
		}
				
        // Posiciona e aplica o zoom ao novo solido que sera subtraido do solido base
		solidoToSubtract.transladar(itsParameters.getX(), itsParameters.getY());
		solidoToSubtract.zoom(itsParameters.getZ());
		// Applies the base solid's axis transform so the cut is placed in the same frame as the
		// solid it is subtracted from.
		solidoToSubtract.updateLocation(solido.getAxis3D().getTransformaMatrix());		
		
		try
		{					
			// Cria o solido combinado
			SolidoCSG planarFace = new SolidoCSG(solido.getNome(), OperacaoBooleanasConstantes.DIFERENCA12, solido, solidoToSubtract, false);

			// Remove o solido base e adiciona o novo solido combinado
			GrafoCenaPrincipal grafoCenaPrincipal = GrafoCenaPrincipal.getGrafoCenaPrincipal();
			// The combined solid replaces the base solid in the scene; the base is kept below as
			// its parent solid.
			grafoCenaPrincipal.removeSolido(solido, false);
			grafoCenaPrincipal.adicionaSolidoCena(planarFace);
						
			// Atualiza os campos restantes
			planarFace.setAxis3D(itsParameters.getPlacement());
			
			// The placement is attached to the grandparent group of the combined solid, which is
			// looked up only after that solid has been added to the scene.
			BranchGroup group = (BranchGroup) planarFace.getParent().getParent();
			group.addChild(itsParameters.getPlacement());
			
			planarFace.setParentSolid(solido);
			
			planarFace.setTransformaMatrix(solido.getTransformaMatrix());	
			
			// E' setado no solido base
			itsWorkpiece.addFeature(this);
			// The feature's workpiece is taken from the workpiece solid after this feature has
			// been recorded on it.
			setItsWorkpiece(itsWorkpiece.getFeatureWorkpiece());
			
			return(planarFace);					
		}
		
		catch(Exception e)
		{
			// Any exception from the CSG step or the scene update is shown in a dialog and
			// printed. The method then returns null instead of a solid.
			JOptionPane.showMessageDialog(null, e.getMessage());
			e.printStackTrace();
		}
		
		return(null);
	}
	
	public LinearPath getCourseOfTravel() 
	{
		return courseOfTravel;
	}
	
	
	public void setCourseOfTravel(LinearPath courseOfTravel) 
	{
		this.courseOfTravel = courseOfTravel;
	}
		
	public LinearProfile getRemovalBoundary() 
	{
		return removalBoundary;
	}
	
	
	public void setRemovalBoundary(LinearProfile removalBoundary) 
	{
		this.removalBoundary = removalBoundary;
	}
	
	
	public ClosedProfile getFaceBoundary() 
	{
		return faceBoundary;
	}

	
	public void setFaceBoundary(ClosedProfile faceBoundary) 
	{
		this.faceBoundary = faceBoundary;
	}

	
	public List<Boss> getItsBoss() 
	{
		return itsBoss;
	}

	
	public void setItsBoss(List<Boss> itsBoss) 
	{
		this.itsBoss = itsBoss;
	}	
}
