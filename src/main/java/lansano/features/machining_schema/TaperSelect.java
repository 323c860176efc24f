package lansano.features.machining_schema;

import lansano.features.Select;

/**
 * 
 * TaperSelect defines the select data type to provide capability either to express taperness as an attribute,
 * Cónica, or as an element of the swept volume, Truncated_cone.
 * 
 */
public interface TaperSelect extends Select {

}
