package lansano.features;

import java.util.ArrayList;
import java.util.List;

import lansano.express.Attribute;
import lansano.express.TipoConstants;
import lansano.serializacao.ReservatorioFeatures;

public abstract class AbstractFeatureComHeranca implements FeatureComHeranca{

	//TODO: rever
	
	/**
	 * Identificador no tipo ID do XSD para que esta feature possa ser explicitamente
	 * referenciada por outras instancias de feature ou por entidades
	 */
	protected String idXml;
	public static final String ID = "id";
	protected List<Attribute> attributes = new ArrayList<Attribute>();
	
	
	public AbstractFeatureComHeranca(String idXml, boolean anexoContagem) {
		this.idXml = idXml;
		// This instance is added before the count is taken, and getContagem receives it.
		ReservatorioFeatures.add(this);
		if(anexoContagem){
			this.idXml = idXml + ReservatorioFeatures.getContagem(this);
		}
		// Appends "x" until the id is free, e.g. a taken "furo1" becomes "furo1x".
		while(ReservatorioFeatures.containsId(this.idXml)){
			corrigirId();
		}
		// Built after the loop, so the attribute carries the final unique id.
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
}
