/*
 * Asks for a solid colour in a modal chooser that opens on red, and returns white when the dialog
 * is cancelled.
 */
package lansano.utils;

import java.awt.Color;

import javax.swing.JColorChooser;

/**
 * Classe com utilitários diversos
 */
public class Utils
{

	public static Color escolherCor()
	{
		Color cor = new Color(255,0,0);
		cor = JColorChooser.showDialog(null, "Selecione uma cor para o Sólido", cor);
		
		if(cor == null)
		{
			cor = Color.WHITE;
		}
		
		return cor;
	}
}
