package lansano.features.geometry_schema;

import lansano.features.IllegalFeatureMarkupException;
import lansano.features.representation_schema.GeometricRepresentationItem;

/**
 * Base for points. Its markup is an empty Point element followed by any subtype markup passed in.
 */
public class Point extends GeometricRepresentationItem {
	
	/**
	 * Cria um ponto cujo ID é o nome da classe,
	 * e que participa da contagem
	 */
	public Point() {
		this("Point", true);
	}
	
	/**
	 * Cria um ponto
	 * @param idXml identificador no XML
	 * @param anexoContagem informa se este item participa
	 * ou não da contagem
	 */
	public Point(String idXml, boolean anexoContagem) {
		// Unlike the other constructors, this one passes no dimension or name to the superclass.
		super(idXml, anexoContagem);
	}
	
	/**
	 * Cria um ponto e define seu nome
	 * @param idXml identificador no XML
	 * @param anexoContagem informa se este item participa
	 * ou não da contagem
	 * @param dim dimensão
	 * @param name nome da forma
	 */
	public Point(String idXml, boolean anexoContagem, int dim, String name) {
		super(idXml, anexoContagem, dim, name);
	}

	@Override
	public String toXML(String marcacao) throws IllegalFeatureMarkupException {
		StringBuilder markup = new StringBuilder(100);
		markup.append("<Point></Point>\n");
		if (marcacao != null) {
			markup.append(marcacao);
		}
		return super.toXML(markup.toString());
	}
	
}
