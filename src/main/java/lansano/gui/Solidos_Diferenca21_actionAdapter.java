/*
 * Forwards each action event to OpBooleanasGUI's Diferenca21_actionPerformed, so that method can
 * serve as a button's listener.
 */
package lansano.gui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class Solidos_Diferenca21_actionAdapter implements ActionListener
{
	private OpBooleanasGUI adaptee;
	
	Solidos_Diferenca21_actionAdapter(OpBooleanasGUI adaptee)
	{
		this.adaptee = adaptee;
	}
	
	@Override
	public void actionPerformed(ActionEvent e)
	{
		adaptee.Diferenca21_actionPerformed(e);
	}
}
