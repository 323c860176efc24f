/*
 * Produces the XML for a cutting tool made of one tool body, a list of cutting components and an
 * optional overall assembly length. toXML writes only refid references for the body and each
 * component. The full markup of each is passed separately to MarcacaoISO1030328.appendXML under
 * its own id. The finished Cutting_tool element is then handed to the superclass toXML as its
 * child markup, and that call's result is what gets returned.
 */
package lansano.features.machining_schema;

import java.util.ArrayList;
import java.util.List;

import lansano.features.IllegalFeatureMarkupException;
import lansano.serializacao.MarcacaoISO1030328;

public class CuttingTool extends MachiningTool {

	private ToolBody itsToolBody;
	private List<CuttingComponent> itsCuttingEdge;
	private double overallAssemblyLength;

	public CuttingTool() {
		this("CuttingTool", true);
	}

	public CuttingTool(String idXml, boolean anexoContagem) {
		this(idXml, anexoContagem, null, null, 0, null);
	}

	public CuttingTool(String idXml, boolean anexoContagem, ToolBody itsToolBody,
			List<CuttingComponent> itsCuttingEdge, double overallAssemblyLength, String itsId) {
		super(idXml, anexoContagem, itsId);
		this.itsToolBody = itsToolBody;
		// A null list is replaced by an empty one, so a tool built without components still writes
		// an empty list-of-cutting_component element; setItsCuttingEdge does not repeat this
		// substitution.
		this.itsCuttingEdge = itsCuttingEdge != null ? itsCuttingEdge : new ArrayList<>(5);
		this.overallAssemblyLength = overallAssemblyLength;
	}

	@Override
	public String toXML(final String marcacaoFilho) throws IllegalFeatureMarkupException {
		StringBuilder sb = new StringBuilder(100);

		sb.append("<Cutting_tool>\n");
		sb.append("<Cutting_tool.its_tool_body>\n");
		// itsToolBody is dereferenced here, so it must be set before toXML is called; the shorter
		// constructors leave it null.
		sb.append(new StringBuilder("<Tool_body-ref refid=\"").append(itsToolBody.getIdXml())
				.append("\"/>\n").toString());
		// The body is serialised with null as its child markup, and its output goes to appendXML
		// rather than into sb.
		MarcacaoISO1030328.appendXML(itsToolBody.toXML(null), itsToolBody.getIdXml());
		sb.append("</Cutting_tool.its_tool_body>\n");
		sb.append("<Cutting_tool.its_cutting_edge>\n");
		sb.append("<list-of-cutting_component>\n");
		for (CuttingComponent cutting_component : itsCuttingEdge) {
			sb.append(
					new StringBuilder("<Cutting_component-ref refid=\"").append(cutting_component.getIdXml())
							.append("\"/>\n").toString());
			MarcacaoISO1030328.appendXML(cutting_component.toXML(), cutting_component.getIdXml());
		}
		sb.append("</list-of-cutting_component>\n");
		sb.append("</Cutting_tool.its_cutting_edge>\n");
		// A length of exactly zero leaves the whole overall_assembly_length element out.
		if (overallAssemblyLength != 0) {
			sb.append("<Cutting_tool.overall_assembly_length>\n");
			sb.append(new StringBuilder("<Length_measure><real>").append(overallAssemblyLength)
					.append("</real></Length_measure>\n").toString());
			sb.append("</Cutting_tool.overall_assembly_length>\n");
		}

		sb.append("</Cutting_tool>\n");
		return super.toXML(sb.toString());
	}

	public ToolBody getItsToolBody() {
		return itsToolBody;
	}

	public void setItsToolBody(ToolBody itsToolBody) {
		this.itsToolBody = itsToolBody;
	}

	public List<CuttingComponent> getItsCuttingEdge() {
		return itsCuttingEdge;
	}

	public void setItsCuttingEdge(List<CuttingComponent> itsCuttingEdge) {
		this.itsCuttingEdge = itsCuttingEdge;
	}

	public double getOverallAssemblyLength() {
		return overallAssemblyLength;
	}

	public void setOverallAssemblyLength(double overallAssemblyLength) {
		this.overallAssemblyLength = overallAssemblyLength;
	}

}
