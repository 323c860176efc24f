/*
 * Swing dialog that collects the position, cone angle, diameter and depth of a conical hole,
 * decides whether it passes through the selected solid and, on OK, builds and applies a RoundHole
 * feature. The field passante is shared state: the focus handler recomputes it when a field loses
 * focus by comparing the height field with the workpiece height, and the OK handler reads it and,
 * when the check box is ticked, overwrites it from the cone's tip height. With valid input the OK
 * handler fills RoundHoleParameters, places them through colocarOrientacao, picks a through or
 * conical bottom, sets a depth plane, applies the hole, registers it and closes the dialog.
 */
package lansano.features.gui;

import java.awt.BorderLayout;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

import javax.swing.JButton;
import javax.swing.JCheckBox;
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
import lansano.features.machining_schema.round_holes.ConicalHoleBottom;
import lansano.features.machining_schema.round_holes.HoleBottomCondition;
import lansano.features.machining_schema.round_holes.RoundHole;
import lansano.features.machining_schema.round_holes.RoundHoleParameters;
import lansano.features.machining_schema.round_holes.ThroughBottomCondition;
import lansano.gui.PrincipalGUI;
import lansano.serializacao.ReservatorioFeatures;
import lansano.shapes3D.Axis3D;
import lansano.solidos.SolidoCilindro;
import lansano.solidos.SolidoPrimitivo;
import lansano.solidos.SolidoPrismaRet;
import lansano.testes.opcoes.TesteRapidez;
import lansano.utils.FeatureUtils;
import lansano.utils.MathUtils;

public class FuroConicoGUI extends JDialog{
	private static final long serialVersionUID = 1L;
	/**
	 * Given as the name of the panel that holds the height label and field.
	 */
	private final static String NOME = "PropriedadesPassante";
  	
	private final JTextField posicaoXTextField;
	private final JTextField posicaoZTextField;
	private final JTextField alturaTextField;
	private final JTextField diametroTextField;
	private final JTextField anguloTextField;
	private final JCheckBox passanteCheckBox;
	private final JButton okButton;
	private final JButton cancelarButton;
	
	private final JTextArea messageArea;
	
	/**
	 * Whether the hole is taken to pass through the solid; written by the constructor, the focus
	 * handler and the OK handler's tick-box check, and read when choosing the bottom condition and
	 * the parameters' flag.
	 */
	private boolean passante;
	
	public FuroConicoGUI(){
		this.setTitle("Propriedades do Furo");
		// Three rows: properties, bottom details and the message area.
		JPanel centerPanel = new JPanel(new GridLayout(3,1));
		 
		// passantePanel is added here as well, but the later add to centerPanel moves it out of
		// this panel.
		JPanel propriedadesPanel = new JPanel(new GridLayout(4,2));
		 propriedadesPanel.setBorder(
				 new TitledBorder ("Propriedades"));
		 
		 JPanel messagePanel = new JPanel();
		 
		 JLabel posicaoXLabel =  new JLabel("Posição X");
		 propriedadesPanel.add(posicaoXLabel);
		 
		 posicaoXTextField = new JTextField("2");
		 posicaoXTextField.setToolTipText("Digite aqui a localização referente ao eixo X da peça");
		 
	     posicaoXTextField.addKeyListener (new KeyHandler ());
	     posicaoXTextField.addFocusListener(new FocusHandler());
		 
		 propriedadesPanel.add(posicaoXTextField);
		 
		 JLabel posicaoZLabel = new JLabel ("Posição Z");
		 propriedadesPanel.add (posicaoZLabel);
		 posicaoZTextField = new JTextField("2");
		 posicaoZTextField.setToolTipText("Digite aqui a localização referente ao eixo Z da peça");
		 posicaoZTextField.addKeyListener(new KeyHandler());
		 posicaoZTextField.addFocusListener(new FocusHandler());
		 
		 propriedadesPanel.add(posicaoZTextField);
		 
		 JLabel anguloLabel = new JLabel ("ângulo");
		 propriedadesPanel.add (anguloLabel);
		 anguloTextField = new JTextField("45");
		 anguloTextField.setToolTipText("Digite aqui o ângulo do cone");
		 anguloTextField.addKeyListener(new KeyHandler());
		 anguloTextField.addFocusListener(new FocusHandler());
		 propriedadesPanel.add (anguloTextField);
		 JLabel diametroLabel = new JLabel ("Diâmetro");
		 propriedadesPanel.add (diametroLabel);
		 diametroTextField = new JTextField("2");
		 diametroTextField.setToolTipText("Digite aqui o diâmetro do furo");
		 diametroTextField.addKeyListener(new KeyHandler());
		 diametroTextField.addFocusListener(new FocusHandler());
		 propriedadesPanel.add (diametroTextField);
		 
		 JPanel passantePanel = new JPanel (new GridLayout(1,2));
		 passantePanel.setBorder (
				 new TitledBorder ("Detalhes do fundo do furo")
		 );
		 
		 passanteCheckBox = new JCheckBox("Passante");
		 passanteCheckBox.addItemListener(new ItemListener() {

			 @Override
				public void itemStateChanged(ItemEvent e) {
					// Any state other than DESELECTED, that is SELECTED, disables the height
					// field.
					if(e.getStateChange() == ItemEvent.DESELECTED){
						FuroConicoGUI.this.alturaTextField.setEnabled(true);
					}
					
					else{
						FuroConicoGUI.this.alturaTextField.setEnabled(false);
					}
					
				}
		 });
		 passantePanel.add(passanteCheckBox);
		 
		 // While the check box has disabled it, the height field is not read: a through hole takes
		 // the workpiece's height as its depth on OK.
		 JPanel textFieldPanel = new JPanel(new GridLayout(2,1));
		 textFieldPanel.setName(NOME);
		 JLabel altuLabel = new JLabel("Altura");
		 textFieldPanel.add(altuLabel);
		 
		 alturaTextField = new JTextField ("3");
		 alturaTextField.addKeyListener(new KeyHandler());
		 alturaTextField.addFocusListener(new FocusHandler());
		 
		 textFieldPanel.add(alturaTextField);
		 passantePanel.add(textFieldPanel);
		 
		 propriedadesPanel.add(passantePanel);

		 messageArea = new JTextArea(5, 40);
		 messageArea.setEditable(false);
		 messageArea.setLineWrap(true);
		 // The initial flag and message use the default height of 3 and whatever solid is selected
		 // when the dialog is built. They are only refreshed when a field loses focus.
		 passante = testePassante(Double.parseDouble(alturaTextField.getText())) == HoleBottomCondition.FUNDO_ROUND_HOLE_PASSANTE;
		 messageArea.setText(passante ? "O furo originado tem fundo passante" : "O furo originado tem fundo plano\n");
		 
		 messagePanel.add(new JScrollPane(messageArea));
		 
		 JPanel southPanel = new JPanel();
		 okButton = new JButton("OK");
		 okButton.addActionListener(new ActionListener() {
			 
			 @Override
			public void actionPerformed(ActionEvent e) {
			 	/*
			 	 * Verifico se a altura é igual ou menor que 0
			 	 * Verifico se o diâmetro é 0 ou menor
			 	 */
				 double profundidade;
				 double diametro;
				 // All five fields are parsed up front only to validate them; the later parses of
				 // the same fields rely on these having succeeded, so one bad field stops the
				 // action before any message is built.
				 try {
					 profundidade = Double.parseDouble(alturaTextField.getText());
					 diametro = Double.parseDouble (diametroTextField.getText());
					 Double.parseDouble(posicaoXTextField.getText());
					 Double.parseDouble(posicaoZTextField.getText());
					 Double.parseDouble(anguloTextField.getText());
				 } catch (NumberFormatException exception) {
					 JOptionPane.showMessageDialog(null, "O número real deve ser válido\nDigite outro número em seu lugar", "Erro", JOptionPane.ERROR_MESSAGE);
					 return;
				 }
				 StringBuilder message = new StringBuilder("");
				 // Rejects a hole lying wholly on the negative side of X or Z: with X = -2 and
				 // diameter 2, -2 + 1 = -1 < 0, so no hole is formed.
				 if(Double.parseDouble(posicaoXTextField.getText()) + diametro/2 < 0 || 
						 Double.parseDouble(posicaoZTextField.getText()) + diametro/2 < 0 )
		        	message.append("Não há a formação de furo\n");
				 if (profundidade <= 0)
					 message.append("A profundidade tem que ser maior que 0\n");
				if (diametro <= 0)
					message.append("O diâmetro tem que ser maior que 0\n");
				// Box unticked while the last focus check found the depth reaching the solid's
				// height: the user must shorten the hole or tick the box.
				if (!passanteCheckBox.isSelected() && passante)
					message.append("Este furo é passante\n" +
							"Mude a altura dele ou selecione que ele seja passante para que a operação possa ser concretizada");
				
				
				//Verifico se o furo é passante caso ele seja marcado.
				if (passanteCheckBox.isSelected()){
					// Height of the cone tip, tan(angle) times the radius: angle 45 and diameter 2
					// give tan 45° × 1 = 1.0, rounded to five decimals. Below the solid's height
					// the hole is declared not through and an error is queued; otherwise passante
					// becomes true. Solids that are neither cylinders nor rectangular prisms leave
					// passante as it was.
					double altura = Math.tan(Math.toRadians(
							Double.parseDouble(anguloTextField.getText())))
							*diametro/2;
					altura = MathUtils.round(altura,5);
					// Unlike testePassante, this compares with the selected solid itself rather
					// than its workpiece.
					SolidoPrimitivo primitivo = PrincipalGUI.getPrincipal().painelTree.getSelectedSolid ();
					if (primitivo instanceof SolidoCilindro){
						if (altura < ((SolidoCilindro) primitivo).getAltura()){
							passante = false;
							message.append("Os valores escolhidos fazem esse furo ser não passante\n");
							message.append("Favor escolher outros valores ou modificar tal propriedade");
						}
						else
							passante = true;
					}
					else if (primitivo instanceof SolidoPrismaRet){
						if (altura < ((SolidoPrismaRet) primitivo).getAltura()){
							passante = false;
							message.append("Os valores escolhidos fazem esse furo ser não passante\n");
							message.append("Favor escolher outros valores ou modificar tal propriedade");
						}
						else
							passante = true;
					}
				}
				
				// Only an empty message lets the feature be built; otherwise every queued problem
				// is shown together in one error dialog.
				if (message.toString().length() == 0){
					RoundHole hole = new RoundHole();
		    		RoundHoleParameters parameters = new RoundHoleParameters();
		    		SolidoPrimitivo primitivo = PrincipalGUI.getPrincipal().painelTree.getSelectedSolid();
		    		// A ticked box replaces the typed depth with the workpiece height, so the Y
		    		// offset and the depth plane use the full height.
		    		if (passanteCheckBox.isSelected())
		    			profundidade = primitivo.getSolidoWorkpiece().getAltura();
		    		// Must come before colocarOrientacao, which reads getAltura to centre Y on the
		    		// hole.
		    		parameters.setAltura(profundidade);
		    		parameters.setDiametro(Double.parseDouble(diametroTextField.getText()));
		    		parameters.setAngulo(Double.parseDouble(anguloTextField.getText()));
		    		parameters.setPassante(passante);
		    		//O diâmetro também é definido na feature.
		    		TolerancedLengthMeasure  diametroLengthMeasure = new TolerancedLengthMeasure();
		    		diametroLengthMeasure.setTheoreticalSize(diametro);
		    		diametroLengthMeasure.setImplicitTolerance(PlusMinusValue.
		    				getToleranciaPadrao());
		    		
		    		// Fills X, Y, Z and the placement axis; getPlacement below depends on this
		    		// call having run.
		    		colocarOrientacao(primitivo.getSolidoWorkpiece(), parameters);
		    		
		    		hole.setDiameter(diametroLengthMeasure);
		    		
		    		Axis3D axis3D = parameters.getPlacement();
		    		
		    		// Through holes get a ThroughBottomCondition; otherwise the bottom is conical,
		    		// with the typed angle as its tip angle.
		    		if (passante){
		    			ThroughBottomCondition bottomCondition = new ThroughBottomCondition();
		    			hole.setBottomCondition(bottomCondition);
		    		}
		    		
		    		else{
		    			ConicalHoleBottom holeBottom = new ConicalHoleBottom();
		    			holeBottom.setTipAngle(Double.parseDouble(anguloTextField.getText()));
		    			hole.setBottomCondition(holeBottom);
		    		}
		    		Plane plane = new Plane();
		    		
		    		// Point at local (0, -profundidade, 0) on the hole's axis, converted to world
		    		// coordinates, so a depth of 3 puts the plane 3 units down the axis from the
		    		// top-face origin.
		    		Point3d point3d = axis3D.localToWorldPosition(new Point3d(0,
		    				-profundidade, 0));
		    		CartesianPoint point = new CartesianPoint();
		    		point.setCoordinates(point3d);
		    		// Shares the hole axis's directions, and its id is "Axis2Placement3D" followed
		    		// by the count returned by ReservatorioFeatures.getContagem.
		    		Axis2Placement3D profilePlacement = new Axis2Placement3D("Axis2Placement3D", true, null, null, 
		    				axis3D.getDirections(), point, 3, 
		    				new StringBuilder ("Axis2Placement3D").append(
		    						ReservatorioFeatures.getContagem ("Axis2Placement3D")).toString());
		    		plane.setPosition(profilePlacement);
		    		hole.setDepth(plane);
		    		
		    		hole.setFeaturePlacement (axis3D.getAxis2Placement3D());
		    		
		    		// hole.aplicar is bracketed by start and stop of a TesteRapidez bound to a
		    		// file under Debug and a label for this operation.
		    		TesteRapidez testeRapidez = new TesteRapidez ("Debug/PerformanceFeatures.txt", "Aplicação do furo cônico");
					testeRapidez.start();
		    		hole.aplicar(PrincipalGUI.getPrincipal().painelTree.getSelectedSolid(), parameters,
		    				FeatureEnum.FURO_CONICO);
		    		testeRapidez.stop();
		    		// Registered in the project only after aplicar returns, then the dialog
		    		// closes.
		    		FeatureUtils.inserirFeatureProjeto(hole);
		    		FuroConicoGUI.this.dispose();
				}
				else{
					JOptionPane.showMessageDialog(null, message.toString(), "Erro", JOptionPane.ERROR_MESSAGE);
				}
			}
		});
		 
		 cancelarButton = new JButton("Cancelar");
		 cancelarButton.addActionListener(new ActionListener() {
			
			@Override
			public void actionPerformed(ActionEvent e) {
				FuroConicoGUI.this.dispose();
				
			}
		});
		 
		 southPanel.add(okButton);
		 southPanel.add(cancelarButton);
		 centerPanel.add(propriedadesPanel);
		 // A Swing component has one parent, so this add removes passantePanel from
		 // propriedadesPanel and makes it the second row of centerPanel.
		 centerPanel.add(passantePanel);
		 centerPanel.add(messagePanel);
		 
		 // No constraint given: the content pane's default BorderLayout puts centerPanel in
		 // CENTER.
		 add(centerPanel);
		 add(southPanel,BorderLayout.SOUTH);
		 setResizable(false);
	}
	
	/**
	 * Positions the hole relative to the workpiece: typed X and Z minus half the extent (the
	 * radius for a cylinder, half the length or width for a prism), and Y halfway down the hole
	 * from the top, height/2 − depth/2. Example: prism height 10, length 8, typed X 2 and depth 3
	 * give X = 2 − 4 = -2 and Y = 5 − 1.5 = 3.5. The axis origin uses the same X and Z with Y =
	 * height/2, and takes the workpiece's transform matrix.
	 */
	private void colocarOrientacao(SolidoPrimitivo primitivo,
			RoundHoleParameters parameters) {
		
		Point3d origemPocket = null;
		Axis3D axis3D = null;
		if (primitivo instanceof SolidoCilindro){
			SolidoCilindro cilindro = (SolidoCilindro) primitivo;
			parameters.setX(Double.parseDouble(posicaoXTextField.getText()) - cilindro.getRaioX());
			parameters.setY((cilindro.getAltura()/2) - (parameters.getAltura()/2));
			parameters.setZ(Double.parseDouble(posicaoZTextField.getText()) - cilindro.getRaioZ());
			origemPocket = new Point3d(Double.parseDouble(posicaoXTextField.getText()) - cilindro.getRaioX(), 
					cilindro.getAltura()/2, Double.parseDouble(posicaoZTextField.getText()) - cilindro.getRaioZ());
			
		}
		else if (primitivo instanceof SolidoPrismaRet){
			SolidoPrismaRet prismaRet = (SolidoPrismaRet) primitivo;
			parameters.setX(Double.parseDouble(posicaoXTextField.getText()) - prismaRet.getComprimento()/2);
			parameters.setY((prismaRet.getAltura()/2) - (parameters.getAltura()/2));
			parameters.setZ(Double.parseDouble(posicaoZTextField.getText()) - prismaRet.getLargura()/2);
			origemPocket = new Point3d(Double.parseDouble(posicaoXTextField.getText()) - prismaRet.getComprimento()/2, 
					prismaRet.getAltura()/2, Double.parseDouble(posicaoZTextField.getText()) - prismaRet.getLargura()/2);
			
		}
		axis3D = new Axis3D(origemPocket);
		axis3D.setTransformaMatrix(primitivo.getAxis3D().getTransformaMatrix());
		parameters.setPlacement (axis3D);
		
	}
	
	private class KeyHandler extends KeyAdapter{
	     
	    @Override
	    public void keyPressed (KeyEvent e){
	    	super.keyPressed(e);
	    	
	    }
	 }
	 
	 /**
	  * Re-runs the through test on every focus loss, always reading the height field whichever
	  * field lost focus, so editing X or the angle also refreshes the message and passante.
	  */
	 private class FocusHandler extends FocusAdapter{
		 @Override
		 public void focusLost(FocusEvent e) {
			// The cast holds because this handler is registered only on text fields.
			JTextField field = (JTextField) e.getSource();
			try{
				Double.parseDouble(field.getText());
				if (testePassante(Double.parseDouble(alturaTextField.getText())) == HoleBottomCondition.FUNDO_ROUND_HOLE_PASSANTE){
					messageArea.setText("O furo originado tem fundo passante");
					passante = true;
				}
				else{
					messageArea
					.setText("O furo originado tem fundo não passante");
					passante = false;
				}
			}
			 catch (Exception exception){
				 messageArea
				 .setText("O número real deve ser válido\nDigite outro número em seu lugar");
				 field.requestFocusInWindow();
				} 
		}
	 }
	 /**
	  * Este método verifica se a altura do furo é maior que a do sólido
	  * @param profundidade: Valor double. Representa a profundidade/altura do furo
	  * @return: Número. 0: Altura do furo >= Altura do Sólido
	  *                  1: Altura do furo < Altura do sólido
	  */
	 private int testePassante (double profundidade){
		 // Compares the depth with the height of the selected solid's workpiece; a depth equal to
		 // the height counts as through, e.g. 10 against 10. A workpiece that is neither a prism
		 // nor a cylinder always yields FUNDO_ROUND_HOLE_NAO_PASSANTE.
		 SolidoPrimitivo solidoPrimitivo = PrincipalGUI.getPrincipal().painelTree.getSelectedSolid().getSolidoWorkpiece();
		 if (solidoPrimitivo instanceof SolidoPrismaRet){
			 SolidoPrismaRet prismaRet = (SolidoPrismaRet) solidoPrimitivo;
			 if (profundidade >= prismaRet.getAltura())
				 return HoleBottomCondition.FUNDO_ROUND_HOLE_PASSANTE;
			 
		 }
		 else if (solidoPrimitivo instanceof SolidoCilindro){
			 SolidoCilindro cilindro = (SolidoCilindro) solidoPrimitivo;
			 if (profundidade >= cilindro.getAltura())
				 return HoleBottomCondition.FUNDO_ROUND_HOLE_PASSANTE;
		 }
		 return HoleBottomCondition.FUNDO_ROUND_HOLE_NAO_PASSANTE;
	 }
}
