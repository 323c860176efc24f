/*
 * Shows a Swing form for the depth, inclination angle, profile angle and diameter of an
 * outer-diameter-to-shoulder cut, and applies that cut to the solid selected in the main window's
 * tree. When OK is pressed, each field is parsed and checked against the selected primitive's
 * workpiece. Every failed check adds a line to one message. Only when the message stays empty does
 * the handler build the placement through colocarOrientacao, set the placement's local point, fill
 * in the feature's diameter and V profile, time aplicar, and register the feature with the
 * project. The validators accept only SolidoCilindro and SolidoPrismaRet workpieces and return
 * false for any other type.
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
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.border.TitledBorder;
import javax.vecmath.Point3d;

import lansano.features.FeatureEnum;
import lansano.features.machining_schema.PlusMinusValue;
import lansano.features.machining_schema.TolerancedLengthMeasure;
import lansano.features.machining_schema.profiles.open_profiles.VeeProfile;
import lansano.features.turning_schema.OuterDiameterToShoulder;
import lansano.gui.PrincipalGUI;
import lansano.shapes3D.Axis3D;
import lansano.solidos.SolidoCilindro;
import lansano.solidos.SolidoPrimitivo;
import lansano.solidos.SolidoPrismaRet;
import lansano.testes.opcoes.TesteRapidez;
import lansano.utils.FeatureUtils;
import lansano.utils.MathUtils;

public class OuterDiametertoShoulderGUI extends JFrame {

	private static final long serialVersionUID = 1L;

	//Campos da interface grafica
    private JTextField profundidadeTextField;
    /**
     * Both angle fields take degrees; the OK handler turns each into radians once it passes its
     * (0, 90) check.
     */
    private JTextField anguloInclinacaoTextField;
    private JTextField anguloPerfilTextField;
    /**
     * The diameter must stay below the workpiece's 2*raioX for a cylinder, or below the smaller of
     * comprimento and largura for a prism.
     */
    private JTextField diametroTextField; 
    
    //Area de texto para exbir mensagens de problemas com os parametros
    private JTextArea messageArea;
    
    /**
     * Builds a 4x2 grid of labelled fields, stacks it above the warnings area, and puts OK and
     * Cancel along the south edge; the constructor neither sizes nor shows the frame.
     */
    public OuterDiametertoShoulderGUI(){
    	super("Aplicar Outer Diameter to Shoulder");
    	
    	//Agrupa todos os componentes graficos em um unico JPanel
    	JPanel centerPanel = new JPanel(new GridLayout(2,1));
        //configura painel para exibir componentes de  GUI 
        JPanel featurePanel = new JPanel( new GridLayout( 4, 2 ) );
        featurePanel.setBorder( new TitledBorder( "Propriedades do Outer Diameter" ) );//TODO Traduzir

        ///////////////////////////////////////////////////////////////////////////////////////
    	JLabel profundidadeLabel = new JLabel("Profundidade");
    	featurePanel.add(profundidadeLabel);
    	// With the defaults (depth 2, angles 45, diameter 4) and a cylinder of raioX 5 and height
    	// 10, every check passes: 2*tan45°*2 = 4 does not exceed 10 - 4 = 6.
    	profundidadeTextField = new JTextField("2");
    	featurePanel.add(profundidadeTextField);

    	JLabel anguloInclinacaoLabel = new JLabel("Ângulo de inclinação");
    	featurePanel.add(anguloInclinacaoLabel);
    	anguloInclinacaoTextField = new JTextField("45");
    	featurePanel.add(anguloInclinacaoTextField);
    	
    	JLabel anguloPerfilLabel = new JLabel("Ângulo do Perfil");
    	featurePanel.add(anguloPerfilLabel);
    	anguloPerfilTextField = new JTextField("45");
    	featurePanel.add(anguloPerfilTextField);

    	JLabel diametroLabel = new JLabel("Diâmetro do outer diameter");
    	featurePanel.add(diametroLabel);
    	diametroTextField = new JTextField("4");
    	featurePanel.add(diametroTextField);
        ///////////////////////////////////////////////////////////////////////////////////////
    	
    	//Adiciona feature Panel ao centerPanel
    	centerPanel.add(featurePanel);
    	
    	//Area de texto para aviso
    	messageArea = new JTextArea(20,20);
    	messageArea.setBorder(new TitledBorder("Avisos"));//TODO Traduzir
    	centerPanel.add(messageArea);
    	
    	JPanel southPanel = new JPanel();
    	//botao OK
    	JButton okButton = new JButton("OK");
    	okButton.addActionListener(new ActionListener() {
			
			@Override
			public void actionPerformed(ActionEvent e) {
				// Collects one line per failed check; an empty builder after all checks is the
				// only path that applies the feature.
				StringBuilder message = new StringBuilder();
				double profundidade, anguloInclinacao, anguloPerfil, diametro;
				try {
					// Any non-numeric or empty field stops the handler here, before the selected
					// solid is read.
					profundidade = Double.parseDouble(profundidadeTextField.getText());
					anguloInclinacao = Double.parseDouble(anguloInclinacaoTextField.getText());
					anguloPerfil = Double.parseDouble(anguloPerfilTextField.getText());
					diametro = Double.parseDouble(diametroTextField.getText());
				} catch (NumberFormatException ex) {
					JOptionPane.showMessageDialog(null, "Todos os campos devem conter valores numéricos\n");//TODO Traduzir
					return;
				}
				// The workpiece of the solid selected in the main window's tree drives every check
				// and both placements below.
				SolidoPrimitivo primitivo = PrincipalGUI.getPrincipal().painelTree.getSelectedSolid();
				boolean profundidadeValida = isProfundidadeValida(primitivo.getSolidoWorkpiece(), profundidade);
				// Both ends of the range are open, which excludes 0° (tan is 0) and 90° (tan has
				// no bound).
				boolean inclinacaoValida = anguloInclinacao > 0 && anguloInclinacao < 90;
				boolean perfilValido = anguloPerfil > 0 && anguloPerfil < 90;
				boolean diametroValido = isDiametroValido(primitivo.getSolidoWorkpiece(), diametro);
				//verifica a profundidade 
				if(!profundidadeValida){
					message.append("A profundidade não deve ser negativa nem ser maior ou igual do que a do próprio sólido\n");//TODO Traduzir
				}
				
				//verifica o ângulo de inclinação
				if(!inclinacaoValida){
					message.append("O ângulo de inclinação deve estar no alcance de (0,90)\n");//TODO Traduzir
				}
				else
					anguloInclinacao = MathUtils.grausToRad(anguloInclinacao);
				
				//verifica o ângulo do Perfil
				if(!perfilValido)
					message.append("O ângulo do perfil deve estar no alcance de (0,90)\n");//TODO Traduzir
				else
					anguloPerfil = MathUtils.grausToRad(anguloPerfil);
					
				
				//verifica o diametro
				if(!diametroValido)
					message.append("O diâmetro não deve ser negativo nem ser maior ou igual do que o do próprio sólido\n");//TODO Traduzir
				else if(!isAnguloInclinacaoValido(primitivo.getSolidoWorkpiece(), profundidade,anguloInclinacao, diametro))
					message.append("Mude o angulo de inclinação para um valor válido\n");//TODO Traduzir
				
				//Se houve mensagens, entao mostrar mensagens
				//senao, aplicar outer diameter to shoulder
				if(message.length() == 0){
					OuterDiameterToShoulder outerDiameterToShoulder = new OuterDiameterToShoulder();
					OuterDiameterToShoulderParameters parameters = new OuterDiameterToShoulderParameters();

					//Colocando parâmetros
					parameters.setProfundidade(profundidade);
					parameters.setAnguloInclinacao(anguloInclinacao);
					parameters.setAnguloPerfil(anguloPerfil);
					parameters.setDiameterAtPlacement(diametro);

					//Configurando placement
					colocarOrientacao(primitivo.getSolidoWorkpiece(), parameters);
					
					Axis3D axis3D = parameters.getPlacement();
					// Moves the local point to the top of the solid minus the depth. For a
					// cylinder with raioX 5, raioZ 5, height 10 and depth 2, the point is (5, 8,
					// 5). A prism uses the centre of its comprimento and largura instead.
					if(primitivo.getSolidoWorkpiece() instanceof SolidoCilindro){
						SolidoCilindro cilindro = (SolidoCilindro)primitivo.getSolidoWorkpiece();
						axis3D.setLocalPoint(new Point3d(cilindro.getRaioX(), cilindro.getAltura() - profundidade, cilindro.getRaioZ()));
					}
					else
						if(primitivo.getSolidoWorkpiece() instanceof SolidoPrismaRet){
							SolidoPrismaRet prismaRet = (SolidoPrismaRet)primitivo.getSolidoWorkpiece();
							axis3D.setLocalPoint(new Point3d(prismaRet.getComprimento()/2.0, prismaRet.getAltura() - profundidade, 
									prismaRet.getLargura()/2.0));
						}
					
					// The profile keeps the feature placement's three axes, with its origin
					// shifted by -profundidade along the local X axis and mapped to world
					// coordinates.
					Axis3D profilePlacement = new Axis3D(
							axis3D.localToWorldPosition(new Point3d(-profundidade,0,0)),
							axis3D.getEixoX().getDirectionRatios(),
							axis3D.getEixoY().getDirectionRatios(),
							axis3D.getEixoZ().getDirectionRatios());
					 				
					// The nominal diameter carries the default plus/minus tolerance.
					TolerancedLengthMeasure diameter = new TolerancedLengthMeasure();
					diameter.setImplicitTolerance(PlusMinusValue.getToleranciaPadrao());
					diameter.setTheoreticalSize(diametro);
					outerDiameterToShoulder.setDiameterAtPlacement(diameter);
					
					VeeProfile profile = new VeeProfile();
					// A profile radius of zero, a tilt of 0 and the profile angle in radians
					// define the V-shaped boundary.
					TolerancedLengthMeasure raio = new TolerancedLengthMeasure();
					raio.setTheoreticalSize(0.0);
					raio.setImplicitTolerance(PlusMinusValue.getToleranciaPadrao());
					
			        profile.setPlacement(profilePlacement.getAxis2Placement3D());
			        profile.setTiltAngle(0);
			        profile.setProfileRadius(raio);
			        profile.setProfileAngle(anguloPerfil);
			        outerDiameterToShoulder.setVShapeBoundary(profile);
			        outerDiameterToShoulder.setFeaturePlacement(axis3D.getAxis2Placement3D());
					
			        
					// Only aplicar is timed, under the given file name and label.
					TesteRapidez testeRapidez = new TesteRapidez("Debug/PerformanceFeatures.txt", "Aplicação do outer diameter to shoulder");
					testeRapidez.start();
					outerDiameterToShoulder.aplicar(primitivo, parameters, FeatureEnum.OUTER_DIAMETER_TO_SHOULDER);
					testeRapidez.stop();
					
					// The feature is registered only after aplicar returns; an exception from
					// aplicar skips registration and leaves the frame open.
					FeatureUtils.inserirFeatureProjeto(outerDiameterToShoulder);
					
					
					// The form closes before the confirmation dialog appears.
					OuterDiametertoShoulderGUI.this.dispose();
					JOptionPane.showMessageDialog(null, "Tudo OK");
				}
				else
					JOptionPane.showMessageDialog(null,message.toString());

			}
		});
    	southPanel.add(okButton);
    	
    	//botao Cancelar
    	JButton cancelarButton = new JButton("Cancelar");
    	cancelarButton.addActionListener(new ActionListener() {
			
			@Override
			public void actionPerformed(ActionEvent e) {
				// Cancel closes the form without changing the solid or the project.
				OuterDiametertoShoulderGUI.this.dispose();
			}
		});
    	southPanel.add(cancelarButton);
        
    	
    	add(centerPanel);
    	add(southPanel,BorderLayout.SOUTH);
    }
    
    //Colocar orientação baseada no Pocket menos a profundidade e diametro
    //Seta no parameters
    private void colocarOrientacao(SolidoPrimitivo primitivo, OuterDiameterToShoulderParameters parameters){
    	// Sets X to half the diameter, Y to half the solid's height minus the depth, and Z to 0.
    	// It then places an Axis3D at (0, Y, 0). For example, height 10, depth 2 and diameter 4
    	// give X = 2 and Y = 3.
    	Point3d origemPocket = null;
		Axis3D axis3D = null;
		if(primitivo instanceof SolidoCilindro){
			SolidoCilindro cilindro = (SolidoCilindro)primitivo;
			parameters.setX(parameters.getDiameterAtPlacement()/2.0);
			parameters.setY(cilindro.getAltura()/2.0 - parameters.getProfundidade());
			parameters.setZ(0);
			origemPocket = new Point3d(0,cilindro.getAltura()/2.0 - parameters.getProfundidade(),0);
		}
		else
			if(primitivo instanceof SolidoPrismaRet){
				SolidoPrismaRet prismaRet = (SolidoPrismaRet)primitivo;
				parameters.setX(parameters.getDiameterAtPlacement()/2.0);
				parameters.setY(prismaRet.getAltura()/2.0 - parameters.getProfundidade());
				parameters.setZ(0);
				origemPocket = new Point3d(0,prismaRet.getAltura()/2.0 - parameters.getProfundidade(),0);
			}
				
		//Gera um novo placement
		axis3D = new Axis3D(origemPocket);
		// Copying the primitive's transform matrix orients the new placement the same way as the
		// solid.
		axis3D.setTransformaMatrix(primitivo.getAxis3D().getTransformaMatrix());
		parameters.setPlacement(axis3D);
    }
    
    /**
     * The depth must lie strictly between 0 and the solid's height, so a depth of 0 or equal to
     * the height is rejected.
     */
    private boolean isProfundidadeValida(SolidoPrimitivo primitivo, double profundidade){
    	if(primitivo instanceof SolidoCilindro){
			SolidoCilindro cilindro = (SolidoCilindro)primitivo;
			if(profundidade > 0 && profundidade < cilindro.getAltura())
				return true;
			else
				return false;
		}
		else
			if(primitivo instanceof SolidoPrismaRet){
				SolidoPrismaRet prismaRet = (SolidoPrismaRet)primitivo;
				if(profundidade > 0 && profundidade < prismaRet.getAltura())
					return true;
				else
					return false;
			}
		
		return false;
    }
    
    /**
     * The diameter must be positive and below the available width; for example, an 8 by 6 prism
     * allows only diameters under 6.
     */
    private boolean isDiametroValido(SolidoPrimitivo primitivo, double diametro){
    	
    	if(primitivo instanceof SolidoCilindro){
			SolidoCilindro cilindro = (SolidoCilindro)primitivo;
			if(diametro > 0  && diametro < cilindro.getRaioX() * 2.0 )
				return true;
			else
				return false;
		}
		else
			if(primitivo instanceof SolidoPrismaRet){
				SolidoPrismaRet prismaRet = (SolidoPrismaRet)primitivo;
				if(diametro > 0  && diametro < (prismaRet.getComprimento() < prismaRet.getLargura() ? prismaRet.getComprimento() : prismaRet.getLargura()))
					return true;
				else
					return false;
			}
		
		return false;
    }
    
    /**
     * Checks that the slope's radial run over the depth, counted on both sides as
     * 2*depth*tan(angle), fits in the width the cut removes. Equality within MathUtils.igual also
     * passes. With a cylinder of raioX 5, diameter 4 and 45°, depth 2 gives 4 ≤ 6 and passes,
     * while depth 4 gives 8 and fails.
     */
    private boolean isAnguloInclinacaoValido(SolidoPrimitivo primitivo, double profundidade, double anguloInclinacao, double diametro){
		
    	if(primitivo instanceof SolidoCilindro){
			SolidoCilindro cilindro = (SolidoCilindro)primitivo;
			// The diametro parameter is reused to hold the removed width, the stock diameter minus
			// the requested one.
			diametro = cilindro.getRaioX() * 2.0 - diametro;
			double diam = profundidade * Math.tan(anguloInclinacao) * 2.0;
			if(diam < diametro || MathUtils.igual(diam, diametro))
				return true;
			else
				return false;
		}
		else
			if(primitivo instanceof SolidoPrismaRet){
				SolidoPrismaRet prismaRet = (SolidoPrismaRet)primitivo;
				diametro = (prismaRet.getComprimento() < prismaRet.getLargura() ? prismaRet.getComprimento() : prismaRet.getLargura()) - diametro;
				double diam = profundidade * Math.tan(anguloInclinacao) * 2.0;
				if(diam < diametro || MathUtils.igual(diam, diametro))
					return true;
				else
					return false;
			}
		
		return false;
    }
    
}
