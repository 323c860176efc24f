/*
 * Serializes a setup instruction as XML holding a free-text description, an external document
 * identifier, or both.
 */
package lansano.features.machining_schema;

import lansano.features.AbstractFeatureSemHeranca;
import lansano.features.IllegalFeatureMarkupException;
import lansano.utils.XMLUtils;

public class SetupInstruction extends AbstractFeatureSemHeranca
{
	private String description;
	private String externalDocument;
	
	public SetupInstruction()
	{
		this("SetupInstruction", true);
	}
	
	public SetupInstruction(String idXml, boolean anexoContagem)
	{
		this(idXml, anexoContagem, null, null);
	}
	
	public SetupInstruction(String idXml, boolean anexoContagem, String description, String externalDocument)
	{
		super(idXml, anexoContagem);
		this.description = description;
		this.externalDocument = externalDocument;
	}

	@Override
	public String toXML() throws IllegalFeatureMarkupException
	{
		// At least one of the two texts is required; with both null, toXML throws
		// IllegalFeatureMarkupException instead of writing an element with no content. Either may
		// be null on its own, and the setters can change that after construction.
		if(description == null && externalDocument == null)
			throw new IllegalFeatureMarkupException("Deve existir ou a descrição ou o documento externo da instrução de setup");
		
		StringBuilder builder = new StringBuilder(50);
		
		builder.append( new StringBuilder("<Setup_instruction id=\"").append( getIdXml() ).append("\">\n").toString() );
		
		// Each text passes through XMLUtils.escapeXml before insertion, so characters such as < or
		// & in user text do not break the markup; an empty string is still written, since only
		// null is skipped.
		if(description != null)
		{
			builder.append("<Setup_instruction.description>\n");
			builder.append( new StringBuilder("<Text><string>").append( XMLUtils.escapeXml(description) ).append("</string></Text>\n").toString() );
			builder.append("</Setup_instruction.description>\n");
		}
		
		if(externalDocument != null)
		{
			builder.append("<Setup_instruction.external_document>\n");
			builder.append( new StringBuilder("<Identifier><string>").append( XMLUtils.escapeXml(externalDocument) ).append("</string></Identifier>\n").toString() );
			builder.append("</Setup_instruction.external_document>\n");
		}
		
		builder.append("</Setup_instruction>\n");
		
		return builder.toString();
	}

	public String getDescription()
	{
		return description;
	}

	public void setDescription(String description)
	{
		this.description = description;
	}

	public String getExternalDocument()
	{
		return externalDocument;
	}

	public void setExternalDocument(String externalDocument)
	{
		this.externalDocument = externalDocument;
	}
}
