/*
 * Represents a machining project: an identifier, a main workplan, a set of workpieces, and an
 * optional owner, release date and approval status, rendered as XML in the machining schema. toXML
 * writes each related entity as a reference and registers that entity's own markup through
 * MarcacaoISO1030328.appendXML under its id. The returned string therefore holds only the Project
 * element. Workpieces are collected through addWorkpiece, which skips duplicates.
 */
package lansano.features.machining_schema;

import java.util.Iterator;
import java.util.List;

import lansano.features.AbstractFeatureSemHeranca;
import lansano.features.IllegalFeatureMarkupException;
import lansano.features.SchemaEnum;
import lansano.features.approval_schema.Approval;
import lansano.serializacao.MarcacaoISO1030328;
import lansano.simple_collections.ArrayListFeatures;
import lansano.solidos.SolidoPrimitivo;
import lansano.utils.XMLUtils;

public class Project extends AbstractFeatureSemHeranca
{
	/** String identificadora que define o projeto */
	private String itsId;
	
	/** Peças deste projeto */
	private ArrayListFeatures<Workpiece> itsWorkpieces;
	
	private Workplan mainWorkplan;
	
	/** Define o ator responsável por este projeto */
	private PersonAndAddress itsOwner;
	
	/** Data e hora em que o projeto foi aberto ou liberado */
	private DateAndTime itsRelease;
	
	/** Estado atual deste projeto */
	private Approval itsStatus;	
	
	/** Indica se este projeto já havia sido criado ou não */
	private boolean novo;		
	
	public Project()
	{
		this ("Project", true);
	}
		
	public Project(String idXml, boolean anexoContagem)
	{
		this (idXml, anexoContagem, null, null, null, null, null, null);
	}
	
	public Project(String idXml, boolean anexoContagem, String itsId, 
			       ArrayListFeatures<SolidoPrimitivo> itsWorkpieces, Workplan mainWorkplan, 
				   PersonAndAddress itsOwner, DateAndTime itsRelease, Approval itsStatus)
	{
		super(idXml, anexoContagem);		
		
		// A null itsId falls back to the object's XML id, so new Project() gets an identifier
		// equal to getIdXml() instead of null.
		this.itsId = (itsId != null) ? itsId : getIdXml();
		// The workpiece list always starts empty, whatever is passed as itsWorkpieces. It is
		// filled through addWorkpiece or replaced with setItsWorkpieces.
		this.itsWorkpieces = new ArrayListFeatures<Workpiece>();		
		this.mainWorkplan = mainWorkplan;
		this.itsOwner = itsOwner;
		this.itsRelease = itsRelease;
		this.itsStatus = itsStatus;
		setSchema(SchemaEnum.MACHINING_SCHEMA);
	}
	
	@Override 
	public String toXML() throws IllegalFeatureMarkupException
	{
		StringBuffer retorno = new StringBuffer (60);
		Iterator<Workpiece> iterator;
		
		retorno.append(new StringBuilder("<Project id=\"").append(getIdXml()).append("\">\n").toString());		
		
		// Este projeto possui um nome
		retorno.append("<Project.its_id>\n");
		// The identifier is escaped because it is free text placed in element content, unlike the
		// ids written into refid attributes.
		retorno.append(new StringBuilder("<Identifier><string>").append(XMLUtils.escapeXml(itsId)).append("</string></Identifier>\n").toString());		
		retorno.append("</Project.its_id>\n");
		
		// Plano de tarefas deste projeto
		retorno.append("<Project.main_workplan>\n");
		// mainWorkplan is dereferenced without a check. The default constructors leave it null, so
		// setMainWorkplan must be called before toXML.
		retorno.append(new StringBuilder("<Workplan-ref refid=\"").append(mainWorkplan.getIdXml()).append("\" />\n").toString());
		MarcacaoISO1030328.appendXML(mainWorkplan.toXML(null), mainWorkplan.getIdXml());
		retorno.append("</Project.main_workplan>\n");
		
		// Todas as peças que participam neste projeto
		retorno.append("<Project.its_workpieces>\n");
			retorno.append("<set-of-Workpiece>\n");
			
			// An empty workpiece list writes <unset/> inside the set instead of leaving the set
			// empty.
			if (!itsWorkpieces.isEmpty())
			{
				for(iterator = itsWorkpieces.iterator(); iterator.hasNext();)
				{
					Workpiece workpiece = iterator.next();
					retorno.append(new StringBuilder("<Workpiece-ref refid=\"").append(workpiece.getIdXml()).append("\" />\n").toString());
					MarcacaoISO1030328.appendXML(workpiece.toXML(),  workpiece.getIdXml());
				}
			}
			
			else 
				retorno.append("<unset/>\n");
				
			retorno.append("</set-of-Workpiece>\n");
		retorno.append("</Project.its_workpieces>\n");
		
		// Dono deste projeto
		if (itsOwner != null)
		{
			// Owner, release and status are each optional; a null field drops its whole element
			// from the output.
			retorno.append("<Project.its_owner>\n");
			retorno.append(new StringBuilder("<Person_and_address-ref refid=\"").append(itsOwner.getIdXml()).append("\" />\n").toString());
			MarcacaoISO1030328.appendXML(itsOwner.toXML(), itsOwner.getIdXml());
			retorno.append("</Project.its_owner>\n");
		}
		
		// Data e hora que o projeto foi liberado (opcional)
		if (itsRelease != null)
		{
			retorno.append("<Project.its_release>\n");
			retorno.append(new StringBuilder("<Date_and_time-ref refid=\"").append(itsRelease.getIdXml()).append("\" />\n").toString());
			MarcacaoISO1030328.appendXML(itsRelease.toXML(), itsRelease.getIdXml());
			retorno.append("</Project.its_release>\n");
		}
		
		// Status em que se encontra o projeto	
		if (itsStatus != null)
		{
			retorno.append("<Project.its_status>\n");
			retorno.append(new StringBuilder("<Approval-ref refid=\"").append(itsStatus.getIdXml()).append("\" />\n").toString());
			MarcacaoISO1030328.appendXML(itsStatus.toXML(), itsStatus.getIdXml());
			retorno.append("</Project.its_status>\n");		
		}
		
		retorno.append("</Project>\n");
		
		return(retorno.toString());
	}			
	
	public void addWorkpiece(Workpiece workpiece)
	{
		// contains decides what counts as a duplicate, so adding the same workpiece twice keeps a
		// single entry.
		if (!itsWorkpieces.contains(workpiece))
			itsWorkpieces.add(workpiece);
	}
	
	public String getSimpleName()
	{
		return("Project");
	}
	
	public String getItsId() 
	{
		return itsId;
	}

	public void setItsId(String itsId) 
	{
		this.itsId = itsId;
	}

	public List<Workpiece> getItsWorkpieces() 
	{
		// Returns the live list, so additions made through it bypass the duplicate check in
		// addWorkpiece.
		return itsWorkpieces;
	}

	public void setItsWorkpieces(ArrayListFeatures<Workpiece> itsWorkpiece) 
	{
		// The given list is stored as is, so its contents also bypass that duplicate check.
		this.itsWorkpieces = itsWorkpiece;
	}

	public PersonAndAddress getItsOwner() 
	{
		return itsOwner;
	}

	public void setItsOwner(PersonAndAddress itsOwner) 
	{
		this.itsOwner = itsOwner;
	}

	public Approval getItsStatus() 
	{
		return itsStatus;
	}

	public void setItsStatus(Approval itsStatus) 
	{
		this.itsStatus = itsStatus;
	}

	public Workplan getMainWorkplan() 
	{
		return mainWorkplan;
	}

	public void setMainWorkplan(Workplan mainWorkplan) 
	{
		this.mainWorkplan = mainWorkplan;
	}

	public DateAndTime getItsRelease() 
	{
		return itsRelease;
	}

	public void setItsRelease(DateAndTime itsRelease) 
	{
		this.itsRelease = itsRelease;
	}

	public boolean isNovo() 
	{
		// The novo flag only carries state for callers; toXML does not write it.
		return novo;
	}

	public void setNovo(boolean novo) 
	{
		this.novo = novo;
	}
}
