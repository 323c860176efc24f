/*
 * Window that asks for a rounding radius, checks it against the selected solid, and applies a
 * RevolvedRound. On OK, the text is parsed and the tree's selected solid must have a cylinder
 * workpiece. The radius must lie strictly between zero and that cylinder's X radius. All problems
 * are gathered into one dialog, and the window stays open. On success, the parameters, placement,
 * radius and rounded-edge profile are filled in. aplicar then runs between the timer's start and
 * stop, the feature is added to the project, and the window closes.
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
import lansano.features.machining_schema.PlusMinusValue;
import lansano.features.machining_schema.TolerancedLengthMeasure;
import lansano.features.machining_schema.profiles.open_profiles.PartialCircularProfile;
import lansano.gui.PrincipalGUI;
import lansano.shapes3D.Axis3D;
import lansano.solidos.SolidoCilindro;
import lansano.solidos.SolidoPrimitivo;
import lansano.testes.opcoes.TesteRapidez;
import lansano.utils.FeatureUtils;

public class RevolvedRoundGUI extends JFrame {

	private static final long serialVersionUID = 1L;

	/**
	 * Starts at "2".
	 */
	private JTextField		   raioTextField;
	private JTextArea		   messageArea;

	public RevolvedRoundGUI() {
		JPanel centerPanel = new JPanel (new GridLayout (2,1));

		JPanel propPanel = new JPanel (new GridLayout (1,2));
		propPanel.setBorder (new TitledBorder ("Propriedades"));
		propPanel.add (new JLabel ("Raio"));
		raioTextField = new JTextField ("2");
		propPanel.add (raioTextField);
		centerPanel.add (propPanel);

		JPanel messagePanel = new JPanel ();
		messagePanel.setBorder (new TitledBorder ("Mensagens"));
		messageArea = new JTextArea (5,20);
		messageArea.setEnabled (false);
		messagePanel.add (messageArea);
		centerPanel.add (messagePanel);

		JPanel southPanel = new JPanel ();
		JButton okButton = new JButton ("OK");
		okButton.addActionListener (new ActionListener (){

			public void actionPerformed (ActionEvent e) {
				// Non-numeric text makes parseDouble throw NumberFormatException; a message is
				// shown for it and the window stays open.
				double raio;
				try {
					raio = Double.parseDouble (raioTextField.getText ());
				} catch (NumberFormatException ex) {
					JOptionPane.showMessageDialog(null, "O raio deve ser um número\n");
					return;
				}
				// The solid is read from the main window's tree selection at the moment OK is
				// pressed.
				final SolidoPrimitivo primitivo = PrincipalGUI.getPrincipal().painelTree.getSelectedSolid();
							
				StringBuilder message = new StringBuilder();
				if (primitivo.getSolidoWorkpiece() instanceof SolidoCilindro) {
					SolidoCilindro cilindro = (SolidoCilindro) primitivo.getSolidoWorkpiece();
					// Example: a cylinder with X radius 5 accepts raio 2 and rejects 0, 5 and 7.
					if ((raio <= 0) || (raio >= cilindro.getRaioX()))
						message.append("O raio deve estar no alcance (0, "+cilindro.getRaioX()+")\n");
				} else
					message.append("O Sólido em questão deve ser um cilindro\n");
				if (message.length() == 0) {
					final RevolvedRound revolvedRound = new RevolvedRound();
					RevolvedRoundParameters parameters = new RevolvedRoundParameters();
					parameters.setRaio(raio);
					// The placement is taken from the workpiece itself when the selected solid is
					// one, otherwise from its workpiece.
					colocarOrientacao(primitivo.isWorkpiece() ? primitivo: primitivo.getSolidoWorkpiece(), parameters);
					revolvedRound.setFeaturePlacement(parameters.getPlacement().getAxis2Placement3D());
					revolvedRound.setRadius(new TolerancedLengthMeasure("TolerancedLengthMeasure", true, raio, PlusMinusValue.getToleranciaPadrao()));
					// A quarter circle whose radius is what lies between raio and the cylinder's radius.
					double raioArredondamento = ((SolidoCilindro) primitivo.getSolidoWorkpiece()).getRaioX() - raio;
					// The profile sweeps PI/2, the same quarter turn as the outline aplicar
					// builds. With X radius 5 and raio 2, its radius is 3.
					revolvedRound.setRoundedEdgeShape(new PartialCircularProfile("PartialCircularProfile", true, null, new TolerancedLengthMeasure("TolerancedLengthMeasure", true, raioArredondamento, PlusMinusValue.getToleranciaPadrao()), Math.PI / 2));
					TesteRapidez testeRapidez = new TesteRapidez("Debug/PerformanceFeatures.txt", "Aplicação do Revolved Round");
					// Start and stop bracket only the aplicar call.
					testeRapidez.start();
					revolvedRound.aplicar(primitivo, parameters, FeatureEnum.REVOLVED_ROUND);
					testeRapidez.stop();
					// Runs after aplicar, which has just set the feature's workpiece.
					FeatureUtils.inserirFeatureProjeto(revolvedRound);
					dispose();
				} else
					JOptionPane.showMessageDialog(null, message);
			}

			// Origin sits at half the max x and half the max z, with y = 0. For example, max
			// coordinates (10, 8, 10) give (5, 0, 5). X and Z are also stored in the parameters,
			// and the axis copies the solid's transform.
			private void colocarOrientacao(final SolidoPrimitivo primitivo, RevolvedRoundParameters parameters) {
				Axis3D axis3D = new Axis3D();
				Point3d maxCoords = primitivo.getMaxCoordinates();
				Point3d origem = new Point3d(maxCoords.x/2,0,maxCoords.z/2);
				parameters.setX(origem.x);
				parameters.setZ(origem.z);
				axis3D = new Axis3D(origem);
				axis3D.setTransformaMatrix(primitivo.getTransformaMatrix());
				parameters.setPlacement(axis3D);
			}
			
		});
		JButton cancelarButton = new JButton ("Cancelar");
		cancelarButton.addActionListener (new CloseAction (this));
		southPanel.add (okButton);
		southPanel.add (cancelarButton);


		add (centerPanel, BorderLayout.CENTER);
		add (southPanel, BorderLayout.SOUTH);
	}
}
