package lansano.features.machining_schema.round_holes;

import lansano.features.IllegalFeatureMarkupException;
import lansano.features.machining_schema.TolerancedLengthMeasure;
import lansano.serializacao.MarcacaoISO1030328;

/**
 * Tipo de condição de fundo de um furo cilíndrico. Tem uma relação de
 * composição obrigatória com a classe RoundHole. Esta condição possui o fundo
 * conico do furo cilindrico.
 * Tem uma relação de herança obrigatória com a classe BlindBottomCondition.
 */
public class ConicalHoleBottom extends BlindBottomCondition {

	/**
	 * angulo do tip do round hole.
	 */
	private double tipAngle;
	private TolerancedLengthMeasure tipRadius; // raio do tip

	/**
	 * Construtor simples
	 */
	public ConicalHoleBottom() {
		this("ConicalHoleBottom", true);
	}

	/**
	 * Construtor simples
	 */
	public ConicalHoleBottom(String idXml, boolean anexoContagem) {
		// Defaults to a tip angle of 0.0 and no tip radius. Unlike the other bottoms, toXML
		// accepts a null radius here.
		this(idXml, anexoContagem, 0.0, null);
	}

	/**
	 * Construtor completo
	 */
	public ConicalHoleBottom(String idXml, boolean anexoContagem, double tipAngle, TolerancedLengthMeasure tipRadius) {
		super(idXml, anexoContagem);
		this.tipAngle = tipAngle;
		this.tipRadius = tipRadius;
	}

	/**
	 * Cria elementos próprios da classe e chama o método toXML da classe
	 * pai, passando sua marcação como parâmetro.
	 */
	public String toXML(String marcacaoFilho) throws IllegalFeatureMarkupException {

		StringBuilder marcacao = new StringBuilder(100);

		marcacao.append("<Conical_hole_bottom>\n");
		marcacao.append("<Conical_hole_bottom.tip_angle>\n");
		// The angle is written with StringBuilder.append(double), so 118 becomes "118.0".
		marcacao.append(new StringBuilder("<Plane_angle_measure><real>")
				.append(tipAngle)
				.append("</real></Plane_angle_measure>\n")
				.toString());
		marcacao.append("</Conical_hole_bottom.tip_angle>\n");
		// The tip radius is optional: when it is null the whole element is left out, while the tip
		// angle is always written. When present, only a refid goes inline and the measure itself
		// is registered separately under its id.
		if (tipRadius != null) {
			marcacao.append("<Conical_hole_bottom.tip_radius>\n");
			marcacao.append(new StringBuilder("<Toleranced_length_measure-ref refid=\"")
					.append(tipRadius.getIdXml())
					.append("\" />\n")
					.toString());
				MarcacaoISO1030328.appendXML(tipRadius.toXML(), tipRadius.getIdXml());
			marcacao.append("</Conical_hole_bottom.tip_radius>\n");
		}
		marcacao.append("</Conical_hole_bottom>\n");

		// marcacaoFilho is ignored. This class is the innermost level and starts the wrapping
		// chain.
		return super.toXML(marcacao.toString());
	}

	/**
	 * @return the tipAngle
	 */
	public double getTipAngle() {
		return tipAngle;
	}

	/**
	 * @param tipAngle the tipAngle to set
	 */
	public void setTipAngle(double tipAngle) {
		this.tipAngle = tipAngle;
	}

	/**
	 * @return the tipRadius
	 */
	public TolerancedLengthMeasure getTipRadius() {
		return tipRadius;
	}

	/**
	 * @param tipRadius the tipRadius to set
	 */
	public void setTipRadius(TolerancedLengthMeasure tipRadius) {
		this.tipRadius = tipRadius;
	}
	
	
}
