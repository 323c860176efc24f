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
		try{
			// Parsed only as a check; the value is thrown away.
			Double.parseDouble(this.textField.getText());
		}catch(Exception ex){
			// texto nao numerico: remove o ultimo caractere
			String texto = textField.getText();
			// Empty text also fails parsing, so this guard keeps substring from running on length
			// zero.
			if(!texto.isEmpty()){
				textField.setText(texto.substring(0,texto.length()-1));
			}
		}
	}


}
