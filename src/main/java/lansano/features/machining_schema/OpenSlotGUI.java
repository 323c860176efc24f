/*
 * Collects position, length and depth for an open slot in a Swing form. It validates them against
 * the workpiece of the solid selected in the main window's tree. On success it builds a Slot
 * feature, applies it to that solid and registers it in the project. Validation gathers every
 * problem into one message before any feature object is built. colocarOrientacao fills the axis
 * direction and placement in OpenSlotParameters, which the later path and placement steps read.
 */
package lansano.features.machining_schema;

import java.awt.BorderLayout;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.border.TitledBorder;
import javax.vecmath.Point3d;
import javax.vecmath.Vector3d;

import lansano.actions.CloseAction;
import lansano.features.FeatureEnum;
import lansano.features.geometry_schema.Direction;
import lansano.features.geometry_schema.surfaces.Plane;
import lansano.features.machining_schema.profiles.open_profiles.SquareUProfile;
import lansano.features.machining_schema.slots.OpenSlotEndType;
import lansano.features.machining_schema.slots.Slot;
import lansano.features.machining_schema.slots.SlotEndType;
import lansano.features.machining_schema.travel_paths.LinearPath;
import lansano.gui.PrincipalGUI;
import lansano.shapes3D.Axis3D;
import lansano.solidos.SolidoCilindro;
import lansano.solidos.SolidoPrimitivo;
import lansano.solidos.SolidoPrismaRet;
import lansano.utils.FeatureUtils;

public class OpenSlotGUI extends JFrame
{
    private static final long serialVersionUID = 1L;
    
    private JTextField posXTextField, posZTextField;
    private JTextField comprimentoTextField, profundidadeTextField;
    private JTextArea messageArea;
    
    public OpenSlotGUI() 
    {
        // Three stacked rows: the position fields, the slot size fields and the message panel.
        JPanel centerPanel = new JPanel(new GridLayout(3, 1));
        JPanel posPanel = new JPanel(new GridLayout(2, 2));
        posPanel.setBorder(new TitledBorder("Posicionamento"));
        posPanel.add(new JLabel("Posição X"));
        // The defaults of X 0 and Z 4 place the slot on the X 0 face, centred 4 units along Z.
        posPanel.add(posXTextField = new JTextField("0"));
        posPanel.add(new JLabel("Posição Z"));
        posPanel.add(posZTextField = new JTextField("4"));
        centerPanel.add(posPanel);
        
        JPanel propPanel = new JPanel(new GridLayout(2, 2));
        propPanel.add(new JLabel("Comprimento"));
        propPanel.add(comprimentoTextField = new JTextField("3"));
        propPanel.add(new JLabel("Profundidade"));
        propPanel.add(profundidadeTextField = new JTextField("4"));
        centerPanel.add(propPanel);
        
        JPanel messagePanel = new JPanel();
        messagePanel.setBorder(new TitledBorder("Mensagens"));
        messageArea = new JTextArea(5, 20);
        messageArea.setEnabled(false);
        messagePanel.add(messageArea);
        centerPanel.add(messagePanel);
        
        JPanel southPanel = new JPanel();
        JButton okButton = new JButton("OK");
        okButton.addActionListener(new ActionListener() 
        {
            public void actionPerformed(ActionEvent e) 
            {
                // Non-numeric input is reported before any check runs.
                double posX, posZ, comprimento, profundidade;
                try {
                    posX = Double.parseDouble(posXTextField.getText());
                    posZ = Double.parseDouble(posZTextField.getText());
                    comprimento = Double.parseDouble(comprimentoTextField.getText());
                    profundidade = Double.parseDouble(profundidadeTextField.getText());
                } catch (NumberFormatException ex) {
                    JOptionPane.showMessageDialog(null, "Os valores devem ser numéricos");
                    return;
                }
                // Positions are checked against the range from 0 to the maximum coordinate of the
                // selected solid's workpiece on each axis.
                SolidoPrimitivo primitivo = PrincipalGUI.getPrincipal().painelTree.getSelectedSolid();
                Point3d maxCoords = primitivo.getSolidoWorkpiece().getMaxCoordinates();
                StringBuilder message = new StringBuilder();
                if(posX < 0 || posX > maxCoords.x)
                    message.append("A posição X deve ficar entre 0 e " + maxCoords.x + "\n");
                if(posZ < 0 || posZ > maxCoords.z)
                    message.append("A posição Z deve ficar entre 0 e " + maxCoords.z + "\n");
                // Depth is compared with the Y extent and must stay strictly between 0 and it. A
                // depth equal to the Y extent is rejected as a through slot.
                if(profundidade <= 0 || profundidade >= maxCoords.y)
                    message.append("O slot não pode ser passante\n");
                if(comprimento <= 0)
                    message.append("O comprimento deve ser maior que 0\n");
                // With the default values and a maximum Z of 10, the slot spans Z from 2.5 to 5.5,
                // inside both sides, so this check passes.
                if(!isPosicionamentoCorreto(primitivo.isWorkpiece() ? primitivo : primitivo.getSolidoWorkpiece(), comprimento))
                    message.append("O comprimento mais a posição do slot não podem invadirem um dos lados do slot");
                // The slot is built only when the message is empty. Otherwise all collected errors
                // are shown together and the form stays open.
                if(message.length() == 0)
                {
                    Slot slot = new Slot();
                    OpenSlotParameters parameters = new OpenSlotParameters();
                    parameters.setComprimento(comprimento);
                    parameters.setProfundidade(profundidade);
                    // Orientation uses the selected solid itself when it is the workpiece, and its
                    // workpiece otherwise, matching the solid passed to the length check.
                    colocarOrientacao(primitivo.isWorkpiece() ? primitivo : primitivo.getSolidoWorkpiece(), parameters);
                    
                    // Two OpenSlotEndType entries are added, one for each end of the slot.
                    List<SlotEndType> slotEndConditions = new ArrayList<SlotEndType>();
                    OpenSlotEndType openSlotEndType = new OpenSlotEndType();
                    slotEndConditions.add(openSlotEndType);
                    OpenSlotEndType openSlotEndType2 = new OpenSlotEndType();
                    slotEndConditions.add(openSlotEndType2);
                    slot.setEndConditions(slotEndConditions);
                    
                    // The U profile's width is the entered length, with no corner radii and zero
                    // side angles. The same default tolerance is shared with the travel distance
                    // below.
                    SquareUProfile profile = new SquareUProfile();
                        profile.setFirstRadius(null);
                        profile.setSecondRadius(null);
                        profile.setFirstAngle(0.0d);
                        profile.setSecondAngle(0.0d);
                        PlusMinusValue tolValue = PlusMinusValue.getToleranciaPadrao();
                        TolerancedLengthMeasure compLengthMeasure = new TolerancedLengthMeasure();
                    	compLengthMeasure.setImplicitTolerance(tolValue);
                        compLengthMeasure.setTheoreticalSize(comprimento);
                    profile.setWidth(compLengthMeasure);
                    slot.setSweptShape(profile);
                    
                    // The sweep follows the axis direction chosen in colocarOrientacao for a
                    // distance equal to the entered depth; on the X 0 face that direction is +X.
                    LinearPath viagem = new LinearPath();
                    Direction direction = new Direction();
                    direction.setDirectionRatios(parameters.getAxisDirection());
                    viagem.setItsDirection(direction);
                    TolerancedLengthMeasure distanciaLengthMeasure = new TolerancedLengthMeasure();
                    distanciaLengthMeasure.setImplicitTolerance(tolValue);
                    distanciaLengthMeasure.setTheoreticalSize(profundidade);
                    viagem.setDistance(distanciaLengthMeasure);
                    slot.setCourseOfTravel(viagem);
                    
                    Plane plane = new Plane();
                    // The floor plane sits at the entered depth below the placement origin along
                    // its local Y axis, converted to world coordinates.
                    plane.setPosition(new Axis3D(parameters.getPlacement().localToWorldPosition(new Point3d(0, -profundidade, 0))).getAxis2Placement3D());
                    slot.setDepth(plane);
                    slot.setFeaturePlacement(parameters.getPlacement().getAxis2Placement3D());
                    // The slot is applied to the selected solid before it is registered, and the
                    // frame is disposed only after both steps finish.
                    slot.aplicar(primitivo, parameters, FeatureEnum.SLOT_LINEAR);
                    FeatureUtils.inserirFeatureProjeto(slot);
                    
                    OpenSlotGUI.this.dispose();
                }
                else
                    JOptionPane.showMessageDialog(null, message);
            }
            
            // Re-reads the X and Z fields, which have already parsed in actionPerformed. On a
            // rectangular prism the slot must either sit on an X face (X 0 or the maximum) and
            // span strictly inside the Z range, or sit on a Z face and span strictly inside the X
            // range. For example, with a maximum Z of 10, Z 4 and length 3, the span from 2.5 to
            // 5.5 passes, while Z 1 gives -0.5 and fails. A cylinder always passes; other solids,
            // and prism positions off every face, fail.
            private boolean isPosicionamentoCorreto(SolidoPrimitivo solidoWorkpiece, double comprimento) 
            {
                double posX = Double.parseDouble(posXTextField.getText());
                double posZ = Double.parseDouble(posZTextField.getText());
                Point3d max = solidoWorkpiece.getMaxCoordinates();
                if(solidoWorkpiece instanceof SolidoPrismaRet)
                {
                    // X faces are tested first, so a corner position such as X 0, Z 0 is judged
                    // along Z.
                    if(posX == 0 || posX == max.x)
                    {
                        if((posZ - comprimento / 2 > 0) && (posZ + comprimento / 2  < max.z))
                            return true;
                        else
                            return false;
                    }
                    else if(posZ == 0 || posZ == max.z)
                    {
                        if((posX - comprimento / 2 > 0) && (posX + comprimento / 2 < max.x))
                            return true;
                        else
                            return false;
                    }
                }
                else if (solidoWorkpiece instanceof SolidoCilindro)
                {
                    SolidoCilindro solidoCilindro = (SolidoCilindro) solidoWorkpiece;
                    return true;
                }
                return false;
            }

            // Picks the face from the entered position, testing X 0, then Z 0, then X at the
            // maximum, and treats every other position as the Z maximum face. The placement origin
            // is measured from the part centre: at X 0, Z 4 on a 10 by 10 face it is (-5,
            // altura/2, -1), with direction +X.
            private void colocarOrientacao(SolidoPrimitivo primitivo, OpenSlotParameters parameters)
            {
                double posX = Double.parseDouble(posXTextField.getText());
                double posZ = Double.parseDouble(posZTextField.getText());
                Axis3D axis3D = new Axis3D();
                Point3d maxCoords = primitivo.getMaxCoordinates();
                parameters.setX(posX);
                parameters.setZ(posZ);
                if(posX == 0)
                {
                    parameters.setAxisDirection(new Vector3d(1, 0, 0));
                    axis3D = new Axis3D(new Point3d(- maxCoords.x / 2, primitivo.getAltura() / 2, posZ - maxCoords.z / 2));
                }
                else if(posZ == 0)
                {
                    parameters.setAxisDirection(new Vector3d(0, 0, 1));
                    axis3D = new Axis3D(new Point3d(posX - maxCoords.x / 2, primitivo.getAltura() / 2, -maxCoords.z / 2));
                    // The X 0 face keeps the unrotated axis. This face rotates about (0, altura/2,
                    // 0) by -π/2, the X maximum face by -π and the Z maximum face by π/2, in step
                    // with the four axis directions.
                    axis3D.rotacionar(new Point3d(0, primitivo.getAltura() / 2, 0), 0d, -(Math.PI / 2));
                    try {
                        // The clone replaces the rotated axis. If cloning fails, the stack trace
                        // is printed and the rotated axis itself is kept.
                        axis3D = (Axis3D) axis3D.clone();
                    } catch (Exception e1) {
                        e1.printStackTrace();
                    }
                }
                else if(posX == maxCoords.x)
                {
                    parameters.setAxisDirection(new Vector3d(-1, 0, 0));
                    axis3D = new Axis3D(new Point3d(maxCoords.x / 2, primitivo.getAltura() / 2, posZ - maxCoords.z / 2));
                    axis3D.rotacionar(new Point3d(0, primitivo.getAltura() / 2, 0), 0d, -Math.PI);
                    try {
                        axis3D = (Axis3D) axis3D.clone();
                    } catch (Exception e1) {
                        e1.printStackTrace();
                    }
                }
                else
                {
                    parameters.setAxisDirection(new Vector3d(0, 0, -1));
                    axis3D = new Axis3D(new Point3d(posX - maxCoords.x / 2, primitivo.getAltura() / 2, maxCoords.z / 2));
                    axis3D.rotacionar(new Point3d(0, primitivo.getAltura() / 2, 0), 0d, Math.PI / 2);
                    try {
                        axis3D = (Axis3D) axis3D.clone();
                    } catch (Exception e1) {
                        e1.printStackTrace();
                    }
                }
                // Copies the solid's transform matrix onto the new axis after rotation and
                // cloning, before the axis is stored as the placement.
                axis3D.setTransformaMatrix(primitivo.getAxis3D().getTransformaMatrix());
                parameters.setPlacement(axis3D);
            }
        });
        JButton cancelarButton = new JButton("Cancelar");
        cancelarButton.addActionListener(new CloseAction(this));
        
        southPanel.add(okButton);
        southPanel.add(cancelarButton);
        
        add(centerPanel);
        add(southPanel, BorderLayout.SOUTH);
	}
}
