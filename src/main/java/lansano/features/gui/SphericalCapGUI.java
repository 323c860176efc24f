/*
 * A modal-style Swing dialog that asks for a sphere radius and, on OK, cuts a spherical cap
 * feature into the solid currently selected in the main window's tree. The OK handler parses the
 * radius, checks that the cap fits the workpiece, fills a parameters object through
 * colocarOrientacao, derives the cap's internal angle from the solid's half-width, and builds a
 * depth plane at the workpiece's lower bound. It then applies the feature, logs the timing to a
 * debug file, and registers the feature with the project before closing.
 */
package lansano.features.gui;

import java.awt.BorderLayout;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.media.j3d.BoundingBox;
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
import lansano.features.geometry_schema.CartesianPoint;
import lansano.features.geometry_schema.surfaces.Plane;
import lansano.features.machining_schema.NumericParameter;
import lansano.features.machining_schema.SphericalCap;
import lansano.features.machining_schema.SphericalCapParameters;
import lansano.gui.PrincipalGUI;
import lansano.shapes3D.Axis3D;
import lansano.solidos.SolidoCSG;
import lansano.solidos.SolidoCilindro;
import lansano.solidos.SolidoPrimitivo;
import lansano.solidos.SolidoPrismaRet;
import lansano.testes.ArquivoDebug;
import lansano.utils.FeatureUtils;
import lansano.utils.MathUtils;

public class SphericalCapGUI extends JDialog
{
    /**
     * Holds the radius as typed, starting at "2". It is read only once, when OK is pressed.
     */
    private JTextField raioTextField;
    private JTextArea messageArea;

    public SphericalCapGUI()
    {
        JPanel centerPanel = new JPanel(new GridLayout(2, 1));
            JPanel esferaPanel = new JPanel(new GridLayout(1, 2));
                esferaPanel.setBorder(new TitledBorder("Propriedades da esfera"));

                JLabel raioLabel = new JLabel("Raio");
                esferaPanel.add(raioLabel);

                raioTextField = new JTextField("2");
                raioTextField.setToolTipText("Entre com a distância ser percorrida no percurso");
                esferaPanel.add(raioTextField);

            JPanel messagePanel = new JPanel();
                messageArea = new JTextArea(5, 40);
                messageArea.setEditable(false);
                messageArea.setWrapStyleWord(true);
                messagePanel.add(new JScrollPane(messageArea));

            centerPanel.add(esferaPanel);
            centerPanel.add(messagePanel);

        JPanel southPanel  = new JPanel();

        JButton okButton = new JButton("OK");
        okButton.addActionListener(new ActionListener()
        {
            public void actionPerformed(ActionEvent e)
            {
                // Text that is not a number stops here with a message, before any check runs or
                // the dialog closes.
                double raio;
                try
                {
                    raio = Double.parseDouble(raioTextField.getText());
                }
                catch(NumberFormatException exception)
                {
                    JOptionPane.showMessageDialog(null, "O número real deve ser válido\nDigite outro número em seu lugar", "Erro", JOptionPane.ERROR_MESSAGE);
                    return;
                }

                StringBuilder message = new StringBuilder();
                // The feature acts on whatever solid is selected in the main window's tree when OK
                // is pressed. workpiece is that solid itself when it is a workpiece, otherwise the
                // workpiece it belongs to.
                SolidoPrimitivo primitivo = PrincipalGUI.getPrincipal().painelTree.getSelectedSolid();
                SolidoPrimitivo workpiece = primitivo.isWorkpiece() ? primitivo : primitivo.getSolidoWorkpiece();
                if(!isInsideLimites(primitivo.getSolidoWorkpiece(), raio))
                    message.append("Verifique se as dimensões adequadas se adequam no sólido\n");

                // An empty message means every check passed. Any appended text is shown as an
                // error and the dialog stays open.
                if(message.toString().length() == 0)
                {
                    SphericalCap sphericalCap = new SphericalCap();
                    SphericalCapParameters parameters = new SphericalCapParameters();
                        parameters.setRaio(raio);
                        colocarOrientacao(primitivo instanceof SolidoCSG && !primitivo.isWorkpiece() ?
                                          primitivo.getSolidoWorkpiece() : primitivo, parameters);

                    // ang is the angle at the sphere centre between the horizontal and the point
                    // where the sphere meets the solid's edge. For example, a cylinder with raioX
                    // 1 and a radius of 2 gives acos(0.5) = 60 degrees. A solid of any other type
                    // leaves ang at 0.
                    double ang = 0;
                    SolidoPrimitivo work = primitivo instanceof SolidoCSG && !primitivo.isWorkpiece() ?
                                                    primitivo.getSolidoWorkpiece() : primitivo;
                    if(work instanceof SolidoCilindro)
                    {
                        SolidoCilindro cilindro = (SolidoCilindro) work;
                        ang = Math.acos(cilindro.getRaioX() / raio);
                    }
                    else if(work instanceof SolidoPrismaRet)
                    {
                        SolidoPrismaRet prismaRet = (SolidoPrismaRet) work;
                        ang = Math.acos(prismaRet.getComprimento() / 2 / raio);
                    }

                    // The internal angle is twice the angle from the edge point up to the
                    // vertical. For the 60-degree example, (90 - 60) * 2 gives 60 degrees. With
                    // ang at 0 it gives 180 degrees.
                    NumericParameter internalAngle = new NumericParameter("NumericParameter", true,
                                                    MathUtils.radToGraus((Math.PI/2 - ang)*2), "Degrees", "internal_angle");
                    NumericParameter radius = new NumericParameter("NumericParameter", true, raio, "m", "radius");

                    sphericalCap.setInternalAngle(internalAngle);
                    sphericalCap.setRadius(radius);

                    Plane plane = new Plane();
                    Axis3D axis3D = parameters.getPlacement();
                    CartesianPoint cartesianPoint = new CartesianPoint();
                    cartesianPoint.setCoordinates(axis3D.getOrigem());

                    // This cast assumes the workpiece reports an axis-aligned BoundingBox. The
                    // depth plane sits at the box's lower corner and reuses the placement's three
                    // axes, so it is parallel to the feature's frame.
                    BoundingBox box = (BoundingBox) workpiece.getBounds();
                    Point3d lower = new Point3d();
                    box.getLower(lower);
                    Axis3D fundoAxis3D = new Axis3D(lower, axis3D.getEixoX().getDirectionRatios(),
                                                    axis3D.getEixoY().getDirectionRatios(), axis3D.getEixoZ().getDirectionRatios());
                    plane.setPosition(fundoAxis3D.getAxis2Placement3D());

                    sphericalCap.setFeaturePlacement(axis3D.getAxis2Placement3D());
                    sphericalCap.setDepth(plane);

                    // Writes the start time, end time and elapsed milliseconds of aplicar to the
                    // debug file, one value per line, after a heading line.
                    ArquivoDebug debug = ArquivoDebug.getArquivoDebug("Debug/PerformanceFeatures.txt");
                    debug.writeBytes("Testes de Desempenho do Pocket Cilíndrico\n");
                    long timeA = System.currentTimeMillis();
                    debug.writeBytes(timeA + "\n");
                    sphericalCap.aplicar(primitivo, parameters, FeatureEnum.SPHERICAL_CAP);
                    long timeB = System.currentTimeMillis();
                    debug.writeBytes(timeB + "\n");
                    debug.writeBytes((timeB - timeA) + "\n");
                    // The feature is registered with the project only after aplicar has changed
                    // the solid. Then the dialog closes.
                    FeatureUtils.inserirFeatureProjeto(sphericalCap);
                    dispose();
                }
                else
                    JOptionPane.showMessageDialog(null, message,"Erro", JOptionPane.ERROR_MESSAGE);
            }

            // Returns true only for a cylinder or rectangular prism that the cap fits into. Any
            // other solid type is rejected.
            private boolean isInsideLimites(SolidoPrimitivo primitivo, double raio)
            {
                if(primitivo instanceof SolidoCilindro)
                {
                    SolidoCilindro cilindro = (SolidoCilindro) primitivo;
                    // A radius smaller than the half-width would make the acos argument exceed 1
                    // and produce NaN, so it is rejected here.
                    if(raio < cilindro.getRaioX())
                        return false;
                    double ang = Math.acos(cilindro.getRaioX() / raio);
                    // raio - sin(acos(r/R))*R is the cap's depth, R - sqrt(R² - r²). With R 2 and
                    // r 1 that is 2 - 1.732 = 0.268, which must not exceed the solid's height.
                    double altura = raio - Math.sin(ang)*raio;
                    if(altura <= primitivo.getAltura())
                        return true;
                    return false;
                }
                else if(primitivo instanceof SolidoPrismaRet)
                {
                    SolidoPrismaRet prismaRet = (SolidoPrismaRet) primitivo;
                    if(raio < prismaRet.getComprimento()/2)
                        return false;
                    double ang = Math.acos(prismaRet.getComprimento()/2 / raio);
                    double altura = raio - Math.sin(ang)*raio;
                    if(altura <= primitivo.getAltura())
                        return true;
                    return false;
                }
                return false;
            }

            // Places the sphere centre on the solid's local y axis at altura/2 - raio. This sits
            // one radius below half the height, so a height of 4 and radius of 2 gives y = 0. The
            // same point is stored both as x/y/z and as the placement origin.
            private void colocarOrientacao(SolidoPrimitivo primitivo, SphericalCapParameters parameters)
            {
                Point3d origemPocket = null;
                Axis3D axis3D = null;

                if(primitivo instanceof SolidoCilindro)
                {
                    SolidoCilindro cilindro = (SolidoCilindro) primitivo;
                    parameters.setX(0);
                    parameters.setY(cilindro.getAltura()/2 - parameters.getRaio());
                    parameters.setZ(0);
                    origemPocket = new Point3d(0.0, cilindro.getAltura()/2 - parameters.getRaio(), 0.0);
                }
                else if(primitivo instanceof SolidoPrismaRet)
                {
                    SolidoPrismaRet prismaRet = (SolidoPrismaRet) primitivo;
                    parameters.setX(0);
                    parameters.setY(prismaRet.getAltura()/2 - parameters.getRaio());
                    parameters.setZ(0);
                    origemPocket = new Point3d(0.0, prismaRet.getAltura()/2 - parameters.getRaio(), 0.0);
                }
                axis3D = new Axis3D(origemPocket);
                // Copying the solid's transform matrix makes the placement follow the solid's
                // position and orientation instead of the global frame.
                axis3D.setTransformaMatrix(primitivo.getAxis3D().getTransformaMatrix());
                parameters.setPlacement(axis3D);
            }
        });

        // Closes the dialog without touching the selected solid or the project.
        JButton cancelarButton = new JButton("Cancelar");
        cancelarButton.addActionListener(new ActionListener()
        {
            public void actionPerformed(ActionEvent e)
            {
                dispose();
            }
        });

        southPanel.add(okButton);
        southPanel.add(cancelarButton);

        // The centre panel goes to the content pane's default region, and the buttons are pinned
        // along the bottom edge.
        getContentPane().add(centerPanel);
        getContentPane().add(southPanel, BorderLayout.SOUTH);
        setTitle("Propriedades do slot");
    }
}
