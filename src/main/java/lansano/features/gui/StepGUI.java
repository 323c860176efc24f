package lansano.features.gui;

import java.awt.BorderLayout;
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
import javax.vecmath.Vector3d;

import lansano.actions.CloseAction;
import lansano.features.FeatureEnum;
import lansano.features.geometry_schema.Direction;
import lansano.features.geometry_schema.surfaces.Plane;
import lansano.features.machining_schema.PlusMinusValue;
import lansano.features.machining_schema.Step;
import lansano.features.machining_schema.StepParameters;
import lansano.features.machining_schema.TolerancedLengthMeasure;
import lansano.features.machining_schema.travel_paths.LinearPath;
import lansano.gui.PrincipalGUI;
import lansano.shapes3D.Axis3D;
import lansano.solidos.SolidoCilindro;
import lansano.solidos.SolidoPrimitivo;
import lansano.solidos.SolidoPrismaRet;
import lansano.testes.opcoes.TesteRapidez;
import lansano.utils.FeatureUtils;
import lansano.utils.MathUtils;

/**
 * Window that reads a point on the top of the selected solid's workpiece, the angle of the step
 * edge in the X/Z plane and a depth, checks them, and cuts a step (degrau) from the solid. The
 * frame closes only when every check passes.
 */
public class StepGUI extends JFrame
{
	private static final long serialVersionUID = 1L;

	private JTextField posXTextField, posZTextField, anguloTextField, profundidadeTextField;
	private JTextArea messageArea;

	public StepGUI()
	{
		super("Step");
		JPanel centerPanel = new JPanel(new GridLayout(3, 1));

		JPanel posPanel = new JPanel(new GridLayout(2, 2));
		posPanel.setBorder(new TitledBorder("Posição"));

		posPanel.add(new JLabel("X"));
		posXTextField = new JTextField("0");
		posPanel.add(posXTextField);

		posPanel.add(new JLabel("Z"));
		posZTextField = new JTextField("2");
		posPanel.add(posZTextField);

		centerPanel.add(posPanel);

		JPanel propPanel = new JPanel(new GridLayout(2, 2));
		propPanel.setBorder(new TitledBorder("Propriedades"));

		propPanel.add(new JLabel("Ângulo (º)"));
		anguloTextField = new JTextField("0");
		propPanel.add(anguloTextField);

		propPanel.add(new JLabel("Profundidade"));
		profundidadeTextField = new JTextField("2");
		propPanel.add(profundidadeTextField);

		centerPanel.add(propPanel);

		JPanel messagePanel = new JPanel();
		messagePanel.setBorder(new TitledBorder("Mensagens"));

		messageArea = new JTextArea(5, 20);
		messageArea.setEnabled(false);
		messagePanel.add(new JScrollPane(messageArea));

		centerPanel.add(messagePanel);

		add(centerPanel);

		JPanel southPanel = new JPanel();
		JButton okButton = new JButton("OK");
		okButton.addActionListener(new ActionListener()
		{
			@Override
			public void actionPerformed(ActionEvent e)
			{
				StringBuilder message = new StringBuilder();
				double posX, posZ, angulo, profundidade;

				// An empty or non-numeric field stops here with a message, and the window stays
				// open.
				try
				{
					posX = Double.parseDouble(posXTextField.getText());
					posZ = Double.parseDouble(posZTextField.getText());
					angulo = MathUtils.grausToRad(Double.parseDouble(anguloTextField.getText()));
					profundidade = Double.parseDouble(profundidadeTextField.getText());
				}
				catch (NumberFormatException exception)
				{
					message.append("O número real deve ser válido\nDigite outro número em seu lugar");
					messageArea.setText(message.toString());
					JOptionPane.showMessageDialog(null, message.toString());
					return;
				}

				SolidoPrimitivo primitivo = PrincipalGUI.getPrincipal().painelTree.getSelectedSolid();
				// X and Z are measured from the corner of the workpiece, from 0 up to these maxima.
				Point3d maxCoords = primitivo.getSolidoWorkpiece().getMaxCoordinates();

				//
				//Validação dos parâmetros:
				//
				if(posX < 0 || posX > maxCoords.x)
					message.append("A posição X deve estar entre 0 e " + maxCoords.x + "\n");

				if(posZ < 0 || posZ > maxCoords.z)
					message.append("A posição Z deve estar entre 0 e " + maxCoords.z + "\n");

				if(!isProfundidadeValida(primitivo.getSolidoWorkpiece(), profundidade))
					message.append("A profundidade não deve ser negativa nem ser maior do que a do próprio sólido\n");

				// An empty message means every check passed.
				if(message.length() == 0)
				{
					Step step = new Step();
					StepParameters parameters = new StepParameters();

					parameters.setProfundidade(profundidade);
					// The step edge runs in the X/Z plane, turned by the angle from the X axis.
					parameters.setDirection(new Vector3d(Math.cos(angulo), 0, Math.sin(angulo)));

					//
					//O sistema de referência fica no topo do sólido, sobre o ponto escolhido:
					//
					colocarOrientacao(primitivo.isPrimitivo() || primitivo.isWorkpiece() ? primitivo : primitivo.getSolidoWorkpiece(), parameters, posX, posZ);

					//
					//O sistema de referência mais a profundidade fornece o fundo do degrau:
					//
					Axis3D axis3D = parameters.getPlacement();
					// Same axes as the feature placement, with the origin moved down by
					// profundidade along local Y. The open boundary and the depth plane both use
					// this placement.
					Axis3D placement3D = new Axis3D(axis3D.localToWorldPosition(new Point3d(0, -profundidade, 0)),
													axis3D.getEixoX().getDirectionRatios(), axis3D.getEixoY().getDirectionRatios(),
													axis3D.getEixoZ().getDirectionRatios());
					step.setFeaturePlacement(axis3D.getAxis2Placement3D());

					//
					//Fronteira aberta (aresta do degrau):
					//
					LinearPath openBoundary = new LinearPath();
					Direction direction = new Direction();
					direction.setDirectionRatios(new Vector3d(parameters.getDirection()));
					openBoundary.setItsDirection(direction);
					openBoundary.setPlacement(placement3D.getAxis2Placement3D());

					TolerancedLengthMeasure distance = new TolerancedLengthMeasure();
					distance.setImplicitTolerance(PlusMinusValue.getToleranciaPadrao());
					// The length is that of the block Step cuts along the edge: four radii for a
					// cylinder, the length times sqrt(2) for a prism.
					if(primitivo.getSolidoWorkpiece() instanceof SolidoCilindro)
					{
						SolidoCilindro cilindro = (SolidoCilindro) primitivo.getSolidoWorkpiece();
						distance.setTheoreticalSize(cilindro.getRaioX() * 4);
					}
					else if(primitivo.getSolidoWorkpiece() instanceof SolidoPrismaRet)
					{
						SolidoPrismaRet prismaRet = (SolidoPrismaRet) primitivo.getSolidoWorkpiece();
						distance.setTheoreticalSize(prismaRet.getComprimento() * Math.sqrt(2));
					}
					openBoundary.setDistance(distance);
					step.setOpenBoundary(openBoundary);

					//
					//Profundidade:
					//
					Plane plane = new Plane();
					plane.setPosition(placement3D.getAxis2Placement3D());
					step.setDepth(plane);

					//
					//Aplicação da feature:
					//
					TesteRapidez testeRapidez = new TesteRapidez("Debug/PerformanceFeatures.txt", "Aplicação do step");
					testeRapidez.start();
					step.aplicar(primitivo, parameters, FeatureEnum.STEP);
					testeRapidez.stop();

					//
					//Insere no projeto a feature step para poder ser feita a simulação gráfica:
					//
					FeatureUtils.inserirFeatureProjeto(step);

					dispose();
				}
				else
				{
					messageArea.setText(message.toString());
					JOptionPane.showMessageDialog(null, message.toString());
				}
			}

			// X and Z go from the corner to the solid's centre and Y puts the top of the cut at the
			// top of the solid. Prism with comprimento 8, altura 10, largura 6, point (0, 2) and
			// depth 2: X = -4, Y = 4, Z = -1, origin (-4, 5, -1).
			private void colocarOrientacao(SolidoPrimitivo primitivo, StepParameters parameters, double posX, double posZ)
			{
				double altura = 0;

				if(primitivo instanceof SolidoCilindro)
				{
					SolidoCilindro cilindro = (SolidoCilindro) primitivo;
					parameters.setX(posX - cilindro.getRaioX());
					parameters.setZ(posZ - cilindro.getRaioZ());
					altura = cilindro.getAltura();
				}
				else if(primitivo instanceof SolidoPrismaRet)
				{
					SolidoPrismaRet prismaRet = (SolidoPrismaRet) primitivo;
					parameters.setX(posX - prismaRet.getComprimento() / 2);
					parameters.setZ(posZ - prismaRet.getLargura() / 2);
					altura = prismaRet.getAltura();
				}
				parameters.setY(altura / 2 - parameters.getProfundidade() / 2);

				Axis3D axis3D = new Axis3D(new Point3d(parameters.getX(), altura / 2, parameters.getZ()));
				// Reuses the solid's transform so the origin is read in the solid's frame.
				axis3D.setTransformaMatrix(primitivo.getAxis3D().getTransformaMatrix());
				parameters.setPlacement(axis3D);
			}

			// Accepts only 0 < profundidade < altura, so zero and the full height both fail, as
			// does any solid that is neither a cylinder nor a rectangular prism.
			private boolean isProfundidadeValida(SolidoPrimitivo primitivo, double profundidade)
			{
				return (primitivo instanceof SolidoCilindro || primitivo instanceof SolidoPrismaRet)
						&& profundidade > 0 && profundidade < primitivo.getAltura();
			}
		});
		southPanel.add(okButton);

		JButton cancelarButton = new JButton("Cancelar");
		cancelarButton.addActionListener(new CloseAction(this));
		southPanel.add(cancelarButton);

		add(southPanel, BorderLayout.SOUTH);
	}
}
