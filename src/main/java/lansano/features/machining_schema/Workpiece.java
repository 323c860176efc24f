/*
 * Holds a machining-schema workpiece (identifier, material, global tolerance, raw piece, B-rep
 * geometry, bounding geometry and clamping points) and renders it as one Workpiece XML element.
 * toXML always writes the identifier and the clamping set, and writes each other attribute only
 * when it has a value. For each referenced object it writes a refid element and passes that
 * object's own markup to MarcacaoISO1030328.appendXML under the same id, so the element never
 * holds the nested objects inline.
 */
package lansano.features.machining_schema;

import java.util.ArrayList;
import java.util.List;

import lansano.features.AbstractFeatureComHeranca;
import lansano.features.AbstractFeatureSemHeranca;
import lansano.features.IllegalFeatureMarkupException;
import lansano.features.SchemaEnum;
import lansano.features.aic_advanced_brep.AdvancedBREPShapeRepresentation;
import lansano.features.geometry_schema.CartesianPoint;
import lansano.serializacao.MarcacaoISO1030328;
import lansano.utils.XMLUtils;

public class Workpiece extends AbstractFeatureSemHeranca
{
	private String itsId;
	private Material itsMaterial;
	/**
	 * A value of 0 means no tolerance, and toXML leaves the element out in that case.
	 */
	private double globalTolerance;
	/**
	 * Serialized by calling its own toXML, so a raw piece with its own raw piece is written at
	 * every level.
	 */
	private Workpiece itsRawpiece;
	private AdvancedBREPShapeRepresentation itsGeometry;
	private BoundingGeometrySelect itsBoundingGeometry;
	/**
	 * Iterated by toXML, so it must not be null when the workpiece is written.
	 */
	private List<CartesianPoint> clampingPositions;

	/**
	 * Workpiece itsMaterial is set as null and the workpiece global tolerance is set equal to zero
	 */
	public Workpiece()
	{
		// Uses the fixed idXml "Workingpiece" with anexoContagem true.
		this("Workingpiece", true);
	}

	/**
	 * Workpiece itsMaterial is set as null and the workpiece global tolerance is set equal to zero
	 */
	public Workpiece(String idXml, boolean anexoContagem)
	{
		this(idXml, anexoContagem, null, null, 0, null, null, null, null);
	}

	/**
	 * Constructor for the workpiece; when no clamping positions are given, an empty list with initial capacity of 3
	 * elements is used
	 * @param itsMaterial	Material of the workpiece
	 * @param globalTolerance	Global tolerance for the workpiece
	 * @param itsGeometry	Workpiece geometric representation
	 * @param itsBoundingGeometry	Workpiece bounding geometry
	 * @param clampingPositions	Workpiece clamping positions
	 */
	public Workpiece(String idXml, boolean anexoContagem, String itsId, Material itsMaterial, double globalTolerance,
			Workpiece itsRawpiece, AdvancedBREPShapeRepresentation itsGeometry,
			BoundingGeometrySelect itsBoundingGeometry, List<CartesianPoint> clampingPositions)
	{
		super(idXml, anexoContagem);
		this.itsId = itsId;
		this.itsMaterial = itsMaterial;
		this.globalTolerance = globalTolerance;
		this.itsRawpiece = itsRawpiece;
		this.itsGeometry = itsGeometry;
		this.itsBoundingGeometry = itsBoundingGeometry;
		// A null list is replaced by an empty one with room for three points, so toXML can always
		// iterate it.
		this.clampingPositions = clampingPositions == null ? new ArrayList<CartesianPoint>(3) : clampingPositions;
		// The schema is set after the fields, so every constructor path leaves the object tagged
		// with the machining schema.
		this.setSchema(SchemaEnum.MACHINING_SCHEMA);
	}

	@Override
	public String toXML() throws IllegalFeatureMarkupException
	{
		StringBuilder builder = new StringBuilder(300);
		builder.append("<Workpiece id=\"" + idXml + "\">\n");
		builder.append("<Workpiece.its_id>");
		// The identifier is escaped because it is free text placed inside element content.
		builder.append("<Identifier><string>" + XMLUtils.escapeXml(itsId) + "</string></Identifier>\n");
		builder.append("</Workpiece.its_id>\n");
		if (itsMaterial != null)
		{
			builder.append("<Workpiece.its_material>");
			builder.append("<Material-ref refid=\"" + itsMaterial.getIdXml() + "\" />\n");
			MarcacaoISO1030328.appendXML(itsMaterial.toXML(), itsMaterial.getIdXml());
			builder.append("</Workpiece.its_material>\n");
		}
		// An exact comparison with 0 is used, so a tolerance explicitly set to 0 is written the
		// same way as no tolerance: not at all.
		if (globalTolerance != 0)
		{
			builder.append("<Workpiece.global_tolerance>\n");
			builder.append("<Shape_tolerance><Length_measure><real>" + globalTolerance
					+ "</real></Length_measure></Shape_tolerance>\n");
			builder.append("</Workpiece.global_tolerance>\n");
		}
		if (itsRawpiece != null)
		{
			builder.append("<Workpiece.its_rawpiece>\n");
			builder.append("<Workpiece-ref refid=\"" + itsRawpiece.getIdXml() + "\" />\n");
			MarcacaoISO1030328.appendXML(itsRawpiece.toXML(), itsRawpiece.getIdXml());
			builder.append("</Workpiece.its_rawpiece>\n");
		}
		if (itsGeometry != null)
		{
			builder.append("<Workpiece.its_geometry>\n");
			builder.append("<Advanced_brep_shape_representation-ref refid=\"" + itsGeometry.getIdXml() + "\" />\n");
			MarcacaoISO1030328.appendXML(itsGeometry.toXML(null), itsGeometry.getIdXml());
			builder.append("</Workpiece.its_geometry>\n");
		}
		if (itsBoundingGeometry != null)
		{
			builder.append("<Workpiece.its_bounding_geometry>\n");
			builder.append("<Bounding_geometry_select>\n");
			// The selector markup from getXML goes inline into the element, while the selected
			// object's full markup goes through appendXML. The cast requires the bounding geometry
			// to be an AbstractFeatureComHeranca, otherwise a ClassCastException is thrown.
			builder.append(itsBoundingGeometry.getXML(null));
			MarcacaoISO1030328.appendXML(((AbstractFeatureComHeranca) itsBoundingGeometry).toXML(null), ((AbstractFeatureComHeranca) itsBoundingGeometry).getIdXml());
			builder.append("</Bounding_geometry_select>\n");
			builder.append("</Workpiece.its_bounding_geometry>\n");
		}
		// Written even when there are no clamping points, giving an empty set-of-Cartesian_point
		// element.
		builder.append("<Workpiece.clamping_positions>\n");
		builder.append("<set-of-Cartesian_point>\n");
		// Each point adds one refid element here and hands its own markup to appendXML, in list
		// order.
		for (CartesianPoint cartesianPoint : clampingPositions)
		{
			builder.append("<Cartesian_point-ref refid=\"" + cartesianPoint.getIdXml() + "\" />\n");
			MarcacaoISO1030328.appendXML(cartesianPoint.toXML(null), cartesianPoint.getIdXml());
		}
		builder.append("</set-of-Cartesian_point>\n");
		builder.append("</Workpiece.clamping_positions>\n");
		builder.append("</Workpiece>\n");
		return builder.toString();
	}

	public String getItsId()
	{
		return itsId;
	}

	public void setItsId(String itsId)
	{
		this.itsId = itsId;
	}

	public Material getItsMaterial()
	{
		return itsMaterial;
	}

	public void setItsMaterial(Material itsMaterial)
	{
		this.itsMaterial = itsMaterial;
	}

	public Workpiece getItsRawpiece()
	{
		return itsRawpiece;
	}

	public void setItsRawpiece(Workpiece itsRawpiece)
	{
		this.itsRawpiece = itsRawpiece;
	}

	public AdvancedBREPShapeRepresentation getItsGeometry()
	{
		return itsGeometry;
	}

	public void setItsGeometry(AdvancedBREPShapeRepresentation itsGeometry)
	{
		this.itsGeometry = itsGeometry;
	}

	public BoundingGeometrySelect getItsBoundingGeometry()
	{
		return itsBoundingGeometry;
	}

	public void setItsBoundingGeometry(BoundingGeometrySelect itsBoundingGeometry)
	{
		this.itsBoundingGeometry = itsBoundingGeometry;
	}

	public double getGlobalTolerance()
	{
		return globalTolerance;
	}

	public void setGlobalTolerance(double globalTolerance)
	{
		this.globalTolerance = globalTolerance;
	}

	public List<CartesianPoint> getClampingPositions()
	{
		return clampingPositions;
	}

	public void setClampingPositions(List<CartesianPoint> clampingPositions)
	{
		// Unlike the constructor, this setter does not replace null with an empty list.
		this.clampingPositions = clampingPositions;
	}
}
