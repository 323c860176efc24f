package lansano.features.turning_schema;

import java.util.List;

import lansano.features.IllegalFeatureMarkupException;
import lansano.features.geometry_schema.Axis2Placement3D;
import lansano.features.machining_schema.MachiningOperation;
import lansano.features.machining_schema.PartialAreaDefinition;
import lansano.features.machining_schema.TolerancedLengthMeasure;
import lansano.features.machining_schema.Workpiece;

/**
 * Representa um diagonal knurl (sulco de diamante comum).<br>
 * <br>
 * Marcação XML => {@code Diagonal_knurl}.
 * 
 */
public class DiagonalKnurl extends Knurl {

	private double helixAngle;

	/**
	 * Construtor padrão.
	 */
	public DiagonalKnurl() {
		this("DiagonalKnurl", true);
	}

	/**
	 * Construtor padrão.
	 * 
	 * @param idXml
	 *            Id. XML
	 * @param anexoContagem
	 *            Ou a marcação é anexada na contagem ({@code true} ou dentro de um
	 *            wrapper ({@code false}).
	 */
	public DiagonalKnurl(String idXml, boolean anexoContagem) {
		// Delegates with helixAngle 0, rootFillet 0, numberOfTeeth 0 and every reference null.
		this(idXml, anexoContagem, 0, null, null, null, null, null, null, null, null, 0, 0, null, null);
	}

	/**
	 * Construtor padrão.
	 * 
	 * @param idXml
	 *            Id. XML
	 * @param anexoContagem
	 *            Ou a marcação é anexada na contagem ({@code true} ou dentro de um
	 *            wrapper ({@code false}).
	 * @param helixAngle
	 *            Ângulo da hélice (em graus).
	 * @param featurePlacement
	 *            Sistema de coordenadas local utilizado para representar a feature.
	 * @param itsWorkpiece
	 *            Workpiece sobre a qual a feature está sendo aplicada.
	 * @param itsOperations
	 *            Operações de maquinagem.
	 * @param itsId
	 *            Id. da feature.
	 * @param baseFeature
	 *            Base feature.
	 * @param partialProfile
	 *            Perfil simples parcial do knurl.
	 * @param toothDepth
	 *            Profundidade do dente.
	 * @param diametralPitch
	 *            Passo diametral (em in ou mm).
	 * @param rootFillet
	 *            Filete de raiz (em mm).
	 * @param numberOfTeeth
	 *            Número de dentes.
	 * @param majorDiameter
	 *            Diâmetro maior (em mm).
	 * @param nominalDiameter
	 *            Diâmetro nominal do eixo (em mm).
	 */
	public DiagonalKnurl(String idXml, boolean anexoContagem, double helixAngle, Axis2Placement3D featurePlacement,
			Workpiece itsWorkpiece, List<MachiningOperation> itsOperations, String itsId, TurningFeature baseFeature,
			PartialAreaDefinition partialProfile, TolerancedLengthMeasure toothDepth,
			TolerancedLengthMeasure diametralPitch, double rootFillet, int numberOfTeeth,
			TolerancedLengthMeasure majorDiameter, TolerancedLengthMeasure nominalDiameter) {
		super(idXml, anexoContagem, featurePlacement, itsWorkpiece, itsOperations, itsId, baseFeature, partialProfile,
				toothDepth, diametralPitch, rootFillet, numberOfTeeth, majorDiameter, nominalDiameter);
		this.helixAngle = helixAngle;
	}

	@Override
	public String toXML(final String marcacaoFilho) throws IllegalFeatureMarkupException {
		// marcacaoFilho is ignored, so nothing below a diagonal knurl can add markup. Only the
		// Diagonal_knurl block is passed to Knurl.
		StringBuilder sb = new StringBuilder(50);

		sb.append("<Diagonal_knurl>\n");
		sb.append("<Diagonal_knurl.helix_angle>\n");
		// The angle is written in Java's double text form, so 30 becomes <real>30.0</real>.
		sb.append(new StringBuilder("<Plane_angle_measure><real>").append(this.helixAngle)
				.append("</real></Plane_angle_measure>").toString());
		sb.append("</Diagonal_knurl.helix_angle>\n");
		sb.append("</Diagonal_knurl>\n");

		return super.toXML(sb.toString());
	}

	public double getHelixAngle() {
		return helixAngle;
	}

	public void setHelixAngle(final double helixAngle) {
		this.helixAngle = helixAngle;
	}

}
