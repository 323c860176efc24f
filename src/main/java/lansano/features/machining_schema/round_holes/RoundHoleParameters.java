/*
 * Mutable holder for hole inputs; setters store values unchecked and getters return them as
 * stored, with 0.0 and false for fields never set.
 */
package lansano.features.machining_schema.round_holes;

import lansano.features.machining_schema.FeatureParameters;

/**
 * Input for RoundHole.aplicar, filled by the four Furo*GUI dialogs.
 */
public class RoundHoleParameters extends FeatureParameters {
	
	private double altura;
	/**
	 * diametro and raio are two independent fields; nothing here keeps raio at half of diametro,
	 * so a caller must set both if both are read.
	 */
	private double diametro;
	private double raio;
	/**
	 * Stored in whatever unit the caller uses; no conversion happens here.
	 */
	private double angulo;
	private double x;
	private double y;
	private double z;
	private boolean passante;

	public double getAltura() {
		return altura;
	}

	public void setAltura(double altura) {
		this.altura = altura;
	}

	public double getDiametro() {
		return diametro;
	}

	public void setDiametro(double diametro) {
		this.diametro = diametro;
	}

	public double getRaio() {
		return raio;
	}

	public void setRaio(double raio) {
		this.raio = raio;
	}

	public double getAngulo() {
		return angulo;
	}

	public void setAngulo(double angulo) {
		this.angulo = angulo;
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

	public boolean isPassante() {
		return passante;
	}

	public void setPassante(boolean passante) {
		this.passante = passante;
	}

}
