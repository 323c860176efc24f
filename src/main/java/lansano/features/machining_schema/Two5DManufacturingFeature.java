/*
 * Builds the XML for a 2.5D manufacturing feature by wrapping a subtype's markup in
 * Two5D_manufacturing_feature elements and passing the result up to ManufacturingFeature.toXML, so
 * each class level adds one layer around the markup of the level below it. The feature placement
 * appears in that markup only as a reference element.
 */
package lansano.features.machining_schema;

import java.util.List;

import lansano.features.IllegalFeatureMarkupException;
import lansano.features.geometry_schema.Axis2Placement3D;
import lansano.serializacao.MarcacaoISO1030328;

public abstract class Two5DManufacturingFeature extends ManufacturingFeature
{
	/**
	 * Must be set before toXML is called, because toXML reads its id; the two-argument constructor
	 * leaves it null.
	 */
	private Axis2Placement3D featurePlacement;

	public Two5DManufacturingFeature(String idXml, boolean anexoContagem)
	{
		this(idXml, anexoContagem, null, null, null, null);
	}

	public Two5DManufacturingFeature(String idXml, boolean anexoContagem, Axis2Placement3D featurePlacement,
			Workpiece itsWorkpiece, List<MachiningOperation> itsOperations, String itsId)
	{
		super(idXml, anexoContagem, itsWorkpiece, itsOperations, itsId);
		this.featurePlacement = featurePlacement;
	}

	@Override
	public String toXML(String marcacaoFilho) throws IllegalFeatureMarkupException
	{
		StringBuilder builder = new StringBuilder(50);
		builder.append("<Two5D_manufacturing_feature>\n");
		builder.append("<Two5D_manufacturing_feature.feature_placement>\n");
		// The builder gets only a refid element; the placement's own markup, built with a null
		// child, is passed to MarcacaoISO1030328.appendXML under the same id.
		builder.append("<Axis2_placement_3d-ref refid=\"" + featurePlacement.getIdXml() + "\"/>\n");
		MarcacaoISO1030328.appendXML(featurePlacement.toXML(null), featurePlacement.getIdXml());
		builder.append("</Two5D_manufacturing_feature.feature_placement>\n");
		builder.append("<Two5D_manufacturing_feature-subtypes>\n");
		// A subclass passes its own markup in here, so it ends up nested inside the subtypes
		// element.
		builder.append(marcacaoFilho);
		builder.append("</Two5D_manufacturing_feature-subtypes>\n");
		builder.append("</Two5D_manufacturing_feature>\n");

		return super.toXML(builder.toString());
	}

	public Axis2Placement3D getFeaturePlacement()
	{
		return featurePlacement;
	}

	public void setFeaturePlacement(Axis2Placement3D featurePlacement)
	{
		this.featurePlacement = featurePlacement;
	}
}
