/*
 * Forms the middle level of the representation chain. toXML wraps any subclass markup in
 * Shape_representation-subtypes inside a Shape_representation element, then passes the whole
 * element to Representation.toXML. There it lands under Representation-subtypes, next to the name,
 * items and context that Representation serializes.
 */
package lansano.features.aic_advanced_brep;

import java.util.List;

import lansano.features.IllegalFeatureMarkupException;
import lansano.features.representation_schema.RepresentationItem;

public class ShapeRepresentation extends Representation {

    public ShapeRepresentation() {
        // Defaults id to "ShapeRepresentation" with null fields, and Representation swaps the null
        // items for an empty list.
        this("ShapeRepresentation", true);
    }

    public ShapeRepresentation(String idXml, boolean empilhavel) {
        super(idXml, empilhavel);
    }

    public ShapeRepresentation(String idXml, boolean empilhavel, String name, List<RepresentationItem> items,
                               RepresentationContext contextOfItems, String description, String id) {
        super(idXml, empilhavel, name, items, contextOfItems, description, id);
    }

    /**
     * <pre>
     * <!ELEMENT Shape_representation (Shape_representation_SUBTYPES)?>
     *
     * <!ELEMENT Shape_representation_SUBTYPES
     *     ( AdvancedBREPShapeRepresentation_SUBTYPES
     *     | TopologicallyBoundedSurfaceShapeRepresentation_SUBTYPES )>
     *
     * </pre>
     */
    @Override
    public String toXML(String childMarkup) throws IllegalFeatureMarkupException {
        StringBuilder builder = new StringBuilder(100);

        builder.append("<Shape_representation>\n");

        // A null childMarkup still produces an empty Shape_representation element. That element is
        // non-null when passed up, so Representation always writes its subtypes block for this
        // class.
        if (childMarkup != null) {
            builder.append("<Shape_representation-subtypes>\n");
            builder.append(childMarkup);
            builder.append("</Shape_representation-subtypes>\n");
        }

        builder.append("</Shape_representation>\n");

        // Representation.toXML produces the final string, so its item and context preconditions
        // apply here as well.
        return super.toXML(builder.toString());
    }

}
