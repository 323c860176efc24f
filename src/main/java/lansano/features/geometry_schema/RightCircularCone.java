package lansano.features.geometry_schema;

import lansano.features.IllegalFeatureMarkupException;
import lansano.features.representation_schema.GeometricRepresentationItem;
import lansano.serializacao.MarcacaoISO1030328;

/**
 * Cone circular reto
 */
public class RightCircularCone extends GeometricRepresentationItem {

	/**
	 * Axis of the cone, dereferenced by toXML, so it must be set first. Its own toXML throws
	 * unless its dimension is 3.
	 */
	private Axis1Placement position;
	private double height;
	private double radius;
	private double semiAngle;

	/**
	 * Cria um cone padrao cujo ID e o nome da classe
	 */
	public RightCircularCone() {
		this("RightCircularCone", true);
	}

	/**
	 * Cria um cone cujos parametros estao indefinidos
	 * e cuja dimensao e 3
	 * @param idXml identificador no XML
	 * @param anexoContagem informa se o item deve participar da contagem - caso verdadeiro
	 */
	public RightCircularCone(String idXml, boolean anexoContagem) {
		// With these defaults the height is 0.0, so toXML throws until a positive height is set.
		this(idXml, anexoContagem, null, 0.0, 0.0, 0.0, 3, null);
	}

	/**
	 * Cria um cone circular 
	 * @param idXml identificador no XML
	 * @param anexoContagem informa se este item participa da contagem de itens criado
	 * @param position eixo do cone
	 * @param height altura do cone (height > 0.0)
	 * @param radius raio (radius >= 0.0)
	 * @param semiAngle semiangulo do cone
	 * @param dim dimensão do item
	 * @param name nome do item
	 */
	public RightCircularCone(String idXml, boolean anexoContagem, Axis1Placement position, double height, double radius, double semiAngle,
			int dim, String name) {
		super(idXml, anexoContagem, dim, name);
		this.position = position;
		this.height = height;
		this.radius = radius;
		this.semiAngle = semiAngle;
	}
	
	/**
	 * Gera a marcação XML para esse cone
	 * @param marcacaoFilho marcação dos subelementos
	 * @throws IllegalFeatureMarkupException se o raio for negativo ou a altura
	 * não for positiva
	 * @return XML do cone circular
	 */
	@Override
	public String toXML(String marcacaoFilho) throws IllegalFeatureMarkupException {
		// Height must be strictly positive and radius non-negative. A radius of exactly 0.0
		// passes, and semiAngle is not checked at all.
		if (radius < 0.0 || height <= 0.0) {
			throw new IllegalFeatureMarkupException("O raio deve ser maior ou igual a 0.0");
		}
		StringBuilder markup = new StringBuilder(100);
		markup.append("<Right_circular_cone>\n");
		markup.append("<Right_circular_cone.position>\n");
		markup.append("<Axis1_placement-ref refid=\"" + this.position.getIdXml() + "\"/>\n");
		// Only a reference goes inline. The axis markup is registered separately under its own XML
		// id.
		MarcacaoISO1030328.appendXML(this.position.toXML(null), this.position.getIdXml());
		markup.append("</Right_circular_cone.position>\n");
		markup.append("<Right_circular_cone.height>\n");
		markup.append("<Positive_length_measure><real>" + this.height + "</real></Positive_length_measure>\n"); 
		markup.append("</Right_circular_cone.height>\n");
		markup.append("<Right_circular_cone.radius>\n");
		markup.append("<Length_measure><real>" + this.radius + "</real></Length_measure>\n"); 
		markup.append("</Right_circular_cone.radius>\n");
		markup.append("<Right_circular_cone.semi_angle>\n");
		// The semiAngle is written exactly as stored, with no unit conversion.
		markup.append("<Plane_angle_measure><real>" + this.semiAngle + "</real></Plane_angle_measure>\n"); 
		markup.append("</Right_circular_cone.semi_angle>\n");
		markup.append("</Right_circular_cone>\n");
		return super.toXML(markup.toString());
	}
	
	/**
	 * @return eixo do cone
	 */
	public Axis1Placement getPosition() {
		return position;
	}
	
	/**
	 * Define o eixo do cone
	 * @param position eixo do cone
	 */
	public void setPosition(Axis1Placement position) {
		this.position = position;
	}

	/**
	 * @return altura do cone
	 */
	public double getHeight() {
		return height;
	}
	
	/**
	 * @param height altura do cone
	 */
	public void setHeight(double height) {
		this.height = height;
	}

	/**
	 * @return radius
	 */
	public double getRadius() {
		return radius;
	}
	
	/**
	 * @param radius determina o raio do cone
	 */
	public void setRadius(double radius) {
		this.radius = radius;
	}

	/**
	 * @return semiangulo do cone
	 */
	public double getSemiAngle() {
		return semiAngle;
	}
	
	/**
	 * @param semiAngle semiangulo do cone
	 */
	public void setSemiAngle(double semiAngle) {
		this.semiAngle = semiAngle;
	}

}
