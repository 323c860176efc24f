/*
 * Like Chamfer, it serializes the chamfer's angle and offset to XML. In aplicar, however, it
 * builds the chamfer as a separate extruded solid added to the scene, instead of subtracting it
 * from the original. A triangular profile from the chamfer distance and depth is extruded along
 * the parameters' direction over the length of the chosen workpiece edge. The extrusion is then
 * turned to that edge, raised by half the stock height and added to the main scene graph.
 */
package lansano.features.machining_schema;

import java.util.List;

import javax.vecmath.Point3d;

import lansano.GrafoCenaPrincipal;
import lansano.features.FeatureEnum;
import lansano.features.IllegalFeatureMarkupException;
import lansano.serializacao.MarcacaoISO1030328;
import lansano.solidos.SolidoPrimitivo;
import lansano.solidosComunsNaoUsados.ExtrusionSolid;

public class Chamfer2 extends TransitionFeature {
	public Chamfer2()
	{
		// The default id and the element names in toXML are the same as Chamfer's, so both write a
		// Chamfer element.
		this("Chamfer",true);
	}

	public Chamfer2(String idXml, boolean anexoContagem) {
		this(idXml,anexoContagem,null,null,null,null,null,0,null);
	}

	public Chamfer2(String idXml, boolean anexoContagem, Workpiece itsWorkpiece,
			List<MachiningOperation> itsOperations, String itsId,
			MachiningFeature firstFeature, MachiningFeature secondFeature,
			double angleToPlane, TolerancedLengthMeasure firstOffsetAmount) {
		super(idXml, anexoContagem, itsWorkpiece, itsOperations, itsId,
				firstFeature, secondFeature);
		this.angleToPlane = angleToPlane;
		this.firstOffsetAmount = firstOffsetAmount;
	}

	public String toXML(String marcacaoFilho)
			throws IllegalFeatureMarkupException {
		StringBuilder sb = new StringBuilder(100);
		
		sb.append("<Chamfer>\n");
		sb.append("<Chamfer.angle_to_plane>\n");
		sb.append(new StringBuilder("<Plane_angle_measure><real>").append(this.angleToPlane).
				append("</real></Plane_angle_measure>").toString()
		);
		sb.append("</Chamfer.angle_to_plane>\n");
		
		sb.append("<Chamfer.first_offset_amount>\n");
		sb.append(new StringBuilder("<Toleranced_length_measure-ref refid=\"").
				append(this.firstOffsetAmount.getIdXml()).
				append("\"/>\n").toString()
		);
		MarcacaoISO1030328.appendXML(this.firstOffsetAmount.toXML(), this.firstOffsetAmount.getIdXml());
		
		sb.append("</Chamfer.first_offset_amount>\n");
		sb.append("</Chamfer>\n");
		
		return super.toXML(sb.toString());
	}
	
	/**Cria um solido de extrusao com perfil triangular na aresta indicada e o adiciona à cena
	 *@param params Parametros que serão utilizados para a criação do solido extrudado
	 *@param solidoOriginal Solido cuja aresta recebe o chanfro
	 *@return Retorna sempre null
	 */
	public SolidoPrimitivo aplicar(SolidoPrimitivo solidoOriginal,Parameters params,FeatureEnum feature) {
		ChamferParameters sp = (ChamferParameters) params;
		double x = sp.getX(),z = sp.getZ(),d = sp.getDistance(),profundidade=sp.getProfundidade();
		SolidoPrimitivo parent=solidoOriginal.getSolidoWorkpiece();
		Point3d dims1 = parent.getMaxCoordinates();
		ExtrusionSolid esolid=null;
		// Triangle in the y-z plane: origin, d along z, then d along z and profundidade down in y.
		// For d = 3 and profundidade = 2, the points are (0,0,0), (0,0,3) and (0,-2,3).
		Point3d profile[]=new Point3d[]{new Point3d(0,0,0),new Point3d(0,0,d),
				new Point3d(0,-profundidade,d)};
		// Same exact-equality edge test as Chamfer. The branches turn the extrusion by 0, pi/2, pi
		// and 3pi/2, so each edge gets its own orientation of the profile.
		if (x == 0) {
			esolid=new ExtrusionSolid(false,sp.getDirection(),profile,dims1.x);
		} else if (z == 0) {
			esolid=new ExtrusionSolid(false,sp.getDirection(),profile,dims1.z);
			esolid.rotacionar(0,Math.PI/ 2);

		} else if (x == dims1.x) {
			esolid=new ExtrusionSolid(false,sp.getDirection(),profile,dims1.x);
			esolid.rotacionar(0, Math.PI);
		} else {
			esolid=new ExtrusionSolid(false,sp.getDirection(),profile,dims1.z);
			esolid.rotacionar(0,3*Math.PI/2);
		}
		// Only half the stock height is added, because the profile already runs from y = 0 down to
		// -profundidade.
		esolid.transladar(0, dims1.y / 2);
		esolid.updateLocation(parent.getTransformaMatrix());
		try {
			GrafoCenaPrincipal grafo=GrafoCenaPrincipal.getGrafoCenaPrincipal();
			// The original solid stays in the scene; the extrusion is added beside it and no
			// boolean operation is run.
			grafo.adicionaSolidoCena(esolid);
			// The workpiece is read from the original solid here, whereas Chamfer reads it from
			// the workpiece solid.
			this.setItsWorkpiece(solidoOriginal.getFeatureWorkpiece());
		} catch (Exception e) {
			// Errors are only printed; no dialog is shown and null is still returned.
			e.printStackTrace();
		}
		return null;
	}


	private double angleToPlane;
	private TolerancedLengthMeasure firstOffsetAmount;

	public double getAngleToPlane() {
		return angleToPlane;
	}

	public void setAngleToPlane(double angleToPlane) {
		this.angleToPlane = angleToPlane;
	}

	public TolerancedLengthMeasure getFirstOffsetAmount() {
		return firstOffsetAmount;
	}

	public void setFirstOffsetAmount(TolerancedLengthMeasure firstOffsetAmount) {
		this.firstOffsetAmount = firstOffsetAmount;
	}

}
