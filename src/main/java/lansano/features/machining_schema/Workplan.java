/*
 * Models a work plan as a program structure holding an ordered list of executables plus an
 * optional channel, setup and in-process geometry, and serializes it to XML. toXML first requires
 * that ReservatorioFeatures counts exactly one Workplan. It then writes a reference for each
 * element and for each optional part that is present, passing each part's own markup to
 * MarcacaoISO1030328.appendXML under its id. The finished fragment goes to ProgramStructure.toXML
 * as child markup, and that call's result is returned.
 */
package lansano.features.machining_schema;

import java.util.ArrayList;
import java.util.List;

import lansano.features.IllegalFeatureMarkupException;
import lansano.serializacao.MarcacaoISO1030328;
import lansano.serializacao.ReservatorioFeatures;

public class Workplan extends ProgramStructure {
	/**
	 * Starts as an empty list, so a Workplan built with a null element list still serializes an
	 * empty list-of-Executable.
	 */
	private List<Executable> itsElements = new ArrayList<>();
	private Channel itsChannel;
	private Setup itsSetup;
	private InProcessGeometry itsEffect;
	
	public Workplan() {
		this("Workplan", true);
	}
	
	public Workplan(String idXml, boolean anexoContagem) {
		this(idXml, anexoContagem, null, null, null, null, null);
	}
	
	public Workplan(String idXml, boolean anexoContagem, String itsId, List<Executable> itsElements,
			Channel itsChannel, Setup itsSetup, InProcessGeometry itsEffect) {
		super(idXml, anexoContagem, itsId);
		// A null argument keeps the initial empty list instead of replacing it with null.
		if (itsElements != null) {
			this.itsElements = itsElements;
		}
		this.itsChannel = itsChannel;
		this.itsSetup = itsSetup;
		this.itsEffect = itsEffect;
	}
	
	@Override
	public String toXML(String marcacaoFilho) throws IllegalFeatureMarkupException {
		StringBuilder xml = new StringBuilder(100);
		
		// The count kept under the simple class name "Workplan" must be exactly 1: zero, or two
		// and more, both throw before any markup is built.
		if (ReservatorioFeatures.getContagem(Workplan.class.getSimpleName()) != 1) {
			throw new IllegalFeatureMarkupException("Existe mais de um" + 
					"workplan (plano de trabalho) disponível");
		}
		
		xml.append("<Workplan>\n");
		
		xml.append("<Workplan.its_elements>\n");
		xml.append("<list-of-Executable>\n");
		// Elements are written in list order, each serialized with toXML(null). There is no null
		// check here, so after setItsElements(null) this loop throws NullPointerException.
		for (Executable element : itsElements) {
			xml.append("<Executable-ref refid=\"" + element.getIdXml() + "\"/>\n");
			MarcacaoISO1030328.appendXML(element.toXML(null), element.getIdXml());
		}
		xml.append("</list-of-Executable>\n");
		xml.append("</Workplan.its_elements>\n");
		
		if(itsChannel != null) {
			xml.append("<Workplan.its_channel>\n");
			xml.append("<Channel-ref refid=\"" + itsChannel.getIdXml() + "\" />\n");
			MarcacaoISO1030328.appendXML(itsChannel.toXML(), itsChannel.getIdXml());
			xml.append("</Workplan.its_channel>\n");
		}
		
		if(itsSetup != null) {
			xml.append("<Workplan.its_setup>\n");
			xml.append("<Setup-ref refid=\"" + itsSetup.getIdXml() + "\" />\n");
			MarcacaoISO1030328.appendXML(itsSetup.toXML(), itsSetup.getIdXml());
			xml.append("</Workplan.its_setup>\n");
		}
		
		if(itsEffect != null) {
			xml.append("<Workplan.its_effect>\n");
			xml.append("<In_process_geometry-ref refid=\"" + itsEffect.getIdXml() + "\" />\n");
			MarcacaoISO1030328.appendXML(itsEffect.toXML(), itsEffect.getIdXml());
			xml.append("</Workplan.its_effect>\n");
		}
		
		xml.append("</Workplan>\n");
		
		// The fragment built above is passed up as marcacaoFilho, so ProgramStructure decides the
		// final text that is returned.
		return super.toXML(xml.toString());
		
	}
	
	public Channel getItsChannel() {
		return itsChannel;
	}

	public void setItsChannel(Channel itsChannel) {
		this.itsChannel = itsChannel;
	}

	public Setup getItsSetup() {
		return itsSetup;
	}

	public void setItsSetup(Setup itsSetup) {
		this.itsSetup = itsSetup;
	}

	public InProcessGeometry getItsEffect() {
		return itsEffect;
	}

	public void setItsEffect(InProcessGeometry itsEffect) {
		this.itsEffect = itsEffect;
	}

	public List<Executable> getItsElements() {
		return itsElements;
	}

	public void setItsElements(List<Executable> itsElements) {
		this.itsElements = itsElements;
	}
}
