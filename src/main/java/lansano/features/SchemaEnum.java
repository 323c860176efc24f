package lansano.features;

/**
 * Possíveis esquemas. Esquemas são conjuntos de marcações (features) e
 * semantica atrelados, o nome de cada esquema neste enum deve corresponder ao
 * nome no padrão
 * 
 */
public enum SchemaEnum {
    MACHINING_SCHEMA, MILLING_SCHEMA, TURNING_SCHEMA,
    APPROVAL_SCHEMA, DATE_TIME_SCHEMA,
    GEOMETRY_SCHEMA, REPRESENTATION_SCHEMA,
    AIC_ADVANCED_BREP, AIC_TOPOLOGICALLY_BOUNDED_SURFACE,
    PERSON_ORGANIZATION_SCHEMA;

    /**
     * @return o nome no estilo {@code Xxxxx-schema}
     */
    public String getName() {
        // The first character is kept and the rest is lowercased, with underscores left in place.
        // For example, AIC_ADVANCED_BREP becomes "Aic_advanced_brep-schema". The result depends on
        // toString(), so overriding it changes every name.
        String nomeSchema = this.toString();
        return new StringBuilder(String.valueOf(nomeSchema.charAt(0)))
                .append(nomeSchema.substring(1).toLowerCase()).append("-schema").toString();
    }
}
