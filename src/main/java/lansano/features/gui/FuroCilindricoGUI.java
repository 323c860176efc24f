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
import lansano.features.machining_schema.round_holes.FlatHoleBottom;
import lansano.features.machining_schema.round_holes.HoleBottomCondition;
import lansano.features.machining_schema.round_holes.RoundHole;
import lansano.features.machining_schema.round_holes.RoundHoleParameters;
import lansano.features.machining_schema.round_holes.ThroughBottomCondition;
import lansano.gui.PrincipalGUI;
import lansano.serializacao.ReservatorioFeatures;
import lansano.shapes3D.Axis3D;
import lansano.solidos.SolidoCilindro;
import lansano.solidos.SolidoPrimitivo;
import lansano.solidos.SolidoPrismaRet;
import lansano.testes.opcoes.TesteRapidez;
import lansano.utils.FeatureUtils;

/**
 * Classe para exibir as opções do Furo Cilíndrico
 * usando a Classe JDialog
 */
public class FuroCilindricoGUI extends JDialog {
	private static final long serialVersionUID = 1L;
	// Atributo para definir os valores X e Z
	private final JTextField posicaoXTextField, posicaoZTextField;
	// Atributo para definir a profundidade e o diâmetro do furo
	private final JTextField alturaTextField, diametroTextField;
	// Atributo para definir o botão OK
	private final JButton okButton;
	// Atributo para definir o botão Cancelar
	private final JButton cancelarButton;
	// Atributo para definir um campo de mensagem
	private final JTextArea messageArea;
	// Atributo para definir se o furo é passante ou não
	private boolean passante;

	/**
	 * <p>
	 * Construtor da classe FuroCilindricoGUI
	 * </p>
	 */
	public FuroCilindricoGUI() {
		// Define o Título para a janela
		setTitle("Propriedades do Furo");
		// Cria o Painel central
		final JPanel centerPanel = new JPanel(new GridLayout(2, 1));
		// Parte de Propriedade
		// Dimensiona o Painel de Propriedade
		final JPanel propriedadesPanel = new JPanel(new GridLayout(4, 2));
		// Cria a borda das Propriedades
		propriedadesPanel.setBorder(new TitledBorder("Propriedades"));

		final JPanel messagePanel = new JPanel();

		// Adiciona o Rótulo de Posição X no propriedadesPanel
		final JLabel posicaoXLabel = new JLabel("Posição X");
		propriedadesPanel.add(posicaoXLabel);
		// Texto da PosicaoX Text Field
		posicaoXTextField = new JTextField("2");
		posicaoXTextField
				.setToolTipText("Digite aqui a localização referente ao eixo X da peça");
		posicaoXTextField.addKeyListener(new KeyHandler());
		posicaoXTextField.addFocusListener(new FocusHandler());
		propriedadesPanel.add(posicaoXTextField);

		// Adiciona o Rótulo de Posição Z no propriedadesPanel
		final JLabel posicaoZLabel = new JLabel("Posição Z");
		propriedadesPanel.add(posicaoZLabel);
		// Texto da PosicaoZ Text Field
		posicaoZTextField = new JTextField("2");
		posicaoZTextField
				.setToolTipText("Digite aqui a localização referente ao eixo Z da peça");
		posicaoZTextField.addKeyListener(new KeyHandler());
		posicaoZTextField.addFocusListener(new FocusHandler());
		propriedadesPanel.add(posicaoZTextField);

		// Adiciona o Rótulo de Altura no propriedadesPanel
		final JLabel alturaLabel = new JLabel("Profundidade");
		propriedadesPanel.add(alturaLabel);

		// Texto da Altura Text Field
		alturaTextField = new JTextField("8");
		alturaTextField.setToolTipText("Digite aqui a profundidade do furo");
		alturaTextField.addKeyListener(new KeyHandler());
		alturaTextField.addFocusListener(new FocusHandler());
		propriedadesPanel.add(alturaTextField);

		// Adiciona o Rótulo de Diâmetro no propriedadesPanel
		final JLabel diametroLabel = new JLabel("Diâmetro");
		propriedadesPanel.add(diametroLabel);

		// Texto do Diâmetro Text Field
		diametroTextField = new JTextField("2");
		diametroTextField.setToolTipText("Digite aqui o diâmetro do furo");
		diametroTextField.addKeyListener(new KeyHandler());
		diametroTextField.addFocusListener(new FocusHandler());
		propriedadesPanel.add(diametroTextField);

		// Setando a área de mensagens
		messageArea = new JTextArea(5, 40);
		messageArea.setEditable(false);
		messageArea.setLineWrap(true);
		// The dialog opens already set to through or flat, from the default depth of 8 compared
		// with the height of the selected solid. After that, only FocusHandler updates this flag.
		passante = testePassante(Double
				.parseDouble(alturaTextField.getText())) == HoleBottomCondition.FUNDO_ROUND_HOLE_PASSANTE;
		messageArea.setText(passante ? "O furo originado tem fundo passante"
				: "O furo originado tem fundo plano\n");
		messagePanel.add(new JScrollPane(messageArea));

		// Adiciona o Painel Sul
		final JPanel southPanel = new JPanel();
		// Botão de Ok
		okButton = new JButton("OK");
		okButton.addActionListener(new ActionListener() {

			@Override
			public void actionPerformed(ActionEvent e) {
				final double profundidade, diametro, posicaoX, posicaoZ;
				try {
				// Pega a altura do furo
				profundidade = Double.parseDouble(alturaTextField
						.getText());
				// Pega o diametro do furo
				diametro = Double.parseDouble(diametroTextField
						.getText());
				// Pega a posição X
				posicaoX = Double.parseDouble(posicaoXTextField
						.getText());
				// Pega a posição Z
				posicaoZ = Double.parseDouble(posicaoZTextField
						.getText());
				} catch (NumberFormatException exception) {
					JOptionPane.showMessageDialog(null,
							"O número real deve ser válido", "Erro",
							JOptionPane.ERROR_MESSAGE);
					return;
				}

				final StringBuilder message = new StringBuilder();
				// A hole is rejected only when its far edge still lies at a negative coordinate.
				// For example, X = -2 with diameter 2 gives -2 + 1 = -1, which is rejected, while
				// X = -0.5 gives 0.5, which is accepted.
				if ((posicaoX + diametro / 2.0) < 0
						|| (posicaoZ + diametro / 2.0) < 0)
					message.append("Não há a formação de furo\n");
				if (profundidade <= 0)
					message.append("A profundidade tem que ser maior que 0\n");
				if (diametro <= 0)
					message.append("O diâmetro tem que ser maior que 0\n");
				// The hole is only built when no validation message was collected. Otherwise every
				// message is shown at once and the dialog stays open.
				if (message.toString().length() == 0) {
					RoundHole hole = new RoundHole();
					final RoundHoleParameters parameters = new RoundHoleParameters();
					parameters.setAltura(profundidade);
					parameters.setPassante(passante);
					parameters.setDiametro(diametro);
					parameters.setPassante(passante);
					// Orientation is computed from this solid's workpiece solid, while aplicar
					// below receives the selected solid itself.
					final SolidoPrimitivo primitivo = PrincipalGUI
							.getPrincipal().painelTree.getSelectedSolid();

					TolerancedLengthMeasure diametroLengthMeasure = new TolerancedLengthMeasure();
					diametroLengthMeasure.setImplicitTolerance(PlusMinusValue
							.getToleranciaPadrao());
					diametroLengthMeasure.setTheoreticalSize(diametro);
					hole.setDiameter(diametroLengthMeasure);

					// Suponho que no sistema de coordenadas Global, o eixo de
					// construção de um furo ser simpre o eixo y!
					// E a caixa já construída está orientada a essa convenção
					colocarOrientacao(primitivo.getSolidoWorkpiece(),
							parameters);

					Axis3D axis3D = parameters.getPlacement();
					if (passante) {
						final ThroughBottomCondition bottomCondition = new ThroughBottomCondition();
						hole.setBottomCondition(bottomCondition);
					} else {
						final FlatHoleBottom holeBottom = new FlatHoleBottom();
						hole.setBottomCondition(holeBottom);
					}
					final Plane plane = new Plane();
					// The placement origin sits on the top face with depth along local -Y. So the
					// bottom plane is the local point (0, -profundidade, 0) mapped to world
					// coordinates. For example, a depth of 8 gives (0, -8, 0) before the
					// transform.
					final Point3d point3d = axis3D
							.localToWorldPosition(new Point3d(0, -profundidade,
									0));
					final CartesianPoint point = new CartesianPoint();
					point.setCoordinates(point3d);
					// The placement name gets the current count from ReservatorioFeatures
					// appended, giving each bottom placement its own name.
					final Axis2Placement3D profilePlacement = new Axis2Placement3D(
							"Axis2Placement3D", true, null, null,
							axis3D.getDirections(), point,
							3,
							"Axis2Placement3D"
									+ ReservatorioFeatures
											.getContagem("Axis2Placement3D"));
					plane.setPosition(profilePlacement);

					hole.setDepth(plane);
					hole.setFeaturePlacement(axis3D.getAxis2Placement3D());

					// Only the aplicar call is timed, and the result is written to the debug
					// performance file.
					TesteRapidez testeRapidez = new TesteRapidez(
							"Debug/PerformanceFeatures.txt",
							"Aplicação de furo cilíndrico");
					testeRapidez.start();
					hole.aplicar(
							PrincipalGUI.getPrincipal().painelTree.getSelectedSolid(),
							parameters, FeatureEnum.FURO_CILINDRICO);
					testeRapidez.stop();

					FeatureUtils.inserirFeatureProjeto(hole);
					// The dialog is disposed only after the feature has been applied and inserted
					// into the project.
					dispose();
				} else
					JOptionPane.showMessageDialog(null, message, "Erro",
							JOptionPane.ERROR_MESSAGE);
			}
		});
		// Botão de Cancelar
		cancelarButton = new JButton("Cancelar");
		cancelarButton.addActionListener(new ActionListener() {
			@Override
			public void actionPerformed(ActionEvent e) {
				dispose();
			}
		});

		// Adicionando o Painel Sul
		// Adicionando o Ok Button
		southPanel.add(okButton);

		// Adicionando o Cancelar Button
		southPanel.add(cancelarButton);

		// Adicionando o Painel Central
		centerPanel.add(propriedadesPanel);
		centerPanel.add(messagePanel);
		// Adicionando o Painel Central
		add(centerPanel);

		// Adicionando o Painel Sul
		add(southPanel, BorderLayout.SOUTH);
		// Desativando o uso do dimensionamento
		setResizable(false);
	}

	/**
	 * Método para colocar a orientação do furo de acordo com o sólido
	 * primitivo definido
	 * 
	 * @param primitivo
	 *            que é o sólido primitivo em questão
	 * @param parameters
	 *            que é parametrização do furo
	 */
	private void colocarOrientacao(SolidoPrimitivo primitivo,
			RoundHoleParameters parameters) {
		Point3d origemPocket = null;
		Axis3D axis3D = null;

		// Only cylinders and rectangular prisms are handled. The typed X and Z are shifted by half
		// the solid's size, so they become coordinates relative to the solid's centre.
		if (primitivo instanceof SolidoCilindro) {
			SolidoCilindro cilindro = (SolidoCilindro) primitivo;
			parameters
					.setX(Double.parseDouble(posicaoXTextField.getText())
							- cilindro.getRaioX());
			// Y is the centre of the hole body: the top face (altura / 2) minus half the depth.
			// For example, height 10 and depth 8 give 5 - 4 = 1, so the hole runs from 5 down to
			// -3.
			parameters.setY((cilindro.getAltura() / 2.0)
					- (parameters.getAltura() / 2.0));
			parameters
					.setZ(Double.parseDouble(posicaoZTextField.getText())
							- cilindro.getRaioZ());
			// Origem do furo no topo do cilindro
			origemPocket = new Point3d(
					Double.parseDouble(posicaoXTextField.getText())
							- cilindro.getRaioX(), cilindro.getAltura() / 2.0,
					Double.parseDouble(posicaoZTextField.getText())
							- cilindro.getRaioZ());
		} else if (primitivo instanceof SolidoPrismaRet) {
			SolidoPrismaRet prismaRet = (SolidoPrismaRet) primitivo;
			parameters.setX(Double.parseDouble(posicaoXTextField.getText())
					- (prismaRet.getComprimento() / 2.0));
			// Same centring as for the cylinder, with comprimento on X and largura on Z. For
			// example, comprimento 10 and X = 2 give 2 - 5 = -3.
			parameters.setY((prismaRet.getAltura() / 2.0)
					- (parameters.getAltura() / 2.0));
			parameters.setZ(Double.parseDouble(posicaoZTextField.getText())
					- (prismaRet.getLargura() / 2.0));
			// Origem do furo no topo do prisma
			origemPocket = new Point3d(
					Double.parseDouble(posicaoXTextField.getText())
							- (prismaRet.getComprimento() / 2.0),
					prismaRet.getAltura() / 2.0,
					Double.parseDouble(posicaoZTextField.getText())
							- (prismaRet.getLargura() / 2.0));
		}
		// The hole's axis starts on the top face and reuses the solid's transformation matrix, so
		// the hole follows the solid's orientation.
		axis3D = new Axis3D(origemPocket);
		axis3D.setTransformaMatrix(primitivo.getAxis3D().getTransformaMatrix());
		parameters.setPlacement(axis3D);
	}

	// Classe KeyHandler, usada para lidar com ações de tecla
	private class KeyHandler extends KeyAdapter {
		/**
		 * This only delegates to KeyAdapter, which does nothing, so no keystrokes are filtered
		 * here.
		 */
		@Override
		public void keyPressed(KeyEvent e) {
			super.keyPressed(e);
		}
	}

	// Classe Focushandler, usada para lidar com ações de foco de tecla
	private class FocusHandler extends FocusAdapter {
		@Override
		public void focusLost(FocusEvent e) {
			// This runs whenever any of the four fields loses focus. The through flag is always
			// recomputed from the depth field, even when another field was edited.
			final JTextField field = (JTextField) e.getSource();
			try {
				// Verificando se a entrada é um número real válido
				Double.parseDouble(field.getText());
				// Verificando se um furo é passante ou não
				if (testePassante(Double.parseDouble(alturaTextField.getText())) == HoleBottomCondition.FUNDO_ROUND_HOLE_PASSANTE) {
					messageArea.setText("O furo originado tem fundo passante");
					passante = true;
				} else {
					messageArea
							.setText("O furo originado não tem fundo passante");
					passante = false;
				}
			} catch (Exception exception) {
				messageArea
						.setText("O número real deve ser válido\nDigite outro número em seu lugar");
				// On an unparseable value the focus goes back to the same field, so the user has
				// to correct it before moving on.
				field.requestFocusInWindow();
			}
		}
	}

	/**
	 * Método para testar se um furo é passante
	 * 
	 * @param profundidade
	 *            que é a profundidade do furo
	 * @return 0 caso true e 1 caso false
	 */
	private int testePassante(final double profundidade) {
		// Pegando o Sólido Primitivo em questão
		final SolidoPrimitivo solidoPrimitivo = PrincipalGUI.getPrincipal().painelTree
				.getSelectedSolid().getSolidoWorkpiece();
		// A hole counts as through when its depth reaches or exceeds the solid's height. Depth 8
		// on a solid of height 8 is through, while 7.9 is not. Any other kind of solid always
		// returns 1, which means flat bottom.
		if (solidoPrimitivo instanceof SolidoPrismaRet) {
			final SolidoPrismaRet prismaRet = (SolidoPrismaRet) solidoPrimitivo;
			if (profundidade >= prismaRet.getAltura())
				return HoleBottomCondition.FUNDO_ROUND_HOLE_PASSANTE;
		} else if (solidoPrimitivo instanceof SolidoCilindro) {
			final SolidoCilindro cilindro = (SolidoCilindro) solidoPrimitivo;
			if (profundidade >= cilindro.getAltura())
				return HoleBottomCondition.FUNDO_ROUND_HOLE_PASSANTE;
		}
		return HoleBottomCondition.FUNDO_ROUND_HOLE_NAO_PASSANTE;
	}

}
