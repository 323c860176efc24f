/*
 * Opens a Swing window that asks for a cut depth and, on OK, builds a planar face feature for the
 * solid selected in the main window's tree and applies it. The OK handler parses the depth and
 * checks it against the height of the selected solid's workpiece. It then fills a
 * PlanarFaceParameters with a reference frame on top of the solid, and derives the tool path,
 * removal profile and depth plane from that frame and the solid's dimensions. Finally it applies
 * the feature and registers it in the project before closing. Cancel closes the window without
 * building anything.
 */
package lansano.features.gui;

import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.border.TitledBorder;
import javax.vecmath.Point3d;

import lansano.actions.CloseAction;
import lansano.features.FeatureEnum;
import lansano.features.geometry_schema.surfaces.Plane;
import lansano.features.machining_schema.NumericParameter;
import lansano.features.machining_schema.PlanarFace;
import lansano.features.machining_schema.PlusMinusValue;
import lansano.features.machining_schema.TolerancedLengthMeasure;
import lansano.features.machining_schema.profiles.open_profiles.LinearProfile;
import lansano.features.machining_schema.travel_paths.LinearPath;
import lansano.gui.PrincipalGUI;
import lansano.shapes3D.Axis3D;
import lansano.solidos.SolidoCilindro;
import lansano.solidos.SolidoPrimitivo;
import lansano.solidos.SolidoPrismaRet;
import lansano.testes.opcoes.TesteRapidez;
import lansano.utils.FeatureUtils;

public class PlanarFaceGUI extends JFrame{

	private static final long serialVersionUID = 1L;

	private JTextField profundidadeTextField;
	private JTextArea messageArea;

	public PlanarFaceGUI()
	{
		super("Planar Face");
		JPanel centerPanel = new JPanel(new GridLayout(2, 1));

		JPanel localizacaoPanel = new JPanel(new GridLayout(1, 2));
		
		localizacaoPanel.setBorder(new TitledBorder("Localização da feature"));
				
		
		localizacaoPanel.add(new JLabel("Profundidade"));
		profundidadeTextField = new JTextField();
		// A default depth of 2 lets OK be pressed without typing a value.
		profundidadeTextField.setText("2");
		localizacaoPanel.add(profundidadeTextField);
		
		centerPanel.add(localizacaoPanel);

		JPanel messagePanel = new JPanel();

		messagePanel.setBorder(new TitledBorder("Mensagens"));
		
		messageArea = new JTextArea(5, 20);
		messagePanel.add(new JScrollPane(messageArea));

		centerPanel.add(messagePanel);

		JPanel southPanel = new JPanel();
		JButton okButton = new JButton("OK");
		okButton.addActionListener(new ActionListener()
		{
			@Override
			public void actionPerformed(ActionEvent e)
			{				
				StringBuilder message = new StringBuilder();
				double profundidade = 0;

				// Non-numeric text is reported before any validation, so nothing is
				// applied and the window stays open.
				try
				{
					profundidade = Double.parseDouble(profundidadeTextField.getText());
				}
				catch(NumberFormatException ex)
				{
					JOptionPane.showMessageDialog(null, "A profundidade deve ser um n\u00famero");
					return;
				}
				
				// The depth check and all dimensions used below come from the selected solid's
				// workpiece, not from the selected solid itself.
				SolidoPrimitivo primitivo = PrincipalGUI.getPrincipal().painelTree.getSelectedSolid();
				
				//
				//Validação dos parâmetros:
				//
				if(!isProfundidadeValida(primitivo.getSolidoWorkpiece(), profundidade))
				{
					message.append("A profundidade n\u00e3o deve ser negativa nem ser maior do que a do pr\u00f3prio s\u00f3lido");
				}
				// A non-empty message means the depth failed; it is shown in a dialog and the
				// window stays open for correction.
				if(message.length() == 0)
				{
					PlanarFace planarFace = new PlanarFace();
					PlanarFaceParameters parameters = new PlanarFaceParameters();
			
					// The depth must be stored before colocarOrientacao runs, because that method
					// reads it back to place the frame.
					parameters.setProfundidade(profundidade);
					
					//
					//Todas as features por padrão, são um sistema de referências que sempre está no topo do sólido
					//
					colocarOrientacao(primitivo.isPrimitivo() || primitivo.isWorkpiece() ? primitivo : primitivo.getSolidoWorkpiece(), parameters);
					
					//
					//O sistema de referência mais a profundidade fornece a posição da outra ponta: 
					//
					Axis3D axis3D = parameters.getPlacement();
					// The local point at x = -profundidade is converted to world coordinates and
					// paired with the same three axis directions, giving a second frame offset by
					// the depth; it positions both the tool path and the depth plane.
					Axis3D placement3D = new Axis3D(axis3D.localToWorldPosition(new Point3d(-profundidade, 0, 0)), 
													axis3D.getEixoX().getDirectionRatios(), axis3D.getEixoY().getDirectionRatios(), 
													axis3D.getEixoZ().getDirectionRatios());
					planarFace.setFeaturePlacement(axis3D.getAxis2Placement3D());
					
					//
					//Percurso da ferramenta:
					//
					LinearPath courseOfTravel = new LinearPath();
					// The tool travels along the reference frame's Y axis.
					courseOfTravel.setItsDirection(axis3D.getEixoY());
					courseOfTravel.setPlacement(placement3D.getAxis2Placement3D());
					
					//
					//Fronteira de remoção:
					//
					NumericParameter parameter = new NumericParameter();
					// The profile length is recorded in "cm" under the name TamanhoLinha; its
					// value is filled in per solid type below.
					parameter.setItsParameterUnit("cm");
					parameter.setParameterName("TamanhoLinha");
					LinearProfile removalBoundary = new LinearProfile();
					removalBoundary.setProfileLength(parameter);
					removalBoundary.setPlacement(primitivo.getSolidoWorkpiece().getAxis3D().getAxis2Placement3D());
					
					//
					//Valores para os parâmetros numéricos:
					//
					if(primitivo.getSolidoWorkpiece() instanceof SolidoCilindro)
					{
						SolidoCilindro cilindro = (SolidoCilindro) primitivo.getSolidoWorkpiece(); 
						TolerancedLengthMeasure distance;
						distance = new TolerancedLengthMeasure();
						distance.setImplicitTolerance(PlusMinusValue.getToleranciaPadrao());
						distance.setTheoreticalSize(cilindro.getRaioZ() * 2);
						courseOfTravel.setDistance(distance);												
						
						parameter.setItsParameterValue(cilindro.getRaioX() * 2);
					}
					else if(primitivo.getSolidoWorkpiece() instanceof SolidoPrismaRet)
					{
						SolidoPrismaRet prismaRet = (SolidoPrismaRet) primitivo.getSolidoWorkpiece();
						TolerancedLengthMeasure distance;
						distance = new TolerancedLengthMeasure();
						distance.setImplicitTolerance(PlusMinusValue.getToleranciaPadrao());
						distance.setTheoreticalSize(prismaRet.getLargura());
						courseOfTravel.setDistance(distance);						
						
						parameter.setItsParameterValue(prismaRet.getComprimento());
					}						
					planarFace.setCourseOfTravel(courseOfTravel);					
					planarFace.setRemovalBoundary(removalBoundary);					
					
					//
					//Profundidade:
					//
					Plane plane = new Plane();
					plane.setPosition(placement3D.getAxis2Placement3D());
					planarFace.setDepth(plane);					
					
					planarFace.setFeaturePlacement(axis3D.getAxis2Placement3D());					

					//
					//Aplicação da feature:
					//
					TesteRapidez testeRapidez = new TesteRapidez("Debug/PerformanceFeatures.txt", "Aplica\u00e7\u00e3o da planar face");
					// Only the aplicar call is timed, and it is recorded under the given label in
					// the debug performance file.
					testeRapidez.start();
					// The feature is applied to the selected solid itself, even though its
					// geometry was taken from the workpiece.
					planarFace.aplicar(primitivo, parameters, FeatureEnum.PLANAR_FACE);
					testeRapidez.stop();

					//
					//Insere no projeto a feature planarFace para poder ser feita a simulação gráfica:
					//					
					FeatureUtils.inserirFeatureProjeto(planarFace);					
					
					// The window is disposed only after a successful application.
					dispose();
				}
				else
				{
					JOptionPane.showMessageDialog(null, message.toString());
				}					
			}

			// Sets X and Z to 0 and Y to the middle of the removed layer, altura/2 -
			// profundidade/2, and puts the frame origin at the minimum corner of the layer's
			// bottom. For example, altura 10 and profundidade 2 give Y = 4 and an origin y of 3,
			// below a top at 5. The frame takes the same transform matrix as the solid's own axis.
			// For a solid that is neither a cylinder nor a prism, the origin stays null.
			private void colocarOrientacao(SolidoPrimitivo primitivo, PlanarFaceParameters parameters)
			{
				Point3d origemPocket = null; 
				Axis3D axis3D = null;
				
				if(primitivo instanceof SolidoCilindro)
				{
					SolidoCilindro cilindro = (SolidoCilindro) primitivo; 
					parameters.setX(0);
					parameters.setY(cilindro.getAltura() / 2 - parameters.getProfundidade() / 2);				
					parameters.setZ(0);					
					
					origemPocket = new Point3d(0 - cilindro.getRaioX(), 
											   cilindro.getAltura() / 2 - parameters.getProfundidade(),
											 	0 - cilindro.getRaioZ());
				}
				else if(primitivo instanceof SolidoPrismaRet)
				{
					SolidoPrismaRet prismaRet = (SolidoPrismaRet) primitivo;
					parameters.setX(0);
					parameters.setY(prismaRet.getAltura() / 2 - parameters.getProfundidade() / 2);				
					parameters.setZ(0);					
					
					origemPocket = new Point3d(0 - prismaRet.getComprimento() / 2, 
											   prismaRet.getAltura() / 2 - parameters.getProfundidade(),
											   0 - prismaRet.getLargura() / 2);					
					
				}
				axis3D = new Axis3D(origemPocket);
				axis3D.setTransformaMatrix(primitivo.getAxis3D().getTransformaMatrix());
				parameters.setPlacement(axis3D);
			}

			// Accepts only depths strictly between zero and the solid's height, so both 0 and
			// exactly the height are rejected; for example, a height of 10 accepts 9.5 but not 10.
			// Any solid that is neither a cylinder nor a prism returns false.
			private boolean isProfundidadeValida(SolidoPrimitivo primitivo, double profundidade)
			{
				if(primitivo instanceof SolidoCilindro)
				{
					SolidoCilindro cilindro = (SolidoCilindro) primitivo;
					if(profundidade > 0 && profundidade < cilindro.getAltura())
					{
						return true;
					}					
				}
				else if(primitivo instanceof SolidoPrismaRet)
				{
					SolidoPrismaRet prismaRet = (SolidoPrismaRet) primitivo;
					if(profundidade > 0 && profundidade < prismaRet.getAltura())
					{
						return true;
					}
				}
				
				return false;
			}
		});
		southPanel.add(okButton);

		JButton cancelarButton = new JButton("Cancelar");
		// Cancel closes this frame through CloseAction without creating a feature.
		cancelarButton.addActionListener(new CloseAction(this));
		southPanel.add(cancelarButton);

		// "Center" and "South" are BorderLayout constraint names for the frame's content pane.
		add("Center", centerPanel);
		add("South", southPanel);

		// pack sizes the window to the panels' preferred sizes before it is made visible.
		pack();

		setVisible(true);		
	}

}
