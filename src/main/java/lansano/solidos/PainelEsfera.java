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
 * Form for a solid with three independent radii. The static contEsf numbers every instance.
 */
public class PainelEsfera extends JPanel{
	
	private static final long serialVersionUID = 1L;

	//COntador para Esfera
	
		private static int contEsf=0;

	// JPanel Auxiliaries
	private JPanel panelAux, panelAux1, panelAux2, panelAux3; 
	//Labels Para Cada Caixa de Entrada de Valor
	private JLabel labelRaioX,	labelRaioY, labelRaioZ, labelNomeSolido;
	//Nome Solido
	private JTextField nomeSolido;
	//Caixas de Entrada de Valor
	private JSpinner raioInicialX, raioInicialY,raioInicialZ;
	//Medidas
	private JLabel medida = new JLabel(" mm");
	private JLabel medida2 = new JLabel(" mm");
	private JLabel medida3 = new JLabel(" mm");
	private Color3f corAntiga;
//Construtor PainelEsfera
	public PainelEsfera(){
	this("esfera",5,5,5);
	}
	/**
	 * Each radius must start within 0 to 100, or SpinnerNumberModel throws
	 * IllegalArgumentException.
	 */
	public PainelEsfera(String nome, double raioX, double raioY, double raioZ) {
	//Dimensionamento da esfera
		setLayout(new GridLayout(4,1));
		setBounds(new Rectangle(61, 364, 137, 116));
		//JPanels Auxiliares
		panelAux = new JPanel();
		panelAux1 = new JPanel();
		panelAux2 = new JPanel();
		panelAux3 = new JPanel();
		//Entrada de Valor do Nome da esfera
		labelNomeSolido=new JLabel("      Nome:");
		//Entrada de Valor do Raio em X
		labelRaioX=new JLabel("Raio em X:");
		//Entrada de Valor do Raio em Y
		labelRaioY=new JLabel("Raio em Y:");
		//Entrada de Valor do Raio em Z
		labelRaioZ=new JLabel("Raio em Z:");
		//Configando Nome do esfera
		nomeSolido = new JTextField(nome);
		// Replaces nome. contEsf is incremented only after use, so the second panel shows Esfera1.
		nomeSolido.setText("Esfera"+ contEsf);
		nomeSolido.setEditable(false);
		nomeSolido.setColumns(8);
		contEsf++;
		//Entrada de Valor do Raio em X(Dentro de um spinner)
		raioInicialX=new JSpinner(new SpinnerNumberModel(raioX,0,100,0.1));
		// All three spinners share this size: 60 px wide, with the first spinner's height.
		Dimension fieldDimension = new Dimension(60, raioInicialX.getPreferredSize().height);
		raioInicialX.setPreferredSize(fieldDimension);
		//Entrada de Valor do Raio em Y(Dentro de um spinner)
		raioInicialY=new JSpinner(new SpinnerNumberModel(raioY,0,100,0.1));
		raioInicialY.setPreferredSize(fieldDimension);
		//Entrada de Valor do Raio em Z(Dentro de um spinner)
		raioInicialZ=new JSpinner(new SpinnerNumberModel(raioZ,0,100,0.1));
		raioInicialZ.setPreferredSize(fieldDimension);		
		
		
		//Adicionando nome
		panelAux.add(labelNomeSolido);
		panelAux.add(nomeSolido);
		add(panelAux);		
		//Adicionando Raio em X
		panelAux1.add(labelRaioX);
		panelAux1.add(raioInicialX);
		panelAux1.add(medida);
		add(panelAux1);
		//Adicionando Raio em Y
		panelAux2.add(labelRaioY);
		panelAux2.add(raioInicialY);
		panelAux2.add(medida2);
		add(panelAux2);
		//Adicionando Raio em Z
		panelAux3.add(labelRaioZ);
		panelAux3.add(raioInicialZ);
		panelAux3.add(medida3);
		add(panelAux3);		
		
	
	}	
	//Retorna o nome do Solido
	public String getNomeSolidoSelecionado() {		
	
		return nomeSolido.getText();
	}	
	//Retorna o Raio em X
	public double getRaioXSelecionado() {
	
		// The model was built from doubles and this class only sets Double values, so the cast
		// holds.
		return (Double) raioInicialX.getValue();
	}
	//Retorna o Raio em Y
	public double getRaioYSelecionado() {
	
		return (Double) raioInicialY.getValue();
	}
	//Retorna o Raio em Z
	public double getRaioZSelecionado() {

	return (Double) raioInicialZ.getValue();
	}


	//Setando Os Valores Para a esfera
	public void setValores(SolidoPrimitivo solido) {
		// Non-sphere solids are ignored. The color is kept for getSolido2.
		if (solido instanceof SolidoEsfera){
			SolidoEsfera esfera = (SolidoEsfera) solido;
			nomeSolido.setText(esfera.getNome());
			raioInicialX.setValue(new Double(esfera.getRaioX()));
			raioInicialY.setValue(new Double(esfera.getRaioY()));
			raioInicialZ.setValue(new Double(esfera.getRaioZ()));
			corAntiga=esfera.Cor();
		}		
	}
	/**
	 * Takes the three radii in X, Y, Z order, unlike the cone and cylinder forms that take height
	 * first. Nulls fail on unboxing.
	 */
	public void setValores(String nomeN, Double RaioXN, Double RaioYN, Double RaioZN) {
		nomeSolido.setText(nomeN);
		raioInicialX.setValue(new Double(RaioXN));
		raioInicialY.setValue(new Double(RaioYN));
		raioInicialZ.setValue(new Double(RaioZN));
	}
	//Retorno de um objeto esfera
	public SolidoPrimitivo getSolido() {
		String nome = getNomeSolidoSelecionado();
		double RaioX = getRaioXSelecionado();
		double RaioY = getRaioYSelecionado();
		double RaioZ = getRaioZSelecionado();
		Color3f c = new Color3f(Utils.escolherCor());
		//não relacionado à peça de trabalho
		// SolidoEsfera takes the workpiece flag before the color. Here the flag is always false
		// and the color is fresh per call.
		SolidoEsfera esfera = new SolidoEsfera(nome,RaioX, RaioY, RaioZ, false, c);
		return esfera;
	
}
	
	public SolidoPrimitivo getSolido2(SolidoEsfera EsferaAntiga) {
		String nome = getNomeSolidoSelecionado();
		double RaioX = getRaioXSelecionado();
		double RaioY = getRaioYSelecionado();
		double RaioZ = getRaioZSelecionado();
		// The color is null unless setValores loaded a sphere first.
		SolidoEsfera esfera = new SolidoEsfera(nome,RaioX, RaioY, RaioZ, EsferaAntiga.isWorkpiece(), corAntiga);
		return esfera;
	
		
		}
}
