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
 * Form for a rectangular prism's name, length, width and height. The static contPris numbers every
 * instance.
 */
public class PainelPrismaRet extends JPanel{
	
	private static final long serialVersionUID = 1L;

	//COntador para PrismaRet
	private static int contPris=0;
	private boolean workpiece;

	// JPanels Auxiliares
	private JPanel panelAux, panelAux1, panelAux2, panelAux3; 
	//Labels Para Cada Caixa de Entrada de Valor
	private JLabel labelComprimento,	labelLargura, labelAltura, labelNomeSolido;
	//Nome Solido
	private JTextField nomeSolido;
	//Caixas de Entrada de Valor
	private JSpinner comprimentoInicial, alturaInicial, larguraInicial;
	//Medidas
	private JLabel medida = new JLabel(" mm");
	private JLabel medida2 = new JLabel(" mm");
	private JLabel medida3 = new JLabel(" mm");
	private Color3f corAntiga;
//Construtor Painel
		public PainelPrismaRet(){
		this("prisma retangular",8,8,8) ;
		}
		/**
		 * Values must lie within 0 to 100, or SpinnerNumberModel throws IllegalArgumentException.
		 * Takes length, width, height, but solids are built as length, height, width.
		 */
		public PainelPrismaRet(String nome, double comprimento, double largura, double altura) {

		//JPanels Auxiliares	
		panelAux = new JPanel();
		panelAux1 = new JPanel();
		panelAux2 = new JPanel();
		panelAux3 = new JPanel();
		//Dimensionamento do Painel
		setLayout(new GridLayout(4,1));
		setBounds(new Rectangle(61, 364, 137, 116));
		//Entrada de Valor do Nome 
		labelNomeSolido=new JLabel("Nome:");
		//Entrada de Valor do Comprimento
		labelComprimento=new JLabel("Comprimento:");
		//Entrada de Valor da Largura
		labelLargura=new JLabel("Largura:");
		//Entrada de Valor da Altura 
		labelAltura=new JLabel("Altura:");
		//Configando Nome do prismaRet
		nomeSolido = new JTextField(nome);
		// nome is replaced, so the first panel shows PrismaRet0.
		nomeSolido.setText("PrismaRet"+ contPris);
		contPris++;
		nomeSolido.setEditable(false);
		nomeSolido.setColumns(8);
		//Entrada de Valor do Compriomento(Dentro de um spinner)
		comprimentoInicial=new JSpinner(new SpinnerNumberModel(comprimento,0,100,0.1));
		//Definindo a Dimensão do Spinner
		Dimension fieldDimension = new Dimension(60, comprimentoInicial.getPreferredSize().height);
		// All three spinners share this size: 60 px wide, with the first spinner's height.
		comprimentoInicial.setPreferredSize(fieldDimension);
		//Entrada de Valor da Largura(Dentro de um spinner)
		larguraInicial=new JSpinner(new SpinnerNumberModel(largura,0,100,0.1));
		larguraInicial.setPreferredSize(fieldDimension);
		//Entrada de Valor da Altura(Dentro de um spinner)
		alturaInicial=new JSpinner(new SpinnerNumberModel(altura,0,100,0.1));
		alturaInicial.setPreferredSize(fieldDimension);	
		
		
		//Adicionando nome
		panelAux.add(labelNomeSolido);
		panelAux.add(nomeSolido);
		add(panelAux);		
		//Adicionando Comprimento
		panelAux1.add(labelComprimento);
		panelAux1.add(comprimentoInicial);
		panelAux1.add(this.medida);
		add(panelAux1);
		//Adicionando Altura
		panelAux2.add(labelAltura);
		// Height is shown in the second row and width in the third, the reverse of the constructor
		// order.
		panelAux2.add(alturaInicial);
		panelAux2.add(this.medida2);
		add(panelAux2);
		//Adicionando Largura
		panelAux3.add(labelLargura);
		panelAux3.add(larguraInicial);
		panelAux3.add(this.medida3);
		add(panelAux3);		
		
		
		}	
		
		//Retorna o nome do Solido

		public String getNomeSolidoSelecionado() {		
		
			return nomeSolido.getText();
		}	
		//Retorna o Comprimento
		public double getComprimentoSelecionado() {
		
			// The model was built from doubles and this class only sets Double values, so the cast
			// holds.
			return (Double) comprimentoInicial.getValue();
		}
		//Retorna o Largura
		public double getLarguraSelecionado() {
			return (Double) larguraInicial.getValue();
		}
		//Retorna a Altura
		public double getAlturaSelecionada() {
			return (Double) alturaInicial.getValue();
			
		}
		//Retorna um objeto Cor
		public Color3f getCorSelecionado() {
			// Null until setValores has loaded a prism. getSolido does not set it.
			return corAntiga;
			
		}
		
		//Setando Os Valores Para o prismaRet
		public void setValores(SolidoPrimitivo solido) {
		// Other solid types are ignored. The prism's color is kept for getSolido2.
		if (solido instanceof SolidoPrismaRet){
			SolidoPrismaRet prismaret = (SolidoPrismaRet) solido;
			nomeSolido.setText(prismaret.getNome());
			comprimentoInicial.setValue(new Double(prismaret.getComprimento()));
			larguraInicial.setValue(new Double(prismaret.getLargura()));
			alturaInicial.setValue(new Double(prismaret.getAltura()));
			corAntiga=prismaret.cor();
		}		
	}
		public void setValores(String nomeN, Double comprimentoN, Double larguraN, Double alturaN) {
			nomeSolido.setText(nomeN);
			comprimentoInicial.setValue(new Double(comprimentoN));
			larguraInicial.setValue(new Double(larguraN));
			alturaInicial.setValue(new Double(alturaN));
		}
	public SolidoPrimitivo getSolido() {
		String nome = getNomeSolidoSelecionado();
		double altura = getAlturaSelecionada();
		double comprimento = getComprimentoSelecionado();
		double largura = getLarguraSelecionado();
		// The color saved by setValores is neither used nor changed. A fresh color is picked each
		// call.
		Color3f cor = new Color3f(Utils.escolherCor());
		SolidoPrismaRet prismaret = new SolidoPrismaRet(nome, comprimento, altura, largura,false,cor,"");
		return prismaret;
	
}
public SolidoPrimitivo getSolido2(SolidoPrismaRet prismaRetAntigo) {
	String nome = getNomeSolidoSelecionado();
	double altura = getAlturaSelecionada();
	double comprimento = getComprimentoSelecionado();
	double largura = getLarguraSelecionado();
	// Arguments go length, height, width, as in getSolido. The color is the saved one, which is
	// null until a prism was loaded.
	SolidoPrismaRet prismaret = new SolidoPrismaRet(nome, comprimento, altura, largura, prismaRetAntigo.isWorkpiece(), corAntiga,"");
	return prismaret;

}

public SolidoPrimitivo getSolido(Color3f cor) {
	String nome = getNomeSolidoSelecionado();
	double altura = getAlturaSelecionada();
	double comprimento = getComprimentoSelecionado();
	double largura = getLarguraSelecionado();
	SolidoPrismaRet prismaret = new SolidoPrismaRet(nome, comprimento, altura, largura, false, cor,"");
	return prismaret;


}
public boolean isWorkpiece() {
	return workpiece;
}

public void setWorkpiece(boolean workpiece) {
	this.workpiece = workpiece;
}


}
