/*
 * An empty panel type that adds nothing beyond JPanel.
 */
package lansano.gui;

import javax.swing.JPanel;

public class CilindroGUI extends JPanel{
	public static final long serialVersionUID = 1L;
}
