package lansano.features.machining_schema.round_holes;

import java.awt.Color;

import javax.media.j3d.BranchGroup;
import javax.swing.JOptionPane;
import javax.vecmath.Color3f;
import javax.vecmath.Point3d;

import lansano.GrafoCenaPrincipal;
import lansano.features.FeatureEnum;
import lansano.features.IllegalFeatureMarkupException;
import lansano.features.machining_schema.MachiningFeature;
import lansano.features.machining_schema.Parameters;
import lansano.features.machining_schema.TolerancedLengthMeasure;
import lansano.operacoes_booleanas.OperacaoBooleanasConstantes;
import lansano.serializacao.MarcacaoISO1030328;
import lansano.solidos.SolidoCSG;
import lansano.solidos.SolidoCilindro;
import lansano.solidos.SolidoCone;
import lansano.solidos.SolidoEsfera;
import lansano.solidos.SolidoPrimitivo;
import lansano.solidosComunsNaoUsados.Torus;
import lansano.utils.MathUtils;

/**
 * Classe que representa a tecnologia de furação.
 */
public class RoundHole extends MachiningFeature {
	
	/**
	 * Both fields are null after the short constructors. toXML dereferences both, so they must be
	 * set first.
	 */
	private TolerancedLengthMeasure diameter;
	private HoleBottomCondition bottomCondition;
	
	
	/**
	 * Construtor simples
	 */
	public RoundHole () {
		this ("RoundHole" , true);
	}

	/**
	 * Construtor simples
	 */
	public RoundHole (String idXml, boolean anexoContagem) {
		this(idXml, anexoContagem, null,null);
	}

	/**
	 * Construtor completo
	 */
	public RoundHole (String idXml, boolean anexoContagem, TolerancedLengthMeasure diameter, 
			HoleBottomCondition bottomCondition) 
	{
		super(idXml, anexoContagem);
		this.diameter= diameter;
		this.bottomCondition= bottomCondition;
	}
	
	/**
	 * Monta a marcação XML da classe
	 */
	public String toXML(String marcacaoFilho) throws IllegalFeatureMarkupException
	{
		StringBuilder marcacao = new StringBuilder(50);
		marcacao.append("<Round_hole>\n");
			//elemento Diameter
			marcacao.append("<Round_hole.diameter>\n");
				marcacao.append(new StringBuilder("<Toleranced_length_measure-ref refid=\"")
					.append(diameter.getIdXml())
					.append("\" />").toString());
					MarcacaoISO1030328.appendXML(diameter.toXML(), diameter.getIdXml());
			marcacao.append("</Round_hole.diameter>\n");
			//elemento bottom_condition
			marcacao.append("<Round_hole.bottom_condition>\n");
				// null is passed because every bottom condition subclass shown ignores its
				// argument and builds its own markup.
				marcacao.append(new StringBuilder("<Hole_bottom_condition-ref refid=\"")
					.append(bottomCondition.getIdXml())
					.append("\" />")
					.toString());
					
					//insere a marcação do bottomCondition
					MarcacaoISO1030328.appendXML(bottomCondition.toXML(null), bottomCondition.getIdXml());
			marcacao.append("</Round_hole.bottom_condition>\n");
		marcacao.append("</Round_hole>\n");
		
		return super.toXML(marcacao.toString());
	}

	
	/**
	 * metodo principal para aplicar um furo em um sólido primitivo
	 */
	public SolidoPrimitivo aplicar(SolidoPrimitivo solido, Parameters parameters, FeatureEnum feature) {
		
		// parameters must be a RoundHoleParameters. The cast sits outside every try, so any other
		// type throws ClassCastException to the caller.
		RoundHoleParameters holeParameters = (RoundHoleParameters) parameters;
		SolidoPrimitivo primitivo = solido.getSolidoWorkpiece();
		// Used only by the flat-with-radius branch, to colour its middle cylinder.
		Color3f corSolido = primitivo.getColors()[0];
		
		// Any feature other than FURO_CILINDRICO, FURO_CONICO or FURO_ESFERICO falls through to
		// the flat-with-radius branch.
		if (feature == FeatureEnum.FURO_CILINDRICO){
			// Radii are half the diameter, so a diameter of 10 gives a radius of 5.
			SolidoCilindro cilindro = new SolidoCilindro("furo cilindrico",
					holeParameters.getAltura(),
					holeParameters.getDiametro()/2,
					holeParameters.getDiametro()/2,
					false, new Color3f(1f,1f,1f));
			cilindro.transladar(holeParameters.getX(),holeParameters.getY());
			cilindro.zoom(holeParameters.getZ());
			// The workpiece axis matrix is applied to the tool before the CSG is built from it.
			cilindro.updateLocation(solido.getAxis3D().getTransformaMatrix());
			try {
				SolidoCSG roundHole = new SolidoCSG(cilindro.getNome(), OperacaoBooleanasConstantes.DIFERENCA12, solido, cilindro, false);

				// The plain solid is removed before the result is added. If a later step throws,
				// the catch only shows a dialog, and nothing puts the plain solid back.
				GrafoCenaPrincipal grafoCenaPrincipal = GrafoCenaPrincipal.getGrafoCenaPrincipal();
				//remove o solido sem feature
				grafoCenaPrincipal.removeSolido(solido,false);
				//adiciona o solido com o round hole
				grafoCenaPrincipal.adicionaSolidoCena(roundHole);
				//atualiza a matriz de transformação e 
				//coloca o pai
				//coloca o eixo
				roundHole.setTransformaMatrix(solido.getTransformaMatrix());
				roundHole.setParentSolid(solido);
				roundHole.setAxis3D(holeParameters.getPlacement());
				// Reads the grandparent only after adicionaSolidoCena has attached roundHole. The
				// cast expects a BranchGroup two levels up.
				BranchGroup group = (BranchGroup) roundHole.getParent().getParent();
				// The placement becomes a child of this group. Java 3D rejects adding a node that
				// already has a parent, so each hole needs its own placement.
				group.addChild(holeParameters.getPlacement()); //adiciona o eixo
				
				// The feature is registered only after the scene update has succeeded.
				primitivo.addFeature(this);//adiciona a feature aos solidos
				this.setItsWorkpiece(primitivo.getFeatureWorkpiece()); //adiciona feature achada ao workpiece
			}catch (Exception e) {
				JOptionPane.showMessageDialog(null, "Não foi possível aplicar o pocket cilíndrico");
				e.printStackTrace();
			}
		}else if(feature == FeatureEnum.FURO_CONICO){
			try {
				SolidoCSG roundHole = null;
				if (holeParameters.isPassante()) {
					// The cone height is tan(angle), passed through MathUtils.round with 5, times
					// the radius. For example, an angle of 45 and a diameter of 10 give 1 × 5 = 5.
					SolidoCone cone = new SolidoCone("furo cônico",
							MathUtils.round(Math.tan(Math.toRadians(holeParameters.getAngulo())), 5) * holeParameters.getDiametro()/2,
							holeParameters.getDiametro()/2,
							holeParameters.getDiametro()/2,
							new Color3f(1f, 1f, 1f),
							false);
					// Turned about its middle, the origin, so the apex points down and the cone stays
					// centred there (its vertex mean lies near the base).
					cone.rotacionar(Math.PI, 0, new Point3d());
					cone.transladar(holeParameters.getX(),holeParameters.getY());
					cone.zoom(holeParameters.getZ());
					cone.updateLocation(solido.getAxis3D().getTransformaMatrix());
					roundHole = new SolidoCSG(cone.getNome(),OperacaoBooleanasConstantes.DIFERENCA12,solido, cone, false);
				}else{
					// A blind conical hole is a cylinder of the full height with a cone joined at
					// its end.
					SolidoCilindro cilindro = new SolidoCilindro("furo cilindrico",
							holeParameters.getAltura(),
							holeParameters.getDiametro()/2,
							holeParameters.getDiametro()/2,
							false, new Color3f(1f,1f,1f));
					cilindro.transladar(holeParameters.getX(),holeParameters.getY());
					cilindro.zoom(holeParameters.getZ());
					
					SolidoCone cone = new SolidoCone("furo cônico",
							MathUtils.round(Math.tan(Math.toRadians(holeParameters.getAngulo())), 5) * holeParameters.getDiametro()/2,
							holeParameters.getDiametro()/2,
							holeParameters.getDiametro()/2,
							new Color3f(1f, 1f, 1f),
							false);
					cone.rotacionar(Math.PI, 0, new Point3d());
					// The cone is moved down by half of each height. For example, altura 20 and a
					// cone height of 5 give y − 12.5, so the two meet end to end, each solid being
					// centred on its own middle.
					cone.transladar(holeParameters.getX(),
							holeParameters.getY() - cilindro.getAltura()/2 - cone.getAltura()/2);
					cone.zoom(holeParameters.getZ());
					
					//une o cone ao cilindro
					roundHole = new SolidoCSG(cilindro.getNome(),OperacaoBooleanasConstantes.UNIAO,cone, cilindro, false);
					// The workpiece matrix is applied once, to the joined tool, not to the
					// cylinder and cone separately.
					roundHole.updateLocation(solido.getAxis3D().getTransformaMatrix());
					roundHole = new SolidoCSG(cone.getNome(), OperacaoBooleanasConstantes.DIFERENCA12, solido, roundHole, false);
				}
				GrafoCenaPrincipal grafoCenaPrincipal = GrafoCenaPrincipal.getGrafoCenaPrincipal();
				//remove o solido sem feature
				grafoCenaPrincipal.removeSolido(solido,false);
				//adiciona o solido com o round hole
				grafoCenaPrincipal.adicionaSolidoCena(roundHole);
				//atualiza a matriz de transformação e 
				//coloca o pai
				//coloca o eixo
				roundHole.setTransformaMatrix(solido.getTransformaMatrix());
				roundHole.setParentSolid(solido);
				roundHole.setAxis3D(holeParameters.getPlacement());
				BranchGroup group = (BranchGroup) roundHole.getParent().getParent();
				group.addChild(holeParameters.getPlacement()); //adiciona o Axis3D
				
				primitivo.addFeature(this);//adiciona a feature aos solidos
				this.setItsWorkpiece(primitivo.getFeatureWorkpiece()); //adiciona feature achada ao workpiece
			}catch (Exception e) {
				JOptionPane.showMessageDialog(null, "Não foi possível aplicar o furo cilíndrico");
				e.printStackTrace();
			}
			
		}else if(feature == FeatureEnum.FURO_ESFERICO){
			try {
				//esfera inferior
				SolidoCSG roundHole = null;
				SolidoEsfera esfera = new SolidoEsfera("esfera", holeParameters.getRaio(),
														holeParameters.getRaio(),
														holeParameters.getRaio(),
														false,
														new Color3f(Color.WHITE));
				//cilindro menor que realiza intersecção com a esfera inferior
				SolidoCilindro cilindro = new SolidoCilindro("cilindro",
							holeParameters.getRaio(),
							holeParameters.getDiametro()/2,
							holeParameters.getDiametro()/2,
							false, new Color3f(Color.WHITE));
				// If centred, a cylinder of height raio shifted down by raio/2 spans −raio to 0,
				// so the intersection keeps the lower half of the sphere. For example, raio 5
				// spans −5 to 0.
				cilindro.transladar(0, -holeParameters.getRaio()/2);
				roundHole = new SolidoCSG("esfera inferior",OperacaoBooleanasConstantes.INTERSECCAO, esfera, cilindro,false);

				//cilindro
				cilindro = new SolidoCilindro("resto round hole",
							holeParameters.getAltura(),
							holeParameters.getDiametro()/2,
							holeParameters.getDiametro()/2,
							false, new Color3f(1f,1f,1f));
				// Shifted up by altura/2 so the shaft spans 0 to altura and rests on the spherical
				// cap.
				cilindro.transladar(0, holeParameters.getAltura()/2);
				//combina a esfera inferior com o cilindro
				roundHole = new SolidoCSG(cilindro.getNome(), OperacaoBooleanasConstantes.UNIAO, cilindro, roundHole ,false); 
				//transladar
				roundHole.transladar(0, (holeParameters.getRaio()/2 - (holeParameters.getRaio()/2 + holeParameters.getAltura()/2)) );
				roundHole.transladar(holeParameters.getX(), holeParameters.getY());
				roundHole.zoom(holeParameters.getZ());
				roundHole.updateLocation(solido.getAxis3D().getTransformaMatrix());
				
				roundHole = new SolidoCSG("Furo esférico",
						OperacaoBooleanasConstantes.DIFERENCA12,solido, roundHole,false);
				
				GrafoCenaPrincipal grafoCenaPrincipal = GrafoCenaPrincipal.getGrafoCenaPrincipal();
				//remove o solido sem feature
				grafoCenaPrincipal.removeSolido(solido,false);
				//adiciona o solido com o round hole
				grafoCenaPrincipal.adicionaSolidoCena(roundHole);
				//atualiza a matriz de transformação e 
				//coloca o pai
				//coloca o eixo
				roundHole.setTransformaMatrix(solido.getTransformaMatrix());
				roundHole.setParentSolid(solido);
				roundHole.setAxis3D(holeParameters.getPlacement());
				BranchGroup group = (BranchGroup) roundHole.getParent().getParent();
				group.addChild(holeParameters.getPlacement()); //adiciona o Axis3D
				
				primitivo.addFeature(this);//adiciona a feature aos solidos
				this.setItsWorkpiece(primitivo.getFeatureWorkpiece()); //adiciona feature achada ao workpiece
			}catch (Exception e) {
				JOptionPane.showMessageDialog(null, "Não foi possível aplicar o furo esférico");
				e.printStackTrace();
			}
		}else{
			//FURO COM FUNDO PLANO COM RAIO
			double raioMenor = holeParameters.getRaio();
			// The torus and the middle cylinder use raioMenor and raio − raioMenor; a diameter of
			// 10 and raio 1 give 1 and 4. Y is the centre of the hole less its bottom 2·raioMenor,
			// so the shaft, altura − raioMenor tall (19 for altura 20), runs from the top down to
			// the torus' middle plane, raioMenor above the bottom. The torus needs raioMenor at
			// most raio − raioMenor.
			double raio = (holeParameters.getDiametro()/2 );
			SolidoCilindro cilindro = new SolidoCilindro("furo cilindrico",
					holeParameters.getAltura() - raioMenor,
					holeParameters.getDiametro()/2,
					holeParameters.getDiametro()/2,
					false, new Color3f(1f,1f,1f));
			cilindro.transladar(holeParameters.getX(),holeParameters.getY() - raioMenor/2);
			cilindro.zoom(holeParameters.getZ());
			cilindro.updateLocation(solido.getAxis3D().getTransformaMatrix());
			
			try {
				Torus torus = new Torus(raioMenor, raio - raioMenor);
				torus.setNome("Canto");
				SolidoCilindro solidoCilindro = new SolidoCilindro("meio do fundo",
										raioMenor*2,
										raio - raioMenor,
										raio - raioMenor,
										false, corSolido);
				//retirando o canto do cilindro do outro.
				SolidoCSG roundHole = new SolidoCSG("fundo",
						OperacaoBooleanasConstantes.UNIAO,torus, solidoCilindro, false);
				// The bottom goes with its middle plane raioMenor above the hole's bottom, joins the
				// shaft and is cut from the solid.
				roundHole.transladar(holeParameters.getX(), holeParameters.getY() - holeParameters.getAltura()/2);
				roundHole.zoom(holeParameters.getZ());
				roundHole.updateLocation(solido.getAxis3D().getTransformaMatrix());
				roundHole = new SolidoCSG(cilindro.getNome(), OperacaoBooleanasConstantes.UNIAO, cilindro, roundHole, false);
				roundHole = new SolidoCSG("Furo plano com raio", OperacaoBooleanasConstantes.DIFERENCA12, solido, roundHole, false);
				GrafoCenaPrincipal grafoCenaPrincipal = GrafoCenaPrincipal.getGrafoCenaPrincipal();
				//remove o solido sem feature
				grafoCenaPrincipal.removeSolido(solido,false);
				//adiciona o solido com o round hole
				grafoCenaPrincipal.adicionaSolidoCena(roundHole);
				//atualiza a matriz de transformação e 
				//coloca o pai
				//coloca o eixo
				roundHole.setTransformaMatrix(solido.getTransformaMatrix());
				roundHole.setParentSolid(solido);
				roundHole.setAxis3D(holeParameters.getPlacement());
				BranchGroup group = (BranchGroup) roundHole.getParent().getParent();
				group.addChild(holeParameters.getPlacement()); //adiciona o eixo
				
				primitivo.addFeature(this);//adiciona a feature aos solidos
				this.setItsWorkpiece(primitivo.getFeatureWorkpiece()); //adiciona feature achada ao workpiece
				
			}catch (Exception e) {
				JOptionPane.showMessageDialog(null, "Não foi possível aplicar o furo plano com raio");
				e.printStackTrace();
			}
			
		}
		
		// Always returns the solid passed in, even on failure. The new solid is only reached
		// through the scene graph.
		return solido;
	}
	
	
	public TolerancedLengthMeasure getDiameter() {
		return diameter;
	}

	public void setDiameter(TolerancedLengthMeasure diameter) {
		this.diameter = diameter;
	}

	public HoleBottomCondition getBottomCondition() {
		return bottomCondition;
	}

	public void setBottomCondition(HoleBottomCondition bottomCondition) {
		this.bottomCondition = bottomCondition;
	}
	
	
}
