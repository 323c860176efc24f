/*
 * Acts as the outermost layer in a chain of XML writers. A concrete profile writes its own
 * element, and its category class wraps that. This class's toXML then closes the nesting with a
 * Profile element carrying the id. An optional placement goes out as a reference only.
 */
package lansano.features.machining_schema.profiles;

import lansano.features.AbstractFeatureComHeranca;
import lansano.features.IllegalFeatureMarkupException;
import lansano.features.geometry_schema.Axis2Placement3D;
import lansano.serializacao.MarcacaoISO1030328;

/**
 * SELECT (
     closed_profile,
     general_profile,
     open_profile);
 * 
 * open_profile = SELECT (
     general_profile,
     linear_profile,
     partial_circular_profile,
     rounded_u_profile,
     square_u_profile,
     tee_profile,
     vee_profile); 
 * 
 * closed_profile = SELECT (
     circular_closed_profile,
     general_closed_profile,
     ngon_profile,
     rectangular_closed_profile);
 */
public abstract class Profile extends AbstractFeatureComHeranca {
	
	/**
	 * Optional; when null, toXML leaves out the whole Profile.placement block.
	 */
	private Axis2Placement3D placement;
	
	public Profile(String idXml, boolean anexoContagem) {
		this(idXml, anexoContagem, null);
	}
	
	public Profile(String idXml, boolean anexoContagem, Axis2Placement3D placement) {
		super(idXml, anexoContagem);
		this.placement = placement;
	}

	@Override
	public String toXML(String marcacaoFilho) throws IllegalFeatureMarkupException {
		StringBuilder marcacao = new StringBuilder(30);
		marcacao.append("<Profile id=\"" + getIdXml() + "\">\n");
		if(placement != null) {
			marcacao.append("<Profile.placement>\n");
			marcacao.append("<Axis2_placement_3d-ref refid=\"" + placement.getIdXml() + "\" />\n");
			// Only the refid stays inline. The placement's own XML and id go to
			// MarcacaoISO1030328.appendXML, not into the returned string.
			MarcacaoISO1030328.appendXML(placement.toXML(null), placement.getIdXml());
			marcacao.append("</Profile.placement>\n");
		}
		marcacao.append("<Profile-subtypes>\n");
		// marcacaoFilho is inserted verbatim, so it must already be complete markup built by a
		// subclass.
		marcacao.append(marcacaoFilho);
		marcacao.append("</Profile-subtypes>\n");
		marcacao.append("</Profile>\n");
		return marcacao.toString();
	}

	public Axis2Placement3D getPlacement() {
		return placement;
	}

	public void setPlacement(Axis2Placement3D placement) {
		this.placement = placement;
	}
}
