/*
 * Builds the XML markup for a cutting edge's three plane angles, which are held as doubles with
 * plain accessors. toXML writes an element carrying the object's XML id. For each angle it adds a
 * nested Plane_angle_measure only when that angle is non-zero, so a default-constructed instance
 * yields just the opening and closing tags.
 */
package lansano.features.machining_schema;

import lansano.features.AbstractFeatureSemHeranca;
import lansano.features.IllegalFeatureMarkupException;

public class CuttingEdgeTechnologicalData extends AbstractFeatureSemHeranca {

	/**
	 * Zero means absent for all three angles, so toXML cannot tell an angle that was never set
	 * from one set to exactly 0.
	 */
	private double cuttingAngle;
	private double freeAngle;
	private double auxAngle;

	/**
	 * Uses a fixed id string and true for anexoContagem, and chains down with all three angles at
	 * zero.
	 */
	public CuttingEdgeTechnologicalData() {
		this("CuttingEdgeTechnologicalData", true);
	}

	public CuttingEdgeTechnologicalData(String idXml, boolean anexoContagem) {
		this(idXml, anexoContagem, 0, 0, 0);
	}

	public CuttingEdgeTechnologicalData(String idXml, boolean anexoContagem, double cuttingAngle, double freeAngle,
			double auxAngle) {
		super(idXml, anexoContagem);
		this.cuttingAngle = cuttingAngle;
		this.freeAngle = freeAngle;
		this.auxAngle = auxAngle;
	}

	@Override
	public String toXML() throws IllegalFeatureMarkupException {
		StringBuilder sb = new StringBuilder(100);

		sb.append(new StringBuilder("<Cutting_edge_technological_data id=\"").append(getIdXml())
				.append("\">\n").toString());
		if (cuttingAngle != 0) {
			sb.append("<Cutting_edge_technological_data.cutting_angle>\n");
			// Java appends a double in its default text form, so a cutting angle of 45 is written
			// as <real>45.0</real>; a negative angle is still written, since only exact zero is
			// skipped.
			sb.append(new StringBuilder("<Plane_angle_measure><real>").append(cuttingAngle)
					.append("</real></Plane_angle_measure>\n").toString());
			sb.append("</Cutting_edge_technological_data.cutting_angle>\n");
		}
		if (freeAngle != 0) {
			sb.append("<Cutting_edge_technological_data.free_angle>\n");
			sb.append(new StringBuilder("<Plane_angle_measure><real>").append(freeAngle)
					.append("</real></Plane_angle_measure>\n").toString());
			sb.append("</Cutting_edge_technological_data.free_angle>\n");
		}
		if (auxAngle != 0) {
			sb.append("<Cutting_edge_technological_data.aux_angle>\n");
			sb.append(new StringBuilder("<Plane_angle_measure><real>").append(auxAngle)
					.append("</real></Plane_angle_measure>\n").toString());
			sb.append("</Cutting_edge_technological_data.aux_angle>\n");
		}

		sb.append("</Cutting_edge_technological_data>\n");
		return sb.toString();
	}

	public double getCuttingAngle() {
		return cuttingAngle;
	}

	public void setCuttingAngle(double cuttingAngle) {
		this.cuttingAngle = cuttingAngle;
	}

	public double getFreeAngle() {
		return freeAngle;
	}

	public void setFreeAngle(double freeAngle) {
		this.freeAngle = freeAngle;
	}

	public double getAuxAngle() {
		return auxAngle;
	}

	public void setAuxAngle(double auxAngle) {
		this.auxAngle = auxAngle;
	}

}
