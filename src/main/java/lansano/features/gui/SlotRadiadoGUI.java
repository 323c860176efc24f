/*
 * Dialog with four numeric fields: X and Z position, depth and offset. Each field's focus handler
 * rejects text that does not parse, writing a notice to the message area and asking for focus
 * back. In the constructor the default depth is compared with the height of the solid selected in
 * the main window's tree, and the message area reports whether the result has a through or a flat
 * bottom. Cancelar disposes the dialog.
 */
package lansano.features.gui;

import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.border.TitledBorder;

import lansano.features.machining_schema.pockets.PocketBottomCondition;
import lansano.gui.PrincipalGUI;
import lansano.solidos.SolidoCilindro;
import lansano.solidos.SolidoPrimitivo;
import lansano.solidos.SolidoPrismaRet;

public class SlotRadiadoGUI extends JDialog{
	
	private static final long serialVersionUID = 1L;
	private final JTextField posicaoXTextField;
	private final JTextField posicaoZTextField;
	private final JTextField alturaTextField;
	private final JTextField deslocamentoTextField;
	private final JButton okButton;
	private final JButton cancelarButton;
	private final JTextArea messageArea;
	
	public SlotRadiadoGUI(){
		setTitle("Propriedades do pocket");
		// Two stacked rows: the property grid on top and the scrolled message area below.
		JPanel centerPanel = new JPanel(new GridLayout(2,1));
		JPanel propriedadesPanel = new JPanel(new GridLayout(5,2));
		propriedadesPanel.setBorder(new TitledBorder("Propriedades"));
		JPanel messagePanel = new JPanel();
		JLabel posicaoXLabel = new JLabel("Posição X");
		propriedadesPanel.add(posicaoXLabel);
		posicaoXTextField = new JTextField("2");
		posicaoXTextField.setToolTipText("Digite aqui a localização referente ao eixo X da peça");
		posicaoXTextField.addKeyListener(new KeyHandler());
		posicaoXTextField.addFocusListener(new FocusHandler());
		propriedadesPanel.add(posicaoXTextField);
		JLabel posicaoZLabel = new JLabel("Posição Z");
		propriedadesPanel.add(posicaoZLabel);
		posicaoZTextField = new JTextField("2");
		posicaoZTextField.setToolTipText("Digite aqui a localização referente ao eixo Z da peça");
		posicaoZTextField.addKeyListener(new KeyHandler());
		posicaoZTextField.addFocusListener(new FocusHandler());
		propriedadesPanel.add(posicaoZTextField);
		JLabel alturaLabel = new JLabel("Profundidade");
		propriedadesPanel.add(alturaLabel);
		alturaTextField = new JTextField("8");
		alturaTextField.setToolTipText("Digite aqui a profundidade do pocket");
		alturaTextField.addKeyListener(new KeyHandler());
		alturaTextField.addFocusListener(new FocusHandler());
		propriedadesPanel.add(alturaTextField);
		JLabel deslocamentoLabel = new JLabel("deslocamento");
		propriedadesPanel.add(deslocamentoLabel);
		deslocamentoTextField = new JTextField("2");
		deslocamentoTextField.setToolTipText("Digite aqui o deslocamento do pocket");
		deslocamentoTextField.addKeyListener(new KeyHandler());
		deslocamentoTextField.addFocusListener(new FocusHandler());
		propriedadesPanel.add(deslocamentoTextField);
		messageArea = new JTextArea(5,40);
		messageArea.setEditable(false);
		messageArea.setLineWrap(true);
		// Needs the main window and its tree to exist, because testePassante reads the selected
		// solid. The bottom-condition text is written only here, from the default depth "8"; the
		// focus handler later replaces the whole area with setText.
		messageArea.append(testePassante(Double.parseDouble(alturaTextField.getText())) == PocketBottomCondition.FUNDO_POCKET_PASSANTE ? "O pocket originado tem fundo passante" :"O pocket originado tem fundo plano\n");
		messagePanel.add(new JScrollPane(messageArea));
		JPanel southPanel = new JPanel();
		
		okButton = new JButton("OK");
		okButton.addActionListener(new ActionListener() {
			@Override
			public void actionPerformed(ActionEvent e) {
				
			}
		});
		
		cancelarButton = new JButton("Cancelar");
		cancelarButton.addActionListener(new ActionListener() {
			@Override
			public void actionPerformed(ActionEvent e) {
				dispose();
			}
		});
		
		southPanel.add(okButton);
		southPanel.add(cancelarButton);
		
		centerPanel.add(propriedadesPanel);
		centerPanel.add(messagePanel);
		add(centerPanel);
		add(southPanel,"South");
		setResizable(false);
	}
	
	private class KeyHandler extends KeyAdapter{
		@Override
		public void keyPressed(KeyEvent e) {
			super.keyPressed(e);
		}
	}
	private class FocusHandler extends FocusAdapter{
		@Override
		public void focusLost(FocusEvent e) {
			// The cast holds because the handler is only attached to text fields. The parsed value
			// is discarded, since this only checks it. On failure focus is requested back so the
			// user stays in the field.
			JTextField field = (JTextField) e.getSource();
			try{
				Double.parseDouble(field.getText());
			}
			catch(Exception exception){
				messageArea.setText("O número real deve ser válido\nDigite outro número em seu lugar");
				field.requestFocusInWindow();
			}
		}
	}
	/**
	 * 
	 * @param profundidade
	 * @return 0 se o slot é passante e 1 se é cego
	 */
	private int testePassante(double profundidade){
		// Depth at or above the solid's height counts as through, e.g. depth 8 on a prism of
		// height 8 gives FUNDO_POCKET_PASSANTE. Any other solid, including no selection, falls
		// through to FUNDO_POCKET_PLANAR.
		SolidoPrimitivo solidoPrimitivo = PrincipalGUI.getPrincipal().painelTree.getSelectedSolid();
		if(solidoPrimitivo instanceof SolidoPrismaRet){
			SolidoPrismaRet prismaRet = (SolidoPrismaRet)solidoPrimitivo;
			if(profundidade>= prismaRet.getAltura()){
				return PocketBottomCondition.FUNDO_POCKET_PASSANTE;
			}
		}
		else if(solidoPrimitivo instanceof SolidoCilindro){
			SolidoCilindro cilindro = (SolidoCilindro)solidoPrimitivo;
			if(profundidade >= cilindro.getAltura()){
				return PocketBottomCondition.FUNDO_POCKET_PASSANTE;
			}
		}
		return PocketBottomCondition.FUNDO_POCKET_PLANAR;
	}
}
