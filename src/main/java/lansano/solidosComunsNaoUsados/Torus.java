/*
 * Builds a closed torus mesh for Java 3D as a SolidoPrimitivo, with the ring lying in the x-z
 * plane around the y axis. The five-argument constructor stores the radii and segment counts,
 * places the feature axis, then calls setGeometria. setGeometria fills the vertices and colors
 * arrays and the index arrays ligacoes and colorsIndices, then hands the mesh to setData.
 * defineGeometria turns those four arrays into an indexed triangle array with generated normals,
 * so it relies on setGeometria having run first. Both angular directions wrap, so the surface
 * closes on itself with no open edge.
 */
package lansano.solidosComunsNaoUsados;

import com.sun.j3d.utils.geometry.GeometryInfo;
import com.sun.j3d.utils.geometry.NormalGenerator;

import java.awt.Color;

import javax.media.j3d.Appearance;
import javax.media.j3d.Geometry;
import javax.vecmath.Color3f;
import javax.vecmath.Point3d;

import lansano.shapes3D.Axis3D;
import lansano.solidos.SolidoPrimitivo;

// Como cada ponto deve ser o centro de um sistema de coordenadas ( definido pela orientacao )
// o ponto de referencia deve ser o centro do torus
public class Torus extends SolidoPrimitivo {

	/**
	 * Default radii, used by the constructors that take no radii and by setGeometria(). From the
	 * vertex formula, the major radius is the distance from the y axis to the tube's center line,
	 * and the minor radius is the tube's own radius.
	 */
	private static final double RAIO_MAIOR   = 2;
	private static final double RAIO_MENOR   = 1;
	
	/**
	 * Default counts, also used when a caller passes a count of 2 or less.
	 */
	private static final int SEGMENTOS_V_PADRAO = 20;
	private static final int SEGMENTOS_H_PADRAO = 20;
	
	private double raioMenor;
	private double raioMaior;
	
	/**
	 * segmentosV divides the circle around the tube (angle v) and segmentosH divides the circle
	 * around the y axis (angle u); the vertex count is their product.
	 */
	private int segmentosV;	
	private int segmentosH;

	/**
	 * Flat triangle lists with six indices (two triangles) per grid cell; colorsIndices runs
	 * parallel to ligacoes and indexes the colors array.
	 */
	private int []ligacoes;
	private int []colorsIndices;
	
	public Torus(){
		this( RAIO_MENOR , RAIO_MAIOR , new Appearance() , SEGMENTOS_H_PADRAO , SEGMENTOS_V_PADRAO );
	}

	public Torus( double raioMenor , double raioMaior ){
		this( raioMenor , raioMaior , new Appearance() , SEGMENTOS_H_PADRAO , SEGMENTOS_V_PADRAO );

	}

	public Torus( Appearance aparencia ){
		this( RAIO_MENOR , RAIO_MAIOR , aparencia , SEGMENTOS_H_PADRAO , SEGMENTOS_V_PADRAO );
	}
	
	public Torus( double raioMenor , double raioMaior , Appearance aparencia ){
		this( raioMenor , raioMaior , aparencia , SEGMENTOS_H_PADRAO , SEGMENTOS_V_PADRAO );

	}
	
	public Torus( double raioMenor , double raioMaior , Appearance aparencia , int numeroSegH , int numeroSegV  ){

		super( false );

		super.setCapability( 0 );
		super.setCapability( 1 );
		super.setCapability( 13 );
		super.setCapability( 15 );
		super.setCapability( 14 );

		this.raioMenor = raioMenor;
		
		this.raioMaior = raioMaior;
		
		// A count must exceed 2 or the default is used, so 0 or 2 becomes 20; setGeometria never
		// changes these counts after construction.
		this.segmentosH = numeroSegH > 2 ? numeroSegH : SEGMENTOS_H_PADRAO;
		this.segmentosV = numeroSegV > 2 ? numeroSegV : SEGMENTOS_V_PADRAO;


		// Puts the axis origin at a corner of the torus's bounds relative to getLocation(): x and
		// z are shifted by -(r+R) and y by +r, so the defaults r=1, R=2 give an offset of (-3, 1,
		// -3).
		Point3d origemFeature = new Point3d( getLocation().m03 - ( raioMenor + raioMaior ) , 
						getLocation().m13 + raioMenor , 
						getLocation().m23 - ( raioMenor + raioMaior ) );

		setAxis3D( new Axis3D( origemFeature ) );

		setGeometria( raioMenor , raioMaior );
		this.setAppearance( aparencia ); 
	}

	/**
	 * Rebuilds with the default radii.
	 */
	public void setGeometria(){
		// The segment counts chosen at construction stay as they are.
		setGeometria( RAIO_MENOR , RAIO_MAIOR );
	}

	/**
	 * Equal radii are accepted; only a minor radius larger than the major one is rejected, and
	 * this happens before any field or array changes.
	 */
	public void setGeometria(double raioMenor , double raioMaior ){

		if ( raioMenor > raioMaior )
			throw new IllegalArgumentException("O raio menor não deve ser maior que o raio maior");

		this.raioMenor = raioMenor;
		this.raioMaior = raioMaior;

		this.vertices = new Point3d[ segmentosH * segmentosV ] ;
		this.colors = new Color3f[vertices.length];
		for( int i = 0; i < segmentosV; i++ ){
			// v stops one step short of 2π because the index arithmetic below wraps the last row
			// back to row 0; with V=20, i=5 gives v=π/2, a point at distance R from the y axis and
			// height r.
			float v = (float) ( i  * Math.PI * 2 / ( segmentosV ) );
			for( int j = 0; j < segmentosH; j++ ){

				float u = (float) ( j  * Math.PI * 2 / ( segmentosH ) );
				// Vertex (i, j) is stored at i*H + j, row by row along the tube angle.
				this.vertices[ i * segmentosH + j ] = 
					new Point3d( ( raioMaior + raioMenor * Math.cos( v ) ) * Math.cos( u ) ,
									raioMenor * Math.sin( v ) ,
									( raioMaior + raioMenor * Math.cos( v ) ) * Math.sin( u ) );
				this.colors[ i * segmentosH + j  ] = new Color3f( Color.cyan );
			}
		}
		// For each cell, let a = j+i*H, b = the next column in row i, c = row i+1 at column j and
		// d = row i+1 at the next column; the two triangles are (a, c, d) and (b, a, d). The
		// modulo wraps the last row and column: H=V=20 with i=j=19 gives a=399, c=19, d=0 and
		// b=380.
		this.ligacoes                  = new int[segmentosH * segmentosV * 6];
		this.colorsIndices                = new int[ligacoes.length      ];

		for( int i = 0; i < segmentosV; i++ ){
			for( int j = 0; j < segmentosH ; j++ ) {
				
				this.ligacoes[ i *     6 * segmentosH + j *6     ] = j + i * segmentosH;
				this.ligacoes[ i *     6 * segmentosH + j *6 + 1 ] = j + (  ( i + 1 ) % segmentosV )  * segmentosH;
				this.ligacoes[ i *     6 * segmentosH + j *6 + 2 ] = ( j + 1 ) % segmentosH +  (  ( i + 1 ) % segmentosV )   * segmentosH;
				
				this.ligacoes[ i *     6 * segmentosH + j *6 + 5 ] = (  j + 1 ) % segmentosH +  (  ( i + 1 ) % segmentosV )   * segmentosH;
				this.ligacoes[ i *     6 * segmentosH + j *6 + 4 ] = j + i * segmentosH;
				this.ligacoes[ i *     6 * segmentosH + j *6 + 3 ] = ( j + 1 ) % segmentosH  + i * segmentosH ;

				// Color indices reuse the cell's vertex numbers, so each corner takes its own
				// vertex's color, which is cyan for every vertex.
				this.colorsIndices[ i *  6 * segmentosH + j *6     ] = j + i * segmentosH;
				this.colorsIndices[ i *  6 * segmentosH + j *6 + 1 ] = j + (  ( i + 1 ) % segmentosV )  * segmentosH;
				this.colorsIndices[ i *  6 * segmentosH + j *6 + 2 ] = ( j + 1 ) % segmentosH +  (  ( i + 1 ) % segmentosV )   * segmentosH;
				this.colorsIndices[ i *  6 * segmentosH + j *6 + 3 ] = (  j + 1 ) % segmentosH +  (  ( i + 1 ) % segmentosV )   * segmentosH;
				this.colorsIndices[ i *  6 * segmentosH + j *6 + 4 ] = j + i * segmentosH;
				this.colorsIndices[ i *  6 * segmentosH + j *6 + 5 ] = ( j + 1 ) % segmentosH  + i * segmentosH ;
			}
		}

		this.setData( this.vertices , this.ligacoes , this.colors );
	}

	/**
	 * Builds the shape from the arrays that setGeometria filled: NormalGenerator computes normals
	 * from the indexed triangles, and the result becomes this shape's geometry.
	 */
	@Override
	protected void defineGeometria(){
		GeometryInfo gi = new GeometryInfo( GeometryInfo.TRIANGLE_ARRAY );
		gi.setCoordinates( vertices );
		gi.setCoordinateIndices( this.ligacoes );
		gi.setColors( colors );
		gi.setColorIndices( colorsIndices );
		
		NormalGenerator te = new NormalGenerator();
		te.generateNormals( gi );
		Geometry g = gi.getIndexedGeometryArray();


		setGeometry( g );
	}

	public double getRaioMenor(){
		return raioMenor;
	}

	public double getRaioMaior(){
		return raioMaior;
	}

}
