/*
 * Serializes a 2.5D manufacturing feature that replicates another feature, its base. toXML wraps
 * the subclass markup inside a Replicate_feature element, together with a reference to the base
 * feature's id. It then passes the whole block up to the superclass toXML. The base feature's full
 * markup is not nested here; it is registered separately through MarcacaoISO1030328.appendXML
 * under that id.
 */
package lansano.features.machining_schema.replicate_feature;

import java.util.List;

import lansano.features.IllegalFeatureMarkupException;
import lansano.features.geometry_schema.Axis2Placement3D;
import lansano.features.machining_schema.MachiningOperation;
import lansano.features.machining_schema.Two5DManufacturingFeature;
import lansano.features.machining_schema.Workpiece;
import lansano.serializacao.MarcacaoISO1030328;

/**
 * Feature que representa outra feature como base para a replicação. 
 */
public abstract class ReplicateFeature extends Two5DManufacturingFeature {

	/**
	 * Null until setReplicateBaseFeature is called, and toXML dereferences it without a check, so
	 * it must be set before serializing.
	 */
	private Two5DManufacturingFeature replicateBaseFeature;
	
	/**
	 * Construtor simples
	 */
	public ReplicateFeature (String idXml, boolean anexoContagem) {
		super(idXml, anexoContagem);
	}
	
	/**
	 * Construtor completo
	 */
	public ReplicateFeature(String idXml, boolean anexoContagem, Axis2Placement3D featurePlacement, Workpiece itsWorkpiece, List<MachiningOperation> itsOperations, 
			String itsId) 
	{
		super(idXml, anexoContagem, featurePlacement,itsWorkpiece,itsOperations,itsId);
	}
	
	/**
	 * Deve ser chamado pelas subclasses concretas. Adiciona um elemento Replicate_base_feature ao objeto.
	 * @param marcacaoFilho - Marcação das classes filhos.
	 */
	public String toXML(String marcacaoFilho) throws IllegalFeatureMarkupException
	{
		StringBuilder marcacao = new StringBuilder(50);
		marcacao.append("<Replicate_feature>\n");
			marcacao.append("<Replicate_feature.replicate_base_feature>\n");
				// Only a refid is written inline, with no newline after the self-closing tag. The
				// base feature's own toXML receives this same marcacaoFilho.
				marcacao.append(new StringBuilder("<Two-5D_manufacturing_feature-ref refid=\"")
						.append(replicateBaseFeature.getIdXml())
						.append("\" />").toString());
					//insere a marcação do replicate base feature
					MarcacaoISO1030328.appendXML(replicateBaseFeature.toXML(marcacaoFilho), replicateBaseFeature.getIdXml());
			marcacao.append("</Replicate_feature.replicate_base_feature>\n");
			marcacao.append("<Replicate_feature-subtypes>\n");
				marcacao.append(marcacaoFilho);
			marcacao.append("</Replicate_feature-subtypes>\n");
		marcacao.append("</Replicate_feature>\n");
		
		// The parent class wraps this Replicate_feature block in its own outer element and returns
		// the combined string.
		return super.toXML(marcacao.toString());
	}

	public Two5DManufacturingFeature getReplicateBaseFeature() {
		return replicateBaseFeature;
	}

	public void setReplicateBaseFeature(Two5DManufacturingFeature replicateBaseFeature) {
		this.replicateBaseFeature = replicateBaseFeature;
	}
	
}
