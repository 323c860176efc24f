/*
 * Abstract base for slot end types. Its toXML wraps a subtype's markup in a Slot_end_type element
 * carrying this object's id. Slot.toXML writes only a reference to the end type and stores this
 * output under the same id.
 */
package lansano.features.machining_schema.slots;

import lansano.features.AbstractFeatureComHeranca;
import lansano.features.IllegalFeatureMarkupException;

/**
 * A classe SlotEndType especifica de forma geral
 * o tipo de extremidade de uma ranhura. 
 */
public abstract class SlotEndType extends AbstractFeatureComHeranca {
    
    public SlotEndType(String idXml, boolean anexoContagem) {
        super(idXml, anexoContagem);
    }

    @Override
    public String toXML(String marcacaoFilho) throws IllegalFeatureMarkupException {
        StringBuilder builder = new StringBuilder(50);
        
        builder.append("<Slot_end_type id=\"" + this.idXml + "\">\n");
        builder.append("<Slot_end_type-subtypes>\n");
        // The subtype's markup goes in unchanged inside Slot_end_type-subtypes.
        builder.append(marcacaoFilho);
        builder.append("</Slot_end_type-subtypes>\n");
        builder.append("</Slot_end_type>\n");
        
        return builder.toString();
    }

}
