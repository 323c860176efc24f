package lansano;

import java.awt.Component;
import java.awt.Container;
import java.awt.Window;
import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;
import java.io.File;
import java.io.StringReader;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.atomic.AtomicReference;

import javax.swing.AbstractButton;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.JMenuItem;
import javax.swing.JOptionPane;
import javax.swing.SwingUtilities;
import javax.swing.text.JTextComponent;
import javax.xml.XMLConstants;
import javax.xml.transform.stream.StreamSource;
import javax.xml.validation.SchemaFactory;

import lansano.gui.PrincipalGUI;
import lansano.gui.WorkpieceGUI;
import lansano.serializacao.MarcacaoISO1030328;
import lansano.solidos.SolidoPrimitivo;

/**
 * Drives the running program for the tests: starts it as Modelador.main does, clicks menus and
 * buttons on the event thread, fills fields found by their label and answers message dialogs.
 */
public class Programa
{
	private static boolean iniciado;

	public static PrincipalGUI inicia() throws Exception
	{
		if (!iniciado)
		{
			Modelador.main(new String[0]);
			esperaAte(() -> PrincipalGUI.getPrincipal().isShowing());
			iniciado = true;
		}
		return PrincipalGUI.getPrincipal();
	}

	public static <T> T noEdt(Callable<T> c) throws Exception
	{
		if (SwingUtilities.isEventDispatchThread())
			return c.call();
		AtomicReference<T> r = new AtomicReference<T>();
		AtomicReference<Exception> erro = new AtomicReference<Exception>();
		SwingUtilities.invokeAndWait(() -> {
			try { r.set(c.call()); } catch (Exception e) { erro.set(e); }
		});
		if (erro.get() != null)
			throw erro.get();
		return r.get();
	}

	public static void esperaAte(Callable<Boolean> c) throws Exception
	{
		for (int i = 0; i < 300; i++)
		{
			if (noEdt(c))
				return;
			Thread.sleep(100);
		}
		throw new AssertionError("tempo esgotado");
	}

	/** Clicks a menu item by its path of texts, later, as a user does (it may open a modal dialog). */
	public static void menu(String... caminho) throws Exception
	{
		JMenuItem item = noEdt(() -> {
			JMenuBar barra = PrincipalGUI.getPrincipal().getJMenuBar();
			JMenuItem atual = null;
			for (int i = 0; i < barra.getMenuCount(); i++)
				if (barra.getMenu(i).getText().equals(caminho[0]))
					atual = barra.getMenu(i);
			for (int k = 1; k < caminho.length; k++)
			{
				JMenu m = (JMenu) atual;
				atual = null;
				for (int i = 0; i < m.getItemCount(); i++)
					if (m.getItem(i) != null && m.getItem(i).getText().equals(caminho[k]))
						atual = m.getItem(i);
			}
			return atual;
		});
		if (!noEdt(() -> item.isEnabled()))
			throw new AssertionError("desabilitado: " + String.join(" > ", caminho));
		SwingUtilities.invokeLater(() -> item.doClick());
	}

	/** The showing window of that class, waiting for it. */
	public static <T extends Window> T janela(Class<T> tipo) throws Exception
	{
		AtomicReference<T> achada = new AtomicReference<T>();
		esperaAte(() -> {
			for (Window w : Window.getWindows())
				if (tipo.isInstance(w) && w.isShowing())
					achada.set(tipo.cast(w));
			return achada.get() != null;
		});
		return achada.get();
	}

	/** Closes the showing message dialog and gives its text. */
	public static String mensagem() throws Exception
	{
		AtomicReference<String> texto = new AtomicReference<String>();
		esperaAte(() -> {
			for (Window w : Window.getWindows())
				if (w instanceof JDialog && w.isShowing())
					for (JOptionPane p : todos(w, JOptionPane.class))
					{
						texto.set(String.valueOf(p.getMessage()));
						w.dispose();
						return true;
					}
			return false;
		});
		return texto.get();
	}

	public static <T extends Component> List<T> todos(Component raiz, Class<T> tipo)
	{
		List<T> lista = new ArrayList<T>();
		if (tipo.isInstance(raiz))
			lista.add(tipo.cast(raiz));
		if (raiz instanceof Container)
			for (Component c : ((Container) raiz).getComponents())
				lista.addAll(todos(c, tipo));
		return lista;
	}

	/** Types into the text field that follows the label with this text. */
	public static void preenche(Container raiz, String rotulo, String valor) throws Exception
	{
		noEdt(() -> {
			List<Component> cs = todos(raiz, Component.class);
			for (int i = 0; i < cs.size(); i++)
				if (cs.get(i) instanceof JLabel && rotulo.equals(((JLabel) cs.get(i)).getText()))
					for (int k = i + 1; k < cs.size(); k++)
						if (cs.get(k) instanceof JTextComponent)
						{
							((JTextComponent) cs.get(k)).setText(valor);
							return null;
						}
			throw new AssertionError("campo " + rotulo);
		});
	}

	/** Presses the button with this text, later, as a user does. */
	public static void clica(Container raiz, String texto) throws Exception
	{
		AbstractButton b = noEdt(() -> {
			for (AbstractButton c : todos(raiz, AbstractButton.class))
				if (texto.equals(c.getText()))
					return c;
			throw new AssertionError("botão " + texto);
		});
		SwingUtilities.invokeLater(() -> b.doClick());
	}

	/** Projeto > Novo Projeto with this id. */
	public static void novoProjeto(String id) throws Exception
	{
		inicia();
		menu("Projeto", "Novo Projeto");
		JDialog d = janela(lansano.features.gui.ProjectGUI.class);
		preenche(d, "Nome do projeto", id);
		clica(d, "Confirmar");
		esperaAte(() -> !d.isShowing());
	}

	/** Projeto > Adicionar Sólidos with a Prisma Retangular of these measures at the origin, then selects it. */
	public static SolidoPrimitivo prisma(String nome, String comprimento, String altura, String largura) throws Exception
	{
		return peca("Prisma Retangular", nome, "Comprimento", comprimento, "Altura", altura, "Largura", largura);
	}

	/** Projeto > Adicionar Sólidos with a Cilindro at the origin, then selects it. */
	public static SolidoPrimitivo cilindro(String nome, String raio, String altura) throws Exception
	{
		return peca("Cilindro", nome, "Raio", raio, "Altura", altura);
	}

	/** Projeto > Adicionar Sólidos with a solid of that kind and these label, value pairs, then selects it. */
	public static SolidoPrimitivo peca(String tipo, String nome, String... campos) throws Exception
	{
		menu("Projeto", "Adicionar Sólidos");
		WorkpieceGUI gui = janela(WorkpieceGUI.class);
		noEdt(() -> { todos(gui, JComboBox.class).get(0).setSelectedItem(tipo); return null; });
		preenche(gui, "Nome da peça de trabalho", nome);
		for (int i = 0; i < campos.length; i += 2)
			preenche(gui, campos[i], campos[i + 1]);
		clica(gui, "OK");
		esperaAte(() -> !gui.isShowing());
		List<SolidoPrimitivo> cena = cena();
		return seleciona(cena.get(cena.size() - 1));
	}

	/** Selects the solid as a click on it does. */
	public static SolidoPrimitivo seleciona(SolidoPrimitivo solido) throws Exception
	{
		noEdt(() -> { PrincipalGUI.getPrincipal().painelTree.selecionaSolido(solido); return null; });
		return solido;
	}

	/** The solids in the 3D scene. */
	public static List<SolidoPrimitivo> cena() throws Exception
	{
		return noEdt(() -> GrafoCenaPrincipal.getGrafoCenaPrincipal().getSolidos());
	}

	/** Leaves each text field, as a user does going from one to the next and on to a button. */
	public static void sai(Container raiz) throws Exception
	{
		noEdt(() -> {
			for (JTextComponent c : todos(raiz, JTextComponent.class))
				for (FocusListener l : c.getFocusListeners())
					l.focusLost(new FocusEvent(c, FocusEvent.FOCUS_LOST));
			return null;
		});
	}

	/**
	 * Arquivo > Salvar Como..., as a user does: fails unless it reports a valid file and the file
	 * is valid against schemas/EsquemaSTEP.xsd, and gives the file written.
	 */
	public static String salvaComo() throws Exception
	{
		menu("Arquivo", "Salvar Como...");
		String resposta = mensagem();
		if (!resposta.equals("Validação realizada com sucesso"))
			throw new AssertionError(resposta);
		String xml = new String(Files.readAllBytes(Paths.get("XML", MarcacaoISO1030328.getProject().getItsId() + ".xml")));
		SchemaFactory.newInstance(XMLConstants.W3C_XML_SCHEMA_NS_URI).newSchema(new File("schemas/EsquemaSTEP.xsd"))
				.newValidator().validate(new StreamSource(new StringReader(xml)));
		return xml;
	}
}
