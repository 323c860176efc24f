package lansano.features.geometry_schema;

import lansano.features.IllegalFeatureMarkupException;
import lansano.features.representation_schema.GeometricRepresentationItem;
import lansano.serializacao.MarcacaoISO1030328;

/**
 * Base for placements. It writes the location reference and the Placement element, then appends
 * the subtype's markup after it.
 */
public class Placement extends GeometricRepresentationItem {
	
	/**
	 * Ponto de inicio do placement
	 */
	private CartesianPoint location;
	
	/**
	 * Cria um Placement generico cujo ID e o nome da classe
	 */
	public Placement() {
		this("Placement", true);
	}
	
	/**
	 * Cria um Placement cuja dimensao e 3
	 * @param idXml identificador no XML
	 * @param anexoContagem identifica se participa ou nao da contagem
	 */
	public Placement(String idXml, boolean anexoContagem) {
		this(idXml, anexoContagem, null, 3, null);
	}
	
	/**
	 * 
	 * @param idXml identificador no XML
	 * @param anexoContagem identifica se participa ou nao da contagem
	 * @param location informa a localizacao do placement, se existir
	 * @param dim dimensao da placement
	 * @param name nome da forma
	 */
	public Placement(String idXml, boolean anexoContagem, CartesianPoint location, int dim, String name) {
		super(idXml, anexoContagem, dim, name);
		this.location = location;
	}
	
	/**
	 * Cria a marcacao XML para esse placement
	 */
	@Override
	public String toXML(String marcacao) throws IllegalFeatureMarkupException {
		StringBuilder markupFilhos = new StringBuilder(100);
		markupFilhos.append("<Placement>\n");
		markupFilhos.append("<Placement.location>\n");
		// location is dereferenced without a null check, and the shorter constructors leave it
		// null, so it must be set before toXML.
		markupFilhos.append("<Cartesian_point-ref refid=\""+ this.location.getIdXml() +"\"/>\n");
		MarcacaoISO1030328.appendXML(this.location.toXML(null), this.location.getIdXml());
		markupFilhos.append("</Placement.location>\n");
		markupFilhos.append("</Placement>\n");
		// With a null marcacao only the Placement element is written. Otherwise the subtype's
		// element follows it.
		if (marcacao != null) {
			markupFilhos.append(marcacao);
		}
		return super.toXML(markupFilhos.toString());
	}

	/**
	 * Retorna a localizacao como um ponto cartesiano
	 * @return localizacao
	 */
	public CartesianPoint getLocation() {
		return location;
	}

	/**
	 * Determina a localizacao como um cartesian point
	 * @param location localizacao
	 */
	public void setLocation(CartesianPoint location) {
		this.location = location;
	}

}
