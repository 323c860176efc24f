/*
 * Models a spherical cap machining feature: toXML emits its internal angle and radius as parameter
 * references, and aplicar reshapes a solid in the main scene graph. aplicar derives a cap profile
 * from the workpiece primitive's size and the radius in SphericalCapParameters, cuts the top slab
 * of the solid away with a box and fills it back with a revolved arc, then swaps the original
 * solid for the CSG result and registers this feature on the primitive. The internal angle is
 * serialized but not read by aplicar.
 */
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

public class SphericalCap2 extends MachiningFeature
{
	private NumericParameter internalAngle;
	private NumericParameter radius;
	
	public SphericalCap2()
	{
		this("SphericalCap", true);
	}
	
	public SphericalCap2(String idXml, boolean anexoContagem)
	{
		this(idXml, anexoContagem, null, null, null, null, null, null, null);
	}
	
	public SphericalCap2(String idXml, boolean anexoContagem, NumericParameter internalAngle,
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
		// internalAngle and radius must both be set before serialization; their own markup goes to
		// appendXML, only refs stay in the Spherical_cap element, and super.toXML then wraps it.
		builder.append( new StringBuilder("<Numeric_parameter-ref refid=\"").append( internalAngle.getIdXml() ).append("\"/>\n").toString() );
		MarcacaoISO1030328.appendXML( internalAngle.toXML(null), internalAngle.getIdXml() );
		builder.append("</Spherical_cap.internal_angle>\n");
		
		builder.append("<Spherical_cap.radius>\n");
		builder.append( new StringBuilder("<Numeric_parameter-ref refid=\"").append( radius.getIdXml() ).append("\"/>\n").toString() );
		MarcacaoISO1030328.appendXML( radius.toXML(null), radius.getIdXml() );
		builder.append("</Spherical_cap.radius>\n");
		
		builder.append("</Spherical_cap>\n");
		
		return super.toXML( builder.toString() );
	}

	public SolidoPrimitivo aplicar(SolidoPrimitivo solido, Parameters parameters, FeatureEnum feature)
	{
		// Any Parameters other than SphericalCapParameters fails this cast with ClassCastException
		// before anything in the scene is touched.
		SphericalCapParameters sphericalCapParameters = (SphericalCapParameters) parameters;
		double raio = sphericalCapParameters.getRaio();
		double altura = 0D, comprimento = 0D, largura = 0D;
		Point3d[] point3d = new Point3d[22];
		SolidoCilindro cilindro;
		SolidoPrismaRet prismaRet;
		// Sizes come from the workpiece primitive. For any other primitive type the points stay
		// null and altura, comprimento and largura remain 0.
		SolidoPrimitivo primitivo = solido.getSolidoWorkpiece();
		
		/* Encontrar o ângulo de tolerância.
		 * A interseção da circunferência do semi-círculo com a circunferência da base do cilindro é encontrado e seu ângulo calculado.	 */
		if( primitivo instanceof SolidoCilindro)
		{
			cilindro = (SolidoCilindro) primitivo;
			// ang is where the sphere of radius raio meets the cylinder's rim; raio must be at
			// least getRaioX(), otherwise acos gets a ratio above 1 and returns NaN. Example: raio
			// 10, getRaioX() 6 gives ang = acos(0.6) ≈ 0.927 rad, sin(ang) = 0.8, so altura = 10 −
			// 8 = 2.
			double ang = Math.acos( cilindro.getRaioX() / raio );
			altura = raio - Math.sin(ang) * raio; //Altura do corte circular
			
			//Divide o arco restante em 20 partes a partir deste ponto
			double inc = ( (Math.PI / 2D) - ang) / 20D;
			// Point 0 lies on the axis at the rim's height; points 1 to 21 walk the arc from ang
			// to exactly π/2 in 20 steps of inc. With the numbers above, inc ≈ 0.0322 and the
			// profile runs (0,8), (6,8), …, (0,10).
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
			
			// Same construction as the cylinder case, with half the box length in place of the rim
			// radius, so raio must be at least getComprimento()/2.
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
		// The offset solido.getAltura()/2 − raio puts the arc's top, at raio, level with half the
		// solid's height; both helper solids are then moved by the solid's axis transform.
		solid.transladar( 0.0D, (solido.getAltura() / 2) - raio );
		solid.updateLocation( solido.getAxis3D().getTransformaMatrix() );
		
		prismaRet = new SolidoPrismaRet( "nome", comprimento, altura, largura, false, new Color3f(Color.WHITE), "");
		
		// The box is altura tall and centred altura/2 below half the primitive's height, so it
		// spans the top slab that the difference removes and the revolved arc refills.
		prismaRet.transladar( 0.0d, (primitivo.getAltura() / 2D) - (altura / 2D) );
		prismaRet.updateLocation( solido.getAxis3D().getTransformaMatrix() );
		
		try
		{
			//Execute a primeira operação booleana
			SolidoCSG sphericalCap = new SolidoCSG(solid.getNome(), OperacaoBooleanasConstantes.DIFERENCA12, solido, prismaRet, false);
			
			GrafoCenaPrincipal grafoCenaPrincipal = GrafoCenaPrincipal.getGrafoCenaPrincipal();
			
			//Remove o sólido original da cena; o resultado CSG toma o seu lugar
			grafoCenaPrincipal.removeSolido(solido, false);
			
			//União do resultado anterior com o sólido de revolução
			sphericalCap = new SolidoCSG(solid.getNome(), OperacaoBooleanasConstantes.UNIAO, sphericalCap, solid, false);
			grafoCenaPrincipal.adicionaSolidoCena(sphericalCap);
			
			sphericalCap.setAxis3D(sphericalCapParameters.getPlacement());
			// Runs after adicionaSolidoCena and relies on the result then having a BranchGroup two
			// levels up to hold the placement node.
			BranchGroup group = (BranchGroup) sphericalCap.getParent().getParent();
			group.addChild( sphericalCapParameters.getPlacement() );
			
			//Mantém a referência ao sólido original e a sua matriz de transformação
			sphericalCap.setParentSolid(solido);
			sphericalCap.setTransformaMatrix( solido.getTransformaMatrix() );
			
			// The feature is registered on the primitive, and its workpiece taken from it, only
			// once the scene update has gone through.
			primitivo.addFeature(this);
			setItsWorkpiece( primitivo.getFeatureWorkpiece() );
		}
		
		catch(Exception e)
		{
			// Failures are shown in a dialog and printed; the method returns null on every path,
			// so callers see the result only through the scene graph.
			JOptionPane.showMessageDialog(null, new StringBuilder("Não foi possível aplicar o pocket cilíndrico\n").append( e.getMessage() ).toString());
			e.printStackTrace();
		}
		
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
