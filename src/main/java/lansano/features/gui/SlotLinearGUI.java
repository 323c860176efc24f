/*
 * Collects the start and end X/Z coordinates, depth and width of a straight slot, checks them, and
 * on OK builds a Slot feature on the solid selected in the main window's tree. Each endpoint is
 * classified against that solid by isBordaOuDentro, and an endpoint strictly inside it rejects the
 * input, so the slot runs between points on the edge or outside. The checked values fill a
 * SlotParameters, a LinearPath course of travel, a SquareUProfile and two open end conditions. The
 * slot.aplicar call is timed by TesteRapidez, then the slot is registered with FeatureUtils and
 * the frame is disposed.
 */
package lansano.features.gui;

import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.List;

import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.vecmath.Point3d;
import javax.vecmath.Vector3d;

import lansano.features.FeatureEnum;
import lansano.features.geometry_schema.Direction;
import lansano.features.machining_schema.PlusMinusValue;
import lansano.features.machining_schema.TolerancedLengthMeasure;
import lansano.features.machining_schema.pockets.PocketParameters;
import lansano.features.machining_schema.profiles.SquareUParameters;
import lansano.features.machining_schema.profiles.open_profiles.SquareUProfile;
import lansano.features.machining_schema.slots.LugarExtremidadeSlot;
import lansano.features.machining_schema.slots.OpenSlotEndType;
import lansano.features.machining_schema.slots.Slot;
import lansano.features.machining_schema.slots.SlotEndType;
import lansano.features.machining_schema.slots.SlotParameters;
import lansano.features.machining_schema.travel_paths.LinearPath;
import lansano.gui.PrincipalGUI;
import lansano.serializacao.ReservatorioFeatures;
import lansano.shapes3D.Axis3D;
import lansano.solidos.SolidoCilindro;
import lansano.solidos.SolidoPrimitivo;
import lansano.solidos.SolidoPrismaRet;
import lansano.testes.opcoes.TesteRapidez;
import lansano.utils.FeatureUtils;

public class SlotLinearGUI extends JFrame{
	private static final long serialVersionUID = 1L;

	private JLabel xInicialLabel;
	private JLabel xFinalLabel;
	private JLabel zInicialLabel;
	private JLabel zFinalLabel;
	private JLabel profundidadeLabel;
	private JLabel comprimentoLabel;


	private JTextField xInicialTextField;
	private JTextField xFinalTextField;
	private JTextField zInicialTextField;
	private JTextField zFinalTextField;
	private JTextField profundidadeTextField;
	private JTextField comprimentoTextField;

	private JButton okButton;
	private JButton cancelarButton;


	public SlotLinearGUI() {
		super("Propriedades de um slot");
		// Six label/field rows in a two-column grid; the defaults describe a slot from (0,0) to
		// (0,8) with depth 4 and width 3.
		JPanel centerPanel = new JPanel(new GridLayout(6,2));
		JPanel southPanel = new JPanel();
		xInicialLabel = new JLabel("X inicial");
		centerPanel.add(xInicialLabel);
		xInicialTextField = new JTextField();
		xInicialTextField.setText("0");
		centerPanel.add(xInicialTextField);
		xFinalLabel = new JLabel("X Final");
		centerPanel.add(xFinalLabel);
		xFinalTextField = new JTextField();
		xFinalTextField.setText("0");
		centerPanel.add(xFinalTextField);
		zInicialLabel = new JLabel("Z inicial");
		centerPanel.add(zInicialLabel);
		zInicialTextField = new JTextField();
		zInicialTextField.setText("0");
		centerPanel.add(zInicialTextField);
		zFinalLabel = new JLabel("Z Final");
		centerPanel.add(zFinalLabel);
		zFinalTextField = new JTextField();
		zFinalTextField.setText("8");
		centerPanel.add(zFinalTextField);
		profundidadeLabel = new JLabel("Profundidade");
		centerPanel.add(profundidadeLabel);
		profundidadeTextField = new JTextField();
		profundidadeTextField.setText("4");
		centerPanel.add(profundidadeTextField);
		comprimentoLabel = new JLabel("Comprimento");
		centerPanel.add(comprimentoLabel);
		comprimentoTextField = new JTextField();
		comprimentoTextField.setText("3");
		centerPanel.add(comprimentoTextField);
		okButton = new JButton("OK");
		southPanel.add(okButton);
		okButton.addActionListener(new ActionListener() {
			@Override
			public void actionPerformed(ActionEvent e) {
				//Pego os valores dos TextFields
				double xInicial, xFinal, zInicial, zFinal, profundidade, comprimento;
				// Any unparsable field stops the whole action with a single dialog, so none of the
				// later checks run.
				try{
					xInicial = Double.parseDouble(xInicialTextField.getText());
					xFinal = Double.parseDouble(xFinalTextField.getText());
					zInicial = Double.parseDouble(zInicialTextField.getText());
					zFinal = Double.parseDouble(zFinalTextField.getText());
					profundidade = Double.parseDouble(profundidadeTextField.getText());
					comprimento = Double.parseDouble(comprimentoTextField.getText());
				}
				catch(NumberFormatException ex){
					JOptionPane.showMessageDialog(null, "Todos os campos devem conter valores numéricos", "Erro", JOptionPane.ERROR_MESSAGE);
					return;
				}

				//Fim da pegada dos campos
				StringBuilder message = new StringBuilder("");
				// The user's Z goes into the point's z with y fixed at 0, so the equality test
				// compares only the X/Z pair.
				Point3d pointInicial = new Point3d(xInicial, 0, zInicial);
				Point3d pointFinal = new Point3d(xFinal, 0, zFinal);
				//Testes de consistência
				if(pointFinal.equals(pointInicial)){
					message.append("Os dois pontos são iguais");
				}
				if(profundidade <= 0.0){
					message.append("A profundidade tem que ser maior que 0\n");
				}
				// comprimento becomes the profile width further down, which is why this message
				// speaks of width.
				if(comprimento <= 0){
					message.append("A largura tem que ser maior que 0\n");
				}
				//End teste de consistência
				LugarExtremidadeSlot extremidadeSlotInicial = isBordaOuDentro(pointInicial.x, pointInicial.z);
				LugarExtremidadeSlot extremidadeSlotFinal = isBordaOuDentro(pointFinal.x, pointFinal.z);
				if(extremidadeSlotFinal == LugarExtremidadeSlot.DENTRO || extremidadeSlotInicial == LugarExtremidadeSlot.DENTRO){
					message.append("As duas extremidades do slot devem residir fora ou na aresta do sólido");
				}

				if(message.toString().length() == 0){
					//Cria um novo slot
					Slot slot = new Slot();
					SlotParameters parameters = new SlotParameters();
					// The selection is read again here; isBordaOuDentro above already threw for
					// anything but a cylinder or a rectangular prism, so one of the two branches
					// below normally runs.
					SolidoPrimitivo primitivo = PrincipalGUI.getPrincipal().painelTree.getSelectedSolid();
					parameters.setX(xInicial);
					parameters.setX1(xFinal);
					parameters.setZ(zInicial);
					parameters.setZ1(zFinal);
					Axis3D axis3D = null;
					if(primitivo instanceof SolidoCilindro){
						SolidoCilindro cilindro = (SolidoCilindro)primitivo;
						Point3d origem = new Point3d(cilindro.getAxis3D().getOrigem());
						// The start point is shifted by the solid's origin in X and Z, and y is
						// taken from the origin.
						Point3d origemFeature = new Point3d(origem.x + pointInicial.x, origem.y, origem.z + pointInicial.z);
						pointFinal.y = pointInicial.y = origem.y;
						//Coloca o início do slot ao centro do sólido
						parameters.setY(origemFeature.y - profundidade / 2);
						parameters.setX(origemFeature.x);
						parameters.setZ(origemFeature.z);
						// The end keeps the user's offset from the start, e.g. start (1,2), end
						// (5,2) and origin x 10 give X 11 and X1 15.
						parameters.setX1(origemFeature.x + pointFinal.x - pointInicial.x);
						parameters.setZ1(origemFeature.z + pointFinal.z - pointInicial.z);
						//Cria o 3Axis para do Slot.
						Vector3d xVector3d = new Vector3d((float) (xFinal - xInicial), 0, (float) (zFinal - zInicial));
						xVector3d.normalize();
						Vector3d yVector3d = new Vector3d(0, 1, 0);
						Vector3d zVector3d = new Vector3d();
						zVector3d.cross(xVector3d, yVector3d);
						axis3D = new Axis3D(origemFeature, xVector3d, yVector3d, zVector3d);
					}
					else if(primitivo instanceof SolidoPrismaRet){
						SolidoPrismaRet prismaRet = (SolidoPrismaRet)primitivo;
						Point3d origem = new Point3d(prismaRet.getAxis3D().getOrigem());
						Point3d origemFeature = new Point3d(origem.x + pointInicial.x, origem.y, origem.z + pointInicial.z);
						//Como é um slot 1D coloco como y do pointInicial como a esquerda do slot
						pointFinal.y = pointInicial.y = origem.y;
						//Coloca o início do slot ao centro do sólido
						parameters.setY(origem.y);
						parameters.setY(origemFeature.y - profundidade / 2);
						parameters.setX(origemFeature.x);
						parameters.setZ(origemFeature.z);
						parameters.setX1(origemFeature.x + pointFinal.x - pointInicial.x);
						parameters.setZ1(origemFeature.z + pointFinal.z - pointInicial.z);
						//Cria o 3Axis para do Slot.
						Vector3d xVector3d = new Vector3d((float) (xFinal - xInicial), 0, (float) (zFinal - zInicial));
						xVector3d.normalize();
						Vector3d yVector3d = new Vector3d(0, 1, 0);
						Vector3d zVector3d = new Vector3d();
						zVector3d.cross(xVector3d, yVector3d);
						axis3D = new Axis3D(origemFeature, xVector3d, yVector3d, zVector3d);
					}

					//Põe a profundidade
					parameters.setProfundidade(profundidade);
					//começa a montagem do Open slot
					LinearPath path = new LinearPath();
					TolerancedLengthMeasure distance = new TolerancedLengthMeasure();
					// Path length is the XZ distance between the user's points, e.g. (0,0) to
					// (3,4) gives 5.
					double distanciaTeorica = Math.hypot(xFinal-xInicial, zFinal-zInicial);
					distance.setTheoreticalSize(distanciaTeorica);
					// This tolerance object is used again for the profile width below.
					PlusMinusValue value = PlusMinusValue.getToleranciaPadrao();
					distance.setImplicitTolerance(value);
					path.setDistance(distance);
					Direction direction = new Direction();
					Vector3d directionRatios = direction.getDirectionRatios();
					// Direction ratios hold the unnormalized XZ displacement, unlike the
					// normalized axis vector.
					directionRatios = new Vector3d(xFinal - xInicial, 0, zFinal - zInicial);
					direction.setDirectionRatios(directionRatios);
					path.setItsDirection(direction);
					// Placement is passed to path, slot and parameters only when one of the two
					// solid branches built an axis.
					if(axis3D != null){
						path.setPlacement(axis3D.getAxis2Placement3D());
						slot.setFeaturePlacement(axis3D.getAxis2Placement3D());
						parameters.setPlacement(axis3D);
					}
					slot.setCourseOfTravel(path);
					// A square U profile with zero angles and zero corner radii; one radius
					// measure object serves both radii.
					SquareUProfile profile = new SquareUProfile();
					profile.setFirstAngle(0);
					profile.setSecondAngle(0);
					TolerancedLengthMeasure toleranciaRaio = new TolerancedLengthMeasure();
					toleranciaRaio.setTheoreticalSize(0.0);
					PlusMinusValue value2 = PlusMinusValue.getToleranciaPadrao();
					ReservatorioFeatures.add(value2);
					toleranciaRaio.setImplicitTolerance(value2);
					profile.setFirstRadius(toleranciaRaio);
					profile.setSecondRadius(toleranciaRaio);
					TolerancedLengthMeasure comprimentoLengthMeasure = new TolerancedLengthMeasure();
					comprimentoLengthMeasure.setImplicitTolerance(value);
					comprimentoLengthMeasure.setTheoreticalSize(comprimento);
					profile.setWidth(comprimentoLengthMeasure);
					profile.setPlacement(axis3D.getAxis2Placement3D());
					slot.setSweptShape(profile);
					// One open end condition per slot end, in line with both ends lying on the
					// edge of the solid or outside it.
					OpenSlotEndType openSlotEndType = new OpenSlotEndType();
					List<SlotEndType> endTypes = slot.getEndConditions();
					endTypes.add(openSlotEndType);
					OpenSlotEndType openSlotEndType2 = new OpenSlotEndType();
					endTypes.add(openSlotEndType2);
					// Mirrors the profile in the parameters: zero angles and radii, with
					// comprimento as the width.
					SquareUParameters squareUParameters = new SquareUParameters(0,0,0,0,comprimento);
					parameters.setPerfil(squareUParameters);


					//"Aplica" o slot na representação
					TesteRapidez testeRapidez = new TesteRapidez("Debug/PerformanceFeatures.txt", "Aplicação do Slot Linear");
					testeRapidez.start();
					slot.aplicar(PrincipalGUI.getPrincipal().painelTree.getSelectedSolid(), parameters, FeatureEnum.SLOT_LINEAR);
					testeRapidez.stop();
					// The feature is registered with the project only after it has been applied to
					// the solid.
					FeatureUtils.inserirFeatureProjeto(slot);


					dispose();
				}
				else{
					JOptionPane.showMessageDialog(null, message.toString(), "Erro", JOptionPane.ERROR_MESSAGE);
				}

			}

			private void colocarOrientacao(SolidoPrimitivo primitivo, PocketParameters parameters){
				Point3d origemPocket = null;
				Axis3D axis3D = null;
				parameters.setPlacement(axis3D);
			}
			
			// Classifies a local point (the y argument carries Z) as DENTRO, BORDA or FORA. For a
			// cylinder the circle centre is taken as (raio, raio): with raio 5, (5,0) is at
			// distance 5, BORDA, and (5,5) is at 0, DENTRO; BORDA needs exact equality. For a
			// prism, strictly inside 0..comprimento by 0..largura is DENTRO, and BORDA needs x in
			// {0, comprimento} and y in {0, largura}. On 10×8, (0,8) is BORDA and (0,4) is FORA.
			// Any other solid throws IllegalArgumentException.
			private LugarExtremidadeSlot isBordaOuDentro(double x, double y){
				SolidoPrimitivo primitivo = PrincipalGUI.getPrincipal().painelTree.getSelectedSolid();
				if(primitivo instanceof SolidoCilindro){
					SolidoCilindro cilindro = (SolidoCilindro)primitivo;
					double raio = cilindro.getRaioX();
					double hipotenusa = Math.hypot(raio - x, raio - y);
					if(hipotenusa < raio){
						return LugarExtremidadeSlot.DENTRO;
					}
					else if(hipotenusa == raio){
						return LugarExtremidadeSlot.BORDA;
					}
					else{
						return LugarExtremidadeSlot.FORA;
					}
				}
				else if(primitivo instanceof SolidoPrismaRet){
					SolidoPrismaRet prismaRetangular = (SolidoPrismaRet)primitivo;
					double comprimento = prismaRetangular.getComprimento();
					double largura = prismaRetangular.getLargura();
					if(x > 0 && x < comprimento && y > 0 && y < largura){
						return LugarExtremidadeSlot.DENTRO;
					}
					else if((x != 0 && x != comprimento) || (y != 0 && y != largura)){
						return LugarExtremidadeSlot.FORA;
					}
					else{
						return LugarExtremidadeSlot.BORDA;
					}

				}
				else{
					throw new IllegalArgumentException("O sólido selecionado é ilegal");
				}
			}
		});
		// Cancelar closes the frame without building anything.
		cancelarButton = new JButton("Cancelar");
		southPanel.add(cancelarButton);
		cancelarButton.addActionListener(new ActionListener() {
			@Override
			public void actionPerformed(ActionEvent e) {
				dispose();
			}
		});
		add(centerPanel);
		// The content pane uses BorderLayout, so the buttons go below and the grid fills the
		// centre.
		add(southPanel,"South");
	}
}
