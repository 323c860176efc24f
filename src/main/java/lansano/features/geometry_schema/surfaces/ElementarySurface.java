package lansano.features.geometry_schema.surfaces;

import lansano.features.IllegalFeatureMarkupException;
import lansano.features.geometry_schema.Axis2Placement3D;
import lansano.serializacao.MarcacaoISO1030328;

/**
 * <b>ISO 10303-42</b> SUPERTYPE in the
 * <b>Geometry_schema</b> of the <code>Geometry_and_Topology_schema</code> specification.
 * <b>extends</b> {@link Surface Surface}
 */
public class ElementarySurface extends Surface
{
	private Axis2Placement3D position;

	/**
	 * Contrutor default que define o nome da entidade como "ElementarySurface"
	 */
	public ElementarySurface()
	{
		this("ElementarySurface", true);
	}

	/**
	 * Construtor geral para a inicialização da entidade e dos atributos
	 * @param idXml System ID da entity
	 * @param anexoContagem repassado ao construtor da classe pai
	 */
	public ElementarySurface(String idXml, boolean anexoContagem)
	{
		// The position starts null; toXML reads position.getIdXml(), so one must be set before
		// serializing.
		this(idXml, anexoContagem, null, 3, null);
	}

	public ElementarySurface(String idXml, boolean anexoContagem, Axis2Placement3D position, int dim, String name)
	{
		super(idXml, anexoContagem, dim, name);
		this.position = position;
	}

	@Override
	public String toXML(String marcacao) throws IllegalFeatureMarkupException
	{
		StringBuilder marc = new StringBuilder(50);

		marc.append(
				"<Elementary_surface>\n");
		marc.append("<Elementary_surface.position>\n");
			marc.append("<Axis2_placement_3d-ref refid=\"" + this.position.getIdXml() + "\"/>\n");
			// The placement's own markup goes to MarcacaoISO1030328 under the same id as the
			// reference above.
			MarcacaoISO1030328.appendXML(this.position.toXML(null), this.position.getIdXml());
		marc.append("</Elementary_surface.position>\n");
		marc.append("</Elementary_surface>\n");

		// Subclass markup follows this element, so the order is Elementary_surface and then the
		// subclass element; null adds nothing.
		if(marcacao != null)
		{
			marc.append(marcacao);
		}

		// Surface puts its empty element ahead of all of this.
		return super.toXML(marc.toString());
	}

	public Axis2Placement3D getPosition()
            {
		return position;
	}

	public void setPosition(Axis2Placement3D position)
            {
		this.position = position;
	}
}
