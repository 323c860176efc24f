package lansano.features.machining_schema;

import lansano.features.IllegalFeatureMarkupException;
import lansano.features.geometry_schema.CartesianPoint;
import lansano.serializacao.MarcacaoISO1030328;

/**
 * Classe abstrata que representa o tipo geral para uma operação de usinagem. Provê informação
 *de alto nível para o processo determinado pelo workstep associado. Cada operação é aplicavel para uma higa de classe
 *composta de features, workplanes e elementos não-geométricos.
 *Cada operação é aplicável para uma máquina de usinagem.
 *Ferramentas e geometrias relacionadas podem ser associadas com operação ou a ferramenta.
 *
 */
public abstract class MachiningOperation extends Operation
{
	private String itsId;
	private double retractPlane;
	private CartesianPoint startPoint;
	private MachiningTool itsTool;
	private Technology itsTechnology;
	private MachineFunctions itsMachineFunctions;
		
	/**
	 * Construtor primitivo. Incova outro construtor atrbuindo somente os parâmetros obrigatórios,
         *Passando null para o restante.
	 * @param idXml ID a ser gerado internamente.
	 * @param anexoContagem true se É para anexar uma contagem ao id. False caso contrário.
	 */
	public MachiningOperation(String idXml, boolean anexoContagem)
	{
		// Passing 0 for retractPlane means the retract_plane element is left out of the XML.
		this(idXml, anexoContagem, null, 0, null, null, null, null);
	}
	/**
	 * Contrutor completo. Incova o construtor da superclasse e atribui os parâmetros
         *a seus attributos correspondentes.
	 */
	public MachiningOperation(String idXml, boolean anexoContagem, String itsId, double retractPlane,
			CartesianPoint startPoint, MachiningTool itsTool, Technology itsTechnology,
			MachineFunctions itsMachineFunctions)
	{
		super(idXml, anexoContagem);
		this.itsId = itsId;
		this.retractPlane = retractPlane;
		this.startPoint = startPoint;
		this.itsTool = itsTool;
		this.itsTechnology = itsTechnology;
		this.itsMachineFunctions = itsMachineFunctions;
	}
	
	/**
	 * This builds the Machining_operation element and passes it to Operation.toXML as child
	 * markup, so the operation's markup ends up nested inside its parent's.
	 */
	@Override
	public String toXML(String marcacaoFilho) throws IllegalFeatureMarkupException
	{
		StringBuilder builder = new StringBuilder(50);
		
		// Marcação para o tipo que é uma entidade nomeada pelo schema(Machining Operation)
		builder.append("<Machining_operation>\n");
		
			//Marcação para id
			builder.append("<Machining_operation.its_id>\n");
			
				// Marcação para o tipo primitivo de string id
				builder.append("<Identifier>");
				// itsId is concatenated as is. A null id is written as the text null, not omitted.
				builder.append("<string>" + itsId + "</string>");
				builder.append("</Identifier>\n");
			
			builder.append("</Machining_operation.its_id>\n");
			
                        //Marcação para retractPlane
                        if(retractPlane != 0)
                        {
                            // A retract plane of exactly 0 is treated as unset, and the whole
                            // element is skipped.
                            builder.append("<Machining_operation.retract_plane>\n");
                            
                                //Marcação para o tipo primitivo numérico real
                                builder.append("<Length_measure>");
                                // Concatenating the double uses Double.toString, so 5 becomes 5.0
                                // and very small values use exponent form such as 1.0E-4.
                                builder.append("<real>" + retractPlane + "</real>");
                                builder.append("</Length_measure>\n");
                            
                            builder.append("</Machining_operation.retract_plane>\n");
                        }
                        
			//Marcação para startPoint
                        if(startPoint != null)
                        {
                            // The start point is optional. When present, only a refid is written
                            // here, and its full markup is registered separately under the same
                            // idXml.
                            builder.append("<Machining_operation.start_point>\n");

                                    builder.append("<Cartesian_point-ref refid=\"" + startPoint.getIdXml() + "\"/>\n");
                                    MarcacaoISO1030328.appendXML(startPoint.toXML(null),startPoint.getIdXml());
                            builder.append("</Machining_operation.start_point>\n");
                        }
                        
		builder.append("</Machining_operation>\n");
		//Neste método é feita a marcação correspondente à superclasse Operation.
		return super.toXML(builder.toString());
	}
	
	public String getItsId()
	{
		return itsId;
	}
	public void setItsId(String itsId)
	{
		this.itsId = itsId;
	}
	public double getRetractPlane()
	{
		return retractPlane;
	}
	public void setRetractPlane(double retractPlane)
	{
		this.retractPlane = retractPlane;
	}
	public CartesianPoint getStartPoint()
	{
		return startPoint;
	}
	public void setStartPoint(CartesianPoint startPoint)
	{
		this.startPoint = startPoint;
	}
	public MachiningTool getItsTool()
	{
		return itsTool;
	}
	public void setItsTool(MachiningTool itsTool)
	{
		this.itsTool = itsTool;
	}
	public Technology getItsTechnology()
	{
		return itsTechnology;
	}
	public void setItsTechnology(Technology itsTechnology)
	{
		this.itsTechnology = itsTechnology;
	}
	public MachineFunctions getItsMachineFunctions()
	{
		return itsMachineFunctions;
	}
	public void setItsMachineFunctions(MachineFunctions itsMachineFunctions)
	{
		this.itsMachineFunctions = itsMachineFunctions;
	}
	
	
}
