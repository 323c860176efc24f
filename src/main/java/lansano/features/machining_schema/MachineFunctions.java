package lansano.features.machining_schema;

import lansano.features.AbstractFeatureComHeranca;
import lansano.features.IllegalFeatureMarkupException;

/**
 * Representa o tipo de abstrato de função ISO10303-224:AP224. Serve como intermediário
 * entre suas subclasses e a classe AbstractFeatureComHeranca, evitando o método toXML
 * repetitivo.
 *
 */
public abstract class MachineFunctions extends AbstractFeatureComHeranca
{

	/**
	 * Invoca o construtor da superclasse. Usado pelas subclasses.
	 * @param idXml ID gerado a partir do model.
	 * @param anexoContagem true se É para anexar ao model uma contagem. Falso caso contrário.
	 */
	public MachineFunctions(String idXml, boolean anexoContagem)
	{
		super(idXml, anexoContagem);
	}

	/**
	 * Writes a Machine_functions element carrying idXml and the child markup, and returns it directly, without
	 * passing through a superclass toXML.
	 */
	@Override
	public String toXML(String marcacaoFilho) throws IllegalFeatureMarkupException
	{
		StringBuilder builder = new StringBuilder(50);
		
		builder.append("<Machine_functions id=\"" + idXml + "\">\n");
		if (marcacaoFilho != null) {
			builder.append("<Machine_functions-subtypes>\n");
			builder.append(marcacaoFilho);
			builder.append("</Machine_functions-subtypes>\n");
		}
			
			builder.append("</Machine_functions>\n");
		return builder.toString();
	}

	
}
