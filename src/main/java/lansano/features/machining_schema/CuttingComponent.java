/*
 * Describes one cutting component of a tool and writes it as a Cutting_component XML element.
 * toXML always writes the tool offset length. It writes material, technological data, expected
 * tool life and technology only when present. Object attributes are written inline as refid
 * references, while their full XML is passed to MarcacaoISO1030328 under the same ids.
 */
package lansano.features.machining_schema;

import lansano.features.AbstractFeatureSemHeranca;
import lansano.features.IllegalFeatureMarkupException;
import lansano.serializacao.MarcacaoISO1030328;

public class CuttingComponent extends AbstractFeatureSemHeranca {
	public CuttingComponent()
	{
		this("CuttingComponent",true);
	}
	public CuttingComponent(String idxml, boolean anexoContagem) {
		// Defaults are 0 for the offset and tool life and null for the objects, so only the offset
		// length element is written until the others are set.
		this(idxml,anexoContagem,0,null,null,0,null);
	}
	public CuttingComponent(String idxml, boolean anexoContagem, double toolOffsetLength, Material itsMaterial,CuttingEdgeTechnologicalData technologicalData, double expectedToolLife, Technology itsTechnology) {
		super(idxml,anexoContagem);
		this.toolOffsetLength = toolOffsetLength;
		this.itsMaterial = itsMaterial;
		this.technologicalData = technologicalData;
		this.expectedToolLife = expectedToolLife;
		this.itsTechnology = itsTechnology;
	}

	@Override
	public String toXML() throws IllegalFeatureMarkupException {
		StringBuilder sb = new StringBuilder(200);
		sb.append(new StringBuilder("<Cutting_component id=\"").
				append(this.idXml).
				append("\">\n").toString()
		);
		sb.append("<Cutting_component.tool_offset_length>\n");
		// Always written, even when 0; a default component yields <real>0.0</real>.
		sb.append(new StringBuilder("<Length_measure><real>").
				append(this.toolOffsetLength).
				append("</real></Length_measure>\n").toString()
		);
		
		sb.append("</Cutting_component.tool_offset_length>\n");
		
		// A null material drops the whole its_material block, reference and registration alike.
		if(this.itsMaterial != null) //nao obrigatório
		{
			sb.append("<Cutting_component.its_material>\n");
			sb.append(new StringBuilder("<Material-ref refid=\"").
					append(this.itsMaterial.getIdXml()).
					append("\"/>\n").toString()
			);
			
			MarcacaoISO1030328.appendXML(this.itsMaterial.toXML(), this.itsMaterial.getIdXml());
			
			sb.append("</Cutting_component.its_material>\n");
		}
		if(this.technologicalData != null) //nao obrigatório
		{
			sb.append("<Cutting_component.technological_data>\n");
			sb.append(new StringBuilder("<Cutting_edge_technological_data-ref refid=\"").
					append(this.technologicalData.getIdXml()).
					append("\"/>\n").toString()
			);
			
			// The data is registered under the same id that the refid above points to.
			MarcacaoISO1030328.appendXML(this.technologicalData.toXML(), 
					this.technologicalData.getIdXml()
			);
			
			sb.append("</Cutting_component.technological_data>\n");
		}
		// Exactly 0.0 counts as unset, so a zero tool life is never written, while any other
		// value, including a negative one, is.
		if(this.expectedToolLife != 0.0) //nao obrigatório
		{
			sb.append("<Cutting_component.expected_tool_life>\n");
			sb.append(new StringBuilder("<Time_measure><real>").
					append(this.expectedToolLife).
					append("</real></Time_measure>\n").toString()
			);
			
			sb.append("</Cutting_component.expected_tool_life>\n");
		}
		// Like the other object attributes, technology is written only when non-null, and it comes
		// last, after the tool life.
		if(this.itsTechnology != null)
		{
			sb.append("<Cutting_component.its_technology>\n");
			sb.append(new StringBuilder("<Technology-ref refid=\"").
					append(this.itsTechnology.getIdXml()).
					append("\"/>\n").toString()
			);
			
			// Registration happens inside toXML, so each call passes the technology XML again
			// under the same id.
			MarcacaoISO1030328.appendXML(this.itsTechnology.toXML(), this.itsTechnology.getIdXml());
			
			sb.append("</Cutting_component.its_technology>\n");
		}
		
		sb.append("</Cutting_component>\n");
		return sb.toString();
	}
	

	
	/**
	 * Only expectedToolLife uses 0 as an unset marker; toolOffsetLength is written whatever its
	 * value.
	 */
	private double toolOffsetLength;
	private Material itsMaterial;
	private CuttingEdgeTechnologicalData technologicalData;
	private double expectedToolLife;
	private Technology itsTechnology;
	
	public double getToolOffsetLength() {
		return toolOffsetLength;
	}


	public void setToolOffsetLength(double toolOffsetLength) {
		this.toolOffsetLength = toolOffsetLength;
	}


	public Material getItsMaterial() {
		return itsMaterial;
	}


	public void setItsMaterial(Material itsMaterial) {
		this.itsMaterial = itsMaterial;
	}


	public CuttingEdgeTechnologicalData getTechnologicalData() {
		return technologicalData;
	}


	public void setTechnologicalData(CuttingEdgeTechnologicalData technologicalData) {
		this.technologicalData = technologicalData;
	}


	public double getExpectedToolLife() {
		return expectedToolLife;
	}


	public void setExpectedToolLife(double expectedToolLife) {
		this.expectedToolLife = expectedToolLife;
	}


	public Technology getItsTechnology() {
		return itsTechnology;
	}


	public void setItsTechnology(Technology itsTechnology) {
		this.itsTechnology = itsTechnology;
	}

}
