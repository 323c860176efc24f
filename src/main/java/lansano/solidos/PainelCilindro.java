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
 * Form for a cylinder's name, X and Z radii and height. Every instance takes the next number from
 * the shared static contCil.
 */
public class PainelCilindro extends JPanel{
	
	private static final long serialVersionUID = 1L;	
//COntador para Cilindro
private static int contCil=0;
private boolean workpiece;
private JLabel medida = new JLabel(" mm");
private JLabel medida2 = new JLabel(" mm");
private JLabel medida3 = new JLabel(" mm");
private Color3f corAntiga;	
private JPanel PanelAux, PanelAux1, PanelAux2, PanelAux3; 
//Labels Para Cada Caixa de Entrada de Valor
private JLabel LabelRaioX,	LabelRaioZ, LabelAltura, LabelNomeSolido;
//Nome Solido
private JTextField NomeSolido;
//Caixas de Entrada de Valor
private JSpinner RaioInicialX,RaioInicialZ, AlturaInicial;
	
//Construtor PainelCilindro
public PainelCilindro(){
	this("",5,5,5);
	}
	
/**
 * Each initial value must lie within 0 to 100, or SpinnerNumberModel throws
 * IllegalArgumentException.
 */
public PainelCilindro(String nome, double eixoXZ, double EixoYZ, double altura) {
	//Dimensionamento da Caixa Cilindro
		setLayout(new GridLayout(4,1));
		setBounds(new Rectangle(61, 364, 137, 116));
		//JPanels Auxiliares	
		PanelAux = new JPanel();
		PanelAux1 = new JPanel();
		PanelAux2 = new JPanel();
		PanelAux3 = new JPanel();
		//Entrada de Valor do Nome do Cilindro
		LabelNomeSolido=new JLabel("Nome:");
		//Entrada de Valor do Raio em X
		LabelRaioX=new JLabel("Raio em X:");
		//Entrada de Valor do Raio em Z
		LabelRaioZ=new JLabel("Raio em Z:");
		//Entrada de Valor da Altura 
		LabelAltura=new JLabel("Altura:");
		//Configando Nome do Cilindro
		NomeSolido = new JTextField(nome);
		// The nome argument is replaced here. contCil is read before its increment, so the first
		// panel shows Cilindro0 and the third Cilindro2.
		NomeSolido.setText("Cilindro"+ contCil);
		NomeSolido.setEditable(false);
		NomeSolido.setColumns(8);
		//Variavel Recebe Valor +1
		contCil++;
		//Entrada de Valor do Raio Em X(Dentro de um spinner)
		RaioInicialX=new JSpinner(new SpinnerNumberModel(eixoXZ,0,100,0.1));
		//Definindo a Dimensão do Spinner	
		Dimension fieldDimension = new Dimension(60, RaioInicialX.getPreferredSize().height);
		// One size for all three spinners: 60 px wide, with the height taken from the first
		// spinner.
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
		PanelAux1.add(medida);
		add(PanelAux1);
		//Adicionando Raio em Z
		PanelAux2.add(LabelRaioZ);
		PanelAux2.add(RaioInicialZ);
		PanelAux2.add(this.medida2);
		add(PanelAux2);
		//Adicionando Altura
		PanelAux3.add(LabelAltura);
		PanelAux3.add(AlturaInicial);
		PanelAux3.add(this.medida3);
		add(PanelAux3);		
		
	
	}	

	public String getNomeSolidoSelecionado() {		
	
		return NomeSolido.getText();
	}	

	public double getRaioXSelecionado() {
	
		// The model was built from doubles and this class only sets Double values, so the cast
		// holds.
		return (Double) RaioInicialX.getValue();
	}

	public double getRaioZSelecionado() {

		return (Double) RaioInicialZ.getValue();
	}

	public double getAlturaSelecionada() {
		return (Double) AlturaInicial.getValue();
		
	}

	/**
	 * Loads a cylinder into the form and keeps its color for getSolido2. Any other solid type is
	 * ignored.
	 */
	public void setValores(SolidoPrimitivo solido) {
		if (solido instanceof SolidoCilindro){
			SolidoCilindro cilindro = (SolidoCilindro) solido;
			NomeSolido.setText(cilindro.getNome());
			RaioInicialX.setValue(new Double(cilindro.getRaioX()));
			RaioInicialZ.setValue(new Double(cilindro.getRaioZ()));
			AlturaInicial.setValue(new Double(cilindro.getAltura()));
			corAntiga=cilindro.Cor();
		}		
	}
	
	/**
	 * Height comes before the radii here. A null argument throws NullPointerException when
	 * unboxed.
	 */
	public void setValores(String nomeN, Double AlturaN, Double RaioXN, Double RaioZN) {
		NomeSolido.setText(nomeN);
		AlturaInicial.setValue(new Double(AlturaN));
		RaioInicialX.setValue(new Double(RaioXN));
		RaioInicialZ.setValue(new Double(RaioZN));
	}

	public SolidoPrimitivo getSolido() {
		String nome = getNomeSolidoSelecionado();
		double altura = getAlturaSelecionada();
		double eixoX = getRaioXSelecionado();
		double eixoZ = getRaioZSelecionado();
		// Each call picks a fresh color and always builds a non-workpiece solid.
		Color3f c = new Color3f(Utils.escolherCor());
		SolidoCilindro cilindro = new SolidoCilindro(nome, altura, eixoX, eixoZ, false, c);
		return cilindro;
	
}
	public SolidoPrimitivo getSolido2(SolidoCilindro CilindroAntigo) {
		String nome = getNomeSolidoSelecionado();
		double altura = getAlturaSelecionada();
		double eixoX = getRaioXSelecionado();
		double eixoZ = getRaioZSelecionado();
		// Keeps the old solid's workpiece flag and the color saved by setValores, which stays null
		// until a cylinder has been loaded.
		SolidoCilindro cilindro = new SolidoCilindro(nome, altura, eixoX, eixoZ, CilindroAntigo.isWorkpiece(), corAntiga);
		return cilindro;

}

	public SolidoPrimitivo getSolido(Color3f cor) {
		String nome = getNomeSolidoSelecionado();
		double altura = getAlturaSelecionada();
		double eixoX = getRaioXSelecionado();
		double eixoZ = getRaioZSelecionado();
		SolidoCilindro cilindro = new SolidoCilindro(nome, altura, eixoX, eixoZ, false,cor);
		return cilindro;
	
}

	public boolean isWorkpiece() {
		return workpiece;
	}

	public void setWorkpiece(boolean workpiece) {
		this.workpiece = workpiece;
	}

	



	
}
