package lansano.features.geometry_schema.surfaces;

import lansano.features.IllegalFeatureMarkupException;
import lansano.features.geometry_schema.Axis2Placement3D;

/**
 * <b>ISO 10303-42</b> SUBTYPE of {@link ToroidalSurface ToroidalSurface} in the
 * <b>Geometry_schema</b> of the <code>Geometry_and_Topology_schema</code> specification.
 */
public class DegenerateToroidalSurface extends ToroidalSurface
{
	private boolean selectOuter;

	/**
	 * Contrutor default que define o nome da entidade como "DegenerateToroidalSurface"
	 */
	public DegenerateToroidalSurface()
	{
		this("DegenerateToroidalSurface", true);
	}

	/**
	 * Construtor geral para a inicialização da entidade e dos atributos
	 * @param idXml System ID da entity
	 * @param anexoContagem repassado ao construtor da classe pai
	 */
	public DegenerateToroidalSurface(String idXml, boolean anexoContagem)
	{
		// These defaults reuse ToroidalSurface's 2.0 and 1.0, which pass the radius check in
		// toXML; selectOuter starts false.
		this(idXml, anexoContagem, false, MAJOR_RADIUS, MINOR_RADIUS, null, 3, null);
	}

	public DegenerateToroidalSurface(String idXml, boolean anexoContagem, boolean selectOuter, double majorRadius, double minorRadius,
									Axis2Placement3D position, int dim, String name)
	{
		super(idXml, anexoContagem, majorRadius, minorRadius, position, dim, name);
		this.selectOuter = selectOuter;
	}

	@Override
	public String toXML(String marcacao) throws IllegalFeatureMarkupException
	{
		// Only a minor radius strictly above the major one throws: major 1.0 with minor 2.0
		// throws, while 2.0 with 2.0 passes; the check runs before any markup is built.
		if(this.majorRadius < this.minorRadius)
		{
			throw new IllegalFeatureMarkupException("O radio menor não pode ser maior que o raio maior");
		}

		StringBuilder marc = new StringBuilder(50);

		marc.append(
			"<Degenerated_toroidal_surface>\n");
			marc.append("<Degenerated_toroidal_surface.select_outer>\n");
				// The flag is written as an empty <true/> or <false/> element inside <boolean>.
				marc.append("<boolean>" + ((this.selectOuter)? "<true/>" : "<false/>") + "</boolean>\n");
			marc.append("</Degenerated_toroidal_surface.select_outer>\n");
		marc.append("</Degenerated_toroidal_surface>\n");

		// ToroidalSurface appends this element after its own.
		return super.toXML(marc.toString());
	}

	public boolean isSelectOuter()
	{
		return selectOuter;
	}

	public void setSelectOuter(boolean selectOuter)
	{
		this.selectOuter = selectOuter;
	}
}
