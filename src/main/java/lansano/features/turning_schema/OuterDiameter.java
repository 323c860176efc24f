package lansano.features.turning_schema;

import java.awt.Color;
import java.util.List;

import javax.media.j3d.BranchGroup;
import javax.swing.JOptionPane;
import javax.vecmath.Color3f;

import lansano.GrafoCenaPrincipal;
import lansano.features.FeatureEnum;
import lansano.features.IllegalFeatureMarkupException;
import lansano.features.geometry_schema.Axis2Placement3D;
import lansano.features.machining_schema.AngleTaper;
import lansano.features.machining_schema.MachiningOperation;
import lansano.features.machining_schema.Parameters;
import lansano.features.machining_schema.TaperSelect;
import lansano.features.machining_schema.TolerancedLengthMeasure;
import lansano.features.machining_schema.Workpiece;
import lansano.operacoes_booleanas.OperacaoBooleanasConstantes;
import lansano.serializacao.MarcacaoISO1030328;
import lansano.solidos.SolidoCSG;
import lansano.solidos.SolidoCilindro;
import lansano.solidos.SolidoCone;
import lansano.solidos.SolidoPrimitivo;
import lansano.solidos.SolidoPrismaRet;
import lansano.utils.MathUtils;

/**
 * Outer diameter turning feature. It serializes its measures and, when applied, reshapes a
 * cylinder or rectangular prism in the main scene graph.
 */
public class OuterDiameter extends OuterRound {

	private TolerancedLengthMeasure diameterAtPlacement;
	private TolerancedLengthMeasure featureLength;
	private TaperSelect reducedSize;

	public OuterDiameter() {
		this("OuterDiameter", true);
	}

	public OuterDiameter(String idXml, boolean anexoContagem) {
		this(idXml, anexoContagem, null, null, null, null, null, null, null);
	}

	public OuterDiameter(String idXml, boolean anexoContagem,
			Axis2Placement3D placement3D, Workpiece workpiece,
			List<MachiningOperation> feature, String idFeatureVolume,
			TolerancedLengthMeasure diameterAtPlacement,
			TolerancedLengthMeasure featureLength, TaperSelect reducedSize) {

		super(idXml, anexoContagem, placement3D, workpiece, feature,
				idFeatureVolume);

		this.diameterAtPlacement = diameterAtPlacement;
		this.featureLength = featureLength;
		this.reducedSize = reducedSize;
	}

	@Override
	public String toXML(String marcacaoFilho) throws IllegalFeatureMarkupException {
		StringBuilder marcacao = new StringBuilder(100);

		marcacao.append("<Outer_diameter>\n");
		marcacao.append("<Outer_diameter.diameter_at_placement>\n");
		// diameterAtPlacement and featureLength are mandatory: both are dereferenced without null
		// checks.
		marcacao.append("<Toleranced_length_measure-ref refid=\""
				+ diameterAtPlacement.getIdXml() + "\" />");

		MarcacaoISO1030328.appendXML(diameterAtPlacement.toXML(),diameterAtPlacement.getIdXml());
		
		marcacao.append("</Outer_diameter.diameter_at_placement>\n");

		marcacao.append("<Outer_diameter.feature_length>\n");
		marcacao.append("<Toleranced_length_measure-ref refid=\""
				+ featureLength.getIdXml() + "\" />");
		
		MarcacaoISO1030328.appendXML(featureLength.toXML(),featureLength.getIdXml());
		
		marcacao.append("</Outer_diameter.feature_length>\n");

		if (reducedSize != null) {
			marcacao.append("<Outer_diameter.reduced_size>\n");
			// The select holds the taper itself, with its id, so it is not written again apart.
			marcacao.append("<Taper_select>" + reducedSize.getXML(null)
					+ "</Taper_select>\n");
			marcacao.append("</Outer_diameter.reduced_size>\n");
		}

		marcacao.append("</Outer_diameter>\n");

		return super.toXML(marcacao.toString());
	}

	@Override
	public SolidoPrimitivo aplicar(SolidoPrimitivo solido,
			Parameters parameters, FeatureEnum feature) {

		// Parameters must be OuterDiameterParameters; anything else throws ClassCastException
		// before any solid is built.
		OuterDiameterParameters outerDiameterParameters = (OuterDiameterParameters) parameters;
		SolidoPrimitivo itsWorkpiece = solido.getSolidoWorkpiece();

		// Any enum value other than OUTER_DIAMETER_SIMPLES takes the tapered branch, which needs a
		// non-null angle taper.
		if (feature == FeatureEnum.OUTER_DIAMETER_SIMPLES) {

			SolidoPrismaRet prismaRetangularTemporario = null;

			// Only cylinders and rectangular prisms are handled. Any other solid leaves the prism
			// null, and transladar below throws outside the try block.
			if (itsWorkpiece instanceof SolidoCilindro) {
				SolidoCilindro cilindro = (SolidoCilindro) itsWorkpiece;

				// The prism spans the stock's full cross-section over the feature length. A
				// cylinder of radius 20 and length 15 gives a 40 x 15 x 40 box.
				prismaRetangularTemporario = new SolidoPrismaRet(
						"Excesso", // nome do solido
						cilindro.getRaioX() * 2, // comprimento de X
						outerDiameterParameters.getLength(), // comprimento de Y
						cilindro.getRaioZ() * 2, // comprimento de Z
						false, // transparencia desativada
						new Color3f(Color.WHITE), // cor branca, mas nao eh
													// relevante
						"" /* IdXml */);
			} else if (itsWorkpiece instanceof SolidoPrismaRet) {
				SolidoPrismaRet prismaRet = (SolidoPrismaRet) itsWorkpiece;

				prismaRetangularTemporario = new SolidoPrismaRet(
						"Excesso", // nome do solido
						prismaRet.getComprimento(), // comprimento de X
						outerDiameterParameters.getLength(), // comprimento de Y
						prismaRet.getLargura(), // comprimento de Z
						false, // transparencia desativada
						solido.getColors()[0], // cor do prisma retangular que
												// esta transformando
						"" /* IdXml */);
			}

			// The prism and the cylinder receive the same translate, zoom and location update, so
			// they occupy the same slab; changing one without the other misaligns them.
			prismaRetangularTemporario.transladar(
					outerDiameterParameters.getX(),
					outerDiameterParameters.getY());
			prismaRetangularTemporario.zoom(outerDiameterParameters.getZ());
			prismaRetangularTemporario.updateLocation(solido.getAxis3D()
					.getTransformaMatrix()); /* Atualiza a localizacao da primitiva */

			try {
				// The diameter is halved into radii: a diameter of 30 gives 15 on x and y.
				SolidoPrimitivo primitiva = new SolidoCilindro(
						"Outer Diameter Simples", /* nome do solido */
						outerDiameterParameters.getLength(), /*
															 * comprimento do
															 * eixo z
															 */
						outerDiameterParameters.getDiameter() / 2, /*
																	 * comprimento
																	 * do eixo x
																	 */
						outerDiameterParameters.getDiameter() / 2, /*
																	 * comprimento
																	 * do
																	 * eixo
																	 * y
																	 */
						false, /* sem transparencia */
						solido.getColors()[0] /*
												 * cor do cilindro que esta
												 * transformando
												 */);

				primitiva.transladar(outerDiameterParameters.getX(),
						outerDiameterParameters.getY());
				primitiva.zoom(outerDiameterParameters.getZ());
				primitiva.updateLocation(solido.getAxis3D()
						.getTransformaMatrix());

				// The cylinder is taken from the prism first (operation 3), leaving the ring of
				// excess, and the ring is then taken from the solid (operation 3); so what earlier
				// features removed inside the cylinder stays removed.
				SolidoCSG outerDiameter = new SolidoCSG(solido.getNome(),
						OperacaoBooleanasConstantes.DIFERENCA12, prismaRetangularTemporario, primitiva,
						false);
				outerDiameter = new SolidoCSG(solido.getNome(),
						OperacaoBooleanasConstantes.DIFERENCA12, solido, outerDiameter,
						false);

				// atualiza o grafo da cena principal, removendo a peca original
				// e inserindo a feature adicionada
				GrafoCenaPrincipal grafoCenaPrincipal = GrafoCenaPrincipal
						.getGrafoCenaPrincipal();
				// The original solid is removed before the result is added, so the part does not
				// appear twice in the scene.
				grafoCenaPrincipal.removeSolido(solido);
				grafoCenaPrincipal.adicionaSolidoCena(outerDiameter);
				// atualiza o bounds
				outerDiameter.setAxis3D(outerDiameterParameters.getPlacement());
				// Assumes the CSG node sits two levels below a BranchGroup once added to the
				// scene; the placement axis is attached to that group.
				BranchGroup group = (BranchGroup) outerDiameter.getParent()
						.getParent();
				group.addChild(outerDiameterParameters.getPlacement());

				outerDiameter.setParentSolid(solido);
				// Registers this feature on the workpiece and takes over its workpiece feature.
				itsWorkpiece.addFeature(this);
				setItsWorkpiece(itsWorkpiece.getFeatureWorkpiece());

				return outerDiameter;

			} catch (Exception e) {
				JOptionPane.showMessageDialog(null, e.getMessage());
				e.printStackTrace();
				return null;
			}

		} else {

			SolidoPrismaRet prismaRetangularTemporario = null;

			if (itsWorkpiece instanceof SolidoCilindro) {
				SolidoCilindro cilindro = (SolidoCilindro) itsWorkpiece;

				prismaRetangularTemporario = new SolidoPrismaRet(
						"Excesso", // nome do solido
						cilindro.getRaioX() * 2, // comprimento de X
						outerDiameterParameters.getLength(), // comprimento de Y
						cilindro.getRaioZ() * 2, // comprimento de Z
						false, // transparencia desativada
						new Color3f(Color.WHITE), // cor branca, mas nao eh
													// relevante
						"" /* IdXml */);
			} else if (itsWorkpiece instanceof SolidoPrismaRet) {
				SolidoPrismaRet prismaRet = (SolidoPrismaRet) itsWorkpiece;

				prismaRetangularTemporario = new SolidoPrismaRet(
						"Excesso", // nome do solido
						prismaRet.getComprimento(), // comprimento de X
						outerDiameterParameters.getLength(), // comprimento de Y
						prismaRet.getLargura(), // comprimento de Z
						false, // transparencia desativada
						solido.getColors()[0], // cor do prisma retangular que
												// esta transformando
						"" /* IdXml */);
			}

			// X and Z come from the solid's own location (m03, m23) rather than the parameters. Y
			// is offset by half the length: Y 50 and length 20 give 40.
			prismaRetangularTemporario.transladar(
					solido.getLocation().m03,
					outerDiameterParameters.getY()
							- outerDiameterParameters.getLength() / 2); // Centraliza
																		// o
																		// prisma
																		// com
																		// a
																		// forma
																		// demarcada
			prismaRetangularTemporario.zoom(solido.getLocation().m23);

			try {
				AngleTaper taper = outerDiameterParameters.getAngleTaper();

				// The radius is half the stock's width. A prism of length 40 gives 20; a cylinder
				// uses raioX directly.
				double raio = 0;
				double alturaFeature = 0;
				if (itsWorkpiece instanceof SolidoPrismaRet) {
					SolidoPrismaRet prismaRet = (SolidoPrismaRet) itsWorkpiece;
					raio = prismaRet.getComprimento() / 2;
					alturaFeature = prismaRet.getAltura();
				} else {
					SolidoCilindro cilindro = (SolidoCilindro) itsWorkpiece;
					raio = cilindro.getRaioX();
					alturaFeature = cilindro.getAltura();
				}

				double profundidade = outerDiameterParameters.getLength(); /*
																	 * define
																	 * a
																	 * altura
																	 * do
																	 * cilindro
																	 */

				SolidoPrimitivo primitivo = new SolidoCilindro(
						"Outer Diameter Simples", /* nome do solido */
						profundidade, /* comprimento do eixo z */
						raio, /* comprimento do eixo x */
						raio, /* comprimento do eixo y */
						false, /* transparencia desativada */
						solido.getColors()[0] /*
											 * cor da peca que esta sendo
											 * transformada
											 */);

				// The cone size is raio / tan(angle), with the angle converted from degrees.
				// Radius 20 at 45 degrees gives 20; an angle of 0 makes it infinite.
				SolidoPrimitivo cone = new SolidoCone(
						"Outer Diameter com Taper", /* nome do solido */
						(raio / Math.tan(MathUtils.grausToRad(taper.getAngle()))), /* geratriz do cone */
						raio, /* comprimento do eixo x */
						raio, /* comprimento do eixo y */
						solido.getColors()[0], /*
											 * cor da peca que esta sendo
											 * transformada
											 */
						false /* transparencia desativada */);

				// Both parts are shifted along y by half their own height before being merged with
				// operation 2.
				cone.transladar(0, ((SolidoCone) cone).getAltura() / 2);
				primitivo.transladar(0,
						((SolidoCilindro) primitivo).getAltura() / 2);

				primitivo = new SolidoCSG(solido.getNome(), /* nome do solido */
						OperacaoBooleanasConstantes.INTERSECCAO, primitivo, /* 1o operando */
						cone, /* 2o operando */
						false); /* transparencia desativada */

				SolidoCSG outerDiameter = new SolidoCSG(solido.getNome(),
						OperacaoBooleanasConstantes.DIFERENCA12, solido, prismaRetangularTemporario,
						false);

				// The merged shape goes to the parameters' X, with y = height/2 - length. A height
				// of 100 and a length of 20 give 30.
				primitivo.transladar(outerDiameterParameters.getX(),
						alturaFeature / 2 - profundidade);
				primitivo.zoom(outerDiameterParameters.getZ());

				outerDiameter = new SolidoCSG(solido.getNome(),
						OperacaoBooleanasConstantes.UNIAO, outerDiameter, primitivo,
						false);
								
				// atualiza o grafo da cena principal, removendo a peca original
				// e inserindo a feature adicionada
				GrafoCenaPrincipal grafoCenaPrincipal = GrafoCenaPrincipal
						.getGrafoCenaPrincipal();
				grafoCenaPrincipal.removeSolido(solido);
				grafoCenaPrincipal.adicionaSolidoCena(outerDiameter);
				// atualiza o bounds
				outerDiameter.setAxis3D(outerDiameterParameters.getPlacement());

				BranchGroup group = (BranchGroup) outerDiameter.getParent()
						.getParent();
				// This is the placement assigned just above, taken back from the CSG solid.
				group.addChild(outerDiameter.getAxis3D());

				outerDiameter.setParentSolid(solido);
				itsWorkpiece.addFeature(this);
				setItsWorkpiece(itsWorkpiece.getFeatureWorkpiece());

				return outerDiameter;

			} catch (Exception e) {
				JOptionPane.showMessageDialog(null, e.getMessage());
				e.printStackTrace();
				return null;
			}
		}
	}

	// Getters e Setters
	public TolerancedLengthMeasure getDiameterAtPlacement() {
		return diameterAtPlacement;
	}

	public void setDiameterAtPlacement(
			TolerancedLengthMeasure diameterAtPlacement) {
		this.diameterAtPlacement = diameterAtPlacement;
	}

	public TolerancedLengthMeasure getFeatureLength() {
		return featureLength;
	}

	public void setFeatureLength(TolerancedLengthMeasure featureLength) {
		this.featureLength = featureLength;
	}

	public TaperSelect getReducedSize() {
		return reducedSize;
	}

	public void setReducedSize(TaperSelect reducedSize) {
		this.reducedSize = reducedSize;
	}

}
