/*
 * String constants named for menus, holding their Portuguese captions; implementing classes can
 * use them without qualification.
 */
package lansano.gui;

public interface MenuConstantes {
	public static final String MENU_ARQUIVO = "Arquivo";
	public static final String MENU_FEATURES = "Features";
	public static final String MENU_PROJETO = "Projeto";
	public static final String MENU_OPCOES = "Opções";
	public static final String MENU_CONFIGURACOES = "Configurações";
	public static final String MENU_AJUDA = "Ajuda";
}
