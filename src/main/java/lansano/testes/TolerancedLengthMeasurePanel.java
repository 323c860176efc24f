/*
 * Swing panel with no layout manager that collects a theoretical length and its plus/minus
 * tolerance. The icon button switches it between a collapsed form, holding only the size row, and
 * an expanded form that adds upper limit, lower limit and significant digits. isStatusPadrao and
 * getPreferredSize report the current form. getTolerancedLengthMeasure parses all fields into one
 * reused TolerancedLengthMeasure, or returns null when any required value is missing.
 */
package lansano.testes;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.imageio.ImageIO;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JSpinner;
import javax.swing.JTextField;
import javax.swing.SpinnerNumberModel;

import lansano.features.machining_schema.PlusMinusValue;
import lansano.features.machining_schema.TolerancedLengthMeasure;
import lansano.gui.PrincipalGUI;

public class TolerancedLengthMeasurePanel extends JPanel
{
	private static final long serialVersionUID = 1L;
	//indica o status do painel, minimizado ou não
	private static final boolean MINIMIZADO = true;
	//status atual do painel
	private boolean statusPadrao = MINIMIZADO;
	//botão que iniciará a ação
	private JButton iconeButton = new JButton();
	
	private JTextField tamanhoTextField;
	private JTextField limiteSuperiorTextField;
	private JTextField limiteInferiorTextField;
	private JSpinner digitoSpinner;
	/**
	 * Created on the first getTolerancedLengthMeasure call and then reused, so every call updates
	 * and returns the same object.
	 */
	private TolerancedLengthMeasure tolerancedLengthMeasure;
	
	
	public TolerancedLengthMeasurePanel()
	{
		// With no layout manager every child is placed by setBounds, and the panel's size comes
		// from setSize in the button handler and from getPreferredSize.
		super(null);
		
		iconeButton.setBounds(225, 10, 20, 20);
		iconeButton.addActionListener(new ActionHandler());
		
		tamanhoTextField = new JTextField("3");
		tamanhoTextField.setToolTipText("O tamanho teórico da dimensão em questão");
		limiteInferiorTextField = new JTextField("0.001");
		limiteInferiorTextField.setToolTipText("A quantidade máxima que pode ser decrescida para se obter o limite inferior que pode atingir tal dimensão");
		limiteSuperiorTextField = new JTextField("0.001");
		limiteSuperiorTextField.setToolTipText("A quantidade máxima que pode ser acrescida para se obter o limite superior que pode atingir tal dimensão");
		// The default model starts at 0 with no bounds, so until the user changes it
		// getTolerancedLengthMeasure returns null.
		digitoSpinner = new JSpinner(new SpinnerNumberModel());
		
		
		
		setBackground(Color.WHITE);
		
		construirGUIPadrao();
	}
	
	private void construirGUIPadrao()
	{
		try
		{
			// Clears every child, including the expanded rows and the button, before re-adding
			// only the size row and the button.
			removeAll();
			
	
			
			JLabel tamanhoLabel = new JLabel("Tamanho");
			tamanhoLabel.setBounds(20, 15, 100, 16);
			add(tamanhoLabel);
			tamanhoTextField.setBounds(125, 15, 100, 16);
			add(tamanhoTextField);
			
			iconeButton.setIcon(new ImageIcon(ImageIO.read(PrincipalGUI.class.getResourceAsStream("/lansano/imagens/baixo.png"))));
			add(iconeButton);
		}
		catch (Exception e) {e.printStackTrace();}
		
	}
	
	/**
	 * Adds three rows below the size row without removing anything, so it must run only while the
	 * collapsed form is showing, as the button handler ensures.
	 */
	private void construirGUICompleta()
	{
		
		try 
		{
			
			JLabel limiteSuperiorLabel = new JLabel("Limite Superior");
			limiteSuperiorLabel.setBounds(20, 35, 100, 16);
			add(limiteSuperiorLabel);
			limiteSuperiorTextField.setBounds(125, 35, 100, 16);
			add(limiteSuperiorTextField);
			
			
			JLabel limiteInferiorLabel = new JLabel("Limite Inferior");
			limiteInferiorLabel.setBounds(20, 55, 100, 16);
			add(limiteInferiorLabel);
			limiteInferiorTextField.setBounds(125, 55, 100, 16);
			add(limiteInferiorTextField);
			
			
			JLabel digitoLabel = new JLabel("Números significantes");
			digitoLabel.setBounds(20, 75, 100, 16);
			add(digitoLabel);
			digitoSpinner.setBounds(125, 75, 100, 16);
			add(digitoSpinner);
			
	
			iconeButton.setIcon(new ImageIcon(ImageIO.read(getClass().getResourceAsStream("/lansano/imagens/cima.png"))));
		}
		catch (Exception e) {e.printStackTrace();}
		
	}
	
	public boolean isStatusPadrao() {
		return statusPadrao;
	}
	
	@Override
	public Dimension getPreferredSize()
	{
		// Heights match the setSize calls in ActionHandler: 40 fits the single row at y 15, and
		// 105 fits rows down to y 75.
		return statusPadrao ? new Dimension(250, 40) : new Dimension(250,105);
	}
	
	@Override
	public void setMaximumSize(Dimension maximumSize)
	{
		// The argument is ignored, so the maximum stays fixed at the expanded size.
		super.setMaximumSize(new Dimension(250,105));
	}


	private class ActionHandler implements ActionListener
	{
		@Override
		public void actionPerformed(ActionEvent e)
		{
			if(!statusPadrao)
			{				
				setSize(250, 40);
				construirGUIPadrao();
			}
			else
			{
				setSize(250, 105);
				construirGUICompleta();
			}
			
			// Flipped after the rebuild, so the branch above tests the form being left.
			statusPadrao = !statusPadrao;
			// Lays the parent out again so it picks up the new size.
			getParent().validate();
			
		}
		
	}
	
	public TolerancedLengthMeasure getTolerancedLengthMeasure()
	{
		if(tolerancedLengthMeasure == null)
		{
			tolerancedLengthMeasure = new TolerancedLengthMeasure();
		}
		// The theoretical size is written into the shared object before the other fields are
		// checked, so even a null return leaves that size set.
		if(!tamanhoTextField.getText().trim().equals(""))
		{
			// Non-numeric text in any field makes Double.parseDouble throw NumberFormatException.
			tolerancedLengthMeasure.setTheoreticalSize(Double.parseDouble(tamanhoTextField.getText().trim()));
			if(!limiteSuperiorTextField.getText().trim().equals(""))
			{
				double limiteSuperior = Double.parseDouble(limiteSuperiorTextField.getText().trim());
				PlusMinusValue plusMinusValue = new PlusMinusValue();
				// Limits must be strictly positive; a typed 0 or a negative value ends in null.
				if(limiteSuperior > 0)
				{
					plusMinusValue.setUpperLimit(Double.parseDouble(limiteSuperiorTextField.getText().trim()));
					
					if(!limiteInferiorTextField.getText().trim().equals(""))
					{
						double limiteInferior = Double.parseDouble(limiteInferiorTextField.getText().trim());
						if(limiteInferior > 0)
						{
							plusMinusValue.setLowerLimit(Double.parseDouble(limiteInferiorTextField.getText().trim()));
							
							// Example: size 3 with both limits 0.001 and the spinner left at 0
							// returns null; setting the spinner to 3 returns the measure with the
							// tolerance attached.
							if((Integer)digitoSpinner.getValue() != 0)
							{
								plusMinusValue.setSignificantDigits((Integer)digitoSpinner.getValue());
								tolerancedLengthMeasure.setImplicitTolerance(plusMinusValue);
								
								return tolerancedLengthMeasure;
							}
						}
						
					}
				}
			}
		}
		
		// Reached when any field is blank, a limit is not above zero, or the spinner is 0.
		return null;
	}
	
}
