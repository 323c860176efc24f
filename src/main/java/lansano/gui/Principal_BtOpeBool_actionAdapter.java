/*
 * Forwards an action event to BtOpeBool_actionPerformed on the stored PrincipalGUI, without
 * passing on the event object.
 */
package lansano.gui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class Principal_BtOpeBool_actionAdapter implements ActionListener {

	private PrincipalGUI adaptee;

	Principal_BtOpeBool_actionAdapter(PrincipalGUI adaptee) {
		this.adaptee = adaptee;
	}

	public void actionPerformed(ActionEvent e) {
		adaptee.BtOpeBool_actionPerformed();
	}
}
