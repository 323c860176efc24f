/*
 * Drives the Adicionar Sólidos dialog through the Programa helpers and checks the scene, the
 * project's workpieces and the XML from Salvar Como. Each test starts a new project in abre, fills
 * fields by label and clicks a button. Tests that end with OK wait for the window to close before
 * reading the results.
 */
package lansano;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import javax.swing.JDialog;
import javax.swing.JTextField;
import javax.vecmath.Point3d;

import org.junit.Test;

import lansano.gui.WorkpieceGUI;
import lansano.serializacao.MarcacaoISO1030328;
import lansano.solidos.SolidoPrimitivo;
import lansano.solidos.SolidoPrismaRet;

public class WorkpieceTest
{
	/** Projeto > Novo Projeto with this id, then Projeto > Adicionar Sólidos with this name. */
	private static WorkpieceGUI abre(String projeto, String nome) throws Exception
	{
		Programa.novoProjeto(projeto);
		Programa.menu("Projeto", "Adicionar Sólidos");
		WorkpieceGUI gui = Programa.janela(WorkpieceGUI.class);
		Programa.preenche(gui, "Nome da peça de trabalho", nome);
		return gui;
	}

	@Test
	public void adicionaPrismaNaCenaComSuasMedidas() throws Exception
	{
		WorkpieceGUI gui = abre("PecaPrisma", "Prisma1");
		Programa.preenche(gui, "Comprimento", "20");
		Programa.preenche(gui, "Altura", "10");
		Programa.preenche(gui, "Largura", "20");
		Programa.preenche(gui, "Coordenada X", "5");
		Programa.clica(gui, "OK");
		// Waiting here lets the OK action finish before the scene is read.
		Programa.esperaAte(() -> !gui.isShowing());

		// The scene is read on the Swing event thread, which the Swing components require.
		SolidoPrimitivo prisma = Programa.noEdt(() -> GrafoCenaPrincipal.getGrafoCenaPrincipal().getSolidos().get(0));
		assertTrue(prisma instanceof SolidoPrismaRet);
		Point3d[] extremos = Malhas.extremos(prisma);
		// A 20 x 10 x 20 box with Coordenada X 5 spans x from 5 - 10 to 5 + 10, y from -5 to 5 and
		// z from -10 to 10.
		assertEquals(new Point3d(-5, -5, -10), extremos[0]);
		assertEquals(new Point3d(15, 5, 10), extremos[1]);
		assertTrue(MarcacaoISO1030328.getProject().getItsWorkpieces().contains(prisma.getFeatureWorkpiece()));
	}

	@Test
	public void textoNaoNumericoMostraMensagemENaoRegistraAPeca() throws Exception
	{
		WorkpieceGUI gui = abre("PecaTexto", "Texto");
		Programa.preenche(gui, "Tolerância", "abc");
		Programa.preenche(gui, "Coordenada X", "x");
		Programa.clica(gui, "OK");
		// Both bad fields are reported in one message, tolerance first, each on its own line.
		assertEquals("A tolerância é um valor numérico requerido\nAs coordenadas são valores numéricos requeridos\n",
				Programa.mensagem());
		Programa.clica(gui, "Cancelar");
		assertTrue(Programa.cena().isEmpty());
		assertTrue(MarcacaoISO1030328.getProject().getItsWorkpieces().isEmpty());
	}

	/** Names and material text with &, < and > are saved as text of a well-formed file. */
	@Test
	public void textoComSinaisDoXmlSalvaUmArquivoValido() throws Exception
	{
		WorkpieceGUI gui = abre("P&M", "Sinais");
		Programa.preenche(gui, "Identificador padrão", "ABNT <1020>");
		Programa.preenche(gui, "Identificador do material", "aço & ferro");
		Programa.clica(gui, "Adicionar propriedade");
		JDialog pergunta = Programa.janela(JDialog.class);
		// The text is set on the event thread; the lambda returns null because noEdt expects a
		// value.
		Programa.noEdt(() -> {
			Programa.todos(pergunta, JTextField.class).get(0).setText("dureza<=> 150 & < 200");
			return null;
		});
		Programa.clica(pergunta, "OK");
		Programa.esperaAte(() -> !pergunta.isShowing());
		Programa.clica(gui, "OK");
		Programa.esperaAte(() -> !gui.isShowing());

		String xml = Programa.salvaComo();
		// The property text is stored as two strings, the part before = and the part after, each
		// escaped.
		for (String texto : new String[] { "P&amp;M", "ABNT &lt;1020&gt;", "aço &amp; ferro", "dureza&lt;", "&gt; 150 &amp; &lt; 200" })
			assertTrue(texto, xml.contains("<string>" + texto + "</string>"));
	}
}
