package lansano.features.representation_schema;

import lansano.features.IllegalFeatureMarkupException;

/**
 * Representa um item de representação geométrica.<br>
 * <br>
 * Marcação XML => {@code Geometric_representation_item}.<br>
 * <br>
 * OBSERVAÇÃO: dimensionalidade da representação padrão = 3D.
 * 
 */
public class GeometricRepresentationItem extends RepresentationItem {

	/**
	 * Dimensionalidade (1D, 2D ou 3D) da representação geométrica.
	 * 
	 */
	private int dim;

	/**
	 * Construtor padrão.
	 */
	public GeometricRepresentationItem() {
		// The no-argument form fixes the dimension at 3 and passes a null name, which
		// RepresentationItem replaces with the id "GeometricRepresentationItem".
		this("GeometricRepresentationItem", true, 3, null);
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
	public GeometricRepresentationItem(String idXml, boolean anexoContagem) {
		this(idXml, anexoContagem, 3, null);
	}

	/**
	 * Construtor padrão.
	 * 
	 * @param idXml
	 *            Id. XML
	 * @param anexoContagem
	 *            Ou a marcação é anexada na contagem ({@code true} ou dentro de um
	 *            wrapper ({@code false}).
	 * @param dim
	 *            Dimensionalidade (1D, 2D ou 3D) da representação geométrica.
	 * @param name
	 *            Nome do item de representação.
	 */
	public GeometricRepresentationItem(final String idXml, final boolean anexoContagem, final int dim,
			final String name) {
		super(idXml, anexoContagem, name);
		this.dim = dim;
	}

	@Override
	public String toXML(String marcacaoFilho) throws IllegalFeatureMarkupException {
		StringBuilder sb = new StringBuilder(100);

		sb.append("<Geometric_representation_item>\n");
		// Only 1, 2 or 3 is accepted. Zero, negative or larger values throw before any markup
		// reaches the parent.
		if (this.dim > 0 && this.dim <= 3) {
			sb.append("<Geometric_representation_item.dim>\n");
			sb.append(new StringBuilder("<integer>").append(this.dim).append("</integer>\n").toString());
			sb.append("</Geometric_representation_item.dim>\n");
			sb.append("</Geometric_representation_item>\n");

			/*
			 * Se o item de representação geométrica possuir algum filho, esta marcação XML
			 * já não será mais uma referencia "flat", mas uma complex instance.
			 */
			if (marcacaoFilho != null) {
				sb.append(marcacaoFilho);
			}
			// The closed dim block, plus any child markup, always goes up as child markup. So the
			// parent always takes its syn-Representation_item branch for this class.
			return super.toXML(sb.toString());
		} else {
			throw new IllegalFeatureMarkupException(
					"A dimensionalidade de um item de " + "representação geométrica deve ser 1D, 2D ou 3D");
		}
	}

	public int getDim() {
		return dim;
	}

	public void setDim(int dim) {
		this.dim = dim;
	}

}
