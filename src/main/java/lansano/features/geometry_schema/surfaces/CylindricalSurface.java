package lansano.features.geometry_schema.surfaces;

import lansano.features.IllegalFeatureMarkupException;
import lansano.features.geometry_schema.Axis2Placement3D;

/**
 * <b>ISO 10303-42</b> SUBTYPE of {@link ElementarySurface ElementarySurface} in the
 * <b>Geometry_schema</b> of the <code>Geometry_and_Topology_schema</code> specification.
 */
public class CylindricalSurface extends ElementarySurface
{
	private double radius;

	/**
	 * Contrutor default que define o nome da entidade como "CylindricalSurface"
	 */
	public CylindricalSurface()
	{
		this("CylindricalSurface", true);
	}

	/**
	 * Construtor geral para a inicialização da entidade e dos atributos
	 * @param idXml System ID da entity
	 * @param anexoContagem repassado ao construtor da classe pai
	 */
	public CylindricalSurface(String idXml, boolean anexoContagem)
	{
		// The radius starts at 0 with no position; ElementarySurface.toXML needs a position.
		this(idXml, anexoContagem, 0, null, 3, null);
	}

	public CylindricalSurface(String idXml, boolean anexoContagem, double radius, Axis2Placement3D position, int dim, String name)
	{
		super(idXml, anexoContagem, position, dim, name);
		this.radius = radius;
	}

	@Override
	public String toXML(String marcacao) throws IllegalFeatureMarkupException
	{
		// Only negative values throw, before any output; a radius of 0 passes and is written as
		// 0.0.
		if(this.radius < 0)
		{
			throw new IllegalFeatureMarkupException("O raio tem que ser maior que 0");
		}
		StringBuilder marc = new StringBuilder(50);

		marc.append(
				"<Cylindrical_surface>\n");
		marc.append("<Cylindrical_surface.radius>\n");
			marc.append("<Positive_length_measure><real>" + this.radius + "</real></Positive_length_measure>\n");
		marc.append("</Cylindrical_surface.radius>\n");
		marc.append("</Cylindrical_surface>\n");


		// ElementarySurface places this element after its own placement markup.
		return super.toXML(marc.toString());
	}

	public double getRadius()
	{
		return radius;
	}

	public void setRadius(double radius)
	{
		this.radius = radius;
	}
}
