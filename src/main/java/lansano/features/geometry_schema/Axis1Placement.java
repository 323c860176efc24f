package lansano.features.geometry_schema;

import lansano.features.IllegalFeatureMarkupException;
import lansano.serializacao.MarcacaoISO1030328;

/**
 * Axis placement with a start location, an optional axis direction and a required z direction.
 * Markup is produced only in three dimensions.
 */
public class Axis1Placement extends Placement {
	
	private Direction axis;
	private Direction z;
	
	/**
	 * Construtor que cria um eixo cujo ID é o nome da classe
	 */
	public Axis1Placement() {
		this("Axis1Placement", true);
	}
	
	/**
	 * Construtor que cria um eixo cuja dimensão é 3
	 * @param idXml identificador no XML
	 * @param anexoContagem informa se o elemento criado deve participar da contagem e geração de ID
	 */
	public Axis1Placement(String idXml, boolean anexoContagem) {
		// The location is left null here, and Placement.toXML dereferences it, so it must be set
		// before markup is generated.
		this(idXml, anexoContagem, null, null, null, 3, null);
	}
	
	/**
	 * Construtor geral
	 * @param idXml identificador no XML
	 * @param anexoContagem informa se o elemento criado deve participar da contagem e geração de ID
	 * @param axis direção do eixo
	 * @param z direção z
	 * @param location localização onde começa o eixo
	 * @param dim dimensão do eixo
	 * @param name nome da forma
	 */
	public Axis1Placement(String idXml, boolean anexoContagem, Direction axis, Direction z, CartesianPoint location,
			int dim, String name) {
		super(idXml, anexoContagem, location, dim, name);
		this.axis = axis;
		this.z = z;
	}
	
	/**
	 * Gera a marcação XML para este eixo
	 * @throws IllegalFeatureMarkupException se a dimensão for diferente de 3 ou alguns
	 * parâmetros forem inválidos
	 * @return XML da marcação
	 */
	@Override
	public String toXML(String marcacao) throws IllegalFeatureMarkupException {
		// Only dimension 3 is accepted. The two-argument constructor sets 3, while the general one
		// keeps whatever dim it is given.
		if (getDim() != 3) {
			throw new IllegalFeatureMarkupException("Dimensão diferente de 3");
		}
		StringBuilder markupFilhos = new StringBuilder(100);
		markupFilhos.append("<Axis1_placement>\n");
		// Each child direction goes inline only as a reference. Its own markup is registered
		// separately under its XML id.
		if (this.axis != null) {
			markupFilhos.append("<Axis1_placement.axis>\n");
			markupFilhos.append("<Direction-ref refid=\""+ axis.getIdXml() +"\" />\n");
			MarcacaoISO1030328.appendXML(this.axis.toXML(null), this.axis.getIdXml());
			markupFilhos.append("</Axis1_placement.axis>\n");
		}
		// z is written unconditionally, so it must be set before calling toXML.
		markupFilhos.append("<Axis1_placement.z>\n");
		markupFilhos.append("<Direction-ref refid=\""+ z.getIdXml() +"\" />\n");
		MarcacaoISO1030328.appendXML(this.z.toXML(null), this.z.getIdXml());
		markupFilhos.append("</Axis1_placement.z>\n");
		markupFilhos.append("</Axis1_placement>\n");
		// Placement puts its own element first, so the location reference comes before this
		// element.
		return super.toXML(markupFilhos.toString());
	}

	public Direction getAxis() {
		return axis;
	}

	public void setAxis(Direction axis) {
		this.axis = axis;
	}

	public Direction getZ() {
		return z;
	}

	public void setZ(Direction z) {
		this.z = z;
	}

}
