/*
 * Models a chamfer between two machining features. It serializes the chamfer's angle and first
 * offset to XML and cuts the chamfer into the displayed solid. toXML writes the angle inline and a
 * refid to the offset, registers the offset's XML with MarcacaoISO1030328, and passes the body to
 * the TransitionFeature serializer. aplicar builds a triangular prism along one edge of the
 * workpiece solid and subtracts it from the original solid. It then swaps the result into the main
 * scene graph and records the chamfer on the workpiece solid.
 */
package lansano.features.machining_schema;

import java.awt.Color;
import java.util.List;

import javax.vecmath.Color3f;
import javax.swing.JOptionPane;
import javax.vecmath.Point3d;

import lansano.GrafoCenaPrincipal;
import lansano.features.FeatureEnum;
import lansano.features.IllegalFeatureMarkupException;
import lansano.operacoes_booleanas.OperacaoBooleanasConstantes;
import lansano.serializacao.MarcacaoISO1030328;
import lansano.solidos.SolidoCSG;
import lansano.solidos.SolidoPrimitivo;
import lansano.solidos.SolidoPrismaRet;

public class Chamfer extends TransitionFeature {
	public Chamfer()
	{
		this("Chamfer",true);
	}

	public Chamfer(String idXml, boolean anexoContagem) {
		// angleToPlane defaults to 0 and firstOffsetAmount to null, and toXML dereferences the
		// offset, so the offset must be set before serializing.
		this(idXml,anexoContagem,null,null,null,null,null,0,null);
	}

	public Chamfer(String idXml, boolean anexoContagem, Workpiece itsWorkpiece,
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
				append("\" />").toString()
		);
		MarcacaoISO1030328.appendXML(this.firstOffsetAmount.toXML(), this.firstOffsetAmount.getIdXml());
		
		sb.append("</Chamfer.first_offset_amount>\n");
		sb.append("</Chamfer>\n");
		
		return super.toXML(sb.toString());
	}
	
	/**Aplica a operacao booleana de diferenca no solido que será modificado pela operacao
	 *@param params Parametros que serão utilizados para a criação da região que será removida do solido
	 *@param solidoOriginal Solido principal na operacao de diferenca/remocao
	 *@return Retorna sempre null; o solido resultante é adicionado à cena
	 */
	public SolidoPrimitivo aplicar(SolidoPrimitivo solidoOriginal,Parameters params,FeatureEnum feature) {
		// params must be a ChamferParameters. Any other Parameters type raises ClassCastException
		// here, before the scene is touched.
		ChamferParameters sp = (ChamferParameters) params;
		double x = sp.getX(),z = sp.getZ(),d = sp.getDistance(),profundidade=sp.getProfundidade();
		// Sizes come from the workpiece solid linked to the original, so the prism's length and
		// placement follow that solid's maximum coordinates.
		SolidoPrimitivo parent=solidoOriginal.getSolidoWorkpiece();
		Point3d dims1 = parent.getMaxCoordinates();
		SolidoPrismaRet chanfro=null;
		// The edge is picked by exact comparison with the stock bounds: x at 0, then z at 0, then
		// x at dims1.x, and otherwise the last edge. With dims1.x = 100 and x = 100, the third
		// branch runs. Edges tested on x get a prism of length dims1.x, and edges tested on z get
		// one of length dims1.z.
		if (x == 0) {
			chanfro = new SolidoPrismaRet("triang", d,profundidade, dims1.x, false, new Color3f(Color.red),
					"triangular");
			// Each branch turns the prism about the origin to face its edge, then offsets it by
			// half the chamfer distance against half the stock size. With dims1.z = 50 and d = 4,
			// this line uses 23.
			chanfro.rotacionar(0, -Math.PI / 2, new Point3d(0, 0, 0));
			chanfro.zoom(dims1.z / 2 - d / 2);
		} else if (z == 0) {
			chanfro = new SolidoPrismaRet("triang", d,profundidade, dims1.z, false, new Color3f(Color.WHITE),
					"triangular");
			chanfro.rotacionar(0, -Math.PI, new Point3d(0, 0, 0));
			chanfro.transladar(d / 2 - dims1.x / 2, 0);

		} else if (x == dims1.x) {
			chanfro = new SolidoPrismaRet("triang", d,profundidade, dims1.x, false, new Color3f(Color.WHITE),
					"triangular");
			chanfro.rotacionar(0, Math.PI / 2, new Point3d(0, 0, 0));
			chanfro.zoom(d / 2 - dims1.z / 2);

		} else {
			chanfro = new SolidoPrismaRet("triang", d,profundidade, dims1.z, false, new Color3f(Color.WHITE),
					"triangular");
			chanfro.transladar(dims1.x / 2 - d / 2, 0);

		}
		// Moves the prism by half the stock height less half the depth. With dims1.y = 30 and
		// profundidade = 2, that is 14.
		chanfro.transladar(0, dims1.y / 2 - profundidade/ 2);
		// Applies the workpiece solid's transform so the prism sits in the same frame as the solid
		// it cuts.
		chanfro.updateLocation(parent.getTransformaMatrix());
		try {
			// The original solid is the first operand of the difference and the prism the second.
			SolidoCSG pocket = new SolidoCSG("Chanfro", OperacaoBooleanasConstantes.DIFERENCA12, solidoOriginal, chanfro, false);
			GrafoCenaPrincipal grafo=GrafoCenaPrincipal.getGrafoCenaPrincipal();
			// The original is taken out of the scene before the CSG result goes in, so only the
			// cut solid is shown.
			grafo.removeSolido(solidoOriginal);
			grafo.adicionaSolidoCena(pocket);
			// The new solid keeps a link to the solid it replaces in the scene, and takes the
			// chamfer's placement as its axis, which removing it from the scene reads.
			pocket.setParentSolid(solidoOriginal);
			pocket.setAxis3D(sp.getPlacement());
			// The chamfer is recorded on the workpiece solid, and its own workpiece is read from
			// that same solid.
			parent.addFeature(this);
			this.setItsWorkpiece(parent.getFeatureWorkpiece());
			colocarFaces(sp.getDirection(), dims1);
		} catch (Exception e) {
			JOptionPane.showMessageDialog(null, "Não foi possível aplicar o chanfro\n" + e.getMessage());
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
