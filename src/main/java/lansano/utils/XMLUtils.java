/*
 * Parses XML from a file or from a string into a DOM and queries or escapes it, writing every
 * problem to the log file Debug/problemasXML.txt instead of throwing. ValidaArquivo and
 * validaString build the same kind of parser: optional DTD validation, namespace awareness, and no
 * external entities or external DTD loading. The first returns the Document and the second only
 * whether parsing worked. consultaXPath runs an expression on a Document such as the one
 * ValidaArquivo returns, and escapeXml prepares text to sit inside an element.
 */
package lansano.utils;

import java.io.File;
import java.io.IOException;
import java.io.StringReader;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;
import javax.xml.xpath.XPath;
import javax.xml.xpath.XPathConstants;
import javax.xml.xpath.XPathExpressionException;
import javax.xml.xpath.XPathFactory;

import org.w3c.dom.Document;
import org.w3c.dom.NodeList;
import org.xml.sax.ErrorHandler;
import org.xml.sax.InputSource;
import org.xml.sax.SAXException;
import org.xml.sax.SAXParseException;

import lansano.testes.ArquivoDebug;

public class XMLUtils {

	/**
	 * Esse método realiza a validação de um arquivo XML
	 * @param src
	 * @param validate
	 * @return Document
	 */
	public static Document ValidaArquivo( String src, boolean validate ) {
		// The path is resolved against the working directory; a missing file ends in the
		// IOException catch below (FileNotFoundException is an IOException), so the caller just
		// gets null.
		File xmlFile = new File(src);
		String err = null;
	   try {
	    Document doc = null;

	    DocumentBuilderFactory factory =
	     DocumentBuilderFactory.newInstance();
	    // With validate true the parser checks the document against its DTD, but the handler below
	    // only logs validity errors, so such a file still yields a Document.
	    factory.setValidating(validate);
	    factory.setNamespaceAware( true );
	    // Impede a resolução de entidades gerais externas (XXE)
	    factory.setFeature("http://xml.org/sax/features/external-general-entities", false);
	    factory.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
	    factory.setFeature("http://apache.org/xml/features/nonvalidating/load-external-dtd", false);
	    DocumentBuilder builder = factory.newDocumentBuilder();

	    // Every callback only writes the position and message to the log and none rethrows, so
	    // warnings and recoverable errors never stop the parse.
	    ErrorHandler errorHandler = new ErrorHandler()
	      {
	       public void warning(SAXParseException e) 
	         { 
	          ArquivoDebug debug = ArquivoDebug.getArquivoDebug("Debug"+File.separatorChar+"problemasXML.txt");
				debug.writeBytes("Linha: " + e.getLineNumber() + " Coluna: " + e.getColumnNumber() + "\n");
				debug.writeBytes("Warning!\n" + e.getMessage() + "\n");}
	       public void error(SAXParseException e) 
	         { 
	    	   ArquivoDebug debug = ArquivoDebug.getArquivoDebug("Debug"+File.separatorChar+"problemasXML.txt");
			   debug.writeBytes("Linha: " + e.getLineNumber() + " Coluna: " + e.getColumnNumber() + "\n");
			   debug.writeBytes("Error!\n" + e.getMessage() + "\n");}
	       public void fatalError(SAXParseException e) 
	         {
	    	   ArquivoDebug debug = ArquivoDebug.getArquivoDebug("Debug"+File.separatorChar+"problemasXML.txt");
			   debug.writeBytes("Linha: " + e.getLineNumber() + " Coluna: " + e.getColumnNumber() + "\n");
			   debug.writeBytes("Fatal error!\n" + e.getMessage() + "\n");}
	         };
	         builder.setErrorHandler(errorHandler);

	    doc = builder.parse( xmlFile );
	    return doc;
	   } catch (SAXParseException spe) {
		   // This catch must stay before the SAXException one, since SAXParseException is a
		   // subclass and Java rejects the reverse order as unreachable; here the position, public
		   // ID and system ID are added to the message.
		   StringBuffer sb = new StringBuffer(spe.toString());
	       sb.append("\n  Line number: "
	          + spe.getLineNumber());
	       sb.append("\nColumn number: "
	          + spe.getColumnNumber());
	       sb.append("\n Public ID: "
	          + spe.getPublicId());
	       sb.append("\n System ID: "
	          + spe.getSystemId() +"\n");
	       err = sb.toString();
	       ArquivoDebug debug = ArquivoDebug.getArquivoDebug("Debug"+File.separatorChar+"problemasXML.txt");
	       debug.writeBytes(err);
	   } catch (SAXException se) {
		   // A SAXException can wrap another exception, and its text is appended so the log shows
		   // the underlying cause.
		   err = se.toString();
	       if (se.getException() != null) {
	          err += " caused by: " +
	           se.getException().toString();
	       }
	       ArquivoDebug debug = ArquivoDebug.getArquivoDebug("Debug"+File.separatorChar+"problemasXML.txt");
	       debug.writeBytes(err);
	   }
	   catch (IOException ie) {
		   err = ie.toString();
		   ArquivoDebug debug = ArquivoDebug.getArquivoDebug("Debug"+File.separatorChar+"problemasXML.txt");
	       debug.writeBytes(err);
	   }
	   catch (ParserConfigurationException ex) {
		   err = ex.toString();
		   ArquivoDebug debug = ArquivoDebug.getArquivoDebug("Debug"+File.separatorChar+"problemasXML.txt");
	       debug.writeBytes(err);
	   }
	   // Reached only after one of the catches has logged the problem, so null always means the
	   // file could not be parsed or the parser could not be built.
	   return null;
	}

	/**
	 * Esse método realiza a validação de uma String XML
	 * @param marcacao
	 * @param validate
	 * @return boolean
	 */
	public static boolean validaString ( String marcacao, boolean validate ){
		String err = null;
		//Set up the stream
		try {
		  DocumentBuilderFactory factory	= DocumentBuilderFactory.newInstance();
		  InputSource inStream = new InputSource();
		  // A null marcacao makes the StringReader constructor throw NullPointerException, which
		  // none of the catches below handle.
		  inStream.setCharacterStream (new StringReader(marcacao));
		  
		  factory.setValidating(validate);
		  factory.setNamespaceAware( true );
		  // Impede a resolução de entidades gerais externas (XXE)
		  factory.setFeature("http://xml.org/sax/features/external-general-entities", false);
		  factory.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
		  factory.setFeature("http://apache.org/xml/features/nonvalidating/load-external-dtd", false);
		  DocumentBuilder builder = factory.newDocumentBuilder();

		  ErrorHandler errorHandler = new ErrorHandler()
		    {
		     public void warning(SAXParseException e) 
		       { 
		      	ArquivoDebug debug = ArquivoDebug.getArquivoDebug("Debug"+File.separatorChar+"problemasXML.txt");
		      	debug.writeBytes("Linha: " + e.getLineNumber() + " Coluna: " + e.getColumnNumber() + "\n");
		      	debug.writeBytes("Warning!\n" + e.getMessage() + "\n");}
		     public void error(SAXParseException e) 
		       { 
		    	 ArquivoDebug debug = ArquivoDebug.getArquivoDebug("Debug"+File.separatorChar+"problemasXML.txt");
		    	 debug.writeBytes("Linha: " + e.getLineNumber() + " Coluna: " + e.getColumnNumber() + "\n");
		    	 debug.writeBytes("Error!\n" + e.getMessage() + "\n");}
		     public void fatalError(SAXParseException e) 
		       {
		    	 ArquivoDebug debug = ArquivoDebug.getArquivoDebug("Debug"+File.separatorChar+"problemasXML.txt");
		    	 debug.writeBytes("Linha: " + e.getLineNumber() + " Coluna: " + e.getColumnNumber() + "\n");
		    	 debug.writeBytes("Fatal error!\n" + e.getMessage() + "\n");}
		       };
		       builder.setErrorHandler(errorHandler);

		  Document doc = builder.parse( inStream );
		  // parse returns a Document whenever it does not throw, so true here means the text was
		  // parsed, and with validate true, logged validity errors do not change that.
		  if ( doc!=null )
			  return true;
		  else
			  return false;
	     } catch (SAXParseException spe) {
	    	 StringBuffer sb = new StringBuffer(spe.toString());
	    	 sb.append("\n  Line number: "
		          + spe.getLineNumber());
		     sb.append("\nColumn number: "
		          + spe.getColumnNumber());
		     sb.append("\n Public ID: "
		          + spe.getPublicId());
		     sb.append("\n System ID: "
		          + spe.getSystemId() +"\n");
		     err = sb.toString();
		     ArquivoDebug debug = ArquivoDebug.getArquivoDebug("Debug"+File.separatorChar+"problemasXML.txt");
			 debug.writeBytes(err);
		 } catch (SAXException se) {
	    	 err = se.toString();
		     if (se.getException() != null) {
		         err += " caused by: " +
		          se.getException().toString();
		     }
		     ArquivoDebug debug = ArquivoDebug.getArquivoDebug("Debug"+File.separatorChar+"problemasXML.txt");
		     debug.writeBytes(err);
		 }
		 catch (IOException ie) {
			 err = ie.toString();
			 ArquivoDebug debug = ArquivoDebug.getArquivoDebug("Debug"+File.separatorChar+"problemasXML.txt");
		 	 debug.writeBytes(err);
		 }
		 catch (ParserConfigurationException ex) {
			 err = ex.toString();
			 ArquivoDebug debug = ArquivoDebug.getArquivoDebug("Debug"+File.separatorChar+"problemasXML.txt");
		 	 debug.writeBytes(err);
		 }
		 // Every catch falls through to here, so false covers malformed text, I/O and
		 // configuration failures alike, with the detail only in the log.
		 return false;
	}

	/**
	 * Esse método realiza uma consulta XPath da marcação representada pelo doc
	 * @param exp
	 * @param doc
	 * @return NodeList
	 */
	public static NodeList consultaXPath ( String exp, Document doc ){
		try{
			// A new XPath is made on each call, and no NamespaceContext is set, so unprefixed
			// names match only elements without a namespace; for example "//item" finds nothing
			// when the items sit in a default namespace.
			XPath xpath = XPathFactory.newInstance().newXPath();
			// Asking for NODESET makes evaluate throw when the result is not a node set, so
			// "count(//item)" is logged and returns null just like a syntax error.
			NodeList nodes = (NodeList)xpath.evaluate(exp, doc, XPathConstants.NODESET);
			return nodes;
		} catch(XPathExpressionException e){
			ArquivoDebug debug = ArquivoDebug.getArquivoDebug("Debug"+File.separatorChar+"problemasXML.txt");
			debug.writeBytes(e.toString() + "\n");
			return null;
		}
	}

	/**
	 * Writes &, < and > of a text as entities, so that it can stand inside an element. A null
	 * text stays null.
	 */
	public static String escapeXml(String texto) {
		// The ampersand must be replaced first; otherwise the "&" inside "&lt;" would become
		// "&amp;lt;". For example "a<b&c" becomes "a&lt;b&amp;c". Quotes are left as they are.
		return texto == null ? null : texto.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
	}
}
