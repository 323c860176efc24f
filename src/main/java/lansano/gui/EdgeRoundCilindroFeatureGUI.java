/*
 * Dialog that collects an edge distance and a depth for an edge round on a cylinder. Both values
 * start at 1 and change only when Aplicar is pressed. Callers read them through the getters once
 * the dialog is gone. Closing the dialog any other way leaves the previous values in place.
 */
package lansano.gui;

import java.awt.BorderLayout;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;

public class EdgeRoundCilindroFeatureGUI extends JDialog {

	private static final long serialVersionUID = 1L;
	private double profundidade = 1;
	private double distanciaBorda = 1;

	public double getProfundidade(){
		return this.profundidade;
	}
	public double getDistanciaBorda(){
		return this.distanciaBorda;
	}

	public EdgeRoundCilindroFeatureGUI(){

		JPanel propriedadesPanel = new JPanel();
		propriedadesPanel.setLayout(new GridLayout (2,2));

		JLabel distanciaBordaLabel = new javax.swing.JLabel("Distância da borda");
		JLabel profundidadeLabel = new javax.swing.JLabel("Profundidade");
		final JTextField distanciaBordaTextField = new javax.swing.JTextField("1");
		final JTextField profundidadeTextField = new javax.swing.JTextField("1");

		// Replaces the label texts given at construction; the edge label ends up with a capital B.
		distanciaBordaLabel.setText("Distância da Borda");
		profundidadeLabel.setText("Profundidade");				

		propriedadesPanel.add(distanciaBordaLabel);
		propriedadesPanel.add(distanciaBordaTextField);
		propriedadesPanel.add(profundidadeLabel);
		propriedadesPanel.add(profundidadeTextField);

		JButton aplicarButton = new JButton("Aplicar");
		aplicarButton.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {

				// A non-numeric entry throws NumberFormatException before dispose, so the dialog
				// stays open. If only the depth fails, distanciaBorda has already been updated.
				distanciaBorda = Double.parseDouble(distanciaBordaTextField.getText());
				profundidade = Double.parseDouble ((profundidadeTextField.getText()));

				dispose();
			} 
		});

		this.add(propriedadesPanel, BorderLayout.NORTH);
		this.add(aplicarButton, BorderLayout.SOUTH);

	}
}
