/*
 * Modal dialog that offers four boolean operations on the two selected solids as icon buttons,
 * plus a Workpiece checkbox. Each button's adapter calls one of the *_actionPerformed methods.
 * Each of these passes its OperacaoBooleanasConstantes code and the checkbox state to the
 * principal frame's tree panel, then disposes the dialog. The dialog lays itself out and shows
 * itself during construction.
 */
package lansano.gui;

import java.awt.Dimension;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;

import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JDialog;
import lansano.operacoes_booleanas.OperacaoBooleanasConstantes;

public class OpBooleanasGUI extends JDialog {

	private static final long serialVersionUID = 1L;

	private PrincipalGUI framePrincipal;

	private JCheckBox workpieceCheckBox;

	/**
	 * The icons are loaded from the classpath, relative to PrincipalGUI, each time the dialog is
	 * constructed.
	 */
	ImageIcon imagemUniao = new ImageIcon(PrincipalGUI.class
			.getResource("/lansano/imagens/uniao.png"));

	ImageIcon imagemInterseccao = new ImageIcon(PrincipalGUI.class
			.getResource("/lansano/imagens/interseccao.png"));

	ImageIcon imagemDiferenca = new ImageIcon(PrincipalGUI.class
			.getResource("/lansano/imagens/diferenca.png"));

	ImageIcon imagemDiferenca2 = new ImageIcon(PrincipalGUI.class
			.getResource("/lansano/imagens/diferenca2.png"));

	public OpBooleanasGUI(PrincipalGUI framePrincipal) {
		// Any exception from jbInit is printed and swallowed, so construction completes even if
		// the dialog was not fully built.
		try {
			// This must be assigned before jbInit, which writes to the frame's status bar.
			this.framePrincipal = framePrincipal;

			setDefaultCloseOperation(DISPOSE_ON_CLOSE);
			jbInit();
		} catch (Exception exception) {
			exception.printStackTrace();
		}
	}

	private void jbInit() throws Exception {

		setModal(true);
		setTitle("Operações Booleanas");
		// The null layout is replaced by the GridLayout set after the components are added.
		getContentPane().setLayout(null);

		framePrincipal.barraStatus
				.setText("Usuário: escolha a operação que deseja aplicar nos dois sólidos selecionados");

		JButton uniao = new JButton();
		JButton interseccao = new JButton();
		JButton diferenca12 = new JButton();
		JButton diferenca21 = new JButton();

		// pack below resizes the dialog to fit its components; only the location from setBounds is
		// kept.
		setBounds(195, 270, 60, 60);

		uniao.setPreferredSize(new Dimension(32, 32));
		uniao.setToolTipText("União");
		uniao.setIcon(imagemUniao);
		uniao.addActionListener(new Solidos_Uniao_actionAdapter(this));

		interseccao.setPreferredSize(new Dimension(32, 32));
		interseccao.setToolTipText("Interseccao");
		interseccao.setIcon(imagemInterseccao);
		interseccao.addActionListener(new Solidos_Interseccao_actionAdapter(
				this));

		diferenca12.setPreferredSize(new Dimension(32, 32));
		diferenca12.setToolTipText("Sólido 1 - Sólido 2");
		diferenca12.setIcon(imagemDiferenca);
		diferenca12
				.addActionListener(new Solidos_Diferenca12_actionAdapter(this));

		diferenca21.setPreferredSize(new Dimension(32, 32));
		diferenca21.setToolTipText("Sólido 2 - Sólido 1");
		diferenca21.setIcon(imagemDiferenca2);
		diferenca21
				.addActionListener(new Solidos_Diferenca21_actionAdapter(this));

		workpieceCheckBox = new JCheckBox("Workpiece", true);

		add(uniao);
		add(interseccao);
		add(diferenca12);
		add(diferenca21);
		add(workpieceCheckBox);

		// With one fixed row, GridLayout derives the column count from the component count, so the
		// five components fill five columns rather than four.
		setLayout(new GridLayout(1, 4));

		pack();
		// Because the dialog is modal, setVisible blocks until it is disposed, so the constructor
		// returns only after an operation is chosen or the dialog is closed.
		setVisible(true);
	}

	public void Uniao_actionPerformed(ActionEvent e) {
		// The checkbox starts selected, so the workpiece flag is true unless it is unticked.
		framePrincipal.painelTree.aplicaOperacaoBooleana(
				OperacaoBooleanasConstantes.UNIAO,
				workpieceCheckBox.isSelected());
		dispose();
	}

	public void Interseccao_actionPerformed(ActionEvent e) {
		framePrincipal.painelTree.aplicaOperacaoBooleana(
				OperacaoBooleanasConstantes.INTERSECCAO,
				workpieceCheckBox.isSelected());
		dispose();
	}

	public void Diferenca12_actionPerformed(ActionEvent e) {
		framePrincipal.painelTree.aplicaOperacaoBooleana(
				OperacaoBooleanasConstantes.DIFERENCA12,
				workpieceCheckBox.isSelected());
		dispose();
	}

	public void Diferenca21_actionPerformed(ActionEvent e) {
		framePrincipal.painelTree.aplicaOperacaoBooleana(
				OperacaoBooleanasConstantes.DIFERENCA21,
				workpieceCheckBox.isSelected());
		dispose();
	}

}
