/*
 * Builds a Swing form for a loop slot's reference point (X, Z), depth, length and radius, each
 * prefilled with a default. Pressing OK parses the five fields and checks them against the maximum
 * coordinates of the workpiece of the solid selected in the main tree. Every failed rule is
 * gathered into one message. If none fail, it builds a Slot with a loop end condition, a square U
 * profile whose width is the length, a complete circular path of the given radius and a depth
 * plane. It then applies the slot to the selected solid, records it in the project and closes the
 * frame.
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

import lansano.actions.CloseAction;
import lansano.features.FeatureEnum;
import lansano.features.geometry_schema.surfaces.Plane;
import lansano.features.machining_schema.profiles.open_profiles.SquareUProfile;
import lansano.features.machining_schema.slots.LoopSlotEndType;
import lansano.features.machining_schema.slots.Slot;
import lansano.features.machining_schema.slots.SlotEndType;
import lansano.features.machining_schema.travel_paths.CompleteCircularPath;
import lansano.gui.PrincipalGUI;
import lansano.shapes3D.Axis3D;
import lansano.solidos.SolidoPrimitivo;
import lansano.testes.opcoes.TesteRapidez;
import lansano.utils.FeatureUtils;

public class LoopSlotGUI extends JFrame
{
	private static final long serialVersionUID = 1L;
	private JTextField posXTextField;
	private JTextField posZTextField;
	private JTextField profundidadeTextField;
	private JTextField comprimentoTextField;
	private JTextField raioTextField;
	private JTextArea messageArea;
	
	
	public LoopSlotGUI()
	{
		// Three stacked rows: reference point, properties and messages.
		JPanel centerPanel = new JPanel(new GridLayout(3, 1));
		JPanel posPanel = new JPanel(new GridLayout(2, 2));
		posPanel.setBorder(new TitledBorder("Ponto de referência"));
		posPanel.add(new JLabel("Posição X"));
		posXTextField = new JTextField("4");
		posPanel.add(posXTextField);
		posPanel.add(new JLabel("Posição Z"));
		posZTextField = new JTextField("4");
		posPanel.add(posZTextField);
		centerPanel.add(posPanel);
		
		JPanel propPanel = new JPanel(new GridLayout(3, 2));
		propPanel.setBorder(new TitledBorder("Propriedades"));
		propPanel.add(new JLabel("Profundidade"));
		profundidadeTextField = new JTextField("5");
		propPanel.add(profundidadeTextField);
		propPanel.add(new JLabel("Comprimento"));
		comprimentoTextField = new JTextField("3");
		propPanel.add(comprimentoTextField);
		propPanel.add(new JLabel("Raio"));
		raioTextField = new JTextField("2");
		propPanel.add(raioTextField);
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
				// Empty or non-numeric text stops here with a message before any check runs, so
				// nothing is applied and the dialog stays open.
				double posX, posZ, comprimento, raio, profundidade;
				try
				{
					posX = Double.parseDouble(posXTextField.getText());
					posZ = Double.parseDouble(posZTextField.getText());
					comprimento = Double.parseDouble(comprimentoTextField.getText());
					raio = Double.parseDouble(raioTextField.getText());
					profundidade = Double.parseDouble(profundidadeTextField.getText());
				}
				catch (NumberFormatException exception)
				{
					JOptionPane.showMessageDialog(null, "O número real deve ser válido\nDigite outro número em seu lugar");
					return;
				}
				// Bounds come from the selected solid's workpiece, even when the selected solid is
				// not the workpiece itself.
				SolidoPrimitivo primitivo = PrincipalGUI.getPrincipal().painelTree.getSelectedSolid();
				Point3d maxCoords =  primitivo.getSolidoWorkpiece().getMaxCoordinates();
				
				StringBuilder message = new StringBuilder();
				// Open interval: with a max X of 10, posX values of 0 and 10 are both rejected,
				// while 4 passes.
				if (posX <= 0 || posX >= maxCoords.getX())	
					message.append("A posição X deve ficar entre (0, " + maxCoords.getX() + ")\n");
				if (raio <= 0)
					message.append("O raio deve ser maior que 0\n");
				// Depth is checked against the Y extent because the depth plane below is offset
				// along local Y.
				if (profundidade <= 0 || profundidade >= maxCoords.getY())
					message.append("A profundidade deve estar entre (0, " + maxCoords.getY() + ")\n");
				if (posZ <= 0 || posZ >= maxCoords.getZ())
					message.append("A posição Z deve ficar entre (0, " + maxCoords.getZ() + ")\n");
				// The radius rule only runs for a positive length. With the defaults, length 3
				// gives a half of 1.5, which is below radius 2 and passes; a radius of 1.5 would
				// fail.
				if (comprimento <= 0)
					message.append("O comprimento deve ser maior que 0\n");
				else
					if((comprimento/2) >= raio)
						message.append("O raio deve ser maior que a metade do comprimento\n");
				// This runs even when earlier checks failed, so all errors show together. With the
				// defaults (half length 1.5 plus radius 2 gives 3.5), posX 4 needs a max X of at
				// least 7.5.
				if (invadeFora(primitivo, raio, comprimento))
					message.append("O slot está invadindo o lado de fora\n");
					
				if (message.length() == 0)
				{
					Slot slot = new Slot();
					LoopSlotParameters parameters = new LoopSlotParameters();
					parameters.setComprimento(comprimento);
					parameters.setRaio(raio);
					// The reference point always lies at Y = 0; only X and Z come from the form.
					parameters.setPontoReferencia(new Point3d(posX, 0, posZ));
					parameters.setProfundidade(profundidade);
					// This must follow setRaio, because colocarOrientacao reads the radius from
					// the parameters to offset Z.
					colocarOrientacao(primitivo.isWorkpiece() ? primitivo : primitivo.getSolidoWorkpiece() , parameters);
					
					// The same default tolerance is shared by the width and radius measures.
					PlusMinusValue tolValue = PlusMinusValue.getToleranciaPadrao();
					List<SlotEndType> slotEndConditions = new ArrayList<>();
					LoopSlotEndType loopSlotEndType = new LoopSlotEndType();
					slotEndConditions.add(loopSlotEndType);
					slot.setEndConditions(slotEndConditions);
					SquareUProfile profile = new SquareUProfile();
					profile.setFirstRadius(null);
					profile.setSecondRadius(null);
					profile.setFirstAngle(0);
					profile.setSecondAngle(0);
					TolerancedLengthMeasure compLengthMeasure = new TolerancedLengthMeasure();
					compLengthMeasure.setImplicitTolerance(tolValue);
					compLengthMeasure.setTheoreticalSize(comprimento);
					profile.setWidth(compLengthMeasure);
					slot.setSweptShape(profile);
					CompleteCircularPath viagem = new CompleteCircularPath();
					TolerancedLengthMeasure raioLengthMeasure = new TolerancedLengthMeasure();
					raioLengthMeasure.setImplicitTolerance(tolValue);
					raioLengthMeasure.setTheoreticalSize(raio);
					viagem.setRadius(raioLengthMeasure);
					slot.setCourseOfTravel(viagem);
					Plane plane = new Plane();
					// The depth plane sits at the local point (0, -profundidade, 0), mapped
					// through the slot placement into world coordinates.
					plane.setPosition(new Axis3D(parameters.getPlacement().localToWorldPosition(new Point3d(0, -profundidade, 0))).getAxis2Placement3D());
					slot.setDepth(plane);
					slot.setFeaturePlacement(parameters.getPlacement().getAxis2Placement3D());
					
					// Only aplicar is timed; results go to the named performance file.
					TesteRapidez testeRapidez = new TesteRapidez("Debug/PerformanceFeatures.txt", "Aplicação do loop slot");
					testeRapidez.start();
					slot.aplicar(primitivo, parameters, FeatureEnum.SLOT_LOOP);
					testeRapidez.stop();
					// The slot is registered in the project only after it has been applied, and
					// the frame is closed last.
					FeatureUtils.inserirFeatureProjeto(slot);
					LoopSlotGUI.this.dispose();
				}
				else
					JOptionPane.showMessageDialog(null, message);
			}
			
			// Verifica se o slot ultrapassa alguma das bordas do workpiece nos eixos X e Z
			private boolean invadeFora(SolidoPrimitivo primitivo, double raio, double comprimento)
			{
				// The fields were already parsed without error in actionPerformed, so these
				// reparses do not throw.
				double posX = Double.parseDouble(posXTextField.getText());
				double posZ = Double.parseDouble(posZTextField.getText());
				double total = (comprimento/2) + raio;
				
				Point3d max = primitivo.getSolidoWorkpiece().getMaxCoordinates();
				
				// The slot reaches half the length plus the radius from its reference point, so it
				// must keep that distance from each X and Z edge.
				if (posX < total || posZ < total || max.getX() - posX < total || max.getZ() - posZ < total)
					return true;
				return false;
			}
			private void colocarOrientacao(SolidoPrimitivo primitivo, LoopSlotParameters parameters)
			{
				double posX = Double.parseDouble(posXTextField.getText());
				double posZ = Double.parseDouble(posZTextField.getText());
				Axis3D axis3D = new Axis3D();
				Point3d maxCoords =  primitivo.getMaxCoordinates();
				parameters.setX(posX);
				parameters.setZ(posZ);
				// Shifts the coordinates from a corner origin to the solid's center. With a max X
				// of 10 and posX 4, the local X is -1. Y is set to half the height, and Z moves by
				// the radius.
				axis3D = new Axis3D(new Point3d(posX - (maxCoords.getX() / 2), primitivo.getAltura()/2, posZ - (maxCoords.getZ() / 2) + parameters.getRaio()));
				// Copies the solid's transform so the slot placement follows the solid's
				// orientation.
				axis3D.setTransformaMatrix(primitivo.getAxis3D().getTransformaMatrix());
				parameters.setPlacement(axis3D);
			}
		});
		JButton cancelarButton = new JButton("Cancelar");
		// Cancel closes this frame through CloseAction without applying anything.
		cancelarButton.addActionListener(new CloseAction(this));
		
		southPanel.add(okButton);
		southPanel.add(cancelarButton);
		add(centerPanel, BorderLayout.CENTER);
		add(southPanel, BorderLayout.SOUTH);
	}
	
	
}
