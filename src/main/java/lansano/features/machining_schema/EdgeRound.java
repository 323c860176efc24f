/*
 * Models an edge round transition feature that both serialises to XML and cuts itself into a solid
 * in the 3D scene. toXML writes the radius and the two optional offsets as refid references, sends
 * each measure's markup to MarcacaoISO1030328.appendXML, and hands the element to
 * TransitionFeature.toXML. aplicar reads EdgeRoundParameters and picks one of four sides of the
 * workpiece. It then builds a rounded cutter from a prism and a cylinder, subtracts it from the
 * given solid, swaps the result into the main scene graph and registers the feature on the
 * workpiece.
 */
package lansano.features.machining_schema;

import java.awt.Color;
import java.util.List;

import javax.vecmath.Color3f;
import javax.swing.JOptionPane;
import javax.vecmath.Point3d;
import javax.vecmath.Vector3d;

import lansano.GrafoCenaPrincipal;
import lansano.features.FeatureEnum;
import lansano.features.IllegalFeatureMarkupException;
import lansano.operacoes_booleanas.OperacaoBooleanasConstantes;
import lansano.serializacao.MarcacaoISO1030328;
import lansano.solidos.SolidoCSG;
import lansano.solidos.SolidoCilindro;
import lansano.solidos.SolidoPrimitivo;
import lansano.solidos.SolidoPrismaRet;

public class EdgeRound extends TransitionFeature {

	private TolerancedLengthMeasure radius;
	private TolerancedLengthMeasure firstOffsetAmount;
	private TolerancedLengthMeasure secondOffsetAmount;

	public EdgeRound() {
		this("EdgeRound", true);
	}

	public EdgeRound(String idXml, boolean anexoContagem) {
		// All relations and measures start null, and radius must be set before toXML is called.
		this(idXml, anexoContagem, null, null, null, null, null, null, null, null);
	}

	public EdgeRound(String idXml, boolean anexoContagem, Workpiece itsWorkpiece,
			List<MachiningOperation> itsOperations, String itsId, MachiningFeature firstFeature,
			MachiningFeature secondFeature, TolerancedLengthMeasure radius,
			TolerancedLengthMeasure firstOffsetAmount, TolerancedLengthMeasure secondOffsetAmount) {
		super(idXml, anexoContagem, itsWorkpiece, itsOperations, itsId, firstFeature, secondFeature);
		this.radius = radius;
		this.firstOffsetAmount = firstOffsetAmount;
		this.secondOffsetAmount = secondOffsetAmount;
	}

	@Override
	public String toXML(final String marcacaoFilho) throws IllegalFeatureMarkupException {
		StringBuilder sb = new StringBuilder(100);

		sb.append("<Edge_round>\n");
		sb.append("<Edge_round.radius>\n");
		sb.append(new StringBuilder("<Toleranced_length_measure-ref refid=\"").append(radius.getIdXml())
				.append("\" />").toString());
		MarcacaoISO1030328.appendXML(radius.toXML(), radius.getIdXml());
		sb.append("</Edge_round.radius>\n");

		// The offsets are written only when non-null, whereas radius is always written and
		// dereferenced.
		if (firstOffsetAmount != null) {

			sb.append("<Edge_round.first_offset_amount>\n");
			sb.append(new StringBuilder("<Toleranced_length_measure-ref refid=\"").append(firstOffsetAmount.getIdXml())
					.append("\" />").toString());
			MarcacaoISO1030328.appendXML(firstOffsetAmount.toXML(), firstOffsetAmount.getIdXml());
			sb.append("</Edge_round.first_offset_amount>\n");
		}

		if (secondOffsetAmount != null) {

			sb.append("<Edge_round.second_offset_amount>\n");
			sb.append(new StringBuilder("<Toleranced_length_measure-ref refid=\"").append(secondOffsetAmount.getIdXml())
					.append("\" />").toString());
			MarcacaoISO1030328.appendXML(secondOffsetAmount.toXML(), secondOffsetAmount.getIdXml());
			sb.append("</Edge_round.second_offset_amount>\n");
		}

		sb.append("</Edge_round>\n");
		return super.toXML(sb.toString());
	}

	/**
	 * Always returns null; its effect is the change to the scene graph, to the workpiece's
	 * features and to parameters' direction. parameters must be an EdgeRoundParameters, or the
	 * cast throws ClassCastException before the try block.
	 */
	public SolidoPrimitivo aplicar(SolidoPrimitivo solido, Parameters parameters, FeatureEnum feature) {

		EdgeRoundParameters edgeRoundParameters = (EdgeRoundParameters) parameters;

		double posX = edgeRoundParameters.getX();
		double posZ = edgeRoundParameters.getZ();
		double raio = edgeRoundParameters.getRaio();
		double prof = edgeRoundParameters.getProfundidade();

		// max comes from the workpiece primitive, not from solido itself, so side selection and
		// all sizes use the workpiece's extents.
		SolidoPrimitivo primitivo = solido.getSolidoWorkpiece();

		Point3d max = primitivo.getMaxCoordinates();

		SolidoCSG edgeRound = null;
		SolidoPrismaRet prismaRet = null;
		SolidoCilindro cilindro = null;

		double distance = 0;
		// The side is chosen by exact double equality. An x of 0 is the left edge and an x equal
		// to max.x the right; otherwise a z of 0 is the bottom, and anything else the top. The
		// stored direction points from that side toward the opposite one and is later passed to
		// colocarFaces.
		if (posX == 0) { // aplicando na esquerda

			edgeRoundParameters.setDirection(new Vector3d(1, 0, 0));
			distance = max.z - raio;

		} else if (posX == max.x) { // aplicando na direita

			edgeRoundParameters.setDirection(new Vector3d(-1, 0, 0));
			distance = raio;

		} else if (posZ == 0) { // aplicando na debaixo

			edgeRoundParameters.setDirection(new Vector3d(0, 0, 1));
			distance = raio;

		} else { // aplicando na cima

			edgeRoundParameters.setDirection(new Vector3d(0, 0, -1));
			distance = max.x - raio;
		}

		try {

			if (posX == 0) { // aplicando na esquerda

				// Each branch builds the same profile: a prism of raio by prof by the workpiece
				// length along that edge, minus a cylinder of radius raio. The cylinder is rotated
				// and shifted by -raio and then by half the prism's length and height, before the
				// result is oriented for its side.
				prismaRet = new SolidoPrismaRet("triang", raio, prof, max.x, false, new Color3f(Color.red),
						"triangular");

				cilindro = new SolidoCilindro("cil", max.x, raio, raio, false, new Color3f(Color.white));

				cilindro.rotacionar(Math.PI / 2, 0);
				cilindro.transladar(-raio, -raio);
				cilindro.transladar(prismaRet.getComprimento() / 2, prismaRet.getAltura() / 2);

				edgeRound = new SolidoCSG("ComEdge", OperacaoBooleanasConstantes.DIFERENCA12, prismaRet, cilindro, false);

				edgeRound.rotacionar(0, -Math.PI / 2, new Point3d());

				// For the left side with max.z 100 and raio 10, the zoom argument is 50 - 5 = 45;
				// the right side passes the negated value, -45.
				edgeRound.zoom((max.z / 2) - (raio / 2));

			} else if (posZ == 0) { // aplicando na debaixo

				prismaRet = new SolidoPrismaRet("triang", raio, prof, max.z, false, new Color3f(Color.white),
						"triangular");

				cilindro = new SolidoCilindro("cil", max.z, raio, raio, false, new Color3f(Color.WHITE));

				cilindro.rotacionar(Math.PI / 2, 0);
				cilindro.transladar(-raio, -raio);
				cilindro.transladar(prismaRet.getComprimento() / 2, prismaRet.getAltura() / 2);

				edgeRound = new SolidoCSG("ComEdge", OperacaoBooleanasConstantes.DIFERENCA12, prismaRet, cilindro, false);

				edgeRound.rotacionar(0, -Math.PI, new Point3d());

				edgeRound.transladar((raio / 2) - (max.x / 2), 0);

			} else if (posX == max.x) { // aplicando na direita

				prismaRet = new SolidoPrismaRet("triang", raio, prof, max.x, false, new Color3f(Color.WHITE),
						"triangular");

				cilindro = new SolidoCilindro("cil", max.x, raio, raio, false,
						new Color3f(Color.WHITE));

				cilindro.rotacionar(Math.PI / 2, 0);
				cilindro.transladar(-raio, -raio);
				cilindro.transladar(prismaRet.getComprimento() / 2, prismaRet.getAltura() / 2);

				edgeRound = new SolidoCSG("ComEdge", OperacaoBooleanasConstantes.DIFERENCA12, prismaRet, cilindro, false);

				edgeRound.rotacionar(0, Math.PI / 2, new Point3d());

				edgeRound.zoom((raio / 2) - (max.z / 2));

			} else { // aplicando na cima

				prismaRet = new SolidoPrismaRet("triang", raio, prof, max.z, false, new Color3f(Color.white),
						"triangular");

				cilindro = new SolidoCilindro("cil", max.z, raio, raio, false,
						new Color3f(Color.WHITE));

				cilindro.rotacionar(Math.PI / 2, 0);
				cilindro.transladar(-raio, -raio);
				cilindro.transladar(prismaRet.getComprimento() / 2, prismaRet.getAltura() / 2);

				edgeRound = new SolidoCSG("ComEdge", OperacaoBooleanasConstantes.DIFERENCA12, prismaRet, cilindro, false);

				edgeRound.transladar((max.x / 2) - (raio / 2), 0);
			}

			// Applies to every side: with max.y 40 and prof 10, the cutter is moved by 20 - 5 = 15
			// in the second coordinate.
			edgeRound.transladar(0, (max.y / 2) - (prof / 2));

			// Aligns the cutter with the workpiece's current transform before it is combined with
			// solido.
			edgeRound.updateLocation(primitivo.getTransformaMatrix());

			// The result replaces solido in the scene, and setParentSolid keeps a link back to the
			// solid it came from.
			edgeRound = new SolidoCSG("Chanfro", OperacaoBooleanasConstantes.DIFERENCA12, solido, edgeRound, false);

			GrafoCenaPrincipal grafoCenaPrincipal = GrafoCenaPrincipal.getGrafoCenaPrincipal();
			grafoCenaPrincipal.removeSolido(solido);
			grafoCenaPrincipal.adicionaSolidoCena(edgeRound);
			edgeRound.setParentSolid(solido);
			// Removing the solid from the scene later reads its axis.
			edgeRound.setAxis3D(edgeRoundParameters.getPlacement());

			// Registration runs only after the scene change succeeds, because an exception above
			// jumps straight to the catch.
			primitivo.addFeature(this);
			setItsWorkpiece(primitivo.getFeatureWorkpiece());
			colocarFaces(edgeRoundParameters.getDirection(), max);

		} catch (Exception e) {
			JOptionPane.showMessageDialog(null, "Não foi possível aplicar o edge round\n" + e.getMessage());
			e.printStackTrace();
		}

		return null;
	}

	public TolerancedLengthMeasure getFirstOffsetAmount() {
		return firstOffsetAmount;
	}

	public void setFirstOffsetAmount(TolerancedLengthMeasure firstOffsetAmount) {
		this.firstOffsetAmount = firstOffsetAmount;
	}

	public TolerancedLengthMeasure getRadius() {
		return radius;
	}

	public void setRadius(TolerancedLengthMeasure radius) {
		this.radius = radius;
	}

	public TolerancedLengthMeasure getSecondOffsetAmount() {
		return secondOffsetAmount;
	}

	public void setSecondOffsetAmount(TolerancedLengthMeasure secondOffsetAmount) {
		this.secondOffsetAmount = secondOffsetAmount;
	}

}
