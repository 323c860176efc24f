package lansano.features.geometry_schema;

import lansano.features.IllegalFeatureMarkupException;
import lansano.features.machining_schema.BoundingGeometrySelect;
import lansano.features.representation_schema.GeometricRepresentationItem;
import lansano.serializacao.MarcacaoISO1030328;

/**
 * Bloco com origem e dimensões de caixa, localizado
 * no eixo position.
 */
public class Block extends GeometricRepresentationItem implements BoundingGeometrySelect {
	
	/**
	 * Must be set before toXML, which dereferences it without a null check and registers its
	 * markup under its own XML id.
	 */
	private Axis2Placement3D position;
	/**
	 * Edge lengths along x, y and z, written with Java double formatting. For example, 0.00001 is
	 * written as 1.0E-5 and 2.0 as 2.0.
	 */
	private double x, y, z;

	/**
	 * Construtor padrão que cria um bloco cujo nome e identificador é a própria classe
	 */
	public Block() {
		this("Block", true);
	}

	/**
	 * Construtor que cria um bloco com dimensões e origem indefinidas
	 * @param idXml identificador usado no XML, também usado como nome
	 * @param anexoContagem informa se esta forma participa da contagem do modelo
	 */
	public Block(String idXml, boolean anexoContagem) {
		// The id doubles as the name, and the lengths default to 0.0 with dimension 3. The
		// position stays null until set.
		this(idXml, anexoContagem, null, 0.0d, 0.0d, 0.0d, 3, idXml);
	}

	/**
	 * Construtor que cria um bloco 
	 * @param idXml identificador usado no XML
	 * @param anexoContagem informa se esta forma participa da contagem do modelo
	 * @param position localização do bloco no espaço
	 * @param x tamanho na direcao x
	 * @param y tamanho na direcao y
	 * @param z tamanho na direcao z
	 * @param dim dimensão
	 * @param name nome do bloco
	 */
	public Block(String idXml, boolean anexoContagem, Axis2Placement3D position, double x, double y, double z, int dim,
			String name) {
		super(idXml, anexoContagem, dim, name);
		this.position = position;
		this.x = x;
		this.y = y;
		this.z = z;
	}

	@Override
	public String toXML(String marcacaoFilho) throws IllegalFeatureMarkupException {
		StringBuilder markup = new StringBuilder(100);
		// Only a reference to the position goes inline. The position's own markup is produced by
		// its toXML and registered separately.
		markup.append("<Block>\n");
		markup.append("<Block.position>\n");
		markup.append("<Axis2_placement_3d-ref refid=\""+ this.position.getIdXml() +"\"/>\n");
		MarcacaoISO1030328.appendXML(
				this.position.toXML(null), this.position.getIdXml());
		markup.append("</Block.position>");
		markup.append("<Block.x>\n");
		markup.append("<Positive_length_measure>\n");
		markup.append("<Length_measure><real>"+ this.x +"</real></Length_measure>\n");
		markup.append("</Positive_length_measure>\n");
		markup.append("</Block.x>\n");
		markup.append("<Block.y>\n");
		markup.append("<Positive_length_measure>\n");
		markup.append("<Length_measure><real>"+ this.y +"</real></Length_measure>\n");
		markup.append("</Positive_length_measure>\n");
		markup.append("</Block.y>\n");
		markup.append("<Block.z>\n");
		markup.append("<Positive_length_measure>\n");
		markup.append("<Length_measure><real>"+ this.z +"</real></Length_measure>\n");
		markup.append("</Positive_length_measure>\n");
		markup.append("</Block.z>\n");
		markup.append("</Block>\n");
		return super.toXML(markup.toString());
	}
	
	/**
	 * Gives only a Block-ref by id, never the body, unlike the axis placements, whose getXML wraps
	 * their full toXML.
	 */
	@Override
	public String getXML(String marcacao) throws IllegalFeatureMarkupException {
		return "<Block-ref refid=\"" + this.idXml +"\"/>";
	}
	
	/**
	 * @return localização do bloco
	 */
	public Axis2Placement3D getPosition() {
		return position;
	}

	/**
	 * Define a posição do bloco
	 * @param position posição do bloco
	 */
	public void setPosition(Axis2Placement3D position) {
		this.position = position;
	}

	/**
	 * @return tamanho no eixo x
	 */
	public double getX() {
		return x;
	}

	/**
	 * Define o tamanho a ser considerado no eixo
	 * x
	 * @param x tamanho em x
	 */
	public void setX(double x) {
		this.x = x;
	}

	/**
	 * @return tamanho no eixo y
	 */
	public double getY() {
		return y;
	}

	/**
	 * Define o tamanho a ser considerado no eixo y
	 * @param y tamanho em y
	 */
	public void setY(double y) {
		this.y = y;
	}

	/**
	 * @return tamanho no eixo z
	 */
	public double getZ() {
		return z;
	}

	/**
	 * Define o tamanho a ser considerado no eixo z
	 * @param z tamanho em z
	 */
	public void setZ(double z) {
		this.z = z;
	}
	
}
