/*
 * Form panel for a cylinder's radius, height and colour that produces a SolidoCilindro. temErros
 * parses and checks both numbers and stores any message in the inherited message field.
 * getSolidoPrimitivo calls it first and returns null on any error. The cylinder is built at most
 * once and then reused.
 */
package lansano.gui;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.border.TitledBorder;
import javax.vecmath.Color3f;

import lansano.solidos.SolidoCilindro;
import lansano.solidos.SolidoPrimitivo;
import lansano.utils.Utils;

public class CilindroPanel extends SolidoPanel {

	private static final long serialVersionUID = 1L;
	private JLabel      corLabel;
	private JTextField  raioTextField;
	private JTextField  alturaTextField;
	private JButton     corButton;
	private SolidoCilindro cilindro;
	
	public CilindroPanel() {
		// Read from the inherited solidoPrimitivo; if that is null, getSolidoPrimitivo builds a
		// new cylinder, and if it is not a SolidoCilindro the cast throws.
		cilindro = (SolidoCilindro) solidoPrimitivo;
		panel = new JPanel (new GridLayout (3,2));
		panel.setBorder (new TitledBorder ("Propriedades do cilindro"));
		panel.add (new JLabel ("Raio"));
		raioTextField = new JTextField ("5");
		panel.add (raioTextField);
		panel.add (new JLabel ("Altura"));
		alturaTextField = new JTextField ("8");
		panel.add (alturaTextField);
		corButton = new JButton ("Escolher cor");
		panel.add (corButton);
		corButton.addActionListener (new ActionListener (){
			public void actionPerformed (ActionEvent e) {
				Color color = Utils.escolherCor ();
				// A null result from the chooser resets the swatch to white.
				corLabel.setBackground (color == null ? Color.WHITE : color);
			}
		});
		corLabel = new JLabel ();
		corLabel.setOpaque (true);
		corLabel.setBackground (Color.WHITE);
		// Foreground and background match, so the label acts only as a colour swatch.
		corLabel.setForeground (Color.WHITE);
		panel.add (corLabel);
		add(panel, BorderLayout.CENTER);
	}
	
	/**
	 * Zero is rejected as well as negative values. Non-numeric text produces a message as well.
	 */
	public boolean temErros() {
		StringBuilder builder = new StringBuilder();
		double raio;
		double altura;
		try {
			raio = Double.parseDouble (raioTextField.getText ());
			altura = Double.parseDouble (alturaTextField.getText ());
		} catch (NumberFormatException e) {
			this.message = "O raio e a altura devem ser números\n";
			return true;
		}
		// Both checks run, so a form with both values at zero shows both messages together.
		if (altura <= 0)
			builder.append ("A altura não pode ser negativa\n");
		if (raio <= 0)
			builder.append ("O raio não pode ser negativo\n");

		if (builder.length() != 0) {
			this.message = builder.toString();
			return true;
		}
		return false;
	}

	@Override
	public SolidoPrimitivo getSolidoPrimitivo(String id) {
		if (temErros())
			return null;
		// Parsed again; temErros has just shown that both texts parse.
		double raio = Double.parseDouble (raioTextField.getText ());
		double altura = Double.parseDouble (alturaTextField.getText ());
		// Once a cylinder exists, later calls return it unchanged, ignoring the current field
		// values and the id.
		if (cilindro == null) {
			// raio is passed twice, giving both radii the same value; the colour comes from the
			// swatch.
			cilindro = new SolidoCilindro (id, altura, raio, raio, true, new Color3f (corLabel.getBackground ()));
			cilindro.setPanelAssociado (this);
		}
		return cilindro;
	}

	public Color getColor() {
		return corLabel.getBackground ();
	}
}
