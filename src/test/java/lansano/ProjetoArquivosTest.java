/*
 * Drives project and file menus and checks their effects on the main window, the current Project
 * and the scene. Novo Projeto titles the window and enables Features. Reopening the dialog shows
 * the current id, and closing it or confirming the same name keeps the project, while a new name
 * clears the scene. Abrir validates a file from the XML folder, broken or not. Sobre shows an
 * image. Sair ends the program by calling exit, which a temporary security manager intercepts.
 */
package lansano;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.awt.event.WindowEvent;
import java.io.File;
import java.nio.file.Files;
import java.security.Permission;

import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JMenu;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;

import org.junit.Test;

import lansano.features.gui.ProjectGUI;
import lansano.features.machining_schema.Project;
import lansano.gui.PrincipalGUI;
import lansano.gui.SobreGUI;
import lansano.serializacao.MarcacaoISO1030328;

/**
 * Projeto > Novo Projeto, Arquivo > Abrir..., Ajuda > Sobre and Arquivo > Sair.
 */
public class ProjetoArquivosTest
{
	@Test
	public void novoProjetoMostraOIdAtualETrocaOuMantemOProjeto() throws Exception
	{
		Programa.novoProjeto("Primeiro");
		PrincipalGUI principal = PrincipalGUI.getPrincipal();
		assertTrue(principal.getTitle().endsWith("Primeiro"));
		assertTrue(Programa.noEdt(() -> {
			// Menu index 2 is read as Features: once a project exists it must be visible with its
			// first item enabled.
			JMenu features = principal.getJMenuBar().getMenu(2);
			return features.isVisible() && features.getItem(0).isEnabled();
		}));
		// A solid is added so the later checks can tell whether the scene was kept or cleared.
		SolidosTest.adiciona("Prisma Retangular", "Peca", new String[0], "0", "0", "0");

		// Run again, the dialog shows the current id; closing it changes nothing.
		Project primeiro = MarcacaoISO1030328.getProject();
		Programa.menu("Projeto", "Novo Projeto");
		ProjectGUI gui = Programa.janela(ProjectGUI.class);
		// The dialog's first text field is filled with the id of the current project.
		assertEquals("Primeiro", Programa.noEdt(() -> Programa.todos(gui, JTextField.class).get(0).getText()));
		Programa.noEdt(() -> {
			// WINDOW_CLOSING acts as the window's close button rather than a dialog button.
			gui.dispatchEvent(new WindowEvent(gui, WindowEvent.WINDOW_CLOSING));
			return null;
		});
		Programa.esperaAte(() -> !gui.isShowing());
		assertSame(primeiro, MarcacaoISO1030328.getProject());
		// Closing the dialog must keep both the Project object and its one solid.
		assertEquals(1, Programa.noEdt(() -> GrafoCenaPrincipal.getGrafoCenaPrincipal().getSolidos().size()).intValue());

		Programa.novoProjeto("Segundo");
		assertEquals("Segundo", MarcacaoISO1030328.getProject().getItsId());
		assertTrue(principal.getTitle().endsWith("Segundo"));
		// A new id starts an empty project: no solids in the scene and no workpieces.
		assertTrue(Programa.noEdt(() -> GrafoCenaPrincipal.getGrafoCenaPrincipal().getSolidos().isEmpty()));
		assertTrue(MarcacaoISO1030328.getProject().getItsWorkpieces().isEmpty());
	}

	@Test
	public void nomeComEspacoConfirmadoSemMudarMantemOProjeto() throws Exception
	{
		// The id ends in a space, which is kept as typed.
		Programa.novoProjeto("Espaco ");
		SolidosTest.adiciona("Prisma Retangular", "PecaEspaco", new String[0], "0", "0", "0");
		Project projeto = MarcacaoISO1030328.getProject();
		Programa.menu("Projeto", "Novo Projeto");
		ProjectGUI gui = Programa.janela(ProjectGUI.class);
		Programa.clica(gui, "Confirmar");
		// The close event is queued after the click, so it runs after Confirmar and closes the
		// dialog if Confirmar left it open; either way the project must remain the same object.
		Programa.noEdt(() -> {
			gui.dispatchEvent(new WindowEvent(gui, WindowEvent.WINDOW_CLOSING));
			return null;
		});
		Programa.esperaAte(() -> !gui.isShowing());
		assertSame(projeto, MarcacaoISO1030328.getProject());
		assertEquals(1, Programa.cena().size());
		assertEquals(1, projeto.getItsWorkpieces().size());
	}

	/** Arquivo > Abrir... on that file of XML/, and the message it answers. */
	private static String abre(String arquivo) throws Exception
	{
		Programa.menu("Arquivo", "Abrir...");
		// The file chooser is found as any showing JDialog.
		JDialog escolha = Programa.janela(JDialog.class);
		Programa.noEdt(() -> {
			// Choosing the file by name in the dialog's combo box relies on it listing the XML
			// folder's files.
			Programa.todos(escolha, JComboBox.class).get(0).setSelectedItem(arquivo);
			return null;
		});
		// The first button says yes, in whatever language the dialog speaks.
		JButton sim = Programa.noEdt(() -> {
			for (JButton b : Programa.todos(escolha, JButton.class))
				if (!(b.getParent() instanceof JComboBox))
					return b;
			return null;
		});
		// Clicked later because opening answers with a modal message that would block this thread.
		SwingUtilities.invokeLater(() -> sim.doClick());
		Programa.esperaAte(() -> !escolha.isShowing());
		// The answer is the text of the message shown after the file is opened.
		return Programa.mensagem();
	}

	@Test
	public void abrirValidaUmArquivoDaPastaXML() throws Exception
	{
		Programa.novoProjeto("Abrir");
		SolidosTest.adiciona("Prisma Retangular", "Salva", new String[0], "0", "0", "0");
		Programa.menu("Arquivo", "Salvar Como...");
		assertEquals("Validação realizada com sucesso", Programa.mensagem());
		// The file Salvar Como just wrote for project Abrir must open as valid.
		assertEquals("Validado", abre("Abrir.xml"));

		File quebrado = new File("XML/Quebrado.xml");
		// An unclosed element makes the file malformed XML.
		Files.writeString(quebrado.toPath(), "<Project><sem-fim></Project>");
		try
		{
			// The failure message starts with a space, and the assertion needs it exactly.
			assertEquals(" Não Validado", abre("Quebrado.xml"));
		}
		finally
		{
			// Deleted even when the assertion fails, so the broken file does not stay in the XML
			// folder for later runs.
			quebrado.delete();
		}
	}

	@Test
	public void sobreMostraAImagemESairEncerra() throws Exception
	{
		Programa.inicia();
		Programa.menu("Ajuda", "Sobre");
		SobreGUI sobre = Programa.janela(SobreGUI.class);
		ImageIcon imagem = (ImageIcon) Programa.noEdt(() -> Programa.todos(sobre, JLabel.class).get(0).getIcon());
		assertNotNull(imagem);
		// A width above zero shows that the image really loaded, not just that an icon object
		// exists.
		assertTrue(imagem.getIconWidth() > 0);
		Programa.clica(sobre, "OK");
		Programa.esperaAte(() -> !sobre.isShowing());

		// An array so the anonymous class can record the status; -1 until exit is attempted.
		int[] saida = { -1 };
		SecurityManager antes = System.getSecurityManager();
		// Every permission is allowed except exit, which records its status and is vetoed with an
		// exception so the JVM keeps running the tests.
		System.setSecurityManager(new SecurityManager()
		{
			@Override
			public void checkPermission(Permission perm)
			{
			}

			@Override
			public void checkExit(int status)
			{
				saida[0] = status;
				throw new SecurityException("saída interceptada");
			}
		});
		try
		{
			Programa.menu("Arquivo", "Sair");
			// Sair must ask to exit with status 0.
			Programa.esperaAte(() -> saida[0] == 0);
		}
		finally
		{
			// Restored even on timeout, so later tests run under the previous security manager.
			System.setSecurityManager(antes);
		}
	}
}
