/*
 * Declares a dialog type with only the behaviour inherited from JDialog.
 */
package lansano.gui;

import javax.swing.JDialog;

public class PropertyDialog extends JDialog
{
}
