package lansano.features.machining_schema;

import lansano.features.Select;

/**
 * Schema machining_schema
 * */
public interface CompoundFeatureSelect extends Select {
}
