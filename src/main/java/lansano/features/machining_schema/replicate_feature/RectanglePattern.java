/*
 * Rectangular grid replicate feature that serializes spacing, direction, row and column counts,
 * row spacing, row layout direction and the relocated and omitted members into a Rectangle_pattern
 * element. The element is then passed to ReplicateFeature.toXML as child markup. Each referenced
 * entity is written inline as a refid and also registered in full through
 * MarcacaoISO1030328.appendXML under its idXml. Neither constructor sets these fields, so every
 * reference field and both lists must be set before toXML, which dereferences them directly.
 */
package lansano.features.machining_schema.replicate_feature;

import java.util.List;

import lansano.features.IllegalFeatureMarkupException;
import lansano.features.geometry_schema.Axis2Placement3D;
import lansano.features.geometry_schema.Direction;
import lansano.features.machining_schema.MachiningOperation;
import lansano.features.machining_schema.TolerancedLengthMeasure;
import lansano.features.machining_schema.Workpiece;
import lansano.serializacao.MarcacaoISO1030328;

public class RectanglePattern extends ReplicateFeature {
	
	/**
	 * Serialized by reference under Rectangle_pattern.spacing; must be non-null before toXML.
	 */
	private TolerancedLengthMeasure spacing;
	private Direction itsDirection;
	/**
	 * Written verbatim as an integer; with 3 rows and 4 columns the output holds
	 * <integer>3</integer> then <integer>4</integer>.
	 */
	private int numberOfRows;
	private int numberOfColumns;
	private TolerancedLengthMeasure rowSpacing;
	private Direction rowLayoutDirection;
	/**
	 * Must be non-null; each element contributes one Rectangle_offset-ref and one registered
	 * entry.
	 */
	private List<RectangularOffset> relocatedBaseFeature;
	private List<RectangularOmit> missingBaseFeature;
	
	/**
	 * Leaves every pattern field null or zero; set them before serializing.
	 */
	public RectanglePattern(String idXml, boolean anexoContagem) {
		super(idXml, anexoContagem);
	}
	
	/**
	 * Takes featurePlacement before itsWorkpiece, matching ReplicateFeature rather than Region.
	 */
	public RectanglePattern(String idXml, boolean anexoContagem, Axis2Placement3D featurePlacement, Workpiece itsWorkpiece, List<MachiningOperation> itsOperations, String itsId) {
		super(idXml, anexoContagem, featurePlacement, itsWorkpiece, itsOperations, itsId);
		
		
	}
	
	/**
	 * Each call registers all referenced entities again, in the same order as their references
	 * appear in the output.
	 */
	@Override
	public String toXML(String marcacaoFilho) throws IllegalFeatureMarkupException {
		StringBuilder xml = new StringBuilder(300);
		
		xml.append("<Rectangle_pattern>\n");
		
		xml.append("<Rectangle_pattern.spacing>\n");
			xml.append("<Toleranced_length_measure-ref refid=\"" + this.spacing.getIdXml() + "\" />");
			MarcacaoISO1030328.appendXML(this.spacing.toXML(), this.spacing.getIdXml());
		xml.append("</Rectangle_pattern.spacing>\n");
		
		xml.append("<Rectangle_pattern.its_direction>\n");
			xml.append("<Direction-ref refid=\"" + this.itsDirection.getIdXml() + "\" />");
			// Direction.toXML takes child markup, and null is passed because no nested content is
			// added here.
			MarcacaoISO1030328.appendXML(this.itsDirection.toXML(null), this.itsDirection.getIdXml());
		xml.append("</Rectangle_pattern.its_direction>\n");
		
		xml.append("<Rectangle_pattern.number_of_rows>\n");
			xml.append("<integer>" + this.numberOfRows + "</integer>");
		xml.append("</Rectangle_pattern.number_of_rows>\n");
		
		xml.append("<Rectangle_pattern.number_of_columns>\n");
			xml.append("<integer>" + this.numberOfColumns + "</integer>");
		xml.append("</Rectangle_pattern.number_of_columns>\n");
		
		xml.append("<Rectangle_pattern.row_spacing>\n");
			xml.append("<Toleranced_length_measure-ref refid=\"" + this.rowSpacing.getIdXml() + "\" />");
			MarcacaoISO1030328.appendXML(this.rowSpacing.toXML(), this.rowSpacing.getIdXml());
		xml.append("</Rectangle_pattern.row_spacing>\n");
		
		xml.append("<Rectangle_pattern.row_layout_direction>\n");
			xml.append("<Direction-ref refid=\"" + this.rowLayoutDirection.getIdXml() + "\" />");
			MarcacaoISO1030328.appendXML(this.rowLayoutDirection.toXML(null), this.rowLayoutDirection.getIdXml());
		xml.append("</Rectangle_pattern.row_layout_direction>\n");
		
		xml.append("<Rectangle_pattern.relocated_base_feature>\n");
		xml.append("<set-of-Rectangle_offset>\n");
		// An empty list still yields an empty set-of-Rectangle_offset element.
		for (RectangularOffset relocated : this.relocatedBaseFeature) {
			xml.append("<Rectangle_offset-ref refid=\"" + relocated.getIdXml() + "\" />\n");
			MarcacaoISO1030328.appendXML(relocated.toXML(), relocated.getIdXml());
		}
		xml.append("</set-of-Rectangle_offset>\n");
		
		xml.append("</Rectangle_pattern.relocated_base_feature>\n");
		
		xml.append("<Rectangle_pattern.missing_base_feature>\n");
		 xml.append("<set-of-Rectangle_omit>\n");
		 // Same reference-plus-registration pattern as the offsets, applied to each omitted
		 // position.
		 for (RectangularOmit omit : this.missingBaseFeature) {
				xml.append("<Rectangle_omit-ref refid=\"" + omit.getIdXml() + "\" />\n");
				MarcacaoISO1030328.appendXML(omit.toXML(), omit.getIdXml());
			}
		 xml.append("</set-of-Rectangle_omit>\n");
		 
		xml.append("</Rectangle_pattern.missing_base_feature>\n");
		
		
		xml.append("</Rectangle_pattern>\n");
		
		// Hands the completed Rectangle_pattern text to the superclass as its child markup.
		return super.toXML(xml.toString());
	}

	public TolerancedLengthMeasure getSpacing() {
		return spacing;
	}

	public void setSpacing(TolerancedLengthMeasure spacing) {
		this.spacing = spacing;
	}

	public Direction getItsDirection() {
		return itsDirection;
	}

	public void setItsDirection(Direction itsDirection) {
		this.itsDirection = itsDirection;
	}

	public int getNumberOfRows() {
		return numberOfRows;
	}

	public void setNumberOfRows(int numberOfRows) {
		this.numberOfRows = numberOfRows;
	}

	public int getNumberOfColumns() {
		return numberOfColumns;
	}

	public void setNumberOfColumns(int numberOfColumns) {
		this.numberOfColumns = numberOfColumns;
	}

	public TolerancedLengthMeasure getRowSpacing() {
		return rowSpacing;
	}

	public void setRowSpacing(TolerancedLengthMeasure rowSpacing) {
		this.rowSpacing = rowSpacing;
	}

	public Direction getRowLayoutDirection() {
		return rowLayoutDirection;
	}

	public void setRowLayoutDirection(Direction rowLayoutDirection) {
		this.rowLayoutDirection = rowLayoutDirection;
	}

	public List<RectangularOffset> getRelocatedBaseFeature() {
		return relocatedBaseFeature;
	}

	public void setRelocatedBaseFeature(List<RectangularOffset> relocatedBaseFeature) {
		this.relocatedBaseFeature = relocatedBaseFeature;
	}

	public List<RectangularOmit> getMissingBaseFeature() {
		return missingBaseFeature;
	}

	public void setMissingBaseFeature(List<RectangularOmit> missingBaseFeature) {
		this.missingBaseFeature = missingBaseFeature;
	}
	
	
}
