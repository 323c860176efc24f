package lansano.features.geometry_schema;

import javax.vecmath.Point3d;
import javax.vecmath.Vector3d;

import lansano.features.IllegalFeatureMarkupException;
import lansano.features.machining_schema.BoundingGeometrySelect;
import lansano.features.representation_schema.GeometricRepresentationItem;
import lansano.serializacao.MarcacaoISO1030328;

/**
 * <b>ISO 10303-42</b> entity type in the
 * <b>Geometry_schema</b> of the <code>Geometry_and_Topology_schema</code> specification.
 */
public class RightCircularCylinder extends GeometricRepresentationItem implements BoundingGeometrySelect
{
    /**
     * Stored as given by the full constructor or setPosition; toXML reads its id, so it must not
     * be null when serializing.
     */
    private Axis1Placement position;
    private double height;
    private double radius;

    /**
     * Construtor default com o nome "RightCircularCylinder"
     */
    public RightCircularCylinder()
    {
        this("RightCircularCylinder", true);
    }

    /**
     * Construtor geral para a inicialização da entidade e dos atributos
     * @param idXml System ID da entity
     * @param anexoContagem repassado ao construtor da classe pai
     */
    public RightCircularCylinder(String idXml, boolean anexoContagem)
    {
        // A null position here is replaced in the full constructor by a placement at the origin
        // along +Z; height and radius start at 0.
        this(idXml, anexoContagem, null, 0, 0, 3, null);
    }

    public RightCircularCylinder(String idXml, boolean anexoContagem, Axis1Placement position, double height, double radius, int dim, String name)
    {
        // Chama o construtor da classe pai
        super(idXml, anexoContagem, dim, name);

        // Only a null position gets the default of point (0,0,0) and axis (0,0,1); a position that
        // is passed in is stored as is and not copied.
        if (position == null)
        {
            // Cria um novo objeto do tipo Axis1Placement
            position = new Axis1Placement();

            // Cria o Z default para ele
            Direction direction = new Direction();
            direction.setDirectionRatios(new Vector3d(0, 0, 1));

            // Cria o ponto de referência na origem
            CartesianPoint point = new CartesianPoint();
            point.setCoordinates(new Point3d(0, 0, 0));

            position.setZ(direction);
            position.setLocation(point);
        }
        this.position = position;

        this.height = height;
        this.radius = radius;
    }

    @Override
    public String toXML(String marcacaoFilho) throws IllegalFeatureMarkupException
    {
        StringBuilder marcacao = new StringBuilder(100);

        marcacao.append(
            "<Right_circular_cylinder>\n");
            marcacao.append("<Right_circular_cylinder.position>\n"); // marcação que guarda outro
                // The reference and the markup handed to MarcacaoISO1030328 use the same placement
                // id, so the two must stay in step.
                marcacao.append("<Axis1_placement-ref refid=\"" + position.getIdXml() + "\"/>\n");
                // Constrói o elemento que está sendo referenciado
                MarcacaoISO1030328.appendXML(this.position.toXML(null), this.position.getIdXml());
            marcacao.append("</Right_circular_cylinder.position>\n");
            marcacao.append("<Right_circular_cylinder.height>\n");
                // Doubles are written in Java's default text form, so 10.0 prints as 10.0 and 1e-4
                // as 1.0E-4.
                marcacao.append("<Positive_length_measure><Length_measure><real>" + height + "</real></Length_measure></Positive_length_measure>\n");
            marcacao.append("</Right_circular_cylinder.height>\n");
            marcacao.append("<Right_circular_cylinder.radius>\n");
                marcacao.append("<Positive_length_measure><Length_measure><real>" + radius + "</real></Length_measure></Positive_length_measure>\n");
            marcacao.append("</Right_circular_cylinder.radius>\n");
        marcacao.append("</Right_circular_cylinder>\n");

        // This element becomes the child markup that the parent class wraps.
        return super.toXML(marcacao.toString());
    }

    @Override
    public String getXML(String marcacao) throws IllegalFeatureMarkupException
    {
        // Only a reference to this entity's idXml is returned; the argument is not used.
        return "<Right_circular_cylinder-ref refid=\"" + this.idXml + "\" />";
    }

    public Axis1Placement getPosition()
    {
        return this.position;
    }

    /**
     * Null is accepted here but makes a later toXML fail on position.getIdXml().
     */
    public void setPosition(Axis1Placement position)
    {
        this.position = position;
    }

    public double getHeight()
    {
        return this.height;
    }

    public void setHeight(double height)
    {
        this.height = height;
    }

    public double getRadius()
    {
        return this.radius;
    }

    public void setRadius(double radius)
    {
        this.radius = radius;
    }
}
