/*
 * Forwards an action event to jMenuItem1ActionPerformed on the stored PrincipalGUI; the event
 * object itself is not passed on.
 */
package lansano.gui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class Principal_jMenuItem1_actionAdapter implements ActionListener {
    private PrincipalGUI adaptee;

    Principal_jMenuItem1_actionAdapter(PrincipalGUI adaptee) {
        this.adaptee = adaptee;
    }

    public void actionPerformed(ActionEvent e) {
        adaptee.jMenuItem1ActionPerformed();
        }

    }
