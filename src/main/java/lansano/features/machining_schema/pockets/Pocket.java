package lansano.features.machining_schema.pockets;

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
import lansano.features.machining_schema.Boss;
import lansano.features.machining_schema.MachiningFeature;
import lansano.features.machining_schema.MachiningOperation;
import lansano.features.machining_schema.Parameters;
import lansano.features.machining_schema.TolerancedLengthMeasure;
import lansano.features.machining_schema.Workpiece;
import lansano.operacoes_booleanas.OperacaoBooleanasConstantes;
import lansano.serializacao.MarcacaoISO1030328;
import lansano.solidos.SolidoCSG;
import lansano.solidos.SolidoCilindro;
import lansano.solidos.SolidoPrimitivo;
import lansano.solidos.SolidoPrismaRet;

/**
 * 
 * Esta classe representa um Pocket de acordo
 *          com a norma ISO 10303-224
 *
 */
public abstract class Pocket extends MachiningFeature{
	/**
	 * Constante utilizada para identificar que a peça possui uma base aberta.
	 */
	public static final int POCKET_ABERTO = 0;	
	
	/**
	 * Constante utilizada para identificar que a peça possui uma base fechada
	 */	
	public static final int POCKET_FECHADO = 1;
	
	/**
	 * itsBoss '[Boss]: Este atributo especifica a lista de um ou mais Boss contidos no Pocket.
	 */
	private List<Boss> itsBoss;

	/**
	 * slope: Este atributo especifica a inclinação com valor diferente de zero ao longo do itsBoss.
	 */
	private float slope;

	/**
	 * bottomCondition : Este atributo especifica a condição inferior de um Pocket.
	 */
	private PocketBottomCondition bottomCondition;

	/**
	 * planarRadius: Este atributo especifica o raio plano de um bolso.
	 */
	private TolerancedLengthMeasure planarRadius;

	/**
	 * orthogonalRadius: Este atributo especifica o raio ortogonal de um bolso.
	 */
	private TolerancedLengthMeasure orthogonalRadius;
	
	/**
	 * Construtor da classe
	 * 
	 * @param idXml - Identificador XML
	 * @param anexoContagem - boolean que indica o anexo utilizado.
	 */
	public Pocket(String idXml, boolean anexoContagem) {
		// Leaves every reference null and slope at 0. A slope of 0 is left out of the XML, and
		// bottomCondition must be set before toXML, which reads it without a null check.
		this(idXml, anexoContagem, null, 0, null, null, null, null, null, null, null, null);
	}

	/**
	 * Construtor da classe
	 * 
	 * @param idXml idXml - Identificador XML
	 * @param anexoContagem anexoContagem - boolean que indica o anexo utilizado.
	 * @param itsBoss itsBoss '[Boss]: Este atributo especifica a lista de um ou mais Boss contidos no Pocket.
	 * @param slope slope: Este atributo especifica a inclinação com valor diferente de zero ao longo do itsBoss.
	 * @param bottomCondition bottomCondition : Este atributo especifica a condição inferior de um Pocket.
	 * @param planarRadius planarRadius: Este atributo especifica o raio plano de um bolso.
	 * @param orthogonalRadius orthogonalRadius: Este atributo especifica o raio ortogonal de um bolso.
	 * @param depth depth: Este atributo especifica a superfície elementar da base do bolso, e pode ser uma superfície 
	 *                     plana Se o Pocket for cilíndrico, a profundidade do Pocket é indeterminada.
	 * @param featurePlacement featurePlacement: Este atributo especifica o local do elemento de simetria para o qual 
	 *                                           o recurso de usinagem possui simetria axissimétrica.
	 * @param itsWorkpiece itsWorkpiece: Este atributo obsoleto especifica a lista de uma ou mais 
	 *                                   peças de trabalho às quais um recurso de usinagem é aplicável.
	 * @param itsOperations itsOperations: Este atributo especifica a lista de uma ou mais operações às 
	 *                                     quais um recurso de usinagem se refere.
	 * @param itsId itsId: Este atributo especifica o identificador para o Pocket.
	 * 
	 */
	public Pocket(String idXml, boolean anexoContagem, List<Boss> itsBoss,float slope, PocketBottomCondition bottomCondition,
			TolerancedLengthMeasure planarRadius, TolerancedLengthMeasure orthogonalRadius,
			ElementarySurface depth, Axis2Placement3D featurePlacement, Workpiece itsWorkpiece, List<MachiningOperation> itsOperations, String itsId) {
		
		super(idXml, anexoContagem, depth, featurePlacement, itsWorkpiece, itsOperations, itsId);
		
		// A null list becomes an empty one, so toXML can always iterate it. A list that is passed
		// in is stored by reference, not copied. 3 is only an initial capacity.
		this.itsBoss = itsBoss== null? new ArrayList<Boss>(3): itsBoss;
		this.slope = slope;
		this.bottomCondition = bottomCondition;
		this.planarRadius = planarRadius;
		this.orthogonalRadius = orthogonalRadius;
	}

	/**
	 * Builds the cutting solid, combines it with solido, and swaps the result into the scene
	 * graph. The method always returns the same solido it received, not the CSG result. If feature
	 * is neither pocket kind, nothing is built and solido comes back unchanged.
	 */
	public SolidoPrimitivo aplicar(SolidoPrimitivo solido, Parameters parameters, FeatureEnum feature) {
		// This cast is outside the try, so parameters that are not PocketParameters raise
		// ClassCastException to the caller.
		PocketParameters pocketParameters = (PocketParameters)parameters;
		SolidoPrimitivo workpiece = solido.getSolidoWorkpiece();
				
		//--cria a form feature de um pocket cilindrico
		if(feature == FeatureEnum.POCKET_CILINDRICO){
			SolidoCilindro cilindro = new SolidoCilindro(
					"pocket cilindrico " + (pocketParameters.isPassante() ? "passante" : "não passante") , 
					pocketParameters.getAltura(), 
					pocketParameters.getRaio(), 
					pocketParameters.getRaio(), 
					false, 
					new Color3f(1.0F, 1.0F, 1.0F));
			
			cilindro.transladar(
					pocketParameters.getX(), 
					pocketParameters.getY());
			
			cilindro.zoom(pocketParameters.getZ());
			
			// Moves the cylinder into solido's axis frame before the CSG, so both operands share
			// one coordinate system.
			cilindro.updateLocation(solido.getAxis3D().getTransformaMatrix());
						
			SolidoCSG pocket;
				
			try {
				//--3: tipo da operação CSG entre o sólido e o cilindro
				pocket = new SolidoCSG(cilindro.getNome(), OperacaoBooleanasConstantes.DIFERENCA12, solido, cilindro,false);
					
				GrafoCenaPrincipal grafo = GrafoCenaPrincipal.getGrafoCenaPrincipal();
				
				// The original solid leaves the scene before the CSG result is added. If a later
				// step throws, the catch only reports it, so the scene may already have changed.
				grafo.removeSolido(solido,false);
				
				grafo.adicionaSolidoCena(pocket);
				
				//--seta o AxisPlacement3D da form feature
				pocket.setAxis3D(pocketParameters.getPlacement());
				
				// Read only after adicionaSolidoCena, so the pocket already has a parent chain in
				// the scene. Its grandparent must be a BranchGroup, or the cast throws into the
				// catch below.
				BranchGroup branch = (BranchGroup) pocket.getParent().getParent();
		
				branch.addChild(pocketParameters.getPlacement());
				
				pocket.setParentSolid(solido);
				
				pocket.setTransformaMatrix(solido.getTransformaMatrix());
				
				//--atualiza o workpiece para adicionar a nova feature
				workpiece.addFeature(this);
				// Runs after addFeature so this feature points to the workpiece that already
				// contains it.
				this.setItsWorkpiece(workpiece.getFeatureWorkpiece());
				
			} catch (Exception e) {
				JOptionPane.showMessageDialog(null, "Não foi possível aplicar o pocket cilíndrico\n" + e.getMessage());
				e.printStackTrace();
			}
		
		//--cria a form feature de um pocket cubico
		}else if(feature == FeatureEnum.POCKET_PRISMATICO){
			SolidoPrismaRet prisma = new SolidoPrismaRet(
					"pocket cúbico " + (pocketParameters.isPassante() ? "passante" : "não passante"),
					pocketParameters.getComprimento(), 
					pocketParameters.getAltura(), 
					pocketParameters.getLargura(), 
					false, 
					new Color3f(Color.WHITE), "");
				
			// Unlike the cylinder, the prism is shifted by half its length on X and half its
			// largura on the zoom axis. For example, X = 10 and comprimento = 40 give 30.
			prisma.transladar(
					pocketParameters.getX() + prisma.getComprimento() / 2.0, 
					pocketParameters.getY());
				
			prisma.zoom(pocketParameters.getZ() + prisma.getLargura() / 2.0);
				
			prisma.updateLocation(solido.getAxis3D().getTransformaMatrix());
			
			SolidoCSG pocket;
			
			try {
				//--3: tipo da operação CSG entre o sólido e o prisma
				pocket = new SolidoCSG(prisma.getNome(), OperacaoBooleanasConstantes.DIFERENCA12, solido, prisma ,false);
				
				GrafoCenaPrincipal grafo = GrafoCenaPrincipal.getGrafoCenaPrincipal();
				
				grafo.removeSolido(solido,false);
				
				grafo.adicionaSolidoCena(pocket);
				
				//--seta o AxisPlacement3D da form feature
				pocket.setAxis3D(pocketParameters.getPlacement());
				
				BranchGroup branch = (BranchGroup) pocket.getParent().getParent();
				branch.addChild(pocket.getAxis3D());
				pocket.setParentSolid(solido);
				pocket.setTransformaMatrix(solido.getTransformaMatrix());
				
				//--atualiza o workpiece para adicionar a nova feature
				workpiece.addFeature(this);
				this.setItsWorkpiece(workpiece.getFeatureWorkpiece());
				
			} catch (Exception e) {
				JOptionPane.showMessageDialog(null, "Não foi possível aplicar o pocket cúbico\n");
				e.printStackTrace();
			}
		}
		
		return solido;
	}

	@Override
	public String toXML(String marcacaoFilho) throws IllegalFeatureMarkupException {
		StringBuilder sb = new StringBuilder(100);
		
		sb.append("<Pocket>\n");
		//--itsBoss
		sb.append("<Pocket.its_boss>\n");
		
		sb.append("<set-of-Boss>\n");
		// Each Boss is written inline only as a ref. Its full XML is registered separately under
		// its own idXml. An empty list still writes an empty set-of-Boss. setItsBoss(null) skips
		// the null replacement from the constructor, and this loop then fails.
		for (Boss boss : itsBoss) {
			sb.append("<Boss-ref refid=\"").append(boss.getIdXml()).append("\" />\n");
			MarcacaoISO1030328.appendXML(boss.toXML(null), boss.getIdXml());
		}
		sb.append("</set-of-Boss>\n");
		
		sb.append("</Pocket.its_boss>\n");
		//--slope
		if (slope != 0) {
			sb.append("<Pocket.slope>\n");
			sb.append("<real>").append(slope).append("</real>\n");
			sb.append("</Pocket.slope>\n");
		}
		//--bottom condition
		sb.append("<Pocket.bottom_condition>\n");
		// bottomCondition is required here and is read without a null check.
		sb.append("<Pocket_bottom_condition-ref refid=\"").append(bottomCondition.getIdXml()).append("\" />\n");
		MarcacaoISO1030328.appendXML(bottomCondition.toXML(null), bottomCondition.getIdXml());
		sb.append("</Pocket.bottom_condition>\n");
		
		//--planarRadius
		if (planarRadius != null) {
			sb.append("<Pocket.planar_radius>\n");
			sb.append("<Toleranced_length_measure-ref refid=\"").append(planarRadius.getIdXml()).append("\" />\n");
			MarcacaoISO1030328.appendXML(planarRadius.toXML(), planarRadius.getIdXml());
			sb.append("</Pocket.planar_radius>\n");
		}
		//--orthogonalRadius
		if (orthogonalRadius != null) {
			sb.append("<Pocket.orthogonal_radius>\n");
			sb.append("<Toleranced_length_measure-ref refid=\"").append(orthogonalRadius.getIdXml()).append("\" />\n");
			MarcacaoISO1030328.appendXML(orthogonalRadius.toXML(), orthogonalRadius.getIdXml());
			sb.append("</Pocket.orthogonal_radius>\n");
		}
		//--subtypes: marcação do pocket fechado ou aberto
		sb.append("<Pocket-subtypes>\n");
		sb.append(marcacaoFilho);
		sb.append("</Pocket-subtypes>\n");
		
		sb.append("</Pocket>\n");
		// The superclass wraps this markup as the child content of the machining feature element.
		return super.toXML(sb.toString());
	}
	
	public List<Boss> getItsBoss() {
		return itsBoss;
	}

	public void setItsBoss(List<Boss> itsBoss) {
		this.itsBoss = itsBoss;
	}

	public float getSlope() {
		return slope;
	}

	public void setSlope(float slope) {
		this.slope = slope;
	}

	public PocketBottomCondition getBottomCondition() {
		return bottomCondition;
	}

	public void setBottomCondition(PocketBottomCondition bottomCondition) {
		this.bottomCondition = bottomCondition;
	}

	public TolerancedLengthMeasure getPlanarRadius() {
		return planarRadius;
	}

	public void setPlanarRadius(TolerancedLengthMeasure planarRadius) {
		this.planarRadius = planarRadius;
	}

	public TolerancedLengthMeasure getOrthogonalRadius() {
		return orthogonalRadius;
	}

	public void setOrthogonalRadius(TolerancedLengthMeasure orthogonalRadius) {
		this.orthogonalRadius = orthogonalRadius;
	}
	
}
