/*
 * Holds up to three advanced B-rep shape representations for a workpiece at one process stage (as
 * is, to be, and the removal volume) and writes them as In_process_geometry XML. Constructors
 * chain down to the full one, with the shorter ones leaving every shape null; toXML requires that
 * at least one be set.
 */
package lansano.features.machining_schema;

import lansano.features.AbstractFeatureSemHeranca;
import lansano.features.IllegalFeatureMarkupException;
import lansano.features.aic_advanced_brep.AdvancedBREPShapeRepresentation;
import lansano.serializacao.MarcacaoISO1030328;

public class InProcessGeometry extends AbstractFeatureSemHeranca {

	private AdvancedBREPShapeRepresentation asIs;
	private AdvancedBREPShapeRepresentation toBe;
	private AdvancedBREPShapeRepresentation removal;

	/**
	 * constructor
	 */
	public InProcessGeometry()
	{
		// Uses the default XML id and passes true for anexoContagem.
		this( "InProcessGeometry", true);
	}
	
	public InProcessGeometry( String idXml, boolean anexoContagem)
	{
		this( idXml,anexoContagem, null, null, null);
	}
	
	public InProcessGeometry( String idXml, boolean anexoContagem, AdvancedBREPShapeRepresentation asIs,
			AdvancedBREPShapeRepresentation toBe, AdvancedBREPShapeRepresentation removal)
	{
		super( idXml, anexoContagem);
		this.asIs = asIs;
		this.toBe = toBe;
		this.removal = removal;
	}
	

	@Override
	public String toXML() throws IllegalFeatureMarkupException {
		StringBuilder builder = new StringBuilder( 100);
		// Emitting an element with no content is refused with IllegalFeatureMarkupException rather
		// than writing an empty element.
		if( (this.asIs == null) && (this.toBe == null) && (this.removal == null))
		{
			throw new IllegalFeatureMarkupException("Todas as entidades de InProccesGeometry são nulas\n");
		}
		//XML correspondente ao para InProccesGeometry
		builder.append( "<In_process_geometry id=\""+this.idXml+"\">\n");
		//As is
		if( this.asIs != null)
		{
			builder.append( "<In_process_geometry.as_is>\n");
			// Only a reference by id goes inline; the shape's own XML is handed separately to
			// MarcacaoISO1030328 under that same id.
			builder.append( "<Advanced_brep_shape_representation-ref refid=\"" + this.asIs.getIdXml()+"\"/>\n");
			MarcacaoISO1030328.appendXML( asIs.toXML( null), asIs.getIdXml());
			builder.append( "</In_process_geometry.as_is>\n");
		}
		//To be
		if( this.toBe != null)
		{
			builder.append( "<In_process_geometry.to_be>\n");
			builder.append( "<Advanced_brep_shape_representation-ref refid=\"" + this.toBe.getIdXml()+"\"/>\n");
			MarcacaoISO1030328.appendXML( toBe.toXML( null), toBe.getIdXml());
			builder.append( "</In_process_geometry.to_be>\n");
		}
		//Removal
		if( this.removal != null)
		{
			builder.append( "<In_process_geometry.removal>\n");
			builder.append( "<Advanced_brep_shape_representation-ref refid=\"" + this.removal.getIdXml()+"\"/>\n");
			MarcacaoISO1030328.appendXML( removal.toXML( null), removal.getIdXml());
			builder.append( "</In_process_geometry.removal>\n");
		}
		// Children appear in as_is, to_be, removal order, and a null shape simply drops its
		// element.
		builder.append( "</In_process_geometry>\n");		
		
		return builder.toString();
	}


	public AdvancedBREPShapeRepresentation getAsIs() {
		return asIs;
	}


	public void setAsIs(AdvancedBREPShapeRepresentation asIs) {
		this.asIs = asIs;
	}


	public AdvancedBREPShapeRepresentation getToBe() {
		return toBe;
	}


	public void setToBe(AdvancedBREPShapeRepresentation toBe) {
		this.toBe = toBe;
	}


	public AdvancedBREPShapeRepresentation getRemoval() {
		return removal;
	}


	public void setRemoval(AdvancedBREPShapeRepresentation removal) {
		this.removal = removal;
	}

}
