/*
 * Holds an empty list of schema strings created at construction.
 */
package lansano.serializacao;

import java.util.ArrayList;
import java.util.List;

public class Marcacoes {
	private List<String> schemaList;
	
	public Marcacoes() {
		schemaList = new ArrayList<String>();
	}

}
