package lansano.features.geometry_schema;

import javax.vecmath.Point3d;

import lansano.features.IllegalFeatureMarkupException;

/**
 * Um cartesian point pode ser o ponto central de um eixo
 */
public class CartesianPoint extends Point {

	/**
	 * Null by default. toXML dereferences it, so coordinates must be set before markup is
	 * generated.
	 */
	private Point3d coordinates;

	/**
	 * Construtor padrao, instancia um cartesian point cujo
	 * ID e sua classe, e que participa da contagem
	 */
	public CartesianPoint() {
		this("CartesianPoint", true);
	}

	/**
	 * Construtor
	 * que constroi um ponto cartesiano em 3D
	 * que pode ou nao participar da contagem
	 * @param idXml identificador unico no XML
	 * @param anexoContagem informa se esta entidade sera numerada
	 * para o XML
	 */
	public CartesianPoint(String idXml, boolean anexoContagem) {
		this(idXml, anexoContagem, null, 3, null);
	}

	/**
	 * Construtor
	 * @param idXml identificador no XML
	 * @param anexoContagem informa se esta entidade participa da contagem pro XML
	 * @param coordinates coordenadas
	 * @param dim dimensao
	 * @param name nome (label)
	 */
	public CartesianPoint(String idXml, boolean anexoContagem, Point3d coordinates,  int dim, String name) {
		// The dimension is recorded, but toXML always writes three coordinates.
		super(idXml, anexoContagem, dim, name);
		this.coordinates = coordinates;
	}

	@Override
	public String toXML(String marcacao) throws IllegalFeatureMarkupException {
		StringBuilder markup = new StringBuilder(30);
		markup.append("<Cartesian_point>\n");
		markup.append("<Cartesian_point.coordinates>\n");
		markup.append("<list-of-Length_measure>\n");
		// Written in x, y, z order with Java double formatting. For example, 2.5 is written as 2.5
		// and 1e7 as 1.0E7.
		markup.append("<Length_measure><real>"+ coordinates.x +"</real></Length_measure>\n"); 
		markup.append("<Length_measure><real>"+ coordinates.y +"</real></Length_measure>\n");
		markup.append("<Length_measure><real>"+ coordinates.z +"</real></Length_measure>\n");
		markup.append("</list-of-Length_measure>\n");
		markup.append("</Cartesian_point.coordinates>\n");
		markup.append("</Cartesian_point>\n");
		// Point places an empty Point element ahead of this markup.
		return super.toXML(markup.toString());
	}

	/**
	 * Retorna as coordenadas em formato Point3d
	 * @return coordenadas
	 */
	public Point3d getCoordinates() {
		return coordinates;
	}

	/**
	 * Determina as coordenadas em formato Point3d
	 * @param coordinates coordenadas
	 */
	public void setCoordinates(Point3d coordinates) {
		this.coordinates = coordinates;
	}
}
