/*
 * Builds and runs the main window of the geometric modeler: a Swing frame with a menu bar, a
 * status bar, a side panel laid out by absolute bounds and a central modelling panel. A single
 * instance is normally reached through getPrincipal. Most menu items start disabled and the
 * Features menu starts hidden. Creating a project through Projeto > Novo Projeto stores it in
 * MarcacaoISO1030328 and calls newProject, which turns these menus on. iniciaCenaSolidos later
 * adds a Java 3D canvas, the component tree and the shared scene graph. The Delete key,
 * right-click ID list and boolean-operation calls use that canvas, tree and scene graph.
 */
package lansano.gui;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.GraphicsConfiguration;
import java.awt.GraphicsDevice;
import java.awt.GraphicsEnvironment;
import java.awt.GridLayout;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ComponentAdapter;
import java.awt.event.ComponentEvent;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.io.File;
import java.io.FileOutputStream;
import java.util.Collections;
import java.util.Iterator;
import java.util.Vector;

import javax.media.j3d.Canvas3D;
import javax.media.j3d.GraphicsConfigTemplate3D;
import javax.swing.BorderFactory;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.JMenuItem;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JPopupMenu;
import javax.swing.JScrollPane;
import javax.swing.KeyStroke;

import org.w3c.dom.Document;

import lansano.GrafoCenaPrincipal;
import lansano.PainelTree;
import lansano.express.Feature;
import lansano.features.gui.ChamferGUI;
import lansano.features.gui.EdgeRoundGUI;
import lansano.features.gui.FuroCilindricoGUI;
import lansano.features.gui.FuroConicoGUI;
import lansano.features.gui.FuroEsfericoGUI;
import lansano.features.gui.FuroPlanoComRaioGUI;
import lansano.features.gui.OuterDiameterComTaperGUI;
import lansano.features.gui.OuterDiameterSimplesGUI;
import lansano.features.gui.OuterDiametertoShoulderGUI;
import lansano.features.gui.PlanarFaceGUI;
import lansano.features.gui.PocketCilindricoGUI;
import lansano.features.gui.PocketPrismaticoGUI;
import lansano.features.gui.ProjectGUI;
import lansano.features.gui.RoundedEndGUI;
import lansano.features.gui.SphericalCapGUI;
import lansano.features.gui.StepGUI;
import lansano.features.machining_schema.FlatSlotGUI;
import lansano.features.machining_schema.LoopSlotGUI;
import lansano.features.machining_schema.OpenSlotGUI;
import lansano.features.machining_schema.Project;
import lansano.features.machining_schema.RadiusedSlotGUI;
import lansano.features.machining_schema.WoodruffSlotGUI;
import lansano.features.turning_schema.RevolvedFlatGUI;
import lansano.features.turning_schema.RevolvedRoundGUI;
import lansano.operacoes_booleanas.OperacaoBooleanasConstantes;
import lansano.serializacao.MarcacaoISO1030328;
import lansano.serializacao.ReservatorioFeatures;
import lansano.testes.ArquivoDebug;
import lansano.utils.XMLUtils;

/**
 * <p>Title: PrincipalGUI</p>
 *
 * <p>Description: Cria a GUI que gerencia o aplicativo. Esta cria a
 *    barra de ferramentas, barras de menus, etc.</p>
 *
 */
public class PrincipalGUI extends JFrame
{
    private static final long serialVersionUID = 1L;
	// Fields
	private GrafoCenaPrincipal grafoCenaPrincipal;
	/**
	 * Enabled at the end of every trocaEstadoMenu call, so it becomes usable once the first
	 * project is created.
	 */
	private JMenuItem adicionarSolidosMenuItem;

	/**
	 * Set only by iniciaCenaSolidos; the Delete-key handler and jMenuItem1ActionPerformed
	 * dereference it and so need that method to have run first.
	 */
	public PainelTree painelTree;
	public boolean solidosSelecionados = false;
	public JLabel labelArvore = new JLabel();
	/**
	 * Holds the component tree; stays hidden until iniciaCenaSolidos makes it visible.
	 */
	public JPanel painelArvore = new JPanel();

    /**
	 * Campo para reuso
	 */
	private static PrincipalGUI principalGUI;
    /**
	 * Painel para os objetos 3D e botões
	 */
	public JPanel painelModelagem = new JPanel();

	/**
	 * Painel para mostrar as propriedades do sólido
	 */
	public JPanel painelPropSolido = new JPanel();


	/**
	 * Holds the boolean-operations button; hidden until newProject shows it through
	 * getPainelBotoes.
	 */
	JPanel painelBotoes = new JPanel();

    /**
     * Painel continente
     */
    private JPanel contentPane;
    /**
     * Kept as a field because newProject checks its visibility to run the enable toggle only once.
     */
    private JMenu featuresMenu;
	/**
	 * Kept as a field so newProject can enable it; saving reads the current project's id, so it
	 * must stay disabled until a project exists.
	 */
	private JMenuItem menuArquivoSalvarC = new JMenuItem();

	/**
	 * Label utilizada como barra de status
	 */
	public JLabel barraStatus = new JLabel();
	/**
	 * Replaced by a new popup on each right click in the canvas; any other click hides the one
	 * stored here, if it is showing.
	 */
	JPopupMenu popupMenu;

	/**
	 * Pega uma instância da PrincipalGUI.
	 * Singleton para esta classe
	 * @return instância de PrincipalGUI.
	 */
	public static PrincipalGUI getPrincipal(){
		// Lazy creation on the first call, with no synchronization. The constructor stays public,
		// so frames made with new are not stored here.
		if (PrincipalGUI.principalGUI == null)
			PrincipalGUI.principalGUI = new PrincipalGUI();
		return PrincipalGUI.principalGUI;
	}

    /**
     * Constructor
     */
    public PrincipalGUI()
    {
    	super("Modelador Geométrico");
		// A failure while building the window is only printed, so the constructor still returns a
		// frame that may be partly assembled.
		try
		{
			jbInit();
		}
		catch(Exception e)
		{
			System.out.println("Ocorreu um erro no montar a janela principal do aplicativo:\n"+e.getMessage());
			e.printStackTrace();
		}
    }

    /**
     * Inicialização de componentes
     *
     * @throws Exception exceção da classe
     */
    private void jbInit() throws Exception
    {
    	// Placed at the south of painelModelagem and is its first child, ahead of the Canvas3D
    	// that iniciaCenaSolidos adds later.
    	JPanel painelBotoesModelagem = new JPanel(new GridLayout(1,3));

	/**
	 * Definimos o layout do ContentPane
	 */

		contentPane = (JPanel)this.getContentPane();
		// BorderLayout regions used below: status bar SOUTH, modelling panel CENTER and side panel
		// WEST.
		contentPane.setLayout(new BorderLayout());

	/**
	 * Criamos a label da barra de Status
	 */
		barraStatus.setFont(new Font("Tahoma", 1, 11));
		barraStatus.setBorder(BorderFactory.createLoweredBevelBorder());
		// In the SOUTH region, BorderLayout stretches the label to the full frame width and uses
		// only the preferred height of 22, so the widths set here have no visible effect.
		barraStatus.setMaximumSize(new Dimension(65, 25));
		barraStatus.setMinimumSize(new Dimension(65, 22));
		barraStatus.setPreferredSize(new Dimension(65, 22));
		barraStatus.setText("Usuário: Selecione a modelagem desejada clicando em " +
				"um dos ícones indicados na parte superior esquerda");
		// Makes popups and menus heavyweight so they can be drawn above the heavyweight Canvas3D
		// that later fills the centre; lightweight menus would be hidden behind it.
		JPopupMenu.setDefaultLightWeightPopupEnabled(false);

		final JMenu arquivoMenu, ajudaMenu;
		JMenuItem menuArquivoAbrir, menuArquivoSair, menuAjudaSobre;

		arquivoMenu = new JMenu("Arquivo");
		ajudaMenu = new JMenu("Ajuda");
		menuArquivoSair = new JMenuItem("Sair");
		menuArquivoSair.addActionListener(
			new ActionListener()
			{
				public void actionPerformed(ActionEvent e)
				{
					// Ends the whole JVM at once, without any prompt to save the project.
					System.exit(0);
				}
			});

	//----------------------------------

		painelModelagem.setBackground(Color.white);

	//----------------------------------

		painelModelagem.setBorder(BorderFactory.createEtchedBorder());
		painelModelagem.setLayout(new BorderLayout());
		painelModelagem.add(painelBotoesModelagem, BorderLayout.SOUTH);

	/**
	 * Criamos itens de menu
	 */
		menuArquivoAbrir = new JMenuItem("Abrir...");
		menuArquivoAbrir.addActionListener( new ActionListener()
	{
		public void actionPerformed(final ActionEvent event)
		{
			// The relative path is resolved against the process working directory, and the same
			// XML folder is where Salvar Como writes.
			File f = new File("XML"); // creating abstract selector
			String[] arquivos = f.list(); // populate array
			// File.list returns null when the folder is missing or cannot be read; an empty array
			// gives an empty combo box instead of a crash.
			if (arquivos == null)
				arquivos = new String[0];

			JPanel panel = new JPanel();//seleção para fazer com que o usuário escolha o arquivo desejado
			panel.add(new JLabel("Escolha o arquivo que quer abrir"));
			JComboBox comboBox = new JComboBox(arquivos);
			panel.add(comboBox);
			// The confirm dialog offers yes, no and cancel. The code continues only on OK_OPTION,
			// which shares its value with YES_OPTION, and only when a file is selected.
			int i=JOptionPane.showConfirmDialog(null, panel);
			if (i==JOptionPane.OK_OPTION && comboBox.getSelectedItem() != null)
			{
				String arqEscolha=comboBox.getSelectedItem().toString();
				// The file is only validated and the result reported. The returned Document
				// decides the message and nothing is loaded into the scene.
				Document d = XMLUtils.ValidaArquivo("XML"+File.separatorChar+ arqEscolha, true);
				JOptionPane.showMessageDialog(null, (d == null) ? " Não Validado" : "Validado");//mostra para o usuário se ele esta validado
			}
		}
	});
		menuArquivoSalvarC.setText("Salvar Como...");
		menuArquivoSalvarC.addActionListener(
				new ActionListener()
				{
					public void actionPerformed(ActionEvent e)
					{
						try
						{

							// The whole project, as held by MarcacaoISO1030328, is turned into one
							// XML string before anything is written.
							MarcacaoISO1030328 marcacao = new MarcacaoISO1030328();
							String xml = marcacao.toXML();
							// Start and end times go to a debug file. For example, t1 = 1000 and
							// t2 = 1250 write the line "Tempo total: 250".
							ArquivoDebug arquivoDebug = ArquivoDebug.getArquivoDebug("Debug/Salvamento.xml");
							arquivoDebug.writeBytes("Medindo tempo de salvamento\n");
							long t1;
							arquivoDebug.writeBytes(""+(t1=System.currentTimeMillis())+"\n");
							// Both branches write the same bytes to the same file; validation
							// changes only the message shown. Writing an existing file replaces
							// it.
							if(XMLUtils.validaString(xml, true))
							{
								// The file name is the project id plus ".xml" inside the XML
								// folder. getBytes uses the platform's default charset.
								try (FileOutputStream fos = new FileOutputStream(new File("XML" + File.separatorChar + MarcacaoISO1030328.getProject().getItsId() + ".xml")))
								{
									fos.write(xml.getBytes());
									fos.flush();
								}
								JOptionPane.showMessageDialog(null,"Validação realizada com sucesso");
							}
							else
							{
								try (FileOutputStream fos = new FileOutputStream(new File("XML" + File.separatorChar + MarcacaoISO1030328.getProject().getItsId() + ".xml")))
								{
									fos.write(xml.getBytes());
									fos.flush();
								}
								JOptionPane.showMessageDialog(null,"Erro na validação");
							}
							long t2;
							arquivoDebug.writeBytes(""+(t2=System.currentTimeMillis())+"\n");
							arquivoDebug.writeBytes("Tempo total: "+(t2-t1)+"\n");
						}
						catch (Exception e1)
						{
							// Any failure is caught here: building the XML, validating it, the
							// debug file, or a missing XML folder when the file is opened.
							JOptionPane.showMessageDialog(null,"Não foi possível gravar o arquivo XML em disco\n"+e1.toString());
						}
					}
				});
		// newProject is the only shown code that enables this item.
		menuArquivoSalvarC.setEnabled(false);
		arquivoMenu.add(menuArquivoAbrir);
		arquivoMenu.addSeparator();
		arquivoMenu.add(menuArquivoSalvarC);
		arquivoMenu.addSeparator();
		arquivoMenu.add(menuArquivoSair);
		// getMenuShortcutKeyMask gives the platform menu key (Ctrl, or Command on macOS), so the
		// shortcuts are that key plus A here and plus C for Salvar Como.
		menuArquivoAbrir.setAccelerator(
			KeyStroke.getKeyStroke(
			KeyEvent.VK_A,
			Toolkit.getDefaultToolkit().getMenuShortcutKeyMask()));




		menuArquivoSalvarC.setAccelerator(
				KeyStroke.getKeyStroke(
		        KeyEvent.VK_C,
						Toolkit.getDefaultToolkit().getMenuShortcutKeyMask()));


		menuAjudaSobre = new JMenuItem("Sobre");
		menuAjudaSobre.addActionListener(
			new ActionListener()
			{
				public void actionPerformed(ActionEvent e)
				{
					SobreGUI dlg = new SobreGUI();

					//Centraliza a janela de 'Sobre'
					Dimension dlgSize = dlg.getPreferredSize();
					Dimension frmSize = PrincipalGUI.this.getSize();
					Point loc = PrincipalGUI.this.getLocation();
					// Centres the dialog over the frame. A frame of 800x600 at (100,50) and a
					// 400x300 dialog give (400/2+100, 300/2+50) = (300,200).
					dlg.setLocation((frmSize.width - dlgSize.width) / 2 + loc.x, (frmSize.height - dlgSize.height) / 2 + loc.y);

					//Exibe a janela
					dlg.pack();
					dlg.setVisible(true);
				}
			});
			ajudaMenu.add(menuAjudaSobre);

	//--------------------------------
			JMenu projectMenu = new JMenu("Projeto");
			JMenuItem novoProjectMenuItem = new JMenuItem("Novo Projeto");
			novoProjectMenuItem.addActionListener(
            	new ActionListener()
            	{
            		public void actionPerformed(ActionEvent e)
            		{
            			Project project = MarcacaoISO1030328.getProject();
            			// An existing project is passed to the dialog for editing; with none, the
            			// dialog starts empty.
            			ProjectGUI projectGUI = (project == null) ? new ProjectGUI() : new ProjectGUI(project);

			            // The identity test treats an unchanged result as cancel: the same object,
			            // or null both before and after. Only a different, non-null project is
			            // stored and starts newProject.
			            if(project == projectGUI.getProject()) // the user has hit the cancel button
			            {
			                return;
			            }
			            else if(projectGUI.getProject() != null)
			            {
			                MarcacaoISO1030328.setProject(projectGUI.getProject());
			                // Runs after setProject, because newProject reads the project id for
			                // the window title.
			                newProject();
			            }
            		}
            	});
			projectMenu.add(novoProjectMenuItem);

		adicionarSolidosMenuItem = new JMenuItem("Adicionar Sólidos");
			// Left out of featuresMenu, so trocaEstadoMenu does not flip it. Each call of that
			// method sets it to true directly.
			adicionarSolidosMenuItem.setEnabled(false);
			adicionarSolidosMenuItem.addActionListener(
			new ActionListener()
				{
					public void actionPerformed(ActionEvent e)
					{
						// The dialog is only constructed; unlike the feature dialogs below, this
						// code does not call pack or setVisible on it.
						WorkpieceGUI modeladorPrimitivas = new WorkpieceGUI();
					}
				});
			projectMenu.add(adicionarSolidosMenuItem);

	//--------------------------------
			featuresMenu = new JMenu("Features");
			// Hidden until the first newProject call; trocaEstadoMenu is triggered by this flag
			// being false.
			featuresMenu.setVisible(false);

			JMenuItem planarFaceMenuItem = new JMenuItem ("Planar Face");
			// Every item and submenu under featuresMenu starts disabled, because trocaEstadoMenu
			// inverts the current state. An item added here already enabled would end up disabled.
			planarFaceMenuItem.setEnabled (false);
			planarFaceMenuItem.addActionListener (
				new ActionListener()
				{
					public void actionPerformed (ActionEvent e)
					{
						// Only constructed, like WorkpieceGUI; there is no pack or setVisible call
						// here.
						PlanarFaceGUI planarFaceGUI = new PlanarFaceGUI();
					}
				});


			JMenu pocketMenu = new JMenu("Aplicar Pocket");
			pocketMenu.setEnabled(false);
			JMenuItem pocketCilindricoMenuItem = new JMenuItem("Pocket Cilíndrico");
			pocketCilindricoMenuItem.setEnabled(false);
			pocketCilindricoMenuItem.addActionListener(
				new ActionListener()
				{
					public void actionPerformed(ActionEvent e)
					{
						PocketCilindricoGUI pocketCilindricoGUI = new PocketCilindricoGUI();
                        pocketCilindricoGUI.pack();
                        pocketCilindricoGUI.setVisible(true);
                    }
				});
			JMenuItem pocketPrismaticoMenuItem = new JMenuItem("Pocket Cúbico");
			pocketPrismaticoMenuItem.setEnabled(false);
			pocketPrismaticoMenuItem.addActionListener(
				new ActionListener()
				{
					public void actionPerformed(ActionEvent e)
					{
						PocketPrismaticoGUI pocketPrismaticoGUI = new PocketPrismaticoGUI();
						pocketPrismaticoGUI.pack();
						pocketPrismaticoGUI.setVisible(true);
					}
				});


			JMenu slotMenu = new JMenu ("Aplicar Slot");
			slotMenu.setEnabled (false);
			JMenuItem slotLinearMenuItem = new JMenuItem ("Slot Linear");
			slotLinearMenuItem.setEnabled (false);
			slotLinearMenuItem.addActionListener (
					new ActionListener()
			{
				public void actionPerformed (ActionEvent e)
				{
                            OpenSlotGUI openSlotGUI = new OpenSlotGUI ();
                            openSlotGUI.pack();
                            openSlotGUI.setVisible(true);
				}
			}
			);






			JMenuItem slotWoodruffMenuItem = new JMenuItem ("Slot Woodruff");
			slotWoodruffMenuItem.setEnabled (false);
			slotWoodruffMenuItem.addActionListener (
					new ActionListener()
			{
				public void actionPerformed (ActionEvent e)
				{
                            WoodruffSlotGUI woodruffSlotGUI = new WoodruffSlotGUI ();
                            woodruffSlotGUI.pack();
                            woodruffSlotGUI.setVisible(true);
				}
			}
			);

			JMenuItem slotRadiadoMenuItem = new JMenuItem ("Slot Radiado");
			slotRadiadoMenuItem.setEnabled (false);
			slotRadiadoMenuItem.addActionListener (
					new ActionListener()
			{
				public void actionPerformed (ActionEvent e)
				{
                            RadiusedSlotGUI radiusedSlotGUI = new RadiusedSlotGUI ();
                            radiusedSlotGUI.pack();
                            radiusedSlotGUI.setVisible(true);
				}
			}
			);

			JMenuItem slotLoopMenuItem = new JMenuItem ("Slot Loop");
			slotLoopMenuItem.setEnabled (false);
			slotLoopMenuItem.addActionListener (
					new ActionListener()
			{
				public void actionPerformed (ActionEvent e)
				{
                            LoopSlotGUI loopSlotGUI = new LoopSlotGUI ();
                            loopSlotGUI.pack();
                            loopSlotGUI.setVisible(true);
				}
			}
			);

			JMenuItem slotFlatMenuItem = new JMenuItem ("Slot Flat");
			slotFlatMenuItem.setEnabled (false);
			slotFlatMenuItem.addActionListener (
					new ActionListener()
			{
				public void actionPerformed (ActionEvent e)
				{
                            FlatSlotGUI flatSlotGUI = new FlatSlotGUI ();
                            flatSlotGUI.pack();
                            flatSlotGUI.setVisible(true);
				}
			}
			);
			//Surface Feature
			JMenuItem roundedEndMenuItem = new JMenuItem ("Aplicar rounded end");
			roundedEndMenuItem.setEnabled (false);
		    roundedEndMenuItem.addActionListener (
		            new ActionListener()
            {
                public void actionPerformed (ActionEvent e)
                {
                    RoundedEndGUI end = new RoundedEndGUI();
                    end.pack();
                    end.setVisible(true);
                }
            }
            );

			JMenu roundHoleMenu = new JMenu("Aplicar Furo Redondo (Round Hole)");
			roundHoleMenu.setEnabled(false);
			JMenuItem furoConicoMenuItem = new JMenuItem("Furo Cônico");
			furoConicoMenuItem.setEnabled(false);
			furoConicoMenuItem.addActionListener(
				new ActionListener()
				{
					public void actionPerformed(ActionEvent e)
					{
						FuroConicoGUI furoConicoGUI = new FuroConicoGUI();
						furoConicoGUI.pack();
						furoConicoGUI.setVisible(true);
					}
				});

			JMenuItem furoCilindricoMenuItem = new JMenuItem("Furo Cilíndrico");
			furoCilindricoMenuItem.setEnabled(false);
			furoCilindricoMenuItem.addActionListener(
				new ActionListener()
				{
					public void actionPerformed(ActionEvent e)
					{
						FuroCilindricoGUI furoCilindricoGUI = new FuroCilindricoGUI();
						furoCilindricoGUI.pack();
						furoCilindricoGUI.setVisible(true);
					}
				});

			JMenuItem furoEsfericoMenuItem = new JMenuItem("Furo Esférico");
			furoEsfericoMenuItem.setEnabled(false);
			furoEsfericoMenuItem.addActionListener(
				new ActionListener()
				{
					public void actionPerformed(ActionEvent e)
					{
						FuroEsfericoGUI furoEsfericoGUI = new FuroEsfericoGUI();
						furoEsfericoGUI.pack();
						furoEsfericoGUI.setVisible(true);
					}
				});

            JMenu transitionMenu = new JMenu ("Aplicar Feature de transição");
            transitionMenu.setEnabled (false);
            JMenuItem chamferMenuItem = new JMenuItem ("Chanfro");
            chamferMenuItem.setEnabled (false);
            chamferMenuItem.addActionListener (
				new ActionListener()
				{
					public void actionPerformed(ActionEvent e)
					{
						ChamferGUI chamferGUI = new ChamferGUI();
						chamferGUI.pack();
						chamferGUI.setVisible(true);
					}
				});

            JMenuItem edgeRoundMenuItem = new JMenuItem ("Edge Round");
		    edgeRoundMenuItem.setEnabled (false);
		    edgeRoundMenuItem.addActionListener (
		    	new ActionListener()
		    	{
		    		public void actionPerformed (ActionEvent e)
		    		{
		    			EdgeRoundGUI edgeRoundGUI = new EdgeRoundGUI();
		    			edgeRoundGUI.pack();
		    			edgeRoundGUI.setVisible(true);
		    		}
		    	});	
            
            JMenuItem furoPlanoComRaioMenuItem = new JMenuItem ("Furo Plano com Raio");
            furoPlanoComRaioMenuItem.setEnabled (false);
		    furoPlanoComRaioMenuItem.addActionListener (
		    	new ActionListener()
		    	{
		    		public void actionPerformed (ActionEvent e)
		    		{
		    			FuroPlanoComRaioGUI furoPlanoComRaioGUI = new FuroPlanoComRaioGUI();
		    			furoPlanoComRaioGUI.pack();
		    			furoPlanoComRaioGUI.setVisible(true);
		    		}
		    	});
            
			//Turning
			JMenu outerDiameterMenu = new JMenu ("Aplicar Outer Diameter");
			outerDiameterMenu.setEnabled (false);
			JMenuItem outerDiameterMenuItem = new JMenuItem ("Outer Diameter simples");
			outerDiameterMenuItem.setEnabled (false);
		    outerDiameterMenuItem.addActionListener (
		    	new ActionListener()
		    	{
		    		public void actionPerformed(ActionEvent e)
		    		{
		    			OuterDiameterSimplesGUI outerDiameterSimplesGUI = new OuterDiameterSimplesGUI();
		    			outerDiameterSimplesGUI.pack();
		    			outerDiameterSimplesGUI.setVisible(true);
		    		}
		    	});
            JMenuItem outerDiameterComTaperMenuItem =  new JMenuItem ("Outer Diameter Com Taper");
            outerDiameterComTaperMenuItem.setEnabled (false);
		    outerDiameterComTaperMenuItem.addActionListener (
		    	new ActionListener()
		    	{
		    		public void actionPerformed(ActionEvent e)
		    		{
		    			OuterDiameterComTaperGUI outerDiameterComTaperGUI = new OuterDiameterComTaperGUI();
		    			outerDiameterComTaperGUI.pack();
		    			outerDiameterComTaperGUI.setVisible(true);
		    		}
		    	});

            JMenu featureRevolvidaMenu = new JMenu ("Feature Revolvida");
            featureRevolvidaMenu.setEnabled (false);
            JMenuItem revolvedFlatMenuItem = new JMenuItem ("Revolved Flat");
            revolvedFlatMenuItem.setEnabled (false);
            revolvedFlatMenuItem.addActionListener (
		    	new ActionListener()
		    	{
		    		public void actionPerformed(ActionEvent e)
		    		{
		    			RevolvedFlatGUI revolvedFlatGUI = new RevolvedFlatGUI();
		    			revolvedFlatGUI.pack();
		    			revolvedFlatGUI.setVisible(true);
		    		}
		    	});

            JMenuItem stepMenu =  new JMenuItem ("Aplicar Step (Degrau)");
            stepMenu.setEnabled (false);
            stepMenu.addActionListener (
    	    	new ActionListener()
		    	{
		    		public void actionPerformed(ActionEvent e)
		    		{
		    			StepGUI stepGUI = new StepGUI();
		    			stepGUI.pack();
		    			stepGUI.setVisible(true);
		    		}
		    	});
            JMenuItem sphericalCapMenuItem =  new JMenuItem ("Spherical Cap");
			sphericalCapMenuItem.setEnabled (false);
			sphericalCapMenuItem.addActionListener (
				    	new ActionListener()
				    	{
				    		public void actionPerformed(ActionEvent e)
				    		{
				    			SphericalCapGUI sphericalCapGUI = new SphericalCapGUI();
				    			// Gets a fixed 300x200 size instead of pack, unlike the other
				    			// feature dialogs.
				    			sphericalCapGUI.setSize (300, 200);
				    			sphericalCapGUI.setVisible(true);
				    		}
				    	});
			JMenuItem grooveMenuItem = new JMenuItem ("Groove");
			grooveMenuItem.setEnabled (false);
		    grooveMenuItem.addActionListener (
		    	new ActionListener()
		    	{
		    		public void actionPerformed(ActionEvent e)
		    		{
		    			GrooveGUI grooveGUI = new GrooveGUI();
		    			grooveGUI.pack();
		    			grooveGUI.setVisible(true);
		    		}
		    	});
		    JMenuItem revolvedRoundMenuItem = new JMenuItem ("Revolved Round");
		    revolvedRoundMenuItem.setEnabled (false);
		    revolvedRoundMenuItem.addActionListener (
			    	new ActionListener()
			    	{
			    		public void actionPerformed(ActionEvent e)
			    		{
			    			RevolvedRoundGUI revolvedRoundGUI = new RevolvedRoundGUI();
			    			revolvedRoundGUI.pack();
			    			revolvedRoundGUI.setVisible(true);
			    		}
			    	});

            JMenuItem knurlMenuItem = new JMenuItem ("Knurl");
            knurlMenuItem.setEnabled (false);

            JMenuItem outerDiameterToShoulderMenuItem = new JMenuItem ("Outer Diameter to Shoulder");
            outerDiameterToShoulderMenuItem.setEnabled (false);
            outerDiameterToShoulderMenuItem.addActionListener (
    	    	new ActionListener()
		    	{
		    		public void actionPerformed(ActionEvent e)
		    		{
		    			OuterDiametertoShoulderGUI outerDiametertoShoulderGUI = new OuterDiametertoShoulderGUI();
		    			outerDiametertoShoulderGUI.pack();
		    			outerDiametertoShoulderGUI.setVisible(true);
		    		}
		    	});

            JMenu turningMenu = new JMenu ("Aplicar uma feature de torneamento");
            turningMenu.setEnabled (false);


			// Builds the menu tree that trocaEstadoMenu walks recursively; every submenu added
			// here is flipped together with its items.
			featuresMenu.add(pocketMenu);
			pocketMenu.add(pocketCilindricoMenuItem);
			pocketMenu.add(pocketPrismaticoMenuItem);

			featuresMenu.add(roundHoleMenu);
			roundHoleMenu.add(furoCilindricoMenuItem);
			roundHoleMenu.add(furoConicoMenuItem);
			roundHoleMenu.add(furoEsfericoMenuItem);
			roundHoleMenu.add(furoPlanoComRaioMenuItem);

			featuresMenu.add (slotMenu);
			slotMenu.add (slotLinearMenuItem);
			slotMenu.add (slotWoodruffMenuItem);
			slotMenu.add (slotRadiadoMenuItem);
			slotMenu.add(slotFlatMenuItem);
			slotMenu.add(slotLoopMenuItem);
			
			
			// A plain item placed directly in featuresMenu, not in a submenu, even though its
			// variable is named like a menu.
			featuresMenu.add (stepMenu);
			
			
			
			featuresMenu.add ( planarFaceMenuItem );
            featuresMenu.add (transitionMenu);
                transitionMenu.add (chamferMenuItem);
				transitionMenu.add (edgeRoundMenuItem);

           featuresMenu.add (roundedEndMenuItem);
            featuresMenu.add ( sphericalCapMenuItem);

            // Turning submenus nest three levels deep: turningMenu holds outerDiameterMenu and
            // featureRevolvidaMenu. The recursion in trocaEstadoMenu reaches each of these levels.
            featuresMenu.add ( turningMenu);
				turningMenu.add (outerDiameterMenu);
					outerDiameterMenu.add (outerDiameterMenuItem);
					outerDiameterMenu.add (outerDiameterToShoulderMenuItem);
					outerDiameterMenu.add (outerDiameterComTaperMenuItem);
				turningMenu.add ( grooveMenuItem);
				featureRevolvidaMenu.add (revolvedFlatMenuItem);
				featureRevolvidaMenu.add (revolvedRoundMenuItem);
				turningMenu.add (featureRevolvidaMenu);


	/**
	 * Definimos o menu da janela
	 */

    	JMenuBar menuPrincipal = new JMenuBar();
		// Order of add sets the left-to-right order in the bar: Arquivo, Projeto, Features, Ajuda.
		setJMenuBar(menuPrincipal);
		menuPrincipal.add (arquivoMenu);
		menuPrincipal.add (projectMenu);
		menuPrincipal.add (featuresMenu);
		menuPrincipal.add (ajudaMenu);
		ajudaMenu.setText("Ajuda");

    //----------------------------------------------------------

		painelBotoes.setBorder(BorderFactory.createEtchedBorder());
		painelBotoes.setMinimumSize(new Dimension(7, 7));
		painelBotoes.setPreferredSize(new Dimension(7, 7));
		// painelAuxiliar has a null layout, so these bounds set where the button panel sits and
		// how big it is; the preferred size set above does not.
		painelBotoes.setBounds(new Rectangle(1, 2, 30, 50));

    //----------------
    JButton btOpBool = new JButton(new ImageIcon(PrincipalGUI.class.getResource("/lansano/imagens/interseccao.png")));
	// The adapter receives this frame; BtOpeBool_actionPerformed below opens the
	// boolean-operations dialog for it.
	btOpBool.addActionListener(new Principal_BtOpeBool_actionAdapter(this));
	btOpBool.setToolTipText("Operações Booleanas");
	//-----------------------

	labelArvore.setFont(new Font("Tahoma", 1, 11));
		labelArvore.setText("Árvore de Componentes");
		labelArvore.setBounds(new Rectangle(65, 7, 141, 21));
		// Shown together with painelArvore by iniciaCenaSolidos.
		labelArvore.setVisible(false);

	JLabel labelPropModelagem = new JLabel();
		labelPropModelagem.setFont(new Font("Tahoma", 1, 11));
		labelPropModelagem.setText("Propriedades da Modelagem");
		labelPropModelagem.setBounds(new Rectangle(53, 321, 162, 19));

	JPanel panelPropriedades = new JPanel();
		panelPropriedades.setBorder(BorderFactory.createEtchedBorder());
		panelPropriedades.setBounds(new Rectangle(48, 339, 172, 212));

	painelPropSolido.setBounds(new Rectangle(48, 364, 127, 156));
		// Shown by iniciaCenaSolidos once a solid scene exists.
		painelPropSolido.setVisible(false);
		painelPropSolido.setLayout(new BorderLayout());

	painelArvore.setBorder(BorderFactory.createEtchedBorder());
		painelArvore.setBounds(new Rectangle(49, 27, 171, 285));
		painelArvore.setLayout(new BorderLayout());
		painelArvore.setVisible(false);

	JPanel painelAuxiliar = new JPanel();

    //-------------------------------
    contentPane.add(barraStatus, BorderLayout.SOUTH);
	contentPane.add(painelModelagem, BorderLayout.CENTER);
	contentPane.add(painelAuxiliar, BorderLayout.WEST);

	   // Hidden until newProject, which reaches it through getPainelBotoes.
	   painelBotoes.setVisible(false);
	   painelBotoes.add(btOpBool);

	painelAuxiliar.setBorder(BorderFactory.createEtchedBorder());
		painelAuxiliar.setMinimumSize(new Dimension(80, 50));
		painelAuxiliar.setPreferredSize(new Dimension(250, 250));
		// With no layout manager, each child is placed only by its setBounds call above. A child
		// without bounds would have zero size and would not show.
		painelAuxiliar.setLayout(null);
		painelAuxiliar.add(painelBotoes);
		painelAuxiliar.add(panelPropriedades);
		painelAuxiliar.add(labelPropModelagem);
		painelAuxiliar.add(labelArvore);
		painelAuxiliar.add(painelArvore);
		panelPropriedades.add(painelPropSolido);



    }

	/**
	 * Called only after a new project has been stored. It shows the boolean button, puts the
	 * project id in the title and enables Salvar Como.
	 */
	private void newProject()
	{
		// execute all procedures necessary to begin the design
		getPainelBotoes().setVisible(true);
		setTitle("Modelador Geométrico - " + MarcacaoISO1030328.getProject().getItsId());
		menuArquivoSalvarC.setEnabled(true);

		// Guards the toggle so it runs only on the first project. A second run would flip every
		// feature item back to disabled.
		if(!featuresMenu.isVisible())
		{

			featuresMenu.setVisible(true);
			trocaEstadoMenu(featuresMenu);
		}
	}

	    /**
     * Troca o estado dos menus (Habilitado/Desabilitado)
     */

	private void trocaEstadoMenu(JMenu m)
	{
			// Inverts the enabled state of each entry and recurses into submenus. The loop expects
			// every entry to be a JMenuItem; JMenu.getItem gives null for a separator.
			int n = m.getItemCount();
			for (int i = 0; i < n; i++)
			{
				JMenuItem menuItem = m.getItem(i);
				// A disabled item becomes enabled and an enabled one becomes disabled, so the
				// result depends on the state before the call.
				menuItem.setEnabled(!menuItem.isEnabled());
				if (menuItem instanceof JMenu)
				{
					trocaEstadoMenu((JMenu)menuItem);
				}
			}
			// Runs again on each recursive call, always setting the item to true, whatever the
			// toggle did.
			adicionarSolidosMenuItem.setEnabled(true);
	}


	   public void setTextInStatusBar(String texto)
	   {
			barraStatus.setText(texto);
		}

	   public void btCurvasActionPerformed()
	   {
	   	barraStatus.setText(" Usuário: Selecione a modelagem desejada clicando em " +
	   			"um dos ícones indicados na parte esquerda");
	   }

	/**
	 * Returns null until iniciaCenaSolidos has created the scene graph.
	 */
	public GrafoCenaPrincipal getSceneGraphManager()
	{
		return grafoCenaPrincipal;
	}

	/**
	 * Each call builds a new dialog and passes this frame as its owner.
	 */
	public void BtOpeBool_actionPerformed() {
		new OpBooleanasGUI(this);

	}


	     /**
	   * Inicia a cena da modelagem com sólidos.
	   */
	   public void iniciaCenaSolidos()
	   {
	   	// Shows the tree and properties panels that jbInit built hidden.
	   	labelArvore.setVisible(true);
	   	painelArvore.setVisible(true);
			painelPropSolido.setVisible(true);
	   	// criamos o canvas para desenhar
	        GraphicsDevice device = GraphicsEnvironment.getLocalGraphicsEnvironment().getDefaultScreenDevice();
	        // A default GraphicsConfigTemplate3D asks the default screen for a configuration that
	        // Java 3D can render into; Canvas3D needs such a configuration.
	        GraphicsConfigTemplate3D template = new GraphicsConfigTemplate3D();
	        GraphicsConfiguration config = device.getBestConfiguration(template);
		    Canvas3D canvas3D = new Canvas3D(config);
		    canvas3D.setName("Canvas3D");

		    //remoção de sólidos
		    canvas3D.addKeyListener(new KeyAdapter()
		    {
			    public void keyPressed(KeyEvent evt)
					{
					    // Existe um KeyListener no objeto para pegar a tecla Del.
							// Se for pressionada remove os sólidos selecionados
					    int keycode = evt.getKeyCode();
						// Only the Delete key acts; the canvas must have keyboard focus to receive
						// it.
						if(keycode == KeyEvent.VK_DELETE)
						{
							// The scene graph removes the selected solids first, then the tree
							// clears its selection, so the tree does not keep selections of
							// removed solids.
							grafoCenaPrincipal.removeSolidosSelecionados(true);
							painelTree.deselecionaSolidos();
						}
					}
		    });

			// clique direito mostra a lista de IDs das features
		    canvas3D.addMouseListener(new MouseListener()
			{

				public void mouseReleased(MouseEvent e) {
				}

				public void mousePressed(MouseEvent e) {
				}

				public void mouseExited(MouseEvent e) {
				}

				public void mouseEntered(MouseEvent e) {
				}

				public void mouseClicked(MouseEvent e) {
					// BUTTON3 is normally the right mouse button. Each right click builds a new
					// popup from the current feature list, so the IDs are always current.
					if (e.getButton() == MouseEvent.BUTTON3)
					{
						popupMenu = new JPopupMenu("Ids");
						Iterator<Feature> it = ReservatorioFeatures.getIteratorFeaturesList();
						Vector<String> ids = new Vector<String>();
						while(it.hasNext())
						{
							ids.add(it.next().getIdXml());
						}
						// Natural String order sorts by character, so for example "F10" comes
						// before "F2".
						Collections.sort(ids);
						JList list = new JList(ids);
						popupMenu.add(new JLabel("Lista de IDs"), "North");
						popupMenu.add(new JScrollPane(list));
						// The location is given in screen coordinates, taken from
						// getLocationOnScreen of the click.
						popupMenu.setLocation(e.getLocationOnScreen());
						popupMenu.setVisible(true);
					}
					else
					{
						// Any non-right click hides the last popup, if one was shown and is still
						// visible.
						if (popupMenu != null && popupMenu.isVisible())
						{
							popupMenu.setVisible(false);
						}
					}
				}
			});

			//Adiciona o canvas3D ao painel de Modelagem.
		    painelModelagem.setBackground(new Color(0,0,0));
		    // Added with no constraint, so BorderLayout puts the canvas in CENTER, while the
		    // button grid stays in SOUTH.
		    painelModelagem.add(canvas3D);

		    //Força o canvas a acompanhar o tamanho da janela
			painelModelagem.addComponentListener(
				new ComponentAdapter()
				{
					public void componentResized(ComponentEvent e)
					{
						Component canvas = painelModelagem.getComponent(0);
						canvas.setSize(painelModelagem.getSize());
					}
				});

			//Habilita a opção do menu "Featura".
		    featuresMenu.setEnabled(true);

			//gerenciador da Árvore da Modelagem.
			painelTree = new PainelTree();

			//cria o grafo de cena de sólidos.
	   	GrafoCenaPrincipal.initializeGrafoCenaPrincipal(canvas3D,painelTree);
	   	// The scene graph is created from the canvas and tree just above, so both must exist
	   	// before this call. The instance is then cached in this frame.
	   	grafoCenaPrincipal = GrafoCenaPrincipal.getGrafoCenaPrincipal();
	   }

	   public void jMenuItem1ActionPerformed() {
		// Applies the DIFERENCA12 boolean operation through the tree, passing false as the second
		// argument. It needs painelTree, so iniciaCenaSolidos must have run.
		painelTree.aplicaOperacaoBooleana(OperacaoBooleanasConstantes.DIFERENCA12, false);
	}

	/**
	 * getPainelBotoes
	 *
	 * @return JPanel
	 */
	public JPanel getPainelBotoes() {
		return painelBotoes;
	}

}
