/*
 * Represents a radiused slot end that has no attributes of its own, so toXML emits an empty
 * Radiused_slot_end_type element and leaves the wrapping to SlotEndType.toXML.
 */
package lansano.features.machining_schema.slots;

import lansano.features.IllegalFeatureMarkupException;

/**
 * Tipo de extremidade arredondada de um slot.
 */
public class RadiusedSlotEndType extends SlotEndType {

    /**
     * The default id is the type name, with anexoContagem set to true.
     */
    public RadiusedSlotEndType() {
        this("RadiusedSlotEndType", true);
    }

    public RadiusedSlotEndType(String idXml, boolean anexoContagem) {
        super(idXml, anexoContagem);
    }

    @Override
    public String toXML(String marcacaoFilho) throws IllegalFeatureMarkupException {
        StringBuilder atributos = new StringBuilder(30);
        atributos.append("<Radiused_slot_end_type>\n");
        atributos.append("</Radiused_slot_end_type>\n");
        return super.toXML(atributos.toString());
    }
}
