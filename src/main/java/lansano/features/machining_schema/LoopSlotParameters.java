package lansano.features.machining_schema;

import javax.vecmath.Point3d;

/**
 * Input for Slot.aplicar with the loop slot, filled by LoopSlotGUI. aplicar places the ring from
 * pontoReferencia; x and z are only stored.
 */
public class LoopSlotParameters extends FeatureParameters {
	
	private double comprimento;
	private double raio;
	private double profundidade;
	private double x;
	private double z;
	private Point3d pontoReferencia;

	public double getComprimento() {
		return comprimento;
	}

	public void setComprimento(double comprimento) {
		this.comprimento = comprimento;
	}

	public double getRaio() {
		return raio;
	}

	public void setRaio(double raio) {
		this.raio = raio;
	}

	public double getProfundidade() {
		return profundidade;
	}

	public void setProfundidade(double profundidade) {
		this.profundidade = profundidade;
	}

	public void setX(double x) {
		this.x = x;
	}

	public void setZ(double z) {
		this.z = z;
	}

	public Point3d getPontoReferencia() {
		return pontoReferencia;
	}

	public void setPontoReferencia(Point3d pontoReferencia) {
		this.pontoReferencia = pontoReferencia;
	}

}
