/*
 * Closes the window given at construction by disposing it each time an action fires.
 */
package lansano.actions;

import java.awt.Window;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

public class CloseAction implements ActionListener{
	private Window window;
	public CloseAction(Window w){
		this.window = w;
	}
	@Override
	public void actionPerformed(ActionEvent e) {
		this.window.dispose();
	}

}
