/*
 * Models a flat slot end that carries two toleranced corner radii and writes it as XML. toXML
 * builds a Flat_slot_end_type element whose two children each hold only a reference to one radius
 * by its XML id. The radius's own XML goes to MarcacaoISO1030328.appendXML under that same id, and
 * the finished fragment is then wrapped by SlotEndType.toXML. Both radii must be set, through the
 * full constructor or the setters, before toXML runs, because it dereferences each of them.
 */
package lansano.features.machining_schema.slots;

import lansano.features.IllegalFeatureMarkupException;
import lansano.features.machining_schema.TolerancedLengthMeasure;
import lansano.serializacao.MarcacaoISO1030328;

/**
 * Tipo de extremidade plana de um slot, com os dois raios de canto.
 */
public class FlatSlotEndType extends SlotEndType {
    private TolerancedLengthMeasure cornerRadius1, cornerRadius2;

    /**
     * Uses the type name as the XML id and sets anexoContagem to true, leaving both radii null
     * until they are set.
     */
    public FlatSlotEndType() {
        this("FlatSlotEndType", true);
    }

    public FlatSlotEndType(String idXml, boolean anexoContagem) {
        this(idXml, anexoContagem, null, null);
    }

    public FlatSlotEndType(String idXml, boolean anexoContagem, TolerancedLengthMeasure cornerRadius1, TolerancedLengthMeasure cornerRadius2) {
        super(idXml, anexoContagem);
        this.cornerRadius1 = cornerRadius1;
        this.cornerRadius2 = cornerRadius2;
    }

    @Override
    public String toXML(String marcacaoFilho) throws IllegalFeatureMarkupException {
        StringBuilder atributos = new StringBuilder(50);

        atributos.append("<Flat_slot_end_type>\n");

        atributos.append("<Flat_slot_end_type.corner_radius1>\n");
        // This refid and the id passed to appendXML on the next line come from the same getIdXml
        // call, so the reference and the emitted radius share one id.
        atributos.append("<Toleranced_length_measure-ref refid=\"").append(cornerRadius1.getIdXml()).append("\"/>\n");
        MarcacaoISO1030328.appendXML(cornerRadius1.toXML(), cornerRadius1.getIdXml());
        atributos.append("</Flat_slot_end_type.corner_radius1>\n");

        atributos.append("<Flat_slot_end_type.corner_radius2>\n");
        atributos.append("<Toleranced_length_measure-ref refid=\"").append(cornerRadius2.getIdXml()).append("\"/>\n");
        MarcacaoISO1030328.appendXML(cornerRadius2.toXML(), cornerRadius2.getIdXml());
        atributos.append("</Flat_slot_end_type.corner_radius2>\n");

        atributos.append("</Flat_slot_end_type>\n");
        return super.toXML(atributos.toString());
    }

    public TolerancedLengthMeasure getCornerRadius1() {
        return cornerRadius1;
    }

    public void setCornerRadius1(TolerancedLengthMeasure cornerRadius1) {
        this.cornerRadius1 = cornerRadius1;
    }

    public TolerancedLengthMeasure getCornerRadius2() {
        return cornerRadius2;
    }

    public void setCornerRadius2(TolerancedLengthMeasure cornerRadius2) {
        this.cornerRadius2 = cornerRadius2;
    }
}
