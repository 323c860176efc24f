/*
 * Turning feature that cuts a conical ring off the stock, leaving a flat of a given radius around
 * the axis. toXML writes the flat edge profile as a reference and passes its element up to
 * RevolvedFeature.toXML. aplicar revolves a right triangle spanning from that radius out to half
 * the workpiece's maximum x. It subtracts the revolved solid from the input through SolidoCSG and
 * swaps the result into GrafoCenaPrincipal. RevolvedFlatGUI builds the parameters, fills the
 * serializable fields and calls aplicar.
 */
package lansano.features.turning_schema;

import java.util.List;

import javax.vecmath.Point3d;
import javax.swing.JOptionPane;

import lansano.GrafoCenaPrincipal;
import lansano.features.FeatureEnum;
import lansano.features.IllegalFeatureMarkupException;
import lansano.features.geometry_schema.Axis2Placement3D;
import lansano.features.geometry_schema.Direction;
import lansano.features.machining_schema.MachiningOperation;
import lansano.features.machining_schema.Parameters;
import lansano.features.machining_schema.TolerancedLengthMeasure;
import lansano.features.machining_schema.Workpiece;
import lansano.features.machining_schema.profiles.open_profiles.LinearProfile;
import lansano.operacoes_booleanas.OperacaoBooleanasConstantes;
import lansano.serializacao.MarcacaoISO1030328;
import lansano.solidos.SolidoCSG;
import lansano.solidos.SolidoPrimitivo;
import lansano.solidosComunsNaoUsados.RevolutionSolid;

/**
 * \addtogroup GrupoEditaveis Editaveis
 * @{
 *
 *
 */
public class RevolvedFlat extends RevolvedFeature
{
	/**
	 * Must be set before toXML, which dereferences it without a check.
	 */
	private LinearProfile flatEdgeShape;
	
	public RevolvedFlat()
	{
		this("RevolvedFlat", true);
	}
	
	public RevolvedFlat(String idXml, boolean anexoContagem)
	{
		this(idXml, anexoContagem, null, null, null, null, null, null, null);
	}
	
	public RevolvedFlat(String idXml, boolean anexoContagem, LinearProfile flatEdgeShape, Axis2Placement3D featurePlacement, Workpiece itsWorkpiece, 
			List<MachiningOperation> itsOperations, String itsId, Direction materialSide, TolerancedLengthMeasure radius)
	{
		super(idXml, anexoContagem, featurePlacement, itsWorkpiece, itsOperations, itsId, materialSide, radius);
		this.flatEdgeShape = flatEdgeShape;
	}
	
	public String toXML(String marcacaoFilho) throws IllegalFeatureMarkupException
	{
		StringBuilder builder = new StringBuilder(50);
		
		builder.append("<Revolved_flat>\n");
			builder.append("<Revolved_flat.flat_edge_shape>\n");
				builder.append("<Linear_profile-ref refid=\"" + flatEdgeShape.getIdXml() + "\"/>\n");
				MarcacaoISO1030328.appendXML(flatEdgeShape.toXML(null), flatEdgeShape.getIdXml());
			builder.append("</Revolved_flat.flat_edge_shape>\n");
		builder.append("</Revolved_flat>\n");
		return super.toXML(builder.toString());
	}

	public SolidoPrimitivo aplicar(SolidoPrimitivo solido, Parameters parameters, FeatureEnum feature)
	{
		RevolvedFlatParameters revolvedFlatParameters = (RevolvedFlatParameters)parameters;
		SolidoPrimitivo primitivo = solido.getSolidoWorkpiece();
		Point3d maxCoords = primitivo.getMaxCoordinates();
		double angulo = revolvedFlatParameters.getAngulo();
		double raio = revolvedFlatParameters.getRaio();
		// Half the maximum x is taken as the stock's outer radius. For example, max x 20 and raio
		// 2 give dist 8. With angulo 30°, altura = 8 · tan(30°) ≈ 4.62.
		double dist = maxCoords.x / 2 - raio;
		double altura = dist * Math.tan(angulo);
		
		// Triangular profile revolved around the axis to cut the flat
		Point3d[] points = {
				new Point3d(raio,0,0),
				new Point3d(raio + dist, -altura, 0),
				new Point3d(raio + dist, 0, 0)
		};
		// 32 steps, as the cylinder mesh has, so the cut's outer wall lies on the workpiece's faces.
		RevolutionSolid retirada = new RevolutionSolid(points, 32, false, true);
		// The triangle is shifted by half the solid's height before updateLocation applies the
		// workpiece transform.
		retirada.transladar(0, solido.getAltura()/2);
		retirada.updateLocation(primitivo.getTransformaMatrix());
		try
		{
			// Unlike OuterDiameterToShoulder, the CSG node always gets the fixed name "Revolved
			// Flat", with no count appended.
			SolidoCSG revolvedFlat = new SolidoCSG("Revolved Flat", OperacaoBooleanasConstantes.DIFERENCA12, solido, retirada, false);
			GrafoCenaPrincipal grafoCenaPrincipal = GrafoCenaPrincipal.getGrafoCenaPrincipal();
			// The result is added before the input is removed. Either way, only the cut solid
			// stays in the scene.
			grafoCenaPrincipal.adicionaSolidoCena(revolvedFlat);
			grafoCenaPrincipal.removeSolido(solido);
			revolvedFlat.setParentSolid(solido);
			revolvedFlat.setAxis3D(revolvedFlatParameters.getPlacement());
			primitivo.addFeature(this);
			setItsWorkpiece(primitivo.getFeatureWorkpiece());
		}
		catch (Exception e){JOptionPane.showMessageDialog(null, "Não foi possível aplicar o revolved flat\n" + e.getMessage()); e.printStackTrace();}
		// Returns null on success and on failure alike. The result lives only in the scene graph.
		return null;
	}

	public LinearProfile getFlatEdgeShape()
	{
		return flatEdgeShape;
	}

	public void setFlatEdgeShape(LinearProfile flatEdgeShape)
	{
		this.flatEdgeShape = flatEdgeShape;
	}
	
}
