package lansano.features.geometry_schema;

import javax.vecmath.Point3d;

import lansano.features.IllegalFeatureMarkupException;
import lansano.serializacao.MarcacaoISO1030328;

/**
 * Three-dimensional axis placement with optional axis and reference directions and a list of
 * directions p, written in array order.
 */
public class Axis2Placement3D extends Placement implements Cloneable, Axis2Placement{
	
	private Direction axis;
	private Direction refDirection;
	private Direction[] p;
	private Point3d localPoint;

	/**
	 * Construtor padrão, cria uma axis2_placement3d cujo ID é sua classe
	 */
	public Axis2Placement3D() {
		this("Axis2Placement3D", true);
	}
	
	/**
	 * Construtor que cria um axis2placement3d cuja dimensão é 3
	 * @param idXml identificador no XML
	 * @param anexoContagem informa se este item participa da contagem
	 */
	public Axis2Placement3D(String idXml, boolean anexoContagem) {
		this(idXml, anexoContagem, null, null, null, null, 3, null);
	}
	
	/**
	 * Construtor geral
	 * @param idXml identificador no XML
	 * @param anexoContagem informa se este item participa da contagem
	 * @param axis direção do eixo
	 * @param refDirection direção de referência
	 * @param p direções do eixo; se null, é criado um vetor vazio de tamanho 3
	 * @param location localização da entidade
	 * @param dim dimensão da entidade
	 * @param name nome (label) da forma
	 */
	public Axis2Placement3D(String idXml, boolean anexoContagem, Direction axis, Direction refDirection,
			Direction[] p, CartesianPoint location, int dim, String name) {
		super(idXml, anexoContagem, location, dim, name);
		this.axis = axis;
		this.refDirection = refDirection;
		// A null p becomes an array of three null slots, so p is never null after construction
		// unless setP is later given null.
		if (p == null) {
			this.p = new Direction[3];
		}
		else {
			this.p = p;
		}
	}
	
	/**
	 * Gera marcação XML para esse axis
	 * @throws IllegalFeatureMarkupException se ocorrerem erros relacionados com 
	 * parâmetros inválidos da entidade
	 * @return marcação XML
	 */
	@Override
	public String toXML(String marcacao) throws IllegalFeatureMarkupException {
		StringBuilder markupFilhos = new StringBuilder();
		markupFilhos.append("<Axis2_placement_3d>\n");
		// axis and ref_direction are optional and each is left out when null. When present, only a
		// reference goes inline and the full markup is registered under its own XML id.
		if (this.axis != null) {
			markupFilhos.append("<Axis2_placement_3d.axis>\n");
			markupFilhos.append("<Direction-ref refid=\"" + this.axis.getIdXml() +"\"/>\n");
			MarcacaoISO1030328.appendXML(this.axis.toXML(null), this.axis.getIdXml());
			markupFilhos.append("</Axis2_placement_3d.axis>\n");
		}
		if (this.refDirection != null) {
			markupFilhos.append("<Axis2_placement_3d.ref_direction>\n");
			markupFilhos.append("<Direction-ref refid=\"" + this.refDirection.getIdXml() + "\"/>\n");
			MarcacaoISO1030328.appendXML(
					this.refDirection.toXML(null), this.refDirection.getIdXml());
			markupFilhos.append("</Axis2_placement_3d.ref_direction>\n");
		}
		markupFilhos.append("<Axis2_placement_3d.p>\n");
		markupFilhos.append("<list-of-Direction>\n");
		// A slot left null, as the default constructor leaves all three until setP, is skipped. An
		// empty array yields an empty list-of-Direction.
		for (Direction direction: this.p) {
			if (direction == null) continue;
			markupFilhos.append("<Direction-ref refid=\"" + direction.getIdXml()+ "\"/>\n");
			MarcacaoISO1030328.appendXML(direction.toXML(null), direction.getIdXml());
		}
		markupFilhos.append("</list-of-Direction>\n");
		markupFilhos.append("</Axis2_placement_3d.p>\n");
		markupFilhos.append("</Axis2_placement_3d>\n");
		return super.toXML(markupFilhos.toString());
	}

	/**
	 * Wraps the full placement in the Axis2_placement select element, since this class is used
	 * through the Axis2Placement select.
	 */
	@Override
	public String getXML(String marcacao) throws IllegalFeatureMarkupException {
		StringBuilder markup = new StringBuilder();
		markup.append("<Axis2_placement>\n");
		markup.append(toXML(null));
		markup.append("</Axis2_placement>\n");
		return markup.toString();
	}
	
	/**
	 * Prepara uma cópia da classe axis 2 placement 3D
	 */
	@Override
	public Object clone() throws CloneNotSupportedException {
		// Cloneable is declared on this class so that, if the call reaches Object.clone, it copies
		// the instance instead of throwing CloneNotSupportedException.
		return super.clone();
	}
	
	/**
	 * @return direção do eixo
	 */
	public Direction getAxis() {
		return axis;
	}

	/**
	 * @param axis direção do eixo
	 */
	public void setAxis(Direction axis) {
		this.axis = axis;
	}

	/**
	 * @return vetor de referência
	 */
	public Direction getRefDirection() {
		return refDirection;
	}

	/**
	 * Define o vetor de referência
	 * @param refDirection vetor de referência
	 */
	public void setRefDirection(Direction refDirection) {
		this.refDirection = refDirection;
	}

	/**
	 * @return direções do eixo
	 */
	public Direction[] getP() {
		return p;
	}

	/**
	 * Define as direções do eixo
	 * @param p vetores do eixo
	 */
	public void setP(Direction[] p) {
		this.p = p;
	}
	
	/**
	 * @return ponto local do eixo
	 */
	public Point3d getLocalPoint() {
		return localPoint;
	}
	
	/**
	 * Define o ponto local do eixo
	 * @param localPoint ponto local
	 */
	public void setLocalPoint(Point3d localPoint) {
		this.localPoint = localPoint;
	}
}
