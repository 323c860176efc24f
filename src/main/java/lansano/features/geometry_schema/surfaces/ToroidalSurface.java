package lansano.features.geometry_schema.surfaces;

import lansano.features.IllegalFeatureMarkupException;
import lansano.features.geometry_schema.Axis2Placement3D;

/**
 * <b>ISO 10303-42</b> SUBTYPE of {@link ElementarySurface ElementarySurface} in the
 * <b>Geometry_schema</b> of the <code>Geometry_and_Topology_schema</code> specification.
 */
public class ToroidalSurface extends ElementarySurface
{

	/**
	 * The defaults keep the minor radius below the major one, which
	 * DegenerateToroidalSurface.toXML requires.
	 */
	protected static final double MAJOR_RADIUS = 2.0;
	protected static final double MINOR_RADIUS = 1.0;

	/**
	 * These are protected so that DegenerateToroidalSurface can compare them directly in its own
	 * check.
	 */
	protected double majorRadius;
	protected double minorRadius;

	/**
	 * Contrutor default que define o nome da entidade como "ToroidalSurface"
	 */
	public ToroidalSurface()
	{
		this("ToroidalSurface", true);
	}

	/**
	 * Construtor geral para a inicialização da entidade e dos atributos
	 * @param idXml System ID da entity
	 * @param anexoContagem repassado ao construtor da classe pai
	 */
	public ToroidalSurface(String idXml, boolean anexoContagem)
	{
		this(idXml, anexoContagem, MAJOR_RADIUS, MINOR_RADIUS, null, 3, null);
	}

	public ToroidalSurface(String idXml, boolean anexoContagem, double majorRadius, double minorRadius, Axis2Placement3D position, int dim, String name)
	{
		super(idXml, anexoContagem, position, dim, name);
		this.majorRadius = majorRadius;
		this.minorRadius = minorRadius;
	}

	@Override
	public String toXML(String marcacao) throws IllegalFeatureMarkupException
	{
		StringBuilder marc = new StringBuilder(100);

		marc.append(
			"<Toroidal_surface>\n");
			marc.append("<Toroidal_surface.major_radius>\n");
				marc.append("<Length_measure><real>" + this.majorRadius + "</real></Length_measure>\n");
			marc.append("</Toroidal_surface.major_radius>\n");

			marc.append("<Toroidal_surface.minor_radius>\n");
			marc.append("<Length_measure><real>" + this.minorRadius + "</real></Length_measure>\n");
			marc.append("</Toroidal_surface.minor_radius>\n");
		marc.append("</Toroidal_surface>\n");

		// Marcação das subclasses vem depois da própria
		if(marcacao != null)
		{
			marc.append(marcacao);
		}

		// For a degenerate torus the final order is Surface, Elementary_surface, Toroidal_surface,
		// then Degenerated_toroidal_surface.
		return super.toXML(marc.toString());
	}

	public double getMajorRadius()
	{
		return majorRadius;
	}

	public void setMajorRadius(double majorRadius)
	{
		this.majorRadius = majorRadius;
	}

	public double getMinorRadius()
	{
		return minorRadius;
	}

	public void setMinorRadius(double minorRadius)
	{
		this.minorRadius = minorRadius;
	}
}
