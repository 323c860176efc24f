/*
 * Builds one project in the running program with six workpieces: three 20 x 10 x 20 prisms, a
 * cylinder, a sphere and a cone. It applies every kind of feature through its dialog, saves with
 * Salvar Como and parses the XML it returns. Before each feature, sobre picks the scene solid that
 * currently stands for the target workpiece, and fechado waits for the dialog to close, so each
 * feature builds on what the one before it left. The saved document is then checked for unique
 * ids, refids that all resolve, workpiece names, direction ratios, one Manufacturing_feature per
 * workplan step, and the chamfer and edge round subtypes.
 */
package lansano;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.awt.Window;
import java.io.ByteArrayInputStream;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.xml.parsers.DocumentBuilderFactory;

import org.junit.Test;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

import lansano.features.geometry_schema.Direction;
import lansano.features.gui.FuroCilindricoGUI;
import lansano.features.gui.FuroConicoGUI;
import lansano.features.gui.FuroEsfericoGUI;
import lansano.features.gui.FuroPlanoComRaioGUI;
import lansano.features.gui.PocketCilindricoGUI;
import lansano.features.gui.PocketPrismaticoGUI;
import lansano.features.machining_schema.Chamfer;
import lansano.features.machining_schema.EdgeRound;
import lansano.features.machining_schema.Executable;
import lansano.features.machining_schema.FlatSlotGUI;
import lansano.features.machining_schema.LoopSlotGUI;
import lansano.features.machining_schema.MachiningWorkingstep;
import lansano.features.machining_schema.ManufacturingFeature;
import lansano.features.machining_schema.OpenSlotGUI;
import lansano.features.machining_schema.RadiusedSlotGUI;
import lansano.features.machining_schema.Two5DManufacturingFeature;
import lansano.features.machining_schema.WoodruffSlotGUI;
import lansano.serializacao.MarcacaoISO1030328;
import lansano.solidos.SolidoPrimitivo;

/**
 * Arquivo > Salvar Como... for a project with a workpiece of each shape and a feature of every
 * kind the Features menu offers, each applied through its dialog to the solid that stands for its
 * workpiece.
 */
public class SalvarTest
{
	/** Selects the solid in the scene that stands for the workpiece: itself or what its last feature left. */
	private static void sobre(SolidoPrimitivo peca) throws Exception
	{
		// The scene is searched on every call because the solid standing for a workpiece changes
		// as features are applied; getSolidoWorkpiece still leads back to the workpiece's original
		// solid.
		for (SolidoPrimitivo s : Programa.cena())
			if (s.getSolidoWorkpiece() == peca)
			{
				Programa.seleciona(s);
				return;
			}
		// Reached only when no scene solid reports this workpiece.
		throw new AssertionError("nenhum sólido da peça na cena");
	}

	private static void fechado(Window gui) throws Exception
	{
		// Waiting for the dialog to close keeps the next sobre from searching a scene the feature
		// has not finished changing.
		Programa.esperaAte(() -> !gui.isShowing());
	}

	/** Features > Aplicar Pocket with these label, value pairs; it tells which pocket it applied. */
	private static void pocket(String item, Class<? extends JDialog> tipo, String... campos) throws Exception
	{
		Programa.menu("Features", "Aplicar Pocket", item);
		JDialog gui = Programa.janela(tipo);
		// campos alternates label and value, so an odd count throws ArrayIndexOutOfBoundsException
		// at campos[i + 1].
		for (int i = 0; i < campos.length; i += 2)
			Programa.preenche(gui, campos[i], campos[i + 1]);
		Programa.sai(gui);
		Programa.clica(gui, "OK");
		// The pocket dialog shows a message after OK, and it is read before waiting for the dialog
		// to close.
		Programa.mensagem();
		fechado(gui);
	}

	/** The element written for the direction lists its ratios in x, y, z order. */
	private static void assertDirecao(Map<String, Element> ids, Direction d)
	{
		// getElementsByTagName returns descendants in document order, so the three real elements
		// must be written as x, y, z.
		NodeList reais = ids.get(d.getIdXml()).getElementsByTagName("real");
		assertEquals(3, reais.getLength());
		double[] xyz = { d.getDirectionRatios().x, d.getDirectionRatios().y, d.getDirectionRatios().z };
		// String.valueOf gives Java's double text, for example 1.0 for one, so the XML must hold
		// that exact form.
		for (int i = 0; i < 3; i++)
			assertEquals(d.getIdXml(), String.valueOf(xyz[i]), reais.item(i).getTextContent());
	}

	@Test
	public void salvarComoEscreveOProjetoInteiroValido() throws Exception
	{
		Programa.novoProjeto("SalvarTudo");
		SolidoPrimitivo furos = Programa.prisma("BlocoFuros", "20", "10", "20");
		SolidoPrimitivo slots = Programa.prisma("BlocoSlots", "20", "10", "20");
		SolidoPrimitivo topo = Programa.prisma("BlocoTopo", "20", "10", "20");
		SolidoPrimitivo eixo = Programa.cilindro("Eixo", "10", "20");
		SolidoPrimitivo bola = Programa.peca("Esfera", "Bola", "Raio", "5");
		SolidoPrimitivo ponta = Programa.peca("Cone", "Ponta", "Altura", "10", "Raio", "5");

		// Pockets and holes down from the top of a 20 x 10 x 20 prism, each in its own spot.
		sobre(furos);
		// No fields are filled, so this pocket uses the dialog's own values.
		pocket("Pocket Cúbico", PocketPrismaticoGUI.class);
		sobre(furos);
		pocket("Pocket Cilíndrico", PocketCilindricoGUI.class, "Posição Y", "15", "Posição X", "15");
		sobre(furos);
		fechado(FuroRedondoTest.furo("Furo Cilíndrico", FuroCilindricoGUI.class,
				"Posição X", "15", "Posição Z", "5", "Profundidade", "6", "Diâmetro", "4"));
		sobre(furos);
		fechado(FuroRedondoTest.furo("Furo Cônico", FuroConicoGUI.class,
				"Posição X", "5", "Posição Z", "15", "ângulo", "45", "Diâmetro", "4", "Altura", "3"));
		sobre(furos);
		fechado(FuroRedondoTest.furo("Furo Esférico", FuroEsfericoGUI.class,
				"Posição X", "10", "Posição Z", "10", "Profundidade", "4", "Diâmetro", "4", "Raio", "2.5"));
		sobre(furos);
		fechado(FuroRedondoTest.furo("Furo Plano com Raio", FuroPlanoComRaioGUI.class,
				"Posição X", "10", "Posição Z", "3", "Profundidade", "6", "diâmetro", "4", "Raio do canto", "0.5"));

		// Slots from four faces and a ring about the middle.
		sobre(slots);
		fechado(SlotTest.aplica("Slot Woodruff", WoodruffSlotGUI.class,
				"Posição X", "20", "Posição Z", "4", "Raio", "3", "Comprimento", "2", "Distância", "6"));
		sobre(slots);
		fechado(SlotTest.aplica("Slot Radiado", RadiusedSlotGUI.class,
				"Posição X", "4", "Posição Z", "0", "Profundidade", "2", "Comprimento", "2", "Distância", "5"));
		sobre(slots);
		fechado(SlotTest.aplica("Slot Flat", FlatSlotGUI.class, "Posição X", "10", "Posição Z", "20",
				"Profundidade", "4", "Comprimento", "4", "Raio1", "1", "Raio2", "1", "Distância", "5"));
		sobre(slots);
		fechado(SlotTest.aplica("Slot Linear", OpenSlotGUI.class,
				"Posição X", "1.5", "Posição Z", "0", "Comprimento", "1", "Profundidade", "1"));
		sobre(slots);
		fechado(SlotTest.aplica("Slot Loop", LoopSlotGUI.class,
				"Posição X", "10", "Posição Z", "10", "Profundidade", "3", "Comprimento", "2", "Raio", "5"));

		// What takes the edges or the whole top, one on what the other left.
		sobre(topo);
		TransicaoTest.arredonda("10", "20", "4", "0", "0");
		sobre(topo);
		TransicaoTest.chanfra("6", "0", "30");
		sobre(topo);
		fechado(StepTest.step("0", "5", "30", "3"));
		sobre(topo);
		fechado(RoundedEndTest.aplica("0", "2", "18"));
		sobre(topo);
		fechado(PlanarFaceTest.planarFace("1"));
		sobre(topo);
		fechado(SphericalCapTest.calota("12"));

		// Turning on the cylinder; Com Taper first, as it refuses the result of another feature.
		for (TorneamentoTest.Corte corte : new TorneamentoTest.Corte[] { TorneamentoTest.TAPER,
				TorneamentoTest.ANEL_INTERNO, TorneamentoTest.SIMPLES, TorneamentoTest.SHOULDER,
				TorneamentoTest.CHANFRO, TorneamentoTest.ARREDONDADO })
		{
			sobre(eixo);
			JFrame gui = TorneamentoTest.abre(corte.dialogo, corte.item, corte.campos);
			Programa.clica(gui, "OK");
			// corte.mensagens is the number of messages that cut's dialog shows after OK, and each
			// one is read before waiting for the close.
			for (int i = 0; i < corte.mensagens; i++)
				Programa.mensagem();
			fechado(gui);
		}

		String xml = Programa.salvaComo();
		// The tag name "*" matches every element, in document order.
		NodeList todos = DocumentBuilderFactory.newInstance().newDocumentBuilder()
				.parse(new ByteArrayInputStream(xml.getBytes("UTF-8"))).getElementsByTagName("*");
		Map<String, Element> ids = new HashMap<String, Element>();
		for (int i = 0; i < todos.getLength(); i++)
		{
			Element e = (Element) todos.item(i);
			if (e.hasAttribute("id"))
				assertNull("id repetido " + e.getAttribute("id"), ids.put(e.getAttribute("id"), e));
		}
		for (int i = 0; i < todos.getLength(); i++)
		{
			// DOM getAttribute returns an empty string when the attribute is absent, which is why
			// elements without refid pass.
			String refid = ((Element) todos.item(i)).getAttribute("refid");
			assertTrue("sem elemento " + refid, refid.isEmpty() || ids.containsKey(refid));
		}

		String[] nomes = { "BlocoFuros", "BlocoSlots", "BlocoTopo", "Eixo", "Bola", "Ponta" };
		SolidoPrimitivo[] pecas = { furos, slots, topo, eixo, bola, ponta };
		for (int i = 0; i < pecas.length; i++)
		{
			// Each workpiece element is reached by its id, and its first string descendant must
			// hold the name typed for it.
			Element workpiece = ids.get(pecas[i].getFeatureWorkpiece().getIdXml());
			assertEquals("Workpiece", workpiece.getTagName());
			assertEquals(nomes[i], workpiece.getElementsByTagName("string").item(0).getTextContent());
		}
		// The prism's X axis, then each feature placement's axes.
		Direction x = furos.getAxis3D().getAxis2Placement3D().getP()[0];
		assertEquals("1.0 0.0 0.0", x.getDirectionRatios().x + " " + x.getDirectionRatios().y + " " + x.getDirectionRatios().z);
		assertDirecao(ids, x);

		List<Executable> plano = MarcacaoISO1030328.getProject().getMainWorkplan().getItsElements();
		// The count is 23: six on BlocoFuros (two pockets, four holes), five slots, six on
		// BlocoTopo and six turning cuts.
		assertEquals(23, plano.size());
		int transicoes = 0;
		for (Executable passo : plano)
		{
			ManufacturingFeature f = ((MachiningWorkingstep) passo).getItsFeature();
			Element e = ids.get(f.getIdXml());
			assertNotNull(f.getIdXml(), e);
			assertEquals("Manufacturing_feature", e.getTagName());
			// Only 2.5D features have a placement, and every axis of that placement must be
			// written with its ratios in order.
			if (f instanceof Two5DManufacturingFeature)
				for (Direction d : ((Two5DManufacturingFeature) f).getFeaturePlacement().getP())
					assertDirecao(ids, d);
			if (f instanceof Chamfer || f instanceof EdgeRound)
			{
				// Its own subtype, with the measure it holds: the chamfer's first offset, the round's radius.
				Element corpo = (Element) ((Element) e.getElementsByTagName("Transition_feature-subtypes").item(0))
						.getElementsByTagName(f instanceof Chamfer ? "Chamfer" : "Edge_round").item(0);
				// The first length measure reference inside the subtype must point at the
				// chamfer's first offset or at the round's radius.
				assertEquals(f instanceof Chamfer ? ((Chamfer) f).getFirstOffsetAmount().getIdXml() : ((EdgeRound) f).getRadius().getIdXml(),
						((Element) corpo.getElementsByTagName("Toleranced_length_measure-ref").item(0)).getAttribute("refid"));
				transicoes++;
			}
		}
		// BlocoTopo got exactly one edge round (arredonda) and one chamfer (chanfra), so two
		// transition features are expected.
		assertEquals(2, transicoes);
	}
}
