package lansano.features.turning_schema;

import lansano.features.machining_schema.FeatureParameters;

/**
 * Input for RevolvedFlat.aplicar, filled by RevolvedFlatGUI. aplicar reads angulo and raio; x and
 * z are only stored.
 */
public class RevolvedFlatParameters extends FeatureParameters {
	
	/**
	 * In radians.
	 */
	private double angulo;
	private double raio;
	private double x;
	private double z;

	public double getAngulo() {
		return angulo;
	}

	public void setAngulo(double angulo) {
		this.angulo = angulo;
	}

	public double getRaio() {
		return raio;
	}

	public void setRaio(double raio) {
		this.raio = raio;
	}

	public void setX(double x) {
		this.x = x;
	}

	public void setZ(double z) {
		this.z = z;
	}

}
