package lansano.features.machining_schema;

import java.util.List;

import javax.vecmath.Point3d;
import javax.vecmath.Vector3d;

import lansano.features.IllegalFeatureMarkupException;
import lansano.features.geometry_schema.surfaces.Plane;
import lansano.features.machining_schema.profiles.open_profiles.LinearProfile;
import lansano.features.machining_schema.travel_paths.LinearPath;
import lansano.serializacao.MarcacaoISO1030328;
import lansano.shapes3D.Axis3D;

/**
 * The entity Tranzition_feature is an abstract entity used to describe intermediary features
   that result from the traversal of the tool from one feature (the first_feature) to the next
   feature (the second_feature), generated as consequence of the existence of two distinct
   adjacent surfaces on the workpiece.
 */
public abstract class TransitionFeature extends ManufacturingFeature {

	/** The first feature. */
	private MachiningFeature firstFeature;
	
	/** The second feature. */
	private MachiningFeature secondFeature;
	
	/**
	 * Instantiates a new transition feature.
	 *
	 * @param idXml the id xml
	 * @param anexoContagem the anexo contagem
	 */
	public TransitionFeature(String idXml, boolean anexoContagem) {
		// Both features start null and must be set before toXML, which dereferences them without a
		// check; colocarFaces sets them.
		this(idXml, anexoContagem, null, null, null, null, null);
	}
	
	/**
	 * Instantiates a new transition feature.
	 *
	 * @param idXml the id xml
	 * @param anexoContagem the anexo contagem
	 * @param itsWorkpiece the its workpiece
	 * @param itsOperations the its operations
	 * @param itsId the its id
	 * @param firstFeature the first feature
	 * @param secondFeature the second feature
	 */
	public TransitionFeature(String idXml, boolean anexoContagem, Workpiece itsWorkpiece,
			List<MachiningOperation> itsOperations, String itsId, MachiningFeature firstFeature, MachiningFeature secondFeature) {
		// Workpiece, operations and id go to ManufacturingFeature; only the two linked features
		// are kept here.
		super(idXml, anexoContagem, itsWorkpiece, itsOperations, itsId);
		this.firstFeature = firstFeature;
		this.secondFeature = secondFeature;
	}
	
	/* (non-Javadoc)
	 * @see lansano.features.machining_schema.ManufacturingFeature#toXML(java.lang.String)
	 */
	@Override
	public String toXML(String marcacaoFilho) throws IllegalFeatureMarkupException {

		StringBuilder marcacao = new StringBuilder(100);
		
		// Each feature is written as a Machining_feature reference, with its full markup
		// registered under its id, followed by the subtype's markup. The block is then wrapped by
		// the ManufacturingFeature markup.
		marcacao.append("<Transition_feature>\n");
			marcacao.append("<Transition_feature.first_feature>\n");
				marcacao.append("<Machining_feature-ref refid=\"" + this.firstFeature.getIdXml() +"\" />\n");
				MarcacaoISO1030328.appendXML(firstFeature.toXML(null), firstFeature.getIdXml());
			marcacao.append("</Transition_feature.first_feature>\n");
			
			marcacao.append("<Transition_feature.second_feature>\n");
				marcacao.append("<Machining_feature-ref refid=\"" + this.secondFeature.getIdXml() +"\" />\n");
				MarcacaoISO1030328.appendXML(secondFeature.toXML(null), secondFeature.getIdXml());
			marcacao.append("</Transition_feature.second_feature>\n");
			marcacao.append("<Transition_feature-subtypes>\n");
				marcacao.append(marcacaoFilho);
			marcacao.append("</Transition_feature-subtypes>\n");
		marcacao.append("</Transition_feature>\n");
		
		return super.toXML(marcacao.toString());
	}

	/**
	 * Sets the two faces of the workpiece this transition joins at its top edge: first the top
	 * face, then the side face, as planar faces placed at the middle of the edge in the
	 * workpiece's centred coordinates, with X along the edge and Y along the face's outward
	 * normal. direcao runs along the edge, and the side face lies a quarter turn from it about
	 * Y; max holds the workpiece's extents. itsWorkpiece must be set first.
	 */
	protected void colocarFaces(Vector3d direcao, Point3d max)
	{
		Vector3d cima = new Vector3d(0, 1, 0), normal = new Vector3d();
		normal.cross(direcao, cima);
		Point3d origem = new Point3d(normal.x * max.x / 2, max.y / 2, normal.z * max.z / 2);
		double comprimento = Math.abs(direcao.x) * max.x + Math.abs(direcao.z) * max.z;
		firstFeature = face(new Axis3D(origem, direcao, cima, normal), comprimento, Math.abs(direcao.x) * max.z + Math.abs(direcao.z) * max.x);
		secondFeature = face(new Axis3D(origem, direcao, normal, new Vector3d(0, -1, 0)), comprimento, max.y);
	}

	/**
	 * A planar face at placement, travelled along its X axis for comprimento, largura wide.
	 */
	private PlanarFace face(Axis3D placement, double comprimento, double largura)
	{
		LinearPath courseOfTravel = new LinearPath("LinearPath", true, new TolerancedLengthMeasure("TolerancedLengthMeasure", true, comprimento, PlusMinusValue.getToleranciaPadrao()), placement.getEixoX(), null);
		LinearProfile removalBoundary = new LinearProfile("LinearProfile", true, null, new NumericParameter("NumericParameter", true, largura, "cm", "TamanhoLinha"));
		return new PlanarFace("PlanarFace", true, courseOfTravel, removalBoundary, null, null, new Plane("Plane", true, placement.getAxis2Placement3D(), 3, null),
				placement.getAxis2Placement3D(), getItsWorkpiece(), null, null);
	}

	/**
	 * Gets the first feature.
	 * 
	 * @return the first feature
	 */
	public MachiningFeature getFirstFeature() {
		return firstFeature;
	}

	/**
	 * Sets the first feature.
	 * 
	 * @param firstFeature the new first feature
	 */
	public void setFirstFeature(MachiningFeature firstFeature) {
		this.firstFeature = firstFeature;
	}

	/**
	 * Gets the second feature.
	 * 
	 * @return the second feature
	 */
	public MachiningFeature getSecondFeature() {
		return secondFeature;
	}

	/**
	 * Sets the second feature.
	 * 
	 * @param secondFeature the new second feature
	 */
	public void setSecondFeature(MachiningFeature secondFeature) {
		this.secondFeature = secondFeature;
	}

}
