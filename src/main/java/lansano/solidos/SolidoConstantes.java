/*
 * Integer codes naming the four kinds of primitive solid.
 */
package lansano.solidos;

public interface SolidoConstantes {
	public static final int CILINDRO = 1;
	public static final int ESFERA = 2;
	public static final int PRISMA_RETANGULAR = 3;
	public static final int CONE = 4;
}//interface CONSTANTES
