/*
 * Holds a single status name and serializes it as an Approval_status element with a Label child.
 * Every constructor chains to the three-argument one, which passes APPROVAL_SCHEMA to setSchema.
 * Approval.toXML calls this method and passes the result to MarcacaoISO1030328 under getIdXml.
 */
package lansano.features.approval_schema;

import lansano.features.AbstractFeatureSemHeranca;
import lansano.features.IllegalFeatureMarkupException;
import lansano.features.SchemaEnum;

public class ApprovalStatus extends AbstractFeatureSemHeranca {

    private String name;

    public ApprovalStatus() {
        this("ApprovalStatus", true, null);
    }

    public ApprovalStatus(String idXml, boolean empilhavel) {
        this(idXml, empilhavel, null);
    }

    public ApprovalStatus(String idXml, boolean empilhavel, String name) {
        super(idXml, empilhavel);
        this.name = name;
        setSchema(SchemaEnum.APPROVAL_SCHEMA);
    }

    @Override
    public String toXML() throws IllegalFeatureMarkupException {
        StringBuilder markup = new StringBuilder(50);

        // With id "s1" and name "approved", the output is <Approval_status
        // id="s1"><Approval_status.name>, then the Label with "approved", then the closing tags. A
        // null name is written as "null".
        markup.append(new StringBuilder("<Approval_status id=\"").append(getIdXml()).append("\">"));
        markup.append("<Approval_status.name>\n");
        markup.append(new StringBuilder("<Label><string>").append(name).append("</string></Label>\n"));
        markup.append("</Approval_status.name>\n");
        markup.append("</Approval_status>");

        return markup.toString();
    }

}
