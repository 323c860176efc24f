/*
 * Collects an edge round's position, radius and two offsets in a small Swing window and, on OK,
 * applies an EdgeRound to the solid selected in the main window's tree. The OK listener parses the
 * five fields, checks them against the workpiece's maximum corner, and then fills
 * EdgeRoundParameters and the feature's toleranced radius and offsets. Its helper
 * colocarOrientacao sets the placement point and axis from the block edge the point lies on. The
 * application is timed into a debug file, the feature is added to the project and the window
 * closes; Cancelar closes it through CloseAction.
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
import lansano.features.machining_schema.EdgeRound;
import lansano.features.machining_schema.EdgeRoundParameters;
import lansano.features.machining_schema.PlusMinusValue;
import lansano.features.machining_schema.TolerancedLengthMeasure;
import lansano.gui.PrincipalGUI;
import lansano.shapes3D.Axis3D;
import lansano.solidos.SolidoCSG;
import lansano.solidos.SolidoPrimitivo;
import lansano.testes.ArquivoDebug;
import lansano.utils.FeatureUtils;

public class EdgeRoundGUI extends JFrame
{
	/**
	 * Defaults X=0, Z=2, radius 4 and zero offsets put the point on the X=0 edge, so OK passes
	 * unedited whenever the workpiece's Z range includes 2.
	 */
	private JTextField posXTextField, posZTextField, raioTextField, firstOffsetTextField, secondOffsetTextField;
	private JTextArea messageTextArea;
	
	public EdgeRoundGUI() 
	{
		JPanel centerPanel = new JPanel(new GridLayout(3, 1));
		
		JPanel posPanel = new JPanel(new GridLayout(2, 2));
		posPanel.setBorder(new TitledBorder("Posição"));
		
		posPanel.add(new JLabel("X"));
		posXTextField = new JTextField("0");
		posPanel.add(posXTextField);
		
		posPanel.add(new JLabel("Z"));
		posZTextField = new JTextField("2");
		posPanel.add(posZTextField);
		
		centerPanel.add(posPanel);
		
		JPanel propPanel = new JPanel(new GridLayout(3, 2));
		propPanel.setBorder(new TitledBorder("Propriedades"));
		
		propPanel.add(new JLabel("Raio"));
		
		raioTextField = new JTextField("4");
		propPanel.add(raioTextField);
		
		propPanel.add(new JLabel("Deslocamento da borda"));
		firstOffsetTextField = new JTextField("0");
		propPanel.add(firstOffsetTextField);
		propPanel.add(new JLabel("Deslocamento de altura"));
		secondOffsetTextField = new JTextField("0");
		propPanel.add(secondOffsetTextField);
		
		centerPanel.add(propPanel);
		
		messageTextArea = new JTextArea(5, 20);
		// Disabled so it only displays the latest list of validation messages.
		messageTextArea.setEnabled(false);
		centerPanel.add(new JScrollPane(messageTextArea));
		
		add(centerPanel);
		
		JPanel southPanel = new JPanel();
		
		JButton okButton = new JButton("OK");
		okButton.addActionListener
		(
			new ActionListener()
			{
				@Override
				public void actionPerformed(ActionEvent e) 
				{
					// If any field holds non-numeric text, the user is told and nothing
					// else runs.
					double posX, posZ, firstOffset, secondOffset, raio;
					try {
						posX = Double.parseDouble(posXTextField.getText());
						posZ = Double.parseDouble(posZTextField.getText());
						firstOffset = Double.parseDouble(firstOffsetTextField.getText());
						secondOffset = Double.parseDouble(secondOffsetTextField.getText());
						raio = Double.parseDouble(raioTextField.getText());
					} catch(NumberFormatException ex) {
						String erro = "Todos os campos devem conter números válidos\n";
						messageTextArea.setText(erro);
						JOptionPane.showMessageDialog(null, erro);
						return;
					}
					
					// The maximum corner of the selected solid's workpiece bounds the position
					// checks below, with 0 as the lower bound on both axes.
					SolidoPrimitivo primitivo = PrincipalGUI.getPrincipal().painelTree.getSelectedSolid();
					Point3d maxCoords = primitivo.getSolidoWorkpiece().getMaxCoordinates();
					
					StringBuilder message = new StringBuilder();
					
					if(posX < 0 || posX > maxCoords.x)
						message.append("A posição X deve estar entre 0 e " + maxCoords.x + "\n");
					
					if(posZ < 0 || posZ > maxCoords.z)
						message.append("A posição Z deve estar entre 0 e " + maxCoords.z + "\n");
					
					// Zero offsets are accepted and only negatives are rejected, while the radius
					// below must be strictly positive.
					if(firstOffset < 0)
						message.append("O Primeiro deslocamento deve ser positivo\n");
					
					if(secondOffset < 0)
						message.append("O segundo deslocamento deve ser positivo\n");
					
					if(raio <= 0)
						message.append("O raio deve ser maior que 0\n");
					
					// The point must touch exactly one outline edge, compared with exact equality:
					// with a maximum of 10 on both axes, (0, 5) passes, (10, 10) is a corner and
					// (3, 4) touches no edge.
					if(posX == 0 || posZ == 0 || posX == maxCoords.x || posZ == maxCoords.z) {
						if((posX == 0 && posZ == 0) || (posX == maxCoords.x && posZ == 0) || (posX == 0 && posZ == maxCoords.z) || (posX == maxCoords.x && posZ == maxCoords.z))
							message.append("Não deve haver arestas nos cantos\n");
					}
					else
						message.append("Pelo menos uma das coordenas deve encostar nas bordas\n");
					
					// All rules are checked before this test so every message is shown together;
					// only an empty buffer builds the feature.
					if(message.length() == 0)
					{
						EdgeRound edgeRound = new EdgeRound();
						
						EdgeRoundParameters parameters = new EdgeRoundParameters();
						parameters.setRaio(raio);
						// The depth handed to aplicar equals the radius, for example 4 with the
						// default input.
						parameters.setProfundidade(raio);
						// A CSG selection is placed using its workpiece's coordinates and
						// transform; any other primitive uses its own.
						colocarOrientacao(primitivo instanceof SolidoCSG ? primitivo.getSolidoWorkpiece() : primitivo, parameters);
						
						TolerancedLengthMeasure raioLengthMeasure = new TolerancedLengthMeasure();
						// The same default tolerance value is passed for the radius and for both
						// offsets.
						PlusMinusValue raioValue = PlusMinusValue.getToleranciaPadrao();
						raioLengthMeasure.setImplicitTolerance(raioValue);
						raioLengthMeasure.setTheoreticalSize(raio);
						edgeRound.setRadius(raioLengthMeasure);
						// Each offset becomes a nominal size with that tolerance; a zero offset
						// still produces a measure object.
						edgeRound.setFirstOffsetAmount(new TolerancedLengthMeasure("TolerancedLengthMeasure", true, firstOffset, raioValue));
						edgeRound.setSecondOffsetAmount(new TolerancedLengthMeasure("TolerancedLengthMeasure", true, secondOffset, raioValue));
						
						// Writes a heading line, the start time, the end time and the elapsed
						// milliseconds around aplicar, so the logged interval covers only that
						// call.
						ArquivoDebug debug = ArquivoDebug.getArquivoDebug("Debug/PerformanceFeatures.txt");
						debug.writeBytes("Testes de Desempenho do Pocket Cilíndrico\n");
						long timeA = 0, timeB = 0;
						timeA = System.currentTimeMillis();
						debug.writeBytes(timeA + "\n");
						edgeRound.aplicar(primitivo, parameters, FeatureEnum.CHAMFER);
						timeB = System.currentTimeMillis();
						debug.writeBytes(timeB + "\n");
						debug.writeBytes((timeB - timeA) + "\n");
						// The feature joins the project only after aplicar has run on the solid,
						// then the window is closed.
						FeatureUtils.inserirFeatureProjeto(edgeRound);
						dispose();
					}
					else {
						messageTextArea.setText(message.toString());
						JOptionPane.showMessageDialog(null, message.toString());
					}
				}
				
				// Sets the placement point on the edge the validated point touches and builds an
				// axis there at height 0, using the given solid's transform matrix. Re-parsing the
				// fields cannot throw because actionPerformed parsed the same text before calling
				// this. The X=0 and Z=0 cases are tested before X=max.
				private void colocarOrientacao(SolidoPrimitivo primitivo, EdgeRoundParameters parameters) 
				{
					double posX = Double.parseDouble(posXTextField.getText());
					double posZ = Double.parseDouble(posZTextField.getText());
					Axis3D axis3D = new Axis3D();
					Point3d maxCoords = primitivo.getMaxCoordinates();
					
					if(posX == 0)
					{
						parameters.setX(0);
						parameters.setZ(posZ);
					}
					else if(posZ == 0) {
						parameters.setX(posX);
						parameters.setZ(0);
					}
					else if(posX == maxCoords.x)
					{
						parameters.setX(maxCoords.x);
						parameters.setZ(posZ);
					}
					else
					{
						// This last branch is the Z=max edge: X keeps the typed value and Z is
						// written as the maximum.
						parameters.setX(posX);
						parameters.setZ(maxCoords.z);
					}
					
					Point3d origem = new Point3d(parameters.getX(), 0, parameters.getZ());
					axis3D = new Axis3D(origem);
					axis3D.setTransformaMatrix(primitivo.getTransformaMatrix());
					parameters.setPlacement(axis3D);
				}
			}
		);
		southPanel.add(okButton);
		
		JButton cancelarButton = new JButton("Cancelar");
		cancelarButton.addActionListener(new CloseAction(this));
		southPanel.add(cancelarButton);
		
		add(southPanel, BorderLayout.SOUTH);
	}
}
