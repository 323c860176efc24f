/*
 * Models a revolved rounding feature on a turned workpiece. It can write itself to XML and cut its
 * shape out of a cylinder solid. toXML places a reference to the rounded-edge profile inline and
 * registers the profile's full markup through MarcacaoISO1030328. It then passes the fragment to
 * the parent's toXML for wrapping. aplicar builds a quarter-circle outline, revolves it into a
 * cutting solid, and subtracts it from the given solid. It then swaps the result into the main
 * scene graph and registers the feature on the workpiece.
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
import lansano.features.machining_schema.profiles.open_profiles.PartialCircularProfile;
import lansano.operacoes_booleanas.OperacaoBooleanasConstantes;
import lansano.serializacao.MarcacaoISO1030328;
import lansano.solidos.SolidoCSG;
import lansano.solidos.SolidoPrimitivo;
import lansano.solidosComunsNaoUsados.RevolutionSolid;

public class RevolvedRound extends RevolvedFeature {

	/**
	 * Written under rounded_edge_shape in the XML; the shorter constructors leave it null, so it
	 * has to be set before toXML runs.
	 */
	private PartialCircularProfile		roundedEdgeShape;
				
	public RevolvedRound() {
		this("RevolvedRound", true);
	}

	public RevolvedRound(String idXml, boolean anexoContagem) {
		// Every geometric, workpiece and operation argument is null here, so the feature is
		// completed later through setters, as the GUI does.
		this(idXml, anexoContagem, null, null, null, null, null, null, null);
	}

	public RevolvedRound(String idXml,
			boolean anexoContagem,
			PartialCircularProfile roundedEdgeShape,
			Axis2Placement3D featurePlacement,
			Workpiece itsWorkpiece,
			List<MachiningOperation> itsOperations,
			String itsId,
			Direction materialSide,
			TolerancedLengthMeasure radius) {
		super(idXml, anexoContagem, featurePlacement, itsWorkpiece, itsOperations, itsId, materialSide, radius);
		this.roundedEdgeShape = roundedEdgeShape;
	}


	@Override
	public String toXML(String marcacaoFilho) throws IllegalFeatureMarkupException {
		final StringBuilder builder = new StringBuilder(50);
		builder.append("<Revolved_round>\n");
		builder.append("<Revolved_round.rounded_edge_shape>\n");
					
			// roundedEdgeShape must be non-null here, or this dereference throws
			// NullPointerException.
			builder.append("<Partial_circular_profile-ref refid=\"").append(roundedEdgeShape.getIdXml())
			.append("\" />\n");
			// Only a refid element goes inline; the profile's own markup is registered separately
			// under the same id so the two can be matched.
			MarcacaoISO1030328.appendXML(roundedEdgeShape.toXML(null), roundedEdgeShape.getIdXml());
			
		builder.append("</Revolved_round.rounded_edge_shape>\n");
		builder.append("</Revolved_round>\n");
		return super.toXML(builder.toString());
	}


	public SolidoPrimitivo aplicar(final SolidoPrimitivo solido, Parameters parameters, FeatureEnum feature) {
		// parameters must be a RevolvedRoundParameters, otherwise this cast throws
		// ClassCastException.
		final RevolvedRoundParameters revolvedRoundParameters  = (RevolvedRoundParameters) parameters;
		final SolidoPrimitivo primitivo = solido.getSolidoWorkpiece();
		Point3d maxCoords = primitivo.getMaxCoordinates();
		double raio = revolvedRoundParameters.getRaio();
		// Example: with a workpiece max x of 10 and raio 2, raioMenor is 10/2 - 2 = 3.
		double raioMenor = maxCoords.x/2 - raio;
		final Point3d[] points = new Point3d[22];
		// Perfil de um quarto de circunferência (0 a PI/2) usado na revolução
		for (int i = 0; i < 21; i++) {
			 double angulo = Math.PI/40;
			 // With raio 2 and raioMenor 3, i = 0 gives (2, 0, 0) and i = 20 gives (2 + 3, 3·0 -
			 // 3) = (5, -3, 0), so the arc runs from the inner radius down to the outer one.
			 points[i] =  new Point3d(raio + raioMenor*Math.sin(i*angulo), raioMenor*Math.cos(i*angulo) - raioMenor, 0);
		}
		// Closes the outline at (raio + raioMenor, 0, 0), for example (5, 0, 0), so the revolved
		// profile forms a closed region.
		points[21] =  new Point3d(raio + raioMenor, 0, 0);
		// 32 steps, as the cylinder mesh has, so the cut's outer wall lies on the workpiece's faces.
		RevolutionSolid retirada = new RevolutionSolid(points, 32, false, true);
		// Shifts the cut by half the solid's height before the workpiece transform is applied.
		retirada.transladar(0, solido.getAltura()/2);
		// Gives the cut the workpiece's transform so it follows the workpiece wherever it is
		// placed.
		retirada.updateLocation(primitivo.getTransformaMatrix());
		SolidoCSG revolvedRound;
		try {
			revolvedRound = new SolidoCSG("Revolved Round", OperacaoBooleanasConstantes.DIFERENCA12, solido, retirada, false);
			final GrafoCenaPrincipal grafoCenaPrincipal = GrafoCenaPrincipal.getGrafoCenaPrincipal();
			// The new CSG solid goes into the scene before the old one is removed. The old one is
			// kept as its parent.
			grafoCenaPrincipal.adicionaSolidoCena(revolvedRound);
			grafoCenaPrincipal.removeSolido(solido);
			revolvedRound.setParentSolid(solido);
			revolvedRound.setAxis3D(revolvedRoundParameters.getPlacement());
			primitivo.addFeature(this);
			this.setItsWorkpiece(primitivo.getFeatureWorkpiece());
		} catch (Exception e) {
			JOptionPane.showMessageDialog(null, "Não foi possível aplicar o revolved round\n" + e.getMessage());
			e.printStackTrace();
		}
		// Returns null whether or not the cut succeeded; the result is reachable only through the
		// scene graph.
		return null;
	}


	public PartialCircularProfile getRoundedEdgeShape() {
		return roundedEdgeShape;
	}


	public void setRoundedEdgeShape(PartialCircularProfile roundedEdgeShape) {
		this.roundedEdgeShape = roundedEdgeShape;
	}
	
}
