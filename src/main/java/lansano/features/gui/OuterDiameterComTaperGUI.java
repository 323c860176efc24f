/*
 * Swing window that reads depth, taper angle and side removal for a tapered outer-diameter turning
 * feature and checks them against the solid selected in the principal tree. If the angle does not
 * agree with the other two values, it asks the user whether to recompute the depth or the angle.
 * It then builds an OuterDiameter with a toleranced diameter, a toleranced length, a placement and
 * an AngleTaper, applies it to the selected solid, records timing in a debug file and inserts the
 * feature in the project. All of this work runs in the OK listener, which calls
 * isPossibleOuterDiameter for bounds and outerDiameterAnguloIrregular for the angle check.
 */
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

import lansano.actions.CloseAction;
import lansano.features.FeatureEnum;
import lansano.features.geometry_schema.Direction;
import lansano.features.machining_schema.AngleTaper;
import lansano.features.machining_schema.PlusMinusValue;
import lansano.features.machining_schema.TolerancedLengthMeasure;
import lansano.features.turning_schema.OuterDiameter;
import lansano.features.turning_schema.OuterDiameterParameters;
import lansano.gui.PrincipalGUI;
import lansano.shapes3D.Axis3D;
import lansano.solidos.SolidoCilindro;
import lansano.solidos.SolidoPrimitivo;
import lansano.solidos.SolidoPrismaRet;
import lansano.testes.ArquivoDebug;
import lansano.utils.FeatureUtils;
import lansano.utils.MathUtils;

/**
 * Tela para criar OuterDiameter com taper
 *
 */
public class OuterDiameterComTaperGUI extends JFrame {
	
	/**
	 * Estado referente à comparação com tangente. Poderá ser maior, menor ou igual.
	 * 
	 *
	 */
	public enum Angulo{
		/**
		 * Result of comparing tan(angulo) * profundidade with the entered remocaoLateral: MAIOR
		 * when the angle implies more removal than entered, MENOR when less, IGUAL only on exact
		 * double equality.
		 */
		MAIOR, IGUAL, MENOR;
	}

	/**
	 * These fields are parsed again on each OK press, and the adjustment step may overwrite the
	 * depth and angle fields.
	 */
	private JTextField profundidadeTextField;
	private JTextField remocaoLateralTextField;
	private JTextField anguloTextField;

	private JTextArea messageArea;

	private JButton okButton;

	/**
	 * Builds a two-row center (a 3x2 parameter grid and a warnings panel) plus a south bar with OK
	 * and Cancelar; every field starts at "2".
	 */
	public OuterDiameterComTaperGUI() {
		super("Propriedades do Outer Diameter");
		JPanel centerPanel = new JPanel(new GridLayout(2, 1));

		JPanel parametersPanel = new JPanel(new GridLayout(3, 2));
		parametersPanel.setBorder(new TitledBorder("Parâmetros"));
		JLabel profundidadeLabel = new JLabel("Profundidade");
		parametersPanel.add(profundidadeLabel);
		profundidadeTextField = new JTextField();
		profundidadeTextField.setText("2");
		parametersPanel.add(profundidadeTextField);

		JLabel anguloLabel = new JLabel("Ângulo");
		parametersPanel.add(anguloLabel);
		anguloTextField = new JTextField();
		anguloTextField.setText("2");
		parametersPanel.add(anguloTextField);

		JLabel remocaoLateralLabel = new JLabel(
				"Remoção até o centro");
		parametersPanel.add(remocaoLateralLabel);
		remocaoLateralTextField = new JTextField();
		remocaoLateralTextField.setText("2");
		parametersPanel.add(remocaoLateralTextField);

		JPanel messagePanel = new JPanel(new GridLayout(1, 1));
		messagePanel.setBorder(new TitledBorder("Avisos"));
		messageArea = new JTextArea(5, 20);
		messagePanel.add(new JScrollPane(messageArea));

		centerPanel.add(parametersPanel);
		centerPanel.add(messagePanel);

		JPanel southPanel = new JPanel();
		okButton = new JButton("OK");
		okButton.addActionListener(new ActionListener() {

			public void actionPerformed(ActionEvent e) {
				
				StringBuilder message = new StringBuilder();
				// Non-numeric text makes parseDouble throw NumberFormatException, which is
				// reported in an error dialog before any check runs.
				double remocaoLateral, profundidade, angulo;
				try {
					remocaoLateral = Double.parseDouble(remocaoLateralTextField
							.getText());
					profundidade = Double.parseDouble(profundidadeTextField
							.getText());
					angulo = Double
							.parseDouble(anguloTextField.getText());
				} catch (NumberFormatException ex) {
					JOptionPane.showMessageDialog(null, "Os valores devem ser numéricos.", "Erro",
						JOptionPane.ERROR_MESSAGE);
					return;
				}
				
				
				// The checks are chained with else-if, so at most one message is produced: bounds
				// first, then the open 0–90 degree range, and only then the consistency check, so
				// tan never sees 0 or 90 degrees.
				if(!isPossibleOuterDiameter(remocaoLateral, profundidade))
					message.append("Verifique as dimensões estão dentro dos limites" +
							"toleráveis, isto é, é positiva e não é maior que as respectivas" +
							"dimensões do sólido." + '\n');
				else if(!(angulo > 0 && angulo < 90))
					message.append("O ângulo deve estar entre 0 e 90 graus" + '\n');
				else{
					Angulo comparacao;
					// With the default inputs (removal 2, depth 2, angle 2) the implied removal is
					// tan(2°) * 2 ≈ 0.07, which is below 2, giving MENOR and the adjustment
					// dialog.
					if((comparacao = outerDiameterAnguloIrregular(remocaoLateral, profundidade, angulo)) != Angulo.IGUAL){
						int result;
						if(comparacao == Angulo.MAIOR)
							result = JOptionPane
							.showConfirmDialog(
									null,
									"ângulo inconsistente comparado aos valores fornecidos. Deseja" +
									" que se faça os ajustes necessários:\n" +
									"Aperte OK para alterar a profundidade e aperte Cancelar p/ ignorar o valor atual do ângulo e substituir por um" +
											"que satisfaça os outros dois parâmetros (remoção e profundidade)");
						else{
							result = JOptionPane
							.showConfirmDialog(
									null,
									"ângulo inconsistente comparado aos valores fornecidos. Deseja" +
									" que se faça os ajustes necessários:\n" +
									"Aperte OK para alterar a profundidade e aperte Cancelar p/ " +
									"ignorar o valor atual do ângulo e substituir por um" +
									"que satisfaça os outros dois parâmetros (remoção e profundidade)");
						}
						// showConfirmDialog returns OK_OPTION (equal to YES_OPTION) for the first
						// button; any other choice, including closing the dialog, replaces the
						// angle with atan2(remocao, profundidade), e.g. removal 2 and depth 2 give
						// 45 degrees. With both inputs positive, that angle always lies strictly
						// between 0 and 90, so it needs no recheck.
						if(result != JOptionPane.OK_OPTION){
							angulo = MathUtils.radToGraus(Math.atan2(remocaoLateral, profundidade));
							//coloca o angulo no respectivo componente da interface
							anguloTextField.setText(angulo + "");
						} else {
							// Keeps the angle and solves depth = remocao / tan(angle), e.g.
							// removal 2 at 2 degrees gives 2 / 0.0349 ≈ 57.3. A depth that large
							// can exceed the solid, so it is validated again.
							profundidade = remocaoLateral / Math.tan(MathUtils.grausToRad(angulo));
							profundidadeTextField.setText(profundidade + "");
							if(!isPossibleOuterDiameter(remocaoLateral, profundidade))
								message.append("A profundidade ajustada excede os limites do sólido." + '\n');
						}
					}
				}
				
				// The confirm dialogs above only write to message when the adjusted depth fails
				// validation, so the feature is built whenever validation passed.
				if(message.toString().length()==0){
					OuterDiameter outerDiameter = new OuterDiameter();
					OuterDiameterParameters parameters = new OuterDiameterParameters();

					// Only cylinders and rectangular prisms pass isPossibleOuterDiameter, and
					// those are the two branches below, so axis3D is set before
					// getAxis2Placement3D is called further down.
					SolidoPrimitivo primitivo = PrincipalGUI.getPrincipal().painelTree
							.getSelectedSolid();

					// constrói o axis3D baseado no posicionamento do sólido. Note que
					// o axis3D não contempla ainda sua transformação matricial devida.
					Axis3D axis3D = null;
					if (primitivo instanceof SolidoCilindro) {
						SolidoCilindro cilindro = (SolidoCilindro) primitivo;

						// calcula o axis placement baseado na origem do sólido
						Point3d origemSolido = primitivo.getAxis3D().getOrigem();

						// The feature origin is the solid origin moved by RaioX in x and RaioZ in
						// z, e.g. origin (0,0,0) with both radii 10 gives (10,0,10); the solid's
						// three directions are copied unchanged.
						Point3d origemOuterDiameter = new Point3d(
								origemSolido.x + cilindro.getRaioX(), origemSolido.y,
								origemSolido.z + cilindro.getRaioZ());

						Direction[] directions = primitivo.getAxis3D()
								.getDirections();

						axis3D = new Axis3D(origemOuterDiameter,
								directions[0].getDirectionRatios(), directions[1]
										.getDirectionRatios(),
								directions[2].getDirectionRatios());

						parameters.setX(origemOuterDiameter.x);
						parameters.setY(origemOuterDiameter.y);
						parameters.setZ(origemOuterDiameter.z);
						// The remaining diameter is twice the radius left after the removal, e.g.
						// RaioX 10 and removal 2 give 16.
						parameters.setDiameter((cilindro.getRaioX() - remocaoLateral) * 2);
						parameters.setLength(profundidade);
						parameters.setPlacement(axis3D);
					} else if (primitivo instanceof SolidoPrismaRet) {
						SolidoPrismaRet prismaRet = (SolidoPrismaRet) primitivo;

						// calcula o axis placement baseado na origem do sólido
						Point3d origemSolido = primitivo.getAxis3D().getOrigem();

						// For a prism the origin is moved by half the comprimento in x and half
						// the largura in z.
						Point3d origemOuterDiameter = new Point3d(
								origemSolido.x + prismaRet.getComprimento() / 2,
								origemSolido.y,
								origemSolido.z + prismaRet.getLargura() / 2);

						Direction[] directions = primitivo.getAxis3D()
								.getDirections();

						axis3D = new Axis3D(origemOuterDiameter,
								directions[0].getDirectionRatios(), directions[1]
										.getDirectionRatios(),
								directions[2].getDirectionRatios());

						parameters.setX(origemOuterDiameter.x);
						parameters.setY(origemOuterDiameter.y);
						parameters.setZ(origemOuterDiameter.z);
						// Removal is taken from both sides of the comprimento, e.g. comprimento 20
						// and removal 2 give 16, matching the comprimento/2 bound in validation.
						parameters.setDiameter(prismaRet.getComprimento() - remocaoLateral * 2);
						parameters.setLength(profundidade);
						parameters.setPlacement(axis3D);
					}

					TolerancedLengthMeasure diametroTolerancedLengthMeasure = new TolerancedLengthMeasure();
					diametroTolerancedLengthMeasure.setTheoreticalSize(parameters
							.getDiameter());

					// The length tolerance below is built from the same PlusMinusValue arguments.
					PlusMinusValue value = new PlusMinusValue("PlusMinusValue", true,
							0.00001, 0.00001, 5);
					diametroTolerancedLengthMeasure.setImplicitTolerance(value);
					outerDiameter
							.setDiameterAtPlacement(diametroTolerancedLengthMeasure);

					outerDiameter

							.setFeatureLength(new TolerancedLengthMeasure(
									"TolerancedLengthMeasure", true, profundidade,
									new PlusMinusValue("PlusMinusValue", true,
											0.00001, 0.00001, 5)));

					outerDiameter.setFeaturePlacement(axis3D.getAxis2Placement3D());
					// The angle is stored in degrees, whether it was entered or recomputed, and
					// the same AngleTaper instance is shared by the feature and the parameters.
					AngleTaper taper = new AngleTaper();
					taper.setAngle(angulo);
					outerDiameter.setReducedSize(taper);
					parameters.setAngleTaper(taper);

					/* Escrevendo os dados no arquivo de debug */
					ArquivoDebug debug = ArquivoDebug
							.getArquivoDebug("Debug/PerformanceFeatures.txt");
					// Two timestamps in milliseconds and their difference are written around
					// aplicar, so only the application of the feature is timed.
					debug
							.writeBytes("Testes de Desempenho do Pocket Cilíndrico\n");
					long timeA;
					debug.writeBytes((timeA = System.currentTimeMillis()) + "\n");
					outerDiameter.aplicar(
							PrincipalGUI.getPrincipal().painelTree.getSelectedSolid(),
							parameters, FeatureEnum.OUTER_DIAMETER_COM_TAPER);
					long timeB;
					debug.writeBytes((timeB = System.currentTimeMillis()) + "\n");
					debug.writeBytes((timeB - timeA) + "\n");

					// insere a feature no projeto
					FeatureUtils.inserirFeatureProjeto(outerDiameter);

					// a tela é fechada
					dispose();
				} else
					JOptionPane.showMessageDialog(null, message, "Erro",
						JOptionPane.ERROR_MESSAGE);
			}
			
			//checa se o ângulo não é irregular em relação aos outros parâmetros.
			private Angulo outerDiameterAnguloIrregular(double remocaoLateral, double profundidade, double angulo){
				// Computes the side removal implied by the angle and depth; for 45 degrees and
				// depth 2 this is about 2, and the ternary turns the result into MAIOR, MENOR or
				// IGUAL.
				double remocao = Math.tan(MathUtils.grausToRad(angulo)) * profundidade;
				return remocao > remocaoLateral ? Angulo.MAIOR : (remocao < remocaoLateral ? Angulo.MENOR : Angulo.IGUAL);
			}
		});

		// Cancelar closes the window through CloseAction without building anything.
		JButton fecharButton = new JButton("Cancelar");
		fecharButton.addActionListener(new CloseAction(this));

		southPanel.add(okButton);
		southPanel.add(fecharButton);

		getContentPane().add(centerPanel);
		getContentPane().add(southPanel, BorderLayout.SOUTH);
	}
	
	/**
	 * Accepts only dimensions strictly inside the selected solid. For a cylinder, 0 <
	 * remocaoLateral < RaioX and 0 < profundidade < altura. For a rectangular prism, 0 <
	 * remocaoLateral < comprimento/2 and 0 < profundidade < altura. Any other solid type is rejected,
	 * and a value equal to a limit fails.
	 */
	private boolean isPossibleOuterDiameter(double remocaoLateral, double profundidade){
		// The selection is read on each call, so the result follows the current tree selection; a
		// null selection fails both instanceof tests and returns false.
		SolidoPrimitivo solidoSelecionado = PrincipalGUI.getPrincipal().painelTree
				.getSelectedSolid();
		if(solidoSelecionado instanceof SolidoCilindro){
			SolidoCilindro cilindro = (SolidoCilindro)solidoSelecionado;
			if(remocaoLateral <= 0 || remocaoLateral >= cilindro.getRaioX())
				return false;
			if(!(profundidade > 0 && profundidade < cilindro.getAltura()))
				return false;
			return true;
		}
		else if(solidoSelecionado instanceof SolidoPrismaRet){
			SolidoPrismaRet prismaRet = (SolidoPrismaRet) solidoSelecionado;
			if(remocaoLateral <= 0 || remocaoLateral >= (prismaRet.getComprimento()/2))
				return false;
			if(!(profundidade > 0 && profundidade < prismaRet.getAltura()))
				return false;
			return true;
		}
		return false;
		
	}
	
	
}
