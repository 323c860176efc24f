/*
 * Pairs a person with an optional address and renders the pair as XML tagged with the machining
 * schema. toXML writes a reference to each entity and passes each one's own markup to
 * MarcacaoISO1030328.appendXML keyed by its id. The returned string therefore holds only the
 * references.
 */
package lansano.features.machining_schema;

import lansano.features.AbstractFeatureSemHeranca;
import lansano.features.IllegalFeatureMarkupException;
import lansano.features.SchemaEnum;
import lansano.features.person_organization_schema.Address;
import lansano.features.person_organization_schema.Person;
import lansano.serializacao.MarcacaoISO1030328;

public class PersonAndAddress extends AbstractFeatureSemHeranca
{
	/** Pessoa */
	private Person itsPerson;
	
	/** Endereco. Pode ser null */
	private Address itsAddress;	
	
	public PersonAndAddress()
	{
		this("personAndAddress", true);
	}
	
	public PersonAndAddress(String idXml, boolean anexoContagem)
	{
		// Both references start null. itsPerson must be set before toXML, which reads its id
		// unconditionally.
		this (idXml, anexoContagem, null, null);
	}
	
	public PersonAndAddress(String idXml, boolean anexoContagem, Person itsPerson, Address itsAddress)
	{
		super(idXml, anexoContagem);
		this.itsPerson = itsPerson;
		this.itsAddress = itsAddress;
		setSchema(SchemaEnum.MACHINING_SCHEMA);
	}

	@Override
	public String toXML() throws IllegalFeatureMarkupException 
	{		
		StringBuilder retorno = new StringBuilder(30);
		retorno.append(new StringBuilder("<Person_and_address id=\"").append(idXml).append("\">\n").toString());
		retorno.append("<Person_and_address.its_person>\n");
		
		retorno.append(new StringBuilder("<Person-ref refid=\"").append(itsPerson.getIdXml()).append("\" />\n").toString());
		MarcacaoISO1030328.appendXML (itsPerson.toXML(), itsPerson.getIdXml());
		
		retorno.append("</Person_and_address.its_person>\n");
		
		// A null address drops the whole its_address element rather than writing an empty one.
		if (itsAddress != null)
		{
			retorno.append("<Person_and_address.its_address>\n");
			retorno.append(new StringBuilder("<Address-ref refid=\"").append(itsAddress.getIdXml()).append("\" />\n").toString());
			MarcacaoISO1030328.appendXML (itsAddress.toXML(), itsAddress.getIdXml());
			retorno.append("</Person_and_address.its_address>\n");
		}
		
		retorno.append("</Person_and_address>\n");
		
		return(retorno.toString());
	}							 
	
	public Person getItsPerson() 
	{
		return itsPerson;
	}

	public void setItsPerson(Person itsPerson) 
	{
		this.itsPerson = itsPerson;
	}

	public Address getItsAddress() 
	{
		return itsAddress;
	}

	public void setItsAddress(Address itsAddress) 
	{
		this.itsAddress = itsAddress;
	}
}
