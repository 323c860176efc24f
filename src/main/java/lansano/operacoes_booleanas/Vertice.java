package lansano.operacoes_booleanas;

import java.util.ArrayList;

import javax.vecmath.Color3f;
import javax.vecmath.Point3d;

/**
 * Vértice de um poliedro usado nas operações booleanas.
 */
public class Vertice implements Cloneable 
{
	/**
	 * A coordenadas do ponto espacial são passadas para componentes individuais x, y e z
	 */
	public double x;

	/**
	 * A coordenadas do ponto espacial são passadas para componentes individuais x, y e z
	 */
	public double y;

	/**
	 * A coordenadas do ponto espacial são passadas para componentes individuais x, y e z
	 */
	public double z;

	/**
	 * Cada vértice contém a lista de vértices adjacentes
	 */
	private ArrayList verticesAdjacentes;

	/**
	 * Define estado do vertice
	 */
	private int estadoVertice;
	
	/**
	 * cor do vértice para identificação
	 */
	private Color3f  corVertice;
	
	public Vertice( Point3d ponto, Color3f cor ){
		// The color is cloned, so later changes to the caller's Color3f do not reach this vertex.
		this.corVertice = (Color3f)cor.clone();
		this.x=ponto.x;
		this.y=ponto.y;
		this.z=ponto.z;
		verticesAdjacentes = new ArrayList();
		estadoVertice=OperacaoBooleanasConstantes.UNIAO;
	}

	public Vertice( double x, double y, double z, Color3f cor ){
		this.corVertice=(Color3f)cor.clone();
		this.x=x;
		this.y=y;
		this.z=z;
		verticesAdjacentes = new ArrayList();
		estadoVertice=OperacaoBooleanasConstantes.UNIAO;
	}

	public Vertice( Point3d ponto, Color3f cor, int estado ){
		this.corVertice=(Color3f)cor.clone();
		this.x=ponto.x;
		this.y=ponto.y;
		this.z=ponto.z;
		verticesAdjacentes = new ArrayList();
		this.estadoVertice=estado;
	}

	public Vertice( double x, double y, double z, Color3f cor, int estado )
	{
		this.corVertice=(Color3f)cor.clone();
		this.x=x;
		this.y=y;
		this.z=z;
		verticesAdjacentes = new ArrayList();
		this.estadoVertice=estado;
	}

	/**
	 * implementa cópia do vértice
	 */
	public Object clone(){
		Vertice v = null;
		try {
			v = (Vertice)super.clone();
			v.x=this.x;
			v.y=this.y;
			v.z=this.z;
			v.corVertice=(Color3f)this.corVertice.clone();
			v.estadoVertice=this.estadoVertice;
			// The copy gets its own list, but the adjacent vertices themselves are shared, not
			// cloned.
			v.verticesAdjacentes = new ArrayList();
			for(int i=0; i< verticesAdjacentes.size(); i++)
				v.verticesAdjacentes.add(i, verticesAdjacentes.get( i ) );
		}catch( CloneNotSupportedException e ){ return null; }
		return v;
	}

	public String toString(){
		return new StringBuilder( "(" ).append( this.x) .append( ", " ).append( this.y).append( ", " )
		.append( this.z ).append( ")" ).toString();
	}

	public boolean equals( Object obj ){
		if( !(obj instanceof Vertice)) return false;

		Vertice v = (Vertice)obj;
		// Each axis may differ by less than 0.00001, and the colors must be equal. Two vertices at
		// the same place with different colors are not equal.
		if( Math.abs( this.x - v.x ) < 0.00001f && Math.abs( this.y- v.y ) < 0.00001f && Math.abs( this.z- v.z ) < 0.00001f
				&& this.corVertice.equals(v.corVertice ) ) return true;
		return false;

	}

	/**
	 * define estado do vértice
	 */
	public void setStatus( int clear ){
		// Values outside 1 to 4 are ignored and the state stays as it was.
		if ( clear>=OperacaoBooleanasConstantes.UNIAO && clear<=OperacaoBooleanasConstantes.DIFERENCA21 ) this.estadoVertice=clear;
	}

	/**
	 * obtem posição espacial do vertice
	 */
	public Point3d getPosition(){
		return new Point3d( this.x, this.y, this.z );
	}

	/**
	 * obtem lista dos vértices adjacentes
	 */
	public  Vertice[] getVerticesAdjacentes(){
		// The returned array is a copy of the list, but its elements are the same vertex objects.
		Vertice adj[] = new Vertice[ verticesAdjacentes.size() ];
		for( int i = 0; i < verticesAdjacentes.size(); i++ ) adj[i]=(Vertice)verticesAdjacentes.get( i );
		return adj;
	}

	/**
	 * retorna o status atual do vértice
	 */
	public int getEstadoVertice(){
		return estadoVertice;
	}

	/** 
	 * obtem a cor do vértice
	 */
	public Color3f getColor(){
		return (Color3f)this.corVertice.clone();
	}

	/** 
	 * acrescenta um novo vértice à lista de vértices adjacentes ao atual
	 */
	public void addVerticeAdjacente(Vertice VerticeAdjacente){
		// contains uses equals, so a vertex within tolerance with the same color is not added
		// twice.
		if( !verticesAdjacentes.contains( VerticeAdjacente ) ) verticesAdjacentes.add( VerticeAdjacente );
	}

	/**
	 * marca o estado do vértice e propaga o estado aos vértices adjacentes
	 * que ainda estão no estado inicial (1)
	 * @param estado o novo estado
	 */
	public void marcaVertice( int estado )
	{
		// The state is set before the neighbours are visited. For any estado other than UNIAO, the
		// check below then skips this vertex when a neighbour leads back to it.
		estadoVertice=estado;
		Vertice adjacentes[]=getVerticesAdjacentes();
		for(int i=0;i<adjacentes.length;i++){
			// Only neighbours still in UNIAO are marked, so the state spreads through the
			// connected unmarked vertices and stops at ones already marked.
			if( estado!=OperacaoBooleanasConstantes.UNIAO && adjacentes[i].getEstadoVertice()==OperacaoBooleanasConstantes.UNIAO)
				adjacentes[i].marcaVertice( estado );
		}
	}
}
