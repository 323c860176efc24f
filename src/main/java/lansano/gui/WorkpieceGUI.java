/*
 * Collects a workpiece's name, tolerance, material, solid type, dimensions and position, then adds
 * the solid to the main scene graph. The combo box swaps the centre panel for the panel of the
 * chosen solid type. The OK handler checks every field, gathering all errors into one message, and
 * only when none remain builds the solid and marks it as a workpiece. It then sets the tolerance
 * and material on the solid's Workpiece feature and places it at the entered coordinates. The
 * constructor builds, packs and shows the dialog.
 */
package lansano.gui;

import java.awt.BorderLayout;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.border.TitledBorder;

import lansano.GrafoCenaPrincipal;
import lansano.actions.CloseAction;
import lansano.features.machining_schema.Workpiece;
import lansano.serializacao.ReservatorioFeatures;
import lansano.solidos.SolidoPrimitivo;

public class WorkpieceGUI extends JDialog
{
	private static final long serialVersionUID = 1L;
	
	/**
     * Objeto que visualiza as propriedades do material de um sólido
     */
	private MaterialGUI materialGUI = null;
	
	/**
	 * Contém as informações específicas do sólido a ser criado, tais como:
	 * comprimento, altura, etc.
	 */
	private SolidoPanel panelAssociado = new PrismaRetangularPanel();
	
	private static final String CONE = "Cone";
	private static final String CILINDRO = "Cilindro";
	private static final String ESFERA = "Esfera";
	private static final String PRISMA_RETANGULAR = "Prisma Retangular";
	/**
	 * Order of the combo box entries; the constructor selects the prism to match the panel that
	 * panelAssociado starts with.
	 */
	private static final String[] SOLIDOS = {CILINDRO, CONE, ESFERA, PRISMA_RETANGULAR};
	
	/**
	 * Informa o nome do sólido.
	 */
	private JTextField nomeTextField;
	
	/**
	 * Tolerância da machining feature.
	 */
	private JTextField toleranciaTextField;
	
	/**
	 * Botões OK e cancelar --> finalização e cancelamento.
	 */
	private JButton okButton, cancelarButton;
	
	public WorkpieceGUI()
	{
		this(false);
	}
	
	public WorkpieceGUI(boolean solidoJaDefinido)
	{
		JPanel northPanel = new JPanel(new GridLayout(1, 2));
		northPanel.setBorder(new TitledBorder("Propriedades gerais da feature"));
		JPanel caracteristicasFeaturePanel = new JPanel(new GridLayout(3, 2));
		caracteristicasFeaturePanel.add(new JLabel("Peça de trabalho"));
		JComboBox pecaTrabalhoComboBox = new JComboBox(SOLIDOS);
		pecaTrabalhoComboBox.setSelectedItem(PRISMA_RETANGULAR);
		pecaTrabalhoComboBox.addItemListener(new ItemListener()
		{
			@Override
			public void itemStateChanged(ItemEvent e)
			{
				// A selection change fires once for the deselected entry and once for the newly
				// selected one, so the panel is rebuilt twice and the last build, for the new
				// choice, stays; removing first detaches the previous panel from the dialog.
				remove(panelAssociado);
				
				if(e.getItem().equals(CONE)) panelAssociado = new ConePanel();
				else if(e.getItem().equals(CILINDRO)) panelAssociado = new CilindroPanel();
				else if(e.getItem().equals(ESFERA)) panelAssociado = new EsferaPanel();
				else panelAssociado = new PrismaRetangularPanel();
				
				add(BorderLayout.CENTER, panelAssociado);
				// Lays the dialog out again so the new centre panel is sized and shown.
				validate();
			}
		});
		
		caracteristicasFeaturePanel.add(pecaTrabalhoComboBox);
		
		caracteristicasFeaturePanel.add(new JLabel("Nome da peça de trabalho"));
		nomeTextField = new JTextField();
		caracteristicasFeaturePanel.add(nomeTextField);
		
		caracteristicasFeaturePanel.add(new JLabel("Tolerância"));
		toleranciaTextField = new JTextField("0.00001");
		caracteristicasFeaturePanel.add(toleranciaTextField);
		
		northPanel.add(caracteristicasFeaturePanel);
		
		JPanel materialPanel = new JPanel();
		materialPanel.setBorder(new TitledBorder("Propriedades do Material"));
		materialGUI = new MaterialGUI();
		materialPanel.add(materialGUI);
		northPanel.add(materialPanel);
		add(BorderLayout.NORTH, northPanel);
		
		add(BorderLayout.CENTER, panelAssociado);
		
		JPanel southPanel = new JPanel();
		
		okButton = new JButton("OK");
		okButton.addActionListener(new ActionListener()
		{
			@Override
			public void actionPerformed(ActionEvent e)
			{
				String nome = nomeTextField.getText(), tolerancia = toleranciaTextField.getText();
				StringBuilder builder = new StringBuilder();
				
				// An empty name and an id already held by ReservatorioFeatures are both rejected;
				// the id lookup runs only for a non-empty name.
				if(nome.equals("")) builder.append("Você deve pôr um nome para o sólido\n");
				else if(ReservatorioFeatures.containsId(nome)) builder.append("Tal id já existe\n");
				
				// The tolerance must be present and numeric before parseDouble below.
				if(tolerancia.equals("")) builder.append("A tolerância é um valor numérico requerido\n");
				else
				{
					try { Double.parseDouble(tolerancia); }
					catch(NumberFormatException ex) { builder.append("A tolerância é um valor numérico requerido\n"); }
				}
				
				CoordenadasPanel cPanel = panelAssociado.getCoordenadasPanel();
				// The coordinate getters are called here only to see whether they throw; their
				// values are read again below, when the solid is placed.
				try { cPanel.getCoordX(); cPanel.getCoordY(); cPanel.getCoordZ(); }
				catch(NumberFormatException ex) { builder.append("As coordenadas são valores numéricos requeridos\n"); }
				
				// temErros also reports non-numeric dimension text.
				if(panelAssociado.temErros()) builder.append(panelAssociado.message);
				// All errors appear in one message and the dialog stays open, e.g. an empty name
				// with tolerance "abc" gives two lines.
				if(builder.length() != 0) JOptionPane.showMessageDialog(null, builder.toString());
				else
				{
					// panelAssociado.temErros() has just returned false, so the prism panel's
					// getSolidoPrimitivo, which repeats that check, builds the solid here.
					SolidoPrimitivo sp = panelAssociado.getSolidoPrimitivo(nomeTextField.getText());
					sp.setWorkpiece(true);
					
					Workpiece feature = sp.getFeatureWorkpiece();
					feature.setGlobalTolerance(Double.parseDouble(tolerancia));
					
					// The material is set only when the material form reports no errors; otherwise
					// the workpiece is added without it and no message is shown.
					if(!materialGUI.temErros()) feature.setItsMaterial(materialGUI.getMaterial());
					
					GrafoCenaPrincipal gcp = GrafoCenaPrincipal.getGrafoCenaPrincipal();
					gcp.adicionaSolidoCena(sp, cPanel.getCoordX(), cPanel.getCoordY(), cPanel.getCoordZ());
					
					dispose();
				}
			}
		});
		
		southPanel.add(okButton);
		
		cancelarButton = new JButton("Cancelar");
		cancelarButton.addActionListener(new CloseAction(this));
		southPanel.add(cancelarButton);
		
		add(southPanel, BorderLayout.SOUTH);
		
		setTitle("Peça de trabalho");
		pack();
		setVisible(true);
	}
	
	public MaterialGUI getMaterialGUI() { return materialGUI; }
}
