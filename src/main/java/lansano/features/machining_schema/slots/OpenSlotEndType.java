/*
 * Represents an open slot end that has no attributes, so toXML emits an empty Open_slot_end_type
 * element and leaves the wrapping to SlotEndType.toXML.
 */
package lansano.features.machining_schema.slots;

import lansano.features.IllegalFeatureMarkupException;

/**
 * Tipo de extremidade aberta de um slot.
 */
public class OpenSlotEndType extends SlotEndType {
    /**
     * The default id is the type name, with anexoContagem set to true.
     */
    public OpenSlotEndType() {
        this("OpenSlotEndType", true);
    }

    public OpenSlotEndType(String idXml, boolean anexoContagem) {
        super(idXml, anexoContagem);
    }

    @Override
    public String toXML(String marcacaoFilho) throws IllegalFeatureMarkupException {
        StringBuilder atributos = new StringBuilder(30);
        atributos.append("<Open_slot_end_type>\n");
        atributos.append("</Open_slot_end_type>\n");
        return super.toXML(atributos.toString());
    }
}
