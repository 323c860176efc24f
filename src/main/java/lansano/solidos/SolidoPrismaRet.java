/*
 * Builds a box-shaped solid from a coordinate file scaled by length, height and width, and answers
 * point-location queries against those dimensions in local coordinates. For a workpiece, the
 * constructor also creates a Block and a Workpiece and adds the latter to the shared project,
 * whose id setNome keeps in step.
 */
package lansano.solidos;

import java.io.File;

import javax.swing.JPanel;
import javax.vecmath.Color3f;
import javax.vecmath.Point3d;

import lansano.features.geometry_schema.Block;
import lansano.features.machining_schema.BoundingGeometrySelect;
import lansano.features.machining_schema.Project;
import lansano.features.machining_schema.Workpiece;
import lansano.gui.PrismaRetangularPanel;
import lansano.serializacao.MarcacaoISO1030328;
import lansano.shapes3D.Axis3D;

public class SolidoPrismaRet extends SolidoPrimitivo 
{
	private double comprimento;
	private double altura;
	private double largura;
	private Color3f corSolido;
	
	public static final String PRISMA_TRIANGULAR = "triangular";
	public static final String PRISMA_RETANGULAR = "";
	
	public SolidoPrismaRet(String nome, double comprimento, double altura, double largura, boolean workpiece, Color3f cor, String tipo)
	{
		super(workpiece);

		this.nome = nome;
		this.comprimento = comprimento;
		this.altura = altura;
		this.largura = largura;
		corSolido = cor;
		
		// tipo picks the shape file; any other value loads nothing, yet scaling still runs.
		if (tipo.equals(PRISMA_RETANGULAR))
		{
			File f = new File("prismaRet.fig");
			loadCoordinateFile(f, corSolido);
		} 
		else if (tipo.equals(PRISMA_TRIANGULAR))
		{
			File f = new File("prismaTriang.fig");
			loadCoordinateFile(f, corSolido);
		}
		escala(comprimento, altura, largura);
		
		// maxPoint is scaled by the same factors as escala; for example an x of 1 with comprimento
		// 10 becomes 10.
		maxPoint.x *= comprimento;
		maxPoint.y *= altura;
		maxPoint.z *= largura;
		
		// Axis origin offset from the location translation: with zero translation and a 10 x 4 x 6
		// box it is (-5, 2, -3).
		Point3d origemFeature = new Point3d((getLocation().m03 - (comprimento / 2)),
				(getLocation().m13 + (altura / 2)), (getLocation().m23 - (largura / 2)));

		setAxis3D(new Axis3D(origemFeature));
		
		if (workpiece)
		{
			featureAssociada =
				new Block(nome, true, axis3D.getAxis2Placement3D(), comprimento, altura, largura, 3, nome);
			Project project = MarcacaoISO1030328.getProject();
			featureWorkpiece =
				new Workpiece("Workingpiece", true, nome, null, 0.00001, null, null, (BoundingGeometrySelect) featureAssociada, null);
			
			project.addWorkpiece(featureWorkpiece);
		}
	}
	
	/**
	 * Tests only x and z, ignoring y. A point outside the closed ranges is FORA, one on any bound
	 * is BORDA, else DENTRO.
	 */
	public LOCALIZACAO_PONTO ondeEsta(Point3d p)
	{
		if (p.x < 0 || p.x > comprimento || p.z < 0 || p.z > largura)
			return LOCALIZACAO_PONTO.FORA;
		if (p.x == 0 || p.x == comprimento || p.z == 0 || p.z == largura)
			return LOCALIZACAO_PONTO.BORDA;
		return LOCALIZACAO_PONTO.DENTRO;
	}
	
	/**
	 * Closed box: points lying on a face count as inside.
	 */
	public boolean isPointInside(Point3d pt)
	{
		if ( (0 <= pt.x && pt.x <= this.comprimento)
				&& (0 <= pt.y && pt.y <= this.altura)
				&& (0 <= pt.z && pt.z <= this.largura) )
			return true;
		return false;
		
	}
	
	public JPanel getPanelAssociado() 
	{
		if (panelAssociado == null)
			panelAssociado = new PrismaRetangularPanel();	
		return panelAssociado;

	}
	
	public double getAltura()
	{
		return altura;
	}
	
	public double getComprimento()
	{
		return comprimento;
	}
	
	public double getLargura()
	{
		return largura;
	}
	
	public Color3f cor()
	{
		return corSolido;
	}

	public String toString()
	{
		return getNome();
	}
	
}
