package lansano.features.representation_schema;

import lansano.features.AbstractFeatureComHeranca;
import lansano.features.IllegalFeatureMarkupException;

/**
 * Representa um item de representação.<br>
 * <br>
 * Marcação XML => {@code Representation_item}.
 * 
 */
public class RepresentationItem extends AbstractFeatureComHeranca {

	private String name;

	/**
	 * Construtor padrão.
	 */
	public RepresentationItem() {
		this("RepresentationItem", true, null);
	}

	/**
	 * Construtor padrão.
	 * 
	 * @param idXml
	 *            Id. XML
	 * @param anexoContagem
	 *            Ou a marcação é anexada na contagem ({@code true} ou dentro de um
	 *            wrapper ({@code false}).
	 */
	public RepresentationItem(String idXml, boolean anexoContagem) {
		this(idXml, anexoContagem, null);
	}

	/**
	 * Construtor padrão.
	 * 
	 * @param idXml
	 *            Id. XML
	 * @param anexoContagem
	 *            Ou a marcação é anexada na contagem ({@code true} ou dentro de um
	 *            wrapper ({@code false}).
	 * @param name
	 *            Nome do item de representação geométrica. É o próprio {@code idXml}
	 *            se não for passado explicitamente.
	 */
	public RepresentationItem(final String idXml, final boolean anexoContagem, final String name) {
		super(idXml, anexoContagem);
		// A null name falls back to idXml, so the label is never null right after construction. A
		// later setName(null) prints the text "null".
		this.name = (name == null) ? idXml : name;
	}

	/**
	 * Gera a marcação XML da classe. Se o item de representação possuir alguma
	 * classe filha, a classe pai irá fazer referencia à classe filha o qual não
	 * será declarada explicitamente na cena. Desta maneira, o uso de strings vazias
	 * ("") deve ser proibido para que a marcação REF seja considerada válida.
	 * 
	 * @param marcacaoFilho
	 *            Marcação XML do item de representação filho.
	 * 
	 * @return Marcação XML do item de representação.
	 */
	@Override
	public String toXML(String marcacaoFilho) throws IllegalFeatureMarkupException {
		StringBuilder sb = new StringBuilder(50);

		// Only null selects the flat form. Any non-null string, even an empty one, selects the
		// complex-instance form.
		if (marcacaoFilho == null) {
			// O item de representação geométrica não possui nenhum filho!
			sb.append(new StringBuilder("<Representation_item id=\"").append(this.idXml).append("\">\n").toString());
			sb.append("<Representation_item.name>\n");
			sb.append(new StringBuilder("<Label><string>").append(this.name).append("</string></Label>\n").toString());
			sb.append("</Representation_item.name>\n");
			sb.append("</Representation_item>\n");
		} else {
			// O item de representação geométrica possui algum filho!
			sb.append(
					new StringBuilder("<syn-Representation_item id=\"").append(this.idXml).append("\">\n").toString());
			// In the complex form the id sits on the syn- wrapper, and this inner
			// Representation_item has none. The child markup follows it inside the same wrapper.
			sb.append("<Representation_item>\n");
			sb.append("<Representation_item.name>\n");
			sb.append(new StringBuilder("<Label><string>").append(this.name).append("</string></Label>\n").toString());
			sb.append("</Representation_item.name>\n");
			sb.append("</Representation_item>\n");
			sb.append(marcacaoFilho);
			sb.append("</syn-Representation_item>\n");
		}

		return sb.toString();
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

}
