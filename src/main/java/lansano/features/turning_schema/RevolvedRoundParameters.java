package lansano.features.turning_schema;

import lansano.features.machining_schema.FeatureParameters;

/**
 * Input for RevolvedRound.aplicar, filled by RevolvedRoundGUI. aplicar reads raio; x and z are only
 * stored.
 */
public class RevolvedRoundParameters extends FeatureParameters {
	
	private double raio;
	private double x;
	private double z;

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
