/*
 * Collects a flat slot's reference position (X, Z), depth, length, two radii and travel distance
 * in a Swing form and, on OK, turns them into a Slot applied to the solid selected in the
 * principal window's tree. The OK listener parses every field and checks the values against the
 * workpiece's maximum coordinates. Only when no error was collected does it build the parameters,
 * end condition, profile, travel path and depth plane, then apply and register the slot. Its
 * helpers isPosicionamentoCorreto and colocarOrientacao reread the X and Z fields themselves, so
 * they rely on the same text the listener has just parsed. Cancel closes the frame through
 * CloseAction.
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
import lansano.features.machining_schema.travel_paths.LinearPath;
import lansano.gui.PrincipalGUI;
import lansano.shapes3D.Axis3D;
import lansano.solidos.SolidoCilindro;
import lansano.solidos.SolidoPrimitivo;
import lansano.solidos.SolidoPrismaRet;
import lansano.testes.opcoes.TesteRapidez;
import lansano.utils.FeatureUtils;

public class FlatSlotGUI extends JFrame {
	private static final long serialVersionUID = 1L;
	/**
	 * Input fields; their initial texts are the defaults shown when the form opens, and every one
	 * must parse as a double before any check runs.
	 */
	private JTextField posXTextField;
	private JTextField posZTextField;
	private JTextField profundidadeTextField;
	private JTextField comprimentoTextField;
	private JTextField raio1TextField;
	private JTextField raio2TextField;
	private JTextField distTextField;
	private JTextArea messageArea;
	
	
	public FlatSlotGUI()
	{
		/*
		 * Configurar painel central
		 */
		JPanel centerPanel = new JPanel( new GridLayout( 3,1));
		// X and Z locate the slot's reference point on the workpiece; no Y field exists because
		// the depth field sets the vertical extent.
		JPanel posPanel = new JPanel( new GridLayout( 2,2));
		posPanel.setBorder( new TitledBorder("Ponto de referência"));
		posPanel.add( new JLabel("Posição X"));
		posXTextField =  new JTextField("0"); 
		posPanel.add( posXTextField);
		posPanel.add( new JLabel("Posição Z"));
		posZTextField = new JTextField("4");
		posPanel.add( posZTextField);
		centerPanel.add( posPanel);
		
		JPanel propPanel = new JPanel( new GridLayout( 5,2));
		propPanel.setBorder(new TitledBorder("Propriedades"));
		propPanel.add( new JLabel("Profundidade"));
		profundidadeTextField = new JTextField( "5");
		propPanel.add( profundidadeTextField);
		propPanel.add( new JLabel("Comprimento"));
		comprimentoTextField = new JTextField( "4");
		propPanel.add( comprimentoTextField);
		propPanel.add( new JLabel("Raio1"));
		raio1TextField = new JTextField( "1");
		propPanel.add( raio1TextField);
		propPanel.add( new JLabel("Raio2"));
		raio2TextField = new JTextField( "2");
		propPanel.add( raio2TextField);
		propPanel.add( new JLabel("Distância"));
		distTextField = new JTextField( "4");
		propPanel.add( distTextField);
		centerPanel.add( propPanel);
		
		JPanel messagePanel = new JPanel();
		messagePanel.setBorder(new TitledBorder("Mensagens"));
		messageArea = new JTextArea( 5, 20);
		// Disabled so it shows text without letting the user edit it.
		messageArea.setEnabled(false);
		messagePanel.add( messageArea);
		centerPanel.add( messagePanel);
		
		//Configurar painel inferior
		JPanel southPanel = new JPanel();
		JButton okButton = new JButton("OK");
		// The listener holds all parsing, validation and slot construction, plus the two helpers
		// below.
		okButton.addActionListener( new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				double posX, posZ, comprimento, profundidade, distancia, raio1, raio2;
				try {
					posX = Double.parseDouble( posXTextField.getText());
					posZ = Double.parseDouble( posZTextField.getText());
					comprimento = Double.parseDouble( comprimentoTextField.getText());
					profundidade = Double.parseDouble( profundidadeTextField.getText());
					distancia = Double.parseDouble( distTextField.getText());
					raio1 = Double.parseDouble( raio1TextField.getText());
					raio2 = Double.parseDouble( raio2TextField.getText());
				} catch (NumberFormatException ex) {
					JOptionPane.showMessageDialog(null, "Todos os campos devem conter valores numéricos\n");
					return;
				}
				// The slot is applied to this selection, while the limits come from its workpiece,
				// so a sub-solid is checked against the outer stock's size.
				SolidoPrimitivo primitivo = PrincipalGUI.getPrincipal().painelTree.getSelectedSolid();
				/*
				 * Verificar possíveis ilegalidades
				 */
				Point3d maxCoords = primitivo.getSolidoWorkpiece().getMaxCoordinates(); 
				// Errors are collected rather than returned at the first one, so the user sees
				// every violated rule in one dialog.
				StringBuilder message = new StringBuilder();
				//verificar as coordenadas X, Z
				if( posX < 0 || posX > maxCoords.x)
				{
					message.append("A posição X deve ficar entre 0 e " + maxCoords.x + "\n");
				}
				else
				{
					// The combined position check runs only when X is in range; with the defaults
					// X=0, Z=4, length 4 and distance 4 it passes on a 10x?x10 prism because
					// 4-2>0, 4+2<10 and 4<10.
					if( !isPosicionamentoCorreto( primitivo.getSolidoWorkpiece(), comprimento, distancia))
					{
						message.append("Os parâmetros distância, comprimento e posição em conjunto devem ser coerentes\n");
					}
				}
				//verificar raios
				if( raio1 <= 0 || raio2 <= 0)
				{
					message.append( "Os raios devem ser maiores que 0\n");
				}
				// The two radii together must fit in the slot width; the defaults give 1+2=3,
				// which fits in 4.
				if( raio1 + raio2 > comprimento)
				{
					message.append( "A soma dos dois radios não devem ser superiores ao comprimento\n");
				}
				//verificar profundidade (coordenada y)
				if( profundidade <= 0 || profundidade >= maxCoords.y)
				{
					message.append( "A profundidade deve estar entre (0, " + maxCoords.y + ")\n");
				}
				//verificar coordenada Z
				if( posZ < 0 || posZ > maxCoords.z)
				{
					message.append( "A posição Z deve ficar entre (0, " + maxCoords.z + ")\n");
				}
				//verificar comprimento
				if( comprimento <= 0)
				{
					message.append( "O comprimento deve ser maior que 0\n");
				}
				//verificar distância
				if( distancia <= 0)
				{
					message.append( "A distância deve ser maior que 0\n");
				}
				//Se não houve nenhum erro, prosseguir
				if( message.length() == 0)
				{
					
					Slot slot = new Slot();
					FlatSlotParameters parameters = new FlatSlotParameters();
					parameters.setComprimento( comprimento);
					parameters.setRaio1( raio1);
					parameters.setRaio2( raio2);
					parameters.setDistancia( distancia);
					parameters.setProfundidade( profundidade);
					// Orientation is always computed on the workpiece itself, whichever solid is
					// selected.
					colocarOrientacao( primitivo.isWorkpiece() ? primitivo : primitivo.getSolidoWorkpiece(), parameters);
					PlusMinusValue tolValue = PlusMinusValue.getToleranciaPadrao();
					//descobrir extremos do slot;
					List<SlotEndType> slotEndConditions = new ArrayList<>();
					// A single open end condition is stored in the list.
					slotEndConditions.add( new OpenSlotEndType());
					slot.setEndConditions( slotEndConditions);
					// The slot's cross-section width is the length field, carrying the default
					// tolerance.
					SquareUProfile profile = new SquareUProfile();
					TolerancedLengthMeasure compLengthMeasure = new TolerancedLengthMeasure();
					compLengthMeasure.setImplicitTolerance( tolValue);
					compLengthMeasure.setTheoreticalSize( comprimento);
					profile.setWidth( compLengthMeasure);
					slot.setSweptShape( profile);
					// The travel path follows the axis direction that colocarOrientacao chose and
					// runs for the distance field's value.
					LinearPath viagem = new LinearPath();
					Direction direction = new Direction();
					direction.setDirectionRatios( parameters.getAxisDirection());
					viagem.setItsDirection(direction);
					TolerancedLengthMeasure distanciaLengthMeasure = new TolerancedLengthMeasure();
					distanciaLengthMeasure.setImplicitTolerance( tolValue);
					distanciaLengthMeasure.setTheoreticalSize( distancia);
					viagem.setDistance(distanciaLengthMeasure);
					slot.setCourseOfTravel( viagem);
					Plane plane = new Plane();
					// The bottom plane sits profundidade below the placement origin along the
					// local -Y axis, converted to world coordinates.
					plane.setPosition( new Axis3D( parameters.getPlacement().localToWorldPosition( new Point3d( 0, -profundidade, 0))).getAxis2Placement3D());
					slot.setDepth( plane);
					slot.setFeaturePlacement( parameters.getPlacement().getAxis2Placement3D());
					// Only slot.aplicar is timed, between start and stop.
					TesteRapidez testeRapidez = new TesteRapidez( "Debug/PerformanceFeatures.txt", "Aplicação do Flat Slot" );
					testeRapidez.start(); 
					slot.aplicar( primitivo, parameters, FeatureEnum.SLOT_FLAT);
					testeRapidez.stop();
					// The slot is registered with the project only after it has been applied, and
					// the frame closes only on success.
					FeatureUtils.inserirFeatureProjeto( slot);
					dispose();
				}
				else
				{
					JOptionPane.showMessageDialog(null, message);
				}
			}

			/**
			 * Verificar se o posicionamento está coerente
			 * @param solidoWorkpiece
			 * @return
			 */
			private boolean isPosicionamentoCorreto( SolidoPrimitivo solidoWorkpiece, double comprimento, double distancia) {
				// True only when the slot's reference point lies on a side face of a rectangular
				// prism and the slot fits there: its half-length on each side of the point must
				// stay strictly inside the face, and the distance must be below the perpendicular
				// dimension. X on an edge is tested first; a failed fit there returns false
				// without trying the Z edges. Any point not on an edge, and any other solid type,
				// falls through to false.
				double posX = Double.parseDouble( posXTextField.getText());
				double posZ = Double.parseDouble( posZTextField.getText());
				Point3d max = solidoWorkpiece.getMaxCoordinates();
				
				if( solidoWorkpiece instanceof SolidoPrismaRet)
				{
					if( posX == 0 || posX == max.x)
					{
						if( (posZ - comprimento / 2) > 0 && (posZ + comprimento / 2) < max.z)
						{
							if( distancia < max.x)
							{
								return true;
							}
							else
							{
								return false;
							}
						}
					}
					else if( posZ == 0 || posZ == max.z)
					{
						if( (posX - comprimento / 2) > 0 && (posX + comprimento / 2) < max.x)
						{
							if( distancia < max.z)
							{
								return true;
							}
							else
							{
								return false;
							}
						}
					}
				}
				else if( solidoWorkpiece instanceof SolidoCilindro)
				{
					// A cylindrical workpiece passes with no further test.
					SolidoCilindro solidoCilindro = (SolidoCilindro) solidoWorkpiece;
					return true;
				}
				return false;
			}

			/**
			 * Colocar orientacao do flat slot
			 * @param parameters
			 */
			private void colocarOrientacao( SolidoPrimitivo primitivo, FlatSlotParameters parameters) {
				// Chooses the travel direction from the edge the point lies on and builds a
				// placement whose origin is relative to the workpiece centre. The tests run in a
				// fixed order: X=0 gives +X, Z=0 gives +Z, X=max.x gives -X, and anything else,
				// including Z=max.z, gives -Z. For example, with max.z=10 and posZ=4 the X=0
				// origin gets z=4-5=-1.
				double posX = Double.parseDouble( posXTextField.getText());
				double posZ = Double.parseDouble( posZTextField.getText());
				Axis3D axis3D = new Axis3D();
				Point3d maxCoords = primitivo.getMaxCoordinates();
				parameters.setX( posX);
				parameters.setZ( posZ);
				if( posX == 0)
				{
					parameters.setAxisDirection( new Vector3d( 1, 0, 0));
					axis3D = new Axis3D( new Point3d( -maxCoords.x / 2, primitivo.getAltura() / 2, posZ - maxCoords.z / 2));
				}
				else if( posZ == 0)
				{
					parameters.setAxisDirection( new Vector3d( 0, 0, 1));
					axis3D = new Axis3D( new Point3d( posX - maxCoords.x / 2, primitivo.getAltura() / 2, -maxCoords.z / 2));
					//preparar rotação
					axis3D.rotacionar( new Point3d( 0, primitivo.getAltura() / 2, 0), 0, -Math.PI / 2);
					// The rotation turns the local frame about the point (0, height/2, 0) to match
					// the chosen direction; the +X case needs none.
					try {
						axis3D = (Axis3D) axis3D.clone();
					} catch (Exception e) {
						e.printStackTrace();
					}
				}
				else if( posX == maxCoords.x)
				{
					parameters.setAxisDirection( new Vector3d( -1, 0, 0));
					axis3D = new Axis3D( new Point3d( maxCoords.x / 2, primitivo.getAltura() / 2,posZ - maxCoords.z / 2));
					//preparar rotação
					axis3D.rotacionar( new Point3d( 0, primitivo.getAltura() / 2, 0), 0, -Math.PI);
					try {
						axis3D = (Axis3D) axis3D.clone();
					} catch (Exception e) {
						e.printStackTrace();
					}
				}
				else
				{
					// This branch covers Z=max.z and any other point that reached here.
					parameters.setAxisDirection( new Vector3d( 0, 0, -1));
					axis3D = new Axis3D( new Point3d( posX - maxCoords.x / 2, primitivo.getAltura() / 2, maxCoords.z / 2));
					//preparar rotação
					axis3D.rotacionar( new Point3d( 0, primitivo.getAltura() / 2, 0), 0, Math.PI / 2);
					try {
						axis3D = (Axis3D) axis3D.clone();
					} catch (Exception e) {
						e.printStackTrace();
					}
				}
				// The workpiece's own transform is copied last, so the local placement follows
				// wherever the workpiece sits in the world.
				axis3D.setTransformaMatrix( primitivo.getAxis3D().getTransformaMatrix());
				parameters.setPlacement( axis3D);
			}
		});
		JButton cancelarButton = new JButton("Cancelar");
		cancelarButton.addActionListener( new CloseAction(this));
		southPanel.add( okButton);
		southPanel.add( cancelarButton);
		
		// The form sits in the centre and the buttons along the bottom.
		add( centerPanel, BorderLayout.CENTER);
		add( southPanel, BorderLayout.SOUTH);
	}

}
