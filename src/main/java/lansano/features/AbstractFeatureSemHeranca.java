package lansano.features;

import java.util.ArrayList;
import java.util.List;

import lansano.express.Attribute;
import lansano.express.TipoConstants;
import lansano.serializacao.ReservatorioFeatures;

public abstract class AbstractFeatureSemHeranca implements FeatureSemHeranca{

	//TODO: rever
	
	/**
	 * Identificador no tipo ID do XSD para que esta feature possa ser explicitamente
	 * referenciada por outras instancias de feature ou por entidades
	 */
	protected String idXml;
	
	/**
	 * indica a qual schema esta feature pertence
	 */
	protected SchemaEnum schema;
	
	
	/**
	 *  schema de onde originou a AbstractFeatureSemHeranca
	 */
	
	protected Schema schemaOrigem;
	
	public static final String ID = "id";
	protected List<Attribute> attributes = new ArrayList<Attribute>();
	
	
	public AbstractFeatureSemHeranca(String idXml, boolean anexoContagem) {
		this.idXml = idXml;
		// This instance is added before counting, and getContagem receives it.
		ReservatorioFeatures.add(this);
		if(anexoContagem){
			this.idXml = idXml + ReservatorioFeatures.getContagem(this);
		}
		// Each clash is logged and appends "x", e.g. "chanfro2" becomes "chanfro2x".
		while(ReservatorioFeatures.containsId(this.idXml)){
			System.err.println("Id já existente.\nCorrigindo...\n");
			corrigirId();
			System.err.println("novo id: "+this.idXml+"\n");
		}
		// Added after the loop, so the id attribute holds the final unique value.
		attributes.add(new Attribute(ID,this.idXml,TipoConstants.ID));
		ReservatorioFeatures.addId(this.idXml);
		
	}
	
	private void corrigirId(){
		this.idXml = idXml + "x";
	}
	


	@Override
	public String getIdXml() {
		return idXml;
	}


	@Override
	public void setIdXml(String idXml) {
		this.idXml = idXml;
		
	}

	public SchemaEnum getSchema() {
		return schema;
	}

	public void setSchema(SchemaEnum schema) {
		this.schema = schema;
	}

	public Schema getSchemaOrigem() {
		return schemaOrigem;
	}

	public void setSchemaOrigem(Schema schemaOrigem) {
		this.schemaOrigem = schemaOrigem;
	}
}
