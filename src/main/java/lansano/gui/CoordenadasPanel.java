/*
 * Three labelled text fields for X, Y and Z coordinates, each starting at "0". The getters parse
 * the current text on every call. Empty or non-numeric text makes Double.parseDouble throw
 * NumberFormatException to the caller.
 */
package lansano.gui;

import java.awt.GridLayout;

import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;

public class CoordenadasPanel extends JPanel {
	
	private static final long serialVersionUID = 1L;
	private final JTextField coordXTextField;
	private final JTextField coordYTextField;
	private final JTextField coordZTextField;

	public CoordenadasPanel(){
		 // The 3x2 grid fills row by row in add order, so each label sits beside its field.
		 super(new GridLayout(3, 2));
		 add(new JLabel("Coordenada X"));
		 coordXTextField = new JTextField("0");
		 add(coordXTextField);
		 add(new JLabel("Coordenada Y"));
		 coordYTextField = new JTextField("0");
		 add(coordYTextField);
		 add(new JLabel("Coordenada Z"));
		 coordZTextField = new JTextField("0");	 
		 add(coordZTextField);
	}
	
	public double getCoordX(){
		return Double.parseDouble(coordXTextField.getText());
	}
	
	public double getCoordY(){
		return Double.parseDouble(coordYTextField.getText());
	}

	public double getCoordZ(){
		return Double.parseDouble(coordZTextField.getText());
	}
	
	
}
