package lansano.utils;

import java.util.List;

import lansano.features.geometry_schema.surfaces.Plane;
import lansano.features.machining_schema.Executable;
import lansano.features.machining_schema.MachiningWorkingstep;
import lansano.features.machining_schema.ManufacturingFeature;
import lansano.gui.PrincipalGUI;
import lansano.serializacao.MarcacaoISO1030328;
import lansano.solidos.SolidoPrimitivo;

public class FeatureUtils {

	/**
	 * Este método insere no projeto a feature<br>
	 * criando um <code>MachiningWorkingstep</code> contendo
	 * a feature em questão e inserindo-a como um elemento principal
	 * do Workplan do sistema. Se houver um sólido como selecionado na arvore
	 * este será considerado o item a ser operado.
	 * @param feature a feature a ser inserida como uma feature
	 * presente no projeto
	 */
	public static void inserirFeatureProjeto(ManufacturingFeature feature)
	{
		// aplicar gives the feature its workpiece only when the cut succeeds; a failed one stays out.
		if (feature.getItsWorkpiece() == null)
			return;
		MachiningWorkingstep workingstep = new MachiningWorkingstep();
		workingstep.setItsFeature(feature);
		//TODO Inserir uma operação na forma como devem ser
		workingstep.setItsOperation(null);
		
		// Assumes a solid is selected in the tree.
		SolidoPrimitivo primitivo = PrincipalGUI.getPrincipal().painelTree.getSelectedSolid();
		
		//inserir uma referência ao Workpiece
		if(!primitivo.isPrimitivo() && !primitivo.isWorkpiece())
		{
			primitivo = primitivo.getSolidoWorkpiece();
		}
		
		Plane plane = new Plane();
		// The security plane is positioned on the solid's axis placement.
		plane.setPosition(primitivo.getAxis3D().getAxis2Placement3D());
		workingstep.setItsSecplane(plane);
		
		//inserir o workingstep na lista
		List<Executable> execs = MarcacaoISO1030328.getProject().getMainWorkplan().getItsElements();
		// The workingstep is appended after the existing elements of the main workplan.
		execs.add(workingstep);
	}
}
