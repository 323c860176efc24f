/*
 * Circular replicate feature that builds a Circular_pattern element and hands it to
 * ReplicateFeature.toXML as child markup. Nested entities (offsets, omits and the diameter
 * measure) appear inline only as refid references. The full XML of each one goes to
 * MarcacaoISO1030328.appendXML under its own idXml. Neither constructor sets the pattern fields,
 * so the lists and diameter must be given through setters before toXML, which dereferences them
 * without a null check.
 */
package lansano.features.machining_schema.replicate_feature;

import java.util.List;

import lansano.features.IllegalFeatureMarkupException;
import lansano.features.geometry_schema.Axis2Placement3D;
import lansano.features.machining_schema.MachiningOperation;
import lansano.features.machining_schema.TolerancedLengthMeasure;
import lansano.features.machining_schema.Workpiece;
import lansano.serializacao.MarcacaoISO1030328;

public class CircularPattern extends ReplicateFeature {
	
	private double angleIncrement;
	/**
	 * Kept as a double but written as a rounded integer by toXML.
	 */
	private double numberOfFeature;
	/**
	 * Must be non-null at serialization; an empty list yields an empty set-of-Circular_offset.
	 */
	private List<CircularOffset> relocatedBaseFeature;
	private List<CircularOmit> missingBaseFeature;
	/**
	 * Serialized only as a reference, with its own XML registered by id.
	 */
	private TolerancedLengthMeasure baseFeatureDiameter;
	private double baseFeatureRotation;
	
	/**
	 * Note the parameter order: featurePlacement comes before itsWorkpiece, unlike in the Region
	 * constructors.
	 */
	public CircularPattern(String idXml, boolean anexoContagem, Axis2Placement3D featurePlacement, Workpiece itsWorkpiece, List<MachiningOperation> itsOperations, String itsId) {
		super(idXml, anexoContagem, featurePlacement, itsWorkpiece, itsOperations, itsId);
	}

	public CircularPattern(String idXml, boolean anexoContagem) {
		super(idXml, anexoContagem);
	}
	
	/**
	 * Builds the fields in a fixed order: angle increment, count, relocated set, missing set,
	 * diameter, rotation. Each call registers the nested entities with MarcacaoISO1030328 again.
	 */
	@Override
	public String toXML(String marcacaoFilho) throws IllegalFeatureMarkupException {
		StringBuilder xml = new StringBuilder(200);
		
		xml.append("<Circular_pattern>\n");
		
		xml.append("<Circular_pattern.angle_increment>\n");
			xml.append("<Plane_angle_measure><real>" + this.angleIncrement + "</real></Plane_angle_measure>");
		xml.append("</Circular_pattern.angle_increment>\n");
		
		xml.append("<Circular_pattern.number_of_feature>\n");
			// Math.round returns a long, so 5.6 prints as 6, 4.5 as 5, and NaN as 0.
			xml.append("<integer>" + Math.round(this.numberOfFeature) + "</integer>");
		xml.append("</Circular_pattern.number_of_feature>\n");
		
		xml.append("<Circular_pattern.relocated_base_feature>\n");
			xml.append("<set-of-Circular_offset>\n");
			for (CircularOffset relocated : this.relocatedBaseFeature) {
				xml.append("<Circular_offset-ref refid=\"" + relocated.getIdXml() + "\" />\n");
				// Registration happens while the reference is written, so every referenced offset
				// gets a matching entry keyed by the same idXml.
				MarcacaoISO1030328.appendXML(relocated.toXML(), relocated.getIdXml());
				
			}
			
			xml.append("</set-of-Circular_offset>\n");
		xml.append("</Circular_pattern.relocated_base_feature>\n");
		
		xml.append("<Circular_pattern.missing_base_feature>\n");
			xml.append("<set-of-Circular_omit>\n");
			for (CircularOmit missing : this.missingBaseFeature) {
				xml.append("<Circular_omit-ref refid=\"" + missing.getIdXml() + "\" />\n");
				MarcacaoISO1030328.appendXML(missing.toXML(), missing.getIdXml());
			}
			xml.append("</set-of-Circular_omit>\n");
		xml.append("</Circular_pattern.missing_base_feature>\n");
		
		xml.append("<Circular_pattern.base_feature_diameter>\n");
			// Throws NullPointerException if setBaseFeatureDiameter was never called.
			xml.append("<Toleranced_length_measure-ref refid=\"" + this.baseFeatureDiameter.getIdXml() + "\" />");
			MarcacaoISO1030328.appendXML(this.baseFeatureDiameter.toXML(), this.baseFeatureDiameter.getIdXml());
		xml.append("</Circular_pattern.base_feature_diameter>\n");
		
		xml.append("<Circular_pattern.base_feature_rotation>\n");
			xml.append("<Plane_angle_measure><real>" + this.baseFeatureRotation + "</real></Plane_angle_measure>");
		xml.append("</Circular_pattern.base_feature_rotation>\n");
		
		
		
		xml.append("</Circular_pattern>\n");
		
		// The finished Circular_pattern text becomes the child markup that the superclass wraps.
		return super.toXML(xml.toString());
	}

	public double getAngleIncrement() {
		return angleIncrement;
	}

	public void setAngleIncrement(double angleIncrement) {
		this.angleIncrement = angleIncrement;
	}

	public double getNumberOfFeature() {
		return numberOfFeature;
	}

	public void setNumberOfFeature(double numberOfFeature) {
		this.numberOfFeature = numberOfFeature;
	}

	public List<CircularOffset> getRelocatedBaseFeature() {
		return relocatedBaseFeature;
	}

	public void setRelocatedBaseFeature(List<CircularOffset> relocatedBaseFeature) {
		this.relocatedBaseFeature = relocatedBaseFeature;
	}

	public List<CircularOmit> getMissingBaseFeature() {
		return missingBaseFeature;
	}

	public void setMissingBaseFeature(List<CircularOmit> missingBaseFeature) {
		this.missingBaseFeature = missingBaseFeature;
	}

	public TolerancedLengthMeasure getBaseFeatureDiameter() {
		return baseFeatureDiameter;
	}

	public void setBaseFeatureDiameter(TolerancedLengthMeasure baseFeatureDiameter) {
		this.baseFeatureDiameter = baseFeatureDiameter;
	}

	public double getBaseFeatureRotation() {
		return baseFeatureRotation;
	}

	public void setBaseFeatureRotation(double baseFeatureRotation) {
		this.baseFeatureRotation = baseFeatureRotation;
	}

	
	
	
	
	
}
