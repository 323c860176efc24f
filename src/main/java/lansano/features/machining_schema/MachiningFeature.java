package lansano.features.machining_schema;

import java.util.List;

import lansano.features.IllegalFeatureMarkupException;
import lansano.features.geometry_schema.Axis2Placement3D;
import lansano.features.geometry_schema.surfaces.ElementarySurface;
import lansano.serializacao.MarcacaoISO1030328;

/**
 * 
 *	Classe abstrata que representa a entidade definida no schema mchining feature:AP224. Esta feature é uma
 *composição geometramente definida onde feature definida por uma geometria consistindo
 *de uma superfície de cavidade, um tipo de feature de usinagem, e uma direção de abordagem. Features de usinagem
 *podem interferir uns nos outros por compartilhar componentes comuns.
 *Features de usinagem representam entidades como buraco, bolso, passo, chamfer,
 *slot, volume removido, e outras features posicionadas de um ponto vista
 *engenharia para usinagem prática.
 *
 */
public abstract class MachiningFeature extends Two5DManufacturingFeature
{
	/**
	 * toXML dereferences depth, so it must be set before serialization. Both the short constructor
	 * and the setter allow null.
	 */
	private ElementarySurface depth;
	
	/**
	 * Cconstrutor primitivo. Invoca o construtor de outro construtor, passando null como parâmetros.
	 * @param idXml ID a ser gerado internamente.
	 * @param anexoContagem True se É para anexar uma contagem no id. Falso caso
	 * contrário.
	 */
	public MachiningFeature(String idXml, boolean anexoContagem)
	{
		this(idXml, anexoContagem, null, null, null, null, null);
	}
	/**
	 * Construtor completo. Invoca o construtor da superclasse. Atribui os demais argumentos
         *a seus attributos correspondentes imediatamente.
	 */
	public MachiningFeature(String idXml, boolean anexoContagem, ElementarySurface depth,
			Axis2Placement3D featurePlacement, Workpiece itsWorkpiece, List<MachiningOperation> itsOperations,
			String itsId)
	{
		super(idXml, anexoContagem, featurePlacement, itsWorkpiece, itsOperations, itsId);
		this.depth = depth;
	}

	/**
	 * This element is wrapped around the subclass markup and then handed to the superclass as its
	 * child. The result nests the subclass inside Machining_feature, inside the
	 * Two5DManufacturingFeature markup.
	 */
	@Override
	public String toXML(String marcacaoFilho) throws IllegalFeatureMarkupException
	{
		StringBuilder builder = new StringBuilder(100);
		
		builder.append("<Machining_feature>\n");
		
			//Marcação para depth
			builder.append("<Machining_feature.depth>\n");
			
				//Marcação para ElementarySurface super depth da entidade.
				builder.append("<Elementary_surface-ref refid=\"" + depth.getIdXml() + "\" />\n");
				// Only a reference is written inline. The surface's own markup goes to
				// MarcacaoISO1030328 under the same idXml, so the refid and the stored entry
				// match.
				MarcacaoISO1030328.appendXML(depth.toXML(null), depth.getIdXml());
			
			builder.append("</Machining_feature.depth>\n");
			
			//Marcação para MachiningFeature-subtypes
			builder.append("<Machining_feature-subtypes>\n");
			
				//Marcação que será anexada ao final pela subclasse
				builder.append(marcacaoFilho);
			
			builder.append("</Machining_feature-subtypes>\n");
		
		builder.append("</Machining_feature>\n");
		//Neste método é feita a marcação correspondente à superclasse Two5DManufacturingFeature.
		return super.toXML(builder.toString());
	}
	/**
	 * 
	 * @return ElementarySurface contendo a superfície de profundidade da entidade.
	 */
	public ElementarySurface getDepth()
	{
		return depth;
	}
	/**
	 * 
	 * @param depth ElementarySurface contendo a superfície de profundidade a ser
	 * atribuida à sua supeclasse correspondente.
	 */
	public void setDepth(ElementarySurface depth)
	{
		this.depth = depth;
	}
	
	
}
