/*
 * Groups two or more compound-feature elements into one 2.5D feature and serializes them as a set.
 * toXML rejects fewer than two elements. It wraps each element's getXML(null) output in a
 * CompoundFeatureSelect tag and hands the body to the Two5DManufacturingFeature serializer for the
 * shared feature markup.
 */
package lansano.features.machining_schema;

import java.util.List;

import lansano.features.IllegalFeatureMarkupException;
import lansano.features.geometry_schema.Axis2Placement3D;

public class CompoundFeature extends Two5DManufacturingFeature{
	public CompoundFeature()
	{
		this("CompoundFeature",true);
	}
	public CompoundFeature(String idxml,boolean anexoContagem)
	{
		// elements starts null here and must be set before toXML, which calls size on it.
		this(idxml,anexoContagem,null,null,null,null,null);
	}
	public CompoundFeature(String idXml, boolean anexoContagem,
				List<CompoundFeatureSelect> elements,
				Axis2Placement3D featurePlacement, Workpiece itsWorkpiece,
				List<MachiningOperation> itsOperations, String itsId) {
		super(idXml, anexoContagem, featurePlacement, itsWorkpiece, itsOperations,
				itsId);
		this.elements = elements;
	}


	@Override
	public String toXML(String marcacaoFilho)
			throws IllegalFeatureMarkupException {
		// Checked before any output is built, so a list of 0 or 1 elements yields only the
		// exception; a list of two passes.
		if(elements.size()<2) throw new IllegalFeatureMarkupException("O número de entidades pertencentes ao "
				+ "tipo select compound_feature_select e"
				+ "pertencentes ao atributo select dev ser de no mínimo 2");
		StringBuilder sb = new StringBuilder(100);
		sb.append("<Compound_feature>\n");
		

		sb.append("<Compound_feature.elements>\n");
		sb.append("<set-of-compound_feature_select>\n");
		
			for(CompoundFeatureSelect elem : elements)
			{
				sb.append("<CompoundFeatureSelect>\n");
				
				// Each element writes its full XML inline, unlike the refid-plus-registration
				// pattern used for other object attributes.
				sb.append(elem.getXML(null));
				
				sb.append("</CompoundFeatureSelect>\n");
			}
		sb.append("</set-of-compound_feature_select>\n");
		sb.append("</Compound_feature.elements>\n");
		sb.append("</Compound_feature>\n");
		
		return  super.toXML(sb.toString());
	}



	private List<CompoundFeatureSelect> elements;

	public List<CompoundFeatureSelect> getElements() {
		return elements;
	}
	public void setElements(List<CompoundFeatureSelect> elements) {
		this.elements = elements;
	}


	

}
