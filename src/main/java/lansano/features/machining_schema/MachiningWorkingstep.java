package lansano.features.machining_schema;

import lansano.features.IllegalFeatureMarkupException;
import lansano.features.geometry_schema.surfaces.ElementarySurface;
import lansano.serializacao.MarcacaoISO1030328;

/**
 *	
 *	Uma entidade para especificação da formância orientado workstep.
 *Especificamente, o workstep de usinagem define um processo usando a representação da intersecção
 *de uma máquina de usinagem com um arquivo no disco. Na maioria
 *dos casos, um workstep de usinagem representa uma operação de usinagem
 *para usinar uma process feature. Entretanto, ela também pode especificar
 *uma operação de usinagem da intersecção de operações nas geometrias de um volume de processo.
 *Usualmente, o conteúdo de workstep de usinagem define as entidades descritas em ISO 16739
 *como: "parâmetros primários do processo", "Parâmetros secundários do processo",
 *"estratégias", "parâmetros de estratégias", "geometrias de efeitos", "fixamento",
 *"associações com workplanes", e "propriedades de geometrias de efeitos".
 *
 */
public class MachiningWorkingstep extends WorkingStep
{
	private ManufacturingFeature itsFeature;
	private MachiningOperation itsOperation;
	private InProcessGeometry itsEffect;
	
	/**
	 *	Construtor primitivo. Invoca o construtor alternativo passando os parâmetros.
	 */
	public MachiningWorkingstep()
	{
		// The default constructor uses "MachiningWorkingstep" as the id base, with a count
		// appended. All other attributes stay null.
		this("MachiningWorkingstep", true);
	}
	/**
	 * Construtor primitivo. Invoca o construtor completo passando null com o restante
         *dos parâmetros.
	 * @param idXml ID a ser gerado internamente.
	 * @param anexoContagem true se é para anexar ao id uma contagem.False caso contrário.
	 */
	public MachiningWorkingstep(String idXml, boolean anexoContagem)
	{
		// This leaves itsFeature null. toXML dereferences it, so setItsFeature must be called
		// before serialization.
		this(idXml, anexoContagem, null, null, null, null, null);
	}
	
	/**
	 * Construtor completo. Invoca o construtor da superclasse, para atribuir itsSecplane e itsId, e atribui os
	 * parâmetros a seus atributos correspondentes.
	 */
	public MachiningWorkingstep(String idXml, boolean anexoContagem, ManufacturingFeature itsFeature, MachiningOperation itsOperation, 
			InProcessGeometry itsEffect, ElementarySurface itsSecplane,
			String itsId)
	{
		// The secondary plane and itsId go to WorkingStep, and only the feature, operation and
		// effect are stored here.
		super(idXml, anexoContagem, itsSecplane, itsId);
		this.itsFeature = itsFeature;
		this.itsOperation = itsOperation;
		this.itsEffect = itsEffect;
	}
	
	/**
	 * The Machining_workingstep element is passed to WorkingStep.toXML as child markup, so it ends
	 * up nested inside the Workingstep markup and its supertype's.
	 */
	@Override
	public String toXML(String marcacaoFilho) throws IllegalFeatureMarkupException
	{
		StringBuilder builder = new StringBuilder(40);
		
		builder.append("<Machining_workingstep>\n");
		
			//Marcação para itsFeature.
			builder.append("<Machining_workingstep.its_feature>\n");
				
				//Marcação para a entidade que o workstep representa(ManufacturingFeature).
				//Traz o id local de ManufacturingFeature e a seguir faz sua marcação
				builder.append("<Manufacturing_feature-ref refid=\"" + itsFeature.getIdXml() + "\"/>\n");
				// The feature is serialized with a null child argument and registered separately
				// under its idXml. Only the refid appears inline.
				MarcacaoISO1030328.appendXML(itsFeature.toXML(null), itsFeature.getIdXml());
			builder.append("</Machining_workingstep.its_feature>\n");
		
			//Marcação para machining_workingstep.its_operation.
			builder.append("<Machining_workingstep.its_operation>\n");
			if(itsOperation != null)
			{
				builder.append("<Machining_operation-ref refid=\"" + itsOperation.getIdXml() + "\"/>\n");
				MarcacaoISO1030328.appendXML(itsOperation.toXML(null), itsOperation.getIdXml());
			}
			builder.append("</Machining_workingstep.its_operation>\n");
			
			//Marcação para its_effect
			if(itsEffect != null)
			{
				// The effect is optional. When itsEffect is null the whole its_effect element is
				// omitted.
				builder.append("<Machining_workingstep.its_effect>\n");
					
					//Marcação para inProcess_geometry
					builder.append("<In_process_geometry-ref refid=\"" + itsEffect.getIdXml() + "\" />\n");
					// InProcessGeometry is serialized through its no-argument toXML, not the
					// child-markup form.
					MarcacaoISO1030328.appendXML(itsEffect.toXML(), itsEffect.getIdXml());
				
				builder.append("</Machining_workingstep.its_effect>\n");
			}
			
		
		builder.append("</Machining_workingstep>\n");
		//Neste método é feita a marcação correspondente a Entidade Workingstep. E seu super-tipo.
		return super.toXML(builder.toString());
	}
	
	public ManufacturingFeature getItsFeature()
	{
		return itsFeature;
	}
	public void setItsFeature(ManufacturingFeature itsFeature)
	{
		this.itsFeature = itsFeature;
	}
	public MachiningOperation getItsOperation()
	{
		return itsOperation;
	}
	public void setItsOperation(MachiningOperation itsOperation)
	{
		this.itsOperation = itsOperation;
	}
	public InProcessGeometry getItsEffect()
	{
		return itsEffect;
	}
	public void setItsEffect(InProcessGeometry itsEffect)
	{
		this.itsEffect = itsEffect;
	}
	
}
