package lansano.features.machining_schema;

import lansano.features.Select;

/**
 * An item of ToolpathSpeedprofile supplies capability for the speed profile of a toolpath to be constructed
    with individualized speeds at different parts of the toolpath
 */
public interface ToolpathSpeedprofile extends Select{

}
