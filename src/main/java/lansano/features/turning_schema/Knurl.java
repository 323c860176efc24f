/*
 * Holds the attributes of a knurl turning feature and writes them as XML markup. The long
 * constructor sets every attribute at once, the short one leaves them null or zero, and setters
 * can change them afterward. toXML emits a Knurl element in which each referenced entity appears
 * only as a refid, while that entity's own markup is handed by id to MarcacaoISO1030328 to be
 * written separately. The finished Knurl fragment is then passed as child markup to the inherited
 * toXML, whose result is returned.
 */
package lansano.features.turning_schema;

import java.util.List;

import lansano.features.FeatureEnum;
import lansano.features.IllegalFeatureMarkupException;
import lansano.features.geometry_schema.Axis2Placement3D;
import lansano.features.machining_schema.MachiningOperation;
import lansano.features.machining_schema.Parameters;
import lansano.features.machining_schema.PartialAreaDefinition;
import lansano.features.machining_schema.TolerancedLengthMeasure;
import lansano.features.machining_schema.Workpiece;
import lansano.serializacao.MarcacaoISO1030328;
import lansano.solidos.SolidoPrimitivo;

/**
 * Abstract, so only subclasses are instantiated; it adds the knurl attributes on top of the
 * turning feature's placement, workpiece, operations and volume id.
 */
public abstract class Knurl extends TurningFeature {

	/**
	 * toXML always writes this reference and reads its id and markup without a null check, so it
	 * must be set before toXML is called.
	 */
	private TurningFeature baseFeature;
	private PartialAreaDefinition partialProfile;
	private TolerancedLengthMeasure toothDepth;
	private TolerancedLengthMeasure diametralPitch;
	/**
	 * Written by toXML as a plane angle measure, and only when nonzero, so 0 serves as "absent".
	 */
	private double rootFillet;
	/**
	 * Likewise omitted from the XML when 0, so a count of zero teeth cannot be expressed.
	 */
	private int numberOfTeeth;
	private TolerancedLengthMeasure majorDiameter;
	private TolerancedLengthMeasure nominalDiameter;

	/**
	 * Leaves every knurl attribute null and both numeric ones 0, so toXML writes only the base
	 * feature until setters fill in the rest.
	 */
	public Knurl(String idXml, boolean anexoContagem) {
		this(idXml, anexoContagem, null, null, null, null, null, null, null,
				null, 0.0, 0, null, null);
	}

	public Knurl(String idXml, boolean anexoContagem,
			Axis2Placement3D placement3D, Workpiece workpiece,
			List<MachiningOperation> feature, String idFeatureVolume,
			TurningFeature baseFeature,
			PartialAreaDefinition partialProfile, TolerancedLengthMeasure toothDepth,
			TolerancedLengthMeasure diametralPitch, double rootFillet,
			int numberOfTeeth, TolerancedLengthMeasure majorDiameter, TolerancedLengthMeasure nominalDiameter) {
		
		// The first six arguments go to the turning feature; the rest are stored here as given,
		// without checks.
		super(idXml, anexoContagem, placement3D, workpiece, feature,
				idFeatureVolume);
		
		this.baseFeature = baseFeature;
		this.partialProfile = partialProfile;
		this.toothDepth = toothDepth;
		this.diametralPitch = diametralPitch;
		this.rootFillet = rootFillet;
		this.numberOfTeeth = numberOfTeeth;
		this.majorDiameter = majorDiameter;
		this.nominalDiameter = nominalDiameter;
	}

	@Override
	public String toXML(String marcacaoFilho) throws IllegalFeatureMarkupException {
		StringBuilder marcacao = new StringBuilder(300);
		marcacao.append("<Knurl>\n");
		marcacao.append("<Knurl.base_feature>\n");
		marcacao.append("<Turning_feature-ref refid=\"" + baseFeature.getIdXml()
				+ "\" />\n");

		// The base feature's own markup, built with no child markup, is registered under its id,
		// so the refid above points to an entity written apart from this element.
		MarcacaoISO1030328.appendXML(baseFeature.toXML(null),baseFeature.getIdXml());
		
		marcacao.append("</Knurl.base_feature>\n");
		// Each optional reference is written only when non-null, with the same pattern: a refid
		// inline plus the entity's markup registered separately under that id.
		if (partialProfile != null) {
			marcacao.append("<Knurl.partial_profile>\n");
			marcacao
					.append("<Partial_area_definition-ref refid=\""
							+ partialProfile.getIdXml() + "\" />\n");

			MarcacaoISO1030328.appendXML(partialProfile.toXML(),partialProfile.getIdXml());
			
			marcacao.append("</Knurl.partial_profile>\n");
		}
		if (toothDepth != null) {
			marcacao.append("<Knurl.tooth_depth>\n");
			marcacao.append("<Toleranced_length_measure-ref refid=\""
					+ toothDepth.getIdXml() + "\" />\n");
			
			MarcacaoISO1030328.appendXML(toothDepth.toXML(),toothDepth.getIdXml());
			
			marcacao.append("</Knurl.tooth_depth>\n");
		}
		if (diametralPitch != null) {
			marcacao.append("<Knurl.diametral_pitch>\n");
			marcacao.append("<Toleranced_length_measure-ref refid=\""
					+ diametralPitch.getIdXml() + "\" />\n");

			MarcacaoISO1030328.appendXML(diametralPitch.toXML(),diametralPitch.getIdXml());
			
			marcacao.append("</Knurl.diametral_pitch>\n");
		}
		// The comparison is exact, so even a tiny fillet such as 0.001 is written, as
		// <real>0.001</real>.
		if (rootFillet != 0) {
			marcacao.append("<Knurl.root_fillet>\n");
			marcacao.append("<Plane_angle_measure><real>" + rootFillet
					+ "</real></Plane_angle_measure>\n");
			marcacao.append("</Knurl.root_fillet>\n");
		}
		if (numberOfTeeth != 0) {
			marcacao.append("<Knurl.number_of_teeth>\n");
			marcacao.append("<integer>" + numberOfTeeth + "</integer>\n");
			marcacao.append("</Knurl.number_of_teeth>\n");
		}
		if (majorDiameter != null) {
			marcacao.append("<Knurl.major_diameter>\n");
			marcacao.append("<Toleranced_length_measure-ref refid=\""
					+ majorDiameter.getIdXml() + "\" />\n");
			
			MarcacaoISO1030328.appendXML(majorDiameter.toXML(),majorDiameter.getIdXml());
			
			marcacao.append("</Knurl.major_diameter>\n");
		}
		if (nominalDiameter != null) {
			marcacao.append("<Knurl.nominal_diameter>\n");
			marcacao.append("<Toleranced_length_measure-ref refid=\""
					+ nominalDiameter.getIdXml() + "\" />\n");
			
			MarcacaoISO1030328.appendXML(nominalDiameter.toXML(),nominalDiameter.getIdXml());
			
			marcacao.append("</Knurl.nominal_diameter>\n");
		}

		marcacao.append("</Knurl>\n");

		// The Knurl element becomes the child markup of the turning feature's serialization, which
		// produces the returned string.
		return super.toXML(marcacao.toString());
	}

	public SolidoPrimitivo aplicar(
			SolidoPrimitivo solido,
			Parameters parameters, FeatureEnum feature) {
		return null;
	}

	// getters e setters
	public TurningFeature getBaseFeature() {
		return baseFeature;
	}

	public void setBaseFeature(TurningFeature baseFeature) {
		this.baseFeature = baseFeature;
	}

	public PartialAreaDefinition getPartialProfile() {
		return partialProfile;
	}

	public void setPartialProfile(PartialAreaDefinition partialProfile) {
		this.partialProfile = partialProfile;
	}

	public TolerancedLengthMeasure getDiametralPitch() {
		return diametralPitch;
	}

	public void setDiametralPitch(TolerancedLengthMeasure diametralPitch) {
		this.diametralPitch = diametralPitch;
	}

	public double getRootFillet() {
		return rootFillet;
	}

	public void setRootFillet(double rootFillet) {
		this.rootFillet = rootFillet;
	}

	public int getNumberOfTeeth() {
		return numberOfTeeth;
	}

	public void setNumberOfTeeth(int numberOfTeeth) {
		this.numberOfTeeth = numberOfTeeth;
	}

	public TolerancedLengthMeasure getMajorDiameter() {
		return majorDiameter;
	}

	public void setMajorDiameter(TolerancedLengthMeasure majorDiameter) {
		this.majorDiameter = majorDiameter;
	}

	public TolerancedLengthMeasure getNominalDiameter() {
		return nominalDiameter;
	}

	public void setNominalDiameter(TolerancedLengthMeasure nominalDiameter) {
		this.nominalDiameter = nominalDiameter;
	}

	public TolerancedLengthMeasure getToothDepth() {
		return toothDepth;
	}

	public void setToothDepth(TolerancedLengthMeasure toothDepth) {
		this.toothDepth = toothDepth;
	}

}
