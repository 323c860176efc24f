package lansano.features.gui;

import lansano.features.machining_schema.FeatureParameters;
import lansano.shapes3D.Axis3D;

/**
 * Classe que encapsula valores de parâmetros para OuterDiameterToShoulder passados pelo usuário
 * 
 */
public class OuterDiameterToShoulderParameters extends FeatureParameters{
	/**
	 * Plain value holder filled from the user's input. The setters accept any value without
	 * checks.
	 */
	private double profundidade;
	private double anguloInclinacao;
	private double anguloPerfil;
	private double diameterAtPlacement;
	private double x;
	private double y;
	private double z;

	/**
	 * Numeric fields start at 0.0, and the placement is left as the superclass sets it.
	 */
	public OuterDiameterToShoulderParameters() {
		
	}

	public OuterDiameterToShoulderParameters(Axis3D placement, double profundidade,
			double anguloInclinacao, double anguloPerfil,
			double diameterAtPlacement, double x, double y, double z) {
		super();
		// The placement is kept through the inherited setter, not in a field of this class.
		setPlacement(placement);
		this.profundidade = profundidade;
		this.anguloInclinacao = anguloInclinacao;
		this.anguloPerfil = anguloPerfil;
		this.diameterAtPlacement = diameterAtPlacement;
		this.x = x;
		this.y = y;
		this.z = z;
	}

	/**
	 * @return the profundidade
	 */
	public double getProfundidade() {
		return profundidade;
	}

	/**
	 * @param profundidade the profundidade to set
	 */
	public void setProfundidade(double profundidade) {
		this.profundidade = profundidade;
	}

	/**
	 * @return the anguloInclinacao
	 */
	public double getAnguloInclinacao() {
		return anguloInclinacao;
	}

	/**
	 * @param anguloInclinacao the anguloInclinacao to set
	 */
	public void setAnguloInclinacao(double anguloInclinacao) {
		this.anguloInclinacao = anguloInclinacao;
	}

	/**
	 * @return the anguloPerfil
	 */
	public double getAnguloPerfil() {
		return anguloPerfil;
	}

	/**
	 * @param anguloPerfil the anguloPerfil to set
	 */
	public void setAnguloPerfil(double anguloPerfil) {
		this.anguloPerfil = anguloPerfil;
	}

	
	public double getDiameterAtPlacement() {
		return diameterAtPlacement;
	}

	public void setDiameterAtPlacement(double diameterAtPlacement) {
		this.diameterAtPlacement = diameterAtPlacement;
	}

	/**
	 * @return the x
	 */
	public double getX() {
		return x;
	}

	/**
	 * @param x the x to set
	 */
	public void setX(double x) {
		this.x = x;
	}

	/**
	 * @return the y
	 */
	public double getY() {
		return y;
	}

	/**
	 * @param y the y to set
	 */
	public void setY(double y) {
		this.y = y;
	}

	/**
	 * @return the z
	 */
	public double getZ() {
		return z;
	}

	/**
	 * @param z the z to set
	 */
	public void setZ(double z) {
		this.z = z;
	}

}
