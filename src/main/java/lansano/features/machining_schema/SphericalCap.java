package lansano.features.machining_schema;

import java.awt.Color;
import java.util.List;

import javax.media.j3d.BranchGroup;
import javax.swing.JOptionPane;
import javax.vecmath.Color3f;
import javax.vecmath.Point3d;

import lansano.GrafoCenaPrincipal;
import lansano.features.FeatureEnum;
import lansano.features.IllegalFeatureMarkupException;
import lansano.features.geometry_schema.Axis2Placement3D;
import lansano.features.geometry_schema.surfaces.ElementarySurface;
import lansano.operacoes_booleanas.OperacaoBooleanasConstantes;
import lansano.serializacao.MarcacaoISO1030328;
import lansano.solidos.SolidoCSG;
import lansano.solidos.SolidoCilindro;
import lansano.solidos.SolidoPrimitivo;
import lansano.solidos.SolidoPrismaRet;
import lansano.solidosComunsNaoUsados.RevolutionSolid;

/**
 * Spherical cap machining feature. aplicar cuts a flat slab off the top of the workpiece and joins
 * a spherical dome of radius raio in its place.
 */
public class SphericalCap extends MachiningFeature
{
	private NumericParameter internalAngle;
	private NumericParameter radius;
	
	public SphericalCap()
	{
		this("SphericalCap", true);
	}
	
	public SphericalCap(String idXml, boolean anexoContagem)
	{
		this(idXml, anexoContagem, null, null, null, null, null, null, null);
	}
	
	public SphericalCap(String idXml, boolean anexoContagem, NumericParameter internalAngle,
			NumericParameter radius, ElementarySurface depth, Axis2Placement3D featurePlacement,
			Workpiece itsWorkpiece, List<MachiningOperation> itsOperations, String itsId)
	{
		super(idXml, anexoContagem, depth, featurePlacement, itsWorkpiece, itsOperations, itsId);
		this.internalAngle = internalAngle;
		this.radius = radius;
	}
	
	
	@Override
	public String toXML(String marcacaoFilho) throws IllegalFeatureMarkupException
	{
		StringBuilder builder = new StringBuilder(100);
		
		builder.append("<Spherical_cap>\n");
		builder.append("<Spherical_cap.internal_angle>\n");
		// internalAngle and radius must be non-null. Each is written as a self-closing ref, and
		// its own markup is registered through appendXML.
		builder.append( new StringBuilder("<Numeric_parameter-ref refid=\"").append( internalAngle.getIdXml() ).append("\" />\n").toString() );
		MarcacaoISO1030328.appendXML( internalAngle.toXML(null), internalAngle.getIdXml() );
		builder.append("</Spherical_cap.internal_angle>\n");
		
		builder.append("<Spherical_cap.radius>\n");
		builder.append( new StringBuilder("<Numeric_parameter-ref refid=\"").append( radius.getIdXml() ).append("\" />\n").toString() );
		MarcacaoISO1030328.appendXML( radius.toXML(null), radius.getIdXml() );
		builder.append("</Spherical_cap.radius>\n");
		
		builder.append("</Spherical_cap>\n");
		
		// The Spherical_cap markup is passed to the superclass as child markup, and the superclass
		// builds the final element.
		return super.toXML( builder.toString() );
	}

	public SolidoPrimitivo aplicar(SolidoPrimitivo solido, Parameters parameters, FeatureEnum feature)
	{
		SphericalCapParameters sphericalCapParameters = (SphericalCapParameters) parameters;
		double raio = sphericalCapParameters.getRaio();
		double altura = 0D, comprimento = 0D, largura = 0D;
		// Index 0 is the point on the axis. Indices 1..21 are 21 arc points covering 20 steps from
		// ang up to π/2, so the last one is (0, raio).
		Point3d[] point3d = new Point3d[22];
		SolidoCilindro cilindro;
		SolidoPrismaRet prismaRet;
		// Geometry is taken from the workpiece primitive, while the boolean operations use solido.
		// If the primitive is neither a cylinder nor a rectangular prism, all points stay null and
		// altura, comprimento and largura stay 0.
		SolidoPrimitivo primitivo = solido.getSolidoWorkpiece();
		
		/* Encontrar o ângulo de tolerância.
		 * A interseção da circunferência do semi-círculo com a circunferência da base do cilindro é encontrado e seu ângulo calculado.	 */
		
		if( primitivo instanceof SolidoCilindro)
		{
			cilindro = (SolidoCilindro) primitivo;
			// acos needs raioX / raio within [-1, 1], so raio must be at least the cylinder
			// radius. Example: raioX 3, raio 5 gives ang = acos(0.6) ≈ 0.927, sin 0.8, altura = 5
			// − 4 = 1.
			double ang = Math.acos( cilindro.getRaioX() / raio );
			altura = raio - Math.sin(ang) * raio; //Altura do corte circular
			
			//Divide o arco restante em 20 partes a partir deste ponto
			double inc = ( (Math.PI / 2D) - ang) / 20D;
			// For the same numbers, inc = (1.571 − 0.927) / 20 ≈ 0.032 rad.
			point3d[0] = new Point3d(0D, raio * Math.sin(ang), 0D);
			
			for(int i= 1; i < 22; i++)
				point3d[i] = new Point3d(
						raio * Math.cos(ang + ( (i-1) * inc) ),
						raio * Math.sin(ang + ( (i-1) * inc) ),
						0D
				);
			
			//Largura e comprimento do prisma retangular responsável por cortar o círculo excedente
			comprimento = cilindro.getRaioX() * 2D;
			largura = cilindro.getRaioZ() * 2D;
		}
		
		else if(primitivo instanceof SolidoPrismaRet)
		{
			prismaRet = (SolidoPrismaRet) primitivo;
			
			// Half the length plays the role of the cylinder radius here, so raio must be at least
			// comprimento / 2.
			double ang = Math.acos( (prismaRet.getComprimento() / 2) / raio );
			altura = raio - Math.sin(ang) * raio;
			
			double inc = ( (Math.PI / 2D) - ang) / 20D;
			point3d[0] = new Point3d(0D, raio * Math.sin(ang), 0D);
			
			for(int i= 1; i < 22; i++)
				point3d[i] = new Point3d(
						raio * Math.cos(ang + ( (i-1) * inc) ),
						raio * Math.sin(ang + ( (i-1) * inc) ),
						0D
				);
			
			comprimento = prismaRet.getComprimento();
			largura = prismaRet.getLargura();
		}
		
		RevolutionSolid solid = new RevolutionSolid(point3d, 20, false, true);
		// This shift moves the arc's top point (y = raio) to y = getAltura() / 2, the top of
		// solido.
		solid.transladar( 0.0D, (solido.getAltura() / 2) - raio );
		solid.updateLocation( solido.getAxis3D().getTransformaMatrix() );
		
		prismaRet = new SolidoPrismaRet( "nome", comprimento, altura, largura, false, new Color3f(Color.WHITE), "");
		
		// The slab is altura tall and centered altura / 2 below the top, so it spans the band that
		// the dome replaces.
		prismaRet.transladar( 0.0d, (primitivo.getAltura() / 2D) - (altura / 2D) );
		prismaRet.updateLocation( solido.getAxis3D().getTransformaMatrix() );
		
		boolean originalRemovido = false;
		SolidoCSG resultadoNaCena = null;
		try
		{
			//Execute a primeira operação booleana
			SolidoCSG sphericalCap = new SolidoCSG(solid.getNome(), OperacaoBooleanasConstantes.DIFERENCA12, solido, prismaRet, false);
			
			// The order matters: the slab is subtracted first, then the original is removed from
			// the scene, then the union with the dome is added.
			GrafoCenaPrincipal grafoCenaPrincipal = GrafoCenaPrincipal.getGrafoCenaPrincipal();
			
			//Remove o sólido original da cena; o resultado CSG toma o seu lugar
			grafoCenaPrincipal.removeSolido(solido, false);
			originalRemovido = true;
			
			//União do resultado anterior com o sólido de revolução
			sphericalCap = new SolidoCSG(solid.getNome(), OperacaoBooleanasConstantes.UNIAO, sphericalCap, solid, false);
			grafoCenaPrincipal.adicionaSolidoCena(sphericalCap);
			resultadoNaCena = sphericalCap;
			
			sphericalCap.setAxis3D(sphericalCapParameters.getPlacement());
			// This assumes adicionaSolidoCena put the result two levels below a BranchGroup, so it
			// must run after line 349.
			BranchGroup group = (BranchGroup) sphericalCap.getParent().getParent();
			group.addChild( sphericalCapParameters.getPlacement() );
			
			//Mantém a referência ao sólido original e a sua matriz de transformação
			sphericalCap.setParentSolid(solido);
			sphericalCap.setTransformaMatrix( solido.getTransformaMatrix() );
			
			// The feature is registered on the workpiece primitive, not on solido.
			primitivo.addFeature(this);
			setItsWorkpiece( primitivo.getFeatureWorkpiece() );
		}
		
		catch(Exception e)
		{
			// An exception is reported in a dialog and printed. If it is thrown after
			// removeSolido, the original is put back in the scene in place of any partial result.
			if(originalRemovido)
			{
				GrafoCenaPrincipal grafo = GrafoCenaPrincipal.getGrafoCenaPrincipal();
				if(resultadoNaCena != null)
					grafo.removeSolido(resultadoNaCena, false);
				grafo.adicionaSolidoCena(solido);
			}
			JOptionPane.showMessageDialog(null, new StringBuilder("Não foi possível aplicar o pocket cilíndrico\n").append( e.getMessage() ).toString());
			e.printStackTrace();
		}
		
		// This always returns null; the result is reachable only through the scene graph.
		return null;
	}

	
	//--------------------------------------------Getters e Setters
	public NumericParameter getInternalAngle() {
		return internalAngle;
	}

	public void setInternalAngle(NumericParameter internalAngle) {
		this.internalAngle = internalAngle;
	}

	public NumericParameter getRadius() {
		return radius;
	}

	public void setRadius(NumericParameter radius) {
		this.radius = radius;
	}
}
