package lansano.express;

/**
 * One attribute of a feature: its name, its value as text and its EXPRESS type.
 */
public class Attribute {

	private String name;
	private String value;
	private TipoConstants tipo;

	public Attribute(String name, String value, TipoConstants tipo) {
		this.name = name;
		this.value = value;
		this.tipo = tipo;
	}

}
