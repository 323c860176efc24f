/*
 * Shows a dialog where the user enters the position, depth, diameter and corner radius of a
 * flat-bottomed round hole with a rounded bottom edge, and applies it to the solid selected in the
 * main window's tree. Each time a field loses focus, the depth is compared with the height of the
 * selected workpiece, and the result is kept in the passante flag and shown in the message area.
 * When OK is pressed, every field is parsed and checked, and all problems found are reported
 * together. If there are none, the hole's parameters and placement are built, the hole is applied
 * to the solid with its run time measured, and it is registered in the project.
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
import lansano.features.geometry_schema.surfaces.Plane;
import lansano.features.machining_schema.PlusMinusValue;
import lansano.features.machining_schema.TolerancedLengthMeasure;
import lansano.features.machining_schema.round_holes.FlatWithRadiusHoleBottom;
import lansano.features.machining_schema.round_holes.HoleBottomCondition;
import lansano.features.machining_schema.round_holes.RoundHole;
import lansano.features.machining_schema.round_holes.RoundHoleParameters;
import lansano.gui.PrincipalGUI;
import lansano.shapes3D.Axis3D;
import lansano.solidos.SolidoCilindro;
import lansano.solidos.SolidoPrimitivo;
import lansano.solidos.SolidoPrismaRet;
import lansano.testes.opcoes.TesteRapidez;
import lansano.utils.FeatureUtils;

/**
 * Must be constructed while a solid is selected in the tree, because the constructor already reads
 * that solid's workpiece to set the initial passante value.
 */
public class FuroPlanoComRaioGUI extends JDialog {

    private static final long serialVersionUID = 1L;

    /**
     * X and Z are measured from the workpiece's minimum-side face rather than its centre, since
     * colocarOrientacao subtracts half the size. For example, a prism of length 20 with X = 2
     * gives a local X of -8.
     */
    private final JTextField posicaoXTextField;
    private final JTextField posicaoZTextField;
    private final JTextField profundidadeTextField;
    private final JTextField diametroTextField;
    private final JTextField raioCantoTextField;

    private final JButton okButton;
    private final JButton cancelarButton;

    private final JTextArea messageArea;

    //Se for true o fundo do furo é passante
    private boolean passante;

    public FuroPlanoComRaioGUI() {

        setTitle("Propriedades do pocket");

        // The top cell holds the property grid and the bottom cell holds the message area.
        JPanel centerPanel = new JPanel(new GridLayout(2, 1));

        JPanel propriedadesPanel = new JPanel(new GridLayout(6, 2));
        propriedadesPanel.setBorder(new TitledBorder("Propriedades"));

        JPanel messagePanel = new JPanel();

        JLabel posicaoXLabel = new JLabel("Posição X");
        propriedadesPanel.add(posicaoXLabel);
        posicaoXTextField = new JTextField("2");
        posicaoXTextField.setToolTipText("Digite aqui a localização referente ao eixo X da peça");
        posicaoXTextField.addKeyListener(new KeyHandler());
        posicaoXTextField.addFocusListener(new FocusHandler());
        propriedadesPanel.add(posicaoXTextField);

        JLabel posicaoZLabel = new JLabel("Posição Z");
        propriedadesPanel.add(posicaoZLabel);
        posicaoZTextField = new JTextField("2");
        posicaoZTextField.setToolTipText("Digite aqui a localização referente ao eixo Z da peça");
        posicaoZTextField.addKeyListener(new KeyHandler());
        posicaoZTextField.addFocusListener(new FocusHandler());
        propriedadesPanel.add(posicaoZTextField);

        JLabel alturaLabel = new JLabel("Profundidade");
        propriedadesPanel.add(alturaLabel);
        profundidadeTextField = new JTextField("8");
        profundidadeTextField.setToolTipText("Digite aqui a profundidade do pocket");
        profundidadeTextField.addKeyListener(new KeyHandler());
        profundidadeTextField.addFocusListener(new FocusHandler());
        propriedadesPanel.add(profundidadeTextField);

        JLabel comprimentoLabel = new JLabel("diâmetro");
        propriedadesPanel.add(comprimentoLabel);
        diametroTextField = new JTextField("2");
        diametroTextField.setToolTipText("Digite aqui o diâmetro do furo");
        diametroTextField.addKeyListener(new KeyHandler());
        diametroTextField.addFocusListener(new FocusHandler());
        propriedadesPanel.add(diametroTextField);

        JLabel larguraLabel = new JLabel("Raio do canto");
        propriedadesPanel.add(larguraLabel);
        raioCantoTextField = new JTextField("0.5");
        raioCantoTextField.setToolTipText("Digite aqui o raio do canto do fundo do furo");
        raioCantoTextField.addKeyListener(new KeyHandler());
        raioCantoTextField.addFocusListener(new FocusHandler());
        propriedadesPanel.add(raioCantoTextField);

        messageArea = new JTextArea(5, 40);
        messageArea.setEditable(false);
        messageArea.setLineWrap(true);
        // Evaluates the default depth of 8 against the selected workpiece so that passante and the
        // message match the starting values before any focus event fires.
        passante = testePassante(Double.parseDouble(profundidadeTextField.getText())) == HoleBottomCondition.FUNDO_ROUND_HOLE_PASSANTE;
        messageArea.append(passante ? "O pocket originado tem fundo passante" :
                "O fundo originado tem fundo plano\n");

        messagePanel.add(new JScrollPane(messageArea));

        JPanel southPanel = new JPanel();

        okButton = new JButton("OK");
        okButton.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent e) {

                // Every field must hold a number before any check runs.
                double profundidade;
                double diametro;
                double raioCanto;
                try {
                    profundidade =  Double.parseDouble(profundidadeTextField.getText());

                    diametro = Double.parseDouble(diametroTextField.getText());

                    raioCanto = Double.parseDouble(raioCantoTextField.getText());

                    // The positions are parsed here only to reject invalid text; their values are
                    // parsed again where they are used.
                    Double.parseDouble(posicaoXTextField.getText());
                    Double.parseDouble(posicaoZTextField.getText());
                } catch (NumberFormatException exception) {
                    JOptionPane.showMessageDialog(null, "O número real deve ser válido\nDigite outro número em seu lugar",
                            "Erro", JOptionPane.ERROR_MESSAGE);
                    return;
                }

                StringBuilder message = new StringBuilder();

                //Consistência de formação
                if (Double.parseDouble(posicaoXTextField.getText()) + diametro < 0
                        || Double.parseDouble(posicaoZTextField.getText()) + diametro < 0) {
                    message.append("Não há a formação de furo\n");
                }

                //Teste p/ verificar se o valor é zero
                if (profundidade <= 0) {
                    message.append("A profundidade tem que ser maior que 0\n");
                }
                if (diametro <= 0) {
                    message.append("O diâmetro tem que ser maior que 0\n");
                }

                SolidoPrimitivo primitivo = PrincipalGUI.getPrincipal().painelTree.getSelectedSolid();

                if (raioCanto <= 0) {
                    message.append("O furo tem que ter um raio do canto maior que 0 para que ele possa ser considerado radiado\n");
                } else if ((diametro / 2) <= raioCanto) {
                    message.append("O raio do canto deve ser menor que o valor do raio do furo (diâmetro / 2)\n");
                }

                // Reads the flag as it was last set by the constructor or by a focus loss; it is
                // not recomputed from the current depth here.
                if (passante) {
                    message.append("O furo não pode ser passante\n");
                }

                // An empty message means every check passed. Otherwise nothing is built and the
                // dialog stays open.
                if (message.toString().length() == 0) {

                    RoundHole hole = new RoundHole();

                    RoundHoleParameters parameters = new RoundHoleParameters();

                    // Depth and corner radius must be stored before colocarOrientacao runs,
                    // because it reads them back to compute the Y coordinate.
                    parameters.setAltura(profundidade);
                    parameters.setDiametro(diametro);
                    parameters.setRaio(raioCanto);

                    // Passes the selected solid's workpiece, the same solid testePassante checks,
                    // so that placement and the through test refer to one body.
                    colocarOrientacao(primitivo.getSolidoWorkpiece(), parameters);

                    FlatWithRadiusHoleBottom holeBottom = new FlatWithRadiusHoleBottom();

                    TolerancedLengthMeasure cornerRadius = new TolerancedLengthMeasure();
                    cornerRadius.setTheoreticalSize(raioCanto);
                    // Corner radius and diameter both carry the default plus/minus tolerance.
                    cornerRadius.setImplicitTolerance(PlusMinusValue.getToleranciaPadrao());
                    holeBottom.setCornerRadius(cornerRadius);

                    hole.setBottomCondition(holeBottom);

                    TolerancedLengthMeasure diametroLengthMeasure = new TolerancedLengthMeasure();
                    diametroLengthMeasure.setTheoreticalSize(diametro);
                    diametroLengthMeasure.setImplicitTolerance(PlusMinusValue.getToleranciaPadrao());
                    hole.setDiameter(diametroLengthMeasure);

                    // The depth plane lies profundidade below the placement origin, which is on the
                    // top face.
                    Axis3D axis3D = parameters.getPlacement();
                    Plane plane = new Plane();
                    plane.setPosition(new Axis3D(axis3D.localToWorldPosition(new Point3d(0, -profundidade, 0)),
                            axis3D.getEixoX().getDirectionRatios(), axis3D.getEixoY().getDirectionRatios(),
                            axis3D.getEixoZ().getDirectionRatios()).getAxis2Placement3D());
                    hole.setDepth(plane);
                    // The feature itself is placed at the top-face origin, while only the depth
                    // plane is moved down.
                    hole.setFeaturePlacement(axis3D.getAxis2Placement3D());

                    // Records how long aplicar takes and writes the timing under the given label
                    // to the named file.
                    TesteRapidez testeRapidez = new TesteRapidez("Debug/PerformanceFeatures.txt", "Aplicação do furo plano com raio");
                    testeRapidez.start();
                    hole.aplicar(primitivo, parameters, FeatureEnum.FURO_PLANO_COM_RAIO);
                    testeRapidez.stop();

                    // Registers the hole in the project only after it has been applied to the
                    // solid.
                    FeatureUtils.inserirFeatureProjeto(hole);

                    dispose();
                } else {
                    // Shows every collected problem in one error dialog, one per line.
                    JOptionPane.showMessageDialog(null, message, "Erro", JOptionPane.ERROR_MESSAGE);
                }

            }

            // Fills in X, Y and Z, and the placement axis, from the text fields and the
            // workpiece's size. Cylinders use their X and Z radii, and rectangular prisms use half
            // their length and width.
            private void colocarOrientacao(SolidoPrimitivo primitivo, RoundHoleParameters parameters) {

                Point3d origemPocket = null;
                Axis3D axis3D = null;

                if (primitivo instanceof SolidoCilindro) {

                    SolidoCilindro cilindro = (SolidoCilindro) primitivo;

                    parameters.setX(Double.parseDouble(posicaoXTextField.getText()) - cilindro.getRaioX());

                    // Same as the prism branch: height 10, depth 8 and corner radius 0.8 give 1.8.
                    parameters.setY(cilindro.getAltura() / 2 - (parameters.getAltura() / 2 - parameters.getRaio()));

                    parameters.setZ(Double.parseDouble(posicaoZTextField.getText()) - cilindro.getRaioZ());

                    // The origin sits on the top face (height / 2).
                    origemPocket = new Point3d(Double.parseDouble(posicaoXTextField.getText()) - cilindro.getRaioX(), cilindro.getAltura() / 2,
                            Double.parseDouble(posicaoZTextField.getText()) - cilindro.getRaioZ());

                } else if (primitivo instanceof SolidoPrismaRet) {

                    SolidoPrismaRet prismaRet = (SolidoPrismaRet) primitivo;

                    // Example: a prism of length 20 and width 10, with X = 2 and Z = 2, gives X =
                    // -8 and Z = -3.
                    parameters.setX(Double.parseDouble(posicaoXTextField.getText()) - prismaRet.getComprimento() / 2);

                    parameters.setY(prismaRet.getAltura() / 2 - (parameters.getAltura() / 2 - parameters.getRaio()));

                    parameters.setZ(Double.parseDouble(posicaoZTextField.getText()) - prismaRet.getLargura() / 2);

                    origemPocket = new Point3d(Double.parseDouble(posicaoXTextField.getText()) - prismaRet.getComprimento() / 2, prismaRet.getAltura() / 2,
                            Double.parseDouble(posicaoZTextField.getText()) - prismaRet.getLargura() / 2);

                }

                // The origin sits in the workpiece's local frame at the top face, at the entered X
                // and Z.
                axis3D = new Axis3D(origemPocket);
                // Copying the workpiece's transform matrix makes local coordinates, including the
                // depth offset along -Y, follow the workpiece's position and rotation.
                axis3D.setTransformaMatrix(primitivo.getAxis3D().getTransformaMatrix());

                // The OK handler later reads this placement back to build the depth plane and the
                // feature placement.
                parameters.setPlacement(axis3D);
            }
        });

        cancelarButton = new JButton("Cancelar");
        cancelarButton.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent e) {
                dispose();
            }
        });

        southPanel.add(okButton);
        southPanel.add(cancelarButton);

        centerPanel.add(propriedadesPanel);
        centerPanel.add(messagePanel);

        add(centerPanel);
        add(southPanel, BorderLayout.SOUTH);

        setResizable(false);

    }

    /**
     * Attached to each field, but keyPressed only calls KeyAdapter's inherited empty method, so
     * key presses change no state here.
     */
    private class KeyHandler extends KeyAdapter {
        @Override
        public void keyPressed(KeyEvent e) {
            super.keyPressed(e);
        }

    }

    /**
     * Shared by all five fields. Whichever field loses focus, it is always the depth field that
     * gets re-tested.
     */
    private class FocusHandler extends FocusAdapter {
        //A cada vez que o usuário altera o valor da profundidade o fundo é analisado
        @Override
        public void focusLost(FocusEvent e) {

            // Holds the field that lost focus so that focus can be returned to it if the depth is
            // not a number.
            JTextField field = (JTextField) e.getSource();

            try {
                if (testePassante(Double.parseDouble(profundidadeTextField.getText())) == HoleBottomCondition.FUNDO_ROUND_HOLE_PASSANTE) {
                    messageArea.setText("O fundo originado tem fundo passante");
                    passante = true;
                } else {
                    messageArea.setText("O fundo originado tem fundo plano");
                    passante = false;
                }
            } catch (Exception exception) {
                messageArea.setText("O número real deve ser válido\nDigite outro número em seu lugar");
                // Focus goes back to the field that lost it, which is not necessarily the depth
                // field.
                field.requestFocusInWindow();

            }

        }
    }

    /**
     * Returns the through condition when the depth reaches or exceeds the workpiece height. For
     * example, with a height of 10, a depth of 10 is through and a depth of 8 is not. Any other
     * solid type is always treated as not through.
     */
    private int testePassante(double profundidade) {
        SolidoPrimitivo solidoPrimitivo = PrincipalGUI.getPrincipal().painelTree.getSelectedSolid().getSolidoWorkpiece();

        if (solidoPrimitivo instanceof SolidoPrismaRet) {
            SolidoPrismaRet prismaRet = (SolidoPrismaRet) solidoPrimitivo;
            if (profundidade >= prismaRet.getAltura())
                return HoleBottomCondition.FUNDO_ROUND_HOLE_PASSANTE;
        } else if (solidoPrimitivo instanceof SolidoCilindro) {
            SolidoCilindro cilindro = (SolidoCilindro) solidoPrimitivo;
            if (profundidade >= cilindro.getAltura())
                return HoleBottomCondition.FUNDO_ROUND_HOLE_PASSANTE;
        }
        return HoleBottomCondition.FUNDO_ROUND_HOLE_NAO_PASSANTE;
    }
}
