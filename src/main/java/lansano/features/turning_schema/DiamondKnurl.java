package lansano.features.turning_schema;

import java.util.List;

import lansano.features.IllegalFeatureMarkupException;
import lansano.features.geometry_schema.Axis2Placement3D;
import lansano.features.machining_schema.MachiningOperation;
import lansano.features.machining_schema.PartialAreaDefinition;
import lansano.features.machining_schema.TolerancedLengthMeasure;
import lansano.features.machining_schema.Workpiece;

/**
 * Representa um diamond knurl (sulco de diamante).<br>
 * <br>
 * Marcação XML => {@code Diamond_knurl}.
 * 
 */
public class DiamondKnurl extends Knurl {

	private double helix1Angle;
	private double helix2Angle;

	/**
	 * Construtor padrão.
	 */
	public DiamondKnurl() {
		this("DiamondKnurl", true);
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
	public DiamondKnurl(String idXml, boolean anexoContagem) {
		// Delegates with both helix angles 0, rootFillet 0, numberOfTeeth 0 and every reference
		// null.
		this(idXml, anexoContagem, 0, 0, null, null, null, null, null, null, null, null, 0, 0, null, null);
	}

	/**
	 * Construtor padrão.
	 * 
	 * @param idXml
	 *            Id. XML
	 * @param anexoContagem
	 *            Ou a marcação é anexada na contagem ({@code true} ou dentro de um
	 *            wrapper ({@code false}).
	 * @param helix1Angle
	 *            Ângulo de uma hélice.
	 * @param helix2Angle
	 *            Ângulo da outra hélice.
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
	public DiamondKnurl(String idXml, boolean anexoContagem, double helix1Angle, double helix2Angle,
			Axis2Placement3D featurePlacement, Workpiece itsWorkpiece, List<MachiningOperation> itsOperations,
			String itsId, TurningFeature baseFeature, PartialAreaDefinition partialProfile,
			TolerancedLengthMeasure toothDepth, TolerancedLengthMeasure diametralPitch, double rootFillet,
			int numberOfTeeth, TolerancedLengthMeasure majorDiameter, TolerancedLengthMeasure nominalDiameter) {
		super(idXml, anexoContagem, featurePlacement, itsWorkpiece, itsOperations, itsId, baseFeature, partialProfile,
				toothDepth, diametralPitch, rootFillet, numberOfTeeth, majorDiameter, nominalDiameter);
		this.helix1Angle = helix1Angle;
		this.helix2Angle = helix2Angle;
	}

	@Override
	public String toXML(String marcacaoFilho) throws IllegalFeatureMarkupException {
		// marcacaoFilho is ignored. Only the Diamond_knurl block is passed up to Knurl.
		StringBuilder sb = new StringBuilder(100);

		sb.append("<Diamond_knurl>\n");

		// helix1 is always written before helix2. Swapping the two blocks changes the element
		// order in the output.
		sb.append("<Diamond_knurl.helix1_angle>\n");
		// The value is written in Java's double text form, so an angle of 45 becomes
		// <Plane_angle_measure><real>45.0</real></Plane_angle_measure>.
		sb.append(new StringBuilder("<Plane_angle_measure><real>").append(this.helix1Angle)
				.append("</real></Plane_angle_measure>\n").toString());
		sb.append("</Diamond_knurl.helix1_angle>\n");

		sb.append("<Diamond_knurl.helix2_angle>\n");
		sb.append(new StringBuilder("<Plane_angle_measure><real>").append(this.helix2Angle)
				.append("</real></Plane_angle_measure>\n").toString());
		sb.append("</Diamond_knurl.helix2_angle>\n");

		sb.append("</Diamond_knurl>\n");

		return super.toXML(sb.toString());
	}

	public double getHelix1Angle() {
		return helix1Angle;
	}

	public void setHelix1Angle(final double helix1Angle) {
		this.helix1Angle = helix1Angle;
	}

	public double getHelix2Angle() {
		return helix2Angle;
	}

	public void setHelix2Angle(final double helix2Angle) {
		this.helix2Angle = helix2Angle;
	}

}
