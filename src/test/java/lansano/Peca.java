package lansano;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.List;

import javax.vecmath.Point3d;

import lansano.features.machining_schema.Executable;
import lansano.features.machining_schema.MachiningWorkingstep;
import lansano.features.machining_schema.ManufacturingFeature;
import lansano.gui.PrincipalGUI;
import lansano.gui.WorkpieceGUI;
import lansano.serializacao.MarcacaoISO1030328;
import lansano.solidos.RepresentaSolido;
import lansano.solidos.SolidoPrimitivo;

/**
 * The workpiece the feature tests cut and what they read back: a 20 x 10 x 20 Prisma Retangular
 * added through its dialog and clicked, the solid that replaced it in the scene, where material
 * was removed from it, the last feature of the workplan and the file Salvar Como writes.
 */
public class Peca
{
	/**
	 * Projeto > Novo Projeto with this id, then a 20 x 10 x 20 prism at the origin through
	 * Projeto > Adicionar Sólidos, selected as a click does. Its mesh spans x and z in [-10, 10]
	 * and y in [-5, 5].
	 */
	public static SolidoPrimitivo prisma(String projeto) throws Exception
	{
		return prisma(projeto, 20);
	}

	/** The same with this length along x. */
	public static SolidoPrimitivo prisma(String projeto, double comprimento) throws Exception
	{
		Programa.novoProjeto(projeto);
		Programa.menu("Projeto", "Adicionar Sólidos");
		WorkpieceGUI gui = Programa.janela(WorkpieceGUI.class);
		Programa.preenche(gui, "Nome da peça de trabalho", "Peca" + projeto);
		Programa.preenche(gui, "Comprimento", String.valueOf(comprimento));
		Programa.preenche(gui, "Altura", "10");
		Programa.preenche(gui, "Largura", "20");
		Programa.clica(gui, "OK");
		Programa.esperaAte(() -> !gui.isShowing());
		return seleciona(naCena());
	}

	/** The one solid in the scene. */
	public static SolidoPrimitivo naCena() throws Exception
	{
		List<SolidoPrimitivo> solidos = Programa.noEdt(() -> GrafoCenaPrincipal.getGrafoCenaPrincipal().getSolidos());
		if (solidos.size() != 1)
			throw new AssertionError("sólidos na cena: " + solidos);
		return solidos.get(0);
	}

	/** Selects the solid as a click on it does. */
	public static SolidoPrimitivo seleciona(SolidoPrimitivo solido) throws Exception
	{
		Programa.noEdt(() -> {
			PrincipalGUI.getPrincipal().painelTree.selecionaSolido(solido);
			return null;
		});
		return solido;
	}

	/**
	 * The box around the points of the 20 x 10 x 20 workpiece that are no longer inside the solid,
	 * sampled at the centres of 0.5 cells (so within 0.25 of the true box), or null if none is.
	 */
	public static Point3d[] retirada(RepresentaSolido s)
	{
		return retirada(s, null);
	}

	/** The same, counting only points that were inside the solid antes. */
	public static Point3d[] retirada(RepresentaSolido s, RepresentaSolido antes)
	{
		Point3d min = null, max = null;
		for (double x = -9.75; x < 10; x += 0.5)
			for (double y = -4.75; y < 5; y += 0.5)
				for (double z = -9.75; z < 10; z += 0.5)
					if (!dentro(s, x, y, z) && (antes == null || dentro(antes, x, y, z)))
					{
						if (min == null)
						{
							min = new Point3d(x, y, z);
							max = new Point3d(x, y, z);
						}
						min.set(Math.min(min.x, x), Math.min(min.y, y), Math.min(min.z, z));
						max.set(Math.max(max.x, x), Math.max(max.y, y), Math.max(max.z, z));
					}
		return min == null ? null : new Point3d[] { min, max };
	}

	/** Whether the point is inside the closed mesh, as RepresentaSolido tells it. */
	public static boolean dentro(RepresentaSolido s, double x, double y, double z)
	{
		RepresentaSolido malha = new RepresentaSolido();
		malha.setData(s.getVertices(), s.getIndices(), s.getColors());
		return malha.isPointInside(new Point3d(x, y, z));
	}

	/** The feature of the last workingstep of the project's main workplan. */
	public static ManufacturingFeature ultimaDoWorkplan() throws Exception
	{
		List<Executable> passos = MarcacaoISO1030328.getProject().getMainWorkplan().getItsElements();
		return ((MachiningWorkingstep) passos.get(passos.size() - 1)).getItsFeature();
	}

	/**
	 * Arquivo > Salvar Como..., which writes XML/(project id).xml and reports whether the markup
	 * parses; fails with the message shown otherwise. Gives the file's text.
	 */
	public static String salva() throws Exception
	{
		Programa.menu("Arquivo", "Salvar Como...");
		String mensagem = Programa.mensagem();
		if (!"Validação realizada com sucesso".equals(mensagem))
			throw new AssertionError(mensagem);
		return new String(Files.readAllBytes(Paths.get("XML", MarcacaoISO1030328.getProject().getItsId() + ".xml")), StandardCharsets.UTF_8);
	}
}
