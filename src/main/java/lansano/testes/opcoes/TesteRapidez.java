/*
 * Times one named operation between start and stop and appends a record of it to a file. stop
 * writes the start time, end time and elapsed time, then closes the stream.
 */
package lansano.testes.opcoes;

import java.io.DataOutputStream;
import java.io.File;
import java.io.FileOutputStream;

import javax.swing.JOptionPane;

public class TesteRapidez
{
	private DataOutputStream outputStream;
	private File arq;
	private String operacao;
	/**
	 * Wall-clock milliseconds set by start and stop.
	 */
	public long t1, t2;
	
	public TesteRapidez(String fileName, String operacao)
	{
		try
		{
			arq = new File(fileName);
			this.operacao = operacao;
			outputStream = new DataOutputStream(new FileOutputStream(arq, true));
		}
		catch (Exception e)
		{
			e.printStackTrace();
			JOptionPane.showMessageDialog(null, "Não é possível fazer o teste\n" + e.getLocalizedMessage());
		}
	}
	
	public void start()
	{
		t1 = System.currentTimeMillis();
		try
		{
			// stop closes the file, so a later start opens it again.
			if (outputStream == null)
				outputStream = new DataOutputStream(new FileOutputStream(arq, true));
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
	}
	
	public void stop()
	{
		t2 = System.currentTimeMillis();
		try
		{
			// writeUTF prefixes each string with a two-byte length, so the file holds binary
			// modified UTF-8 rather than plain text.
			outputStream.writeUTF("Operação: "+operacao+"\n");
			outputStream.writeUTF("Começo: "+t1+"\n");
			outputStream.writeUTF("Final: "+t2+"\n");
			outputStream.writeUTF("Tempo total: "+(t2 - t1)+"\n\n");
			outputStream.close();
			outputStream = null;
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
	}
}
