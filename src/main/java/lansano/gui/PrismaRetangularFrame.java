/*
 * Frame holding a new PrismaRetangularPanel; it sets no title, size or close operation.
 */
package lansano.gui;

import javax.swing.JFrame;

public class PrismaRetangularFrame extends JFrame{

	private static final long serialVersionUID = 1L;

	public PrismaRetangularFrame() {
		add(new PrismaRetangularPanel());
	}
	
}
