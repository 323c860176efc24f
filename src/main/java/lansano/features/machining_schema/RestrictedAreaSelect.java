package lansano.features.machining_schema;

import lansano.features.Select;

/**
 *	Item do schema machining_schema.
 */
public interface RestrictedAreaSelect extends Select {

}
