/*
 * Holds the context that a Representation points to and serializes it as a Representation_context
 * element. The id comes from getIdXml, and it has two children: the identifier wrapped in
 * Identifier/string and the type wrapped in Text/string. Representation.toXML calls this method
 * and passes the result to MarcacaoISO1030328, keyed by the same getIdXml value it uses for its
 * refid.
 */
package lansano.features.aic_advanced_brep;

import lansano.features.AbstractFeatureSemHeranca;
import lansano.features.IllegalFeatureMarkupException;

public class RepresentationContext extends AbstractFeatureSemHeranca {

    private String contextIdentifier;
    private String contextType;

    public RepresentationContext() {
        // Both strings default to null. toXML still succeeds but writes the text "null" in each
        // field, so set them first.
        this("RepresentationContext", true, null, null);
    }

    public RepresentationContext(String idXml, boolean empilhavel) {
        this(idXml, empilhavel, null, null);
    }

    public RepresentationContext(String idXml, boolean empilhavel, String contextIdentifier, String contextType) {
        super(idXml, empilhavel);
        this.contextIdentifier = contextIdentifier;
        this.contextType = contextType;
    }

    @Override
    public String toXML() throws IllegalFeatureMarkupException {
        StringBuilder markup = new StringBuilder(50);

        markup.append(new StringBuilder("<Representation_context id=\"").append(getIdXml()).append("\">\n"));

        // 1. CONTEXT IDENTIFIER
        {
            // With identifier "ctx1", this block yields
            // <Identifier><string>ctx1</string></Identifier> inside
            // Representation_context.context_identifier.
            markup.append("<Representation_context.context_identifier>\n");
            markup.append(new StringBuilder("<Identifier><string>").append(contextIdentifier).append("</string></Identifier>\n"));
            markup.append("</Representation_context.context_identifier>\n");
        }

        // 2. CONTEXT TYPE
        {
            // The context type is wrapped as Text rather than Identifier, so, for example, "3D"
            // becomes <Text><string>3D</string></Text>.
            markup.append("<Representation_context.context_type>\n");
            markup.append(new StringBuilder("<Text><string>").append(contextType).append("</string></Text>\n"));
            markup.append("</Representation_context.context_type>\n");
        }

        markup.append("</Representation_context>\n");

        return markup.toString();
    }

    // GETTES AND SETTERS

    public String getContextIdentifier() { return contextIdentifier; }

    public void setContextIdentifier(String contextIdentifier) { this.contextIdentifier = contextIdentifier; }

    public String getContextType() { return contextType; }

    public void setContextType(String contextType) { this.contextType = contextType; }

}
