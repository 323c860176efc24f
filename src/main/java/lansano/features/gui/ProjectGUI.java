/*
 * Asks for a project name in a modal dialog and creates or replaces a Project. Both constructors
 * call makeGUI, which packs and shows the dialog modally, so construction blocks until dispose and
 * getProject then returns the result. Pressing Enter in the field and clicking the button run the
 * same actionPerformed. When a project already exists, it is replaced only if the trimmed name
 * differs, after the feature store, its workpieces and the scene graph are cleared; an unchanged
 * name leaves the dialog open.
 */
package lansano.features.gui;

import java.awt.BorderLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.border.EmptyBorder;

import lansano.GrafoCenaPrincipal;
import lansano.features.machining_schema.Project;
import lansano.features.machining_schema.Workplan;
import lansano.serializacao.ReservatorioFeatures;

public class ProjectGUI extends JDialog implements ActionListener {

	private static final long serialVersionUID = 1L;

	private Project project;

	private JTextField identifierTextField;

	private JButton okButton;

	public ProjectGUI() {
		super();

		this.setTitle("novo projeto");

		makeGUI();

	}

	/**
	 * Passing an existing project fills the field with its id, and confirmation then compares the
	 * typed name against that id.
	 */
	public ProjectGUI(Project project) {
		super();

		this.setTitle("novo projeto");

		this.project = project;

		makeGUI();

	}

	private void makeGUI() {

		identifierTextField = new JTextField(10);

		if (project != null)
			identifierTextField.setText(project.getItsId());

		identifierTextField.addActionListener(this);

		JPanel centerPanel = new JPanel();

		centerPanel.setBorder(new EmptyBorder(10, 10, 10, 10));

		centerPanel.add(new JLabel("Nome do projeto"));

		centerPanel.add(identifierTextField);

		okButton = new JButton("Confirmar");

		okButton.addActionListener(this);

		this.getContentPane().add(centerPanel);

		this.getContentPane().add(okButton, BorderLayout.SOUTH);

		// Modality is set before setVisible, so setVisible blocks the constructor until the dialog
		// is disposed.
		this.setModal(true);

		this.pack();

		this.setVisible(true);

	}

	@Override
	public void actionPerformed(ActionEvent e) {

		if (identifierTextField.getText().trim().length() != 0) {
			if (project == null) {
				// The id stored is the untrimmed field text, while the emptiness test uses the
				// trimmed text.
				project = new Project("Project", true, identifierTextField
						.getText(), null, new Workplan(), null, null, null);

				this.dispose();
			}

			// Se o usuário abrir outro projeto
			else if (identificadorMudou(identifierTextField.getText().trim())) {

				// Clears the shared feature store, the old project's workpieces and the scene
				// before the old project is replaced.
				ReservatorioFeatures.clear();

				project.getItsWorkpieces().clear();

				GrafoCenaPrincipal.getGrafoCenaPrincipal().limpaGrafoCena();

				project = new Project("Project", true, identifierTextField
						.getText(), null, new Workplan(), null, null, null);

				this.dispose();
			}
		}

		else
			JOptionPane.showMessageDialog(null,
					"O projeto necessariamente precisa ter um identificador");
	}

	/**
	 * True when the current id is null or differs from the new name once both are trimmed, so
	 * "peca " and "peca" count as the same name.
	 */
	private boolean identificadorMudou(String identificador) {
		String atual = project.getItsId();
		return atual == null || !identificador.equals(atual.trim());
	}

	public Project getProject() {
		return project;
	}

}
