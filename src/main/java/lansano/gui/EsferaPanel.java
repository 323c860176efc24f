/*
 * Swing panel that reads a sphere's radius and colour, checks the radius, and turns both into a
 * SolidoEsfera. The constructor takes the sphere from the inherited solidoPrimitivo and builds a
 * 2x2 grid: the radius field, a colour button, and a swatch label whose background holds the
 * chosen colour. getSolidoPrimitivo runs temErros first and returns null when the input is
 * invalid. It builds the sphere only when none exists yet; otherwise it returns the existing one
 * unchanged.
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

import lansano.solidos.SolidoEsfera;
import lansano.solidos.SolidoPrimitivo;
import lansano.utils.Utils;

public class EsferaPanel extends SolidoPanel {

	private static final long serialVersionUID = 1L;

	private JLabel corLabel;

	private JTextField raioTextField;

	private JButton corButton;

	private SolidoEsfera esfera;

	public EsferaPanel() {
		super();
		// A null inherited solid leaves esfera null so getSolidoPrimitivo creates it later; a
		// non-null solid of another type makes this cast throw ClassCastException.
		esfera = (SolidoEsfera) solidoPrimitivo;
		panel = new JPanel(new GridLayout(2, 2));
		panel.setBorder(new TitledBorder("Propriedades da esfera"));

		JLabel label = new JLabel("Raio");
		panel.add(label);

		raioTextField = new JTextField("5");
		panel.add(raioTextField);

		corButton = new JButton("Escolher cor");
		panel.add(corButton);

		// The listener uses corLabel, which is only assigned further down; this works because the
		// listener runs on a click, after the constructor has finished.
		corButton.addActionListener(new ActionListener() {

			@Override
			public void actionPerformed(ActionEvent e) {
				Color color = Utils.escolherCor();
				// A null colour from Utils.escolherCor resets the swatch to white, so the
				// background is never null.
				corLabel.setBackground(color != null ? color : Color.WHITE);

			}

		});

		corLabel = new JLabel();
		corLabel.setOpaque(true);
		corLabel.setBackground(Color.WHITE);
		corLabel.setForeground(Color.WHITE);
		panel.add(corLabel);

		this.add(panel, BorderLayout.CENTER);
	}

	public boolean temErros() {
		StringBuilder builder = new StringBuilder();

		double raio;
		// Text that cannot be parsed returns at once with its own message, so the range check
		// below never sees it.
		try {
			raio = Double.parseDouble(raioTextField.getText());
		} catch (NumberFormatException e) {
			message = "O raio deve ser um número\n";
			return true;
		}

		// Zero is rejected as well as negatives: "0" and "-2" both fail, and "0.5" passes.
		if (raio <= 0) {
			builder.append("O raio não pode ser negativo\n");
		}

		if (builder.length() != 0) {
			message = builder.toString();
			return true;
		}

		return false;

	}

	public SolidoPrimitivo getSolidoPrimitivo(String id) {
		if (temErros()) {
			return null;
		}

		// Parsing again cannot throw here, because temErros just accepted the same text.
		double raio = Double.parseDouble(raioTextField.getText());

		// The single radius is used for all three axes, and the colour is taken from the swatch's
		// background at that moment.
		if (esfera == null) {
			esfera = new SolidoEsfera(id, raio, raio, raio, true, new Color3f(
					corLabel.getBackground()));

			esfera.setPanelAssociado(this);
		}

		return esfera;
	}

	@Override
	public Color getColor() {
		// The colour is read back from the swatch, so it matches whatever the chooser last set.
		return corLabel.getBackground();
	}

}
