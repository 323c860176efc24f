/*
 * Shows a modal about dialog with a picture and fixed lines of text naming the program, its
 * authors and the institution. Every component is placed at absolute pixel bounds on a panel with
 * no layout manager. That panel becomes the content pane. The OK button, registered with the
 * dialog itself, closes it through actionPerformed.
 */
package lansano.gui;

import java.awt.Dimension;
import java.awt.Font;
import java.awt.Rectangle;
import java.awt.SystemColor;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;

public class SobreGUI extends JDialog implements ActionListener
{
	private static final long serialVersionUID = 1L;

	JPanel panelPrincipal = new JPanel();
  JButton buttonOK = new JButton();
  JLabel imageLabel = new JLabel();
  JLabel labelDesenvolvedor = new JLabel();
  JLabel labelNome = new JLabel();
  JLabel label4 = new JLabel();
  JLabel labelDados1 = new JLabel();
  JLabel labelDados2 = new JLabel();
  JLabel labelDisciplina = new JLabel();
  JLabel labelOrientador = new JLabel();

  public SobreGUI()
  {
    // The picture is loaded from an absolute classpath path, resolved through PrincipalGUI's
    // class.
    imageLabel.setIcon(new ImageIcon(lansano.gui.PrincipalGUI.class.getResource("/lansano/imagens/sobre.png")));
    imageLabel.setBounds(new Rectangle(34, 42, 50, 75));
    this.getContentPane().setBackground(SystemColor.control);
    this.setContentPane(panelPrincipal);
    this.setModal(true);
    this.setTitle("Sobre");    
    // With no layout manager, each component appears only where its setBounds places it; a
    // component added without bounds has zero size.
    this.getContentPane().setLayout(null);
    panelPrincipal.setLayout(null);
    labelDesenvolvedor.setFont(new Font("Dialog", Font.BOLD, 11));
    labelDesenvolvedor.setText("Desenvolvido por: Fulano de Tal");
    // Bounds are x, y, width and height in pixels; the text labels share x = 118, to the right of
    // the picture at x = 34.
    labelDesenvolvedor.setBounds(new Rectangle(118, 32, 235, 15));
    buttonOK.setBounds(new Rectangle(158, 149, 59, 32));
    buttonOK.setFont(new Font("Dialog", Font.BOLD, 11));
    buttonOK.setText("OK");
    buttonOK.addActionListener(this);
    labelNome.setFont(new Font("Dialog", Font.BOLD, 11));
    labelNome.setText("Modelador Geométrico Versão 1.1");
    labelNome.setBounds(new Rectangle(118, 12, 203, 15));
    labelDados1.setFont(new Font("Dialog", Font.BOLD, 11));
    labelDados1.setPreferredSize(new Dimension(193, 15));
    labelDados1.setText("e por Beltrano Souza");
    labelDados1.setBounds(new Rectangle(118, 51, 234, 21));
    labelDados2.setFont(new Font("Dialog", Font.BOLD, 11));
    labelDados2.setText("Profª. Co-Orientadora: Ciclana Lima");
    labelDados2.setBounds(new Rectangle(118, 121, 243, 15));
    labelDisciplina.setFont(new Font("Dialog", Font.BOLD, 11));
    labelDisciplina.setText("UDESC - Universidade do Estado de Santa Catarina");
    labelDisciplina.setBounds(new Rectangle(118, 78, 272, 15));
    // The constructor calls neither pack nor setSize, so the dialog window has no useful size
    // until one is set after construction.
    panelPrincipal.setPreferredSize(new Dimension(400, 200));
    panelPrincipal.setBounds(new Rectangle(2,2,400,220));
    labelOrientador.setFont(new Font("Dialog", Font.BOLD, 11));
    labelOrientador.setText("Prof. Orientador: Sicrano Alves");
    labelOrientador.setBounds(new Rectangle(118, 100, 235, 15));
    panelPrincipal.add(imageLabel);
    panelPrincipal.add(buttonOK);
    panelPrincipal.add(labelNome);
    panelPrincipal.add(labelDesenvolvedor);
    panelPrincipal.add(labelDados1);
    panelPrincipal.add(labelDisciplina);
    panelPrincipal.add(labelOrientador);
    panelPrincipal.add(labelDados2);
    panelPrincipal.add(buttonOK);

  }

	@Override
	public void actionPerformed(ActionEvent actionEvent)
	{
		// The source check keeps any other action source from closing the dialog.
		if(actionEvent.getSource() == buttonOK)
			dispose();
	}
}
