/*
 * Builds the innermost element of a three-level representation chain. toXML emits an empty
 * Advanced_brep_shape_representation element and hands it up to ShapeRepresentation.toXML, which
 * wraps it and then passes it to Representation.toXML. The data fields, including name, items and
 * context, are held by Representation, which does the final serialization.
 */
package lansano.features.aic_advanced_brep;

import java.util.List;

import lansano.features.IllegalFeatureMarkupException;
import lansano.features.representation_schema.RepresentationItem;

public class AdvancedBREPShapeRepresentation extends ShapeRepresentation {

    public AdvancedBREPShapeRepresentation() {
        // Defaults id to "AdvancedBREPShapeRepresentation" and leaves the fields null, so items
        // becomes an empty list. Items must be added before toXML, or Representation throws.
        this("AdvancedBREPShapeRepresentation", true);
    }

    public AdvancedBREPShapeRepresentation(String idXml, boolean empilhavel) {
        super(idXml, empilhavel);
    }

    public AdvancedBREPShapeRepresentation(String idXml, boolean empilhavel, String name, List<RepresentationItem> items,
                                           RepresentationContext contextOfItems, String description, String id) {
        super(idXml, empilhavel, name, items, contextOfItems, description, id);
    }

    /**
     * <!ELEMENT Advanced_brep_shape_representation (Advanced_brep_shape_representation_SUBTYPES)<br>
     * >
     *
     * <!ELEMENT AdvancedBREPShapeRepresentation_SUBTYPES EMPTY<br>
     * >
     */
    @Override
    public String toXML(String childMarkup) throws IllegalFeatureMarkupException {
        StringBuilder markup = new StringBuilder(50);
        markup.append("<Advanced_brep_shape_representation>\n");

        // TODO: SUBTYPES da um avanced_brep_shape_representation?
        // AdvancedBREPShapeRepresentation também é um sub-tipo? confuso (error prone),
        // revise essa lógica depois

        markup.append("</Advanced_brep_shape_representation>\n");

        // The resulting nesting is Representation > Representation-subtypes > Shape_representation
        // > Shape_representation-subtypes > Advanced_brep_shape_representation.
        return super.toXML(markup.toString());
    }
}
