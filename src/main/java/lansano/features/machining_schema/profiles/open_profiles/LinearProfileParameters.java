/*
 * Declares a distinct type, inheriting everything unchanged from SlotParameters.
 */
package lansano.features.machining_schema.profiles.open_profiles;

import lansano.features.machining_schema.slots.SlotParameters;

public class LinearProfileParameters extends SlotParameters
{
}
