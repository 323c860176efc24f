/*
 * Builds a full ISO 10303-28 XML document from a shared project: the XML declaration, a root
 * element pointing at a local schema file, the header, then an express_data block holding the
 * machining schema. All state is static and shared by every instance. setProject must run before
 * toXML. appendXML works only while toXML is running, because the collecting buffer exists only
 * between its creation and its reset inside toXML.
 */
package lansano.serializacao;

import java.io.File;
import java.net.URL;
import java.util.HashSet;

import javax.swing.JOptionPane;

import org.w3c.dom.Node;

import lansano.features.IllegalFeatureMarkupException;
import lansano.features.Schema;
import lansano.features.SchemaEnum;
import lansano.features.machining_schema.Project;

public class MarcacaoISO1030328 {
	
	private ISO1030328Header header;
	private static StringBuilder auxiliar;
	private static HashSet<String> idSet = new HashSet<String>();
	
	private static Project project;

	public String toXML() throws IllegalFeatureMarkupException, Exception {
		// Clearing the ids first lets each run deduplicate from scratch.
		idSet.clear();
		try {
			auxiliar = new StringBuilder(10000);
			StringBuilder builder = new StringBuilder(6000);
			builder.append("<?xml version=\"1.0\" encoding=\"UTF-8\"?>\r\n");
			/*Cria o caminho para o esquema na maquina local */
			File esquemaFile = new File("schemas/EsquemaSTEP.xsd");
			// The relative path resolves against the working directory into a file URL.
			URL esquemaUrl = esquemaFile.toURI().toURL();
			/*Adiciona a marcação com informação de onde o esquema está localizado */
			builder.append("<iso_10303_28 xmlns:xsi=\"http://www.w3.org/2001");
			builder.append("/XMLSchema-instance\" xsi:noNamespaceSchemaLocation=\""
					+ esquemaUrl.toString() + "\"" + " representation_category=\"ETEB\"" );
			builder.append(">\n");
			/*Inicialização dos padrões caso não haja nenhum atribuido*/
			if ( header == null ) {
				header = new ISO1030328Header();
				header.setDefaultParameters();
			}			
			/*Adiciona o cabeçalho */
			builder .append(header.toXml());

			Schema machiningSchema = new Schema(SchemaEnum.MACHINING_SCHEMA);
			// This exception is caught below, shown in a dialog and rethrown.
			if (project == null)
				throw  new NullPointerException("Deve-se haver uma entidade projeto no sistema");
			
			machiningSchema.appendXML(project.toXML());

			ExpressData data = new ExpressData(machiningSchema);
			// Fragments gathered by appendXML so far are added to the schema after the project
			// markup.
			data.appendData(auxiliar.toString());
			builder .append(data.toXML());
			builder.append("</iso_10303_28>\n");
			auxiliar = null;
			return builder .toString();

		} catch (IllegalFeatureMarkupException ifme ) {
			JOptionPane.showMessageDialog(null, "Erro na marcação gerada\n" + ifme.getMessage());
			ifme.printStackTrace();
			throw ifme;
		} catch ( Exception e ) {
			JOptionPane.showMessageDialog(null, "Erro não esperado marcação gerada\n" + e.getMessage());
			e.printStackTrace();
			throw e;
		}
	}

	public static void interpretXML(Node docRoot) throws Exception {
		
	}
	public static void appendXML(String xml, String id) {
		// A repeated id is ignored, so the first fragment for each id wins.
		if (!idSet.contains(id)) {
		auxiliar.append(xml);
		idSet.add(id);
		}
	}
	/* SIGNGLETON PROJECT */
	public static Project getProject() {
		return project;
	}

	public static void setProject(Project project) {
		MarcacaoISO1030328.project = project;
	}

}
