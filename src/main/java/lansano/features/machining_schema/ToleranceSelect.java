package lansano.features.machining_schema;

import lansano.features.Select;

/**
 * ToleranceSelect defines the data type to allow an explicit tolerance to be defined either by a single value
 *  or by its limits. If limits are applied, then it is a Tolerance_divergent type.
 */
public interface ToleranceSelect extends Select{

}
