/*
 * Abstract base for revolved turning features that carry an optional material-side direction and a
 * required radius. toXML emits each as a refid reference and registers the full markup with
 * MarcacaoISO1030328. It nests the subclass markup inside Revolved_feature-subtypes and passes
 * everything to TurningFeature.toXML. RevolvedFlat is the subclass that calls it with its own
 * element.
 */
package lansano.features.turning_schema;

import java.util.List;

import lansano.features.IllegalFeatureMarkupException;
import lansano.features.geometry_schema.Axis2Placement3D;
import lansano.features.geometry_schema.Direction;
import lansano.features.machining_schema.MachiningOperation;
import lansano.features.machining_schema.TolerancedLengthMeasure;
import lansano.features.machining_schema.Workpiece;
import lansano.serializacao.MarcacaoISO1030328;

/**
 * \addtogroup GrupoEditaveis Editaveis
 * @{
 *
 *
 */
public abstract class RevolvedFeature extends TurningFeature
{
	/**
	 * Optional: toXML writes no material_side element when this is null.
	 */
	private Direction materialSide;
	/**1..1*/
	private TolerancedLengthMeasure radius;
	
	public RevolvedFeature(String idXml, boolean anexoContagem)
	{
		// This constructor leaves radius null. toXML dereferences radius unconditionally, so
		// setRadius must be called first, as RevolvedFlatGUI does.
		this(idXml, anexoContagem, null, null, null, null, null, null);
	}
	
	public RevolvedFeature(String idXml, boolean anexoContagem, Axis2Placement3D featurePlacement, Workpiece itsWorkpiece, 
			List<MachiningOperation> itsOperations, String itsId, Direction materialSide, TolerancedLengthMeasure radius)
	{
		super(idXml, anexoContagem, featurePlacement, itsWorkpiece, itsOperations, itsId);
		this.materialSide = materialSide;
		this.radius = radius;
	}

	public String toXML(String marcacaoFilho) throws IllegalFeatureMarkupException
	{
		StringBuilder builder = new StringBuilder(100);
		
		builder.append("<Revolved_feature>\n");
		
			if(materialSide != null)
			{
				builder.append("<Revolved_feature.material_side>\n");
					builder.append("<Direction-ref refid=\"" + materialSide.getIdXml() + "\" />\n");
					MarcacaoISO1030328.appendXML(materialSide.toXML(null), materialSide.getIdXml());
				builder.append("</Revolved_feature.material_side>\n");
			}
			
			// Unlike materialSide, the radius element is always written.
			builder.append("<Revolved_feature.radius>\n");
				builder.append("<Toleranced_length_measure-ref refid=\"" + radius.getIdXml() + "\" />\n");
				MarcacaoISO1030328.appendXML(radius.toXML(), radius.getIdXml());
			builder.append("</Revolved_feature.radius>\n");
			
			builder.append("<Revolved_feature-subtypes>\n");
			builder.append(marcacaoFilho);
			builder.append("</Revolved_feature-subtypes>\n");
			
		builder.append("</Revolved_feature>\n");
		return super.toXML(builder.toString());
	}

	public Direction getMaterialSide()
	{
		return materialSide;
	}

	public void setMaterialSide(Direction materialSide)
	{
		this.materialSide = materialSide;
	}

	public TolerancedLengthMeasure getRadius()
	{
		return radius;
	}

	public void setRadius(TolerancedLengthMeasure radius)
	{
		this.radius = radius;
	}
}
