/*
 * Carries the inputs for a spherical cap: a position x, y, z, a radius raio, an internal angle
 * and, through the inherited setPlacement, an Axis3D placement.
 */
package lansano.features.machining_schema;

import lansano.shapes3D.Axis3D;

public class SphericalCapParameters extends FeatureParameters
{
	private double x,y,z;
	private double raio, anguloInterno;

	/**
	 * Leaves every value at 0 and sets no placement; SphericalCap2.aplicar reads only raio and the
	 * placement, so both must be set before use.
	 */
	public SphericalCapParameters()
	{
		
	}
	
	public SphericalCapParameters(Axis3D axis3D, double x, double y, double z, double raio, double anguloInterno)
	{
		super();
		setPlacement(axis3D);
		this.x = x;
		this.y = y;
		this.z = z;
		this.raio = raio;
		this.anguloInterno = anguloInterno;
	}
	
	public double getX() {
		return x;
	}
	public void setX(double x) {
		this.x = x;
	}
	public double getZ() {
		return z;
	}
	public void setZ(double z) {
		this.z = z;
	}
	public double getRaio() {
		return raio;
	}
	public void setRaio(double raio) {
		this.raio = raio;
	}

	public double getAnguloInterno() {
		return anguloInterno;
	}

	public void setAnguloInterno(double anguloInterno) {
		this.anguloInterno = anguloInterno;
	}

	public double getY()
	{
		return y;
	}

	public void setY(double y)
	{
		this.y = y;
	}
}
