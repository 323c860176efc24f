/*
 * Empty abstract type with no fields or methods to inherit.
 */
package lansano.features.machining_schema;

public abstract class Parameters 
{	
}
