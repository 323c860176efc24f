/*
 * Displays, in a three-row two-column grid, a generated name for a pending boolean operation
 * beside the names of its two operand solids. setValores refreshes all three values from two
 * solids, and getCurrentName returns the shown name while advancing the counter that the next
 * setValores call writes.
 */
package lansano.solidos;

import java.awt.GridLayout;

import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;

public class PainelSolidoCSG extends JPanel {

	private static final long serialVersionUID = 1L;

	private JLabel labelOpeBool, labelNomeS1, labelNomeS2;

	private JLabel nomeSolido01, nomeSolido02, nomeSolidoBool;

	private String nome;

	private int contador = 1;

	public PainelSolidoCSG() {
		this("", "");
	}

	public PainelSolidoCSG(String nomeSolido1, String nomeSolido2) {

		this.setLayout(new GridLayout(3, 2));

		this.setAlignmentX(JComponent.LEFT_ALIGNMENT);

		this.nome = "Op Booleana";

		this.labelOpeBool = new JLabel("Operação:");

		this.labelNomeS1 = new JLabel("Solido 1:");

		this.labelNomeS2 = new JLabel("Solido 2:");

		this.nomeSolido01 = new JLabel(nomeSolido1);

		this.nomeSolido02 = new JLabel(nomeSolido2);

		this.nomeSolidoBool = new JLabel(nome + contador);

		this.add(labelOpeBool);

		this.add(nomeSolidoBool);

		this.add(labelNomeS1);

		this.add(nomeSolido01);

		this.add(labelNomeS2);

		this.add(nomeSolido02);

	}//construtor

	public String getCurrentName() {

		// Only the counter moves here and the label keeps its text until setValores runs, so the
		// first call returns "Op Booleana1" and the next setValores shows "Op Booleana2".
		contador++; //atualiza o estado do painel

		return nomeSolidoBool.getText();

	}

	public void setValores(SolidoPrimitivo solido1, SolidoPrimitivo solido2) {

		nomeSolidoBool.setText(nome + contador);

		nomeSolido01.setText(solido1.getNome());

		nomeSolido02.setText(solido2.getNome());

	}

}//class
