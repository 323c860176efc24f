package lansano.features.geometry_schema;

import lansano.features.IllegalFeatureMarkupException;
import lansano.features.representation_schema.GeometricRepresentationItem;
import lansano.serializacao.MarcacaoISO1030328;

/**
 * <b>ISO 10303-42</b> entity type in the
 * <b>Geometry_schema</b> of the <code>Geometry_and_Topology_schema</code> specification.
 */
public class Sphere extends GeometricRepresentationItem
{
    private double radius;
    private Point centre;


    /**
     * Contrutor default que define o nome da entidade como "Sphere"
     */
    public Sphere()
    {
        this("Sphere", true);
    }

    /**
     * Construtor geral para a inicialização da entidade e dos atributos
     * @param idXml System ID da entity
     * @param anexoContagem repassado ao construtor da classe pai
     */
    public Sphere(String idXml, boolean anexoContagem)
    {
        // The centre starts null, so setCentre must be called before toXML, which reads
        // centre.getIdXml().
        this(idXml, anexoContagem, 0, null, 3, null);
    }

    public Sphere(String idXml, boolean anexoContagem, double radius, Point centre, int dim, String name)
    {
        super(idXml, anexoContagem, dim, name);
        this.radius = radius;
        this.centre = centre;
    }

    @Override
    public String toXML(String marcacaoFilho) throws IllegalFeatureMarkupException
    {
        StringBuilder marcacao = new StringBuilder(100);

        marcacao.append(
            "<Sphere>\n");
            marcacao.append("<Sphere.radius>\n");
                // The radius is written as given, including the 0 set by the short constructors.
                marcacao.append("<Positive_length_measure><real>" + this.radius + "</real></Positive_length_measure>\n");
            marcacao.append("</Sphere.radius>\n");
            marcacao.append("<Sphere.centre>\n");
                marcacao.append("<Point-ref refid=\"" + this.centre.getIdXml() + "\"/>\n");
                // The centre's own markup goes to MarcacaoISO1030328 under the same id as the
                // Point-ref above.
                MarcacaoISO1030328.appendXML(this.centre.toXML(null), this.centre.getIdXml());
            marcacao.append("</Sphere.centre>\n");
        marcacao.append("</Sphere>\n");

        // This element becomes the child markup that the parent class wraps.
        return super.toXML(marcacao.toString());
    }

    public double getRadius()
    {
        return radius;
    }

    public void setRadius(double radius)
    {
        this.radius = radius;
    }

    public Point getCentre()
    {
        return centre;
    }

    public void setCentre(Point centre)
    {
        this.centre = centre;
    }
}
