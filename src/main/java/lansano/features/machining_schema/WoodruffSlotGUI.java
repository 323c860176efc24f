/*
 * Swing dialog that reads a position, radius, length and travel distance for a Woodruff slot and
 * checks them against the extents of the selected solid's workpiece. When every check passes, it
 * builds a Slot with two end conditions, a square U profile, a linear course of travel and a depth
 * plane, applies it to the selected solid and adds it to the project. All of this runs in the OK
 * listener: parsing, validation that gathers every error into one dialog, orientation through
 * colocarOrientacao, then assembly of the feature. Cancelar closes the frame through CloseAction.
 */
package lansano.features.machining_schema;

import java.awt.BorderLayout;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.border.TitledBorder;
import javax.vecmath.Point3d;
import javax.vecmath.Vector3d;

import lansano.actions.CloseAction;
import lansano.features.FeatureEnum;
import lansano.features.geometry_schema.Direction;
import lansano.features.geometry_schema.surfaces.Plane;
import lansano.features.machining_schema.profiles.open_profiles.SquareUProfile;
import lansano.features.machining_schema.slots.OpenSlotEndType;
import lansano.features.machining_schema.slots.Slot;
import lansano.features.machining_schema.slots.SlotEndType;
import lansano.features.machining_schema.slots.WoodruffSlotEndType;
import lansano.features.machining_schema.travel_paths.LinearPath;
import lansano.gui.PrincipalGUI;
import lansano.shapes3D.Axis3D;
import lansano.solidos.SolidoCilindro;
import lansano.solidos.SolidoPrimitivo;
import lansano.solidos.SolidoPrismaRet;
import lansano.testes.opcoes.TesteRapidez;
import lansano.utils.FeatureUtils;

public class WoodruffSlotGUI extends JFrame
{

	private static final long serialVersionUID = 1L;
	/**
	 * These text fields are read again by the listener's helper methods, so their content is
	 * parsed more than once for each OK click.
	 */
	private JTextField posXTextField;
	private JTextField posZTextField;
	private JTextField raioTextField;
	private JTextField comprimentoTextField;
	private JTextField distanciaTextField;
	private JTextArea messageArea;

	public WoodruffSlotGUI()
	{
		// Three rows: position fields, slot dimensions, and the message panel.
		JPanel centerPanel = new JPanel(new GridLayout(3, 1));
		JPanel posPanel = new JPanel(new GridLayout(2, 2));
		posPanel.setBorder(new TitledBorder("Posicionamento"));
		posPanel.add(new JLabel("Posição X"));
		posXTextField = new JTextField("0");
		posPanel.add(posXTextField);
		posPanel.add(new JLabel("Posição Z"));
		posZTextField = new JTextField("4");
		posPanel.add(posZTextField);
		centerPanel.add(posPanel);
		JPanel propPanel = new JPanel(new GridLayout(3, 2));

		propPanel.add(new JLabel("Raio"));
		raioTextField = new JTextField("3");
		propPanel.add(raioTextField);

		propPanel.add(new JLabel("Comprimento"));
		comprimentoTextField = new JTextField("3");
		propPanel.add(comprimentoTextField);

		propPanel.add(new JLabel("Distância"));
		distanciaTextField = new JTextField("4");
		propPanel.add(distanciaTextField);
		centerPanel.add(propPanel);

		JPanel messagePanel = new JPanel();
		messagePanel.setBorder(new TitledBorder("Mensagens"));
		messageArea = new JTextArea(5, 20);
		messageArea.setEnabled(false);
		messagePanel.add(messageArea);

		centerPanel.add(messagePanel);

		JPanel southPanel = new JPanel();
		JButton okButton = new JButton("OK");

		okButton.addActionListener(new ActionListener()
		{
			@Override
			public void actionPerformed(ActionEvent e)
			{
				// Every field must hold a number, or a message is shown and nothing else runs.
				double posX, posZ, raio, comprimento, distancia;
				try
				{
					posX = Double.parseDouble(posXTextField.getText());
					posZ = Double.parseDouble(posZTextField.getText());
					raio = Double.parseDouble(raioTextField.getText());
					comprimento = Double.parseDouble(comprimentoTextField
							.getText());
					distancia = Double.parseDouble(distanciaTextField
							.getText());
				}
				catch (NumberFormatException ex)
				{
					JOptionPane.showMessageDialog(null, "Todos os campos devem conter valores numéricos");
					return;
				}
				// The slot is applied to whatever solid is selected in the main window's tree,
				// while the bounds used for validation come from that solid's workpiece.
				SolidoPrimitivo primitivo = PrincipalGUI.getPrincipal().painelTree
						.getSelectedSolid();
				Point3d maxCoords = primitivo.getSolidoWorkpiece()
						.getMaxCoordinates();

				StringBuilder message = new StringBuilder();
				// The combined positioning check only runs when X is inside the workpiece, so one
				// out-of-range X produces one message and not two.
				if (posX < 0 || posX > maxCoords.x)
				{
					message.append("A posição X deve ficar entre 0 e "
							+ maxCoords.x + "\n");
				}
				else
				{
					if (!isPosicionamentoCorreto(primitivo.getSolidoWorkpiece(), comprimento, distancia))
					{
						message.append("Os parâmetros localização, comprimento e raio em conjunto devem ser coerentes\n");
					}
				}
				// Each remaining check appends its own line, so one dialog can list several errors
				// at once.
				if (posZ < 0 || posZ > maxCoords.z)
				{
					message.append("A posição Z deve ficar entre 0 e "
							+ maxCoords.z + "\n");
				}
				
				if (raio <= 0)
				{
					message.append("O raio deve ser maior que 0\n");
				}
				if (comprimento <= 0)
				{
					message.append("O comprimento deve ser maior que 0\n");
				}
				if (distancia <= 0)
				{
					message.append("A distância deve ser maior que 0\n");
				}
				
				// An empty message means every check passed; on any error the frame stays open so
				// the values can be corrected.
				if (message.length() == 0)
				{
					// Erros de preenchimento não foram detectados
					Slot slot= new Slot();
					WoodruffSlotParameters parameters= new WoodruffSlotParameters();
					parameters.setComprimento(comprimento);
					parameters.setRaio(raio);
					parameters.setDuracaoViagem(distancia);
					// Must run before the course of travel is built, because it stores the axis
					// direction that the LinearPath uses below.
					colocarOrientacao(primitivo.isWorkpiece() ? primitivo : primitivo.getSolidoWorkpiece(), parameters);
					
					// Two end conditions are stored: an open end and a Woodruff end whose radius
					// is the entered radius with the default tolerance.
					List<SlotEndType> slotEndConditions=new ArrayList<>();
					//Final aberto
					OpenSlotEndType openSlotEndType=new OpenSlotEndType();
					slotEndConditions.add(openSlotEndType);
					//Final em formato Woodruff
					WoodruffSlotEndType woodruffSlotEndType=new WoodruffSlotEndType();
					TolerancedLengthMeasure raioLengthMeasure=new TolerancedLengthMeasure();
					PlusMinusValue tolValue=PlusMinusValue.getToleranciaPadrao();
					raioLengthMeasure.setImplicitTolerance(tolValue);
					raioLengthMeasure.setTheoreticalSize(raio);
					woodruffSlotEndType.setRadius(raioLengthMeasure);
					slotEndConditions.add(woodruffSlotEndType);
					slot.setEndConditions(slotEndConditions);
					//Perfil do Slot
					SquareUProfile profile=new SquareUProfile();
					profile.setFirstRadius(null);
					profile.setSecondRadius(null);
					profile.setFirstAngle(0);
					profile.setSecondAngle(0);
					TolerancedLengthMeasure compLengthMeasure=new TolerancedLengthMeasure();
					compLengthMeasure.setImplicitTolerance(tolValue);
					compLengthMeasure.setTheoreticalSize(comprimento);
					profile.setWidth(compLengthMeasure);
					slot.setSweptShape(profile);
					//Slot percorrente
					LinearPath viagem=new LinearPath();
					Direction direction=new Direction();
					direction.setDirectionRatios(parameters.getAxisDirection());
					viagem.setItsDirection(direction);
					TolerancedLengthMeasure distanciaLengthMeasure=new TolerancedLengthMeasure();
					distanciaLengthMeasure.setImplicitTolerance(tolValue);
					distanciaLengthMeasure.setTheoreticalSize(distancia);
					viagem.setDistance(distanciaLengthMeasure);
					
					slot.setCourseOfTravel(viagem);
					
					Plane plane=new Plane();
					// The depth plane is placed at local point (0, -raio, 0) of the slot
					// placement, converted to world coordinates, so it lies one radius below the
					// placement origin along local Y.
					plane.setPosition(new Axis3D(parameters.getPlacement().localToWorldPosition(new Point3d(0, -raio, 0))).getAxis2Placement3D());
					slot.setDepth(plane);
					slot.setFeaturePlacement(parameters.getPlacement().getAxis2Placement3D());
					
					// Only the call to aplicar is timed, so the recorded time excludes building
					// the feature objects.
					TesteRapidez testeRapidez=new TesteRapidez("Debug/PerformanceFeatures.txt", "Aplicação do Woodruff slot");
					testeRapidez.start();
					slot.aplicar(primitivo, parameters,FeatureEnum.SLOT_WOODRUFF);
					testeRapidez.stop();
					FeatureUtils.inserirFeatureProjeto(slot);
					
					// The frame is disposed only after the feature has been applied and added to
					// the project.
					WoodruffSlotGUI.this.dispose();
				}
				else
				{
					JOptionPane.showMessageDialog(null, message);
				}
			}

			/**
			 * Método que tem como finalidade a verificação dos parâmetros de posicionamento em relação as dimensões de uma Workpiece 
			 * @param solidoWorkpiece Workpiece em que devem ser verificados os parâmetros de localização
			 * @param comprimento Comprimento do Woodruff slot (direção X ou Z)
			 * @param distancia Distância do Woodruff slot
			 * @return true se os parâmetros são coerentes com a Workpiece
			 */
			private boolean isPosicionamentoCorreto(SolidoPrimitivo solidoWorkpiece, double comprimento, double distancia)
			{
				// These parses cannot fail here, because the listener has already parsed the same
				// fields.
				double posX = Double.parseDouble(posXTextField.getText());
				double posZ = Double.parseDouble(posZTextField.getText());
				double raio = Double.parseDouble(raioTextField.getText());
				Point3d max=solidoWorkpiece.getMaxCoordinates();
				
				// For a rectangular prism the slot must start exactly on a face: X equal to 0 or
				// max.x runs the slot along X with its length spread along Z, otherwise Z equal to
				// 0 or max.z runs it along Z. Example with max (10, h, 8), posX 0, posZ 4, length
				// 3, distance 4, radius 3: 4-1.5=2.5>0, 4+1.5=5.5<8 and 4+3=7<=10, so the result
				// is true.
				if (solidoWorkpiece instanceof SolidoPrismaRet)
				{
					if (posX==0 || posX == max.x)
					{
						if (posZ-comprimento/2 > 0 && posZ+comprimento/2 < max.z )
						{
							//Cabe ao longo do eixo Z
							if (distancia+raio <= max.x)
							{
								return true;
							}
						}
					}
					else if (posZ==0 || posZ == max.z)
					{
						if (posX-comprimento/2 > 0 && posX+comprimento/2 < max.x )
						{
							//Cabe ao longo do eixo X
							if (distancia+raio <= max.z)
							{
								return true;
							}
						}
					}
				}
				else if (solidoWorkpiece instanceof SolidoCilindro)
				{
					SolidoCilindro solidoCilindro=(SolidoCilindro) solidoWorkpiece;
					return true;
				}
				// Reached when X and Z are both strictly inside the prism's faces, or when a size
				// test fails.
				return false;
			}

			/**
			 * Método que tem como finalidade a definição da orientação de um Woodruff Slot. 
			 * @param primitivo Workpiece ao qual o Woodruff Slot vai ser aplicado
			 * @param parameters Parâmetros do Woodruff Slot
			 */
			private void colocarOrientacao(SolidoPrimitivo primitivo, WoodruffSlotParameters parameters)
			{
				double posX = Double.parseDouble(posXTextField.getText());
				double posZ = Double.parseDouble(posZTextField.getText());
				Axis3D axis3D= new Axis3D();
				Point3d maxCoords=primitivo.getMaxCoordinates();
				parameters.setX(posX);
				// The branches are tested in order, so a position at a corner such as X=0, Z=0
				// takes the first matching face.
				parameters.setZ(posZ);
				//Definição do posicionamento do woodruff slot no espaço
				if (posX==0)
				{
					parameters.setAxisDirection(new Vector3d(1,0,0));
					axis3D=new Axis3D(new Point3d(-maxCoords.x/2, primitivo.getAltura()/2, posZ-maxCoords.z/2));
				}
				else if (posZ==0)
				{
					parameters.setAxisDirection(new Vector3d(0,0,1));
					axis3D=new Axis3D(new Point3d(posX-maxCoords.x/2, primitivo.getAltura()/2, -maxCoords.z/2));
					axis3D.rotacionar(new Point3d(0, primitivo.getAltura()/2, 0), 0.0, -Math.PI/2);
					try {
						axis3D=(Axis3D) axis3D.clone();
					} catch (Exception e) {
						e.printStackTrace();
					}
				}
				else if (posX== maxCoords.x)
				{
					parameters.setAxisDirection(new Vector3d(-1,0,0));
					axis3D=new Axis3D(new Point3d(maxCoords.x/2, primitivo.getAltura()/2, posZ-maxCoords.z/2));
					axis3D.rotacionar(new Point3d(0, primitivo.getAltura()/2, 0), 0.0, -Math.PI);
					try {
						axis3D=(Axis3D) axis3D.clone();
					} catch (Exception e) {
						e.printStackTrace();
					}
				}
				else
				{
					parameters.setAxisDirection(new Vector3d(0,0,-1));
					axis3D=new Axis3D(new Point3d(posX-maxCoords.x/2, primitivo.getAltura()/2, maxCoords.z/2));
					axis3D.rotacionar(new Point3d(0, primitivo.getAltura()/2, 0), 0.0, Math.PI/2);
					try {
						axis3D=(Axis3D) axis3D.clone();
					} catch (Exception e) {
						e.printStackTrace();
					}
				}
				// The solid's transform matrix is set on the placement, so later local-to-world
				// conversions such as the depth plane follow the solid's transform.
				axis3D.setTransformaMatrix(primitivo.getAxis3D().getTransformaMatrix());
				parameters.setPlacement(axis3D);
			}
		});

		JButton cancelarButton = new JButton("Cancelar");

		cancelarButton.addActionListener(new CloseAction(this));

		southPanel.add(okButton);
		southPanel.add(cancelarButton);

		add(centerPanel);
		add(southPanel, BorderLayout.SOUTH);
	}

}
