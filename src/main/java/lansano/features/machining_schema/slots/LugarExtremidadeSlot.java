/*
 * A closed set of three constants, DENTRO, FORA and BORDA, with no fields or behaviour.
 */
package lansano.features.machining_schema.slots;

public enum LugarExtremidadeSlot {
    DENTRO,
    FORA,
    BORDA
}
