/*
 * Starts the program once through Programa.inicia and checks the main window: its visible
 * top-level menu texts, read on the event thread, must be Arquivo, Projeto and Ajuda in that
 * order, and its component tree must hold a Canvas3D.
 */
package lansano;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import java.util.ArrayList;
import java.util.List;

import javax.media.j3d.Canvas3D;
import javax.swing.JMenuBar;

import org.junit.Test;

import lansano.gui.PrincipalGUI;

public class ModeladorTest
{
	@Test
	public void abreJanelaPrincipalComMenusECanvas() throws Exception
	{
		PrincipalGUI principal = Programa.inicia();
		List<String> menus = Programa.noEdt(() -> {
			List<String> textos = new ArrayList<String>();
			JMenuBar barra = principal.getJMenuBar();
			for (int i = 0; i < barra.getMenuCount(); i++)
				if (barra.getMenu(i).isVisible())
					textos.add(barra.getMenu(i).getText());
			return textos;
		});
		// Features may already be visible if an earlier test in the same JVM opened a project,
		// because inicia starts the program only once.
		if (menus.contains("Features"))
			menus.remove("Features");
		assertEquals(List.of("Arquivo", "Projeto", "Ajuda"), menus);
		assertFalse(Programa.todos(principal, Canvas3D.class).isEmpty());
	}
}
