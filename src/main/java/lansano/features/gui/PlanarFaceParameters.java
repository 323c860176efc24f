/*
 * Holds the values a planar face feature is applied with; the GUI stores the depth, an X/Y/Z
 * position and a placement frame here before passing it to the feature's apply call.
 */
package lansano.features.gui;

import javax.vecmath.Vector3f;

import lansano.features.machining_schema.FeatureParameters;

public class PlanarFaceParameters extends FeatureParameters
{
	/**
	 * Um método get/set é equivalente ao atributo parameter do IAF.
	 */

	private double profundidade;
	private Vector3f courseOfTravel;
	private Vector3f posicao; // Posição do pocket

	private double larguraLinha;

	/**
	 * The GUI sets X and Z to 0 and Y to half the solid's height minus half the depth, which is
	 * the middle of the removed layer.
	 */
	private double X;
	private double Y;
	private double Z;

	public double getProfundidade()
	{
		return profundidade;
	}

	public void setProfundidade(double profundidade)
	{
		this.profundidade = profundidade;
	}

	public Vector3f getCourseOfTravel()
	{
		return courseOfTravel;
	}

	public void setCourseOfTravel(Vector3f courseOfTravel)
	{
		this.courseOfTravel = courseOfTravel;
	}

	public Vector3f getPosicao()
	{
		return posicao;
	}

	public void setPosicao(Vector3f posicao)
	{
		this.posicao = posicao;
	}

	public double getLarguraLinha()
	{
		return larguraLinha;
	}

	public void setLarguraLinha(double larguraLinha)
	{
		this.larguraLinha = larguraLinha;
	}

	public double getX()
	{
		return X;
	}

	public void setX(double x)
	{
		X = x;
	}

	public double getY()
	{
		return Y;
	}

	public void setY(double y)
	{
		Y = y;
	}

	public double getZ()
	{
		return Z;
	}

	public void setZ(double z)
	{
		Z = z;
	}
	
}
