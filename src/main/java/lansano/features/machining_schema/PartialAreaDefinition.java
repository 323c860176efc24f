/*
 * Models a partial-area definition as an effective length, an optional maximum length and a
 * placement, and renders it as XML. The constructors chain down to the full one, so the defaults
 * leave both lengths at 0.0 and the placement null. toXML writes only a reference to the placement
 * inline. It hands the placement's own markup to MarcacaoISO1030328.appendXML under the
 * placement's id, so that markup never appears in the returned string.
 */
package lansano.features.machining_schema;

import lansano.features.AbstractFeatureSemHeranca;
import lansano.features.IllegalFeatureMarkupException;
import lansano.features.geometry_schema.Axis2Placement3D;
import lansano.serializacao.MarcacaoISO1030328;

/**
 * Corresponde a uma feature AP-224 de mesmo nome
 */
public class PartialAreaDefinition extends AbstractFeatureSemHeranca
{
	/** Tamanho da sub area */
	private double effectiveLength;
	
	/** Referencia para a area principal */
	private Axis2Placement3D placement;
	
	/** Opcional; so e' serializado quando diferente de zero */
	private double maximumLength;
	
	public PartialAreaDefinition()
	{
		this ("PartialAreaDefinition", true);
	}
	
	public PartialAreaDefinition(String idXml, boolean anexoContagem)
	{
		// The default arguments leave placement null, so setPlacement must be called before toXML,
		// which reads the placement's id without a null check.
		this (idXml, anexoContagem, 0.0, null, 0.0);
	}
	
	public PartialAreaDefinition(String idXml, boolean anexoContagem, double effectiveLength, 
							     Axis2Placement3D placement, double maximumLength)
	{
		super(idXml, anexoContagem);		
		this.effectiveLength = effectiveLength;
		this.placement = placement;
		this.maximumLength = maximumLength;
	}

	@Override
	public String toXML() throws IllegalFeatureMarkupException 
	{
		StringBuilder retorno = new StringBuilder (50);
					
		retorno.append(new StringBuilder("<Partial_area_definition id=\"").append(idXml).
				append("\">\n").toString());
		
		retorno.append("<Partial_area_definition.effective_length>");
		retorno.append(new StringBuilder("<Length_measure><real>").append(effectiveLength).
				append("</real></Length_measure>\n").toString());
		retorno.append("</Partial_area_definition.effective_length>\n");
		
		retorno.append("<Partial_area_definition.placement>");		
		// Only the refid is written into this element; the full placement markup is registered
		// separately on the next line, keyed by the same id.
		retorno.append(new StringBuilder("<Axis2_placement_3d-ref refid=\"").append(placement.getIdXml()).
				append("\"/>\n").toString());
		MarcacaoISO1030328.appendXML(placement.toXML(null), placement.getIdXml());
		retorno.append("</Partial_area_definition.placement>\n");
		
		// Zero stands for an absent maximum. A value of 0.0 leaves the element out, while 12.5
		// writes <real>12.5</real>; a negative value is still written.
		if (maximumLength != 0.0)
		{
			retorno.append("<Partial_area_definition.maximum_length>");
			retorno.append(new StringBuilder("<Length_measure><real>").append(maximumLength).
					append("</real></Length_measure>\n").toString());
			retorno.append("</Partial_area_definition.maximum_length>\n");
		}
		
		retorno.append("</Partial_area_definition>\n");
		
		return(retorno.toString());
	}

	public double getEffectiveLength() 
	{
		return effectiveLength;
	}

	public void setEffectiveLength(double effectiveLength) 
	{
		this.effectiveLength = effectiveLength;
	}

	public Axis2Placement3D getPlacement() 
	{
		return placement;
	}

	public void setPlacement(Axis2Placement3D placement) 
	{
		this.placement = placement;
	}

	public double getMaximumLength() 
	{
		return maximumLength;
	}

	public void setMaximumLength(double maximumLength) 
	{
		this.maximumLength = maximumLength;
	}
}
