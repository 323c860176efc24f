/*
 * Static solid helpers; the sweep method returns null and addAxis3D does nothing.
 */
package lansano.solidos;

public class SolidoUtils {
	public static SolidoPrimitivo generateSolidBySweeping() {		
		return null;
	}

	public static void addAxis3D(SolidoCSG solidCSG) {
	}
}
