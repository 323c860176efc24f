package lansano.features.machining_schema;

import lansano.features.AbstractFeatureComHeranca;
import lansano.features.IllegalFeatureMarkupException;

/**
 *Classe abstrata que representa ferramentas, suportes, acessórios, e relações.
 *
 */
public abstract class MachiningTool extends AbstractFeatureComHeranca
{
	private String itsId;
	
	/**
	 * Constuto primitivo. Invoca o construtor alternativo, passando os parâmetros.
	 */
	public MachiningTool()
	{
		// The default constructor uses "MachiningTool" as the id base, with a count appended.
		this("MachiningTool", true);
	}
	/**
	 * Construtor primitivo. Invoca o construtor completo, passando null
	 * para o parâmetro itsId.
	 * @param idXml ID a ser gerado internamente.
	 * @param anexoContagem True se É para anexar uma contagem no Id. Falso caso constrário.
	 */
	public MachiningTool(String idXml, boolean anexoContagem)
	{
		this(idXml, anexoContagem, null);
	}
	/**
	 * Construtor completo. Invoca o construtor da superclasse.
	 * Atribui o parâmetro itsId a seu correspondente model.
	 */
	public MachiningTool(String idXml, boolean anexoContagem, String itsId)
	{
		super(idXml, anexoContagem);
		this.itsId = itsId;
	}

	/**
	 * Unlike most toXML methods in this package, this one returns directly without a superclass
	 * call. The element carries idXml as its id attribute and wraps the subclass markup in
	 * Machining_tool-subtypes.
	 */
	@Override
	public String toXML(String marcacaoFilho) throws IllegalFeatureMarkupException
	{
		StringBuilder builder = new StringBuilder(100);
		
			//Marcação para a entidade direta do machingTool(machingTool), contendo também seu Id local.
			builder.append("<Machining_tool id=\"" + idXml + "\">\n");
			
				//Marcação para itsId.
				builder.append("<Machining_tool.its_id>\n");
				
					//Atribuindo primitivo ao id local do machingTool.
					builder.append("<Label><string>" + itsId + "</string></Label>\n");
				
				builder.append("</Machining_tool.its_id>\n");
				
				//Marcação para a entidade machingTool_subtypes.
				builder.append("<Machining_tool-subtypes>\n");
				
					//A subclasse fornecerá o resto do a continuação da marcação para machingTool_subtypes.
					builder.append(marcacaoFilho);
				
				builder.append("</Machining_tool-subtypes>\n");
			
			builder.append("</Machining_tool>\n");
		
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
}
