package lansano.utils;

import javax.vecmath.Point3d;

import lansano.solidos.RepresentaSolido;

public class SolidoUtils {

	/**
	 * Método utilizado para criar uma string representativa do formato .fig do sistema OCC
	 * @param representaSolido
	 * @return string com o conteúdo .fig
	 */
	public static String generateFIGFile(RepresentaSolido representaSolido) 
	{
		//TODO não considerar os vértices repetidos no .fig.
		Point3d[] pontos = representaSolido.getVertices();
		// The indices are read as triangles, so their length must be a multiple of three or the
		// face loop overruns the array.
		int[] indices = representaSolido.getIndices();
		String file = "";
		/*
		 exemplo:
		 
		4
		1    30.000000   30.000000    0.000000
		2    30.000000    0.000000   30.000000
		3     0.000000    0.000000   30.000000
		4     0.000000   30.000000   30.000000
		
		4
		1     1     2     3
		2     1     3     4
		3     2     4     1
		4     2     3     4
		 */
		
		//coloco primeiramente o número de vértices
		file += pontos.length+"\n";
		//imprimo todos os vértices
		for(int i = 0; i < pontos.length; i++)
		{
			// Each line is the vertex number followed by x y z in Java's default double
			// formatting.
			file += i+" "+pontos[i].x+" "+pontos[i].y+" "+pontos[i].z+"\n";
		}
		file += "\n";
		//coloco o número de faces
		file += (indices.length/3)+"\n";
		//acrescento os índices
		for(int i = 0; i < indices.length; i += 3)
		{
			// Face numbers are zero-based: entries 6, 7 and 8 become face 2.
			file += (i/3)+" "+indices[i]+" "+indices[i+1]+" "+indices[i+2]+"\n";
		}
		file += "\n";
		
		//retorno
		return file;
	}

}
