package lansano.features.machining_schema;

import java.awt.Color;
import java.util.ArrayList;
import java.util.List;

import javax.media.j3d.BranchGroup;
import javax.swing.JOptionPane;
import javax.vecmath.Color3f;
import javax.vecmath.Point3d;
import javax.vecmath.Vector3d;

import lansano.GrafoCenaPrincipal;
import lansano.features.FeatureEnum;
import lansano.features.IllegalFeatureMarkupException;
import lansano.features.geometry_schema.Axis2Placement3D;
import lansano.features.geometry_schema.Block;
import lansano.features.geometry_schema.surfaces.ElementarySurface;
import lansano.features.machining_schema.profiles.open_profiles.VeeProfile;
import lansano.features.machining_schema.travel_paths.LinearPath;
import lansano.operacoes_booleanas.OperacaoBooleanasConstantes;
import lansano.serializacao.MarcacaoISO1030328;
import lansano.serializacao.ReservatorioFeatures;
import lansano.shapes3D.Axis3D;
import lansano.solidos.SolidoCSG;
import lansano.solidos.SolidoCilindro;
import lansano.solidos.SolidoPrimitivo;
import lansano.solidos.SolidoPrismaRet;
import lansano.utils.MathUtils;

/**
 * 
 * A Step shall describe a surface step of the workingpiece.
 */
public class Step extends MachiningFeature {

	/** The Open boundary. */
	private LinearPath openBoundary;
	
	/** The Wall boundary. */
	private VeeProfile wallBoundary;
	
	/** The Its boss. */
	private List<Boss> itsBoss;

	/**
	 * Instantiates a new step.
	 */
	public Step() {
		this("Step", true);
	}
	
	/**
	 * Instantiates a new step.
	 * 
	 * @param idXml the id xml
	 * @param anexoContagem the anexo contagem
	 */
	public Step(String idXml, boolean anexoContagem) {
		// All references start null. openBoundary must be set before toXML, which dereferences it
		// without a check.
		this(idXml, anexoContagem,null,null,null, null, null, null, null, null);
	}
	
	/**
	 * Instantiates a new step.
	 * 
	 * @param idXml the id xml
	 * @param anexoContagem the anexo contagem
	 * @param openBoundary the open boundary
	 * @param wallBoundary the wall boundary
	 * @param itsBoss the its boss
	 * @param depth the depth
	 * @param featurePlacement the feature placement
	 * @param itsWorkpiece the its workpiece
	 * @param itsOperations the its operations
	 * @param itsId the its id
	 */
	public Step(String idXml, boolean anexoContagem,LinearPath openBoundary, VeeProfile wallBoundary,
			List<Boss> itsBoss, ElementarySurface depth, Axis2Placement3D featurePlacement, Workpiece itsWorkpiece,
			List<MachiningOperation> itsOperations, String itsId) {
		super(idXml, anexoContagem,depth, featurePlacement, itsWorkpiece, itsOperations,itsId);
		this.openBoundary = openBoundary;
		this.wallBoundary = wallBoundary;
		// A null itsBoss starts as an empty list, so toXML can iterate it without a null check.
		this.itsBoss = itsBoss != null ? itsBoss : new ArrayList<Boss>();
	}
	
	/* (non-Javadoc)
	 * @see lansano.features.machining_schema.MachiningFeature#toXML(java.lang.String)
	 */
	@Override
	public String toXML(String marcacaoFilho) throws IllegalFeatureMarkupException {
		StringBuilder marcacao = new StringBuilder(200);
		
		// Each child is written as a refid. The referenced entity's own markup is registered
		// separately with MarcacaoISO1030328 under the same id, and the whole block is then
		// wrapped by the superclass markup.
		marcacao.append("<Step>\n");
			marcacao.append("<Step.open_boundary>\n");
				marcacao.append("<Linear_path-ref refid=\""+ openBoundary.getIdXml() + "\" />");
				MarcacaoISO1030328.appendXML(openBoundary.toXML(null), openBoundary.getIdXml());
			marcacao.append("</Step.open_boundary>\n");
			// wallBoundary is optional: when it is null the whole wall_boundary element is left
			// out.
			if(wallBoundary != null) {
				marcacao.append("<Step.wall_boundary>\n");
					marcacao.append("<Vee_profile-ref refid=\""+ wallBoundary.getIdXml() +"\" />");
					MarcacaoISO1030328.appendXML(wallBoundary.toXML(null), wallBoundary.getIdXml());
				marcacao.append("</Step.wall_boundary>\n");
			}
			marcacao.append("<Step.its_boss>\n");
				marcacao.append("<list-of-boss>\n");
				// An empty boss list writes an unset marker instead of references.
				if(!itsBoss.isEmpty()) {
					for(Boss b : itsBoss) {
						marcacao.append("<Boss-ref refid=\""+ b.getIdXml() +"\"/>\n");
						MarcacaoISO1030328.appendXML(b.toXML(null), b.getIdXml());
					}	
				} else {
					marcacao.append("<unset/>\n");
				}
				marcacao.append("</list-of-boss>\n");
			marcacao.append("</Step.its_boss>\n");
		marcacao.append("</Step>\n");
		
		return super.toXML(marcacao.toString());
	}

	/**
	 * Cuts the step out of the given solid and puts the result in the main scene graph.
	 */
	public SolidoPrimitivo aplicar(SolidoPrimitivo solidoPrimitivo, Parameters p, FeatureEnum feature) {
		
		// p must be a StepParameters, or the cast throws ClassCastException. The workpiece must be
		// a cylinder or a rectangular prism, since bloco is only built for those two.
		StepParameters stepParameters = (StepParameters) p;
		
		SolidoPrismaRet bloco = null;
		SolidoPrimitivo solidoWorkpiece = solidoPrimitivo.getSolidoWorkpiece();
		double raizQuadrada = Math.sqrt(2);
		boolean strategyRotacao = false;
		
		if(solidoWorkpiece instanceof SolidoCilindro){
			SolidoCilindro s = (SolidoCilindro) solidoWorkpiece;
			// The cutting block for a cylinder spans 4 x radius in X and Z, twice the diameter. A
			// radius of 10 gives 40 x 40, with the height equal to the step depth.
			bloco = new SolidoPrismaRet(
					"Block" + ReservatorioFeatures.getContagem(Block.class.getSimpleName()),
					4 * s.getRaioX(), stepParameters.getProfundidade(), 4 * s.getRaioZ(), false, new Color3f(Color.WHITE), "");
			 strategyRotacao = true;
		} else if(solidoWorkpiece instanceof SolidoPrismaRet){
			SolidoPrismaRet s =  (SolidoPrismaRet) solidoWorkpiece;
			// For a prism, length and width are scaled by sqrt(2): a 100 x 60 workpiece gives a
			// block of about 141.4 x 84.9.
			bloco = new SolidoPrismaRet("Block" + ReservatorioFeatures.getContagem(Block.class.getSimpleName()),
					s.getComprimento()* raizQuadrada, stepParameters.getProfundidade(), s.getLargura()* raizQuadrada, false, new Color3f(Color.WHITE), "");	
		}
		bloco.transladar(stepParameters.getX(), stepParameters.getY());
		bloco.zoom(stepParameters.getZ());
		Axis3D rotacao = null;
		
		try {
			// The clone is what gets attached to the scene below, so the placement whose matrix is
			// used later stays a separate object. If cloning fails, rotacao stays null.
			rotacao = (Axis3D) stepParameters.getPlacement().clone();
		} catch (Exception e) {
			e.printStackTrace();
		}
		
		Vector3d vectorOriginal = new Vector3d(1, 0 ,0);
		// Vector3d.angle gives an unsigned angle in 0..pi, so getLocalizacao supplies the sign.
		// Any other position leaves the block unrotated.
		double angulo = vectorOriginal.angle(stepParameters.getDirection());
		MathUtils.POSICIONAMENTO posicao;
		if((posicao = MathUtils.getLocalizacao(new Vector3d(1, 0, 0), stepParameters.getDirection())) == MathUtils.POSICIONAMENTO.DIREITA) {
			bloco.rotacionar(0, -angulo);
		} else if(posicao == MathUtils.POSICIONAMENTO.ESQUERDA) {
			bloco.rotacionar(0, angulo);
		}
		Point3d point1 = bloco.getCoordinate(0, 0, 0);
		Point3d point2;
		// For a cylinder the reference point is centred on the width only; for a prism it is
		// centred on both length and width.
		if(strategyRotacao) {
			point2 = bloco.getCoordinate(0,  0, bloco.getLargura()/2);
		} else {
			point2 = bloco.getCoordinate(bloco.getComprimento()/2, 0, bloco.getLargura()/2);
		}
		// point1 becomes point2 minus point1, the offset from the block origin to its reference
		// point, and the block is then shifted by that offset.
		point1.sub(point2,point1);
		bloco.transladar(point1.x, point1.y);
		bloco.zoom(point1.z);
		bloco.updateLocation(stepParameters.getPlacement().getTransformaMatrix());
		try {
			SolidoCSG resultado =
					new SolidoCSG("Step" + ReservatorioFeatures.getContagem(Step.class.getSimpleName()),
							OperacaoBooleanasConstantes.DIFERENCA12, solidoPrimitivo, bloco, false);
			// The source solid is removed before the CSG result is added. The result must already
			// be in the scene before its grandparent BranchGroup is read.
			GrafoCenaPrincipal g = GrafoCenaPrincipal.getGrafoCenaPrincipal();
			g.removeSolido(solidoPrimitivo, false);
			g.adicionaSolidoCena(resultado);
			resultado.setAxis3D(rotacao);
			BranchGroup b = (BranchGroup) resultado.getParent().getParent();
			b.addChild(rotacao);
			resultado.setParentSolid(solidoPrimitivo);
			resultado.setTransformaMatrix(resultado.getTransformaMatrix());
			
			// This registration happens only if the scene update succeeded. On failure a dialog is
			// shown and the feature is not added.
			solidoWorkpiece.addFeature(this);
			this.setItsWorkpiece(solidoWorkpiece.getFeatureWorkpiece());
			
		} catch (Exception e) {
			JOptionPane.showMessageDialog(null, "Não foi possível aplicar o pocket cilíndrico\n"+ e.getMessage());
			e.printStackTrace();
		}
		
		// Returns the cutting block, not the CSG result, on both success and failure.
		return bloco;
	}

	/**
	 * Gets the open boundary.
	 * 
	 * @return the open boundary
	 */
	public LinearPath getOpenBoundary() {
		return openBoundary;
	}

	/**
	 * Sets the open boundary.
	 * 
	 * @param openBoundary the new open boundary
	 */
	public void setOpenBoundary(LinearPath openBoundary) {
		this.openBoundary = openBoundary;
	}

	/**
	 * Gets the wall boundary.
	 * 
	 * @return the wall boundary
	 */
	public VeeProfile getWallBoundary() {
		return wallBoundary;
	}

	/**
	 * Sets the wall boundary.
	 * 
	 * @param wallBoundary the new wall boundary
	 */
	public void setWallBoundary(VeeProfile wallBoundary) {
		this.wallBoundary = wallBoundary;
	}

	/**
	 * Gets the its boss.
	 * 
	 * @return the its boss
	 */
	public List<Boss> getItsBoss() {
		return itsBoss;
	}

	/**
	 * Sets the its boss.
	 * 
	 * @param itsBoss the new its boss
	 */
	public void setItsBoss(List<Boss> itsBoss) {
		this.itsBoss = itsBoss;
	}


}
