/*
 * Forwards clicks on the dialog's button to PropriedadesFeature.jButton1_actionPerformed, so the
 * dialog handles them in its own method.
 */
package lansano;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class PropriedadesFeature_jButton1_actionAdapter
    implements ActionListener {
	private PropriedadesFeature adaptee;

	PropriedadesFeature_jButton1_actionAdapter(PropriedadesFeature adaptee) {
    this.adaptee = adaptee;
  }

  public void actionPerformed(ActionEvent e) {
    adaptee.jButton1_actionPerformed(e);
  }
}
