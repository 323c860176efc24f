/*
 * Describes a Woodruff slot end by its toleranced radius and writes it as XML: the
 * Woodruff_slot_end_type element holds only a refid to the radius, the radius's own markup goes to
 * MarcacaoISO1030328.appendXML, and the result is passed to SlotEndType.toXML.
 */
package lansano.features.machining_schema.slots;

import lansano.features.IllegalFeatureMarkupException;
import lansano.features.machining_schema.TolerancedLengthMeasure;
import lansano.serializacao.MarcacaoISO1030328;

public class WoodruffSlotEndType extends SlotEndType{
    private TolerancedLengthMeasure radius;

    public WoodruffSlotEndType() {
        this("WoodruffSlotEndType", true);
    }

    public WoodruffSlotEndType(String idXml, boolean contAnexos) {
        this(idXml, contAnexos, null);
    }

    public WoodruffSlotEndType(String idXml, boolean contAnexos, TolerancedLengthMeasure radius) {
        super(idXml, contAnexos);
        this.radius = radius;
    }

    @Override
    public String toXML(String xmlFilhos) throws IllegalFeatureMarkupException {
        // radius must be set before this call, since its id and markup are read here, and a null
        // radius stops with a NullPointerException. The xmlFilhos argument is not used, because
        // this element has no subtypes of its own.
        StringBuilder sb = new StringBuilder(50);
        sb.append("<Woodruff_slot_end_type>\n");
        sb.append("<Woodruff_slot_end_type-radius>\n");
        sb.append("<Toleranced_length_measure-ref refid=\"" + radius.getIdXml() + "\"/>\n");
        MarcacaoISO1030328.appendXML(radius.toXML(), radius.getIdXml());
        sb.append("</Woodruff_slot_end_type-radius>\n");
        sb.append("</Woodruff_slot_end_type>\n");
        return super.toXML(sb.toString());
    }

    public TolerancedLengthMeasure getRadius() {
        return radius;
    }
    
    public void setRadius(TolerancedLengthMeasure radius) {
        this.radius = radius;
    }

    
}
