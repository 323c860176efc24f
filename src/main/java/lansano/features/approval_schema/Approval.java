/*
 * Serializes an approval as an Approval element with two children: a reference to its
 * ApprovalStatus and a level label. The status is not nested. toXML writes only its refid and
 * passes the status's own markup to MarcacaoISO1030328.appendXML under the status's idXml. Every
 * constructor chains to the four-argument one, which tags the instance with APPROVAL_SCHEMA.
 */
package lansano.features.approval_schema;

import lansano.features.AbstractFeatureSemHeranca;
import lansano.features.IllegalFeatureMarkupException;
import lansano.features.SchemaEnum;
import lansano.serializacao.MarcacaoISO1030328;

public class Approval extends AbstractFeatureSemHeranca {

    /**
     * Status da aprovação
     */
    private ApprovalStatus status;

    /**
     * Nível da aprovação
     */
    private String level;

    public Approval() {
        this("Approval", true, null, null);
    }

    public Approval(String idXml, boolean empilhavel) {
        this(idXml, empilhavel, null, null);
    }

    public Approval(String idXml, boolean empilhavel, ApprovalStatus status, String level) {
        super(idXml, empilhavel);
        this.status = status;
        this.level = level;
        // All constructors pass through here, so each Approval passes APPROVAL_SCHEMA to
        // setSchema.
        setSchema(SchemaEnum.APPROVAL_SCHEMA);
    }

    /**
     * @return {@link Approval} como uma entidade atribuida a uma tupla em
     *         'approval_schema'
     * @throws IllegalFeatureMarkupException
     */
    @Override
    public String toXML() throws IllegalFeatureMarkupException {
        StringBuilder markup = new StringBuilder(50);
        markup.append(new StringBuilder("<Approval id=\"").append(idXml).append("\">\n"));

        markup.append("<Approval.status>\n");
        // status must be set before toXML. The default constructors leave it null, and this line
        // would then throw NullPointerException.
        markup.append(new StringBuilder("<Approval_status-ref refid=\"").append(status.getIdXml()).append("\" />\n"));
        // Each toXML call sends the status's markup to MarcacaoISO1030328 again, keyed by its
        // idXml.
        MarcacaoISO1030328.appendXML(status.toXML(), status.getIdXml());
        markup.append("</Approval.status>\n");

        markup.append("<Approval.level>\n");
        // A null level is written as the text "null". For example, level "final" yields
        // <Label><string>final</string></Label>.
        markup.append(new StringBuilder("<Label><string>").append(level).append("</string></Label>\n"));
        markup.append("</Approval.level>\n");

        markup.append("</Approval>\n");
        return markup.toString();
    }

    // Getters and setters

    public ApprovalStatus getStatus() {
        return status;
    }

    public void setStatus(ApprovalStatus status) {
        this.status = status;
    }

    public String getLevel() {
        return level;
    }

    public void setLevel(String level) {
        this.level = level;
    }

}
