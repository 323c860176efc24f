/*
 * Builds a dialog whose labelled number fields depend on the integer given to the constructor, and
 * lets the caller read them back as arrays of Double. The constructor picks one of six layout
 * methods. Each one fills fields with "0", places some of them on the shared XYLayout, and wires
 * the single button through the adapter class to jButton1_actionPerformed, which disposes the
 * dialog. The getCoords methods return three, five, six or two values. A getter fits a layout only
 * if every field it reads holds numeric text in that layout.
 */
package lansano;

import com.borland.jbcl.layout.XYConstraints;
import com.borland.jbcl.layout.XYLayout;

import java.awt.BorderLayout;
import java.awt.Frame;
import java.awt.event.ActionEvent;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;

/**
 * Modal behaviour is not set, since super(frame) is the plain owner constructor, so the caller is
 * not blocked while the dialog is open.
 */
public class PropriedadesFeature extends JDialog {
	private static final long serialVersionUID = 1L;
	
	/**
	 * Added to the content pane by every layout but never given children, so it only takes up the
	 * origin cell.
	 */
	JPanel panel1 = new JPanel();
    BorderLayout borderLayout1 = new BorderLayout();
    /**
     * Shared by all layout methods; each one sets its own width and height to fit its rows.
     */
    XYLayout xYLayout1 = new XYLayout();
    JLabel jLabe1 = new JLabel();
    JLabel jLabe2 = new JLabel();
    JLabel jLabe3 = new JLabel();
    JLabel jLabe4 = new JLabel();
    JLabel jLabe5 = new JLabel();
    JLabel jLabe6 = new JLabel();
    JLabel jLabe7 = new JLabel();
    /**
     * Every layout that is built sets posicaoX, posicaoY and posicaoZ to "0". jbInit1 never sets
     * altura, comprimento, largura or raio, so they keep empty text, and jbInit2 and jbInit6 leave
     * comprimento and largura empty in the same way.
     */
    JTextField posicaoX = new JTextField();
    JTextField posicaoY = new JTextField();
    JTextField posicaoZ = new JTextField();
    JTextField altura = new JTextField();
    JTextField comprimento = new JTextField();
    JTextField largura = new JTextField();
    JTextField raio = new JTextField();
    JButton jButton1 = new JButton();
    

    
    /**
     * Values 1 to 4 give the solid-position form, and 5 to 10 give the feature forms. Any other
     * value builds nothing, leaving an empty dialog.
     */
    public PropriedadesFeature(Frame frame, int i) {
        super(frame);
        try {

        	// Makes closing the window have the same effect as pressing the button: the dialog is
        	// disposed either way.
        	setDefaultCloseOperation(JDialog.DISPOSE_ON_CLOSE);
            if(i==1||i==2||i==3||i==4)
        	jbInit1();
            else if (i==5)
            jbInit2();
            else if (i==6)
            jbInit3();
            else if (i==7)
            jbInit4();
            else if (i==8)
            jbInit5();
            else if(i==9||i==10)
            jbInit6();
        }
        catch (Exception exception) {
            // Failures during layout are only printed, so the constructor still returns a dialog,
            // possibly half built.
            exception.printStackTrace();
        }
    }

    /**
     * Shows the three position fields in order X, Y, Z, matching getCoords. Calling getCoords5 or
     * getCoords6 here throws, because altura and the other extra fields stay empty.
     */
    private void jbInit1() throws Exception {
    	//START SOLIDO
        setBounds(200, 210, 100, 100);
        this.setTitle("Valores de inserção do Sólido");

        panel1.setLayout(borderLayout1);
        this.getContentPane().setLayout(xYLayout1);
        // Each instance runs exactly one layout method, so the listener is registered only once
        // and a click disposes the dialog only once.
        jButton1.addActionListener(new PropriedadesFeature_jButton1_actionAdapter(this));

        this.getContentPane().add(panel1, new XYConstraints(0, 0, -1, -1));
        jButton1.setText("Inserir");
        // Sets the size the layout reports for the content pane; the 100 by 100 bounds above only
        // give the starting window size and position.
        xYLayout1.setWidth(384);
        xYLayout1.setHeight(190);
        posicaoZ.setText("0");
        posicaoY.setText("0");
        posicaoX.setText("0");
        jLabe1.setText("Entre com a posição incial do sólido");
        jLabe2.setText("Posição em X");
        jLabe3.setText("Posição em Y");
        jLabe4.setText("Posição em Z");
        // XYConstraints take x, y, width and height, and -1 leaves that dimension at the
        // component's own preferred size.
        this.getContentPane().add(jLabe1, new XYConstraints(100, 18, -1, -1));
        this.getContentPane().add(jLabe2, new XYConstraints(113, 47, -1, -1));
        this.getContentPane().add(jLabe3, new XYConstraints(113, 74, -1, -1));
        this.getContentPane().add(jLabe4, new XYConstraints(113, 100, -1, -1));
        this.getContentPane().add(posicaoZ, new XYConstraints(180, 96, 72, -1));
        this.getContentPane().add(posicaoX, new XYConstraints(180, 45, 72, -1));
        this.getContentPane().add(posicaoY, new XYConstraints(180, 70, 72, -1));
        this.getContentPane().add(jButton1, new XYConstraints(180, 125, 70, 26));
        //END SOLIDO
    }
    /**
     * Five fields for a feature, with the radius in raio and the depth in altura, read back by
     * getCoords5.
     */
    private void jbInit2() throws Exception {
        setBounds(200, 210, 100, 100);
        this.setTitle("Valores Referentes a Feature");

        panel1.setLayout(borderLayout1);
        this.getContentPane().setLayout(xYLayout1);
        jButton1.addActionListener(new PropriedadesFeature_jButton1_actionAdapter(this));

        this.getContentPane().add(panel1, new XYConstraints(0, 0, -1, -1));
        jButton1.setText("Aplicar");
        xYLayout1.setWidth(384);
        xYLayout1.setHeight(200);
        raio.setText("0");
        altura.setText("0");
        jLabe6.setText("Raio");
        jLabe5.setText("Profundidade");
        posicaoZ.setText("0");
        posicaoY.setText("0");
        posicaoX.setText("0");
        // jLabe3 keeps no text in this layout and is never added.
        jLabe4.setText("Posição em Y");
        jLabe2.setText("Posição em X");
        jLabe1.setText("Entre com as propriedades em relação ao sólido incial");
        // posicaoZ is added twice. Container.add takes a component out of its parent before adding
        // it again, so the later add at (180, 70) decides where it sits: beside the "Posição em Y"
        // label.
        this.getContentPane().add(posicaoZ, new XYConstraints(173, 96, 72, -1));
        this.getContentPane().add(jLabe1, new XYConstraints(60, 18, -1, -1));
        this.getContentPane().add(jLabe2, new XYConstraints(113, 47, -1, -1));
        this.getContentPane().add(jLabe4, new XYConstraints(113, 74, -1, -1));
        this.getContentPane().add(jLabe5, new XYConstraints(113, 100, -1, -1));
        this.getContentPane().add(jLabe6, new XYConstraints(113, 126, -1, -1));
        // posicaoY is not placed in this layout, so index 1 of getCoords5 reads the "0" set above.
        this.getContentPane().add(posicaoX, new XYConstraints(180, 45, 72, -1));
        this.getContentPane().add(posicaoZ, new XYConstraints(180, 70, 72, -1));
        this.getContentPane().add(altura, new XYConstraints(180, 96, 72, -1));
        this.getContentPane().add(raio, new XYConstraints(180, 122, 72, -1));
        this.getContentPane().add(jButton1, new XYConstraints(180, 156, 70, 26));
    }
    /**
     * Adds length and width fields to the depth field. getCoords6 reads all six fields in this
     * form, and posicaoY again is not placed, so it stays "0".
     */
    private void jbInit3() throws Exception {
        setBounds(200, 210, 100, 100);
        this.setTitle("Valores Referentes a Feature");

        panel1.setLayout(borderLayout1);
        this.getContentPane().setLayout(xYLayout1);
        jButton1.addActionListener(new PropriedadesFeature_jButton1_actionAdapter(this));

        this.getContentPane().add(panel1, new XYConstraints(0, 0, -1, -1));
        jButton1.setText("Aplicar");
        xYLayout1.setWidth(384);
        xYLayout1.setHeight(220);
        raio.setText("0");
        comprimento.setText("0");
        posicaoZ.setText("0");
        altura.setText("0");
        largura.setText("0");
        posicaoX.setText("0");
        posicaoY.setText("0");
        jLabe7.setText("Largura");
        jLabe6.setText("Comprimento");
        jLabe5.setText("Profundidade");
        jLabe4.setText("Posição em Y");
        jLabe2.setText("Posição em X");
        jLabe1.setText("Entre com as propriedades em relação ao sólido incial");
        this.getContentPane().add(jLabe1, new XYConstraints(60, 18, -1, -1));
        this.getContentPane().add(jLabe2, new XYConstraints(113, 47, -1, -1));
        this.getContentPane().add(jLabe4, new XYConstraints(113, 74, -1, -1));
        this.getContentPane().add(jLabe5, new XYConstraints(113, 100, -1, -1));
        this.getContentPane().add(jLabe6, new XYConstraints(113, 126, -1, -1));
        this.getContentPane().add(jLabe7, new XYConstraints(113, 152, -1, -1));
        this.getContentPane().add(posicaoX, new XYConstraints(180, 45, 72, -1));
        // The field on the "Posição em Y" row is posicaoZ, so that entry lands at index 2 of the
        // getCoords6 array.
        this.getContentPane().add(posicaoZ, new XYConstraints(180, 70, 72, -1));
        this.getContentPane().add(altura, new XYConstraints(180, 96, 72, -1));
        this.getContentPane().add(comprimento, new XYConstraints(180, 122, 72, -1));
        this.getContentPane().add(largura, new XYConstraints(180, 148, 72, -1));
        this.getContentPane().add(jButton1, new XYConstraints(180, 176, 70, 26));
    }
    /**
     * Two-value form read by getCoords7: posicaoX holds the edge distance and posicaoY the angle,
     * matching the labels beside them.
     */
    private void jbInit4() throws Exception {
        setBounds(200, 210, 100, 100);
        this.setTitle("Valores Referentes a Feature");

        panel1.setLayout(borderLayout1);
        this.getContentPane().setLayout(xYLayout1);
        jButton1.addActionListener(new PropriedadesFeature_jButton1_actionAdapter(this));

        this.getContentPane().add(panel1, new XYConstraints(0, 0, -1, -1));
        jButton1.setText("Aplicar");
        xYLayout1.setWidth(384);
        xYLayout1.setHeight(140);
        raio.setText("0");
        comprimento.setText("0");
        posicaoZ.setText("0");
        altura.setText("0");
        largura.setText("0");
        posicaoX.setText("0");
        posicaoY.setText("0");
        // The other fields are still reset to "0" even though they are not shown, so getCoords5 or
        // getCoords6 would not throw here.
        jLabe3.setText("Ângulo");
        jLabe2.setText("Distância da 1ª Borda");
        jLabe1.setText("Entre com as propriedades em relação ao sólido incial");
        this.getContentPane().add(jLabe1, new XYConstraints(60, 18, -1, -1));
        this.getContentPane().add(jLabe2, new XYConstraints(93, 47, -1, -1));
        this.getContentPane().add(jLabe3, new XYConstraints(93, 74, -1, -1));
        this.getContentPane().add(posicaoX, new XYConstraints(200, 45, 72, -1));
        this.getContentPane().add(posicaoY, new XYConstraints(200, 70, 72, -1));
        this.getContentPane().add(jButton1, new XYConstraints(170, 98, 70, 26));
    }
    /**
     * Shows a single field, posicaoX, under one label covering both distances and the angle.
     * getCoords7 returns that value followed by the "0" that posicaoY keeps.
     */
    private void jbInit5() throws Exception {
        setBounds(200, 210, 100, 100);
        this.setTitle("Valores Referentes a Feature");

        panel1.setLayout(borderLayout1);
        this.getContentPane().setLayout(xYLayout1);
        jButton1.addActionListener(new PropriedadesFeature_jButton1_actionAdapter(this));

        this.getContentPane().add(panel1, new XYConstraints(0, 0, -1, -1));
        jButton1.setText("Aplicar");
        xYLayout1.setWidth(384);
        xYLayout1.setHeight(140);
        raio.setText("0");
        comprimento.setText("0");
        posicaoZ.setText("0");
        altura.setText("0");
        largura.setText("0");
        posicaoX.setText("0");
        posicaoY.setText("0");
        // The empty label keeps the second row blank while the field sits on it at y = 70.
        jLabe3.setText("");
        jLabe2.setText("Distância da 1ª e 2ª Bordas e Ângulo");
        jLabe1.setText("Entre com as propriedades em relação ao sólido incial");
        this.getContentPane().add(jLabe1, new XYConstraints(60, 18, -1, -1));
        this.getContentPane().add(jLabe2, new XYConstraints(93, 47, -1, -1));
        this.getContentPane().add(jLabe3, new XYConstraints(93, 74, -1, -1));
        this.getContentPane().add(posicaoX, new XYConstraints(150, 70, 72, -1));
        this.getContentPane().add(jButton1, new XYConstraints(150, 98, 70, 26));
    }
    /**
     * Same placement as jbInit2, but raio is labelled as a diameter, so index 4 of getCoords5
     * gives a diameter in this form.
     */
    private void jbInit6() throws Exception {
        setBounds(200, 210, 100, 100);
        this.setTitle("Valores Referentes a Feature");

        panel1.setLayout(borderLayout1);
        this.getContentPane().setLayout(xYLayout1);
        jButton1.addActionListener(new PropriedadesFeature_jButton1_actionAdapter(this));

        this.getContentPane().add(panel1, new XYConstraints(0, 0, -1, -1));
        jButton1.setText("Aplicar");
        xYLayout1.setWidth(384);
        xYLayout1.setHeight(200);
        raio.setText("0");
        altura.setText("0");
        jLabe6.setText("Diâmetro");
        jLabe5.setText("Profundidade");
        posicaoZ.setText("0");
        posicaoY.setText("0");
        posicaoX.setText("0");
        jLabe4.setText("Posição em Y");
        jLabe2.setText("Posição em X");
        jLabe1.setText("Entre com as propriedades em relação ao sólido incial");
        // As in jbInit2, the second add of posicaoZ at (180, 70) is the one that takes effect.
        this.getContentPane().add(posicaoZ, new XYConstraints(173, 96, 72, -1));
        this.getContentPane().add(jLabe1, new XYConstraints(60, 18, -1, -1));
        this.getContentPane().add(jLabe2, new XYConstraints(113, 47, -1, -1));
        this.getContentPane().add(jLabe4, new XYConstraints(113, 74, -1, -1));
        this.getContentPane().add(jLabe5, new XYConstraints(113, 100, -1, -1));
        this.getContentPane().add(jLabe6, new XYConstraints(113, 126, -1, -1));
        this.getContentPane().add(posicaoX, new XYConstraints(180, 45, 72, -1));
        this.getContentPane().add(posicaoZ, new XYConstraints(180, 70, 72, -1));
        this.getContentPane().add(altura, new XYConstraints(180, 96, 72, -1));
        this.getContentPane().add(raio, new XYConstraints(180, 122, 72, -1));
        this.getContentPane().add(jButton1, new XYConstraints(180, 156, 70, 26));
    }

    /**
     * Double.parseDouble throws NumberFormatException for empty or non-numeric text, and nothing
     * here catches it. For example, "2.5" parses but "2,5" and "" throw. The values are autoboxed
     * into Double.
     */
    public Double[] getCoords() {
        Double[] vetor = {Double.parseDouble(posicaoX.getText()), 
    		Double.parseDouble(posicaoY.getText()), 
    		Double.parseDouble(posicaoZ.getText())};
        
        return vetor;
    }

    /**
     * Returns X, Y, Z, depth and radius in that order; it needs all five fields to hold numbers,
     * which jbInit2 and jbInit6 ensure before the user edits them.
     */
    public Double[] getCoords5() {
        Double[] vetor = {Double.parseDouble(posicaoX.getText()),
        Double.parseDouble(posicaoY.getText()),
        Double.parseDouble(posicaoZ.getText()),
        Double.parseDouble(altura.getText()),
        Double.parseDouble(raio.getText())};

        return vetor;
    }

    /**
     * Returns X, Y, Z, depth, length and width, in the order of the jbInit3 fields; after jbInit1,
     * jbInit2 or jbInit6 it throws on the empty comprimento text.
     */
    public Double[] getCoords6() {
        Double[] vetor = {Double.parseDouble(posicaoX.getText()),
        Double.parseDouble(posicaoY.getText()),
        Double.parseDouble(posicaoZ.getText()),
        Double.parseDouble(altura.getText()),
        Double.parseDouble(comprimento.getText()),
        Double.parseDouble(largura.getText())};

        return vetor;
    }

    /**
     * Reads only the first two position fields, which every layout except jbInit1 places or resets
     * to "0".
     */
    public Double[] getCoords7() {
        Double[] vetor = {Double.parseDouble(posicaoX.getText()),
        Double.parseDouble(posicaoY.getText())};

        return vetor;
    }

    /**
     * Dispose releases the window, but the fields keep their text, so the getters still work after
     * the dialog is closed.
     */
    public void jButton1_actionPerformed(ActionEvent e) {
        dispose();
    }
}
