/*
 * Describes a rounded end feature, with a linear course of travel and a partial circular boundary,
 * that writes itself as XML and applies itself to a solid through constructive solid geometry.
 * toXML writes references to the two child entities, registers their full XML through
 * MarcacaoISO1030328 and lets MachiningFeature wrap the result. aplicar removes a slab from the
 * solid, intersects that slab with a cylinder laid along the edge, and unions the intersection
 * back, replacing the original solid in the main scene graph.
 */
package lansano.features.machining_schema;

import java.awt.Color;
import java.util.List;

import javax.media.j3d.BranchGroup;
import javax.swing.JOptionPane;
import javax.vecmath.Color3f;
import javax.vecmath.Point3d;

import lansano.GrafoCenaPrincipal;
import lansano.features.FeatureEnum;
import lansano.features.IllegalFeatureMarkupException;
import lansano.features.geometry_schema.Axis2Placement3D;
import lansano.features.geometry_schema.surfaces.ElementarySurface;
import lansano.features.machining_schema.profiles.open_profiles.PartialCircularProfile;
import lansano.features.machining_schema.travel_paths.LinearPath;
import lansano.operacoes_booleanas.OperacaoBooleanasConstantes;
import lansano.serializacao.MarcacaoISO1030328;
import lansano.shapes3D.Axis3D;
import lansano.solidos.SolidoCSG;
import lansano.solidos.SolidoCilindro;
import lansano.solidos.SolidoPrimitivo;
import lansano.solidos.SolidoPrismaRet;

/**
 * Item do schema machining_schema.
 */
public class RoundedEnd extends MachiningFeature {

	/**
	 * Atributos.
	 */
	private LinearPath courseOfTravel;
	
	private PartialCircularProfile partialCircularBoundary;

	/**
	 * Construtor.
	 */
	public RoundedEnd() {
		this("Rounded_end", true);
	}

	/**
	 * Construtor.
	 */
	public RoundedEnd(String idXml, boolean anexoContagem) {
		// Both child entities stay null here and must be set before toXML, which calls getIdXml on
		// each.
		this(idXml, anexoContagem, null, null, null, null, null, null, null);
	}
	
	/**
	 * Construtor com parametros.
	 */
	public RoundedEnd(String idXml, boolean anexoContagem, LinearPath courseOfTravel, PartialCircularProfile partialCircularBoundary,
			ElementarySurface depth, Axis2Placement3D featurePlacement, Workpiece itsWorkpiece, List<MachiningOperation> itsOperations, String itsId) {
		super(idXml, anexoContagem, depth, featurePlacement, itsWorkpiece, itsOperations, itsId);
		this.courseOfTravel = courseOfTravel;
		this.partialCircularBoundary = partialCircularBoundary;
	}

	@Override
	public String toXML(String marcacaoFilho) throws IllegalFeatureMarkupException {
		StringBuilder builder = new StringBuilder(100);
		
		builder.append("<Rounded_end>\n");
		builder.append("<Rounded_end.course_of_travel>\n");
		// Only a reference is written inline; the full child element is registered with
		// MarcacaoISO1030328 under the same id.
		builder.append(new StringBuilder("<Linear_path-ref refid=\"").append(courseOfTravel.getIdXml()).append("\" />\n").toString());
		MarcacaoISO1030328.appendXML(courseOfTravel.toXML(null), courseOfTravel.getIdXml());
		builder.append("</Rounded_end.course_of_travel>\n");
		builder.append("<Rounded_end.partial_circular_boundary>\n");
		builder.append(new StringBuilder("<Partial_circular_profile-ref refid=\"").append(partialCircularBoundary.getIdXml()).append("\" />\n").toString());
		MarcacaoISO1030328.appendXML(partialCircularBoundary.toXML(null), partialCircularBoundary.getIdXml());
		builder.append("</Rounded_end.partial_circular_boundary>\n");
		builder.append("</Rounded_end>\n");
		
		return super.toXML(builder.toString());
	}

	public SolidoPrimitivo aplicar(SolidoPrimitivo solido, Parameters parameters, FeatureEnum feature) {
		// The parameters must be RoundedEndParameters, otherwise the cast throws.
		RoundedEndParameters roundedEndParameters = (RoundedEndParameters) parameters;
		
		SolidoPrimitivo primitivo = solido.getSolidoWorkpiece();
		Point3d max = primitivo.getSolidoWorkpiece().getMaxCoordinates();
		double raio = roundedEndParameters.getRaio();
		// Stored X and Z are relative to the workpiece centre; adding half the extent gives a
		// distance from the 0 face, e.g. X −3 on max x 10 gives 2.
		double posX = roundedEndParameters.getX() + max.x / 2.0;
		double posZ = roundedEndParameters.getZ() + max.z / 2.0;
		SolidoCilindro cilindro; // Cilindro que será usado na operação 
		if (roundedEndParameters.isXCanto()) {
			cilindro = new SolidoCilindro("Cil", max.x, raio, raio, false, new Color3f(Color.WHITE));
		} else {
			cilindro = new SolidoCilindro("Cil", max.z, raio, raio, false, new Color3f(Color.WHITE));
		}
		double a1, a2; // Ângulo que será usado na primeira e na segunda operação
		if (!roundedEndParameters.isXCanto()) {
			// Each angle is the distance to a face divided by the radius, times π/2; the slab
			// height uses the smaller angle, e.g. raio 4, posX 2, max x 10: a1 = π/4, a2 = π,
			// height 4 · sin(π/4) ≈ 2.83.
			a1 = posX / raio * Math.PI / 2.0;
			a2 = (max.x - posX) / raio * Math.PI / 2.0;
		} else {
			a1 = posZ / raio * Math.PI / 2.0;
			a2 = (max.z - posZ) / raio * Math.PI / 2.0;
		}
		
		// Primeira operação
		SolidoPrimitivo retirada = null;
		// A cylindrical solid gets a disc slab with its own radii; any other solid gets a
		// rectangular slab spanning the full X and Z extent.
		if (solido instanceof SolidoCilindro) {
			SolidoCilindro cil = (SolidoCilindro) solido;
			retirada = new SolidoCilindro("retirada", a1 > a2 ? raio * Math.sin(a2) : raio * Math.sin(a1), cil.getRaioX(), 
				cil.getRaioZ(), false, new Color3f(Color.WHITE));
		} else {
			retirada = new SolidoPrismaRet("retirada", max.x, a1 > a2 ? raio * Math.sin(a2) : raio * Math.sin(a1), 
				max.z, false, new Color3f(Color.WHITE), "");
		}
			
		// Shifts the slab by max y / 2 minus half its height (5 − 1.41 ≈ 3.59 for max y 10), then
		// applies the workpiece transform.
		retirada.transladar(0, max.y / 2.0 - retirada.getAltura() / 2.0);
		retirada.updateLocation(primitivo.getAxis3D().getTransformaMatrix());
		
		// Coloca o cilindro na posicao correta
		cilindro.rotacionar(Math.PI / 2.0, 0);
		if (roundedEndParameters.isXCanto()) {
			cilindro.rotacionar(0, Math.PI / 2.0);
			cilindro.transladar(0, roundedEndParameters.getY());
			cilindro.zoom(roundedEndParameters.getZ());
			// A half turn is added when the converted position is exactly 0.
			if (posX == 0.0) {
				cilindro.rotacionar(0, Math.PI);
			}
			
		} else {
			cilindro.transladar(roundedEndParameters.getX(), roundedEndParameters.getY());
			if (posZ == 0.0) {
				cilindro.rotacionar(0, Math.PI);
			}
		}

		try {
			// Altera a localizacao do Axis3D do cilindro.
			Axis3D axis3D = (Axis3D) cilindro.getAxis3D().clone();
			cilindro.updateLocation(primitivo.getTransformaMatrix());
			axis3D.setTransformaMatrix(primitivo.getTransformaMatrix());
			
			// Segunda operacao
			SolidoCSG cabeca = new SolidoCSG("int", OperacaoBooleanasConstantes.INTERSECCAO, retirada, cilindro, false);
			SolidoCSG roundedEnd = new SolidoCSG("retiradaRE", OperacaoBooleanasConstantes.DIFERENCA12, solido, retirada, false);
			roundedEnd = new SolidoCSG("rounded End", OperacaoBooleanasConstantes.UNIAO, roundedEnd, cabeca, false);
			
			// Adiciona à cena principal do projeto
			GrafoCenaPrincipal grafoCenaPrincipal = GrafoCenaPrincipal.getGrafoCenaPrincipal();
			// The original solid leaves the scene before the result is added; the new axis is
			// attached to the result's grandparent, which must be a BranchGroup.
			grafoCenaPrincipal.removeSolido(solido, false);
			grafoCenaPrincipal.adicionaSolidoCena(roundedEnd);
			roundedEnd.setAxis3D(axis3D);
			BranchGroup group = (BranchGroup) roundedEnd.getParent().getParent();
			group.addChild(axis3D);
			// The feature is recorded on the workpiece, not on the solid that was modified.
			primitivo.addFeature(this);
			roundedEnd.setParentSolid(solido);
			this.setItsWorkpiece(primitivo.getFeatureWorkpiece());
			
		} catch (Exception e) {
			JOptionPane.showMessageDialog(null, "Não foi possível aplicar o rounded end\n" + e.getMessage());
			e.printStackTrace();
		} 
		
		// Returns null on every path; the result reaches the caller only through the scene graph.
		return null;
	}
	
	/**
	 * Getters e Setters.
	 */
	public LinearPath getCourseOfTravel() {
		return courseOfTravel;
	}

	public void setCourseOfTravel(LinearPath courseOfTravel) {
		this.courseOfTravel = courseOfTravel;
	}

	public PartialCircularProfile getPartialCircularBoundary() {
		return partialCircularBoundary;
	}

	public void setPartialCircularBoundary(PartialCircularProfile partialCircularBoundary) {
		this.partialCircularBoundary = partialCircularBoundary;
	}
	
}
