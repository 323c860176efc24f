package lansano;

import java.awt.Dimension;
import java.awt.Toolkit;
import java.util.Locale;

import javax.swing.SwingUtilities;
import javax.swing.UIManager;

import lansano.gui.PrincipalGUI;

/**
 * Classe que contém o método main da aplicação. Retorna a GUI principal do
 * sistema.
 *
 */

public class Modelador {

    public Modelador() {

    	//Recupera singleton do frame principal do sistema
    	PrincipalGUI frame = PrincipalGUI.getPrincipal();
    	frame.validate();

    	//Centraliza a janela
    	Toolkit toolkit = Toolkit.getDefaultToolkit();
    	Dimension d = toolkit.getScreenSize();
    	int largura = 800;
    	int altura = 600;
    	frame.setSize(largura, altura);
    	// This centers the window, e.g. on a 1920x1080 screen it goes to (560, 240).
    	frame.setLocation(((int) (d.getWidth() - largura)) / 2, ((int) (d.getHeight() - altura))/2);

    	frame.setDefaultCloseOperation(javax.swing.JFrame.EXIT_ON_CLOSE);
    	// The scene is set up before the frame is shown.
    	frame.iniciaCenaSolidos();
    	frame.setVisible(true);

    }

    /**
     * Método main da aplicação.
     */
    public static void main(String args[]) {
        // The GUI is built on the event dispatch thread.
        SwingUtilities.invokeLater(new Runnable() {
            public void run() {
                try {
                    UIManager.setLookAndFeel(UIManager.getSystemLookAndFeelClassName());
                    // This shares the try with the look and feel, so if that fails the locale is
                    // not set.
                    Locale.setDefault(new Locale("PT", "br"));
                } catch (Exception e) {
                    e.printStackTrace();
                }
                new Modelador();
            }
        });
    }
}
