/*
 * Wraps raw XML fragments in a single element named after a schema. Fragments added with appendXML
 * build up in an internal buffer, and toXML puts that buffer between an opening tag, which carries
 * the id attribute, and a closing tag. The element name comes from SchemaEnum.getName. For
 * example, AIC_ADVANCED_BREP gives "Aic_advanced_brep-schema".
 */
package lansano.features;

public class Schema extends AbstractFeatureSemHeranca {

    private StringBuilder marcacao;
    private SchemaEnum schemaEnum;

    public Schema(SchemaEnum schemaEnum) {
        this("Schema", true, schemaEnum);
    }

    public Schema(String idXml, boolean empilhavel, SchemaEnum schemaEnum) {
        super(idXml, empilhavel);
        // Rejecting null here guarantees that toXML and getName can always dereference schemaEnum,
        // because no setter replaces it later.
        if (schemaEnum == null)
            throw new NullPointerException("O schema não pode ser nulo");
        this.schemaEnum = schemaEnum;
        // The buffer stays open for the whole life of the instance, and every appendXML call adds
        // to it.
        this.marcacao = new StringBuilder(5000);
    }

    /**
     * Insere novo contêudo à marcação deste {@link Schema}, {@code marcacao} será
     * inserido como um conteúdo filho dentro do elemento do esquema
     * 
     * @param marcacao
     */
    public void appendXML(String marcacao) { this.marcacao.append(marcacao); }

    @Override
    public String toXML() throws IllegalFeatureMarkupException {
        // The body buffer is read but not cleared, so calling toXML again repeats earlier content
        // along with anything appended since.
        StringBuilder marcacao = new StringBuilder(20000);
        marcacao.append(new StringBuilder("<").append(schemaEnum.getName()).append(" id=\"")
                .append(idXml).append("\">\n").toString());
        marcacao.append(this.marcacao.toString());
        marcacao.append(new StringBuilder("</").append(schemaEnum.getName()).append(">\n").toString());
        return marcacao.toString();
    }

    public String getName() { return schemaEnum.getName(); }

    /**
     * This returns the same "Xxx-schema" name as getName.
     */
    public String getSimpleName() { return getName(); }

}
