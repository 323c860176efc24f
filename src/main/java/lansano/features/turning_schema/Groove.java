package lansano.features.turning_schema;

import java.util.List;

import javax.media.j3d.BranchGroup;
import javax.swing.JOptionPane;
import javax.vecmath.Matrix4d;

import lansano.GrafoCenaPrincipal;
import lansano.features.FeatureEnum;
import lansano.features.IllegalFeatureMarkupException;
import lansano.features.geometry_schema.Axis2Placement3D;
import lansano.features.geometry_schema.Direction;
import lansano.features.machining_schema.GrooveParameters;
import lansano.features.machining_schema.MachiningOperation;
import lansano.features.machining_schema.Parameters;
import lansano.features.machining_schema.TolerancedLengthMeasure;
import lansano.features.machining_schema.Workpiece;
import lansano.features.machining_schema.profiles.open_profiles.OpenProfile;
import lansano.operacoes_booleanas.OperacaoBooleanasConstantes;
import lansano.serializacao.MarcacaoISO1030328;
import lansano.solidos.SolidoCSG;
import lansano.solidos.SolidoCilindro;
import lansano.solidos.SolidoPrimitivo;

/**
 * Representa um groove (ranhura).<br>
 * <br>
 * Marcação XML => {@code Groove}.
 * 
 */
public class Groove extends RevolvedFeature {

	/**
	 * Trajetória do groove.
	 * 
	 */
	private OpenProfile sweep;

	/**
	 * Construtor padrão.
	 */
	public Groove() {
		this("Groove", true);
	}

	/**
	 * Construtor padrão.
	 * 
	 * @param idXml
	 *            Id. XML
	 * @param anexoContagem
	 *            Ou a marcação é anexada na contagem ({@code true} ou dentro de um
	 *            wrapper ({@code false}).
	 */
	public Groove(String idXml, boolean anexoContagem) {
		// Leaves sweep null. toXML needs a sweep set first, since it reads the sweep's id.
		this(idXml, anexoContagem, null, null, null, null, null, null, null);
	}

	/**
	 * Construtor padrão.
	 * 
	 * @param idXml
	 *            Id. XML
	 * @param anexoContagem
	 *            Ou a marcação é anexada na contagem ({@code true} ou dentro de um
	 *            wrapper ({@code false}).
	 * @param featurePlacement
	 *            Sistema de coordenadas local utilizado para representar a feature.
	 * @param itsWorkpiece
	 *            Workpiece sobre a qual a feature está sendo aplicada.
	 * @param itsOperations
	 *            Operações de maquinagem.
	 * @param itsId
	 *            Id. da revolved feature.
	 * @param materialSide
	 *            Lado do material que está sendo removido.
	 * @param radius
	 *            Raio do groove.
	 * @param sweep
	 *            Trajetória do groove.
	 */
	public Groove(String idXml, boolean anexoContagem, Axis2Placement3D featurePlacement, Workpiece itsWorkpiece,
			List<MachiningOperation> itsOperations, String itsId, Direction materialSide, TolerancedLengthMeasure radius,
			OpenProfile sweep) {
		super(idXml, anexoContagem, featurePlacement, itsWorkpiece, itsOperations, itsId, materialSide, radius);
		this.sweep = sweep;
	}

	@Override
	public String toXML(String marcacaoFilho) throws IllegalFeatureMarkupException {
		StringBuilder sb = new StringBuilder(50);

		sb.append("<Groove>\n");
		sb.append("<Groove.sweep>\n");
		sb.append(new StringBuilder("<Open_profile-ref refid=\"").append(this.sweep.getIdXml()).append("\"/>\n")
				.toString());
		// Every toXML call registers the sweep's full markup under its id. The Open_profile-ref
		// above only points to it.
		MarcacaoISO1030328.appendXML(this.sweep.toXML(null), this.sweep.getIdXml());
		sb.append("</Groove.sweep>\n");
		sb.append("</Groove>\n");

		return super.toXML(sb.toString());
	}

	/**
	 * Aplica o groove no workpiece.
	 * 
	 * @param solido
	 *            Workpiece.
	 * @param parameters
	 *            Parâmetros do groove.
	 * @param feature
	 *            Tipo da feature.
	 * 
	 * @return Sempre {@code null}.
	 */
	public SolidoPrimitivo aplicar(final SolidoPrimitivo solido, final Parameters parameters,
			final FeatureEnum feature) {

		// A workpiece é então selecionada.
		GrooveParameters grooveParameters = (GrooveParameters) parameters;
		SolidoPrimitivo primitivo = solido.getSolidoWorkpiece();

		double raio = grooveParameters.getRaio();
		double comprimento = grooveParameters.getComprimento();
		double profundidade = grooveParameters.getProfundidade();
		// Only the steps inside this try are guarded. The GrooveParameters cast and the workpiece
		// lookup above throw to the caller.
		try {
			SolidoCilindro cilindro;
			SolidoCSG groove;
			// The outer cylinder has height profundidade and radius raio at both ends, coloured
			// with the solid's first colour.
			cilindro = new SolidoCilindro("começo da retirada", profundidade, raio, raio, false, solido.getColors()[0]);
			// The transform is read once and applied to both cylinders.
			Matrix4d transform = solido.getAxis3D().getTransformaMatrix();
			// Both cylinders get the same translate, zoom and transform, in that order, so they
			// sit in the same place.
			cilindro.transladar(grooveParameters.getX(), grooveParameters.getY());
			cilindro.zoom(grooveParameters.getZ());
			cilindro.updateLocation(transform);

			SolidoCilindro externo = cilindro;

			// The inner radius is raio minus comprimento. For example, raio 10 and comprimento 3
			// give 7. comprimento must stay below raio for a positive radius.
			cilindro = new SolidoCilindro("meio", profundidade, raio - comprimento, raio - comprimento, false,
					solido.getColors()[0]);
			cilindro.transladar(grooveParameters.getX(), grooveParameters.getY());
			cilindro.zoom(grooveParameters.getZ());
			cilindro.updateLocation(transform);
			
			// The ring between the two cylinders is taken from the solid, so what earlier features
			// removed inside the inner cylinder stays removed.
			groove = new SolidoCSG("Groove temporário", OperacaoBooleanasConstantes.DIFERENCA12, externo, cilindro, false);
			groove = new SolidoCSG("Groove", OperacaoBooleanasConstantes.DIFERENCA12, solido, groove, false);
			
			groove.setAxis3D(grooveParameters.getPlacement());
			GrafoCenaPrincipal grafoCenaPrincipal = GrafoCenaPrincipal.getGrafoCenaPrincipal();
			// Tira o solido de dentro da cena e depois adiciona o operado na cena
			grafoCenaPrincipal.removeSolido(solido,false);
			grafoCenaPrincipal.adicionaSolidoCena(groove);
			// The grandparent of the added solid must be a BranchGroup, or the cast throws. The
			// placement is attached there as a sibling branch.
			BranchGroup group = (BranchGroup) groove.getParent().getParent();
			group.addChild(grooveParameters.getPlacement());
			// Ajusta a workpiece como pai da operação
			groove.setParentSolid(solido);

			// adiciona uma nova feature a workpiece
			primitivo.addFeature(this);

			// The workpiece reference is read from primitivo after this feature has been added to
			// it.
			setItsWorkpiece(primitivo.getFeatureWorkpiece());


		} catch (Exception e) {
			// Exceptions are shown in a message and printed. Steps already done, such as
			// removing the solid from the scene, stay done.
			JOptionPane.showMessageDialog(null, "Não foi possível aplicar o groove\n" + e.getMessage());
			e.printStackTrace();
		}
		// Always null, on success and on failure. The result lives in the scene graph, not in the
		// return value.
		return null;
	}

	public OpenProfile getSweep() {
		return sweep;
	}

	public void setSweep(OpenProfile sweep) {
		this.sweep = sweep;
	}

}
