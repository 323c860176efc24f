/*
 * Models an outer-round turning feature defined by a diameter at placement and a vee-shaped
 * boundary, and can both serialize itself and cut itself into the 3D scene. toXML builds the
 * innermost element, registers each referenced object's full markup with MarcacaoISO1030328 under
 * its id, and hands the string to OuterRound.toXML, which wraps it further up the hierarchy.
 * aplicar reads stock dimensions from the workpiece primitive, builds a closed 2D profile from the
 * parameters, and revolves it into a solid. It then subtracts that solid from the input through
 * SolidoCSG and replaces the input with the result in the GrafoCenaPrincipal singleton.
 */
package lansano.features.turning_schema;

import java.util.List;

import javax.swing.JOptionPane;
import javax.vecmath.Point3d;

import lansano.GrafoCenaPrincipal;
import lansano.features.FeatureEnum;
import lansano.features.IllegalFeatureMarkupException;
import lansano.features.geometry_schema.Axis2Placement3D;
import lansano.features.gui.OuterDiameterToShoulderParameters;
import lansano.features.machining_schema.MachiningOperation;
import lansano.features.machining_schema.Parameters;
import lansano.features.machining_schema.TolerancedLengthMeasure;
import lansano.features.machining_schema.Workpiece;
import lansano.features.machining_schema.profiles.open_profiles.VeeProfile;
import lansano.operacoes_booleanas.OperacaoBooleanasConstantes;
import lansano.serializacao.MarcacaoISO1030328;
import lansano.serializacao.ReservatorioFeatures;
import lansano.solidos.SolidoCSG;
import lansano.solidos.SolidoCilindro;
import lansano.solidos.SolidoPrimitivo;
import lansano.solidos.SolidoPrismaRet;
import lansano.solidosComunsNaoUsados.RevolutionSolid;
import lansano.utils.MathUtils;

public class OuterDiameterToShoulder extends OuterRound
{
	private TolerancedLengthMeasure diameterAtPlacement;
	private VeeProfile vShapeBoundary;
	
	public OuterDiameterToShoulder()
	{
		// Uses a fixed id with anexoContagem true, and leaves every other field null through the
		// two-argument constructor.
		this("OuterDiameetrToShoulder", true);
	}
	
	public OuterDiameterToShoulder(String idXml, boolean anexoContagem)
	{
		// Placement, workpiece, operations, id, diameter and boundary all start null. toXML
		// dereferences diameterAtPlacement and vShapeBoundary, so both must be set before
		// serializing.
		this(idXml, anexoContagem, null, null, null, null, null, null);
	}
	
	public OuterDiameterToShoulder(String idXml, boolean anexoContagem, Axis2Placement3D featurePlacement, Workpiece itsWorkpiece, 
			List<MachiningOperation> itsOperations, String itsId, TolerancedLengthMeasure diameterAtPlacement, VeeProfile shapeBoundary)
	{
		super(idXml, anexoContagem, featurePlacement, itsWorkpiece, itsOperations, itsId);
		this.diameterAtPlacement = diameterAtPlacement;
		this.vShapeBoundary = shapeBoundary;
	}
	
	public String toXML(String marcacaoFilho) throws IllegalFeatureMarkupException
	{
		StringBuilder builder = new StringBuilder(50);
		
		builder.append("<Outer_diameter_to_shoulder>\n");
			builder.append("<Outer_diameter_to_shoulder.diameter_at_placement>\n");
				// The element carries only a refid; the measure's full markup goes to
				// MarcacaoISO1030328 under the same id, which keeps the reference and the
				// registered entry in step.
				builder.append("<Toleranced_length_measure-ref refid=\"" + diameterAtPlacement.getIdXml() + "\" />\n");
				MarcacaoISO1030328.appendXML(diameterAtPlacement.toXML(), diameterAtPlacement.getIdXml());
			builder.append("</Outer_diameter_to_shoulder.diameter_at_placement>\n");
			
			builder.append("<Outer_diameter_to_shoulder.v_shape_boundary>\n");
				builder.append("<Vee_profile-ref refid=\"" + vShapeBoundary.getIdXml() + "\" />\n");
				MarcacaoISO1030328.appendXML(vShapeBoundary.toXML(null), vShapeBoundary.getIdXml());
			builder.append("</Outer_diameter_to_shoulder.v_shape_boundary>\n");
			
		builder.append("</Outer_diameter_to_shoulder>\n");
		// The parent wraps this element in Outer_round and Outer_round-subtypes before passing it
		// on.
		return super.toXML(builder.toString());
	}

	/**
	 * Subtracts a revolved cutting profile from the given solid and swaps the result into the
	 * scene. Only a SolidoCilindro or SolidoPrismaRet workpiece supplies dimensions; any other
	 * leaves altura and largura at 0.
	 */
	@Override
	public SolidoPrimitivo aplicar(SolidoPrimitivo solido, Parameters parameters, FeatureEnum feature)
	{
		SolidoPrimitivo primitivo = solido.getSolidoWorkpiece();
		// The cast throws ClassCastException when the caller passes any other Parameters type.
		OuterDiameterToShoulderParameters outerDiameterToShoulderParameters = ((OuterDiameterToShoulderParameters)parameters);
		double altura = 0.0;
		double largura = 0.0;
		
		if(primitivo instanceof SolidoCilindro)
		{
			SolidoCilindro cilindro = (SolidoCilindro) primitivo;
			altura = cilindro.getAltura();
			largura = cilindro.getRaioX() * 2;
		}
		else if(primitivo instanceof SolidoPrismaRet)
		{
			SolidoPrismaRet prismaRet = (SolidoPrismaRet) primitivo;
			altura = prismaRet.getAltura();
			largura = prismaRet.getLargura();
		}
		
		// Radial stock to remove on each side comes from halving this value. For example, a
		// cylinder with raioX 10 gives largura 20, and a diameter of 16 gives resto 4, so the
		// profile's outer points sit at x + 2.
		double resto = largura - outerDiameterToShoulderParameters.getDiameterAtPlacement();
		// This is the third angle of the triangle formed by the inclination and profile angles.
		// With 30° and 90° it is 60°, so ca = 4 / tan(60°) ≈ 2.31, the vertical offset of the
		// first profile point below firstPoint.
		double anguloInferior = Math.PI - outerDiameterToShoulderParameters.getAnguloInclinacao() - 
				outerDiameterToShoulderParameters.getAnguloPerfil();
		double ca = resto / Math.tan(anguloInferior);
		double profundidade = outerDiameterToShoulderParameters.getProfundidade();
		double angulo1 = outerDiameterToShoulderParameters.getAnguloInclinacao();
		double angulo2 = outerDiameterToShoulderParameters.getAnguloPerfil();
		Point3d[] point3ds = (Point3d[]) null;
		
		outerDiameterToShoulderParameters.getPlacement();
		// The profile starts at the parameters' x, y and z. Every other point is built with z 0.
		Point3d firstPoint = new Point3d(outerDiameterToShoulderParameters.getX(), 
				outerDiameterToShoulderParameters.getY(), 
				outerDiameterToShoulderParameters.getZ());
		// A modal dialog shows x, the half-remainder and the diameter, and blocks until it is
		// dismissed on every call.
		JOptionPane.showMessageDialog(null, "x: "+firstPoint.x+" resto: "+resto/2+"\nDiam: "+outerDiameterToShoulderParameters.getDiameterAtPlacement());
		// When MathUtils.igual reports resto as 0, the three-point profile is used. In that case
		// resto/2 and ca are 0, so the first two points share firstPoint's x.
		if(MathUtils.igual(0.0, resto))
		{
			point3ds = new Point3d[] {
					new Point3d(firstPoint.x + resto/2, firstPoint.y - ca, 0),
					new Point3d(firstPoint.x + resto/2, firstPoint.y + profundidade, 0),
					firstPoint
			};
		}
		else
		{
			// co is the horizontal run of the inclined flank over the full depth. For example,
			// profundidade 5 with inclination 30° gives co ≈ 2.89, the x offset of the third point
			// in the four-point profile.
			double co = profundidade * Math.tan(outerDiameterToShoulderParameters.getAnguloInclinacao());
			point3ds = new Point3d[] {
					new Point3d(firstPoint.x + resto/2, firstPoint.y - ca, 0),
					new Point3d(firstPoint.x + resto/2, firstPoint.y + profundidade, 0),
					new Point3d(firstPoint.x + co, firstPoint.y + profundidade, 0),
					firstPoint
			};
		}
		try
		{
			// 32 steps, as the cylinder mesh has, so the revolved wall at the stock radius lies on
			// the workpiece's own faces and leaves no slivers of stock.
			SolidoPrimitivo solidoRevolucao = new RevolutionSolid(point3ds, 32, false, true);
			// The revolved solid takes the original solid's transform, so the CSG operands share
			// one frame.
			solidoRevolucao.updateLocation(primitivo.getTransformaMatrix());
			// The CSG node's name gets a count from ReservatorioFeatures keyed by this class's
			// simple name. DIFERENCA12 takes the revolved solid (operand 2) away from the input
			// solid (operand 1).
			SolidoCSG outerDiameter = new SolidoCSG("OuterDiameterToShoulder"+ReservatorioFeatures.getContagem(OuterDiameterToShoulder.class.getSimpleName()), 
					OperacaoBooleanasConstantes.DIFERENCA12, 
					solido, 
					solidoRevolucao, 
					false);
			GrafoCenaPrincipal grafoCenaPrincipal = GrafoCenaPrincipal.getGrafoCenaPrincipal();
			// The input is removed and the CSG result added, so the scene shows the cut part
			// instead of the uncut one.
			grafoCenaPrincipal.removeSolido(solido);
			grafoCenaPrincipal.adicionaSolidoCena(outerDiameter);
			outerDiameter.setAxis3D(outerDiameterToShoulderParameters.getPlacement());
			// The result keeps a link to the solid it was cut from.
			outerDiameter.setParentSolid(solido);
			// The feature is recorded on the workpiece primitive, and the feature's own workpiece
			// is then taken from that primitive.
			primitivo.addFeature(this);
			setItsWorkpiece(primitivo.getFeatureWorkpiece());
		}catch(Exception e) {JOptionPane.showMessageDialog(null, "Não foi possível aplicar o outer diameter to shoulder\n" + e.getMessage()); e.printStackTrace();}
		// Both paths return null. The cut solid is reachable only through the scene graph.
		return null;
	}
	
	public TolerancedLengthMeasure getDiameterAtPlacement()
	{
		return diameterAtPlacement;
	}

	public void setDiameterAtPlacement(TolerancedLengthMeasure diameterAtPlacement)
	{
		this.diameterAtPlacement = diameterAtPlacement;
	}

	public VeeProfile getVShapeBoundary()
	{
		return vShapeBoundary;
	}

	public void setVShapeBoundary(VeeProfile shapeBoundary)
	{
		this.vShapeBoundary = shapeBoundary;
	}
}
