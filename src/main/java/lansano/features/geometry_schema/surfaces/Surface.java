package lansano.features.geometry_schema.surfaces;

import lansano.features.IllegalFeatureMarkupException;
import lansano.features.representation_schema.GeometricRepresentationItem;

/**
 * <b>ISO 10303-42</b> SUPERTYPE in the
 * <b>Geometry_schema</b> of the <code>Geometry_and_Topology_schema</code> specification.
 * <b>extends</b> {@link lansano.features.representation_schema.GeometricRepresentationItem GeometricRepresentationItem}
 */
public class Surface extends GeometricRepresentationItem
{
	/**
	 * Contrutor default que define o nome da entidade como "Surface"
	 */
	public Surface()
	{
		this("Surface", true);
	}

	/**
	 * Construtor geral para a inicialização da entidade e dos atributos
	 * @param idXml System ID da entity
	 * @param anexoContagem repassado ao construtor da classe pai
	 */
	public Surface(String idXml, boolean anexoContagem)
	{
		// The dimension defaults to 3 and the name to null.
		this(idXml, anexoContagem, 3, null);
	}

	public Surface(String idXml, boolean anexoContagem, int dim, String name)
	{
		super(idXml, anexoContagem, dim, name);
	}

	@Override
	public String toXML(String marcacao) throws IllegalFeatureMarkupException
	{
		StringBuilder marc = new StringBuilder(50);

		marc.append(
				"<Surface>\n");
		marc.append("</Surface>\n");

		// Subclass markup follows the empty Surface element; null adds nothing.
		if(marcacao != null)
		{
			marc.append(marcacao);
		}

		// The full chain gives Surface first, then each subclass's element in order down to the
		// most specific.
		return super.toXML(marc.toString());
	}
}
