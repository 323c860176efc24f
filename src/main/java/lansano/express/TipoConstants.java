/*
 * Enumerates value kinds; ID tags the identifier attribute that abstract features add.
 */
package lansano.express;

public enum TipoConstants {
	STRING, INTEIRO, REAL, BOOLEANO, AGREGADO, ENTIDADE, TIPO, ID, NON_INITIALIZED;
}
