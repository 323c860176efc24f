/*
 * Prints a DOM tree to standard output as indented markup, starting from the document element when
 * constructed and recursing through child nodes three spaces deeper per level. Elements show
 * attribute names only, not their values, and text nodes print inline.
 */
package lansano.serializacao;

import org.w3c.dom.Document;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

public class Desserializacao {

	public Desserializacao(Document document){	
		Node docRoot = document.getDocumentElement();
		imprimeConteudos(docRoot, 0);
	}
	public void imprimeConteudos(Node node,int identacao){
		String content ;	
		if (node.getNodeType() != Node.TEXT_NODE) {
		NamedNodeMap attr = node.getAttributes();
			for (int i = 0; i < identacao; i++) System.out.print(" ");
		System.out.print("<"+node.getNodeName());
			if (attr != null)
				for (int i = 0; i < attr.getLength() ; i++)
					System.out.print(" " + attr.item(i).getNodeName());
		System.out.print(">");
		if (node.hasChildNodes()) {
			NodeList children = node.getChildNodes();
		  	for (int i = 0; i < children.getLength(); ++i) {
				// Only non-text children start on a new line, so text stays beside its opening
				// tag.
				if (children.item(i).getNodeType() != Node.TEXT_NODE)
					System.out.println();
				imprimeConteudos(children.item(i), identacao + 3);		
				}
		  }
		for (int i = 0; i < identacao; i++) System.out.print(" ");	  
		System.out.println("</"+node.getNodeName()+">");
		} else {
		content = node.getNodeValue();
		// Whitespace-only text is skipped.
		if (!content.trim().equals(""))
				System.out.print(" "+ node.getNodeValue() + " ");
		}	
	
	}
}
