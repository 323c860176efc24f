package lansano.features.machining_schema;

import lansano.features.IllegalFeatureMarkupException;
import lansano.features.geometry_schema.surfaces.ElementarySurface;
import lansano.serializacao.MarcacaoISO1030328;

/**
 * Abstract working step that references an elementary surface (its_secplane)
 */
public abstract class WorkingStep extends Executable
{
	/**
	 * Required by toXML; the two-argument constructor leaves it null, so it must be set before
	 * serialising.
	 */
	private ElementarySurface itsSecplane;

	/**
	 * Constructor for WorkingStep. The secplane and the id are set equal to null
	 * @param idXml Variable that defines the Workingstep identification for the XML file
	 * @param anexoContagem Flag passed on to the feature base class
	 */
	public WorkingStep(String idXml, boolean anexoContagem)
	{
		this(idXml,anexoContagem, null, null);
	}

	/**
	 * Constructor of a WorkingStep with an Elementary Surface as its secplane
	 * @param idXml Variable that defines the Workingstep identification for the XML file
	 * @param anexoContagem Flag passed on to the feature base class
	 * @param itsSecplane Elementary surface referenced by the Workingstep
	 * @param itsId Identifier of the Workingstep
	 */
	public WorkingStep(String idXml, boolean anexoContagem, ElementarySurface itsSecplane, String itsId)
	{
		super(idXml, anexoContagem, itsId);
		this.itsSecplane = itsSecplane;
	}

	/**
	 * Wraps the subtype's markup in a Workingstep element and passes the result to
	 * Executable.toXML. The secplane is written only as a refid here; its own markup goes to
	 * MarcacaoISO1030328.appendXML under its idXml.
	 */
	@Override
	public String toXML(String marcacaoFilho) throws IllegalFeatureMarkupException
	{
		StringBuilder builder = new StringBuilder(100);
		builder.append("<Workingstep>\n");
		builder.append("<Workingstep.its_secplane>\n");
		builder.append("<Elementary_surface-ref refid=\"" + itsSecplane.getIdXml() + "\"/>\n");
		MarcacaoISO1030328.appendXML(itsSecplane.toXML(null), itsSecplane.getIdXml());
		builder.append("</Workingstep.its_secplane>\n");
		builder.append("<Workingstep-subtypes>\n");
		builder.append(marcacaoFilho);
		builder.append("</Workingstep-subtypes>\n");
		builder.append("</Workingstep>\n");

		return super.toXML(builder.toString());
	}

	public ElementarySurface getItsSecplane()
	{
		return itsSecplane;
	}

	public void setItsSecplane(ElementarySurface itsSecplane)
	{
		this.itsSecplane = itsSecplane;
	}
}
