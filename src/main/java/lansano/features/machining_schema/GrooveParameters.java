/*
 * Plain mutable holder: each setter stores its value as given, with no range or sign check, and
 * each getter returns it unchanged, so a field never set reads as 0.0.
 */
package lansano.features.machining_schema;

/**
 * Input for Groove.aplicar, filled by GrooveGUI.
 */
public class GrooveParameters extends FeatureParameters {
	
	/**
	 * Like every field here, it is checked only by whatever fills it, never by this class.
	 */
	private double comprimento;
	private double profundidade;
	private double raio;
	private double x;
	private double y;
	private double z;

	public double getComprimento() {
		return comprimento;
	}

	public void setComprimento(double comprimento) {
		this.comprimento = comprimento;
	}

	public double getProfundidade() {
		return profundidade;
	}

	public void setProfundidade(double profundidade) {
		this.profundidade = profundidade;
	}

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

}
