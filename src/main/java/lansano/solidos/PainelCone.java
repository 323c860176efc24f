package lansano.solidos;

import java.awt.Dimension;
import java.awt.GridLayout;
import java.awt.Rectangle;

import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JSpinner;
import javax.swing.JTextField;
import javax.swing.SpinnerNumberModel;
import javax.vecmath.Color3f;

import lansano.utils.Utils;

/**
 * Form for a cone's name, X and Z radii and height. The static cont numbers every instance.
 */
public class PainelCone extends JPanel{
	
	private static final long serialVersionUID = 1L;

	//COntador para Cone
	
		private static int cont=0;

	// JPanel Auxiliaries
	private JPanel PanelAux, PanelAux1, PanelAux2, PanelAux3; 
	//Labels Para Cada Caixa de Entrada de Valor
	private JLabel LabelRaioX,	LabelRaioZ, LabelAltura, LabelNomeSolido;
	//Nome Solido
	private JTextField NomeSolido;
	//Caixas de Entrada de Valor
	private JSpinner RaioInicialX,RaioInicialZ, AlturaInicial;
	//Medidas
	private JLabel Medida = new JLabel(" mm");
	private JLabel Medida2 = new JLabel(" mm");
	private JLabel Medida3 = new JLabel(" mm");
	private Color3f corAntiga;
	
//Construtor PainelCone
	public 	PainelCone(){
	this("cone",5,5,10);
	}
	
	/**
	 * Each initial value must lie within 0 to 100, or SpinnerNumberModel throws
	 * IllegalArgumentException. The default nome "cone" never shows.
	 */
	public PainelCone(String nome, double eixoXZ, double EixoYZ, double altura) {
	
	//Dimensionamento da Caixa Cone
		
		PanelAux = new JPanel();
		PanelAux1 = new JPanel();
		PanelAux2 = new JPanel();
		PanelAux3 = new JPanel();
		setLayout(new GridLayout(4,1));
		setBounds(new Rectangle(61, 364, 137, 116));
		//Entrada de Valor do Nome do Cone
		LabelNomeSolido=new JLabel("      Nome:");
		//Entrada de Valor do Raio em X
		LabelRaioX=new JLabel("Raio em X:");
		//Entrada de Valor do Raio em Z
		LabelRaioZ=new JLabel("Raio em Z:");
		//Entrada de Valor da Altura 
		LabelAltura=new JLabel("      Altura:");
		//Configando Nome do Cone
		NomeSolido = new JTextField(nome);
		// Overwrites nome. cont is incremented after use, so the first panel reads Cone0.
		NomeSolido.setText("Cone"+ cont);
		cont++;
		NomeSolido.setEditable(false);
		NomeSolido.setColumns(8);
		//Entrada de Valor do Raio Em X(Dentro de um spinner)
		RaioInicialX=new JSpinner(new SpinnerNumberModel(eixoXZ,0,100,0.1));
		// All three spinners share this size: 60 px wide, with the first spinner's height.
		Dimension fieldDimension = new Dimension(60, RaioInicialX.getPreferredSize().height);
		RaioInicialX.setPreferredSize(fieldDimension);
		//Entrada de Valor do Raio Em Z(Dentro de um spinner)
		RaioInicialZ=new JSpinner(new SpinnerNumberModel(EixoYZ,0,100,0.1));
		RaioInicialZ.setPreferredSize(fieldDimension);
		//Entrada de Valor da Altura(Dentro de um spinner)
		AlturaInicial=new JSpinner(new SpinnerNumberModel(altura,0,100,0.1));
		AlturaInicial.setPreferredSize(fieldDimension);	
		
		
		//Adicionando nome
		PanelAux.add(LabelNomeSolido);
		PanelAux.add(NomeSolido);
		add(PanelAux);		
		//Adicionando Raio em X
		PanelAux1.add(LabelRaioX);
		PanelAux1.add(RaioInicialX);
		PanelAux1.add(this.Medida);
		add(PanelAux1);
		//Adicionando Raio em Z
		PanelAux2.add(LabelRaioZ);
		PanelAux2.add(RaioInicialZ);
		PanelAux2.add(this.Medida2);
		add(PanelAux2);
		//Adicionando Altura
		PanelAux3.add(LabelAltura);
		PanelAux3.add(AlturaInicial);
		PanelAux3.add(this.Medida3);
		add(PanelAux3);		
		
	
	}
	//Retorna o Nome do Solido
	public String getNomeSolidoSelecionado() {		
	
		return NomeSolido.getText();
	}
	//Retorna o Raio em X
	public double getRaioXSelecionado() {
	
		// The model was built from doubles and this class only sets Double values, so the cast
		// holds.
		return (Double) RaioInicialX.getValue();
	}
	//Retorna o Raio em Z
	public double getRaioZSelecionado() {

		return (Double) RaioInicialZ.getValue();
	}
	//Retorna a Altura
	public double getAlturaSelecionada() {
		return (Double) AlturaInicial.getValue();
		
	}
	//Setando Os Valores Para o Cone
		public void setValores(SolidoPrimitivo solido) {
		// Ignores anything that is not a SolidoCone, and keeps the cone's color for getSolido2.
		if (solido instanceof SolidoCone){
			SolidoCone cone = (SolidoCone) solido;
			NomeSolido.setText(cone.getNome());
			RaioInicialX.setValue(new Double(cone.getRaioX()));
			RaioInicialZ.setValue(new Double(cone.getRaioZ()));
			AlturaInicial.setValue(new Double(cone.getAltura()));
			corAntiga=cone.Cor();
		}		
	}
		
		/**
		 * Height precedes the radii. A null argument throws NullPointerException on unboxing.
		 */
		public void setValores(String nomeN, Double AlturaN, Double RaioXN, Double RaioZN) {
			NomeSolido.setText(nomeN);
			AlturaInicial.setValue(new Double(AlturaN));
			RaioInicialX.setValue(new Double(RaioXN));
			RaioInicialZ.setValue(new Double(RaioZN));
		}
	//Retorno de um Objeto Cone
	public SolidoPrimitivo getSolido() {
		String nome = getNomeSolidoSelecionado();
		double altura = getAlturaSelecionada();
		double eixoX = getRaioXSelecionado();
		double eixoZ = getRaioZSelecionado();
		Color3f c = new Color3f(Utils.escolherCor());
		//Não relacionado à peça de trabalho
		// SolidoCone takes the color before the workpiece flag, unlike SolidoCilindro.
		SolidoCone cone = new SolidoCone(nome, altura, eixoX, eixoZ, c, false);
		return cone;
	
}
	public SolidoPrimitivo getSolido2(SolidoCone coneAntigo) {
		String nome = getNomeSolidoSelecionado();
		double altura = getAlturaSelecionada();
		double eixoX = getRaioXSelecionado();
		double eixoZ = getRaioZSelecionado();
		// Uses the color saved by setValores, which is null until a cone has been loaded, and the
		// old cone's workpiece flag.
		SolidoCone cone = new SolidoCone(nome, altura, eixoX, eixoZ, corAntiga, coneAntigo.isWorkpiece());
		return cone;
	
}

}
