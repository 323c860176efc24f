package lansano.features.geometry_schema.surfaces;

import lansano.features.IllegalFeatureMarkupException;
import lansano.features.geometry_schema.Axis2Placement3D;

/**
 * <b>ISO 10303-42</b> SUBTYPE of {@link ElementarySurface ElementarySurface} in the
 * <b>Geometry_schema</b> of the <code>Geometry_and_Topology_schema</code> specification.
 */
public class ConicalSurface extends ElementarySurface
{

	private double radius;
	private double semiAngle;


	/**
	 * Contrutor default que define o nome da entidade como "ConicalSurface"
	 */
	public ConicalSurface()
	{
		this("ConicalSurface", true);
	}

	/**
	 * Construtor geral para a inicialização da entidade e dos atributos
	 * @param idXml System ID da entity
	 * @param anexoContagem repassado ao construtor da classe pai
	 */
	public ConicalSurface(String idXml, boolean anexoContagem)
	{
		// Radius and semi angle start at 0 with no position, so a position must be set before
		// toXML.
		this(idXml, anexoContagem, 0, 0, null, 3, null);
	}

	public ConicalSurface(String idXml, boolean anexoContagem, double radius, double semiAngle, Axis2Placement3D position, int dim, String name)
	{
		super(idXml, anexoContagem, position, dim, name);
		this.radius = radius;
		this.semiAngle = semiAngle;
	}

	@Override
	public String toXML(String marcacao) throws IllegalFeatureMarkupException
	{
		// Only a negative radius throws, and it does so before any markup or placement output is
		// produced; 0.0 passes.
		if(this.radius < 0)
		{
			throw new IllegalFeatureMarkupException("O raio deve ser maior ou igual a 0.0");
		}

		StringBuilder marc = new StringBuilder(100);

		marc.append(
				"<Conical_surface>\n");
		marc.append("<Conical_surface.radius>\n");
			marc.append("<Length_measure><real>" + this.radius + "</real></Length_measure>\n");
		marc.append("</Conical_surface.radius>\n");
		marc.append("<Conical_surface.semi_angle>\n");
		marc.append("<Plane_angle_measure><real>" + this.semiAngle + "</real></Plane_angle_measure>\n");
		marc.append("</Conical_surface.semi_angle>\n");
		marc.append("</Conical_surface>\n");


		// ElementarySurface writes its own element and the placement first, then appends this
		// markup after them.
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

	public double getSemiAngle()
	{
		return semiAngle;
	}

	public void setSemiAngle(double semiAngle)
	{
		this.semiAngle = semiAngle;
	}
}
