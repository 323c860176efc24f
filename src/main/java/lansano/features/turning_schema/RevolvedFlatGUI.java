/*
 * Swing frame that collects a flat's angle in degrees and a radius, and checks them against the
 * selected solid's workpiece. On valid input it builds a RevolvedFlat with its parameters,
 * placement, toleranced radius and flat edge length, times aplicar with TesteRapidez, registers
 * the feature through FeatureUtils, and closes. Invalid input is reported in a dialog and the
 * frame stays open for correction. Cancel closes the frame through CloseAction.
 */
package lansano.features.turning_schema;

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
import lansano.features.machining_schema.NumericParameter;
import lansano.features.machining_schema.PlusMinusValue;
import lansano.features.machining_schema.TolerancedLengthMeasure;
import lansano.features.machining_schema.profiles.open_profiles.LinearProfile;
import lansano.gui.PrincipalGUI;
import lansano.shapes3D.Axis3D;
import lansano.solidos.SolidoCilindro;
import lansano.solidos.SolidoPrimitivo;
import lansano.testes.opcoes.TesteRapidez;
import lansano.utils.FeatureUtils;
import lansano.utils.MathUtils;

public class RevolvedFlatGUI extends JFrame
{
	private static final long serialVersionUID = 1L;
	
	private JTextField anguloTextField;
	private JTextField raioTextField;
	private JTextArea messageArea;
	
	public RevolvedFlatGUI()
	{
		// The frame has two stacked rows: the property grid on top and the message panel below.
		JPanel centerPanel = new JPanel(new GridLayout(2, 1));
		JPanel propPanel = new JPanel(new GridLayout(2, 2));
		propPanel.setBorder(new TitledBorder("Propriedades"));
		propPanel.add(new JLabel("Ângulo"));
		
		// Defaults are 30 degrees and radius 2.
		anguloTextField = new JTextField("30");
		propPanel.add(anguloTextField);
		propPanel.add(new JLabel("Raio"));
		raioTextField = new JTextField("2");
		propPanel.add(raioTextField);
		centerPanel.add(propPanel);
		JPanel messagePanel = new JPanel();
		messagePanel.setBorder(new TitledBorder("Mensagens"));
		messageArea = new JTextArea(5, 20);
		// The area is disabled; validation results are shown in a JOptionPane instead.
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

				double angulo;
				double raio;
				try
				{
					// The angle is converted to radians right after parsing, so the range check
					// below compares it against π/2. For example, 30 becomes about 0.524.
					angulo = MathUtils.grausToRad(Double.parseDouble(anguloTextField.getText()));
					raio = Double.parseDouble(raioTextField.getText());
				}
				catch(NumberFormatException ex)
				{
					// Non-numeric text in either field shows this dialog and returns before any
					// geometry is touched.
					JOptionPane.showMessageDialog(null, "O ângulo e o raio devem ser números\n");
					return;
				}
				
				// The selection may already be a CSG result, so dimensions are read from its
				// workpiece.
				SolidoPrimitivo primitivo = PrincipalGUI.getPrincipal().painelTree.getSelectedSolid();
				Point3d maxCoords = primitivo.getSolidoWorkpiece().getMaxCoordinates();
				StringBuilder message = new StringBuilder();
				if(primitivo.getSolidoWorkpiece() instanceof SolidoCilindro)
				{
					SolidoCilindro cilindro = (SolidoCilindro)primitivo.getSolidoWorkpiece();
					// Both ends of the range are excluded. With raioX 10, a radius of 2 passes,
					// while 0 and 10 are rejected.
					if(raio <= 0 || raio >= cilindro.getRaioX())
						message.append("O raio deve estar no alcance (0, "+cilindro.getRaioX()+")\n");
					// 90° is excluded because aplicar takes tan(angulo) and the flat length
					// divides by cos(angulo).
					if(angulo <= 0 || angulo >= Math.PI/2)
						message.append("O ângulo deve estar no alcance (0, 90)\n");					
				}
				else
				{
					// Any non-cylinder workpiece is rejected, so the cylinder cast below only runs
					// on a cylinder.
					message.append("O Sólido em questão deve ser um cilindro\n");
				}
				// Messages accumulate, so every failed check is shown together in a single dialog.
				if(message.length() == 0)
				{
					RevolvedFlat revolvedFlat = new RevolvedFlat();
					RevolvedFlatParameters parameters = new RevolvedFlatParameters();
					parameters.setAngulo(angulo);
					parameters.setRaio(raio);
					// Orientation is always taken from the workpiece, whether the selection is the
					// workpiece or a solid derived from it.
					colocarOrientacao(primitivo.isWorkpiece() ? primitivo : primitivo.getSolidoWorkpiece(), parameters);
					revolvedFlat.setFeaturePlacement(parameters.getPlacement().getAxis2Placement3D());
					// The radius becomes a toleranced measure using PlusMinusValue's default
					// tolerance.
					revolvedFlat.setRadius(new TolerancedLengthMeasure("TolerancedLengthMeasure", true, raio, PlusMinusValue.getToleranciaPadrao()));
					// The flat edge runs from raio out to the cylinder's radius at the given angle.
					double comprimento = (((SolidoCilindro) primitivo.getSolidoWorkpiece()).getRaioX() - raio) / Math.cos(angulo);
					// For example, raioX 10, raio 2 and 30° give comprimento = 8 / cos(30°) ≈
					// 9.24, stored in millimetres.
					revolvedFlat.setFlatEdgeShape(new LinearProfile("LinearProfile", true, null, new NumericParameter("NumericParameter", true, comprimento, "mm", "ComprimentoFlat")));
					// Only the aplicar call sits between start and stop, so the timing covers the
					// geometric cut alone.
					TesteRapidez testeRapidez = new TesteRapidez("Debug/PerformanceFeatures.txt", "Aplicação do revolved flat");
					testeRapidez.start();
					revolvedFlat.aplicar(primitivo, parameters, FeatureEnum.REVOLVED_FLAT);
					testeRapidez.stop();
					// The feature is registered with the project after it has been applied. The
					// frame closes only on this valid path.
					FeatureUtils.inserirFeatureProjeto(revolvedFlat);
					dispose();
				}
				else
				{
					JOptionPane.showMessageDialog(null, message);
				}
			}
			
			// The origin sits at half the maximum x and z with y at 0, and carries the workpiece
			// transform. For example, max coordinates (20, 30, 20) give (10, 0, 10). It is stored
			// both as x and z parameters and as the Axis3D placement.
			private void colocarOrientacao(SolidoPrimitivo primitivo, RevolvedFlatParameters parameters)
			{
				Axis3D axis3D = new Axis3D();
						
				Point3d maxCoords = primitivo.getMaxCoordinates();
				Point3d origem = new Point3d(maxCoords.x / 2, 0, maxCoords.z / 2);

				parameters.setX(origem.x);
				parameters.setZ(origem.z);
				axis3D = new Axis3D(origem);
				axis3D.setTransformaMatrix(primitivo.getTransformaMatrix());
				parameters.setPlacement(axis3D);
			}
		});
		JButton cancelarButton = new JButton("Cancelar");
		// Cancel disposes of this frame without building any feature.
		cancelarButton.addActionListener(new CloseAction(this));

		southPanel.add(okButton);
		southPanel.add(cancelarButton);

		add(centerPanel, BorderLayout.CENTER);
		add(southPanel, BorderLayout.SOUTH);
	}
}
