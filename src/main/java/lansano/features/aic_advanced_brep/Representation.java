/*
 * Serves as the base of a representation hierarchy. toXML writes a Representation element
 * containing the name label, one refid per item, a refid for the context and, optionally, a
 * subtypes block. The items and the context are not written inline. Each one is serialized by its
 * own toXML and handed to MarcacaoISO1030328.appendXML under its idXml, so only references appear
 * here. Subclasses build their own element and pass it in as childMarkup, which this method nests
 * under Representation-subtypes.
 */
package lansano.features.aic_advanced_brep;

import java.util.ArrayList;
import java.util.List;

import lansano.features.AbstractFeatureComHeranca;
import lansano.features.IllegalFeatureMarkupException;
import lansano.features.representation_schema.RepresentationItem;
import lansano.serializacao.MarcacaoISO1030328;

/**
 * <pre>
 * DC
 * PRE.abstract
 * UNI.ShapeRepresentation
 * UNI.AdvancedBREPShapeRepresentation
 * </pre>
 */
public class Representation extends AbstractFeatureComHeranca {

    private String name;
    private List<RepresentationItem> items;
    private RepresentationContext contextOfItems;

    private String id;
    private String description;

    public Representation() {
        this("Representation", true, null, null, null, null, null);
    }

    public Representation(String idXml, boolean empilhavel) {
        this(idXml, empilhavel, null, null, null, null, null);
    }

    public Representation(String idXml, boolean empilhavel, String name, List<RepresentationItem> items,
            RepresentationContext contextOfItems, String description, String id) {
        super(idXml, empilhavel);
        this.name = name;
        // A null list is replaced with a mutable empty list, so callers of a default-constructed
        // instance can add through getItems. setItems can still store null.
        this.items = items != null ? items : new ArrayList<>(5);
        this.contextOfItems = contextOfItems;
        this.description = description;
        this.id = id;
    }

    @Override
    public String toXML(String childMarkup) throws IllegalFeatureMarkupException {
        StringBuilder markup = new StringBuilder(50);

        // idXml becomes the id attribute, which is the value other elements use as their refid to
        // point here.
        markup.append(new StringBuilder("<Representation id=\"").append(idXml).append("\">\n"));

        {
            markup.append("<Representation.name>\n");
            // A null name is appended as the literal text "null", because StringBuilder.append
            // does that for a null String.
            markup.append(new StringBuilder("<Label><string>").append(name).append("</string></Label>\n"));
            markup.append("</Representation.name>\n");
        }

        {
            markup.append("<Representation.items>\n");
            markup.append("<set-of-representation_item>\n");

            // Throws when the list is empty, before any item or the context is sent to
            // MarcacaoISO1030328. With two items, two refs are written inline and two separate
            // entries are appended, one per idXml.
            if (!items.isEmpty()) {
                for (RepresentationItem item : items) {
                    markup.append(
                            new StringBuilder("<Representation_item-ref refid=\"").append(item.getIdXml()).append("\" />"));
                    // Passes null as child markup, so the item is serialized without subtype
                    // content of its own.
                    MarcacaoISO1030328.appendXML(item.toXML(null), item.getIdXml());
                }
            } else
                throw new IllegalFeatureMarkupException("Não há itens nesse contexto de representação");

            markup.append("</set-of-representation_item>\n");
            markup.append("</Representation.items>\n");
        }

        {
            markup.append("<Representation.context_of_items>\n");
            // contextOfItems must be set before toXML runs. If it is null, this getIdXml call
            // throws NullPointerException.
            markup.append(
                    new StringBuilder("<Representation_context-ref refid=\"").append(contextOfItems.getIdXml()).append("\" />\n"));
            MarcacaoISO1030328.appendXML(contextOfItems.toXML(), contextOfItems.getIdXml());
            markup.append("</Representation.context_of_items>\n");
        }

        // Only a subclass call supplies child markup. For example, ShapeRepresentation passes its
        // Shape_representation element here, and a direct call with null omits the subtypes block.
        if (childMarkup != null) {
            markup.append("<Representation-subtypes>\n");
            markup.append(childMarkup);
            markup.append("</Representation-subtypes>\n");
        }

        markup.append("</Representation>\n");


        return markup.toString();
    }

    // GETTERS AND SETTERS

    public String getName() { return name; }

    public void setName(String name) { this.name = name; }

    public List<RepresentationItem> getItems() {
        return items;
    }

    public void setItems(List<RepresentationItem> items) {
        // Setting null makes the next toXML fail at items.isEmpty with a NullPointerException
        // instead of the intended exception.
        this.items = items;
    }

    public RepresentationContext getContextOfItems() { return contextOfItems; }

    public void setContextOfItems(RepresentationContext contextOfItems) { this.contextOfItems = contextOfItems; }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getId() { return id; }

    public void setId(String id) { this.id = id; }

}
