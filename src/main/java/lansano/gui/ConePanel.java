/*
 * Form panel for a cone's height, radius and colour that produces a SolidoCone. The no-argument
 * constructor shows defaults. The other constructor copies an existing cone into the fields and
 * keeps it, so getSolidoPrimitivo returns that cone. Validation and creation follow the same
 * pattern as the cylinder panel: errors are stored in the inherited message and cause a null
 * return.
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

import lansano.solidos.SolidoCone;
import lansano.solidos.SolidoPrimitivo;
import lansano.utils.Utils;

public class ConePanel extends SolidoPanel {

	private static final long serialVersionUID = 1L;
	private JLabel      corLabel;
	private JTextField  alturaTextField;
	private JTextField  raioTextField;
	private JButton     corButton;
	private SolidoCone  cone;


	public ConePanel() {
		// makeGUI must run first because it creates the fields set on the next lines.
		makeGUI();
		alturaTextField.setText("8");
		raioTextField.setText("5");
		corButton.setText("Escolher cor");
	}

	/**
	 * cone must be non-null; the swatch takes the first entry of its colour array.
	 */
	public ConePanel (SolidoCone cone) {
		makeGUI();
		// Assigned after makeGUI, because makeGUI overwrites cone with the cast of
		// solidoPrimitivo.
		this.cone = cone;
		alturaTextField.setText (""+cone.getAltura());
		raioTextField.setText(""+cone.getRaioX());
		corLabel.setBackground(cone.getColors()[0].get());
	}

	private void makeGUI() {
		// If solidoPrimitivo is not a SolidoCone, this cast throws ClassCastException.
		cone = (SolidoCone) solidoPrimitivo;
		panel = new JPanel (new GridLayout (4,2));
		panel.setBorder (new TitledBorder ("Propriedades do cone"));

		panel.add(new JLabel("Altura"));
		alturaTextField = new JTextField("8");
		panel.add(alturaTextField);

		panel.add(new JLabel("Raio"));
		raioTextField = new JTextField("5");
		panel.add(raioTextField);

		corButton = new JButton ("Escolher cor");
		panel.add (corButton);
		corButton.addActionListener (new ActionListener (){
			public void actionPerformed (ActionEvent e) {
				Color color = Utils.escolherCor ();
				corLabel.setBackground (color == null ? Color.WHITE : color);
			}
		});
		corLabel = new JLabel ();
		corLabel.setOpaque (true);
		corLabel.setBackground (Color.WHITE);
		corLabel.setForeground (Color.WHITE);
		panel.add (corLabel);


		add (panel, BorderLayout.CENTER);
	}

	/**
	 * Zero is rejected along with negatives. Non-numeric input produces a message as well.
	 */
	@Override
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
		// Both checks run, so both messages can appear at once.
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
		double raio = Double.parseDouble (raioTextField.getText ());
		double altura = Double.parseDouble (alturaTextField.getText ());
		// A cone from the second constructor, or one already built, is returned as is, and the
		// edited fields are not applied to it.
		if (cone == null) {
			// raio is given for both radii; here the colour comes before the boolean flag.
			cone = new SolidoCone(id, altura, raio, raio, new Color3f (corLabel.getBackground ()), true);
			cone.setPanelAssociado (this);
		}
		return cone;
	}


	public Color getColor() {
		return corLabel.getBackground();
	}
}
