package lansano.actions;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

import javax.swing.JTextField;

public class NumericFieldListener extends KeyAdapter{
	
	private JTextField textField;
	private boolean hasVirgula = false;
	public NumericFieldListener(JTextField field){
		this.textField = field;
	}
	

	@Override
	public void keyTyped(KeyEvent e){
		char c = e.getKeyChar();
		if(Character.isISOControl(c)){
			return;
		}
		String texto = textField.getText();
		int inicio = Math.min(textField.getSelectionStart(), textField.getSelectionEnd());
		int fim = Math.max(textField.getSelectionStart(), textField.getSelectionEnd());
		String novo = texto.substring(0, inicio) + c + texto.substring(fim);
		try{
			// Parsed only as a check; the value is thrown away. The "0" lets the start of a number
			// through, such as "-", "." or "1e".
			Double.parseDouble(novo + "0");
		}catch(Exception ex){
			// texto nao numerico: descarta o caractere digitado
			e.consume();
		}
	}


}
