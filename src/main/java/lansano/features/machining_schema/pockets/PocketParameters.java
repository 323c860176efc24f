/*
 * Mutable holder; setters store values unchecked and getters return them as stored, so a field
 * never set reads 0.0 and passante reads false.
 */
package lansano.features.machining_schema.pockets;

import lansano.features.machining_schema.FeatureParameters;

/**
 * Input for Pocket.aplicar, filled by PocketCilindricoGUI and PocketPrismaticoGUI. The cylindrical
 * pocket reads raio; the prismatic one reads comprimento and largura.
 */
public class PocketParameters extends FeatureParameters {
	
	/**
	 * Stored exactly as given; no relation to raio, comprimento or largura is enforced here.
	 */
	private double altura;
	private double raio;
	private double comprimento;
	private double largura;
	private double x;
	private double y;
	private double z;
	/**
	 * A pocket built without a call to setPassante keeps the Java default, false.
	 */
	private boolean passante;

	public double getAltura() {
		return altura;
	}

	public void setAltura(double altura) {
		this.altura = altura;
	}

	public double getRaio() {
		return raio;
	}

	public void setRaio(double raio) {
		this.raio = raio;
	}

	public double getComprimento() {
		return comprimento;
	}

	public void setComprimento(double comprimento) {
		this.comprimento = comprimento;
	}

	public double getLargura() {
		return largura;
	}

	public void setLargura(double largura) {
		this.largura = largura;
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
