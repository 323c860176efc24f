/*
 * Replicate feature with no pattern data of its own. Its toXML forwards the child markup unchanged
 * to ReplicateFeature, so its output comes entirely from inherited state.
 */
package lansano.features.machining_schema.replicate_feature;

import java.util.List;

import lansano.features.IllegalFeatureMarkupException;
import lansano.features.geometry_schema.Axis2Placement3D;
import lansano.features.machining_schema.MachiningOperation;
import lansano.features.machining_schema.Workpiece;

public class GeneralPattern extends ReplicateFeature{
	
	/**
	 * Uses "GeneralPattern" as idXml with anexoContagem true.
	 */
	public GeneralPattern() {
		this("GeneralPattern", true);
	}
	
	public GeneralPattern(String idXml, boolean anexoContagem) {
		super(idXml, anexoContagem);
	}
	
	public GeneralPattern(String idXml, boolean anexoContagem, Axis2Placement3D featurePlacement, Workpiece itsWorkpiece, List<MachiningOperation> itsOperations, String itsId) {
		super(idXml, anexoContagem, featurePlacement, itsWorkpiece, itsOperations, itsId);
	}


	/**
	 * Adds no markup and passes marcacaoFilho straight through.
	 */
	@Override
	public String toXML(String marcacaoFilho) throws IllegalFeatureMarkupException {
		
		
		
		return super.toXML(marcacaoFilho);
	}
	
	
	
}
