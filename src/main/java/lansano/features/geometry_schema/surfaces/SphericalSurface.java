package lansano.features.geometry_schema.surfaces;

import lansano.features.IllegalFeatureMarkupException;
import lansano.features.geometry_schema.Axis2Placement3D;

/**
 * <b>ISO 10303-42</b> SUBTYPE of {@link ElementarySurface ElementarySurface} in the
 * <b>Geometry_schema</b> of the <code>Geometry_and_Topology_schema</code> specification.
 */
public class SphericalSurface extends ElementarySurface
{

    private double radius;

    /**
     * Contrutor default que define o nome da entidade como "SphericalSurface"
     */
    public SphericalSurface()
    {
        this("SphericalSurface", true);
    }

    /**
     * Construtor geral para a inicialização da entidade e dos atributos
     * @param idXml System ID da entity
     * @param anexoContagem repassado ao construtor da classe pai
     */
    public SphericalSurface(String idXml, boolean anexoContagem)
    {
        // The radius starts at 0.0 with no position; a position is needed before toXML.
        this(idXml, anexoContagem, 0.0, null, 3, null);
    }

    public SphericalSurface(String idXml, boolean anexoContagem, double radius, Axis2Placement3D position, int dim, String name)
    {
        super(idXml, anexoContagem, position, dim, name);
        this.radius = radius;
    }

    @Override
    public String toXML(String marcacao) throws IllegalFeatureMarkupException
    {
        // Only a negative radius throws, before any output; the default 0.0 passes.
        if(this.radius < 0)
        {
            throw new IllegalFeatureMarkupException("O raio tem que ser maior que 0");
        }
        StringBuilder marc = new StringBuilder(50);

        marc.append(
                "<Spherical_surface>\n");
        marc.append("<Spherical_surface.radius>\n");
        marc.append("<Positive_length_measure><real>" + this.radius + "</real></Positive_length_measure>\n");
        marc.append("</Spherical_surface.radius>\n");
        marc.append("</Spherical_surface>\n");


        // ElementarySurface puts this element after its own placement markup.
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
