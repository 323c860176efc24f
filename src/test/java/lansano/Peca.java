package lansano;

import java.util.List;

import javax.vecmath.Point3d;

import lansano.features.machining_schema.Executable;
import lansano.features.machining_schema.MachiningWorkingstep;
import lansano.features.machining_schema.ManufacturingFeature;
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
		return Programa.prisma("Peca" + projeto, String.valueOf(comprimento), "10", "20");
	}

	/** The one solid in the scene. */
	public static SolidoPrimitivo naCena() throws Exception
	{
		List<SolidoPrimitivo> solidos = Programa.noEdt(() -> GrafoCenaPrincipal.getGrafoCenaPrincipal().getSolidos());
		if (solidos.size() != 1)
			throw new AssertionError("sólidos na cena: " + solidos);
		return solidos.get(0);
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
					if (!Malhas.dentro(s, x, y, z) && (antes == null || Malhas.dentro(antes, x, y, z)))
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

	/** The feature of the last workingstep of the project's main workplan. */
	public static ManufacturingFeature ultimaDoWorkplan() throws Exception
	{
		List<Executable> passos = MarcacaoISO1030328.getProject().getMainWorkplan().getItsElements();
		return ((MachiningWorkingstep) passos.get(passos.size() - 1)).getItsFeature();
	}
}
