/*
 * Swing window that reads depth and side removal for an outer-diameter turning feature without a
 * taper. It validates both values against the workpiece of the selected solid and sizes the
 * diameter from that workpiece. colocarOrientacao then centres the feature along the workpiece
 * height. The handler builds the feature with default tolerances, applies it to the selected solid
 * while TesteRapidez times the call, inserts it in the project and closes the window.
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
import lansano.features.machining_schema.PlusMinusValue;
import lansano.features.machining_schema.TolerancedLengthMeasure;
import lansano.features.turning_schema.OuterDiameter;
import lansano.features.turning_schema.OuterDiameterParameters;
import lansano.gui.PrincipalGUI;
import lansano.shapes3D.Axis3D;
import lansano.solidos.SolidoCilindro;
import lansano.solidos.SolidoPrimitivo;
import lansano.solidos.SolidoPrismaRet;
import lansano.testes.opcoes.TesteRapidez;
import lansano.utils.FeatureUtils;

/**
 * Interface à qual o usuário deverá digitar os parâmetros necessários para
 * a feature OuterDiameterSimples
 * 
 */
public class OuterDiameterSimplesGUI extends JFrame {
	private static final long serialVersionUID = 1L;
	
	/**
	 * These fields are parsed on each OK press; neither is rewritten by the code.
	 */
	private JTextField profundidadeTextField;
	private JTextField remocaoLateralTextField;
	
	private JTextArea messageArea;

	private JButton okButton;

	public OuterDiameterSimplesGUI() {
		super("Propriedades do Outer Diameter");
		JPanel centerPanel = new JPanel(new GridLayout(2, 1));

		JPanel parametersPanel = new JPanel(new GridLayout(2, 2));
		parametersPanel.setBorder(new TitledBorder("Parâmetros"));
		JLabel profundidadeLabel = new JLabel("Profundidade");
		parametersPanel.add(profundidadeLabel);
		profundidadeTextField = new JTextField();
		profundidadeTextField.setText("2");
		parametersPanel.add(profundidadeTextField);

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
				double remocaoLateral;
				double profundidade;
				try {
					remocaoLateral = Double.parseDouble(remocaoLateralTextField
							.getText());
					profundidade = Double.parseDouble(profundidadeTextField
							.getText());
				} catch (NumberFormatException ex) {
					JOptionPane.showMessageDialog(null, "Digite valores numéricos válidos.", "Erro",
							JOptionPane.ERROR_MESSAGE);
					return;
				}
				
				// The workpiece of the selected solid is the one sized and validated below; the
				// selected solid is the one machined.
				SolidoPrimitivo primitivo = PrincipalGUI.getPrincipal().painelTree
				.getSelectedSolid().getSolidoWorkpiece();
				
				// This check and the bounds check below are independent ifs, so a non-positive
				// depth can add both messages to the error dialog.
				if (profundidade <= 0)
					message.append("A profundidade não pode ser negativa"
							+ " ou igual a zero.\n");
				if(!isPossibleOuterDiameter(primitivo.getSolidoWorkpiece(), remocaoLateral, profundidade))
					message.append("Verifique as dimensões estão dentro dos limites" +
							"toleráveis, isto é, é positiva e não é maior que as respectivas" +
							"dimensões do sólido." + '\n');
					
				if (message.toString().length() == 0) {
					OuterDiameter outerDiameter = new OuterDiameter();
					OuterDiameterParameters parameters = new OuterDiameterParameters();


					// setLength must run before colocarOrientacao, which reads the length to place
					// the feature; the diameter follows the same rule as the tapered window, e.g.
					// RaioX 10 and removal 2 give 16.
					if (primitivo instanceof SolidoCilindro) {
						SolidoCilindro cilindro = (SolidoCilindro) primitivo;
						parameters.setDiameter((cilindro.getRaioX() - remocaoLateral) * 2);
						parameters.setLength(profundidade);
					} else if (primitivo instanceof SolidoPrismaRet) {
						SolidoPrismaRet prismaRet = (SolidoPrismaRet) primitivo;
						parameters.setDiameter(prismaRet.getComprimento() - remocaoLateral * 2);
						parameters.setLength(profundidade);
					}
					
					//coloca a orientação no outerDiameterParameters
					colocarOrientacao(primitivo.getSolidoWorkpiece(), parameters);

					

					TolerancedLengthMeasure diametroTolerancedLengthMeasure = new TolerancedLengthMeasure();
					diametroTolerancedLengthMeasure.setTheoreticalSize(parameters
							.getDiameter());

					// Both the diameter and the length take their tolerance from
					// getToleranciaPadrao.
					PlusMinusValue value = PlusMinusValue.getToleranciaPadrao();
					diametroTolerancedLengthMeasure.setImplicitTolerance(value);
					outerDiameter
					.setDiameterAtPlacement(diametroTolerancedLengthMeasure);

					outerDiameter
					
					.setFeatureLength(new TolerancedLengthMeasure(
							"TolerancedLengthMeasure", true, profundidade,
							PlusMinusValue.getToleranciaPadrao()));

					// The placement read here is the Axis3D that colocarOrientacao stored in the
					// parameters.
					outerDiameter.setFeaturePlacement(parameters.getPlacement()
							.getAxis2Placement3D());
					
					// start and stop bracket only aplicar, so the recorded time covers applying
					// the feature and not validation or project insertion.
					TesteRapidez testeRapidez = new TesteRapidez("Debug/PerformanceFeatures.txt","Aplicação do outer Diameter");
					testeRapidez.start();
					
					// The feature is applied to the selected solid itself, while its dimensions
					// came from that solid's workpiece.
					outerDiameter.aplicar(
							PrincipalGUI.getPrincipal().painelTree.getSelectedSolid(),
							parameters, FeatureEnum.OUTER_DIAMETER_SIMPLES);
				
					testeRapidez.stop();
					
					//insere a feature no projeto
					FeatureUtils.inserirFeatureProjeto(outerDiameter);
					
					//a tela é fechada
					dispose();
				}
				else
					JOptionPane.showMessageDialog(null, message, "Erro",
						JOptionPane.ERROR_MESSAGE);
			}
		});

		JButton fecharButton = new JButton("Cancelar");
		fecharButton.addActionListener(new CloseAction(this));

		southPanel.add(okButton);
		southPanel.add(fecharButton);

		getContentPane().add(centerPanel);
		getContentPane().add(southPanel, BorderLayout.SOUTH);
	}
	
	/**
	 * Accepts only 0 < remocaoLateral < RaioX for a cylinder or < comprimento/2 for a rectangular
	 * prism, and 0 < profundidade < altura; values on a limit, other solid types and null all
	 * return false.
	 */
	private boolean isPossibleOuterDiameter(SolidoPrimitivo solidoSelecionado, double remocaoLateral, double profundidade){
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
	
	//coloca a orientação no outerDiameterParameters
	private void colocarOrientacao(SolidoPrimitivo primitivo, OuterDiameterParameters parameters){
		// Centres the feature along the height: Y is altura/2 - length/2 and the origin is (0,
		// altura/2, 0), e.g. altura 10 and length 2 give Y 4 and origin y 5.
		Point3d origemPocket = null;
		Axis3D axis3D = null;
		
		if(primitivo instanceof SolidoCilindro){
			SolidoCilindro cilindro = (SolidoCilindro)primitivo;
			parameters.setX(0);
			parameters.setY(cilindro.getAltura()/2 - parameters.getLength()/2);
			parameters.setZ(0);

			origemPocket = new Point3d(0, cilindro.getAltura()/2, 0);
		
		}
		else if(primitivo instanceof SolidoPrismaRet){
			SolidoPrismaRet prismaRet = (SolidoPrismaRet) primitivo;
			parameters.setX(0);
			parameters.setY(prismaRet.getAltura()/2 - parameters.getLength()/2);
			parameters.setZ(0);
	
			origemPocket = new Point3d(0, prismaRet.getAltura()/2, 0);
		}
		
		// The new origin is combined with the transform matrix taken from the solid's own axis.
		axis3D = new Axis3D(origemPocket);
		axis3D.setTransformaMatrix(primitivo.getAxis3D().getTransformaMatrix());
		
		
		//seta, nos parâmetros, o posicionamento
		parameters.setPlacement(axis3D);
	}

}
