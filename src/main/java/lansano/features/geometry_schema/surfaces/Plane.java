package lansano.features.geometry_schema.surfaces;

import lansano.features.IllegalFeatureMarkupException;
import lansano.features.geometry_schema.Axis2Placement3D;

/**
 * <b>ISO 10303-42</b> SUBTYPE of {@link ElementarySurface ElementarySurface} in the
 * <b>Geometry_schema</b> of the <code>Geometry_and_Topology_schema</code> specification.
 */
public class Plane extends ElementarySurface
{
    /**
     * Contrutor default que define o nome da entidade como "Plane"
     */
    public Plane()
    {
        // No position is set, so one must be given through setPosition before toXML.
        super("Plane", true);
    }

    /**
     * Construtor geral para a inicialização da entidade e dos atributos
     * @param idXml System ID da entity
     * @param anexoContagem repassado ao construtor da classe pai
     */
    public Plane(String idXml, boolean anexoContagem)
    {
        super(idXml, anexoContagem);
    }

    public Plane(String idXml, boolean anexoContagem, Axis2Placement3D position, int dim, String name)
    {
        // The entity is always built with dimension 3, whatever dim is passed.
        super(idXml, anexoContagem, position, 3, name);
    }

    @Override
    public String toXML(String marcacao) throws IllegalFeatureMarkupException
    {
        // Plane has no attributes, so it always sends this fixed empty element and does not
        // forward the argument.
        return super.toXML("<Plane></Plane>\n");
    }
}
