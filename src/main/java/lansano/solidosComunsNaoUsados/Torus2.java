/*
 * Builds a ring like a torus as a SolidoPrimitivo, but covers only a quarter of the tube's
 * cross-section, from the outer equator (v=0) up to the top (v=π/2), which gives an open curved
 * band. The constructor places the feature axis, stores the radii and segment counts, then calls
 * setGeometria. setGeometria fills vertices, colors, ligacoes and colorsIndices and passes them to
 * setData. defineGeometria reads those arrays to build an indexed triangle array with generated
 * normals, so it depends on setGeometria having run. The mesh wraps around the y axis, but its
 * first and last rows stay unjoined.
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
public class Torus2 extends SolidoPrimitivo {

	private static final double RAIO_MAIOR   = 2;
	private static final double RAIO_MENOR   = 1;
	
	/**
	 * Number of rows along the quarter arc; the default of 8 rows gives 7 bands of cells.
	 */
	private static final int SEGMENTOS_V_PADRAO = 8;
	private static final int SEGMENTOS_H_PADRAO = 20;
	
	private double raioMenor;
	private double raioMaior;
	
	/**
	 * segmentosV is the row count along the arc, counting both end rows; segmentosH divides the
	 * full turn around the y axis.
	 */
	private int segmentosV;	
	private int segmentosH;

	private int []ligacoes;
	private int []colorsIndices;
	
	public Torus2(){
		this( RAIO_MENOR , RAIO_MAIOR , new Appearance() , SEGMENTOS_H_PADRAO , SEGMENTOS_V_PADRAO );
	}

	public Torus2( double raioMenor , double raioMaior ){
		this( raioMenor , raioMaior , new Appearance() , SEGMENTOS_H_PADRAO , SEGMENTOS_V_PADRAO );

	}

	public Torus2( Appearance aparencia ){
		this( RAIO_MENOR , RAIO_MAIOR , aparencia , SEGMENTOS_H_PADRAO , SEGMENTOS_V_PADRAO );
	}
	
	public Torus2( double raioMenor , double raioMaior , Appearance aparencia ){
		this( raioMenor , raioMaior , aparencia , SEGMENTOS_H_PADRAO , SEGMENTOS_V_PADRAO );

	}
	
	public Torus2( double raioMenor , double raioMaior , Appearance aparencia , int numeroSegH , int numeroSegV  ){

		super( false );

		// Axis origin relative to getLocation(): -(r+R) in x and z and +r in y, so the defaults
		// r=1, R=2 give (-3, 1, -3). It reads the parameters directly, so it can run before the
		// fields are set.
		Point3d origemFeature = new Point3d( getLocation().m03 - ( raioMenor + raioMaior ) , 
						getLocation().m13 + raioMenor , 
						getLocation().m23 - ( raioMenor + raioMaior ) );

		setAxis3D( new Axis3D( origemFeature ) );

		super.setCapability( 0 );
		super.setCapability( 1 );
		super.setCapability( 13 );
		super.setCapability( 15 );
		super.setCapability( 14 );

		this.raioMenor = raioMenor;
		
		this.raioMaior = raioMaior;
		
		this.segmentosH = numeroSegH > 2 ? numeroSegH : SEGMENTOS_H_PADRAO;
		// A count of 2 or less falls back to the default; since segmentosV is then at least 3, the
		// divisor segmentosV-1 below is never zero.
		this.segmentosV = numeroSegV > 2 ? numeroSegV : SEGMENTOS_V_PADRAO;

		setGeometria( raioMenor , raioMaior );
		this.setAppearance( aparencia ); 
	}

	public void setGeometria(){
		// Keeps the segment counts from construction; only the radii return to 1 and 2.
		setGeometria( RAIO_MENOR , RAIO_MAIOR );
	}

	public void setGeometria(double raioMenor , double raioMaior ){

		// Equal radii pass; a larger minor radius throws before anything changes.
		if ( raioMenor > raioMaior )
			throw new IllegalArgumentException("O raio menor não deve ser maior que o raio maior");

		this.raioMenor = raioMenor;
		this.raioMaior = raioMaior;

		this.vertices = new Point3d[ segmentosH * segmentosV ] ;
		this.colors = new Color3f[vertices.length];
		for( int i = 0; i <= segmentosV - 1; i++ ){
			// Both ends of the arc are included: with V=8, i=0 gives v=0 (outer equator, distance
			// R+r from the y axis) and i=7 gives v=π/2 (height r, distance R).
			float v = (float) ( i  * Math.PI * 0.5 / ( segmentosV -1 ) );
			for( int j = 0; j < segmentosH; j++ ){

				float u = (float) ( j  * Math.PI * 2 / ( segmentosH ) );
				this.vertices[ i * segmentosH + j ] = 
					new Point3d( ( raioMaior + raioMenor * Math.cos( v ) ) * Math.cos( u ) ,
									raioMenor * Math.sin( v ) ,
									( raioMaior + raioMenor * Math.cos( v ) ) * Math.sin( u ) );
				this.colors[ i * segmentosH + j  ] = new Color3f( Color.cyan );
			}
		}
		// V rows give V-1 bands of cells with two triangles each, so H=20 and V=8 make 20*7*6 =
		// 840 indices.
		this.ligacoes                  = new int[segmentosH * ( segmentosV - 1 ) * 6];
		this.colorsIndices                = new int[ligacoes.length      ];

		// Rows stop at V-2, so i+1 is at most the last row and needs no wrap; columns wrap with %
		// H, so j=19 with H=20 links to column 0.
		for( int i = 0; i < segmentosV - 1; i++ ){
			for( int j = 0; j < segmentosH ; j++ ) {
				
				// Per cell, let a = j+i*H, b = the next column in row i, c = row i+1 at column j
				// and d = row i+1 at the next column; the two triangles are (a, c, d) and (b, a,
				// d).
				this.ligacoes[ i *     6 * segmentosH + j *6     ] = j + i * segmentosH;
				this.ligacoes[ i *     6 * segmentosH + j *6 + 1 ] = j + (  ( i + 1 ) )  * segmentosH;
				this.ligacoes[ i *     6 * segmentosH + j *6 + 2 ] = ( j + 1 ) % segmentosH +  (  ( i + 1 ) )   * segmentosH;
				
				this.ligacoes[ i *     6 * segmentosH + j *6 + 5 ] = (  j + 1 ) % segmentosH +  (  ( i + 1 ) )   * segmentosH;
				this.ligacoes[ i *     6 * segmentosH + j *6 + 4 ] = j + i * segmentosH;
				this.ligacoes[ i *     6 * segmentosH + j *6 + 3 ] = ( j + 1 ) % segmentosH  + i * segmentosH ;

				// Color indices reuse the vertex numbers; every color is cyan.
				this.colorsIndices[ i *  6 * segmentosH + j *6     ] = j + i * segmentosH;
				this.colorsIndices[ i *  6 * segmentosH + j *6 + 1 ] = j + (  ( i + 1 ) )  * segmentosH;
				this.colorsIndices[ i *  6 * segmentosH + j *6 + 2 ] = ( j + 1 ) % segmentosH +  (  ( i + 1 )  )   * segmentosH;
				this.colorsIndices[ i *  6 * segmentosH + j *6 + 3 ] = (  j + 1 ) % segmentosH +  (  ( i + 1 ) % segmentosH )   * segmentosH;
				this.colorsIndices[ i *  6 * segmentosH + j *6 + 4 ] = j + i * segmentosH;
				this.colorsIndices[ i *  6 * segmentosH + j *6 + 5 ] = ( j + 1 ) % segmentosH + i * segmentosH ;
			}
		}

		this.setData( this.vertices , this.ligacoes , this.colors );
	}

	/**
	 * Turns the arrays filled by setGeometria into an indexed triangle array, lets NormalGenerator
	 * compute normals, and installs the result as this shape's geometry.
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
