/*
 * Abstract intermediate of the turning-feature hierarchy. Its toXML places a subtype's markup
 * inside Outer_round and Outer_round-subtypes elements, then hands the result to
 * TurningFeature.toXML. Its aplicar leaves the solid untouched and returns null;
 * OuterDiameterToShoulder overrides it with a real cut.
 */
package lansano.features.turning_schema;

import java.util.List;

import lansano.features.FeatureEnum;
import lansano.features.IllegalFeatureMarkupException;
import lansano.features.geometry_schema.Axis2Placement3D;
import lansano.features.machining_schema.MachiningOperation;
import lansano.features.machining_schema.Parameters;
import lansano.features.machining_schema.Workpiece;
import lansano.solidos.SolidoPrimitivo;

/**
 * \addtogroup GrupoEditaveis Editaveis
 * @{
 *
 *
 */
public abstract class OuterRound extends TurningFeature
{
	public OuterRound(String idXml, boolean anexoContagem, Axis2Placement3D featurePlacement,
			Workpiece itsWorkpiece, List<MachiningOperation> itsOperations, String itsId)
	{
		super(idXml, anexoContagem, featurePlacement, itsWorkpiece, itsOperations, itsId);
	}
	
	public OuterRound(String idXml, boolean anexoContagem)
	{
		super(idXml, anexoContagem);
	}

	public String toXML(String marcacaoFilho) throws IllegalFeatureMarkupException
	{
		StringBuilder builder = new StringBuilder(50);
		
		builder.append("<Outer_round>\n");
		
			builder.append("<Outer_round-subtypes>\n");
			builder.append(marcacaoFilho);
			builder.append("</Outer_round-subtypes>\n");
			
		builder.append("</Outer_round>\n");
		return super.toXML(builder.toString());
	}

	/**
	 * Default for subtypes that do not override it: no geometry is changed and null is returned.
	 */
	public SolidoPrimitivo aplicar(SolidoPrimitivo solido, Parameters parameters, FeatureEnum feature)
	{
		return null;
	}

	
}
