/*
 * Keeps one shared debug log, opened for appending, and lets callers add raw text to it. Whichever
 * getArquivoDebug overload runs first decides the file. finalize writes a closing line and closes
 * the stream.
 */
package lansano.testes;

import java.io.DataOutputStream;
import java.io.File;
import java.io.FileOutputStream;

import javax.swing.JOptionPane;

public class ArquivoDebug
{
	private static ArquivoDebug debug;
	
	private DataOutputStream stream = null;
	
	private ArquivoDebug()
	{
		// The path is relative to the working directory, and appending keeps text from earlier
		// runs. If opening fails, stream stays null and later writes end in the failure dialog.
		File debugFile = new File("Debug"+File.separatorChar+"debug.txt");
		try
		{
			stream = new DataOutputStream(new FileOutputStream(debugFile, true));
		}
		catch (Exception e)
		{
			JOptionPane.showMessageDialog(null, "Erro no arquivo de debug");
			e.printStackTrace();
		}
	}
	
	private ArquivoDebug(String file)
	{
		File debugFile = new File(file);
		try
		{
			stream = new DataOutputStream(new FileOutputStream(debugFile, true));
		}
		catch (Exception e)
		{
			JOptionPane.showMessageDialog(null, "Erro no arquivo de debug");
			e.printStackTrace();
		}
	}
	
	public static ArquivoDebug getArquivoDebug()
	{
		if(debug == null) debug = new ArquivoDebug();
		
		return debug;
	}
	
	/**
	 * The path is used only by the call that creates the instance; later calls return the existing
	 * log whatever file they pass.
	 */
	public static ArquivoDebug getArquivoDebug(String file)
	{
		if(debug == null) debug = new ArquivoDebug(file);
		
		return debug;
	}
	
	public void writeBytes(String texto)
	{
		try
		{
			stream.writeBytes(texto);
		}
		catch (Exception e)
		{
			JOptionPane.showMessageDialog(null, "Não foi possível anexar a sua mensagem ao debug");
		}
	}
	
	@Override
	protected void finalize() throws Throwable
	{
		stream.writeBytes("Fechando log\n");
		try
		{
			stream.flush();
			stream.close();
		}
		finally
		{
			stream = null;
		}
	}
}
