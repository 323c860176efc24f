/*
 * Drives the solid operations of the running program as a user does: menus and dialog fields
 * through the Programa helpers, and real mouse and key events from java.awt.Robot on the 3D
 * canvas. Each test starts a new project, then checks the scene list from Programa.cena, mesh
 * extents and volumes from Malhas, and the project's workpieces in MarcacaoISO1030328. adiciona
 * creates a solid through WorkpieceGUI and returns the one appended to the scene. opera selects
 * two solids and presses a button in the boolean dialog, and resultado then waits for the single
 * SolidoCSG that replaces them. Swing state is read and changed inside Programa.noEdt calls.
 */
package lansano;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.awt.Point;
import java.awt.Robot;
import java.awt.Window;
import java.awt.event.InputEvent;
import java.awt.event.KeyEvent;
import java.util.ArrayList;
import java.util.List;

import javax.media.j3d.Canvas3D;
import javax.media.j3d.Transform3D;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JColorChooser;
import javax.swing.JDialog;
import javax.swing.JList;
import javax.swing.SwingUtilities;
import javax.swing.JSpinner;
import javax.vecmath.Color3f;
import javax.vecmath.Point2d;
import javax.vecmath.Point3d;

import org.junit.Test;

import lansano.gui.OpBooleanasGUI;
import lansano.gui.PrincipalGUI;
import lansano.gui.WorkpieceGUI;
import lansano.serializacao.MarcacaoISO1030328;
import lansano.solidos.SolidoCSG;
import lansano.solidos.SolidoCilindro;
import lansano.solidos.SolidoCone;
import lansano.solidos.SolidoEsfera;
import lansano.solidos.SolidoPrimitivo;
import lansano.solidos.SolidoPrismaRet;

/**
 * The solid jobs of the running program: add, select and edit, move, delete, boolean operations
 * and the id list.
 */
public class SolidosTest
{
	private static GrafoCenaPrincipal cena()
	{
		// Used only to remove a boolean result from the scene between operations.
		return GrafoCenaPrincipal.getGrafoCenaPrincipal();
	}

	/** Projeto > Adicionar Sólidos with these fields; the colour is the chooser's first offer. */
	static SolidoPrimitivo adiciona(String forma, String nome, String[] campos, String x, String y, String z) throws Exception
	{
		// The new solid is expected to be appended, so it is read back at index antes once the
		// scene has grown past that size.
		int antes = Programa.cena().size();
		Programa.menu("Projeto", "Adicionar Sólidos");
		WorkpieceGUI gui = Programa.janela(WorkpieceGUI.class);
		Programa.noEdt(() -> {
			// The shape is chosen before any measure is filled in.
			Programa.todos(gui, JComboBox.class).get(0).setSelectedItem(forma);
			return null;
		});
		Programa.preenche(gui, "Nome da peça de trabalho", nome);
		for (int i = 0; i < campos.length; i += 2)
			Programa.preenche(gui, campos[i], campos[i + 1]);
		Programa.preenche(gui, "Coordenada X", x);
		Programa.preenche(gui, "Coordenada Y", y);
		Programa.preenche(gui, "Coordenada Z", z);
		// OK is pressed without picking a colour, so the solid keeps the chooser's initial colour,
		// which the test expects to be red (1, 0, 0).
		Programa.clica(gui, "Escolher cor");
		JDialog cores = Programa.janela(JDialog.class);
		// Waiting for the JColorChooser to appear ensures the OK pressed next is the colour
		// dialog's own.
		Programa.esperaAte(() -> !Programa.todos(cores, JColorChooser.class).isEmpty());
		Programa.clica(cores, "OK");
		Programa.esperaAte(() -> !cores.isShowing());
		Programa.clica(gui, "OK");
		Programa.esperaAte(() -> Programa.cena().size() > antes);
		return Programa.cena().get(antes);
	}

	private static void assertExtremos(SolidoPrimitivo s, double... esperados)
	{
		Point3d[] e = Malhas.extremos(s);
		// The expected values run x, y, z of the minimum corner, then x, y, z of the maximum.
		double[] lidos = { e[0].x, e[0].y, e[0].z, e[1].x, e[1].y, e[1].z };
		for (int i = 0; i < 6; i++)
			assertEquals(esperados[i], lidos[i], 1e-6);
	}

	@Test
	public void adicionaCadaFormaComMedidasCorECoordenadas() throws Exception
	{
		Programa.novoProjeto("Formas");
		SolidoPrimitivo prisma = adiciona("Prisma Retangular", "Pr", new String[] { "Comprimento", "20", "Altura", "10", "Largura", "6" }, "1", "2", "3");
		SolidoPrimitivo cilindro = adiciona("Cilindro", "Ci", new String[] { "Raio", "4", "Altura", "8" }, "1", "2", "3");
		SolidoPrimitivo esfera = adiciona("Esfera", "Es", new String[] { "Raio", "5" }, "1", "2", "3");
		SolidoPrimitivo cone = adiciona("Cone", "Co", new String[] { "Altura", "8", "Raio", "5" }, "1", "2", "3");

		assertTrue(prisma instanceof SolidoPrismaRet && cilindro instanceof SolidoCilindro
				&& esfera instanceof SolidoEsfera && cone instanceof SolidoCone);
		// The prism at (1, 2, 3) spans 20 in x (1 ± 10 gives -9..11), 10 in y (2 ± 5 gives -3..7)
		// and 6 in z (3 ± 3 gives 0..6).
		assertExtremos(prisma, -9, -3, 0, 11, 7, 6);
		// Every span is 8 about (1, 2, 3): twice the radius 4 across the axis and the height 8
		// along it.
		assertExtremos(cilindro, -3, -2, -1, 5, 6, 7);
		assertExtremos(esfera, -4, -3, -2, 6, 7, 8);
		// The cone spans its height 8 in y (2 ± 4 gives -2..6) and twice its radius 5 in x and z.
		assertExtremos(cone, -4, -2, -2, 6, 6, 8);
		for (SolidoPrimitivo s : new SolidoPrimitivo[] { prisma, cilindro, esfera, cone })
		{
			assertEquals(new Color3f(1, 0, 0), s.getColors()[0]);
			assertTrue(MarcacaoISO1030328.getProject().getItsWorkpieces().contains(s.getFeatureWorkpiece()));
		}
	}

	@Test
	public void medidaNulaMostraMensagemENaoAdiciona() throws Exception
	{
		Programa.novoProjeto("MedidaNula");
		Programa.menu("Projeto", "Adicionar Sólidos");
		WorkpieceGUI gui = Programa.janela(WorkpieceGUI.class);
		Programa.preenche(gui, "Nome da peça de trabalho", "Nulo");
		// A width of 0 is refused with the message about a negative width; the dialog is
		// cancelled, and the scene and the workpiece list stay empty.
		Programa.preenche(gui, "Largura", "0");
		Programa.clica(gui, "OK");
		assertEquals("A largura não pode ser negativa\n", Programa.mensagem());
		Programa.clica(gui, "Cancelar");
		assertTrue(Programa.cena().isEmpty());
		assertTrue(MarcacaoISO1030328.getProject().getItsWorkpieces().isEmpty());
	}

	@Test
	public void selecionaEAlteraMedidaNoMesmoLugar() throws Exception
	{
		Programa.novoProjeto("Altera");
		SolidoPrimitivo prisma = adiciona("Prisma Retangular", "Velho", new String[] { "Comprimento", "10", "Altura", "10", "Largura", "10" }, "5", "0", "0");
		PrincipalGUI principal = PrincipalGUI.getPrincipal();
		Programa.noEdt(() -> {
			principal.painelTree.selecionaSolido(prisma);
			return null;
		});
		assertTrue(prisma.isSelecionado());
		// The first spinner on the property panel is taken as the length.
		JSpinner comprimento = Programa.noEdt(() -> Programa.todos(principal.painelPropSolido, JSpinner.class).get(0));
		Programa.noEdt(() -> {
			comprimento.setValue(20.0);
			return null;
		});
		Programa.clica(principal.painelPropSolido, "OK");
		// Editing replaces the solid, so the wait lasts until index 0 holds a different object.
		Programa.esperaAte(() -> Programa.cena().get(0) != prisma);

		SolidoPrismaRet novo = (SolidoPrismaRet) Programa.cena().get(0);
		assertEquals(1, Programa.cena().size());
		assertEquals("Velho", novo.getNome());
		// The length goes from 10 to 20 about x = 5: 0..10 becomes -5..15, so the prism grows on
		// both sides and keeps its name.
		assertExtremos(novo, -5, -5, -5, 15, 5, 5);
	}

	@Test
	public void arrastaMoveGiraAproximaEDeleteRemove() throws Exception
	{
		Programa.novoProjeto("Arrasta");
		SolidoPrimitivo prisma = adiciona("Prisma Retangular", "Movel", new String[] { "Comprimento", "10", "Altura", "10", "Largura", "10" }, "0", "0", "0");
		Canvas3D canvas = Programa.todos(PrincipalGUI.getPrincipal(), Canvas3D.class).get(0);
		// The centre of the canvas is computed in screen coordinates, as Robot needs.
		Point centro = Programa.noEdt(() -> {
			Point p = canvas.getLocationOnScreen();
			p.translate(canvas.getWidth() / 2, canvas.getHeight() / 2);
			return p;
		});
		Robot robo = new Robot();
		robo.setAutoDelay(40);
		arrasta(robo, centro, InputEvent.BUTTON1_DOWN_MASK, 50, 0);
		// A left drag of 50 pixels to the right moves the mean x from 0 to 2.
		Programa.esperaAte(() -> Math.abs(prisma.getMean().x - 2) < 1e-6);

		Point3d[] antes = Malhas.extremos(prisma);
		// The pointer follows the moved solid. A right drag of 25 pixels down then turns it: its
		// top rises by more than 1 while its mean x stays at 2.
		centro.translate(50, 0);
		arrasta(robo, centro, InputEvent.BUTTON3_DOWN_MASK, 0, 25);
		Programa.esperaAte(() -> Malhas.extremos(prisma)[1].y > antes[1].y + 1);
		assertEquals(2, prisma.getMean().x, 1e-6);

		double z = prisma.getMean().z;
		arrasta(robo, centro, InputEvent.BUTTON2_DOWN_MASK, 0, 50);
		// A middle drag of 50 pixels down shifts the mean z by 2.
		Programa.esperaAte(() -> Math.abs(prisma.getMean().z - z - 2) < 1e-6);

		// Still selected after the turn, so Delete removes it.
		assertTrue(prisma.isSelecionado());
		robo.keyPress(KeyEvent.VK_DELETE);
		robo.keyRelease(KeyEvent.VK_DELETE);
		// Deleting the solid also removes its workpiece from the project.
		Programa.esperaAte(() -> Programa.cena().isEmpty());
		assertTrue(MarcacaoISO1030328.getProject().getItsWorkpieces().isEmpty());
	}

	@Test
	public void cliqueSelecionaOSolidoSobOPonteiro() throws Exception
	{
		Programa.novoProjeto("Clique");
		SolidoPrimitivo pequeno = adiciona("Prisma Retangular", "Pequeno", new String[] { "Comprimento", "1", "Altura", "1", "Largura", "1" }, "6", "5", "0");
		SolidoPrimitivo grande = adiciona("Prisma Retangular", "Grande", new String[] { "Comprimento", "2", "Altura", "2", "Largura", "2" }, "6", "0", "0");
		Canvas3D canvas = Programa.todos(PrincipalGUI.getPrincipal(), Canvas3D.class).get(0);
		// The pixel of the big box's front face, from the view's own projection.
		Point p = Programa.noEdt(() -> {
			Transform3D t = new Transform3D();
			// The view's own transform maps a world point to the image plate and then to a pixel,
			// so the click point does not depend on the camera's placement.
			canvas.getVworldToImagePlate(t);
			// (6, 0, 1) is the centre of the big box's +z face (z spans -1..1). The small box
			// spans y 4.5..5.5, so it lies away from this point.
			Point3d face = new Point3d(6, 0, 1);
			t.transform(face);
			Point2d pixel = new Point2d();
			canvas.getPixelLocationFromImagePlate(face, pixel);
			Point tela = canvas.getLocationOnScreen();
			// The pixel is truncated to an integer before it is offset to screen coordinates.
			tela.translate((int) pixel.x, (int) pixel.y);
			return tela;
		});
		// A drag of zero distance acts as a plain click.
		arrasta(new Robot(), p, InputEvent.BUTTON1_DOWN_MASK, 0, 0);
		// The wait accepts either selection, so a wrong pick fails the assertion instead of timing
		// out.
		Programa.esperaAte(() -> grande.isSelecionado() || pequeno.isSelecionado());
		assertTrue(grande.isSelecionado());
	}

	private static void arrasta(Robot robo, Point de, int botao, int dx, int dy)
	{
		robo.mouseMove(de.x, de.y);
		// BehaviorGeral takes the first event of a wakeup only: the press, which sets where the drag
		// starts, the one drag and the release each get a wakeup of their own.
		robo.mousePress(botao);
		robo.delay(300);
		robo.mouseMove(de.x + dx, de.y + dy);
		robo.delay(300);
		robo.mouseRelease(botao);
	}

	/**
	 * Selects a, then b with Ctrl, as BehaviorGeral tells PainelTree, opens the boolean dialog
	 * and presses the operation's button later, as a user does.
	 */
	private static void opera(SolidoPrimitivo a, SolidoPrimitivo b, int botao) throws Exception
	{
		opera(a, b, botao, true);
	}

	/** The same, with the dialog's Workpiece box unticked first unless workpiece. */
	private static void opera(SolidoPrimitivo a, SolidoPrimitivo b, int botao, boolean workpiece) throws Exception
	{
		PrincipalGUI principal = PrincipalGUI.getPrincipal();
		Programa.noEdt(() -> {
			principal.painelTree.selecionaSolido(a);
			// The second solid is selected with the first already selected, as a Ctrl-click does.
			principal.painelTree.seleciona2Solidos(a, b);
			return null;
		});
		// invokeLater queues the action without waiting for it, so this thread can go on to find
		// the dialog the action opens.
		SwingUtilities.invokeLater(() -> principal.BtOpeBool_actionPerformed());
		OpBooleanasGUI gui = Programa.janela(OpBooleanasGUI.class);
		if (!workpiece)
		{
			Programa.clica(gui, "Workpiece");
			// The first checkbox is taken as the Workpiece box, and the wait lasts until it shows
			// unticked.
			Programa.esperaAte(() -> !Programa.todos(gui, JCheckBox.class).get(0).isSelected());
		}
		// botao is the button's index in the dialog, from 0 to 3.
		JButton operacao = Programa.noEdt(() -> Programa.todos(gui, JButton.class).get(botao));
		// The click is queued, so callers wait for the scene or a message to change.
		SwingUtilities.invokeLater(() -> operacao.doClick());
	}

	private static SolidoPrimitivo resultado(SolidoPrimitivo a, SolidoPrimitivo b, int botao) throws Exception
	{
		opera(a, b, botao);
		// Both operands must be gone, with one SolidoCSG left in their place.
		Programa.esperaAte(() -> Programa.cena().size() == 1 && Programa.cena().get(0) instanceof SolidoCSG);
		return Programa.cena().get(0);
	}

	@Test
	public void operacoesBooleanasSubstituemOsDoisSolidos() throws Exception
	{
		Programa.novoProjeto("Booleanas");
		String[] lado10 = { "Comprimento", "10", "Altura", "10", "Largura", "10" };
		// Two 10-cubes offset by 5 in x and y overlap in 5 x 5 x 10 = 250. By volume and minimum
		// x, button 0 gives the union (2000 - 250 = 1750, x from -5), 1 the intersection (250, x
		// from 0), 2 the first less the second (750, x from -5) and 3 the second less the first
		// (750, x from 0).
		double[] volumes = { 1750, 250, 750, 750 };
		double[] xMinimo = { -5, 0, -5, 0 };
		for (int op = 0; op < 4; op++)
		{
			SolidoPrimitivo um = adiciona("Prisma Retangular", "Um" + op, lado10, "0", "0", "0");
			SolidoPrimitivo dois = adiciona("Prisma Retangular", "Dois" + op, lado10, "5", "5", "0");
			SolidoPrimitivo r = resultado(um, dois, op);
			assertEquals(volumes[op], Malhas.volume(r), 1e-6);
			assertEquals(xMinimo[op], Malhas.extremos(r)[0].x, 1e-6);
			Programa.noEdt(() -> {
				// The result is removed so the next operation starts with an empty scene.
				cena().removeSolido(r);
				return null;
			});
		}
		// The result is an operand again.
		SolidoPrimitivo um = adiciona("Prisma Retangular", "Tres", lado10, "0", "0", "0");
		SolidoPrimitivo dois = adiciona("Prisma Retangular", "Quatro", lado10, "5", "0", "0");
		SolidoPrimitivo uniao = resultado(um, dois, 0);
		SolidoPrimitivo cinco = adiciona("Prisma Retangular", "Cinco", lado10, "0", "5", "0");
		// The union spans x -5..10 and y -5..5 (1500). Cinco covers x -5..5 and y 0..10, which
		// overlaps the union in 10 x 5 x 10 = 500, so button 2 leaves 1500 - 500 = 1000.
		assertEquals(1000, Malhas.volume(resultado(uniao, cinco, 2)), 1e-6);
	}

	@Test
	public void resultadoWorkpieceEntraNoProjetoENoArquivo() throws Exception
	{
		Programa.novoProjeto("UniaoPeca");
		String[] medidas = { "Comprimento", "4", "Altura", "4", "Largura", "6" };
		SolidoPrimitivo ua = adiciona("Prisma Retangular", "UA", medidas, "10", "8", "-1");
		SolidoPrimitivo ub = adiciona("Prisma Retangular", "UB", medidas, "12", "8", "-1");
		SolidoPrimitivo uniao = resultado(ua, ub, 0);
		// Height and axis from its own extents, x 8..14, y 6..10, z -4..2.
		assertEquals(4, uniao.getAltura(), 1e-6);
		// The axis origin takes the minimum x, the maximum y (the top) and the minimum z of the
		// extents.
		assertEquals(new Point3d(8, 10, -4), uniao.getAxis3D().getOrigem());
		assertTrue(uniao.getNome().startsWith("Op Booleana"));
		// Only the result's workpiece is left in the project; the operands' workpieces are gone.
		assertEquals(List.of(uniao.getFeatureWorkpiece()), MarcacaoISO1030328.getProject().getItsWorkpieces());
		String xml = Programa.salvaComo();
		assertTrue(xml.contains("<Workpiece id=\"" + uniao.getFeatureWorkpiece().getIdXml() + "\">\n<Workpiece.its_id><Identifier><string>" + uniao.getNome() + "<"));

		// Unticked, the result is no workpiece.
		SolidoPrimitivo uc = adiciona("Prisma Retangular", "UC", medidas, "10", "8", "4");
		opera(uniao, uc, 0, false);
		// The unticked result replaces the union, and the union's workpiece leaves the project
		// with it.
		Programa.esperaAte(() -> Programa.cena().size() == 1 && Programa.cena().get(0) != uniao);
		assertTrue(MarcacaoISO1030328.getProject().getItsWorkpieces().isEmpty());
	}

	@Test
	public void interseccaoVaziaMostraMensagem() throws Exception
	{
		Programa.novoProjeto("Vazia");
		String[] lado10 = { "Comprimento", "10", "Altura", "10", "Largura", "10" };
		SolidoPrimitivo um = adiciona("Prisma Retangular", "Longe1", lado10, "0", "0", "0");
		SolidoPrimitivo dois = adiciona("Prisma Retangular", "Longe2", lado10, "30", "0", "0");
		// Cubes 30 apart do not meet, so the intersection (button 1) gives no solid and both
		// operands stay.
		opera(um, dois, 1);
		assertTrue(Programa.mensagem().startsWith("Não existe sólido"));
		assertEquals(2, Programa.cena().size());
	}

	@Test
	public void cliqueDireitoListaOsIds() throws Exception
	{
		Programa.novoProjeto("Ids");
		adiciona("Prisma Retangular", "ComId", new String[] { "Comprimento", "10", "Altura", "10", "Largura", "10" }, "0", "0", "0");
		Canvas3D canvas = Programa.todos(PrincipalGUI.getPrincipal(), Canvas3D.class).get(0);
		Point p = Programa.noEdt(() -> canvas.getLocationOnScreen());
		Robot robo = new Robot();
		// A right click 20 pixels inside the canvas's corner opens the id list.
		robo.mouseMove(p.x + 20, p.y + 20);
		robo.mousePress(InputEvent.BUTTON3_DOWN_MASK);
		robo.mouseRelease(InputEvent.BUTTON3_DOWN_MASK);
		List<Object> ids = new ArrayList<Object>();
		Programa.esperaAte(() -> {
			// Every showing JList in every window is read until one yields items, since the list's
			// window is not known in advance.
			for (Window w : Window.getWindows())
				for (JList<?> l : Programa.todos(w, JList.class))
					if (l.isShowing())
						for (int i = 0; i < l.getModel().getSize(); i++)
							ids.add(l.getModel().getElementAt(i));
			return !ids.isEmpty();
		});
		// Both the solid's id and the project's id must be listed.
		assertTrue(ids.toString(), ids.contains("ComId1") && ids.contains("Project1"));
		robo.mouseMove(p.x + 20, p.y + 20);
		robo.mousePress(InputEvent.BUTTON1_DOWN_MASK);
		robo.mouseRelease(InputEvent.BUTTON1_DOWN_MASK);
	}
}
