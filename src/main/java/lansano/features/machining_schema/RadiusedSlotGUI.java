/*
 * Collects a radiused slot's position, depth, length and travel distance in a Swing form and
 * checks them against the maximum coordinates of the workpiece of the solid selected in the main
 * tree. If they pass, it builds a Slot with an open and a radiused end, a square U profile, a
 * linear travel path and a depth plane, applies it to the selected solid and registers it in the
 * project. The OK listener first parses all five fields and gathers every failed check into one
 * message. It then calls colocarOrientacao to fill a RadiusedSlotParameters, whose axis direction
 * and placement feed the path, the depth plane and the feature placement. Both helpers re-read the
 * position fields within the same listener call.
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
import lansano.features.machining_schema.slots.RadiusedSlotEndType;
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

public class RadiusedSlotGUI extends JFrame {

	private static final long serialVersionUID = 1L;

	private JTextField posXTextField;

	private JTextField posZTextField;

	private JTextField profundidadeTextField;

	private JTextField comprimentoTextField;

	private JTextField distanciaTextField;

	private JTextArea messageArea;

	/**
	 * Lays out position fields, fixed properties and a message area in a three-row grid, with OK
	 * and Cancelar below; the constructor sets neither size nor visibility.
	 */
	public RadiusedSlotGUI() {
		JPanel centerPanel = new JPanel(new GridLayout(3, 1));
		JPanel auxPanel;

		// Parametros de posicao
		auxPanel = new JPanel(new GridLayout(2, 2));
		auxPanel.setBorder(new TitledBorder("Posicionamento"));
		auxPanel.add(new JLabel("Posição X"));
		// The defaults (X 0, Z 4, depth 3, length 3, distance 4) describe a slot entering from the
		// X = 0 face; on a block with max x 10 and max z 8 they pass isPosicionamentoCorreto,
		// since 4 − 1.5 = 2.5 > 0, 4 + 1.5 = 5.5 < 8 and 4 + 1.5 = 5.5 ≤ 10.
		posXTextField = new JTextField("0");
		auxPanel.add(posXTextField);
		auxPanel.add(new JLabel("Posição Z"));
		posZTextField = new JTextField("4");
		auxPanel.add(posZTextField);
		centerPanel.add(auxPanel);

		// Propriedades fixas
		auxPanel = new JPanel(new GridLayout(3, 2));
		auxPanel.setBorder(new TitledBorder("Propriedades"));
		auxPanel.add(new JLabel("Profundidade"));
		profundidadeTextField = new JTextField("3");
		auxPanel.add(profundidadeTextField);
		auxPanel.add(new JLabel("Comprimento"));
		comprimentoTextField = new JTextField("3");
		auxPanel.add(comprimentoTextField);
		auxPanel.add(new JLabel("Distância"));
		distanciaTextField = new JTextField("4");
		auxPanel.add(distanciaTextField);
		centerPanel.add(auxPanel);

		// Mensagens
		auxPanel = new JPanel();
		auxPanel.setBorder(new TitledBorder("Mensagens"));
		messageArea = new JTextArea(5, 20);
		messageArea.setEnabled(false);
		auxPanel.add(messageArea);
		centerPanel.add(auxPanel);

		// OK e Cancelar.
		auxPanel = new JPanel();
		JButton okButton = new JButton("OK");
		okButton.addActionListener(new ActionListener() {
			@Override
			public void actionPerformed(ActionEvent e) {
				// An empty or non-numeric field shows a message before any other check, and the
				// frame stays open.
				double posX;
				double posZ;
				double comprimento;
				double distancia;
				double profundidade;
				try {
					posX = Double.parseDouble(posXTextField.getText());
					posZ = Double.parseDouble(posZTextField.getText());
					comprimento = Double.parseDouble(comprimentoTextField.getText());
					distancia = Double.parseDouble(distanciaTextField.getText());
					profundidade = Double.parseDouble(profundidadeTextField.getText());
				} catch (NumberFormatException ex) {
					JOptionPane.showMessageDialog(null, "Todos os campos devem conter valores numéricos\n");
					return;
				}
				// Every range check uses the maximum coordinates of the selected solid's
				// workpiece, not of the solid itself.
				SolidoPrimitivo primitivo = PrincipalGUI.getPrincipal().painelTree.getSelectedSolid();
				Point3d maxCoords = primitivo.getSolidoWorkpiece().getMaxCoordinates();
				// Each failed check appends one line, so the user sees all problems in one dialog;
				// the feature is built only when nothing was appended.
				StringBuilder message = new StringBuilder();

				// Critica dos dados
				if (posX < 0|| posX > maxCoords.x) {
					message.append("A posição X deve ficar entre 0 e " + maxCoords.x + "\n");
				} else {
					// The coherence check runs only when X is in range, so an out-of-range X
					// yields just the range message.
					if (!isPosicionamentoCorreto(primitivo.getSolidoWorkpiece(), comprimento, distancia)) {
						message.append("Os parâmetros localização, comprimento e raio em conjunto devem ser coerentes\n");
					}
				}
				// Depth is exclusive at both ends, so a depth equal to the workpiece height is
				// rejected.
				if (profundidade <= 0 || profundidade >= maxCoords.y) {
					message.append("A profundidade deve estar entre (0 e " + maxCoords.y + ")\n");
				}
				if (posZ < 0 || posZ > maxCoords.z) {
					message.append("A posição Z deve ficar entre 0 e " + maxCoords.z + "\n");
				}
				if (comprimento <= 0) {
					message.append("O comprimento deve ser maior que 0\n");
				}
				if (distancia <= 0) {
					message.append("A distância deve ser maior que 0\n");
				}

				if (message.length() == 0) {
					// Parâmetros iniciais
					Slot slot = new Slot();
					RadiusedSlotParameters parameters = new RadiusedSlotParameters();
					parameters.setComprimento(comprimento);
					parameters.setDuracaoViagem(distancia);
					parameters.setProfundidade(profundidade);

					// Coloca x, z, directionRatios e placement
					colocarOrientacao(primitivo.isWorkpiece() ? primitivo : primitivo.getSolidoWorkpiece(), parameters);

					// Parâmetros iniciais do slot.
					List<SlotEndType> slotEndConditions = new ArrayList<SlotEndType>();
					OpenSlotEndType openSlotEndType = new OpenSlotEndType();
					slotEndConditions.add(openSlotEndType);
					RadiusedSlotEndType radiusedSlotEndType = new RadiusedSlotEndType();
					slotEndConditions.add(radiusedSlotEndType);
					slot.setEndConditions(slotEndConditions);

					// Profile
					SquareUProfile profile = new SquareUProfile();
					profile.setFirstRadius(null);
					profile.setSecondRadius(null);
					profile.setFirstAngle(0.0);
					profile.setSecondAngle(0.0);
					TolerancedLengthMeasure compLengthMeasure = new TolerancedLengthMeasure();
					PlusMinusValue tolValue = PlusMinusValue.getToleranciaPadrao();
					compLengthMeasure.setImplicitTolerance(tolValue);
					compLengthMeasure.setTheoreticalSize(comprimento);
					profile.setWidth(compLengthMeasure);
					slot.setSweptShape(profile);

					// Course of travel
					LinearPath viagem = new LinearPath();
					Direction direction = new Direction();
					// The path direction comes from colocarOrientacao, so that call must precede
					// this line.
					direction.setDirectionRatios(parameters.getAxisDirection());
					viagem.setItsDirection(direction);
					TolerancedLengthMeasure distanciaLengthMeasure = new TolerancedLengthMeasure();
					distanciaLengthMeasure.setImplicitTolerance(tolValue);
					distanciaLengthMeasure.setTheoreticalSize(distancia);
					viagem.setDistance(distanciaLengthMeasure);
					slot.setCourseOfTravel(viagem);

					// Depth
					Plane plane = new Plane();
					// The depth plane sits profundidade below the placement origin along its local
					// y axis, converted to world coordinates.
					plane.setPosition(new Axis3D(parameters.getPlacement().localToWorldPosition(new Point3d(0, -profundidade, 0))).getAxis2Placement3D());
					slot.setDepth(plane);
					slot.setFeaturePlacement(parameters.getPlacement().getAxis2Placement3D());

					// Testa a rapidez da aplicacao
					TesteRapidez testeRapidez = new TesteRapidez("Debug/PerformanceFeatures.txt", "Aplicação do Radiused slot");

					// Only the aplicar call is timed.
					testeRapidez.start();
					slot.aplicar(primitivo, parameters, FeatureEnum.SLOT_RADIADO);
					testeRapidez.stop();
					// The slot is registered only after aplicar returns, and the frame closes only
					// on this path; a failed validation leaves it open.
					FeatureUtils.inserirFeatureProjeto(slot);

					dispose();
				} else {
					JOptionPane.showMessageDialog(null, message);
				}
			}

			/**
			 * Verifica a coerencia dos parametros de localizacao, comprimento do slot e sua distancia.
			 */
			private boolean isPosicionamentoCorreto(SolidoPrimitivo solidoWorkpiece, double comprimento, double distancia) {
				// The listener has already parsed both fields successfully, so these parses cannot
				// throw here.
				double posX = Double.parseDouble(posXTextField.getText());
				double posZ = Double.parseDouble(posZTextField.getText());
				Point3d max = solidoWorkpiece.getMaxCoordinates();

				// A rectangular block needs the slot to start on an X face (0 or max x) or a Z
				// face; e.g. max x 10, max z 8, posX 10, posZ 4, length 3, distance 4 gives 2.5 >
				// 0, 5.5 < 8 and 5.5 ≤ 10, so it passes.
				if (solidoWorkpiece instanceof SolidoPrismaRet) {
					if (posX == 0 || posX == max.x) {
						if ((posZ - comprimento / 2.0) > 0 && (posZ + comprimento / 2.0) < max.z) {
							// Distance plus half the length must fit within the X extent the slot
							// travels along.
							if ((distancia + comprimento / 2.0) <= max.x) {
								return true;
							}
						}
						
					} else { // posZ == 0 || posZ == max.z
						// Here X is interior, so Z must lie on a face, the slot's X span must stay
						// strictly inside the block and the travel must fit within max z.
						if ((posZ == 0 || posZ == max.z) && (posX - comprimento / 2.0) > 0 && (posX + comprimento / 2.0) < max.x) {
							if ((distancia + comprimento / 2.0) <= max.z) {
								return true;
							}
						}
					}
				} else if (solidoWorkpiece instanceof SolidoCilindro) {
					SolidoCilindro solidoCilindro = (SolidoCilindro) solidoWorkpiece;
					// Não implementado
					return true;
				}
				// Any other solid type, or a block position where X misses both X faces and Z
				// misses both Z faces, fails.
				return false;
			}

			/**
			 * Coloca x, z, directionRatios e placement.
			 */
			private void colocarOrientacao(SolidoPrimitivo primitivo, RadiusedSlotParameters parameters) {
				// The test order fixes the entry face: at the corner X = 0, Z = 0 the slot runs
				// along +X, and any position not matching the first three tests is treated as the
				// far Z face.
				double posX = Double.parseDouble(posXTextField.getText());
				double posZ = Double.parseDouble(posZTextField.getText());
				Axis3D axis3D = new Axis3D();
				Point3d maxCoords = primitivo.getMaxCoordinates();
				Point3d origem = null;

				parameters.setX(posX);
				parameters.setZ(posZ);

				if (posX == 0) {
					// Irá para a esquerda, direction ratios = 1 0 0
					parameters.setAxisDirection(new Vector3d(1, 0, 0));
					// Placement coordinates are relative to the block centre, so the X = 0 face is
					// at −max x / 2, Z is shifted by −max z / 2, and the origin sits at half the
					// solid's height.
					axis3D = new Axis3D(new Point3d(-maxCoords.x / 2.0, primitivo.getAltura() / 2.0, posZ - maxCoords.z / 2.0));

				} else if (posZ == 0) {
					// Irá para frente, direction ratios = 0 0 1
					parameters.setAxisDirection(new Vector3d(0, 0, 1));
					axis3D = new Axis3D(new Point3d(posX - maxCoords.x / 2.0, primitivo.getAltura() / 2.0, -maxCoords.z / 2.0));
					origem = new Point3d(0, primitivo.getAltura() / 2.0, 0);
					// The +Z, −X and −Z cases rotate about the half-height point on the centre
					// line with angles −π/2, −π and π/2; the +X case is not rotated.
					axis3D.rotacionar(origem, 0, -Math.PI / 2.0);
					try {
						axis3D = (Axis3D) axis3D.clone();
					} catch (Exception e) {
						e.printStackTrace();
					}
				} else if (posX == maxCoords.x) {
					// Irá para a direita, direction ratios = -1 0 0
					parameters.setAxisDirection(new Vector3d(-1, 0, 0));
					axis3D = new Axis3D(new Point3d(maxCoords.x / 2.0, primitivo.getAltura() / 2.0, posZ - maxCoords.z / 2.0));
					origem = new Point3d(0, primitivo.getAltura() / 2.0, 0);
					axis3D.rotacionar(origem, 0, -Math.PI);
					try {
						axis3D = (Axis3D) axis3D.clone();
					} catch (Exception e) {
						e.printStackTrace();
					}
					
				} else { // posZ == maxCoords.z
					// Irá para trás, direction ratios = 0 0 -1
					parameters.setAxisDirection(new Vector3d(0, 0, -1));
					axis3D = new Axis3D(new Point3d(posX - maxCoords.x / 2.0, primitivo.getAltura() / 2.0, maxCoords.z / 2.0));
					origem = new Point3d(0, primitivo.getAltura() / 2.0, 0);
					axis3D.rotacionar(origem, 0, Math.PI / 2.0);
					try {
						axis3D = (Axis3D) axis3D.clone();
					} catch (Exception e) {
						e.printStackTrace();
					}
				}

				// Copying the solid's transformation matrix makes the placement follow the solid's
				// current pose in the scene.
				axis3D.setTransformaMatrix(primitivo.getAxis3D().getTransformaMatrix()); // coloca a matriz de transformacao
				parameters.setPlacement(axis3D);
			}
		});
		JButton cancelarButton = new JButton("Cancelar");
		cancelarButton.addActionListener(new CloseAction(this));
		auxPanel.add(okButton);
		auxPanel.add(cancelarButton);

		// Layout
		add(centerPanel, BorderLayout.CENTER);
		add(auxPanel, BorderLayout.SOUTH);
	}
}
