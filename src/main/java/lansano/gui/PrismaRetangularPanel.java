/*
 * Edits the three dimensions and the colour of a rectangular prism and turns them into a
 * SolidoPrismaRet. Both constructors build the form through makeGUI and then fill the dimension
 * fields, either with 8 or with the values of a given prism. temErros parses and checks the fields
 * and leaves any error text in the inherited message field. getSolidoPrimitivo runs that check
 * again before parsing the same fields to build the solid, and getColor reads the colour from the
 * swatch label.
 */
package lansano.gui;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.border.TitledBorder;
import javax.vecmath.Color3f;

import lansano.solidos.SolidoPrimitivo;
import lansano.solidos.SolidoPrismaRet;
import lansano.utils.Utils;

public class PrismaRetangularPanel extends SolidoPanel
{
	private static final long serialVersionUID = 1L;
	
	private JLabel corLabel;
	
	private JTextField comprimentoTextField, alturaTextField, larguraTextField;
	
	private JButton corButton;
	
	/**
	 * Solid built by getSolidoPrimitivo; once it is set, later calls return this same object
	 * instead of building a new one.
	 */
	private SolidoPrismaRet prismaRet;
	
	public PrismaRetangularPanel()
	{
		makeGUI();
		comprimentoTextField.setText("8");
		alturaTextField.setText("8");
		larguraTextField.setText("8");
	}
	
	public PrismaRetangularPanel(SolidoPrismaRet prismaRet)
	{
		makeGUI();
		comprimentoTextField.setText(prismaRet.getComprimento() + "");
		alturaTextField.setText(prismaRet.getAltura() + "");
		larguraTextField.setText(prismaRet.getLargura() + "");
	}
	
	private void makeGUI()
	{
		prismaRet = (SolidoPrismaRet)solidoPrimitivo;
		
		// Four rows of label and field pairs; the last row holds the colour button and its swatch.
		panel = new JPanel(new GridLayout(4, 2));
		panel.setBorder(new TitledBorder("Propriedades do prisma retangular"));
		
		
		panel.add(new JLabel("Comprimento"));
		comprimentoTextField = new JTextField();
		panel.add(comprimentoTextField);

		panel.add(new JLabel("Altura"));
		alturaTextField = new JTextField();
		panel.add(alturaTextField);
		
		panel.add(new JLabel("Largura"));
		larguraTextField = new JTextField();
		panel.add(larguraTextField);
		
		corButton = new JButton("Escolher cor");
		panel.add(corButton);
		corButton.addActionListener(new ActionListener()
		{
			@Override
			public void actionPerformed(ActionEvent e)
			{
				Color color = Utils.escolherCor();
				// A cancelled choice, where escolherCor gives null, resets the swatch to white.
				corLabel.setBackground((color != null) ? color : Color.WHITE);
			}
		});
		corLabel = new JLabel();
		corLabel.setOpaque(true);
		corLabel.setBackground(Color.WHITE);
		// The label shows no text, so only its background is seen, as the swatch of the chosen
		// colour.
		corLabel.setForeground(Color.WHITE);
		panel.add(corLabel);
		
		add(panel, BorderLayout.CENTER);
	}

	@Override
	public boolean temErros()
	{
		StringBuilder sb = new StringBuilder();
		
		// Empty or non-numeric text is reported as an error.
		double comprimento, altura, largura;
		try
		{
			comprimento = Double.parseDouble(comprimentoTextField.getText());
			altura = Double.parseDouble(alturaTextField.getText());
			largura = Double.parseDouble(larguraTextField.getText());
		}
		catch(NumberFormatException e)
		{
			message = "As dimensões devem ser números\n";
			return true;
		}
		
		// Zero also fails, so each dimension must be strictly positive; every failing dimension
		// adds its own line, e.g. length 0 and height -2 give a two-line message.
		if(comprimento <= 0)
			sb.append("O comprimento não pode ser negativo\n");
		if(altura <= 0)
			sb.append("A altura não pode ser negativa\n");
		if(largura <= 0)
			sb.append("A largura não pode ser negativa\n");
		
		if(sb.length() != 0)
		{
			message = sb.toString();
			return true;
		}
		return false;
	}

	@Override
	public SolidoPrimitivo getSolidoPrimitivo(String id)
	{
		// On error the user sees the message in a dialog and the caller gets null.
		if(temErros())
		{
			JOptionPane.showMessageDialog(null, message);
			return null;
		}
		
		double comprimento = Double.parseDouble(comprimentoTextField.getText());
		double altura = Double.parseDouble(alturaTextField.getText());
		double largura = Double.parseDouble(larguraTextField.getText());
		
		if(prismaRet == null)
		{
			prismaRet = new SolidoPrismaRet(id, comprimento, altura, largura, true,
					new Color3f(corLabel.getBackground()), "");
			prismaRet.setPanelAssociado(this);
		}
		return prismaRet;
	}

	@Override
	public Color getColor()
	{
		return corLabel.getBackground();
	}
}
