/*
 * Represents a loop slot end that has no attributes of its own, so toXML writes an empty
 * Loop_slot_end_type element and hands it to SlotEndType.toXML for wrapping.
 */
package lansano.features.machining_schema.slots;

import lansano.features.IllegalFeatureMarkupException;

/**
 * Tipo de extremidade em loop de um slot.
 */
public class LoopSlotEndType extends SlotEndType {
    /**
     * The default id is the type name, with anexoContagem set to true.
     */
    public LoopSlotEndType() {
        this("LoopSlotEndType", true);
    }

    public LoopSlotEndType(String idXml, boolean anexoContagem) {
        super(idXml, anexoContagem);
    }

    @Override
    public String toXML(String marcacaoFilho) throws IllegalFeatureMarkupException {
        StringBuilder atributos = new StringBuilder(30);
        atributos.append("<Loop_slot_end_type>\n");
        atributos.append("</Loop_slot_end_type>\n");
        return super.toXML(atributos.toString());
    }
}
