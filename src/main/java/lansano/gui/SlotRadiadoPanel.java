/*
 * Lets the user mark a slot as open or radiused and, for a radiused slot, enter its radius. The
 * radius field starts at 2 and disabled, and it is enabled only while the radiused button is
 * selected. A focus handler sends focus back to the field while it does not hold a positive
 * number.
 */
package lansano.gui;

import java.awt.GridLayout;
import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

import javax.swing.ButtonGroup;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JTextField;

public class SlotRadiadoPanel extends JPanel
{
	private static final long serialVersionUID = 1L;

	private final JRadioButton abertoRadioButton, radiadoRadioButton;
	private final JTextField raioTextField;
	
	public SlotRadiadoPanel()
	{
		super();
		setLayout(new GridLayout(2, 1));
		
		JPanel condicaoSlotPanel = new JPanel(new GridLayout(2, 1));
		// The group keeps the two choices exclusive; neither is selected at first, so isAberto
		// returns false until the user picks one.
		ButtonGroup condicaoSlotGroup = new ButtonGroup();
		abertoRadioButton = new JRadioButton("Aberto");
		radiadoRadioButton = new JRadioButton("Radiado");
		radiadoRadioButton.addItemListener(new ItemListener()
		{
			@Override
			public void itemStateChanged(ItemEvent e)
			{
				raioTextField.setEnabled(e.getStateChange() == ItemEvent.SELECTED);
			}
		});
		condicaoSlotGroup.add(abertoRadioButton);
		condicaoSlotGroup.add(radiadoRadioButton);
		condicaoSlotPanel.add(abertoRadioButton);
		condicaoSlotPanel.add(radiadoRadioButton);
		
		JPanel raioPanel = new JPanel(new GridLayout(1, 2));
		JLabel raioLabel = new JLabel("Raio");
		raioPanel.add(raioLabel);
		raioTextField = new JTextField("2");
		raioTextField.setToolTipText("Digite aqui o raio do slot");
		raioTextField.addFocusListener(new FocusHandler());
		raioTextField.setEnabled(false);
		raioPanel.add(raioTextField);
		
		add(condicaoSlotPanel);
		add(raioPanel);
	}
	
	public boolean isAberto() { return abertoRadioButton.isSelected(); }
	
	/**
	 * Throws NumberFormatException when the text is not a number; the text is parsed even while
	 * the field is disabled.
	 */
	public Double getRaio() { return Double.parseDouble(raioTextField.getText()); }

	private class FocusHandler extends FocusAdapter
	{
		@Override
		public void focusLost(FocusEvent e)
		{
			JTextField raioTextField = (JTextField)e.getSource();
			try
			{
				// Throwing here sends zero or negative radii down the same path as unparsable
				// text, e.g. both "0" and "abc" pull the focus back.
				if(Double.parseDouble(raioTextField.getText()) <= 0)
					throw new NumberFormatException();
			}
			catch(NumberFormatException exc)
			{
				raioTextField.requestFocusInWindow();
			}
		}
	}
}
