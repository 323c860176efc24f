/*
 * Empty class in the GUI package, with no fields, methods or constructors.
 */
package lansano.gui;


public class ExclusionDialog {

}
