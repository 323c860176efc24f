/*
 * Numbers the four boolean operations 1 to 4; Vertice also stores these codes as vertex state.
 */
package lansano.operacoes_booleanas;

public interface OperacaoBooleanasConstantes 
{
	final public static int UNIAO=1;
	final public static int INTERSECCAO=2;
	final public static int DIFERENCA12=3;
	final public static int DIFERENCA21=4;
}
