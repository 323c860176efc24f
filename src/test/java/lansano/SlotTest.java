package lansano;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import javax.swing.JFrame;
import javax.vecmath.Point3d;

import org.junit.Test;

import lansano.features.machining_schema.FlatSlotGUI;
import lansano.features.machining_schema.LoopSlotGUI;
import lansano.features.machining_schema.ManufacturingFeature;
import lansano.features.machining_schema.OpenSlotGUI;
import lansano.features.machining_schema.RadiusedSlotGUI;
import lansano.features.machining_schema.WoodruffSlotGUI;
import lansano.features.machining_schema.slots.Slot;
import lansano.features.machining_schema.travel_paths.CompleteCircularPath;
import lansano.features.machining_schema.travel_paths.LinearPath;
import lansano.serializacao.MarcacaoISO1030328;
import lansano.solidos.SolidoPrimitivo;

/**
 * Features > Aplicar Slot on a 20 x 10 x 20 prism (x and z in [-10, 10], top at y = 5). The
 * dialogs take positions from the corner of the workpiece, 0 to 20.
 */
public class SlotTest
{
	/** Opens the slot dialog through the menu, fills its fields in label, value pairs and presses OK. */
	static <T extends JFrame> T aplica(String item, Class<T> dialogo, String... campos) throws Exception
	{
		Programa.menu("Features", "Aplicar Slot", item);
		T gui = Programa.janela(dialogo);
		for (int i = 0; i < campos.length; i += 2)
			Programa.preenche(gui, campos[i], campos[i + 1]);
		Programa.clica(gui, "OK");
		return gui;
	}

	/** Waits for the dialog to close and checks the slot is the workpiece's and the workplan's last, and saved. */
	private static Slot aplicado(JFrame gui, SolidoPrimitivo peca) throws Exception
	{
		Programa.esperaAte(() -> !gui.isShowing());
		ManufacturingFeature slot = Peca.ultimaDoWorkplan();
		assertTrue(slot instanceof Slot);
		assertSame(slot, peca.getFeaturesList().get(peca.getFeaturesList().size() - 1));
		String xml = Programa.salvaComo();
		assertTrue(xml.contains("<Manufacturing_feature id=\"" + slot.getIdXml() + "\">"));
		assertTrue(xml.contains("<Travel_path id=\"" + ((Slot) slot).getCourseOfTravel().getIdXml() + "\">"));
		return (Slot) slot;
	}

	private static void assertCaixa(Point3d min, Point3d max, Point3d[] caixa)
	{
		assertEquals(min.x, caixa[0].x, 0.25);
		assertEquals(min.y, caixa[0].y, 0.25);
		assertEquals(min.z, caixa[0].z, 0.25);
		assertEquals(max.x, caixa[1].x, 0.25);
		assertEquals(max.y, caixa[1].y, 0.25);
		assertEquals(max.z, caixa[1].z, 0.25);
	}

	@Test
	public void slotLinearAtravessaAPecaAPartirDaFaceX0() throws Exception
	{
		SolidoPrimitivo peca = Peca.prisma("SlotLinear");
		OpenSlotGUI gui = aplica("Slot Linear", OpenSlotGUI.class,
				"Posição X", "0", "Posição Z", "10", "Comprimento", "4", "Profundidade", "3");
		aplicado(gui, peca);

		SolidoPrimitivo cortada = Peca.naCena();
		// 20 along x, 3 deep from the top, 4 wide about z = 10.
		assertEquals(20 * 3 * 4, 4000 - Malhas.volume(cortada), 1e-6);
		assertCaixa(new Point3d(-10, 2, -2), new Point3d(10, 5, 2), Peca.retirada(cortada));
	}

	@Test
	public void slotWoodruffEntraDaFaceX0ETerminaEmQuartoDeCirculo() throws Exception
	{
		SolidoPrimitivo peca = Peca.prisma("SlotWoodruff");
		WoodruffSlotGUI gui = aplica("Slot Woodruff", WoodruffSlotGUI.class,
				"Posição X", "0", "Posição Z", "10", "Raio", "3", "Comprimento", "4", "Distância", "8");
		aplicado(gui, peca);

		SolidoPrimitivo cortada = Peca.naCena();
		// 8 long and 3 (the radius) deep, then a quarter circle of radius 3 (a quarter of the
		// 32-sided cylinder: 8 sin(pi/16) / 2 r^2), all 4 wide about z = 10.
		assertEquals(4 * (8 * 3 + 4 * Math.sin(Math.PI / 16) * 9), 4000 - Malhas.volume(cortada), 1e-6);
		assertCaixa(new Point3d(-10, 2, -2), new Point3d(1, 5, 2), Peca.retirada(cortada));
	}

	@Test
	public void slotRadiadoEntraDaFaceX0ETerminaEmMeioCirculo() throws Exception
	{
		SolidoPrimitivo peca = Peca.prisma("SlotRadiado");
		RadiusedSlotGUI gui = aplica("Slot Radiado", RadiusedSlotGUI.class,
				"Posição X", "0", "Posição Z", "10", "Profundidade", "3", "Comprimento", "4", "Distância", "8");
		aplicado(gui, peca);

		SolidoPrimitivo cortada = Peca.naCena();
		// 8 x 4 then half a 32-sided circle of radius 2 (8 sin(pi/16) r^2), 3 deep.
		assertEquals(3 * (8 * 4 + 8 * Math.sin(Math.PI / 16) * 4), 4000 - Malhas.volume(cortada), 1e-6);
		assertCaixa(new Point3d(-10, 2, -2), new Point3d(0, 5, 2), Peca.retirada(cortada));
	}

	@Test
	public void slotFlatEntraDaFaceX0ComOsCantosDoFundoArredondados() throws Exception
	{
		SolidoPrimitivo peca = Peca.prisma("SlotFlat");
		FlatSlotGUI gui = aplica("Slot Flat", FlatSlotGUI.class,
				"Posição X", "0", "Posição Z", "10", "Profundidade", "5", "Comprimento", "4",
				"Raio1", "1", "Raio2", "2", "Distância", "8");
		Slot slot = aplicado(gui, peca);

		SolidoPrimitivo cortada = Peca.naCena();
		// 8 x 4, less the two corners rounded with radii 1 and 2 (each r^2 less a quarter of the
		// 32-sided circle), 5 deep.
		double cantos = (1 - 4 * Math.sin(Math.PI / 16)) * (1 + 4);
		assertEquals(5 * (8 * 4 - cantos), 4000 - Malhas.volume(cortada), 1e-6);
		assertCaixa(new Point3d(-10, 0, -2), new Point3d(-2, 5, 2), Peca.retirada(cortada));
		// The course of travel runs the typed distance, not a radius.
		assertEquals(8, ((LinearPath) slot.getCourseOfTravel()).getDistance().getTheoreticalSize(), 0);
	}

	@Test
	public void slotLoopCortaUmAnelEmVoltaDoPonto() throws Exception
	{
		SolidoPrimitivo peca = Peca.prisma("SlotLoop");
		LoopSlotGUI gui = aplica("Slot Loop", LoopSlotGUI.class,
				"Posição X", "10", "Posição Z", "10", "Profundidade", "3", "Comprimento", "2", "Raio", "5");
		Slot slot = aplicado(gui, peca);

		SolidoPrimitivo cortada = Peca.naCena();
		// A ring 2 wide about radius 5 (radii 4 to 6) on 22 sides, 3 deep, about the centre.
		assertEquals(3 * 11 * Math.sin(2 * Math.PI / 22) * (36 - 16), 4000 - Malhas.volume(cortada), 1e-6);
		assertCaixa(new Point3d(-6, 2, -6), new Point3d(6, 5, 6), Peca.retirada(cortada));
		assertTrue(Malhas.dentro(cortada, 0, 4, 0));
		// It travels a complete circle of the loop's radius.
		assertTrue(slot.getCourseOfTravel() instanceof CompleteCircularPath);
		assertEquals(5, ((CompleteCircularPath) slot.getCourseOfTravel()).getRadius().getTheoreticalSize(), 0);
		assertTrue(Programa.salvaComo().contains("<Circular_path-subtypes>\n<Complete_circular_path>"));
	}

	/**
	 * Applies the slot to the solid in the scene, selected, and checks what it removed: its volume
	 * and the box around it.
	 */
	private static SolidoPrimitivo corta(SolidoPrimitivo peca, double volume, Point3d min, Point3d max,
			String item, Class<? extends JFrame> dialogo, String... campos) throws Exception
	{
		SolidoPrimitivo antes = Programa.seleciona(Peca.naCena());
		aplicado(aplica(item, dialogo, campos), peca);
		SolidoPrimitivo depois = Peca.naCena();
		assertEquals(volume, Malhas.volume(antes) - Malhas.volume(depois), 1e-6);
		assertCaixa(min, max, Peca.retirada(depois, antes));
		return depois;
	}

	@Test
	public void slotsDasOutrasFacesSeSomamNaMesmaPeca() throws Exception
	{
		SolidoPrimitivo peca = Peca.prisma("SlotsOutrasFaces");
		double quarto = 4 * Math.sin(Math.PI / 16);
		// From the X = 20 face inward along -x, about z = 4.
		corta(peca, 2 * (6 * 3 + quarto * 9), new Point3d(1, 2, -7), new Point3d(10, 5, -5),
				"Slot Woodruff", WoodruffSlotGUI.class,
				"Posição X", "20", "Posição Z", "4", "Raio", "3", "Comprimento", "2", "Distância", "6");
		// From the Z = 0 face inward along +z, about x = 4.
		corta(peca, 2 * (5 * 2 + 2 * quarto), new Point3d(-7, 3, -10), new Point3d(-5, 5, -4),
				"Slot Radiado", RadiusedSlotGUI.class,
				"Posição X", "4", "Posição Z", "0", "Profundidade", "2", "Comprimento", "2", "Distância", "5");
		// From the Z = 20 face inward along -z, about x = 10.
		corta(peca, 4 * (5 * 4 - 2 * (1 - quarto)), new Point3d(-2, 1, 5), new Point3d(2, 5, 10),
				"Slot Flat", FlatSlotGUI.class,
				"Posição X", "10", "Posição Z", "20", "Profundidade", "4", "Comprimento", "4",
				"Raio1", "1", "Raio2", "1", "Distância", "5");
		// Across the whole piece along z, about x = 1.5.
		SolidoPrimitivo cortada = corta(peca, 20 * 1 * 1, new Point3d(-9, 4, -10), new Point3d(-8, 5, 10),
				"Slot Linear", OpenSlotGUI.class,
				"Posição X", "1.5", "Posição Z", "0", "Comprimento", "1", "Profundidade", "1");

		assertEquals(4, peca.getFeaturesList().size());
		assertTrue(Malhas.fechada(cortada));
	}

	/** Applies the slot with one value its dialog refuses: the message shows and nothing is cut. */
	private static void recusa(SolidoPrimitivo peca, String mensagem, String item, Class<? extends JFrame> dialogo,
			String... campos) throws Exception
	{
		int passos = MarcacaoISO1030328.getProject().getMainWorkplan().getItsElements().size();
		JFrame gui = aplica(item, dialogo, campos);
		assertEquals(mensagem, Programa.mensagem());
		assertTrue(Programa.noEdt(() -> gui.isShowing()));
		assertSame(peca, Peca.naCena());
		assertEquals(passos, MarcacaoISO1030328.getProject().getMainWorkplan().getItsElements().size());
		Programa.clica(gui, "Cancelar");
		Programa.esperaAte(() -> !gui.isShowing());
	}

	@Test
	public void slotsRecusamOQueSeusDialogosCriticam() throws Exception
	{
		SolidoPrimitivo peca = Peca.prisma("SlotsRecusados");
		recusa(peca, "O slot não pode ser passante\n", "Slot Linear", OpenSlotGUI.class,
				"Posição X", "0", "Posição Z", "10", "Comprimento", "4", "Profundidade", "10");
		// 18 + the radius 3 runs past the X = 20 face.
		recusa(peca, "Os parâmetros localização, comprimento e raio em conjunto devem ser coerentes\n",
				"Slot Woodruff", WoodruffSlotGUI.class,
				"Posição X", "0", "Posição Z", "10", "Raio", "3", "Comprimento", "4", "Distância", "18");
		recusa(peca, "O raio deve ser maior que 0\n", "Slot Woodruff", WoodruffSlotGUI.class,
				"Posição X", "0", "Posição Z", "10", "Raio", "-3", "Comprimento", "4", "Distância", "8");
		recusa(peca, "O comprimento deve ser maior que 0\n", "Slot Radiado", RadiusedSlotGUI.class,
				"Posição X", "0", "Posição Z", "10", "Profundidade", "5", "Comprimento", "-4", "Distância", "8");
		recusa(peca, "A profundidade deve estar entre (0 e 10.0)\n", "Slot Radiado", RadiusedSlotGUI.class,
				"Posição X", "0", "Posição Z", "10", "Profundidade", "10", "Comprimento", "4", "Distância", "8");
		recusa(peca, "A distância deve ser maior que 0\n", "Slot Radiado", RadiusedSlotGUI.class,
				"Posição X", "0", "Posição Z", "10", "Profundidade", "5", "Comprimento", "4", "Distância", "0");
		recusa(peca, "A soma dos dois radios não devem ser superiores ao comprimento\n", "Slot Flat", FlatSlotGUI.class,
				"Posição X", "0", "Posição Z", "10", "Profundidade", "5", "Comprimento", "4",
				"Raio1", "3", "Raio2", "2", "Distância", "8");
		recusa(peca, "O raio deve ser maior que a metade do comprimento\n", "Slot Loop", LoopSlotGUI.class,
				"Posição X", "10", "Posição Z", "10", "Profundidade", "3", "Comprimento", "2", "Raio", "1");
	}
}
