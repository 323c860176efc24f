/*
 * Plain holder for generic slot input on top of FeatureParameters: the coordinates x, y, z, x1 and
 * z1, a depth, and an open profile's parameters. There are no checks, so unset numbers stay 0.0
 * and the profile stays null.
 */
package lansano.features.machining_schema.slots;

import lansano.features.machining_schema.FeatureParameters;
import lansano.features.machining_schema.profiles.OpenProfileParameters;

public class SlotParameters extends FeatureParameters {

	// generico
	
	private double x, y, z, profundidade, x1, z1;
	/**
	 * Kept by reference; the setter stores the object it is given.
	 */
	private OpenProfileParameters perfil;
	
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

	public double getProfundidade() {
		return profundidade;
	}

	public void setProfundidade(double profundidade) {
		this.profundidade = profundidade;
	}

	public double getX1() {
		return x1;
	}

	public void setX1(double x1) {
		this.x1 = x1;
	}

	public OpenProfileParameters getPerfil() {
		return perfil;
	}

	public void setPerfil(OpenProfileParameters perfil) {
		this.perfil = perfil;
	}

	public double getZ() {
		return z;
	}

	public void setZ(double z) {
		this.z = z;
	}

	public double getZ1() {
		return z1;
	}

	public void setZ1(double z1) {
		this.z1 = z1;
	}

}
