/*
 * Collects a chamfer's edge position and angle in a small Swing window and, on OK, applies a
 * Chamfer to the solid selected in the main window's tree. The OK listener parses the three fields
 * and checks them against the workpiece's maximum corner. It then derives the cut direction, the
 * offset distance and the depth from the block edge the point lies on. Its helper
 * colocarOrientacao sets the placement point and axis; the chamfer is then applied, timed, added
 * to the project and the window closed. Cancelar closes the window through CloseAction.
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
import javax.vecmath.Vector3d;

import lansano.actions.CloseAction;
import lansano.features.FeatureEnum;
import lansano.features.machining_schema.Chamfer;
import lansano.features.machining_schema.ChamferParameters;
import lansano.features.machining_schema.PlusMinusValue;
import lansano.features.machining_schema.TolerancedLengthMeasure;
import lansano.gui.PrincipalGUI;
import lansano.shapes3D.Axis3D;
import lansano.solidos.SolidoCSG;
import lansano.solidos.SolidoPrimitivo;
import lansano.testes.opcoes.TesteRapidez;
import lansano.utils.FeatureUtils;
import lansano.utils.MathUtils;

public class ChamferGUI extends JFrame
{
	private static final long serialVersionUID = 1L;
	/**
	 * Defaults X=0, Z=2 and 30 degrees put the point on the X=0 edge, so OK passes unedited
	 * whenever the workpiece's Z range includes 2.
	 */
	private JTextField posXTextField, posZTextField, anguloTextField;
	private JTextArea messageTextArea;
	
	public ChamferGUI() 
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
		
		JPanel propPanel = new JPanel(new GridLayout(1, 2));
		propPanel.setBorder(new TitledBorder("Propriedades"));
		
		propPanel.add(new JLabel("Angulo (º)"));
		
		anguloTextField = new JTextField("30");
		propPanel.add(anguloTextField);
		
		centerPanel.add(propPanel);
		
		messageTextArea = new JTextArea(5, 20);
		// Disabled so it only shows validation messages; each failed OK replaces its whole text.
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
					// If any field holds non-numeric text, a message is shown and nothing else runs.
					double posX, posZ, angulo;
					try {
						posX = Double.parseDouble(posXTextField.getText());
						posZ = Double.parseDouble(posZTextField.getText());
						angulo = MathUtils.grausToRad(Double.parseDouble(anguloTextField.getText()));
					}
					catch(NumberFormatException ex) {
						messageTextArea.setText("Os campos devem conter valores numéricos\n");
						JOptionPane.showMessageDialog(null, "Os campos devem conter valores numéricos");
						return;
					}
					
					// The maximum corner of the selected solid's workpiece bounds every range
					// check below, with 0 as the lower bound on both axes.
					SolidoPrimitivo primitivo = PrincipalGUI.getPrincipal().painelTree.getSelectedSolid();
					Point3d maxCoords = primitivo.getSolidoWorkpiece().getMaxCoordinates();
					
					StringBuilder message = new StringBuilder();
					
					if(posX < 0 || posX > maxCoords.x)
						message.append("A posição X deve estar entre 0 e " + maxCoords.x + "\n");
					
					if(posZ < 0 || posZ > maxCoords.z)
						message.append("A posição Z deve estar entre 0 e " + maxCoords.z + "\n");
					
					// Only angles strictly between 0° and 90° pass. At 90° the tangent used for
					// the depth has no finite value.
					if(angulo >= Math.PI / 2 || angulo <= 0)
						message.append("O ângulo deve figurar entre (0 e 90º)\n");
					
					// The point must touch exactly one edge of the outline: X=0, X=max, Z=0 or
					// Z=max, but not two at once. Values are compared with exact equality, so the
					// typed value must match the maximum exactly. With a maximum of 10 on both
					// axes, (0, 5) passes, (0, 0) is a corner and (4, 5) touches no edge.
					if(posX == 0 || posZ == 0 || posX == maxCoords.x || posZ == maxCoords.z) {
						if((posX == 0 && posZ == 0) || (posX == maxCoords.x && posZ == 0) || (posX == 0 && posZ == maxCoords.z) || (posX == maxCoords.x && posZ == maxCoords.z))
							message.append("Não deve haver arestas nos cantos\n");
					}
					else
						message.append("Pelo menos uma das coordenas deve encostar nas bordas\n");
					
					// Messages accumulate before this test, so the user sees every failing rule at
					// once; only an empty buffer builds the chamfer.
					if(message.length() == 0)
					{
						Chamfer chamfer = new Chamfer();
						ChamferParameters parameters = new ChamferParameters();
						parameters.setAngulo(angulo);
						chamfer.setAngleToPlane(angulo);
						double distance = 0;
						// The direction points inward from the edge the point sits on, and the
						// distance runs along that edge from the point to one of its ends. For
						// example, with Z max 10 and the point at (0, 2), the direction is (1, 0,
						// 0) and the distance is 8.
						if(posX == 0) {
							parameters.setDirection(new Vector3d(1, 0, 0));
							distance = maxCoords.z - posZ;
						}
						else if(posX == maxCoords.x) {
							parameters.setDirection(new Vector3d(-1, 0, 0));
							distance = posZ;
						}
						else if(posZ == 0) {
							parameters.setDirection(new Vector3d(0, 0, 1));
							distance = posX;
						}
						else {
							parameters.setDirection(new Vector3d(0, 0, -1));
							distance = maxCoords.x - posX;
						}
						parameters.setDistance(distance);
						// Depth is tan(angle) times distance: 30 degrees and distance 8 give about
						// 0.577 * 8 = 4.62. Near 90 degrees the tangent grows without bound, which
						// the range check above excludes.
						parameters.setProfundidade(Math.tan(angulo) * distance);
						
						// Shows the tangent of the angle and the distance in a modal dialog, which
						// blocks until dismissed before the chamfer is built.
						JOptionPane.showMessageDialog(null, "Angulo = " + Math.tan(angulo) + "\ndist = " + distance);
						
						// A CSG selection is placed using its workpiece's coordinates and
						// transform; any other primitive uses its own.
						colocarOrientacao(primitivo instanceof SolidoCSG ? primitivo.getSolidoWorkpiece() : primitivo, parameters);
						
						// The first offset repeats the distance as a nominal size with the default
						// plus/minus tolerance.
						TolerancedLengthMeasure firstOffsetAmount = new TolerancedLengthMeasure();
						PlusMinusValue tol = PlusMinusValue.getToleranciaPadrao();
						firstOffsetAmount.setImplicitTolerance(tol);
						firstOffsetAmount.setTheoreticalSize(distance);
						chamfer.setFirstOffsetAmount(firstOffsetAmount);
						
						// Only the aplicar call falls between start and stop, so the recorded time
						// covers the geometry change alone.
						TesteRapidez testeRapidez = new TesteRapidez("Debug/PerformanceFeatures.txt", "Aplicação da planar face");
						testeRapidez.start();
						chamfer.aplicar(primitivo, parameters, FeatureEnum.CHAMFER);
						testeRapidez.stop();
						
						// The feature is added to the project after aplicar has run on the solid,
						// and only then is the window closed.
						FeatureUtils.inserirFeatureProjeto(chamfer);
						
						dispose();
					}
					else {
						messageTextArea.setText(message.toString());
						JOptionPane.showMessageDialog(null, message.toString());
					}
				}
				
				// Rebuilds the placement point from the text fields. Re-parsing cannot throw here
				// because actionPerformed already parsed the same text before calling this. The
				// origin sits at height 0, and the solid's transform matrix is set on the new
				// axis.
				private void colocarOrientacao(SolidoPrimitivo primitivo, ChamferParameters parameters) 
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
						// This last branch is the Z=max edge, where Z is written as the maximum
						// rather than the typed value.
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
