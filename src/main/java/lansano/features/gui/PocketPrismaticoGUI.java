/*
 * Collects position, depth, length and width for a rectangular pocket on the solid selected in the
 * main tree, then builds and applies the matching machining feature. When any field loses focus,
 * testeAbertura and testePassante compare the values with the workpiece size, and their results go
 * into the aberto and passante flags and the message area. Pressing OK parses and validates the
 * fields, and colocarOrientacao computes a placement relative to the solid's centre. It then
 * builds an OpenPocket with a U profile or a ClosedPocket with a rectangular profile, and a
 * through or planar bottom, from those flags. The pocket is applied to the selected solid, given a
 * depth plane and a placement, registered with the project, and the dialog closes.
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
import lansano.features.machining_schema.pockets.ClosedPocket;
import lansano.features.machining_schema.pockets.OpenPocket;
import lansano.features.machining_schema.pockets.PlanarPocketBottomCondition;
import lansano.features.machining_schema.pockets.Pocket;
import lansano.features.machining_schema.pockets.PocketBottomCondition;
import lansano.features.machining_schema.pockets.PocketParameters;
import lansano.features.machining_schema.pockets.ThroughPocketBottomCondition;
import lansano.features.machining_schema.profiles.closed_profiles.RectangularClosedProfile;
import lansano.features.machining_schema.profiles.open_profiles.SquareUProfile;
import lansano.gui.PrincipalGUI;
import lansano.serializacao.ReservatorioFeatures;
import lansano.shapes3D.Axis3D;
import lansano.solidos.SolidoCilindro;
import lansano.solidos.SolidoPrimitivo;
import lansano.solidos.SolidoPrismaRet;
import lansano.testes.opcoes.TesteRapidez;
import lansano.utils.FeatureUtils;

/**
 * The constructor lays out the fields, message area and buttons but neither packs nor shows the
 * dialog.
 */
public class PocketPrismaticoGUI extends JDialog {

	private static final long serialVersionUID = 1L;

	private final JTextField posicaoXTextField;

	private final JTextField posicaoZTextField;

	private final JTextField alturaTextField;

	private final JTextField comprimentoTextField;

	private final JTextField larguraTextField;

	private final JButton okButton;

	private final JButton cancelarButton;

	private final JTextArea messageArea;

	/**
	 * True when the depth reaches the workpiece height; OK reads it to choose between a through
	 * and a planar bottom.
	 */
	private boolean passante;

	/**
	 * True when testeAbertura reports an open pocket; OK reads it to choose between OpenPocket and
	 * ClosedPocket.
	 */
	private boolean aberto;

	/**
	 * A solid must already be selected in the main tree, because the initial flags below call
	 * testeAbertura and testePassante, which read that selection.
	 */
	public PocketPrismaticoGUI() {

		super();

		this.setTitle("Propriedades do pocket");

		JPanel centerPanel = new JPanel(new GridLayout(2, 1));

		JPanel propriedadesPanel = new JPanel(new GridLayout(5, 2));

		propriedadesPanel.setBorder(new TitledBorder("Propriedades"));

		JPanel messagePanel = new JPanel();

		JLabel posicaoXLabel = new JLabel("Posição Y");

		propriedadesPanel.add(posicaoXLabel);

		// Each default text is parsed while the constructor runs, so every default must stay a
		// valid number or construction throws NumberFormatException.
		posicaoXTextField = new JTextField("2");

		posicaoXTextField
				.setToolTipText("Digite aqui a localização referente ao eixo X da peça");

		posicaoXTextField.addKeyListener(new KeyHandler());

		posicaoXTextField.addFocusListener(new FocusHandler());

		propriedadesPanel.add(posicaoXTextField);

		JLabel posicaoZLabel = new JLabel("Posição X");

		propriedadesPanel.add(posicaoZLabel);

		posicaoZTextField = new JTextField("2");

		posicaoZTextField
				.setToolTipText("Digite aqui a localização referente ao eixo Z da peça");

		posicaoZTextField.addKeyListener(new KeyHandler());

		posicaoZTextField.addFocusListener(new FocusHandler());

		propriedadesPanel.add(posicaoZTextField);

		JLabel alturaLabel = new JLabel("Profundidade");

		propriedadesPanel.add(alturaLabel);

		alturaTextField = new JTextField("8");

		alturaTextField.setToolTipText("Digite aqui a profundidade do pocket");

		alturaTextField.addKeyListener(new KeyHandler());

		alturaTextField.addFocusListener(new FocusHandler());

		propriedadesPanel.add(alturaTextField);

		JLabel comprimentoLabel = new JLabel("comprimento");

		propriedadesPanel.add(comprimentoLabel);

		comprimentoTextField = new JTextField("2");

		comprimentoTextField
				.setToolTipText("Digite aqui o comprimento do pocket");

		comprimentoTextField.addKeyListener(new KeyHandler());

		comprimentoTextField.addFocusListener(new FocusHandler());

		propriedadesPanel.add(comprimentoTextField);

		JLabel larguraLabel = new JLabel("largura");

		propriedadesPanel.add(larguraLabel);

		larguraTextField = new JTextField("2");

		larguraTextField
				.setToolTipText("Digite aqui o largura do pocket");

		larguraTextField.addKeyListener(new KeyHandler());

		larguraTextField.addFocusListener(new FocusHandler());

		propriedadesPanel.add(larguraTextField);

		messageArea = new JTextArea(5, 40);

		messageArea.setEditable(false);

		messageArea.setLineWrap(true);

		// The flags must match the initial message, otherwise OK without
		// leaving a field would build the wrong kind of pocket
		aberto = testeAbertura(Double
				.parseDouble(posicaoXTextField.getText()), Double
				.parseDouble(posicaoZTextField.getText()), Double
				.parseDouble(comprimentoTextField.getText()), Double
				.parseDouble(larguraTextField.getText())) == Pocket.POCKET_ABERTO;

		// With the default depth of 8, passante starts true only when the workpiece height is 8 or
		// less.
		passante = testePassante(Double.parseDouble(alturaTextField
				.getText())) == PocketBottomCondition.FUNDO_POCKET_PASSANTE;

		messageArea.setText(aberto ? "O pocket originado é aberto"
				+ "\n"
				: "O pocket originado é fechado" + "\n");

		messageArea.append(passante ? "O pocket originado tem fundo passante"
				: "O pocket originado tem fundo plano" + "\n");

		messagePanel.add(new JScrollPane(messageArea));

		JPanel southPanel = new JPanel();

		okButton = new JButton("OK");

		okButton.addActionListener(new ActionListener() {

			@Override
			public void actionPerformed(ActionEvent e) {
				// Only these three values are kept; the two position parses below just check that
				// the text is numeric, and the positions are read again where they are needed.
				double altura, comprimento, largura;
				try {
					altura = Double.parseDouble(alturaTextField.getText());

					comprimento = Double.parseDouble(comprimentoTextField
							.getText());

					largura = Double.parseDouble(larguraTextField.getText());
					Double.parseDouble(posicaoXTextField.getText());
					Double.parseDouble(posicaoZTextField.getText());
				} catch (NumberFormatException exception) {
					// A parse failure reports the error and returns before any feature is built,
					// leaving the dialog open.
					JOptionPane.showMessageDialog(null, "O número real deve ser válido\nDigite outro número em seu lugar", "Erro",
							JOptionPane.ERROR_MESSAGE);
					return;
				}

				StringBuilder message = new StringBuilder();

				// Only rejects a start that lies entirely before zero; for example x = -3 with
				// comprimento 2 sums to -1 and is refused, as is z = -3 with largura 2.
				if (Double.parseDouble(posicaoXTextField.getText())
						+ comprimento < 0
						|| Double.parseDouble(posicaoZTextField.getText())
								+ largura < 0)
					message.append("Não há a formação de pocket" + "\n");

				if (altura <= 0)
					message.append("A profundidade tem que ser maior que 0"
							+ "\n");

				if (comprimento <= 0)
					message.append("O comprimento tem que ser maior que 0"
							+ "\n");

				if (largura <= 0)
					message.append("A largura tem que ser maior que 0"
							+ "\n");

				// An empty message means every check passed; otherwise all the collected errors
				// are shown together and the dialog stays open.
				if (message.toString().length() == 0) {

					Pocket pocket = null;

					PocketParameters pocketParameters = new PocketParameters();

					// The placement is computed from this solid's workpiece, while aplicar further
					// down acts on the selected solid itself.
					SolidoPrimitivo solidoSelecionado = PrincipalGUI
							.getPrincipal().painelTree.getSelectedSolid();

					// Altura must be set before colocarOrientacao runs, because that method reads
					// getAltura to centre the pocket vertically.
					pocketParameters.setAltura(altura);

					pocketParameters.setComprimento(comprimento);

					pocketParameters.setLargura(largura);

					colocarOrientacao(solidoSelecionado.getSolidoWorkpiece(),
							pocketParameters);

					Axis3D orientacao = pocketParameters.getPlacement();

					if (aberto) {

						OpenPocket pocketAberto = new OpenPocket();

						// The U profile gets zero angles and zero-size radii, and one
						// TolerancedLengthMeasure object serves as both radii; only the width
						// carries the entered largura.
						SquareUProfile squareUProfile = new SquareUProfile();

						squareUProfile.setFirstAngle(0);

						TolerancedLengthMeasure firstRadius = new TolerancedLengthMeasure();

						firstRadius.setImplicitTolerance(PlusMinusValue
								.getToleranciaPadrao());

						firstRadius.setTheoreticalSize(0);

						squareUProfile.setFirstRadius(firstRadius);

						squareUProfile.setPlacement(orientacao
								.getAxis2Placement3D());

						squareUProfile.setSecondAngle(0);

						squareUProfile.setSecondRadius(firstRadius);

						TolerancedLengthMeasure width = new TolerancedLengthMeasure();

						width.setImplicitTolerance(PlusMinusValue
								.getToleranciaPadrao());

						width.setTheoreticalSize(largura);

						squareUProfile.setWidth(width);

						pocketAberto.setOpenBoundary(squareUProfile);

						pocket = pocketAberto;

					} else {

						ClosedPocket pocketFechado = new ClosedPocket();

						RectangularClosedProfile closedBoundary = new RectangularClosedProfile();

						// The longer side always ends up as the profile length: with comprimento 6
						// and largura 2 the orientation is turned by a quarter turn and the length
						// is 6. With comprimento 2 and largura 5 the sizes are swapped instead,
						// giving length 5 and width 2.
						if (comprimento > largura) {

							try {
								// The rotation works on a clone so that orientacao itself stays
								// unchanged for the pocket placement and the depth plane below; if
								// cloning or rotating throws, the stack trace is printed and
								// setPlacement is skipped.
								Axis3D orientacao90Graus = (Axis3D) orientacao
										.clone();

								orientacao90Graus.rotacionar(orientacao90Graus
										.getOrigem(), Math.PI / 2,
										Math.PI / 2);

								closedBoundary
										.setPlacement(orientacao90Graus
												.getAxis2Placement3D());

							} catch (Exception exception) {
								exception.printStackTrace();
							}

							TolerancedLengthMeasure profileLength = new TolerancedLengthMeasure();

							profileLength.setImplicitTolerance(PlusMinusValue
									.getToleranciaPadrao());

							profileLength.setTheoreticalSize(comprimento);

							TolerancedLengthMeasure profileWidth = new TolerancedLengthMeasure();

							profileWidth.setImplicitTolerance(PlusMinusValue
									.getToleranciaPadrao());

							profileWidth.setTheoreticalSize(largura);

							closedBoundary.setProfileLength(profileLength);

							closedBoundary.setProfileWidth(profileWidth);

							JOptionPane.showMessageDialog(null, profileLength
									.getIdXml()
									+ "\n" + profileWidth.getIdXml());

						} else {
							TolerancedLengthMeasure profileLength = new TolerancedLengthMeasure();

							profileLength.setImplicitTolerance(PlusMinusValue
									.getToleranciaPadrao());

							profileLength.setTheoreticalSize(largura);

							TolerancedLengthMeasure profileWidth = new TolerancedLengthMeasure();

							profileWidth.setImplicitTolerance(PlusMinusValue
									.getToleranciaPadrao());

							profileWidth.setTheoreticalSize(comprimento);

							// On this branch the profile takes the unrotated pocket orientation.
							closedBoundary.setPlacement(orientacao
									.getAxis2Placement3D());

							closedBoundary.setProfileLength(profileLength);

							closedBoundary.setProfileWidth(profileWidth);
						}

						pocketFechado.setFeatureBoundary(closedBoundary);

						pocket = pocketFechado;

					}

					// The bottom type comes from the passante flag as last computed, not from the
					// altura parsed in this handler.
					pocket
							.setBottomCondition(passante ? new ThroughPocketBottomCondition()
									: new PlanarPocketBottomCondition());

					pocketParameters.setPassante(passante);

					// The timer wraps only the aplicar call, so the logged time covers applying
					// the feature to the solid.
					TesteRapidez teste = new TesteRapidez(
							"Debug/PerformanceFeatures.txt",
							"Aplicação do pocket prismático");

					teste.start();

					pocket.aplicar(PrincipalGUI.getPrincipal().painelTree
							.getSelectedSolid(), pocketParameters,
							FeatureEnum.POCKET_PRISMATICO);

					teste.stop();

					Plane p = new Plane();

					// The depth plane sits altura below the placement origin along the local Y
					// axis; with altura 8, the local point (0, -8, 0) is converted to world
					// coordinates.
					Point3d mundy = orientacao.localToWorldPosition(new Point3d(0,
							-altura, 0));

					CartesianPoint point = new CartesianPoint();

					point.setCoordinates(mundy);

					// The placement reuses the pocket orientation's directions, and its identifier
					// takes a number from ReservatorioFeatures.getContagem so that each new
					// Axis2Placement3D gets its own name.
					Axis2Placement3D axis2Placement3D = new Axis2Placement3D(
							"Axis2Placement3D", true, null, null, orientacao
									.getDirections(), point, 3,
							"Axis2Placement3D"
									+ ReservatorioFeatures
											.getContagem("Axis2Placement3D"));

					p.setPosition(axis2Placement3D);

					pocket.setFeaturePlacement(orientacao.getAxis2Placement3D());

					pocket.setDepth(p);

					// The dialog is disposed only after the feature is registered; every failure
					// path above leaves it open.
					FeatureUtils.inserirFeatureProjeto(pocket);

					PocketPrismaticoGUI.this.dispose();
				} else
					JOptionPane.showMessageDialog(null, message, "Erro",
							JOptionPane.ERROR_MESSAGE);
			}

			// Shifts the field positions by half the solid's extent, using raioX and raioZ for a
			// cylinder and half the length and width for a prism. For example, a prism of
			// comprimento 10 with field X 2 gives X = 2 - 5 = -3. The solid's transform matrix is
			// copied so the placement follows the solid's own orientation.
			private void colocarOrientacao(SolidoPrimitivo solidoPrimitivo,
					PocketParameters pocketParameters) {

				Axis3D orientacao = null;

				Point3d posicao = null;

				if (solidoPrimitivo instanceof SolidoCilindro) {
					SolidoCilindro cilindro = (SolidoCilindro) solidoPrimitivo;

					pocketParameters.setX(Double
							.parseDouble(posicaoXTextField.getText())
							- cilindro.getRaioX());

					// Y is the middle of the pocket's depth: a cylinder of height 10 with a depth
					// of 8 gives 5 - 4 = 1, while the placement point below uses height/2 = 5.
					pocketParameters.setY((cilindro.getAltura() / 2)
							- (pocketParameters.getAltura() / 2));

					pocketParameters.setZ(Double
							.parseDouble(posicaoZTextField.getText())
							- cilindro.getRaioZ());

					posicao = new Point3d(Double
							.parseDouble(posicaoXTextField.getText())
							- cilindro.getRaioX(), cilindro.getAltura() / 2,
							Double.parseDouble(posicaoZTextField.getText())
									- cilindro.getRaioZ());
				} else if (solidoPrimitivo instanceof SolidoPrismaRet) {
					SolidoPrismaRet prismaRet = (SolidoPrismaRet) solidoPrimitivo;

					pocketParameters.setX(Double
							.parseDouble(posicaoXTextField.getText())
							- prismaRet.getComprimento() / 2);

					pocketParameters.setY((prismaRet.getAltura() / 2)
							- (pocketParameters.getAltura() / 2));

					pocketParameters.setZ(Double
							.parseDouble(posicaoZTextField.getText())
							- prismaRet.getLargura() / 2);

					posicao = new Point3d(Double
							.parseDouble(posicaoXTextField.getText())
							- prismaRet.getComprimento() / 2,
							prismaRet.getAltura() / 2,
							Double.parseDouble(posicaoZTextField.getText())
									- prismaRet.getLargura() / 2);
				}

				orientacao = new Axis3D(posicao);

				orientacao.setTransformaMatrix(solidoPrimitivo.getAxis3D()
						.getTransformaMatrix());

				pocketParameters.setPlacement(orientacao);

			}

		});

		cancelarButton = new JButton("Cancelar");

		cancelarButton.addActionListener(new ActionListener() {

			@Override
			public void actionPerformed(ActionEvent e) {
				PocketPrismaticoGUI.this.dispose();

			}
		});

		southPanel.add(okButton);

		southPanel.add(cancelarButton);

		centerPanel.add(propriedadesPanel);

		centerPanel.add(messagePanel);

		this.add(centerPanel);

		this.add(southPanel, BorderLayout.SOUTH);

		this.setResizable(false);

	}

	/**
	 * Only forwards to KeyAdapter's empty default, so keystrokes are not handled here; values are
	 * checked when a field loses focus.
	 */
	private class KeyHandler extends KeyAdapter {

		@Override
		public void keyPressed(KeyEvent e) {
			super.keyPressed(e);
		}
	}

	/**
	 * One instance per field; every check reads all five fields, not only the one that lost focus.
	 */
	private class FocusHandler extends FocusAdapter {

		@Override
		public void focusLost(FocusEvent e) {

			JTextField textField = (JTextField) e.getSource();

			try {

				// Validates the field that just lost focus
				Double.parseDouble(textField.getText());

				// All four geometry fields are parsed again here, so bad text in any other field
				// also lands in the catch.
				if (testeAbertura(Double
						.parseDouble(posicaoXTextField.getText()), Double
						.parseDouble(posicaoZTextField.getText()), Double
						.parseDouble(comprimentoTextField.getText()),
						Double.parseDouble(larguraTextField.getText())) == Pocket.POCKET_ABERTO) {
					messageArea.setText("O pocket originado é aberto" + "\n");

					aberto = true;
				} else {
					messageArea.setText("O pocket originado é fechado" + "\n");

					aberto = false;
				}

				if (testePassante(Double.parseDouble(alturaTextField.getText())) == PocketBottomCondition.FUNDO_POCKET_PASSANTE) {
					messageArea.append("O pocket originado tem fundo passante");

					passante = true;
				} else {
					messageArea.append("O pocket originado tem fundo plano");

					passante = false;
				}

			} catch (Exception erro) {
				// On failure the flags keep their previous values, and focus is asked back to the
				// field that just lost it.
				messageArea
						.setText("O número real deve ser válido"
								+ "\n"
								+ "Digite outro número em seu lugar");

				textField.requestFocusInWindow();

			}
		}
	}

	/**
	 * Classifies against the selected solid's workpiece. A prism gives an open pocket when the
	 * rectangle touches or passes any edge: with prism length 10, x 2 and comprimento 8 the sum is
	 * 10, which is ≥ 10, so it is open. A cylinder gives an open pocket when any of the four
	 * corners lies farther than raioX from the centre (raioX, raioZ), or when z leaves (0,
	 * 2·raioZ). Any other workpiece type is reported as closed.
	 */
	private int testeAbertura(double x, double z, double comprimento,
			double largura) {

		SolidoPrimitivo solidoSelecionado = PrincipalGUI
				.getPrincipal().painelTree.getSelectedSolid();
		
		SolidoPrimitivo solidoWorkpiece = solidoSelecionado.isWorkpiece() ?
				
				solidoSelecionado : solidoSelecionado.getSolidoWorkpiece();
		
		if (solidoWorkpiece instanceof SolidoPrismaRet) {

			SolidoPrismaRet prismaRet = (SolidoPrismaRet) solidoWorkpiece;

			if (comprimento + x >= prismaRet.getComprimento() || x <= 0)
				return Pocket.POCKET_ABERTO;

			else if (largura + z >= prismaRet.getLargura() || z <= 0)
				return Pocket.POCKET_ABERTO;
		}

		else if (solidoWorkpiece instanceof SolidoCilindro) {

			SolidoCilindro cilindro = (SolidoCilindro) solidoWorkpiece;

			// With raioX = raioZ = 5, the corner (2, 2) lies hypot(-3, -3) ≈ 4.24 from the centre,
			// which is inside the circle.
			if (Math.hypot(x - cilindro.getRaioX(), z - cilindro.getRaioZ()) > cilindro
					.getRaioX()
					|| Math.hypot(x + comprimento - cilindro.getRaioX(), z
							- cilindro.getRaioZ()) > cilindro.getRaioX())
				return Pocket.POCKET_ABERTO;

			else if (Math.hypot(x - cilindro.getRaioX(), z + largura
					- cilindro.getRaioZ()) > cilindro.getRaioX()
					|| Math.hypot(x + comprimento - cilindro.getRaioX(), z
							+ largura - cilindro.getRaioZ()) > cilindro
							.getRaioX())
				return Pocket.POCKET_ABERTO;

			else if (largura + z >= 2 * cilindro.getRaioZ() || z <= 0)
				return Pocket.POCKET_ABERTO;
		}

		return Pocket.POCKET_FECHADO;
	}

	/**
	 * A depth equal to or greater than the workpiece height gives a through bottom: with height
	 * 10, a depth of 10 is through and 9.9 is planar.
	 */
	private int testePassante(double altura) {

		SolidoPrimitivo solidoSelecionado = PrincipalGUI
		.getPrincipal().painelTree.getSelectedSolid();
		
		SolidoPrimitivo solidoWorkpiece = solidoSelecionado.isWorkpiece() ?
				
				solidoSelecionado : solidoSelecionado.getSolidoWorkpiece();
		
		if (altura >= solidoWorkpiece.getAltura())
			return PocketBottomCondition.FUNDO_POCKET_PASSANTE;

		return PocketBottomCondition.FUNDO_POCKET_PLANAR;
	}
}
