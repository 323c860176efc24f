package lansano.features.machining_schema;

/**
 * Input for RoundedEnd.aplicar, filled by RoundedEndGUI.
 */
public class RoundedEndParameters extends FeatureParameters {
	
	private double raio;
	private double x;
	private double y;
	private double z;
	/**
	 * Sweep angle of the profile, in radians.
	 */
	private double anguloVarredura;
	/**
	 * True when the edge lies at x = 0 or x = max.x; the GUI sets it before the placement.
	 */
	private boolean xCanto;

	public double getRaio() {
		return raio;
	}

	public void setRaio(double raio) {
		this.raio = raio;
	}

	public double getX() {
		return x;
	}

	public void setX(double x) {
		this.x = x;
	}

	public double getY() {
		return y;
	}

	public void setY(double y) {
		this.y = y;
	}

	public double getZ() {
		return z;
	}

	public void setZ(double z) {
		this.z = z;
	}

	public double getAnguloVarredura() {
		return anguloVarredura;
	}

	public void setAnguloVarredura(double anguloVarredura) {
		this.anguloVarredura = anguloVarredura;
	}

	public boolean isXCanto() {
		return xCanto;
	}

	public void setXCanto(boolean xCanto) {
		this.xCanto = xCanto;
	}

}
