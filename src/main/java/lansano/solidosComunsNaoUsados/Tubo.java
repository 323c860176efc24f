/*
 * Builds an open cylinder wall with no end caps as a SolidoPrimitivo; it stands on y=0, reaches
 * y=altura and circles the y axis. The constructor stores the height, radius and segment count,
 * places the feature axis, then calls setGeometria. setGeometria creates a top and a bottom vertex
 * per segment, builds two passes of triangle indices and per-triangle color indices, logs them
 * through ArquivoDebug and hands the mesh to setData. defineGeometria turns the stored arrays into
 * an indexed triangle array with generated normals, so setGeometria must run before it.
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
import lansano.testes.ArquivoDebug;

public class Tubo extends SolidoPrimitivo  {

	private static final double RAIO_PADRAO  = 1;
	private static final double ALTURA_PADRAO = 1;
	/**
	 * Also used when a count of 2 or less is passed.
	 */
	private static final int NUM_SEGMENTOS_PADRAO = 20;
	
	private double altura;
	private double raio;
	private int numSegmentos;
	
	/**
	 * ligacoes holds 12 indices per segment: the first half has each wall quad in one winding, and
	 * the second half has the same quad in the opposite winding.
	 */
	private int []ligacoes;
	private int []colorsIndices;

	public Tubo(){
		this( ALTURA_PADRAO , RAIO_PADRAO , NUM_SEGMENTOS_PADRAO , new Appearance() );
	}

	public Tubo( double altura , double raio  ){
		this( altura  , raio , NUM_SEGMENTOS_PADRAO , new Appearance() );		
	}

	public Tubo( int numSegmentos ){
		this( ALTURA_PADRAO , RAIO_PADRAO , numSegmentos , new Appearance() );
	}

	public Tubo( double altura , double raio , int numSegmentos ){
		this( altura , raio , numSegmentos , new Appearance() );
	}

	public Tubo( double altura , double raio , int numSegmentos , Appearance aparencia ){
		super( false );

		super.setCapability( 0 );
		super.setCapability( 1 );
		super.setCapability( 13 );
		super.setCapability( 15 );
		super.setCapability( 14 );

		this.altura = altura;
		this.raio  = raio;
		// Only the segment count is checked; height and radius are stored as given.
		this.numSegmentos = numSegmentos > 2 ? numSegmentos : NUM_SEGMENTOS_PADRAO;


		// Axis origin relative to getLocation(): -raio in x and z and +altura/2 in y, so the
		// defaults of 1 and 1 give (-1, 0.5, -1).
		Point3d origemFeature = new Point3d( getLocation().m03  - raio  , 
						getLocation().m13 +  altura/2 , 
						getLocation().m23  - raio  );

		setAxis3D( new Axis3D( origemFeature ) );

		// setGeometria takes radius before height, the opposite of the constructors' order.
		setGeometria( raio , altura  );
		this.setAppearance( aparencia ); 
	}

	@Override
	public double getAltura() {
		return altura;
	}

	public double getNumSegmentos() {
		return numSegmentos;
	}

	public double getRaio() {
		return raio;
	}

	/**
	 * Rebuilds with the segment count fixed at construction and accepts any radius and height
	 * without checks.
	 */
	public void setGeometria( double raio , double altura ){
		this.raio = raio;
		this.altura = altura;
		
	   ArquivoDebug arquivoDebug = ArquivoDebug.getArquivoDebug("C:\\DebugTubo.txt");

		// Vertices come in pairs: even index i is on the top rim (y=altura), and i+1 sits directly
		// below it on y=0.
		this.vertices = new Point3d[ 2*numSegmentos ] ;
		this.colors = new Color3f[vertices.length];

		// The angle i*2π/(2n) equals (i/2)*2π/n, one step per pair; with n=20, i=10 gives π/2, so
		// that pair sits at x=0, z=raio.
		for( int i = 0; i < 2* numSegmentos; i+= 2 ){
			this.vertices[i] = 
				new Point3d( raio *Math.cos(i * Math.PI * 2 / ( 2 * numSegmentos))  , 
											altura ,
									raio * Math.sin(i * Math.PI * 2 / ( 2 * numSegmentos)));
			
			this.vertices[i+1] = 
				new Point3d( raio *Math.cos(i * Math.PI * 2 / ( 2 * numSegmentos))  , 
									0 ,
									raio * Math.sin(i * Math.PI * 2 / ( 2 * numSegmentos)));
			
			// Each vertex of the pair is written as its own text line to the debug file, before
			// the topology header.
			arquivoDebug.writeBytes(vertices[i ]  + "\n" + vertices[i +1 ]  + "\n" );
			this.colors[i] = new Color3f( Color.BLUE );
			this.colors[i+1] = new Color3f( Color.BLUE );
		}
		arquivoDebug.writeBytes("\nTopologia\n\n");
		this.ligacoes                  = new int[numSegmentos * 6 *2];
		this.colorsIndices                = new int[ligacoes.length      ];

		
		// First pass: for pair k=i/2 the triangles are (i+2, i, i+1) and (i+3, i+2, i+1), joining
		// this pair to the next one. The modulo closes the ring, so n=20 and i=38 map i+2 and i+3
		// to 0 and 1.
		for( int i = 0; i < 2* numSegmentos; i+= 2 ){
			this.ligacoes[6* (i/2)+1] = i  ;
			this.ligacoes[6* (i/2)+2] = i+1  ;
			this.ligacoes[6*(i/2)  ] = (i + 2)%(2* numSegmentos)  ;
			
			this.ligacoes[6* (i/2)+3] = (i+3)%(2* numSegmentos)   ;
			this.ligacoes[6*(i/2)+4] = (i + 2)%(2* numSegmentos)  ;
			this.ligacoes[6*(i/2)+5] = i+1  ;
			
			arquivoDebug.writeBytes( ligacoes[6*(i/2)  ]+ "\n" );
			arquivoDebug.writeBytes( ligacoes[6*(i/2) +1  ]+ "\n" );
			arquivoDebug.writeBytes( ligacoes[6*(i/2) +2 ]+ "\n" );
			arquivoDebug.writeBytes( ligacoes[6*(i/2) +3  ]+ "\n" );
			arquivoDebug.writeBytes( ligacoes[6*(i/2) +4 ]+ "\n" );
			arquivoDebug.writeBytes( ligacoes[6*(i/2) +5  ]+ "\n" );

			// All six color indices of a quad point to its top vertex i; every color is blue.
			this.colorsIndices[6*(i/2)    ]=i ;
			this.colorsIndices[6*(i/2)+1  ]=i  ;
			this.colorsIndices[6*(i/2)+2  ]=i ;
			this.colorsIndices[6*(i/2)+3  ]=i  ;
			this.colorsIndices[6*(i/2)+4  ]=i  ;
			this.colorsIndices[6*(i/2)+5  ]=i  ;
		}
		// Second pass fills entries 6n to 12n-1 with the same quads in reversed order, (i+2, i+1,
		// i) and (i+3, i+1, i+2) with i taken modulo 2n, so each wall face exists in both
		// windings.
		for( int i = 2* numSegmentos; i < 4* numSegmentos ; i+= 2 ){
			this.ligacoes[6*(i/2)+2  ] = (i  ) % (2* numSegmentos)  ;
			this.ligacoes[6*(i/2)+1  ] =( i  )%(2* numSegmentos) +1  ;
			
			this.ligacoes[6*(i/2)]   =  (i + 2)%(2* numSegmentos)  ;
			this.ligacoes[6*(i/2)+3  ] = (i+3)%(2* numSegmentos)   ;
			
			this.ligacoes[6*(i/2)+5  ] =  (i + 2)%(2* numSegmentos)  ;
			this.ligacoes[6*(i/2)+4  ] = ( i  )%(2* numSegmentos)+1   ;
			
			
			arquivoDebug.writeBytes( ligacoes[6*(i/2)  ]+ "\n" );
			arquivoDebug.writeBytes( ligacoes[6*(i/2) +1  ]+ "\n" );
			arquivoDebug.writeBytes( ligacoes[6*(i/2) +2 ]+ "\n" );
			arquivoDebug.writeBytes( ligacoes[6*(i/2) +3  ]+ "\n" );
			arquivoDebug.writeBytes( ligacoes[6*(i/2) +4 ]+ "\n" );
			arquivoDebug.writeBytes( ligacoes[6*(i/2) +5  ]+ "\n" );

			// Color indices again take the quad's top vertex, reduced modulo 2n.
			this.colorsIndices[6*(i/2)    ]= (i  )%(2* numSegmentos)  ;
			this.colorsIndices[6*(i/2)+1  ]= (i  )%(2* numSegmentos)   ;
			this.colorsIndices[6*(i/2)+2  ]= (i  )%(2* numSegmentos)   ;
			this.colorsIndices[6*(i/2)+3  ]= (i  )%(2* numSegmentos)   ;
			this.colorsIndices[6*(i/2)+4  ]= (i  )%(2* numSegmentos)   ;
			this.colorsIndices[6*(i/2)+5  ]= (i  )%(2* numSegmentos)   ;
		}
		
		this.setData( this.vertices , this.ligacoes , this.colors );
	}

	/**
	 * Builds the shape from vertices, ligacoes, colors and colorsIndices as setGeometria left
	 * them: NormalGenerator computes normals, and the resulting indexed array becomes this shape's
	 * geometry.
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

	

}
