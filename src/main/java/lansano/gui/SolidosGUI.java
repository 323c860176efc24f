/*
 * Opens a dialog with one image button per solid type and shows itself from the constructor. The
 * rectangular prism button closes the dialog and opens a PrismaRetangularFrame of 400 by 300
 * pixels; the cylinder button only closes the dialog.
 */
package lansano.gui;

import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JPanel;

public class SolidosGUI extends JDialog
{
	private static final long serialVersionUID = 1L;
	
	public SolidosGUI()
	{
		setTitle("Escolha de sólidos");
		createGUI();
		// Packing before showing sizes the window to the buttons' preferred sizes, which then stay
		// fixed because resizing is turned off.
		pack();
		setResizable(false);
		setVisible(true);
	}
	
	private void createGUI()
	{
		JPanel panel = new JPanel(new GridLayout(1, 2));
		
		JButton prismaRetangularButton = new JButton(new ImageIcon(SolidosGUI.class.getResource("/lansano/imagens/prismaRetangular.png")));
		prismaRetangularButton.setToolTipText("PrismaRetangular");
		prismaRetangularButton.addActionListener(new ActionListener()
		{
			@Override
			public void actionPerformed(ActionEvent e)
			{
				dispose();
				
				PrismaRetangularFrame prismaRetangular = new PrismaRetangularFrame();
				prismaRetangular.setSize(400, 300);
				prismaRetangular.setVisible(true);
			}
		});
		JButton cilindroButton = new JButton(new ImageIcon(SolidosGUI.class.getResource("/lansano/imagens/cilindro.png")));
		cilindroButton.setToolTipText("Cilindro");
		cilindroButton.addActionListener(new ActionListener()
		{
			@Override
			public void actionPerformed(ActionEvent e)
			{
				dispose();
			}
		});
		
		panel.add(prismaRetangularButton);
		panel.add(cilindroButton);
		add(panel);
	}
}
