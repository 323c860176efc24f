package lansano.serializacao;

/**
 * Header block of the ISO 10303-28 document. Values are written as given, so they must already be
 * valid XML text.
 */
public class ISO1030328Header {
	/**
	 * Obrigatório por norma
	 */
	private String documentName; //documentName é obrigatório por norma (valores válidos não encontrados)
	
	private String originatingOrganization; //Organização que origina a marcação
	private String originatingSystem;		//Sistema que origina o padrão
	private String purpose;					//Descrição do propósito da marcação, referindo qual a entidade foi marcada
	private String timeStamp;				//Informação do tempo que a marcação foi gerada
	private String author;					//Telefones, fax, etc do interessado do modelo
	private String authorization;			//Referência ao contrato, pedido de compra, número do serviço, etc
	private String preprocessorVersion;		//Pré-processador utilizado
	private String documentation;			//Documentação adicional, referência, versão do documento e/ou de seu modelo
	
	/**
	 * Leaves every field null. Call setDefaultParameters or the setters before toXml so that
	 * document_name has a value.
	 */
	public ISO1030328Header() {
		
	}
	
	/**
	 * Any argument may be null and is then left out of toXml. The exception is documentName, which
	 * is always written.
	 */
	public ISO1030328Header(String documentName,
			String originatingOrganization, String originatingSystem,
			String purpose, String timeStamp, String author,
			String authorization, String preprocessorVersion,
			String documentation) {
		super();
		this.documentName = documentName;
		this.originatingOrganization = originatingOrganization;
		this.originatingSystem = originatingSystem;
		this.purpose = purpose;
		this.timeStamp = timeStamp;
		this.author = author;
		this.authorization = authorization;
		this.preprocessorVersion = preprocessorVersion;
		this.documentation = documentation;
	}

	/**
	 * Elements appear in this fixed order. The order here differs from the order of the fields and
	 * of the constructor arguments.
	 */
	public String toXml() {
		/* Atenção, caso seja necessário acrescentar mais um atributo ao modelo é necessário checar se seu valor não é nulo para só aí imprimí-lo */
		StringBuilder builder = new StringBuilder(100);
		
		builder.append("<iso_10303_28_header>\n");
		builder.append("<document_name>" + documentName + "</document_name>\n");
		if (purpose != null) builder.append("<purpose>" + purpose + "</purpose>\n");
		if (timeStamp != null) builder.append("<time_stamp>" + timeStamp + "</time_stamp>\n");
		if (author != null) builder.append("<author>" + author + "</author>\n");
		if (originatingOrganization != null) builder.append("<originating_organization>" + originatingOrganization + "</originating_organization>\n");
		if (authorization != null) builder.append("<authorization>" + authorization + "</authorization>\n");
		if (originatingSystem != null) builder.append("<originating_system>" + originatingSystem + "</originating_system>\n");
		if (preprocessorVersion != null) builder.append("<preprocessor_version>" + preprocessorVersion + "</preprocessor_version>\n");
		if (documentation != null) builder.append("<documentation>" + documentation + "</documentation>\n");
		builder.append("</iso_10303_28_header>\n");
		
		return builder.toString();
	}
	
	/**
	 * Sets only the document name, organization and system. Other fields keep their current
	 * values, so a header built empty still carries only these three.
	 */
	public void setDefaultParameters() {
		documentName = "Features 14649 STEP-NC";
		originatingOrganization = "Organizacao Exemplo contato@organizacao.example";
        originatingSystem = "Modelador Geometrico STXMLCad - 1.1";
	}

	//GETTER E SETTERS----------------------------------------------------------------------

	public String getDocumentName() {
		return documentName;
	}

	public void setDocumentName(String documentName) {
		this.documentName = documentName;
	}

	public String getOriginatingOrganization() {
		return originatingOrganization;
	}

	public void setOriginatingOrganization(String originatingOrganization) {
		this.originatingOrganization = originatingOrganization;
	}

	public String getOriginatingSystem() {
		return originatingSystem;
	}

	public void setOriginatingSystem(String originatingSystem) {
		this.originatingSystem = originatingSystem;
	}

	public String getPurpose() {
		return purpose;
	}

	public void setPurpose(String purpose) {
		this.purpose = purpose;
	}

	public String getTimeStamp() {
		return timeStamp;
	}

	public void setTimeStamp(String timeStamp) {
		this.timeStamp = timeStamp;
	}

	public String getAuthor() {
		return author;
	}

	public void setAuthor(String author) {
		this.author = author;
	}

	public String getAuthorization() {
		return authorization;
	}

	public void setAuthorization(String authorization) {
		this.authorization = authorization;
	}

	public String getPreprocessorVersion() {
		return preprocessorVersion;
	}

	public void setPreprocessorVersion(String preprocessorVersion) {
		this.preprocessorVersion = preprocessorVersion;
	}

	public String getDocumentation() {
		return documentation;
	}

	public void setDocumentation(String documentation) {
		this.documentation = documentation;
	}
	
}
