package lansano.features.machining_schema;

import java.util.ArrayList;
import java.util.List;

import lansano.features.AbstractFeatureComHeranca;
import lansano.features.IllegalFeatureMarkupException;
import lansano.serializacao.MarcacaoISO1030328;

/**
 * 
 *Representa o tipo base de uma geometria de processamento.Uma feature de manufatura atrela
 *um atributo nomeado e a sua semântica para uma feature de forma.
 *Manufacturing features podem ser classificadas de acordo com o efeito que causam
 *em uma geometria de processo, diferente métodos de processamento, processos, e formas.
 *
 */
public abstract class ManufacturingFeature extends AbstractFeatureComHeranca
{
	//Uma referência para workspice
	private Workpiece itsWorkpiece;
	/**
	 * The list is stored by reference. Operations the caller later adds to it are serialized too.
	 */
	private List<MachiningOperation> itsOperations;
	private String itsId;

	
	/**
	 * Construtor que indica que somente os dois parâmetros obrigatórios serão usados. Passa
         *como parâmetros null para o resto.
	 * @param idXml ID a ser gerado internamente.
	 * @param anexoContagem True se É para anexar uma contagem ao id. false caso contrário.
	 */
	public ManufacturingFeature(String idXml, boolean anexoContagem)
	{
		// This passes null for the workpiece, operations and itsId. The full constructor replaces
		// the null operations and itsId with defaults, but itsWorkpiece stays null.
		this(idXml, anexoContagem, null, null, null);
	}
	
	/**
	 * Construtor completo. Invoca o construtor da superclasse, e atribui os parâmetros para
         *seus correspondentes attributos.
	 */
	public ManufacturingFeature(String idXml, boolean anexoContagem, Workpiece itsWorkpiece,
			 List<MachiningOperation> itsOperations, String itsId)
	{
		super(idXml, anexoContagem);
		this.itsWorkpiece = itsWorkpiece;
		// A null list becomes an empty one, so toXML writes an empty set-of-Machining_operation
		// instead of failing in the loop.
		this.itsOperations = itsOperations == null ? new ArrayList<>() : itsOperations;
		// The superclass constructor has already run, so idXml is set and serves as the default
		// itsId.
		this.itsId = itsId == null ? this.idXml : itsId;
		
	}
	
	/**
	 * This is the top of the markup chain here: it returns directly, with the id attribute on
	 * Manufacturing_feature. itsWorkpiece must be non-null, because its idXml and toXML are
	 * called.
	 */
	@Override
	public String toXML(String marcacaoFilho) throws IllegalFeatureMarkupException
	{
		StringBuilder builder = new StringBuilder(100);
		
			//Marcação para Manufacturing_feature. classe nomeada do schema
			builder.append("<Manufacturing_feature id=\"" + idXml + "\">\n");
			
				//Marcação para Manufacturing_feature.its_id.
				builder.append("<Manufacturing_feature.its_id>\n");
				
					// Marcação para o tipo primitivo que é uma string.
					builder.append("<Identifier><string>" + itsId + "</string></Identifier>\n");
			
				builder.append("</Manufacturing_feature.its_id>\n");
		
				//Marcação para o itsWorkpiece.
				builder.append("<Manufacturing_feature.its_workpiece>\n");
				
					//Marcação para entidade r de Manufacturing_feature.
					builder.append("<Workpiece-ref refid=\"" + itsWorkpiece.getIdXml() + "\"/>\n");
					// Only a refid is written inline. The workpiece's own markup is registered
					// with MarcacaoISO1030328 under the same idXml.
					MarcacaoISO1030328.appendXML(itsWorkpiece.toXML(),itsWorkpiece.getIdXml());
				
				builder.append("</Manufacturing_feature.its_workpiece>\n");
				
				//Marcação para o List<Machining_operation> Um conjunto.
				builder.append("<Manufacturing_feature.its_operations>\n");
				
					builder.append("<set-of-Machining_operation>\n");
						// Each operation gets one refid here plus one appendXML call. If the same
						// operation appears twice, both are repeated for the same id.
						for(MachiningOperation machiningOperation: itsOperations)
						{
							//Uma marcação para cada item(do conjunto).
							builder.append("<Machining_operation-ref refid=\"" + machiningOperation.getIdXml() + "\"/>\n");
							//Uma serializão na serialização geral.
							MarcacaoISO1030328.appendXML(machiningOperation.toXML(null), machiningOperation.getIdXml());
						}
					builder.append("</set-of-Machining_operation>\n");
				
				builder.append("</Manufacturing_feature.its_operations>\n");
				
				//Marcação para Manufacturing_feature-subtypes.
				builder.append("<Manufacturing_feature-subtypes>\n");
				
					//Marcação da própria subclasse será anexada ao fina.
					builder.append(marcacaoFilho);
				
				builder.append("</Manufacturing_feature-subtypes>\n");
			
			builder.append("</Manufacturing_feature>\n");
			//Neste método é feita toda a marcação correspodente às entidades nomeadas.
			return builder.toString();
	}
	public String getItsId()
	{
		return itsId;
	}
	public void setItsId(String itsId)
	{
		this.itsId = itsId;
	}
	public Workpiece getItsWorkpiece()
	{
		return itsWorkpiece;
	}
	public void setItsWorkpiece(Workpiece itsWorkpiece)
	{
		this.itsWorkpiece = itsWorkpiece;
	}
	public List<MachiningOperation> getItsOperations()
	{
		return itsOperations;
	}
	public void setItsOperations(List<MachiningOperation> itsOperations)
	{
		// Unlike the constructor, this stores null as given. toXML then throws
		// NullPointerException when it iterates the list.
		this.itsOperations = itsOperations;
	}
	
	
}
