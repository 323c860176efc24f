/*
 * Adds an Axis3D placement to Parameters; EdgeRound.aplicar copies it onto the new solid's axis.
 */
package lansano.features.machining_schema;

import lansano.shapes3D.Axis3D;

public abstract class FeatureParameters extends Parameters {
	
	private Axis3D placement;

	public Axis3D getPlacement() {
		return placement;
	}

	public void setPlacement(Axis3D placement) {
		this.placement = placement;
	}

	
}
