package lansano.features.geometry_schema;

import javax.vecmath.Vector3d;

import lansano.features.IllegalFeatureMarkupException;
import lansano.features.representation_schema.GeometricRepresentationItem;
import lansano.utils.MathUtils;

public class Direction extends GeometricRepresentationItem {
	
	/**
	 * Null by default. toXML, isConsistent and toString all dereference it.
	 */
	private Vector3d directionRatios;

	/**
	 * Inicializa uma direcao vazia cujo ID e o nome da classe
	 */
	public Direction() {
		this("Direction", true);
	}

	/**
	 * Construtor sem direction ratios
	 * @param idXml identificador no XML
	 * @param anexoContagem informa se este item eh parte da numeracao
	 * dentro do modelo, caso verdadeiro
	 */
	public Direction(String idXml, boolean anexoContagem) {
		this(idXml, anexoContagem, null, 3, null);
	}

	/**
	 * Construtor geral
	 * @param idXml identificador no XML
	 * @param anexoContagem informa se este item eh parte da numeracao
	 * dentro do modelo, caso verdadeiro
	 * @param directionRatios razoes de direcao para as coordenadas x,y,z
	 * @param dim dimensao da geometria
	 * @param name nome da geometria
	 */
	public Direction(String idXml, boolean anexoContagem, Vector3d directionRatios, int dim,
			String name) {
		// The constructor stores the ratios without the zero-vector check made in
		// setDirectionRatios, so a zero vector can still reach toXML.
		super(idXml, anexoContagem, dim, name);
		this.directionRatios = directionRatios;
	}

	/**
	 * Gera a marcacao XML dessa entidade
	 * @return markup XML
	 * @throws IllegalFeatureMarkupException se a direcao for o vetor 0
	 */
	@Override
	public String toXML(String marcacao) throws IllegalFeatureMarkupException {
		StringBuilder markup = new StringBuilder(100);
		// The zero vector is rejected here at markup time, which also catches vectors that were
		// set through the constructor.
		if (!isConsistent()) {
			throw new IllegalFeatureMarkupException("O vetor 0, "
					+ "[0.0, 0.0, 0.0] não é uma direção válida");
		}
		markup.append("<Direction>\n");
		markup.append("<Direction.direction_ratios>\n");
		markup.append("<list-of-real>\n");
		markup.append("<real>"+ this.directionRatios.x +"</real>\n");
		markup.append("<real>"+ this.directionRatios.y +"</real>\n");
		markup.append("<real>"+ this.directionRatios.z +"</real>\n");
		markup.append("</list-of-real>\n");
		markup.append("</Direction.direction_ratios>\n");
		markup.append("</Direction>");
		return super.toXML(markup.toString());
	}
	
	/**
	 * Returns false only when all three components are exactly 0.0. A -0.0 component also counts
	 * as zero, since -0.0 == 0.0 in Java.
	 */
	private boolean isConsistent() {
		if (this.directionRatios.x == 0.0d && 
				this.directionRatios.y == 0.0d && 
				this.directionRatios.z == 0.0d) {
			return false;
		}
		return true;
	}
	
	public Vector3d getDirectionRatios() {
		return directionRatios;
	}

	/**
	 * Define as razoes de direcao para
	 * x, y e z
	 * @param directionRatios razoes de direcao
	 * @throws IllegalArgumentException se o vetor for o vetor 0
	 */
	public void setDirectionRatios(Vector3d directionRatios) {
		// Zero is judged here with MathUtils.igual, whereas isConsistent uses exact comparison.
		if (MathUtils.igual(directionRatios.x, 0.0) &&
				MathUtils.igual(directionRatios.y, 0.0) &&
				MathUtils.igual(directionRatios.z, 0.0)) {
			throw new IllegalArgumentException("O vetor não pode ser o vetor 0");
		}
		this.directionRatios = directionRatios;
	}

	@Override
	public String toString() {
		return this.directionRatios.toString();
	}

}
