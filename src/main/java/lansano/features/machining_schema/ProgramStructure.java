/*
 * Abstract base for program structures. toXML nests the subtype markup it receives inside
 * Program_structure and Program_structure-subtypes, then passes that block to Executable.toXML as
 * its own child markup.
 */
package lansano.features.machining_schema;

import lansano.features.IllegalFeatureMarkupException;

public abstract class ProgramStructure extends Executable
{
	public ProgramStructure(String idXml, boolean anexoContagem, String itsId)
	{
		super(idXml, anexoContagem, itsId);
	}
	
	public ProgramStructure(String idXml, boolean anexoContagem)
	{
		super(idXml, anexoContagem);
	}

	@Override
	public String toXML(String marcacaoFilho) throws IllegalFeatureMarkupException 
	{
		StringBuilder retorno = new StringBuilder(100);
		
		retorno.append("<Program_structure>\n");
		retorno.append("<Program_structure-subtypes>\n");
		retorno.append(marcacaoFilho);
		retorno.append("</Program_structure-subtypes>\n");
		retorno.append("</Program_structure>\n");
		
		return (super.toXML(retorno.toString()));
	}
}
