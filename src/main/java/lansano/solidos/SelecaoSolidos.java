package lansano.solidos;

/**
 * Callbacks for selection changes: one solid, a pair for a boolean operation, or none.
 */
public interface SelecaoSolidos {

	/** 
	 * Método deve ser chamado quando um único sólido é selecionado
	 * @param solido 
	 */
	public void selecionaSolido(SolidoPrimitivo solido);

	/**
	 * Método deve ser chamado quando dois sólidos são selecionados para uma operação booleana
	 * @param solido1
	 * @param solido2
	 */
	public void seleciona2Solidos(SolidoPrimitivo solido1, SolidoPrimitivo solido2);

	/**
	 * Método deve ser chamado quando os sólidos são deselecionados
	 */
	public void deselecionaSolidos();
}
