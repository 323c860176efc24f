/*
 * Shows a dialog that takes the X and Z position, depth, diameter and sphere radius of a
 * spherical-bottom round hole on the solid selected in the main window's tree, then checks the
 * values and builds the hole. Defaults fill the fields, and losing focus on a field re-parses it
 * and re-runs testePassante, which updates the shared passante flag and the message area. OK
 * parses every field and gathers all errors. If there are none, it builds the diameter measure,
 * placement, depth plane and spherical bottom, applies the hole to the selected solid and
 * registers it. A solid must already be selected when the dialog is built, since the constructor
 * calls testePassante.
 */
package lansano.features.gui;

import java.awt.BorderLayout;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.border.TitledBorder;
import javax.vecmath.Point3d;

import lansano.features.FeatureEnum;
import lansano.features.geometry_schema.Axis2Placement3D;
import lansano.features.geometry_schema.CartesianPoint;
import lansano.features.geometry_schema.surfaces.Plane;
import lansano.features.machining_schema.PlusMinusValue;
import lansano.features.machining_schema.TolerancedLengthMeasure;
import lansano.features.machining_schema.round_holes.HoleBottomCondition;
import lansano.features.machining_schema.round_holes.RoundHole;
import lansano.features.machining_schema.round_holes.RoundHoleParameters;
import lansano.features.machining_schema.round_holes.SphericalHoleBottom;
import lansano.gui.PrincipalGUI;
import lansano.serializacao.ReservatorioFeatures;
import lansano.shapes3D.Axis3D;
import lansano.solidos.SolidoCilindro;
import lansano.solidos.SolidoPrimitivo;
import lansano.solidos.SolidoPrismaRet;
import lansano.testes.opcoes.TesteRapidez;
import lansano.utils.FeatureUtils;

/**
 * Classe que representa a interface gráfica do furo esférico
 *
 */
public class FuroEsfericoGUI extends JDialog{

	private static final long serialVersionUID = 1L;
	/**
	 * Campo de texto com o valor da posição X
	 */
	private JTextField posicaoXTextField;
	/**
	 * Campo de texto com o valor da posição Z
	 */
	private JTextField posicaoZTextField;
	/**
	 * Campo de texto com a profundidade do furo
	 */
	private JTextField alturaTextField;
	/**
	 * Campo de texto com o diâmetro do furo
	 */
	private JTextField diametroTextField;
	/**
	 * Campo de texto com o raio da esfera
	 */
	private JTextField raioTextField;
	/**
	 * Botão de confirmação
	 */
	private JButton okButton;
	/**
	 * Botão de cancelamento
	 */
	private JButton cancelarButton;
	/**
	 * Campo de texto onde são exibidas as mensagens de criação das features
	 */
	private JTextArea messageArea;
	/**
	 * Variável de teste que identifica se é passante ou não
	 */
	private boolean passante;
	
	/**
	 * Construtor da classe
	 */
	public FuroEsfericoGUI() {
		setTitle("Propriedades do Furo");
		
		// The two rows stack the properties panel above the scrollable message area.
		JPanel centerPanel = new JPanel(new GridLayout(2,1));
		
		// Configuração dos paineis de propriedades do furo
		JPanel propriedadesPanel = new JPanel(new GridLayout(2,1));
		// The first row holds the 4x2 grid of position, depth and diameter, and the second holds
		// the radius row.
		propriedadesPanel.setBorder(new TitledBorder("Propriedades"));
		
		// Configuração dos paineis de propriedades normais
		JPanel propriedadesNormaisPanel = new JPanel(new GridLayout(4, 2));
		
		// Configuração do painel para exibir mensagens de log
		JPanel messagePanel = new JPanel();
		
		// Criação dos componentes para digitar a posição X do furo
		JLabel posicaoXLabel = new JLabel("Posição X");
		propriedadesNormaisPanel.add(posicaoXLabel);
		
		// Each default must be a valid number: the depth default is parsed directly at
		// construction, and the others are parsed on OK.
		posicaoXTextField = new JTextField("2");
		posicaoXTextField.setToolTipText("Digite aqui a localização referente ao eixo X da peça");
		// Key presses go to KeyHandler, which only calls KeyAdapter's empty method, so input is
		// checked when a field loses focus.
		posicaoXTextField.addKeyListener(new KeyHandler());
		posicaoXTextField.addFocusListener(new FocusHandler());
		
		propriedadesNormaisPanel.add(posicaoXTextField);
		
		// Criação dos componentes para digitar a posição Z do furo
		JLabel posicaoZLabel = new JLabel("Posição Z");
		propriedadesNormaisPanel.add(posicaoZLabel);
		
		posicaoZTextField = new JTextField("2");
		posicaoZTextField.setToolTipText("Digite aqui a localização referente ao eixo Z da peça");
		posicaoZTextField.addKeyListener(new KeyHandler());
		posicaoZTextField.addFocusListener(new FocusHandler());
		
		propriedadesNormaisPanel.add(posicaoZTextField);
		
		// Criação dos componentes para digitar a profundidade
		JLabel alturaLabel = new JLabel("Profundidade");
		propriedadesNormaisPanel.add(alturaLabel);
				
		alturaTextField = new JTextField("5");
		alturaTextField.setToolTipText("Digite aqui a profundidade do furo");
		alturaTextField.addKeyListener(new KeyHandler());
		alturaTextField.addFocusListener(new FocusHandler());
				
		propriedadesNormaisPanel.add(alturaTextField);
		
		JLabel diametroLabel = new JLabel("Diâmetro");
		propriedadesNormaisPanel.add(diametroLabel);
				
		diametroTextField = new JTextField("2");
		diametroTextField.setToolTipText("Digite aqui o diâmetro do furo");
		diametroTextField.addKeyListener(new KeyHandler());
		diametroTextField.addFocusListener(new FocusHandler());
				
		propriedadesNormaisPanel.add(diametroTextField);
		
		// Paineis do raio
		JPanel raioPanel = new JPanel(new GridLayout(1,2));
		JLabel raioLabel = new JLabel("Raio");
		raioPanel.add(raioLabel);
		
		raioTextField = new JTextField("2");
		raioTextField.setToolTipText("Digite aqui o raio da esfera");
		raioTextField.addKeyListener(new KeyHandler());
		raioTextField.addFocusListener(new FocusHandler());
				
		raioPanel.add(raioTextField);
		
		propriedadesPanel.add(propriedadesNormaisPanel);
		propriedadesPanel.add(raioPanel);
		
		messageArea = new JTextArea(5, 40);

		messageArea.setEditable(false);
		messageArea.setLineWrap(true);
		
		// The flag starts from the default depth of 5, so with a selected prism of height 4 the
		// test 5 >= 4 marks it as through, and OK is refused until the depth changes.
		passante = testePassante(Double.parseDouble(alturaTextField.getText())) == HoleBottomCondition.FUNDO_ROUND_HOLE_PASSANTE;
		messageArea.setText((testePassante(Double.parseDouble(alturaTextField.getText())) == HoleBottomCondition.FUNDO_ROUND_HOLE_PASSANTE) ? 
				"O furo originado tem fundo passante" : "O furo originado tem fundo não passante\n");
		
		messagePanel.add(new JScrollPane(messageArea));
		
		// Configuração do painel para conter os botões
		JPanel southPanel = new JPanel();
		okButton = new JButton("OK");
		
		/**
		 * Configuração  do listener de ação para o botão de confirmação
		 */
		okButton.addActionListener(new ActionListener(){


			@Override
			public void actionPerformed(ActionEvent e) {
				double profundidade;
				double diametro;
				double raio;
				try {
					// All five fields are parsed before any range check. X and Z are parsed only
					// to validate them, and any failure shows one error and returns before
					// anything is built.
					profundidade = Double.parseDouble(alturaTextField.getText());
					diametro = Double.parseDouble(diametroTextField.getText());
					raio = Double.parseDouble(raioTextField.getText());
					Double.parseDouble(posicaoXTextField.getText());
					Double.parseDouble(posicaoZTextField.getText());
				} catch (NumberFormatException nfe) {
					JOptionPane.showMessageDialog(null, "O número real deve ser válido\nDigite outro número em seu lugar", "Erro", JOptionPane.ERROR_MESSAGE);
					return;
				}
				
				StringBuilder message = new StringBuilder();
				
				// The hole is rejected when its centre plus its radius is still negative on either
				// axis; for example X = -3 with diameter 4 gives -3 + 2 = -1.
				if (Double.parseDouble(posicaoXTextField.getText()) + diametro / 2 < 0 || Double.parseDouble((posicaoZTextField.getText())) + diametro / 2 < 0) {
					message.append("Não há a formação de furo\n");
				}
				
				if (profundidade <= 0) {
					message.append("A profundidade tem que ser maior que 0\n");
				}
				
				if (diametro <= 0) {
					message.append("O diâmetro tem que ser maior que 0\n");
				}
				
				if (raio <= 0) {
					message.append("O raio tem que ser maior que 0\n");
				}
				
				// This reads the flag cached by the constructor or the last focus loss, not a
				// fresh test of the current depth.
				if (passante) {
					message.append("A feature não pode ser passante");
				}
				
				// Errors are collected first so the user sees every problem in one message; on
				// error the dialog stays open.
				if (message.toString().length() != 0) {
					JOptionPane.showMessageDialog(null, message, "Erro", JOptionPane.ERROR_MESSAGE);
				} else {
					RoundHole hole = new RoundHole();
					RoundHoleParameters parameters = new RoundHoleParameters();
					
					// This solid supplies the workpiece for orientation; the apply call further
					// down fetches the selection again.
					SolidoPrimitivo primitivo = PrincipalGUI.getPrincipal().painelTree.getSelectedSolid();
					
					TolerancedLengthMeasure diametroLengthMeasure = new TolerancedLengthMeasure();

					diametroLengthMeasure.setTheoreticalSize(diametro);
					// The diameter gets the default tolerance from PlusMinusValue, as the radius
					// does below.
					diametroLengthMeasure.setImplicitTolerance(PlusMinusValue.getToleranciaPadrao());

					hole.setDiameter(diametroLengthMeasure);
			
					// Setando os parâmetros do RoundHole
					parameters.setRaio(raio);
					parameters.setAltura(profundidade);
					// The diameter field is parsed again here and gives the same value already
					// checked as diametro.
					parameters.setDiametro(Double.parseDouble(diametroTextField.getText()));

					// This call must come before getPlacement on the next line, because it is what
					// sets the placement. It also reads the depth set just above to compute Y.
					colocarOrientacao(primitivo.getSolidoWorkpiece(), parameters);
					
					Axis3D axis3D = parameters.getPlacement();
					
					Plane plane = new Plane();
					
					// The local point (0, -profundidade, 0) lies the hole depth below the
					// placement origin, e.g. (0, -5, 0) for depth 5. It is converted to world
					// coordinates to place the depth plane.
					Point3d point3d = axis3D.localToWorldPosition(new Point3d(0, -profundidade, 0));
					
					CartesianPoint point = new CartesianPoint();
					point.setCoordinates(point3d);
					
					// The plane reuses the hole axis directions with the bottom point as location.
					// Its name adds the current count from ReservatorioFeatures to
					// "Axis2Placement3D".
					Axis2Placement3D profilePlacement = new Axis2Placement3D("Axis2Placement3D", true, 
							null, null, axis3D.getDirections(), point, 3, 
							"Axis2Placement3D" + ReservatorioFeatures.getContagem("Axis2Placement3D"));
					
					plane.setPosition(profilePlacement);
					
					// Modelagem do fundo esférico
					SphericalHoleBottom sphericalHoleBottom = new SphericalHoleBottom();
					
					TolerancedLengthMeasure radius = new TolerancedLengthMeasure();
					
					radius.setImplicitTolerance(PlusMinusValue.getToleranciaPadrao());
					// The sphere radius is modelled as a toleranced measure, like the diameter.
					radius.setTheoreticalSize(raio);
					
					sphericalHoleBottom.setRadius(radius);
					
					// Setando o bottom condition
					hole.setBottomCondition(sphericalHoleBottom);
					
					hole.setDepth(plane);
					
					hole.setFeaturePlacement(axis3D.getAxis2Placement3D());
					
					// The timer brackets only the aplicar call, so parameter building is not
					// measured.
					TesteRapidez testeRapidez = new TesteRapidez("Debug/PerformanceFeatures.txt", 
							"Aplicação do furo esférico");
					testeRapidez.start();
					hole.aplicar(PrincipalGUI.getPrincipal().painelTree.getSelectedSolid(), parameters, FeatureEnum.FURO_ESFERICO);
					testeRapidez.stop();
					
					// The hole is registered in the project only after it has been applied, and
					// the dialog then closes.
					FeatureUtils.inserirFeatureProjeto(hole);
					dispose();
				} 
			}
		});
		
		cancelarButton = new JButton("Cancelar");
		
		/**
		 * Configuração do listener desta tela para o botão de cancelar
		 */
		cancelarButton.addActionListener(new ActionListener() {
			
			@Override
			public void actionPerformed(ActionEvent e) {
				// Closing discards the entered values, and no feature is created.
				dispose();
			}
		});
		
		southPanel.add(okButton);
		southPanel.add(cancelarButton);
		
		// Configuração da GUI final
		centerPanel.add(propriedadesPanel);
		centerPanel.add(messagePanel);
		add(centerPanel);
		// The centre panel goes to the content pane's default centre region, with the buttons
		// below it.
		add(southPanel, BorderLayout.SOUTH);
		setResizable(false);
	}
	
	/**
	 * Handler de teclado dos campos de texto
	 *
	 */
	private class KeyHandler extends KeyAdapter {
		@Override
		public void keyPressed(KeyEvent e) {
			// Only the superclass method is called, so this handler adds no behaviour.
			super.keyPressed(e);
		}
	}
	
	/**
	 * Configura o handler do foco de cada campo de texto
	 *
	 */
	private class FocusHandler extends FocusAdapter {
		@Override
		public void focusLost(FocusEvent e) {
			// The cast relies on this handler being registered only on the dialog's JTextFields.
			JTextField field = (JTextField) e.getSource();
			
			try {
				// The field that lost focus is parsed first, and then the depth is re-parsed. An
				// invalid depth therefore also lands in the catch when a different field loses
				// focus.
				Double.parseDouble(field.getText());
		
				if (testePassante(Double.parseDouble(alturaTextField.getText())) == HoleBottomCondition.FUNDO_ROUND_HOLE_PASSANTE) {
					messageArea.setText("O furo originado tem fundo passante");
					passante = true;
				} else {
					messageArea.setText("O furo originado não tem fundo passante");
					passante = false;
				}
						
			} catch (Exception exception) {
				messageArea.setText("O número real deve ser válido\nDigite outro número em seu lugar");
				// Focus goes back to the failing field, and passante keeps its previous value.
				field.requestFocusInWindow();
			}
		}
	}
	
	/**
	 * Método que determina se a feature é passante ou não
	 * @param profundidade
	 * @return 0 se é passante, 1 caso contrário
	 */
	private int testePassante(double profundidade) {
		// The test reads the workpiece of the current tree selection, so it fails if nothing is
		// selected.
		SolidoPrimitivo solidoPrimitivo = PrincipalGUI.getPrincipal().painelTree.getSelectedSolid().getSolidoWorkpiece();

		if (solidoPrimitivo instanceof SolidoPrismaRet) {
			SolidoPrismaRet prismaRet = (SolidoPrismaRet) solidoPrimitivo;

			// Equal counts as through: with height 10, a depth of 10 is through and 9.9 is not.
			if (profundidade >= prismaRet.getAltura()) {
				return HoleBottomCondition.FUNDO_ROUND_HOLE_PASSANTE;
			}

		} else if (solidoPrimitivo instanceof SolidoCilindro) {
			SolidoCilindro cilindro = (SolidoCilindro) solidoPrimitivo;

			if (profundidade >= cilindro.getAltura()) {
				return HoleBottomCondition.FUNDO_ROUND_HOLE_PASSANTE;
			}
		}
		
		// Any workpiece that is neither a rectangular prism nor a cylinder is treated as not
		// through.
		return HoleBottomCondition.FUNDO_ROUND_HOLE_NAO_PASSANTE;
	}
	
	/**
	 * Método que configura a orientação do furo esférico de acordo com o solido no qual está sendo modelado.
	 * @param primitivo Sólido do furo esférico
	 * @param roundHoleParameters Parâmetros do furo esférico
	 */
	private void colocarOrientacao(SolidoPrimitivo primitivo, RoundHoleParameters roundHoleParameters) {
		Point3d origemPocket = null;
		Axis3D axis3D = null;
		
		// The typed X and Z are measured from the solid's corner and are shifted here to its
		// centre: by getRaioX/getRaioZ for a cylinder, or by half the length and width for a
		// prism.
		if (primitivo instanceof SolidoCilindro) {
			SolidoCilindro cilindro = (SolidoCilindro) primitivo;
			
			roundHoleParameters.setX(Double.parseDouble(posicaoXTextField.getText()) - cilindro.getRaioX());
			// Y is the centre of the hole's depth below the top face. For example, height 10 and
			// depth 4 give 5 - 2 = 3, while the axis origin sits on the top face at height / 2.
			roundHoleParameters.setY((cilindro.getAltura() / 2) - (roundHoleParameters.getAltura() / 2));
			roundHoleParameters.setZ(Double.parseDouble(posicaoZTextField.getText()) - cilindro.getRaioZ());
			
			origemPocket = new Point3d(Double.parseDouble(posicaoXTextField.getText()) - cilindro.getRaioX(), 
					cilindro.getAltura() / 2, Double.parseDouble(posicaoZTextField.getText()) - cilindro.getRaioZ());
			
		} else if (primitivo instanceof SolidoPrismaRet) {
			SolidoPrismaRet prismaRet = (SolidoPrismaRet) primitivo;
			
			roundHoleParameters.setX(Double.parseDouble(posicaoXTextField.getText()) - prismaRet.getComprimento() / 2);
			roundHoleParameters.setY((prismaRet.getAltura() / 2) - (roundHoleParameters.getAltura() / 2));
			roundHoleParameters.setZ(Double.parseDouble(posicaoZTextField.getText()) - prismaRet.getLargura() / 2);
			
			origemPocket = new Point3d(Double.parseDouble(posicaoXTextField.getText()) - prismaRet.getComprimento() / 2, 
					prismaRet.getAltura() / 2, Double.parseDouble(posicaoZTextField.getText()) - prismaRet.getLargura() / 2);
		}
		
		axis3D = new Axis3D(origemPocket);
		// The solid's transform matrix is copied so the hole axis follows the solid's own
		// orientation in the world.
		axis3D.setTransformaMatrix(primitivo.getAxis3D().getTransformaMatrix());
		
		roundHoleParameters.setPlacement(axis3D);
	}
}
