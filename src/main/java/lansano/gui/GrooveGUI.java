/*
 * Frame that asks for a groove's radius, length and depth and checks them against each other and
 * against the solid selected in the principal frame's tree. It then builds a Groove with a
 * square-U sweep, applies it to that solid, and registers it in the project. The OK handler
 * collects every warning before acting, and it does nothing while any warning remains.
 * colocarOrientacao places the groove at half the solid's height on the Y axis and gives it the
 * solid's transform matrix.
 */
package lansano.gui;

import java.awt.BorderLayout;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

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
import lansano.features.machining_schema.GrooveParameters;
import lansano.features.machining_schema.PlusMinusValue;
import lansano.features.machining_schema.TolerancedLengthMeasure;
import lansano.features.machining_schema.profiles.open_profiles.SquareUProfile;
import lansano.features.turning_schema.Groove;
import lansano.shapes3D.Axis3D;
import lansano.solidos.SolidoCilindro;
import lansano.solidos.SolidoPrimitivo;
import lansano.solidos.SolidoPrismaRet;
import lansano.testes.opcoes.TesteRapidez;
import lansano.utils.FeatureUtils;

public class GrooveGUI extends JFrame {

	private static final long serialVersionUID = 1L;

	/**
	 * These fields are read only by the OK handler, and only as text parsed to double.
	 */
	private JTextField raioTextField, comprimentoTextField,
			profundidadeTextField;

	private JTextArea messageArea;

	public GrooveGUI() {
		super("Aplicando o Groove");

		final JPanel centerPanel = new JPanel(new GridLayout(2, 1));
		final JPanel propriedadesPanel = new JPanel(new GridLayout(3, 2));
		propriedadesPanel
				.setBorder(new TitledBorder("Propriedades do groove"));

		propriedadesPanel.add(new JLabel("Raio"));
		raioTextField = new JTextField("3");
		propriedadesPanel.add(raioTextField);

		propriedadesPanel.add(new JLabel("Comprimento"));
		comprimentoTextField = new JTextField("2");
		propriedadesPanel.add(comprimentoTextField);

		propriedadesPanel.add(new JLabel("Profundidade"));
		profundidadeTextField = new JTextField("2");
		propriedadesPanel.add(profundidadeTextField);

		final JPanel messagePanel = new JPanel();
		messagePanel.setBorder(new TitledBorder("Avisos"));

		messageArea = new JTextArea(5, 30);
		messagePanel.add(messageArea);

		centerPanel.add(propriedadesPanel);
		centerPanel.add(messagePanel);

		final JPanel southPanel = new JPanel();
		final JButton okButton = new JButton("OK");

		okButton.addActionListener(new ActionListener() {

			@Override
			public void actionPerformed(ActionEvent e) {

				// Non-numeric text stops here with a message, before any other warning is built.
				double raio, comprimento, profundidade;
				try {
					raio = Double.parseDouble(raioTextField.getText());
					comprimento = Double.parseDouble(comprimentoTextField
							.getText());
					profundidade = Double.parseDouble(profundidadeTextField
							.getText());
				} catch (NumberFormatException exception) {
					JOptionPane.showMessageDialog(null, "O número real deve ser válido\nDigite outro número em seu lugar");
					return;
				}

				StringBuilder message = new StringBuilder();

				// The selected solid determines which bound check below applies, and it is also
				// the solid that receives the groove.
				SolidoPrimitivo primitivo = PrincipalGUI.getPrincipal().painelTree.getSelectedSolid();

				// The radius must be strictly greater than the length: radius 3 with length 2
				// passes, but 2 with 2 adds this warning.
				if (raio <= comprimento) {
					message.append("O raio deve ser maior que o comprimento\n");
				}

				if (raio <= 0) {
					message.append("O raio deve ser positivo e maior que 0\n");
				}

				if (comprimento <= 0) {
					message.append("O comprimento deve ser positivo e maior que 0\n");
				}

				if (profundidade <= 0) {
					message.append("A profundidade deve ser positiva e maior que 0\n");
				}

				// Cylinders bound the radius by getRaioX and rectangular prisms by half their
				// length; for example, a prism of length 10 needs a radius below 5. Any other
				// solid type gets no bound check.
				if (primitivo instanceof SolidoCilindro) {
					SolidoCilindro cilindro = (SolidoCilindro) primitivo;

					if (raio >= cilindro.getRaioX()) {
						message.append("O raio não pode estar fora dos limites do sólido ou na borda\n");
					}
				} else if (primitivo instanceof SolidoPrismaRet) {
					SolidoPrismaRet prismaRet = (SolidoPrismaRet) primitivo;

					if (raio >= prismaRet.getComprimento() / 2) {
						message.append("O raio não pode estar fora dos limites do sólido ou na borda\n");
					}
				}

				// The groove is built only when no check appended a warning.
				if (message.length() == 0) {

					Groove groove = new Groove();

					GrooveParameters parameters = new GrooveParameters();
					parameters.setComprimento(comprimento);
					parameters.setProfundidade(profundidade);
					parameters.setRaio(raio);

					// Placement geometry comes from the solid itself when it is a primitive or a
					// workpiece, and otherwise from its workpiece. The groove is still applied to
					// the selected solid.
					colocarOrientacao(primitivo.isPrimitivo()
							|| primitivo.isWorkpiece() ? primitivo : primitivo
							.getSolidoWorkpiece(), parameters);
					groove.setFeaturePlacement(parameters.getPlacement()
							.getAxis2Placement3D());

					TolerancedLengthMeasure radius = new TolerancedLengthMeasure();
					radius.setTheoreticalSize(raio);

					// The same default tolerance object is attached to the radius and to all three
					// sweep measures.
					PlusMinusValue value = PlusMinusValue
							.getToleranciaPadrao();

					radius.setImplicitTolerance(value);

					groove.setRadius(radius);

					// Square-U profile with both angles and both corner radii set to zero; the
					// profile width carries the depth.
					SquareUProfile sweep = new SquareUProfile();
					sweep.setFirstAngle(0.0);
					sweep.setSecondAngle(0.0);

					TolerancedLengthMeasure width = new TolerancedLengthMeasure();
					width.setTheoreticalSize(profundidade);
					width.setImplicitTolerance(value);

					sweep.setWidth(width);

					TolerancedLengthMeasure firstRadius = new TolerancedLengthMeasure();
					firstRadius.setTheoreticalSize(0.0);
					firstRadius.setImplicitTolerance(value);

					sweep.setFirstRadius(firstRadius);

					TolerancedLengthMeasure secondRadius = new TolerancedLengthMeasure();
					secondRadius.setTheoreticalSize(0.0);
					secondRadius.setImplicitTolerance(value);

					sweep.setSecondRadius(secondRadius);

					groove.setSweep(sweep);

					// start and stop bracket only the aplicar call, so the timing leaves out
					// building the parameters and profile.
					TesteRapidez testeRapidez = new TesteRapidez("Debug/PerformanceFeatures.txt", "Aplicação do groove");
					
					testeRapidez.start();
					groove.aplicar(primitivo, parameters, FeatureEnum.GROOVE);
					testeRapidez.stop();

					// The feature is registered only after it has been applied to the solid.
					FeatureUtils.inserirFeatureProjeto(groove);

					// The frame closes only on success; after warnings it stays open so the values
					// can be corrected.
					dispose();
					
				} else {
					// All accumulated warnings are shown together in a single dialog, one per
					// line.
					JOptionPane.showMessageDialog(null, message);
				}
				
			}
			
		});

		final JButton cancelarButton = new JButton("Cancelar");
		cancelarButton.addActionListener(new CloseAction(this));

		southPanel.add(okButton);
		southPanel.add(cancelarButton);

		add(centerPanel, BorderLayout.CENTER);
		add(southPanel, BorderLayout.SOUTH);
	}

	/**
	 * Sets the groove position so that its depth band is centred below half the solid's height.
	 * For example, height 10 and depth 2 give Y = 5 - 1 = 4 with origin (0, 5, 0). For any solid
	 * that is neither a cylinder nor a rectangular prism, the origin stays null and X, Y, Z are
	 * not set.
	 */
	private void colocarOrientacao(SolidoPrimitivo primitivo,
			GrooveParameters parameters) {

		Point3d origemGroove = null;
		Axis3D axis3D = null;

		if (primitivo instanceof SolidoCilindro) {
			SolidoCilindro cilindro = (SolidoCilindro) primitivo;
			parameters.setX(0);
			parameters.setY((cilindro.getAltura() / 2)
					- (parameters.getProfundidade() / 2));
			parameters.setZ(0);

			origemGroove = new Point3d(0, (cilindro.getAltura() / 2), 0);

		} else if (primitivo instanceof SolidoPrismaRet) {
			SolidoPrismaRet prismaRet = (SolidoPrismaRet) primitivo;
			parameters.setX(0);
			parameters.setY((prismaRet.getAltura() / 2)
					- (parameters.getProfundidade() / 2));
			parameters.setZ(0);

			origemGroove = new Point3d(0, (prismaRet.getAltura() / 2), 0);
		}

		axis3D = new Axis3D(origemGroove);

		// Gives the groove's axis the same transform matrix as the solid's axis, so its placement
		// is expressed in the solid's orientation.
		axis3D.setTransformaMatrix(primitivo.getAxis3D().getTransformaMatrix());

		parameters.setPlacement(axis3D);
	}
}
