package lansano.gui;

public interface ErrorVerifiable {
	
	/**
	 * Método para checar condições/validar restrições antes de executar
	 * qualquer ação.
	 */
	public boolean temErros();
	
	/**
	 * Holds the text set when temErros last returned true.
	 */
	public String getMessage();

}
