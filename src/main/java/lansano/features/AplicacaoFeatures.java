/*
 * Turns machining and turning feature parameters into CSG solids in the 3D scene. Each overload of
 * aplicar builds temporary tool solids sized from its Parameters: cylinders, rectangular prisms,
 * cones, spheres, tori or revolution solids. It places them with transladar (x, y) and zoom (z
 * offset) in a frame centred on the workpiece, moves them into the solid's transform with
 * updateLocation, and combines them with the target solid through SolidoCSG difference, union or
 * intersection. The result replaces the old solid in the GrafoCenaPrincipal singleton, may get a
 * placement Axis3D attached to its grandparent BranchGroup, records the old solid as its parent,
 * and the feature is registered on the workpiece. The static type of the feature argument selects
 * the overload.
 */
package lansano.features;

import java.awt.Color;

import javax.media.j3d.BranchGroup;
import javax.swing.JOptionPane;
import javax.vecmath.Color3f;
import javax.vecmath.Matrix4d;
import javax.vecmath.Point3d;
import javax.vecmath.Vector3d;

import lansano.GrafoCenaPrincipal;
import lansano.features.geometry_schema.Block;
import lansano.features.gui.OuterDiameterToShoulderParameters;
import lansano.features.gui.PlanarFaceParameters;
import lansano.features.machining_schema.AngleTaper;
import lansano.features.machining_schema.Chamfer;
import lansano.features.machining_schema.ChamferParameters;
import lansano.features.machining_schema.EdgeRound;
import lansano.features.machining_schema.EdgeRoundParameters;
import lansano.features.machining_schema.FlatSlotParameters;
import lansano.features.machining_schema.GrooveParameters;
import lansano.features.machining_schema.LoopSlotParameters;
import lansano.features.machining_schema.OpenSlotParameters;
import lansano.features.machining_schema.Parameters;
import lansano.features.machining_schema.PlanarFace;
import lansano.features.machining_schema.PlusMinusValue;
import lansano.features.machining_schema.RadiusedSlotParameters;
import lansano.features.machining_schema.RoundedEnd;
import lansano.features.machining_schema.RoundedEndParameters;
import lansano.features.machining_schema.SphericalCap;
import lansano.features.machining_schema.SphericalCapParameters;
import lansano.features.machining_schema.Step;
import lansano.features.machining_schema.StepParameters;
import lansano.features.machining_schema.TolerancedLengthMeasure;
import lansano.features.machining_schema.WoodruffSlotParameters;
import lansano.features.machining_schema.pockets.ClosedPocket;
import lansano.features.machining_schema.pockets.OpenPocket;
import lansano.features.machining_schema.pockets.Pocket;
import lansano.features.machining_schema.pockets.PocketParameters;
import lansano.features.machining_schema.profiles.open_profiles.PartialCircularProfile;
import lansano.features.machining_schema.profiles.open_profiles.SquareUProfile;
import lansano.features.machining_schema.round_holes.RoundHole;
import lansano.features.machining_schema.round_holes.RoundHoleParameters;
import lansano.features.machining_schema.slots.Slot;
import lansano.features.turning_schema.Groove;
import lansano.features.turning_schema.Knurl;
import lansano.features.turning_schema.OuterDiameter;
import lansano.features.turning_schema.OuterDiameterParameters;
import lansano.features.turning_schema.OuterDiameterToShoulder;
import lansano.features.turning_schema.RevolvedFlat;
import lansano.features.turning_schema.RevolvedFlatParameters;
import lansano.features.turning_schema.RevolvedRound;
import lansano.features.turning_schema.RevolvedRoundParameters;
import lansano.operacoes_booleanas.OperacaoBooleanasConstantes;
import lansano.serializacao.ReservatorioFeatures;
import lansano.shapes3D.Axis3D;
import lansano.solidos.SolidoCSG;
import lansano.solidos.SolidoCilindro;
import lansano.solidos.SolidoCone;
import lansano.solidos.SolidoEsfera;
import lansano.solidos.SolidoPrimitivo;
import lansano.solidos.SolidoPrismaRet;
import lansano.solidosComunsNaoUsados.RevolutionSolid;
import lansano.solidosComunsNaoUsados.Torus;
import lansano.utils.MathUtils;

/**
 *
 * Classe estatica que aplica as features
 */
public class AplicacaoFeatures {

	/**
	 * aplica um round na fronteira
	 */
	public static void aplicar(RoundedEnd roundedEnd, SolidoPrimitivo solido, Parameters parameters, FeatureEnum feature) {
		// The cast fails with ClassCastException if the caller passes another Parameters subtype.
		// The workpiece primitive supplies both the extents used for sizing and the frame in which
		// the cut is placed.
		RoundedEndParameters roundedEndParameters = (RoundedEndParameters) parameters;
		SolidoPrimitivo primitivo = solido.getSolidoWorkpiece();
		// max holds the workpiece extents. Half of each extent is used below to move between
		// corner-based parameter coordinates and the centred local frame.
		Point3d max = primitivo.getSolidoWorkpiece().getMaxCoordinates();
		
		double raio = roundedEndParameters.getRaio();
		
		// posX and posZ add half the extent to the parameter position. For example, with max.x =
		// 100 and getX() = -50, posX is 0, which later selects the flipped orientation of the
		// rounding cylinder.
		double posX = roundedEndParameters.getX() + (max.x / 2d);
		double posZ = roundedEndParameters.getZ() + (max.z / 2d);

		// The rounding cylinder runs along the whole rounded edge. It is max.x long when the
		// corner lies along x (isXCanto), otherwise max.z long, and both of its radii equal raio.
		SolidoCilindro cilindro;
		if (roundedEndParameters.isXCanto()) {
			cilindro = new SolidoCilindro("Cil", max.x, raio, raio, false, new Color3f(Color.WHITE));
		} else {
			cilindro = new SolidoCilindro("Cil", max.z, raio, raio, false, new Color3f(Color.WHITE));
		}

		// a1 and a2 take the distance from the position to each opposite face, divide it by raio
		// and scale it by π/2. For example, with max.z = 40, posZ = 10 and raio = 20: a1 =
		// 10/20·π/2 = π/4 and a2 = 30/20·π/2 = 3π/4.
		double a1, a2;
		
		if (!roundedEndParameters.isXCanto()) {
			a1 = (posX / raio) * Math.PI / 2;
			a2 = ((max.x - posX) / raio) * Math.PI / 2;
		} else {
			a1 = (posZ / raio) * Math.PI / 2;
			a2 = ((max.z - posZ) / raio) * Math.PI / 2;
		}

		// The removed slab is raio·sin of the smaller angle in height. In the example a1 = π/4 is
		// smaller, so the height is 20·sin(π/4) ≈ 14.14. A cylindrical solid gets a cylindrical
		// slab with its own radii; any other solid gets a prism covering max.x by max.z.
		SolidoPrimitivo retirada = null;

		if (solido instanceof SolidoCilindro) {
			SolidoCilindro cil = (SolidoCilindro) solido; 
			retirada = new SolidoCilindro("retirada", (a1 > a2) ? (raio * Math.sin(a2)) : (raio * Math.sin(a1)), cil.getRaioX(), cil.getRaioZ(), false,
					new Color3f(Color.WHITE));
		} else {
			retirada = new SolidoPrismaRet("retirada", max.x, (a1 > a2) ? (raio * Math.sin(a2)) : (raio * Math.sin(a1)),
					max.z, false, new Color3f(Color.WHITE), "");
		}
		// Lifts the slab so that its top is flush with the top face: the centre goes to max.y/2 −
		// height/2. The slab then enters the workpiece axis frame.
		retirada.transladar(0, (max.y / 2d) - (retirada.getAltura() / 2d));
		retirada.updateLocation(primitivo.getAxis3D().getTransformaMatrix());
		// The first quarter turn lays the cylinder on its side. In the isXCanto branch a second
		// quarter turn about the other rotation argument lays it along x, and it gets its y and z
		// offsets. A position at 0 on the relevant axis turns it by a further π so the rounding
		// faces the other side.
		cilindro.rotacionar(Math.PI / 2d, 0d);

		if (roundedEndParameters.isXCanto()) {
			cilindro.rotacionar(0, Math.PI / 2d);
			cilindro.transladar(0, roundedEndParameters.getY());
			cilindro.zoom(roundedEndParameters.getZ());
			if (posX == 0) {
				cilindro.rotacionar(0, Math.PI);
			}
		} else {
			cilindro.transladar(roundedEndParameters.getX(), roundedEndParameters.getY());
			if (posZ == 0) {
				cilindro.rotacionar(0, Math.PI);
			}
		}
		try {
			// The clone of the cylinder's axis is taken before updateLocation moves the cylinder.
			// It then receives the solid's transform and becomes the axis shown for the result.
			// clone can throw, which is why it sits inside the try.
			Axis3D axis3D = (Axis3D) cilindro.getAxis3D().clone();
			cilindro.updateLocation(solido.getTransformaMatrix());
			axis3D.setTransformaMatrix(solido.getTransformaMatrix());
			// cabeca is the part of the slab that lies inside the cylinder, the rounded cap. The
			// slab is cut from the solid and the cap is joined back, so the band at the top edge
			// is replaced by the rounded profile.
			SolidoCSG cabeca = new SolidoCSG("int", OperacaoBooleanasConstantes.INTERSECCAO, retirada, cilindro, false);
			SolidoCSG roundedEndSolido = new SolidoCSG("retiradaRE", OperacaoBooleanasConstantes.DIFERENCA12, solido, retirada, false);
			roundedEndSolido = new SolidoCSG("rounded End", OperacaoBooleanasConstantes.UNIAO, roundedEndSolido, cabeca, false);
			GrafoCenaPrincipal grafoCenaPrincipal = GrafoCenaPrincipal.getGrafoCenaPrincipal();
			// The old solid is removed before the new one is added. getParent().getParent() only
			// yields the BranchGroup once adicionaSolidoCena has placed the CSG node in the scene
			// graph, so the axis must be attached after that call.
			grafoCenaPrincipal.removeSolido(solido, false);
			grafoCenaPrincipal.adicionaSolidoCena(roundedEndSolido);
			roundedEndSolido.setAxis3D(axis3D);
			BranchGroup group = (BranchGroup) roundedEndSolido.getParent().getParent();
			group.addChild(axis3D);
			// Registers the feature on the workpiece primitive, records the original solid as the
			// parent of the new one and points the feature at the primitive's feature workpiece.
			// Later features and serialization read these links.
			primitivo.addFeature(roundedEnd);
			roundedEndSolido.setParentSolid(solido);
			roundedEnd.setItsWorkpiece(primitivo.getFeatureWorkpiece());
		} catch (Exception e) {
			// Exceptions are only printed and not rethrown, so the caller gets no signal that the
			// rounded end was not applied.
			e.printStackTrace();
		}
	}

	/**
	 * aplica o pocket
	 */
	public static void aplicar(Pocket pocket, SolidoPrimitivo solido, Parameters parameters, FeatureEnum feature) {
		// Only the two pocket shapes below are handled. Any other FeatureEnum value leaves the
		// solid and the scene untouched.
		PocketParameters pocketParameters = (PocketParameters) parameters;
		SolidoPrimitivo primitivo = solido.getSolidoWorkpiece();
		
		if (feature == FeatureEnum.POCKET_CILINDRICO) {
			// The cylinder's name records whether the pocket goes through (passante). Its height
			// is altura and its radius raio. It is centred at the parameter x, y, z and moved into
			// the solid's axis frame before the subtraction.
			SolidoCilindro cilindro = new SolidoCilindro("pocket cilindrico "
					+ ((pocketParameters.isPassante()) ? "passante" : "não passante"), pocketParameters.getAltura(), pocketParameters.getRaio(), pocketParameters.getRaio(),
					false, new Color3f(1, 1, 1));
			
			cilindro.transladar(pocketParameters.getX(), pocketParameters.getY());
			cilindro.zoom(pocketParameters.getZ());
			cilindro.updateLocation(solido.getAxis3D().getTransformaMatrix());

			try {
				// Every cut in this class passes the solid as the first operand of DIFERENCA12 and
				// the tool as the second.
				SolidoCSG pocketSolido = new SolidoCSG(cilindro.getNome(), OperacaoBooleanasConstantes.DIFERENCA12, solido, cilindro, false);
				GrafoCenaPrincipal grafoCenaPrincipal = GrafoCenaPrincipal.getGrafoCenaPrincipal();
				grafoCenaPrincipal.removeSolido(solido, false);
				grafoCenaPrincipal.adicionaSolidoCena(pocketSolido);
				// The placement axis from the parameters becomes the result's Axis3D and is also
				// added as a child of the result's BranchGroup so that it is drawn.
				pocketSolido.setAxis3D(pocketParameters.getPlacement());
				BranchGroup group = (BranchGroup) pocketSolido.getParent().getParent();
				group.addChild(pocketParameters.getPlacement());
				pocketSolido.setParentSolid(solido);
				// The result takes over the original solid's transform. Later features that
				// position themselves with getTransformaMatrix therefore land in the same frame.
				pocketSolido.setTransformaMatrix(solido.getTransformaMatrix());
				primitivo.addFeature(pocket);
				pocket.setItsWorkpiece(primitivo.getFeatureWorkpiece());
			} catch (Exception e) {
				JOptionPane.showMessageDialog(null, "Não foi possível aplicar o pocket cilíndrico\n" + e.getMessage());
				e.printStackTrace();
			}
		} else if (feature == FeatureEnum.POCKET_PRISMATICO) {
			SolidoPrismaRet prismaRet = new SolidoPrismaRet("pocket cúbico "
					+ ((pocketParameters.isPassante()) ? "passante" : "não passante"), pocketParameters.getComprimento(), pocketParameters.getAltura(), pocketParameters.getLargura(), false, new Color3f(Color.WHITE), "");
			
			// The prism is shifted by half its length in x and half its width in z, so the
			// parameter x and z mark a corner rather than the centre. For example, comprimento 30
			// at x = 10 puts the centre at 25, spanning 10 to 40.
			prismaRet.transladar(pocketParameters.getX() + (prismaRet.getComprimento() / 2d),pocketParameters.getY());
			prismaRet.zoom(pocketParameters.getZ() + (prismaRet.getLargura() / 2d));
			prismaRet.updateLocation(solido.getAxis3D().getTransformaMatrix());
			
			try { 
				SolidoCSG pocketSolido = new SolidoCSG(prismaRet.getNome(), OperacaoBooleanasConstantes.DIFERENCA12, solido, prismaRet, false);
				GrafoCenaPrincipal grafoCenaPrincipal = GrafoCenaPrincipal.getGrafoCenaPrincipal();
				grafoCenaPrincipal.removeSolido(solido, false);
				grafoCenaPrincipal.adicionaSolidoCena(pocketSolido);
				pocketSolido.setAxis3D(pocketParameters.getPlacement());
				BranchGroup group = (BranchGroup) pocketSolido.getParent().getParent();
				group.addChild(pocketSolido.getAxis3D());
				pocketSolido.setParentSolid(solido);
				pocketSolido.setTransformaMatrix(solido.getTransformaMatrix());
				primitivo.addFeature(pocket);
				pocket.setItsWorkpiece(primitivo.getFeatureWorkpiece());
			} catch (Exception e) {
				JOptionPane.showMessageDialog(null, "Não foi possível aplicar o pocket cúbico\n");
				e.printStackTrace();
			}
		}
	}

	/**
	 * aplica o OpenPocket
	 */
	public static void aplicar(OpenPocket pocket, SolidoPrimitivo solido, Parameters parameters, FeatureEnum feature) {
		// The dialog appears before any geometry is built. The boundary profile set here only
		// describes the feature; the solid itself is built by the Pocket overload.
		JOptionPane.showMessageDialog(null, "Aplicado pocket aberto");
		
		if (feature == FeatureEnum.POCKET_CILINDRICO) {
			PartialCircularProfile partialCircularProfile = new PartialCircularProfile();
			pocket.setOpenBoundary(partialCircularProfile);
		} else {
			// A square U profile with zero angles and zero corner radii. Its width is the pocket
			// length, and each measure carries the default plus/minus tolerance.
			SquareUProfile squareUProfile = new SquareUProfile();
			
			squareUProfile.setFirstAngle(0);
			squareUProfile.setSecondAngle(0);
			
			TolerancedLengthMeasure width = new TolerancedLengthMeasure();
			width.setImplicitTolerance(PlusMinusValue.getToleranciaPadrao());
			width.setTheoreticalSize( ((PocketParameters) parameters ).getComprimento());

			TolerancedLengthMeasure firstRadius = new TolerancedLengthMeasure();
			firstRadius.setImplicitTolerance(PlusMinusValue.getToleranciaPadrao());
			firstRadius.setTheoreticalSize(0);
			
			TolerancedLengthMeasure secondRadius = new TolerancedLengthMeasure();
			secondRadius.setImplicitTolerance(PlusMinusValue.getToleranciaPadrao());
			secondRadius.setTheoreticalSize(0);

			squareUProfile.setFirstRadius(firstRadius);
			squareUProfile.setSecondRadius(secondRadius);
			
			squareUProfile.setWidth(width);
			pocket.setOpenBoundary(squareUProfile);
		}
		
		// The cast to Pocket forces the general overload. Without it Java would pick this
		// OpenPocket overload again as the most specific match and recurse without end.
		aplicar((Pocket) pocket, solido, parameters, feature);
	}

	/**
	 * aplica o ClosedPocket
	 */
	public static void aplicar(ClosedPocket pocket, SolidoPrimitivo solido, Parameters parameters, FeatureEnum feature) {
		// As with the open pocket, the dialog comes first, and the cast on the next line is needed
		// to reach the Pocket overload instead of recursing.
		JOptionPane.showMessageDialog(null, "Aplicado pocket fechado");

		aplicar((Pocket) pocket, solido, parameters, feature);
	}
	
	/**
	 * Removes a slab profundidade deep over the whole workpiece footprint. A cylindrical workpiece
	 * uses its diameters, 2·raioX by 2·raioZ; a prism workpiece uses its length and width. If the
	 * workpiece is neither, the temporary prism stays null and the transladar call, which is
	 * outside the try, throws NullPointerException.
	 */
	public static void aplicar(PlanarFace planarFace, SolidoPrimitivo solido, Parameters parameters,
			FeatureEnum feature) {
		
		PlanarFaceParameters planarFaceParameters = (PlanarFaceParameters) parameters;
		
		SolidoPrismaRet prismaRetangularTemporario = null;
		SolidoPrimitivo primitivo = solido.getSolidoWorkpiece(); 
		if(primitivo instanceof SolidoCilindro ) {
			SolidoCilindro cilindro = (SolidoCilindro)primitivo; 
			prismaRetangularTemporario = new SolidoPrismaRet("Excesso", cilindro.getRaioX() * 2, 
					planarFaceParameters.getProfundidade(), cilindro.getRaioZ() * 2 , false, new Color3f(Color.WHITE),"");
		}else if(primitivo instanceof SolidoPrismaRet) {
			SolidoPrismaRet prismaRet = (SolidoPrismaRet)primitivo;
			prismaRetangularTemporario = new SolidoPrismaRet("Excesso", prismaRet.getComprimento(),planarFaceParameters.getProfundidade(),  
					prismaRet.getLargura() , false, solido.getColors()[0],"");
		}
			prismaRetangularTemporario.transladar(planarFaceParameters.getX(), planarFaceParameters.getY());
			prismaRetangularTemporario.zoom(planarFaceParameters.getZ());
			prismaRetangularTemporario.updateLocation(solido.getAxis3D().getTransformaMatrix());
		try {
			// The result keeps the original solid's name, so the face cut does not rename the part
			// in the scene.
			SolidoCSG planarFaceSolido = new SolidoCSG(
					solido.getNome(), OperacaoBooleanasConstantes.DIFERENCA12, solido, prismaRetangularTemporario, false);

			GrafoCenaPrincipal grafoCenaPrincipal = GrafoCenaPrincipal.getGrafoCenaPrincipal();
			grafoCenaPrincipal.removeSolido(solido, false);
			grafoCenaPrincipal.adicionaSolidoCena(planarFaceSolido);
			planarFaceSolido.setAxis3D(planarFaceParameters.getPlacement());
			BranchGroup group = (BranchGroup) planarFaceSolido.getParent().getParent();
			group.addChild(planarFaceParameters.getPlacement());
			planarFaceSolido.setParentSolid(solido);
			planarFaceSolido.setTransformaMatrix(solido.getTransformaMatrix());
			primitivo.addFeature(planarFace);
			planarFace.setItsWorkpiece(primitivo.getFeatureWorkpiece());

		} catch (Exception e) {
			JOptionPane.showMessageDialog(null, e.getMessage());
			e.printStackTrace();
		}
	}

	/**
	 * aplica um slot
	 */
	public static void aplicar(Slot slot, SolidoPrimitivo solido, Parameters parameters, FeatureEnum feature) {
		// Picks one of five slot geometries by feature; any other value throws
		// IllegalArgumentException. Each branch builds its tool centred on the origin, places it
		// in the workpiece's centred frame, moves it into the workpiece axis frame and subtracts
		// it from the solid.
		if (feature == FeatureEnum.SLOT_LINEAR) {
			OpenSlotParameters openSlotParameters = (OpenSlotParameters) parameters;
			double comprimento = openSlotParameters.getComprimento();
			double posX = openSlotParameters.getX();
			double posZ = openSlotParameters.getZ();
			double profundidade = openSlotParameters.getProfundidade();
			
			SolidoPrimitivo primitivo = solido.getSolidoWorkpiece();
			Point3d max = primitivo.getMaxCoordinates();

			openSlotParameters.getPlacement();
			// xisFronteira is true when the slot starts on the x = 0 or x = max.x face. The exact
			// == comparison only matches positions given precisely on those faces.
			boolean xisFronteira = ((posX == 0) || posX == max.x) ? true : false;
			SolidoPrismaRet prismaRet = null;
			
			// On an x face the tool runs the full x extent. Otherwise it is built max.z long and
			// turned a quarter turn so it runs along z, and it is offset in x instead. Its width
			// is comprimento and its height profundidade.
			if (xisFronteira) {
				prismaRet = new SolidoPrismaRet("retirada", max.x, profundidade, comprimento, false, new Color3f(Color.WHITE), "");
				// Converts the corner-based z to the centred frame. For example, max.z = 60 and
				// posZ = 20 give an offset of −10.
				prismaRet.zoom(posZ - (max.z / 2d));
			} else {
				prismaRet = new SolidoPrismaRet("retirada", max.z, profundidade, comprimento, false, new Color3f(Color.WHITE), "");
				prismaRet.rotacionar(0, Math.PI / 2d);
				prismaRet.transladar(posX - (max.x / 2d), 0);
			}
			
			// Lifts the tool so its top is flush with the workpiece top face: its centre goes to
			// altura/2 − profundidade/2.
			prismaRet.transladar(0, (primitivo.getAltura() / 2d) - (profundidade / 2d));
			prismaRet.updateLocation(primitivo.getAxis3D().getTransformaMatrix());
			
			try {

				SolidoCSG slotSolido = new SolidoCSG("slot", OperacaoBooleanasConstantes.DIFERENCA12, solido, prismaRet, false);
				GrafoCenaPrincipal grafoCenaPrincipal = GrafoCenaPrincipal.getGrafoCenaPrincipal();
				
				// Here the new solid is added before the old one is removed, and the one-argument
				// removeSolido is used, unlike the two-argument calls in the pocket and hole code.
				grafoCenaPrincipal.adicionaSolidoCena(slotSolido);
				slotSolido.setAxis3D(openSlotParameters.getPlacement());
				
				BranchGroup group = (BranchGroup) slotSolido.getParent().getParent();
				
				group.addChild(slotSolido.getAxis3D());
				grafoCenaPrincipal.removeSolido(solido);
				slotSolido.setTransformaMatrix(solido.getTransformaMatrix());
				slotSolido.setParentSolid(solido);
				
				// The feature's workpiece comes from solido, and the feature is registered on
				// solido's workpiece primitive.
				slot.setItsWorkpiece(solido.getFeatureWorkpiece());
				solido.getSolidoWorkpiece().addFeature(slot);

			} catch (Exception e) {
				e.printStackTrace();
			}
		} else if (feature == FeatureEnum.SLOT_WOODRUFF) {
			WoodruffSlotParameters woodruffSlotParameters = (WoodruffSlotParameters) parameters;
			double raio = woodruffSlotParameters.getRaio();
			double comprimento = woodruffSlotParameters.getComprimento();
			double posX = woodruffSlotParameters.getX();
			double posZ = woodruffSlotParameters.getZ();
			// distancia, read from getDuracaoViagem, is the length of the straight body. front is
			// posX when the slot starts on an x face and posZ otherwise, and front == 0 means the
			// slot enters from the low side.
			double distancia = woodruffSlotParameters.getDuracaoViagem();
			
			SolidoPrimitivo primitivo = solido.getSolidoWorkpiece();
			Point3d max = primitivo.getMaxCoordinates();

			Axis3D axis = woodruffSlotParameters.getPlacement();
			double front = posX;
			boolean xisFronteira = ((posX == 0) || posX == max.x) ? true : false;
			
			if (!xisFronteira) {
				front = posZ;
			}
			
			// The straight body is distancia long, raio high and comprimento wide. The end is the
			// intersection of a horizontal cylinder of radius raio, lifted raio/2, with a
			// raio-sized box shifted raio/2 in x, which leaves a quarter-round nose.
			SolidoPrismaRet prismaRet = new SolidoPrismaRet("Meio", distancia, raio, comprimento, false, new Color3f(Color.WHITE), "");			
			SolidoCilindro cilindro = null;
			SolidoCSG slotSolido = null;
			
			cilindro = new SolidoCilindro("ponta", comprimento, raio, raio, false, new Color3f(Color.WHITE));
			cilindro.rotacionar(Math.PI / 2d, 0d);
			cilindro.transladar(0, raio / 2d);			
			SolidoPrismaRet ajudante = new SolidoPrismaRet("ajudante", raio, raio, comprimento, false, new Color3f(Color.WHITE), "");
			ajudante.transladar(raio / 2d, 0);

			try {
				slotSolido = new SolidoCSG("arredondado", OperacaoBooleanasConstantes.INTERSECCAO, ajudante,cilindro, false);
				// The nose is moved to the body's end at distancia/2 and joined to it, so the tool
				// spans −distancia/2 to distancia/2 + raio before it is centred.
				slotSolido.transladar(distancia / 2d, 0);
				slotSolido = new SolidoCSG("junção", OperacaoBooleanasConstantes.UNIAO, slotSolido, prismaRet, false);
				// Lifts the tool to the top face, then shifts it back by raio/2 to centre the
				// combined length. For example, with distancia 40 and raio 10 the span −20..30
				// becomes −25..25.
				slotSolido.transladar(0, (primitivo.getAltura() / 2d) - (raio / 2d));
				slotSolido.transladar(-(raio / 2d), 0);
				
				// There are four entry cases. From x = 0 the tool slides so its flat end meets
				// that face: with max.x 100 and total length 50 the shift is 25 − 50 = −25, so it
				// spans −50..0. From z = 0 it is turned −π/2 about the origin and slid along z.
				// From x = max.x it is turned π. The remaining case, z = max.z, turns it +π/2.
				if (xisFronteira && front == 0) {
					slotSolido.transladar(((distancia + raio) / 2d) - (max.x / 2d), 0);
					slotSolido.zoom(posZ - (max.z / 2d));
				} else if (!xisFronteira && front == 0) {					
					slotSolido.rotacionar(0, (-Math.PI / 2d), new Point3d());
					slotSolido.zoom(((distancia + raio) / 2d) - (max.z / 2d));
					slotSolido.transladar(posX - (max.x / 2d), 0);
				} else if (xisFronteira) {
					slotSolido.rotacionar(0, -Math.PI, new Point3d());
					slotSolido.transladar((max.x / 2d) - ((distancia + raio) / 2d), 0);	
					slotSolido.zoom(posZ - (max.z / 2d));
				} else {
					slotSolido.rotacionar(0, (Math.PI / 2d), new Point3d());
					slotSolido.zoom((max.z / 2d) - ((distancia + raio) / 2d));
					slotSolido.transladar(posX - (max.x / 2d), 0);
				}
				
				// Positioning happens in the centred frame first; only after that is the tool
				// moved into the workpiece axis frame. Reversing the order would apply the offsets
				// in the wrong frame.
				slotSolido.updateLocation(primitivo.getAxis3D().getTransformaMatrix());

				slotSolido = new SolidoCSG("Woodruff slot", OperacaoBooleanasConstantes.DIFERENCA12, solido, slotSolido, false);
				GrafoCenaPrincipal grafoCenaPrincipal = GrafoCenaPrincipal.getGrafoCenaPrincipal();
				
				grafoCenaPrincipal.adicionaSolidoCena(slotSolido);
				grafoCenaPrincipal.removeSolido(solido);
				
				slotSolido.setAxis3D(axis);
				BranchGroup group = (BranchGroup) slotSolido.getParent().getParent();
				group.addChild(axis);
				grafoCenaPrincipal.removeSolido(solido);
				slotSolido.setTransformaMatrix(solido.getTransformaMatrix());
				slotSolido.setParentSolid(solido);
				
				slot.setItsWorkpiece(solido.getFeatureWorkpiece());
				solido.getSolidoWorkpiece().addFeature(slot);

			} catch (Exception e) {
				e.printStackTrace();
			}
		} else if (feature == FeatureEnum.SLOT_RADIADO) {
			RadiusedSlotParameters radiusedSlotParameters = (RadiusedSlotParameters) parameters;
			double comprimento = radiusedSlotParameters.getComprimento();
			double posX = radiusedSlotParameters.getX();
			double posZ = radiusedSlotParameters.getZ();
			double distancia = radiusedSlotParameters.getDuracaoViagem();
			double profundidade = radiusedSlotParameters.getProfundidade();
			// raio is half the width, so each rounded end is a semicircle spanning the full slot
			// width. For example, comprimento 20 gives raio 10.
			double raio = comprimento / 2d;
			
			SolidoPrimitivo primitivo = solido.getSolidoWorkpiece();
			Point3d max = primitivo.getMaxCoordinates();

			Axis3D axis = radiusedSlotParameters.getPlacement();
			double front = posX;

			boolean xisFronteira = ((posX == 0) || posX == max.x) ? true : false;
			
			if (!xisFronteira) {
				front = posZ;
			}
			
			SolidoPrismaRet prismaRet = new SolidoPrismaRet("Meio", distancia, profundidade, comprimento, false, new Color3f(Color.WHITE), "");			
			SolidoCilindro cilindro = null;
			SolidoCSG slotSolido = null;
			
			// The end cylinder stands upright with height profundidade. The 2·raio box shifted
			// −raio is subtracted from it, leaving the half disc on the +x side. That half disc is
			// moved to distancia/2 and joined to the straight body.
			cilindro = new SolidoCilindro("ponta", profundidade, raio, raio, false, new Color3f(Color.WHITE));
			SolidoPrismaRet ajudante = new SolidoPrismaRet("ajudante", raio * 2, profundidade, raio * 2, false, new Color3f(Color.WHITE), "");
			ajudante.transladar(-raio, 0);

			try {
				slotSolido = new SolidoCSG("arredondado", OperacaoBooleanasConstantes.DIFERENCA12, cilindro, ajudante, false);
				slotSolido.transladar(distancia / 2d, 0);
				slotSolido = new SolidoCSG("junção", OperacaoBooleanasConstantes.UNIAO, slotSolido, prismaRet, false);
				// Lifting, centring and the four entry cases follow the Woodruff branch, with the
				// same total length distancia + raio.
				slotSolido.transladar(0, (primitivo.getAltura() / 2d) - (profundidade / 2d));
				slotSolido.transladar(-(raio / 2d), 0);
				
				if (xisFronteira && front == 0) {
					slotSolido.transladar(((distancia + raio) / 2d) - (max.x / 2d), 0);
					slotSolido.zoom(posZ - (max.z / 2d));
				} else if (!xisFronteira && front == 0) {					
					slotSolido.rotacionar(0, (-Math.PI / 2d), new Point3d());
					slotSolido.zoom(((distancia + raio) / 2d) - (max.z / 2d));
					slotSolido.transladar(posX - (max.x / 2d), 0);
				} else if (xisFronteira) {
					slotSolido.rotacionar(0, -Math.PI, new Point3d());
					slotSolido.transladar((max.x / 2d) - ((distancia + raio) / 2d), 0);	
					slotSolido.zoom(posZ - (max.z / 2d));
				} else {
					slotSolido.rotacionar(0, (Math.PI / 2d), new Point3d());
					slotSolido.zoom((max.z / 2d) - ((distancia + raio) / 2d));
					slotSolido.transladar(posX - (max.x / 2d), 0);
				}
				
				slotSolido.updateLocation(primitivo.getAxis3D().getTransformaMatrix());

				slotSolido = new SolidoCSG("Radiused slot", OperacaoBooleanasConstantes.DIFERENCA12, solido, slotSolido, false);
				GrafoCenaPrincipal grafoCenaPrincipal = GrafoCenaPrincipal.getGrafoCenaPrincipal();
				
				grafoCenaPrincipal.adicionaSolidoCena(slotSolido);
				grafoCenaPrincipal.removeSolido(solido);
				slotSolido.setAxis3D(axis);
				BranchGroup group = (BranchGroup) slotSolido.getParent().getParent();
				group.addChild(axis);
				grafoCenaPrincipal.removeSolido(solido);
				slotSolido.setTransformaMatrix(solido.getTransformaMatrix());
				slotSolido.setParentSolid(solido);
				slot.setItsWorkpiece(solido.getFeatureWorkpiece());
				solido.getSolidoWorkpiece().addFeature(slot);

			} catch (Exception e) {
				e.printStackTrace();
			}
		}  else if (feature == FeatureEnum.SLOT_LOOP) {
			LoopSlotParameters loopSlotParameters = (LoopSlotParameters) parameters;
			double raio = loopSlotParameters.getRaio();
			double comprimento = loopSlotParameters.getComprimento();
			double profundidade = loopSlotParameters.getProfundidade();
			Point3d pontoReferencia = loopSlotParameters.getPontoReferencia();
			
			SolidoPrimitivo primitivo = solido.getSolidoWorkpiece();
			Point3d max = primitivo.getMaxCoordinates();
			
			// The four points outline a rectangle in the x–y plane: x runs from raio −
			// comprimento/2 to raio + comprimento/2 and y runs ±profundidade/2. Revolving it gives
			// a ring of mean radius raio. For example, raio 30 and comprimento 10 give x from 25
			// to 35.
			Point3d pontosSlot[] = new Point3d[] {
					new Point3d(raio - comprimento / 2d, profundidade / 2d, 0),
					new Point3d(raio - comprimento / 2d, -profundidade / 2d, 0),
					new Point3d(raio + comprimento / 2d, -profundidade / 2d, 0),
					new Point3d(raio + comprimento / 2d, profundidade / 2d, 0),
			};
			
			RevolutionSolid revolutionSolid = new RevolutionSolid(pontosSlot, 22, false, true);
			
			// Centres the ring on the reference point, converted to the centred frame, and lifts
			// it so its top is flush with the workpiece top face.
			revolutionSolid.transladar(pontoReferencia.x - (max.x / 2d), (primitivo.getAltura() / 2d) - (profundidade / 2d));
			revolutionSolid.zoom(pontoReferencia.z - (max.z / 2d));
			revolutionSolid.updateLocation(primitivo.getAxis3D().getTransformaMatrix());
			
			try { 
				Axis3D axis = loopSlotParameters.getPlacement();
				SolidoCSG slotSolido = new SolidoCSG("arredondado", OperacaoBooleanasConstantes.DIFERENCA12, solido, revolutionSolid, false);
				GrafoCenaPrincipal grafoCenaPrincipal = GrafoCenaPrincipal.getGrafoCenaPrincipal();
				grafoCenaPrincipal.adicionaSolidoCena(slotSolido);
				grafoCenaPrincipal.removeSolido(solido);
				slotSolido.setAxis3D(axis);
				BranchGroup group = (BranchGroup) slotSolido.getParent().getParent();
				group.addChild(axis);
				grafoCenaPrincipal.removeSolido(solido);
				slotSolido.setTransformaMatrix(solido.getTransformaMatrix());
				slotSolido.setParentSolid(solido);
				slot.setItsWorkpiece(solido.getFeatureWorkpiece());
				solido.getSolidoWorkpiece().addFeature(slot);

			} catch (Exception e) {
				e.printStackTrace();
			}
		}  else if (feature == FeatureEnum.SLOT_FLAT) {
			FlatSlotParameters flatSlotParameters = (FlatSlotParameters) parameters;
			double comprimento = flatSlotParameters.getComprimento();
			double posX = flatSlotParameters.getX();
			double posZ = flatSlotParameters.getZ();
			double distancia = flatSlotParameters.getDistancia();
			double profundidade = flatSlotParameters.getProfundidade();
			double raio1 = flatSlotParameters.getRaio1();
			double raio2 = flatSlotParameters.getRaio2();
			
			SolidoPrimitivo primitivo = solido.getSolidoWorkpiece();
			Point3d max = primitivo.getMaxCoordinates();
			
			Axis3D axis = flatSlotParameters.getPlacement();
			double front = posX;
			
			boolean xisFronteira = ((posX == 0) || posX == max.x) ? true : false;

			if (!xisFronteira) {
				front = posZ;
			}
			
			// The flat slot is a straight prism distancia long whose two far corners are rounded,
			// with radius raio1 and raio2.
			SolidoPrismaRet prismaRet = new SolidoPrismaRet("ComecoSlot", distancia, profundidade, comprimento, false, new Color3f(Color.WHITE), "");			
			// Each corner piece is a raio-sized box minus a cylinder of the same radius shifted
			// half a radius in x and z. The result is the bit of box outside the quarter circle,
			// which is then cut from the slot prism to round that corner.
			SolidoCilindro cilindro = new SolidoCilindro("ponta", profundidade, raio1, raio1, false, new Color3f(Color.WHITE));
			SolidoPrismaRet ajudante = new SolidoPrismaRet("ajudante", raio1, profundidade, raio1, false, new Color3f(Color.WHITE), "");
			cilindro.transladar(-raio1 / 2d, 0);
			cilindro.zoom(raio1 / 2d);

			try {
				SolidoCSG slotSolido = null;
				SolidoCSG canto = new SolidoCSG("Canto direita", OperacaoBooleanasConstantes.DIFERENCA12, ajudante, cilindro, false);
				
				// The first corner goes to the +x end on the −z side. For example, with distancia
				// 40, comprimento 20 and raio1 4, its centre is x = 18, z = −8, covering x 16..20
				// and z −10..−6.
				canto.transladar((distancia / 2d) - (raio1 / 2d), 0);
				canto.zoom((-comprimento / 2d) + (raio1 / 2d));
				slotSolido = new SolidoCSG("arredondado", OperacaoBooleanasConstantes.DIFERENCA12, prismaRet, canto, false);
				
				cilindro = new SolidoCilindro("ponta", profundidade, raio2, raio2, false, new Color3f(Color.WHITE));
				ajudante = new SolidoPrismaRet("ajudante", raio2, profundidade, raio2, false, new Color3f(Color.WHITE), "");
				cilindro.transladar(-raio2 / 2d, 0);
				// The second cylinder is shifted −raio2/2 in z, mirroring the first, and its
				// corner is placed on the +z side at the same +x end.
				cilindro.zoom(-raio2 / 2d);
				
				canto = new SolidoCSG("Canto direita", OperacaoBooleanasConstantes.DIFERENCA12, ajudante, cilindro, false);
				
				canto.transladar((distancia / 2d) - (raio2 / 2d), 0);
				canto.zoom((comprimento / 2d) - (raio2 / 2d));
				slotSolido = new SolidoCSG("arredondado", OperacaoBooleanasConstantes.DIFERENCA12, slotSolido, canto, false);			
				
				// Positioning uses distancia alone, without a radius term, because the rounded
				// corners lie inside the prism's length. The four face cases otherwise match the
				// other slots.
				if (xisFronteira && front == 0) {
					slotSolido.transladar((distancia / 2d) - (max.x / 2d), 0);
					slotSolido.zoom(posZ - (max.z / 2d));
				} else if (!xisFronteira && front == 0) {					
					slotSolido.rotacionar(0, (-Math.PI / 2d), new Point3d());
					slotSolido.zoom((distancia / 2d) - (max.z / 2d));
					slotSolido.transladar(posX - (max.x / 2d), 0);
				} else if (xisFronteira) {
					slotSolido.rotacionar(0, -Math.PI, new Point3d());
					slotSolido.transladar((max.x / 2d) - (distancia / 2d), 0);	
					slotSolido.zoom(posZ - (max.z / 2d));
				} else {
					slotSolido.rotacionar(0, (Math.PI / 2d), new Point3d());
					slotSolido.zoom((max.z / 2d) - (distancia / 2d));
					slotSolido.transladar(posX - (max.x / 2d), 0);
				}
				
				// The lift to the top face happens after the positioning here. It is a pure y
				// shift, so the order relative to the turns about the vertical does not change the
				// result.
				slotSolido.transladar(0, (primitivo.getAltura() / 2d) - (profundidade / 2d));
				slotSolido.updateLocation(primitivo.getAxis3D().getTransformaMatrix());
								
				slotSolido = new SolidoCSG("junção", OperacaoBooleanasConstantes.DIFERENCA12, solido, slotSolido, false);	
				GrafoCenaPrincipal grafoCenaPrincipal = GrafoCenaPrincipal.getGrafoCenaPrincipal();
				grafoCenaPrincipal.adicionaSolidoCena(slotSolido);
				grafoCenaPrincipal.removeSolido(solido);
				slotSolido.setAxis3D(axis);
				BranchGroup group = (BranchGroup) slotSolido.getParent().getParent();
				group.addChild(axis);
				grafoCenaPrincipal.removeSolido(solido);
				slotSolido.setTransformaMatrix(solido.getTransformaMatrix());
				slotSolido.setParentSolid(solido);
				slot.setItsWorkpiece(solido.getFeatureWorkpiece());
				solido.getSolidoWorkpiece().addFeature(slot);

			} catch (Exception e) {
				e.printStackTrace();
			}
		} else {
			throw new IllegalArgumentException("Os Valores permitidos para a features SLOT São\nSLOT_RADIADO, SLOT_LINEAR, SLOT_LOOP, SLOT_WOODRUFF e SLOT_FLAT");
		}
	}

	/**
	 * aplica um furo
	 */
	public static void aplicar(RoundHole roundHole, SolidoPrimitivo solido, Parameters parameters, FeatureEnum feature) {
		RoundHoleParameters holeParameters = (RoundHoleParameters) parameters;
		SolidoPrimitivo primitivo = solido.getSolidoWorkpiece();
		// corSolido, the workpiece's first colour, is used only for the centre cylinder of the
		// flat hole with a radiused bottom.
		Color3f corSolido = primitivo.getColors()[0];

		if (feature == FeatureEnum.FURO_CILINDRICO) {
			// The plain hole is a cylinder of height altura and radius diametro/2, centred at the
			// parameter position in the solid's axis frame.
			SolidoCilindro cilindro = new SolidoCilindro("furo cilindrico", holeParameters.getAltura(), holeParameters.getDiametro() / 2d, 
					holeParameters.getDiametro() / 2d, false, new Color3f(1, 1, 1));
			
			cilindro.transladar(holeParameters.getX(), holeParameters.getY());
			cilindro.zoom(holeParameters.getZ());
			cilindro.updateLocation(solido.getAxis3D().getTransformaMatrix());

			try {
				SolidoCSG roundHoleSolido = new SolidoCSG(cilindro.getNome(), OperacaoBooleanasConstantes.DIFERENCA12, solido, cilindro, false);
				GrafoCenaPrincipal grafoCenaPrincipal = GrafoCenaPrincipal.getGrafoCenaPrincipal();
				grafoCenaPrincipal.removeSolido(solido, false);
				grafoCenaPrincipal.adicionaSolidoCena(roundHoleSolido);
				roundHoleSolido.setTransformaMatrix(solido.getTransformaMatrix());
				roundHoleSolido.setParentSolid(solido);
				roundHoleSolido.setAxis3D(holeParameters.getPlacement());
				BranchGroup group = (BranchGroup) roundHoleSolido.getParent().getParent();
				group.addChild(holeParameters.getPlacement());
				
				primitivo.addFeature(roundHole);
				roundHole.setItsWorkpiece(primitivo.getFeatureWorkpiece());
				
			} catch (Exception e) {
				// This failure path shows a dialog only and does not print the stack trace.
				JOptionPane.showMessageDialog(null, "Não foi possível aplicar o pocket cilíndrico");
			}

		} else if (feature == FeatureEnum.FURO_CONICO) {
			try {
				SolidoCSG roundHoleSolido = null;

				if (holeParameters.isPassante()) {
					// The cone's height is tan(angulo) rounded to five decimals, times diametro/2;
					// both of its radii are diametro/2. For example, angulo 45° and diametro 10
					// give 1.0·10/2 = 5. The cone is turned by π and cut on its own.
					SolidoCone cone = new SolidoCone("furo cônico", (MathUtils.round(Math.tan(Math.toRadians(holeParameters.getAngulo())), 5) * holeParameters.getDiametro()) / 2d, 
							holeParameters.getDiametro() / 2d, holeParameters.getDiametro() / 2d, new Color3f(1, 1, 1), false);
					
					cone.rotacionar(Math.PI, 0d, new Point3d());
					cone.transladar(holeParameters.getX(), holeParameters.getY());
					cone.zoom(holeParameters.getZ());
					cone.updateLocation(solido.getAxis3D().getTransformaMatrix());

					roundHoleSolido = new SolidoCSG(cone.getNome(), OperacaoBooleanasConstantes.DIFERENCA12, solido, cone, false);
				} else {
					// The non-through cone hole joins a cylinder with a cone placed below it. The
					// cone's centre sits half the cylinder height plus half the cone height under
					// y, so the cone's base meets the cylinder's bottom.
					SolidoCilindro cilindro = new SolidoCilindro("furo cilindrico", holeParameters.getAltura(), holeParameters.getDiametro() / 2d, 
							holeParameters.getDiametro() / 2d, false, new Color3f(1, 1, 1));
					
					cilindro.transladar(holeParameters.getX(), holeParameters.getY());
					cilindro.zoom(holeParameters.getZ());
					
					SolidoCone cone = new SolidoCone("furo cônico", (MathUtils.round(Math.tan(Math.toRadians(holeParameters.getAngulo())), 5) * holeParameters.getDiametro()) / 2d,
							holeParameters.getDiametro() / 2d, holeParameters.getDiametro() / 2d, new Color3f(1, 1, 1), false);
					
					cone.rotacionar(Math.PI, 0, new Point3d());
					cone.transladar(holeParameters.getX(), (holeParameters.getY() - (cilindro.getAltura() / 2d) - (cone.getAltura() / 2d)));
					cone.zoom(holeParameters.getZ());

					roundHoleSolido = new SolidoCSG(cilindro.getNome(), OperacaoBooleanasConstantes.UNIAO, cone, cilindro, false);
					// Only the union is moved into the solid's frame. Both parts share the local
					// placement, so a single updateLocation moves them together.
					roundHoleSolido.updateLocation(solido.getAxis3D().getTransformaMatrix());
					roundHoleSolido = new SolidoCSG(cone.getNome(), OperacaoBooleanasConstantes.DIFERENCA12, solido, roundHoleSolido, false);
				}

				GrafoCenaPrincipal grafoCenaPrincipal = GrafoCenaPrincipal.getGrafoCenaPrincipal();

				grafoCenaPrincipal.removeSolido(solido, false);
				grafoCenaPrincipal.adicionaSolidoCena(roundHoleSolido);
				roundHoleSolido.setTransformaMatrix(solido.getTransformaMatrix());
				roundHoleSolido.setParentSolid(solido);
				roundHoleSolido.setAxis3D(holeParameters.getPlacement());
				
				BranchGroup group = (BranchGroup) roundHoleSolido.getParent().getParent();
				
				group.addChild(holeParameters.getPlacement());
				primitivo.addFeature(roundHole);
				roundHole.setItsWorkpiece(primitivo.getFeatureWorkpiece());

			} catch (Exception e) {
				JOptionPane.showMessageDialog(null, "Não foi possível aplicar o furo cilíndrico");
				e.printStackTrace();
			}
		} else if (feature == FeatureEnum.FURO_ESFERICO) {

			try {
				SolidoCSG roundHoleSolido  = null;
				// A sphere of radius raio is intersected with a cylinder raio high and diametro/2
				// wide, lowered raio/2, which keeps the lower half of the sphere within the hole
				// diameter.
				SolidoEsfera esfera = new SolidoEsfera("esfera", holeParameters.getRaio(), holeParameters.getRaio(), holeParameters.getRaio(), false, new Color3f(Color.WHITE));
				SolidoCilindro cilindro = new SolidoCilindro("cilindro", holeParameters.getRaio(), holeParameters.getDiametro() / 2d, holeParameters.getDiametro() / 2d, false, new Color3f(Color.WHITE));
				cilindro.transladar(0, -holeParameters.getRaio() / 2);
				roundHoleSolido = new SolidoCSG("esfera inferior", OperacaoBooleanasConstantes.INTERSECCAO, esfera, cilindro, false);
				// The shaft, altura high, is raised altura/2 so that it starts at the sphere's
				// centre plane, and it is joined to the hemisphere.
				cilindro = new SolidoCilindro("resto round hole", holeParameters.getAltura(), holeParameters.getDiametro() / 2d, holeParameters.getDiametro() / 2d, false, new Color3f(1, 1, 1));
				cilindro.transladar(0, holeParameters.getAltura() / 2d);
				roundHoleSolido = new SolidoCSG(cilindro.getNome(), OperacaoBooleanasConstantes.UNIAO, cilindro, roundHoleSolido, false);
				// The y shift simplifies to −altura/2. For example, with altura 20 the shaft moves
				// from 0..20 to −10..10 with the hemisphere below it, and then the whole tool goes
				// to the parameter position.
				roundHoleSolido.transladar(0,(holeParameters.getRaio() / 2d)-(holeParameters.getRaio()/2d + holeParameters.getAltura()/2d));
				roundHoleSolido.transladar(holeParameters.getX(), holeParameters.getY() );
				roundHoleSolido.zoom(holeParameters.getZ());
				roundHoleSolido.updateLocation(solido.getAxis3D().getTransformaMatrix());
				roundHoleSolido = new SolidoCSG("Furo esférico", OperacaoBooleanasConstantes.DIFERENCA12, solido, roundHoleSolido, false);
				
				GrafoCenaPrincipal grafoCenaPrincipal = GrafoCenaPrincipal.getGrafoCenaPrincipal();
				grafoCenaPrincipal.removeSolido(solido, false);
				grafoCenaPrincipal.adicionaSolidoCena(roundHoleSolido);
				roundHoleSolido.setTransformaMatrix(solido.getTransformaMatrix());
				roundHoleSolido.setParentSolid(solido);
				roundHoleSolido.setAxis3D(holeParameters.getPlacement());
				
				BranchGroup group = (BranchGroup) roundHoleSolido.getParent().getParent();
				group.addChild(holeParameters.getPlacement());
				primitivo.addFeature(roundHole);
				roundHole.setItsWorkpiece(primitivo.getFeatureWorkpiece());
			} catch (Exception e) {
				JOptionPane.showMessageDialog(null, "Não foi possível aplicar o furo esférico");
				e.printStackTrace();
			}
		} else {
			// raioMenor is the corner radius of the flat bottom. The shaft, altura − raioMenor
			// high, runs from the top down to the torus' middle plane, raioMenor above the bottom.
			double raioMenor = holeParameters.getRaio();
			double raio = holeParameters.getDiametro() / 2d;
			
			SolidoCilindro cilindro = new SolidoCilindro("furo cilindrico", holeParameters.getAltura() - raioMenor, 
					holeParameters.getDiametro() / 2d, holeParameters.getDiametro() / 2d, false, new Color3f(1, 1, 1));
			
			// For example, with altura 20 and raioMenor 3 the shaft is 17 high, centred at y −
			// 1.5, and spans y − 10 to y + 7.
			cilindro.transladar(holeParameters.getX(), holeParameters.getY() - raioMenor / 2d);
			cilindro.zoom(holeParameters.getZ());
			cilindro.updateLocation(solido.getAxis3D().getTransformaMatrix());

			try {
				// The torus is built from raioMenor and raio − raioMenor. The centre cylinder,
				// raio − raioMenor in radius and 2·raioMenor high, fills the middle. For example,
				// diametro 20 and raioMenor 3 give a centre radius of 7 within a bottom 10 in
				// radius.
				Torus torus = new Torus(raioMenor, raio - raioMenor);
				torus.setNome("Canto");

				SolidoCilindro solidoCilindro = new SolidoCilindro("meio do fundo", 2d * raioMenor, raio - raioMenor, raio - raioMenor, false, corSolido);

				SolidoCSG roundHoleSolido = new SolidoCSG("fundo", OperacaoBooleanasConstantes.UNIAO, torus, solidoCilindro, false);
				// The bottom goes under the shaft, joins it and is cut from the solid.
				roundHoleSolido.transladar(holeParameters.getX(), holeParameters.getY() - holeParameters.getAltura() / 2d);
				roundHoleSolido.zoom(holeParameters.getZ());
				roundHoleSolido.updateLocation(solido.getAxis3D().getTransformaMatrix());
				// The shaft and the bottom are each already in the solid's frame, so their union
				// is subtracted without another updateLocation.
				roundHoleSolido = new SolidoCSG(cilindro.getNome(), OperacaoBooleanasConstantes.UNIAO, cilindro, roundHoleSolido, false);
				roundHoleSolido = new SolidoCSG("Furo plano com raio", OperacaoBooleanasConstantes.DIFERENCA12, solido, roundHoleSolido, false);
				GrafoCenaPrincipal grafoCenaPrincipal = GrafoCenaPrincipal.getGrafoCenaPrincipal();
				
				grafoCenaPrincipal.removeSolido(solido, false);
				grafoCenaPrincipal.adicionaSolidoCena(roundHoleSolido);
				roundHoleSolido.setTransformaMatrix(solido.getTransformaMatrix());
				roundHoleSolido.setParentSolid(solido);
				roundHoleSolido.setAxis3D(holeParameters.getPlacement());
				BranchGroup group = (BranchGroup) roundHoleSolido.getParent().getParent();
				group.addChild(holeParameters.getPlacement());
				
				primitivo.addFeature(roundHole);
				roundHole.setItsWorkpiece(primitivo.getFeatureWorkpiece());
				
			} catch (Exception e) {
				JOptionPane.showMessageDialog(null, "Não foi possível aplicar o furo plano com raio");
				e.printStackTrace();
			}
		}
	}

	/**
	 * aplica uma Groove
	 */
	public static void aplicar(Groove groove, SolidoPrimitivo solido, Parameters parameters, FeatureEnum feature) {
		// Cuts an annular groove: a cylinder of radius raio and height profundidade is subtracted,
		// then a cylinder of radius raio − comprimento is joined back. Only a ring of radial width
		// comprimento stays removed. For example, raio 25 and comprimento 5 leave the ring from
		// radius 20 to 25.
		GrooveParameters grooveParameters = (GrooveParameters) parameters;
		SolidoPrimitivo primitivo = solido.getSolidoWorkpiece();
		
		double raio = grooveParameters.getRaio();
		double comprimento = grooveParameters.getComprimento();
		double profundidade = grooveParameters.getProfundidade();
		
		try {
			SolidoCilindro cilindro = new SolidoCilindro("começo da retirada", profundidade, raio, raio, false, solido.getColors()[0]);
			// Both cylinders share the same transform and the same x, y, z, so the inner core
			// lines up exactly with the removed cylinder.
			Matrix4d transform = solido.getAxis3D().getTransformaMatrix();
			cilindro.transladar(grooveParameters.getX(), grooveParameters.getY());
			cilindro.zoom(grooveParameters.getZ());
			cilindro.updateLocation(transform);
			SolidoCSG grooveSolido = new SolidoCSG("Groove temporário", OperacaoBooleanasConstantes.DIFERENCA12, solido, cilindro, false);
			cilindro = new SolidoCilindro("meio", profundidade, raio - comprimento, raio - comprimento, false, solido.getColors()[0]);
			cilindro.transladar(grooveParameters.getX(), grooveParameters.getY());
			cilindro.zoom(grooveParameters.getZ());
			cilindro.updateLocation(transform);		
			grooveSolido = new SolidoCSG("Groove", OperacaoBooleanasConstantes.UNIAO, grooveSolido, cilindro, false);
			// The axis is set before the scene add. The BranchGroup lookup below still needs
			// adicionaSolidoCena to have run first.
			grooveSolido.setAxis3D(grooveParameters.getPlacement());
			
			GrafoCenaPrincipal grafoCenaPrincipal = GrafoCenaPrincipal.getGrafoCenaPrincipal();		
			grafoCenaPrincipal.removeSolido(solido, false);
			grafoCenaPrincipal.adicionaSolidoCena(grooveSolido);
			
			BranchGroup group = (BranchGroup)grooveSolido.getParent().getParent();
			group.addChild(grooveParameters.getPlacement());
			grooveSolido.setParentSolid(solido);
			
			primitivo.addFeature(groove);
			groove.setItsWorkpiece(primitivo.getFeatureWorkpiece());
			
		} catch (Exception e) {
			e.printStackTrace();
		}
		
	}

	/**
	 * aplica um Knurl
	 */
	public static void aplicar(Knurl knurl, SolidoPrimitivo solido, Parameters parameters, FeatureEnum feature) {
	
	}
	
	
	/**
	 * aplica um SphericalCap
	 */
	public static void aplicar(SphericalCap sphericalCap, SolidoPrimitivo solido, Parameters parameters, FeatureEnum feature) {
		// Replaces the top of the workpiece with a spherical dome of radius raio. The 22 profile
		// points are revolved, and the flat top slab they replace is removed.
		SphericalCapParameters sphericalCapParameters = (SphericalCapParameters) parameters;
		double raio = sphericalCapParameters.getRaio();
		double altura = 0, comprimento = 0, largura = 0;
		Point3d[] point3d = new Point3d[22];
		SolidoPrimitivo primitivo = solido.getSolidoWorkpiece();
		
		if(primitivo instanceof SolidoCilindro) {
			SolidoCilindro cilindro = (SolidoCilindro)primitivo; 
			
			/* Cálculo a = acos(raiX / raio);*/
			double ang = Math.acos(cilindro.getRaioX() / raio);
			/* Cálculo altura - b = r - sen(ang) * r; */
			altura = raio - (Math.sin(ang) * raio);
			/* Incremento angular entre os pontos do perfil */
			double inc = (Math.PI / 2.0 - ang) / 20;
			// Point 0 lies on the axis at the cap's base height. Points 1 to 21 walk the arc from
			// ang up to π/2 in 20 steps, so the last point is (0, raio), the top of the sphere.
			point3d[0] = new Point3d(0, raio * Math.sin(ang), 0);
			for (int i = 1; i < 22; i++) {
				point3d[i] = new Point3d(raio * Math.cos((ang) + (i - 1) * inc), raio * Math.sin((ang) + (i - 1) * inc), 0);
			}

			comprimento = cilindro.getRaioX() * 2;
			largura = cilindro.getRaioZ() * 2;
		}else if(primitivo instanceof SolidoPrismaRet) {
			SolidoPrismaRet prismaRet = (SolidoPrismaRet)primitivo;
			// A prism workpiece uses half its length in place of the cylinder radius; the arc
			// points are built the same way.
			double ang = Math.acos((prismaRet.getComprimento() / 2d) / raio);
			altura = raio - (Math.sin(ang) * raio);
			double inc = (Math.PI / 2.0 - ang) / 20;
			point3d[0] = new Point3d(0, raio * Math.sin(ang), 0);

			for (int i = 1; i < 22; i++) {
				point3d[i] = new Point3d(raio * Math.cos((ang) + (i - 1) * inc), raio * Math.sin((ang) + (i - 1) * inc), 0);
			}

			comprimento = prismaRet.getComprimento();
			largura = prismaRet.getLargura();
		}
		// The revolution is lowered so the sphere's centre is raio below the top face. The top of
		// the arc then touches that face and the cap's base lies altura below it.
		RevolutionSolid solid = new RevolutionSolid(point3d, 20, false, true);
		solid.transladar(0, (solido.getAltura() / 2d) - raio);
		solid.updateLocation(solido.getAxis3D().getTransformaMatrix());
		
		// A slab as high as the cap, spanning the footprint, is placed at the top. It is cut from
		// the solid, and the dome is joined in its place.
		SolidoPrismaRet prismaRet = new SolidoPrismaRet("nome", comprimento, altura, largura, false, new Color3f(Color.WHITE),"");
		prismaRet.transladar(0, (primitivo.getAltura() / 2.0) - altura / 2.0);
		prismaRet.updateLocation(solido.getAxis3D().getTransformaMatrix());

		try {
			SolidoCSG sphericalCapSolido = new SolidoCSG(solid.getNome(), OperacaoBooleanasConstantes.DIFERENCA12, solido, prismaRet, false);
			GrafoCenaPrincipal grafoCenaPrincipal = GrafoCenaPrincipal.getGrafoCenaPrincipal();
			grafoCenaPrincipal.removeSolido(solido, false);
			sphericalCapSolido = new SolidoCSG(solid.getNome(), OperacaoBooleanasConstantes.UNIAO, sphericalCapSolido, solid, false);
			grafoCenaPrincipal.adicionaSolidoCena(sphericalCapSolido);
			sphericalCapSolido.setAxis3D(sphericalCapParameters.getPlacement());
			BranchGroup group = (BranchGroup) sphericalCapSolido.getParent().getParent();
			group.addChild(sphericalCapParameters.getPlacement());
			sphericalCapSolido.setParentSolid(solido);
			sphericalCapSolido.setTransformaMatrix(solido.getTransformaMatrix());
			primitivo.addFeature(sphericalCap);
			sphericalCap.setItsWorkpiece(primitivo.getFeatureWorkpiece());
		} catch (Exception e) {
			JOptionPane.showMessageDialog(null, "Não foi possível aplicar o pocket cilíndrico\n" + e.getMessage());
			e.printStackTrace();
		}	
	}

	public static void aplicar(Chamfer chamfer, SolidoPrimitivo solido, Parameters parameters, FeatureEnum feature) {
		// Bevels one top edge, chosen by where the position lies. The checks run in order x = 0, z
		// = 0, x = max.x, else, so a position at x = 0 and z = 0 takes the x = 0 case.
		ChamferParameters chamferParameters = (ChamferParameters) parameters;
		double posX = chamferParameters.getX(),
			   posZ = chamferParameters.getZ(),
			   distancia = chamferParameters.getDistance(),
			   prof = chamferParameters.getProfundidade();
		
		SolidoPrimitivo primitivo = solido.getSolidoWorkpiece();
		Point3d max = primitivo.getMaxCoordinates();
		SolidoPrismaRet prismaRet = null;

		// Each case builds a "triangular" prism distancia wide and prof high that runs the length
		// of the edge. It is turned about the origin and pushed out by half the extent minus half
		// distancia. For max.z 60 and distancia 6 the offset is 30 − 3 = 27.
		if(posX == 0 ) {
			prismaRet = new SolidoPrismaRet("triang", distancia, prof, max.x, false, new Color3f(Color.red), "triangular");	
			prismaRet.rotacionar(0, -Math.PI/2d, new Point3d());
			prismaRet.zoom(max.z / 2 - distancia / 2d);			
		} else if(posZ  == 0) {
				prismaRet = new SolidoPrismaRet("triang", distancia, prof, max.z, false, new Color3f(Color.WHITE), "triangular");	

				prismaRet.rotacionar(0, -Math.PI, new Point3d());
				prismaRet.transladar(distancia / 2 - max.x / 2d, 0);
				
		}else if(posX == max.x) {
				prismaRet = new SolidoPrismaRet("triang", distancia, prof, max.x, false, new Color3f(Color.WHITE), "triangular");
			
				prismaRet.rotacionar(0, Math.PI/2d, new Point3d());
				prismaRet.zoom(distancia / 2  - max.z /2d);
		}else {
				prismaRet = new SolidoPrismaRet("triang", distancia, prof, max.z, false, new Color3f(Color.WHITE), "triangular");
				prismaRet.transladar(max.x / 2 - distancia / 2d, 0);
		}

		// Lifts the tool so its top is flush with the top face, then moves it by the workpiece
		// primitive's transform.
		prismaRet.transladar(0, max.y / 2d - prof / 2d);
		prismaRet.updateLocation(primitivo.getTransformaMatrix());

		try {
			SolidoCSG chanfro = new SolidoCSG("Chanfro", OperacaoBooleanasConstantes.DIFERENCA12, solido, prismaRet, false);
			GrafoCenaPrincipal grafoCenaPrincipal = GrafoCenaPrincipal.getGrafoCenaPrincipal();
			// No placement axis is attached for a chamfer, and the feature's workpiece is read
			// from solido.
			grafoCenaPrincipal.removeSolido(solido);
			grafoCenaPrincipal.adicionaSolidoCena(chanfro);
			chanfro.setParentSolid(solido);
			primitivo.addFeature(chamfer);
			chamfer.setItsWorkpiece(solido.getFeatureWorkpiece());
			
		} catch (Exception e) {
		
			e.printStackTrace();	
		}	
	}

	public static void aplicar(EdgeRound edgeRound, SolidoPrimitivo solido, Parameters parameters, FeatureEnum feature) {
		EdgeRoundParameters edgeRoundParameters = (EdgeRoundParameters) parameters;
		double posX = edgeRoundParameters.getX(),
			   posZ = edgeRoundParameters.getZ(),
			   raio = edgeRoundParameters.getRaio(),
			   prof = edgeRoundParameters.getProfundidade();
		
		SolidoPrimitivo primitivo = solido.getSolidoWorkpiece();
		Point3d max = primitivo.getMaxCoordinates();
		SolidoCSG edgeRoundSolido = null;
		SolidoPrismaRet prismaRet = null;
		SolidoCilindro cilindro = null;
		double distance = 0;

		// Stores a direction on the parameters object according to the edge. Callers that read
		// getDirection later see this side effect.
		if(posX == 0 ) {
			edgeRoundParameters.setDirection(new Vector3d(1, 0, 0));
			distance = max.z - raio;
					
		}else if(posX == max.x) {
			edgeRoundParameters.setDirection(new Vector3d(-1, 0, 0));
			distance = raio;
		
		}else if(posZ  == 0) {
			edgeRoundParameters.setDirection(new Vector3d(0, 0 , 1));
			distance = raio;

		}else {
			edgeRoundParameters.setDirection(new Vector3d(0, 0, -1));
			distance = max.x - raio;
		
		}
		
		try {
			if(posX == 0 ) {
				// The tool is a raio × prof box minus a horizontal cylinder of radius raio whose
				// axis sits at x = −raio/2, y = prof/2 − raio. For example, with prof = raio = 4
				// the axis lies on the box's lower −x edge, and what remains is the corner outside
				// the quarter circle. Cutting that corner away rounds the edge.
				prismaRet = new SolidoPrismaRet("triang",raio, prof, max.x, false, new Color3f(Color.red), "triangular");
				cilindro = new SolidoCilindro("cil", max.x, raio, raio, false,new Color3f(Color.WHITE));
				cilindro.rotacionar(Math.PI/2.0, 0);
				cilindro.transladar(-raio, -raio);
				cilindro.transladar(prismaRet.getComprimento()/2.0, prismaRet.getAltura()/2.0);
				
				edgeRoundSolido = new SolidoCSG("ComEdge", OperacaoBooleanasConstantes.DIFERENCA12, prismaRet, cilindro, false);
				// Turning and offsetting match the chamfer cases, with raio in place of distancia.
				edgeRoundSolido.rotacionar(0, -Math.PI/2d, new Point3d());
				edgeRoundSolido.zoom(max.z / 2 - raio / 2d);
						
			}else if(posZ  == 0) {
				prismaRet = new SolidoPrismaRet("triang",raio, prof, max.z, false, new Color3f(Color.WHITE), "triangular");	
				cilindro = new SolidoCilindro("cil", max.z, raio, raio, false, new Color3f(Color.WHITE));
				cilindro.rotacionar(Math.PI/2.0, 0);
				cilindro.transladar(-raio, -raio);
				cilindro.transladar(prismaRet.getComprimento()/2.0, prismaRet.getAltura()/2.0);
				
				edgeRoundSolido = new SolidoCSG("ComEdge", OperacaoBooleanasConstantes.DIFERENCA12, prismaRet, cilindro, false);
				
				edgeRoundSolido.rotacionar(0, -Math.PI, new Point3d());
				edgeRoundSolido.transladar(raio / 2 - max.x / 2d, 0);
					
			}else if(posX == max.x) {
				prismaRet = new SolidoPrismaRet("triang",raio, prof, max.x, false, new Color3f(Color.WHITE), "triangular");	
				cilindro = new SolidoCilindro("cil", max.x, raio, raio, false,new Color3f(Color.WHITE));
				cilindro.rotacionar(Math.PI/2.0, 0);
				cilindro.transladar(-raio, -raio);
				cilindro.transladar(prismaRet.getComprimento()/2.0, prismaRet.getAltura()/2.0);
				edgeRoundSolido = new SolidoCSG("ComEdge", OperacaoBooleanasConstantes.DIFERENCA12, prismaRet, cilindro, false);
				
				edgeRoundSolido.rotacionar(0, Math.PI/2d, new Point3d());
				edgeRoundSolido.zoom(raio / 2  - max.z /2d);
			
			}else {
				prismaRet = new SolidoPrismaRet("triang", raio, prof, max.z, false, new Color3f(Color.WHITE), "triangular");
				cilindro = new SolidoCilindro("cil", max.z, raio, raio, false,new Color3f(Color.WHITE));
				cilindro.rotacionar(Math.PI/2.0, 0);
				cilindro.transladar(-raio, -raio);
				cilindro.transladar(prismaRet.getComprimento()/2.0, prismaRet.getAltura()/2.0);
				edgeRoundSolido = new SolidoCSG("ComEdge", OperacaoBooleanasConstantes.DIFERENCA12, prismaRet, cilindro, false);
				edgeRoundSolido.transladar(max.x / 2 - raio / 2d, 0);
			}

			// Lifts the tool to the top face and moves it by the workpiece transform before the
			// subtraction.
			edgeRoundSolido.transladar(0, max.y / 2d - prof / 2d);
			edgeRoundSolido.updateLocation(primitivo.getTransformaMatrix());	
			
			edgeRoundSolido = new SolidoCSG("Chanfro", OperacaoBooleanasConstantes.DIFERENCA12, solido, edgeRoundSolido, false);
			GrafoCenaPrincipal grafoCenaPrincipal = GrafoCenaPrincipal.getGrafoCenaPrincipal();
			grafoCenaPrincipal.removeSolido(solido);
			grafoCenaPrincipal.adicionaSolidoCena(edgeRoundSolido);
			edgeRoundSolido.setParentSolid(solido);
			primitivo.addFeature(edgeRound);
			edgeRound.setItsWorkpiece(solido.getFeatureWorkpiece());
			
		} catch (Exception e) {
		
			e.printStackTrace();	
		}	
	}
	
	public static void aplicar(OuterDiameter outerDiameter, SolidoPrimitivo solido, Parameters parameters, FeatureEnum feature) {
		OuterDiameterParameters outerDiameterParameters = (OuterDiameterParameters) parameters;
		// The simple form removes a slab getLength long across the whole footprint at x, y, z and
		// joins back a cylinder of diameter getDiameter and the same length. The band is thus
		// turned down to that diameter.
		if (feature == FeatureEnum.OUTER_DIAMETER_SIMPLES) {
			// Um solido prismatico temporário
			SolidoPrismaRet prismaRetangularTemporario = null;
			// This tests solido rather than its workpiece. If solido is neither a cylinder nor a
			// prism, the temporary prism stays null and transladar throws outside the try.
			if (solido instanceof SolidoCilindro) {
				SolidoCilindro cilindro = (SolidoCilindro) solido;
				prismaRetangularTemporario = new SolidoPrismaRet("Excesso", cilindro.getRaioX() * 2, 
						outerDiameterParameters.getLength(), cilindro.getRaioZ() * 2, false, new Color3f(Color.WHITE), "");
			} else if (solido instanceof SolidoPrismaRet) {
				SolidoPrismaRet prismaRet = (SolidoPrismaRet) solido;
				prismaRetangularTemporario = new SolidoPrismaRet("Excesso", prismaRet.getComprimento(),
						outerDiameterParameters.getLength(), prismaRet.getLargura(), false, solido.getColors()[0], "");
			}
			
			prismaRetangularTemporario.transladar(outerDiameterParameters.getX(), outerDiameterParameters.getY());
			prismaRetangularTemporario.zoom(outerDiameterParameters.getZ());
			prismaRetangularTemporario.updateLocation(solido.getAxis3D().getTransformaMatrix());
			
			try {
				SolidoPrimitivo cilindro = new SolidoCilindro(
						"Outer Diameter Simples", 
						outerDiameterParameters.getLength(), 
						outerDiameterParameters.getDiameter() / 2d, 
						outerDiameterParameters.getDiameter() / 2d, 
						false, 
						solido.getColors()[0]);
				
				SolidoCSG outerDiameterSolido = new SolidoCSG(
						solido.getNome(), OperacaoBooleanasConstantes.DIFERENCA12, solido, prismaRetangularTemporario, false);
				
				cilindro.transladar(outerDiameterParameters.getX(), outerDiameterParameters.getY());
				cilindro.zoom(outerDiameterParameters.getZ());
				cilindro.updateLocation(solido.getAxis3D().getTransformaMatrix());

				// Unimos o básico com o cilindro, pois é nele que acontecerá a junção
				outerDiameterSolido = new SolidoCSG(solido.getNome(), OperacaoBooleanasConstantes.UNIAO, outerDiameterSolido, cilindro, false);
				GrafoCenaPrincipal grafoCenaPrincipal = GrafoCenaPrincipal.getGrafoCenaPrincipal();

				grafoCenaPrincipal.removeSolido(solido);
				grafoCenaPrincipal.adicionaSolidoCena(outerDiameterSolido);
				outerDiameterSolido.setAxis3D(outerDiameterParameters.getPlacement());
				BranchGroup group = (BranchGroup) outerDiameterSolido.getParent().getParent();
				group.addChild(outerDiameterParameters.getPlacement());
				outerDiameterSolido.setParentSolid(solido);
				// In this branch the feature is registered on solido itself, while the taper
				// branch registers it on solido's workpiece primitive.
				solido.addFeature(outerDiameter);
				outerDiameter.setItsWorkpiece(solido.getFeatureWorkpiece());
				
			} catch (Exception e) {
				JOptionPane.showMessageDialog(null, e.getMessage());
				e.printStackTrace();
			}
		} else { // aplica Outer Diameter com taper

			SolidoPrismaRet prismaRetangularTemporario = null;
			
			if (solido instanceof SolidoCilindro) {
				SolidoCilindro cilindro = (SolidoCilindro) solido;
				prismaRetangularTemporario = new SolidoPrismaRet("Excesso", cilindro.getRaioX() * 2, 
						outerDiameterParameters.getLength(), cilindro.getRaioZ() * 2, false, new Color3f(Color.WHITE), "");
			} else if (solido instanceof SolidoPrismaRet) {
				SolidoPrismaRet prismaRet = (SolidoPrismaRet) solido;
				prismaRetangularTemporario = new SolidoPrismaRet("Excesso", prismaRet.getComprimento(),
						outerDiameterParameters.getLength(), prismaRet.getLargura(), false, solido.getColors()[0], "");
			}
			
			// The slab is placed using the translation part of solido's location (m03 for x, m23
			// for z) and y minus half the length. It is not passed through updateLocation.
			prismaRetangularTemporario.transladar(solido.getLocation().m03, outerDiameterParameters.getY() - outerDiameterParameters.getLength() / 2d);
			prismaRetangularTemporario.zoom(solido.getLocation().m23);

			try {
				AngleTaper taper = outerDiameterParameters.getAngleTaper();
				double raio, alturaFeature;
				
				// (1) M E D I D A S
				if (solido instanceof SolidoPrismaRet) {
					SolidoPrismaRet prismaRet = (SolidoPrismaRet) solido;
					raio = prismaRet.getComprimento() / 2.0;
					alturaFeature = prismaRet.getAltura();
				} else {
					SolidoCilindro cilindro = (SolidoCilindro) solido;
					raio = cilindro.getRaioX();
					alturaFeature = cilindro.getAltura();
				}
				double profundidade = outerDiameterParameters.getLength();
				
				// (2) C R I A S O L I D O S
				SolidoPrimitivo primitivo = new SolidoCilindro(
						"Outer Diameter Simples", profundidade, raio, raio, false, solido.getColors()[0]);

				// The cone's height is raio / tan(angle), with the angle given in degrees. For
				// example, raio 10 at 45° gives height 10. Its radii are both raio.
				SolidoCone cone = new SolidoCone(
						"Outer Diameter com Taper",
						raio / java.lang.Math.tan(MathUtils.grausToRad( taper.getAngle())),
						raio, raio, solido.getColors()[0], false);
				                                                            
				// Both the cone and the cylinder are raised by half their heights so their bases
				// sit at y = 0. Their intersection is a cylinder whose top tapers along the cone.
				cone.transladar(0, cone.getAltura() / 2d);
				primitivo.transladar(0, ((SolidoCilindro) primitivo).getAltura() / 2d);
				
				SolidoCSG outerDiameterSolido = new SolidoCSG(solido.getNome(), OperacaoBooleanasConstantes.INTERSECCAO, primitivo, cone, false);
				primitivo = outerDiameterSolido;
				outerDiameterSolido = new SolidoCSG(solido.getNome(), OperacaoBooleanasConstantes.DIFERENCA12, solido, prismaRetangularTemporario, false);
				
				// The tapered piece is moved to x, to alturaFeature/2 − profundidade in y, and to
				// z, then joined to the cut solid.
				primitivo.transladar(outerDiameterParameters.getX(), (alturaFeature / 2d) - profundidade);
				primitivo.zoom(outerDiameterParameters.getZ());
				
				// (3) J U N T A
				outerDiameterSolido = new SolidoCSG(solido.getNome(), OperacaoBooleanasConstantes.UNIAO, outerDiameterSolido, primitivo, false);
				
				GrafoCenaPrincipal grafoCenaPrincipal = GrafoCenaPrincipal.getGrafoCenaPrincipal();
				grafoCenaPrincipal.removeSolido(solido);
				grafoCenaPrincipal.adicionaSolidoCena(outerDiameterSolido);

				outerDiameterSolido.setAxis3D(outerDiameterParameters.getPlacement());
				BranchGroup group = (BranchGroup) outerDiameterSolido.getParent().getParent();
				group.addChild(outerDiameterSolido.getAxis3D());
				
				solido.getSolidoWorkpiece().addFeature(outerDiameter);
				outerDiameter.setItsWorkpiece(solido.getSolidoWorkpiece().getFeatureWorkpiece());
				
			} catch (Exception e) {
				JOptionPane.showMessageDialog(null, e.getMessage());
				e.printStackTrace();
			}
		}
	}
	
	public static void aplicar(OuterDiameterToShoulder outerDiameterToShoulder, SolidoPrimitivo solido,
			Parameters parameters, FeatureEnum feature) {

		OuterDiameterToShoulderParameters outerDiameterToShoulderParameters = (OuterDiameterToShoulderParameters) parameters;

		/*
		 * Calcula o ângulo interno e demais medidas e gira o perfil em torno de Y
		 */
		double 
		   altura = 0,
		   largura = 0;
		if (solido instanceof SolidoCilindro) {
			SolidoCilindro cilindro = (SolidoCilindro) solido;
			altura = cilindro.getAltura();
			largura = cilindro.getRaioX() * 2d;
		} else if (solido instanceof SolidoPrismaRet) {
			SolidoPrismaRet prismaRet = (SolidoPrismaRet) solido;
			altura = prismaRet.getAltura();
			largura = prismaRet.getLargura();
		}
		
		// resto is how much the width exceeds the diameter at placement. anguloInferior is π minus
		// the inclination and profile angles, and ca = resto / tan(anguloInferior). For example,
		// width 40, diameter 30, profile π/2 and inclination π/4 give resto 10, anguloInferior π/4
		// and ca 10.
		double resto = largura - outerDiameterToShoulderParameters.getDiameterAtPlacement();
		double anguloInferior = Math.PI - outerDiameterToShoulderParameters.getAnguloInclinacao() - outerDiameterToShoulderParameters.getAnguloPerfil();
		
		// r = ca / tg
		// onde ca é a diferença aonde a inclinação vai terminar
		double ca = resto / Math.tan(anguloInferior);
		
		double profundidade = outerDiameterToShoulderParameters.getProfundidade();
		outerDiameterToShoulderParameters.getAnguloInclinacao();
		outerDiameterToShoulderParameters.getAnguloPerfil();
		Point3d[] point3ds = null;

		outerDiameterToShoulderParameters.getPlacement();
		Point3d firstPoint = new Point3d( outerDiameterToShoulderParameters.getX(),
				outerDiameterToShoulderParameters.getY(), outerDiameterToShoulderParameters.getZ());

		JOptionPane.showMessageDialog(null,
				"x: " + firstPoint.x + " resto: " + (resto / 2d) + "\nDiam: " + (outerDiameterToShoulderParameters.getDiameterAtPlacement()));

		// When resto is zero within MathUtils.igual's tolerance, the profile has three points.
		// Otherwise a fourth point is added, offset co = profundidade·tan(inclination) in x; for
		// example, profundidade 8 at π/4 gives co 8.
		if (MathUtils.igual(0, resto)) {
			point3ds = new Point3d[] { new Point3d((firstPoint.x) + (resto / 2d), firstPoint.y - ca, 0), // Primeiro ponto
					new Point3d((firstPoint.x) + (resto / 2d), firstPoint.y + profundidade, 0), // Segundo ponto
					firstPoint }; // Terceiro ponto
		} else {
			double co = profundidade * Math.tan(outerDiameterToShoulderParameters.getAnguloInclinacao());
			point3ds = new Point3d[] { new Point3d((firstPoint.x) + (resto / 2d), firstPoint.y - ca, 0), // Primeiro ponto
					new Point3d((firstPoint.x) + (resto / 2d), firstPoint.y + profundidade, 0), // Segundo ponto
					new Point3d((firstPoint.x) + co, firstPoint.y + profundidade, 0), // Terceiro ponto
					firstPoint }; // Quarto ponto
		}
		try {
			// The profile is revolved and moved into the solid's transform. A second revolution of
			// a rectangle from the axis to largura/2 over the full height forms the workpiece
			// envelope, and the profile solid is subtracted from it.
			SolidoPrimitivo solidoRevolucao = new RevolutionSolid(point3ds, 18, false, true);
			solidoRevolucao.updateLocation(solido.getTransformaMatrix());
			point3ds = new Point3d[] {
					new Point3d(largura / 2d, altura / 2d, 0), // Primeiro ponto
					new Point3d(0, altura / 2d, 0), // Segundo ponto
					new Point3d(0, -altura / 2d, 0), // Terceiro ponto
					new Point3d(largura / 2d, -altura / 2d, 0) }; // Quarto ponto
			
			SolidoPrimitivo segundoSolido = new RevolutionSolid(point3ds, 18, false, true);
			segundoSolido.updateLocation(solido.getTransformaMatrix());
			
			// The name carries a running count from ReservatorioFeatures, so repeated applications
			// get distinct names.
			SolidoCSG outerDiameter = new SolidoCSG(
					"OuterDiameterToShoulder" + ReservatorioFeatures.getContagem(OuterDiameterToShoulder.class.getSimpleName()),
					OperacaoBooleanasConstantes.DIFERENCA12 , 
					segundoSolido, 
					solidoRevolucao,
					false);
			
			GrafoCenaPrincipal grafoCenaPrincipal = GrafoCenaPrincipal.getGrafoCenaPrincipal();
			grafoCenaPrincipal.removeSolido(solido);
			grafoCenaPrincipal.adicionaSolidoCena(outerDiameter);
			
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public static void aplicar(RevolvedFlat revolvedFlat, SolidoPrimitivo solido, Parameters parameters, FeatureEnum feature) {
		RevolvedFlatParameters revolvedFlatParameters = (RevolvedFlatParameters) parameters;
		SolidoPrimitivo primitivo = solido.getSolidoWorkpiece();
		Point3d maxCoords = primitivo.getMaxCoordinates();
		double angulo = revolvedFlatParameters.getAngulo();
		double raio = revolvedFlatParameters.getRaio();
		// dist is the gap from raio to the half x extent, and altura = dist·tan(angulo), with
		// angulo in radians. For example, max.x 60, raio 20 and angulo π/4 give dist 10 and altura
		// 10.
		double dist = (maxCoords.x / 2d) - raio;
		double altura = dist * Math.tan(angulo);

		// The triangle runs from (raio, 0) out to the edge and down altura. Revolved and set at
		// the top face, it removes a conical ring that slopes from radius raio down to the outer
		// edge.
		Point3d points[] = {
			new Point3d(raio, 0, 0),
			new Point3d(raio + dist, -altura, 0),
			new Point3d(raio + dist, 0, 0)
		};

		RevolutionSolid retirada = new RevolutionSolid(points, 21, false, true);
		retirada.transladar(0, solido.getAltura() / 2d);
		retirada.updateLocation(solido.getTransformaMatrix());

		try {
			SolidoCSG revolvedFlatSolido = new SolidoCSG("Revolved Flat", OperacaoBooleanasConstantes.DIFERENCA12, solido, retirada, false);
			GrafoCenaPrincipal grafoCenaPrincipal = GrafoCenaPrincipal.getGrafoCenaPrincipal();
			grafoCenaPrincipal.adicionaSolidoCena(revolvedFlatSolido);
			grafoCenaPrincipal.removeSolido(solido);
			revolvedFlatSolido.setParentSolid(solido);
			primitivo.addFeature(revolvedFlat);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	public static void aplicar(RevolvedRound revolvedRound, SolidoPrimitivo solido, Parameters parameters, FeatureEnum feature) {
		RevolvedRoundParameters revolvedRoundParameters = (RevolvedRoundParameters) parameters;
		SolidoPrimitivo primitivo = solido.getSolidoWorkpiece();
		Point3d maxCoords = primitivo.getMaxCoordinates();
		double raio = revolvedRoundParameters.getRaio();
		// raioMenor is the gap from raio to the half x extent, and it becomes the radius of the
		// rounded shoulder. For example, max.x 60 and raio 20 give raioMenor 10.
		double raioMenor = (maxCoords.x / 2d) - raio;
		Point3d points[] = new Point3d[22];
		
		// i = 0..20 in steps of π/40 covers a quarter turn. The arc goes from (raio, 0) to (raio +
		// raioMenor, −raioMenor) around the centre (raio, −raioMenor).
		for(int i = 0; i < 21; i++) {
			double angulo = Math.PI / 40d;
			points[i] = new Point3d(raio + raioMenor * Math.sin(i * angulo), raioMenor * Math.cos(i * angulo) - raioMenor, 0);
		}
		
		// The last point closes the region above the arc at the outer top corner. Revolving it and
		// setting it at the top face removes the material outside the rounded shoulder.
		points[21] = new Point3d(raio + raioMenor, 0, 0); 
		
		RevolutionSolid retirada = new RevolutionSolid(points, 22, false, true);
		retirada.transladar(0, solido.getAltura() / 2d);
		retirada.updateLocation(solido.getTransformaMatrix());

		try {
			SolidoCSG revolvedRoundSolido = new SolidoCSG("Revolved Round", OperacaoBooleanasConstantes.DIFERENCA12, solido, retirada, false);
			GrafoCenaPrincipal grafoCenaPrincipal = GrafoCenaPrincipal.getGrafoCenaPrincipal();
			grafoCenaPrincipal.adicionaSolidoCena(revolvedRoundSolido);
			grafoCenaPrincipal.removeSolido(solido);
			revolvedRoundSolido.setParentSolid(solido);
			primitivo.addFeature(revolvedRound);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public static void aplicar(Step step, SolidoPrimitivo solido, Parameters parameters, FeatureEnum feature) {
		// Cuts a step: a slab profundidade deep is turned to face the step direction, shifted so
		// its edge lies at the placement point, and subtracted.
		StepParameters stepParameters = (StepParameters) parameters;
		SolidoPrismaRet prismaRet = null;
		
		SolidoPrimitivo primitivo = solido.getSolidoWorkpiece();
		double raiz2 = java.lang.Math.sqrt(2);
		boolean cil = false;
		
		// The slab is oversized so that it still spans the workpiece after turning: a cylinder
		// gets 4·raioX by 4·raioZ, a prism gets √2 times its length and width. The name carries
		// the running Block count.
		if(primitivo instanceof SolidoCilindro ) {
			SolidoCilindro cilindro = (SolidoCilindro)primitivo; 
			prismaRet = new SolidoPrismaRet(Block.class.getSimpleName() + ReservatorioFeatures.getContagem(Block.class.getName()),
					cilindro.getRaioX() * 4, 
					stepParameters.getProfundidade(), 
					cilindro.getRaioZ() * 4, 
					false, 
					new Color3f(Color.WHITE),
					""
				);
			cil = true;
		}else if(primitivo instanceof SolidoPrismaRet) {
			SolidoPrismaRet solidoPrismaRet = (SolidoPrismaRet)primitivo;
			prismaRet = new SolidoPrismaRet(Block.class.getSimpleName() + ReservatorioFeatures.getContagem(Block.class.getName()), 
					solidoPrismaRet.getComprimento() * (raiz2), 
					stepParameters.getProfundidade(),
					solidoPrismaRet.getLargura() * (raiz2), 
					false, 
					new Color3f(Color.WHITE),""
				);
		}
		prismaRet.transladar(stepParameters.getX(), stepParameters.getY());
		prismaRet.zoom(stepParameters.getZ());

		Axis3D aClone = null;
		try {
			// The clone, not the parameters' own Axis3D, is the axis that is later attached to the
			// scene. If cloning fails, aClone stays null.
			aClone = (Axis3D) stepParameters.getPlacement().clone();
		} catch (Exception e) {
			e.printStackTrace();
		}
		
		
		// angle is the unsigned angle, from 0 to π, between +x and the step direction.
		// getLocalizacao says on which side the direction lies: DIREITA turns by −angle, ESQUERDA
		// by +angle, and any other result leaves the slab unturned. For example, a direction of
		// (0, 0, 1) gives angle π/2.
		double angle = (new Vector3d(1, 0, 0)).angle(stepParameters.getDirection());

		MathUtils.POSICIONAMENTO posicionamento;
		if ((posicionamento = MathUtils.getLocalizacao(new Vector3d(1, 0, 0), stepParameters.getDirection())) == MathUtils.POSICIONAMENTO.DIREITA) {
			prismaRet.rotacionar(0, -angle);
		} else if (posicionamento == MathUtils.POSICIONAMENTO.ESQUERDA) {
			prismaRet.rotacionar(0, angle);
		}

		// getCoordinate gives the slab's centre and a point half a width along its local z, plus
		// half a length along local x for a prism. coords.sub(coords2, coords) leaves coords2 −
		// coords in coords.
		Point3d coords = prismaRet.getCoordinate(0, 0, 0);
		Point3d coords2;

		if (cil) {
			coords2 = prismaRet.getCoordinate(0, 0, (prismaRet.getLargura() / 2));
		} else {
			coords2 = prismaRet.getCoordinate(prismaRet.getComprimento() / 2, 0, (prismaRet.getLargura() / 2));
		}

		coords.sub(coords2, coords);

		// Moving the slab by that offset leaves the placement point on the slab's −z face for a
		// cylinder workpiece, and on its −x, −z edge for a prism. The step therefore starts at the
		// placement point instead of being centred on it.
		prismaRet.transladar(coords.x, coords.y);
		prismaRet.zoom(coords.z);
		// The slab is moved by the placement axis transform rather than by the solid's, so the
		// step is positioned by its own axis.
		prismaRet.updateLocation(stepParameters.getPlacement().getTransformaMatrix());

		try {
			SolidoCSG stepSolido = new SolidoCSG(
					Step.class.getSimpleName() + ReservatorioFeatures.getContagem(Step.class.getName()), OperacaoBooleanasConstantes.DIFERENCA12, solido, prismaRet, false);

			GrafoCenaPrincipal grafoCenaPrincipal = GrafoCenaPrincipal.getGrafoCenaPrincipal();
			grafoCenaPrincipal.removeSolido(solido, false);
			grafoCenaPrincipal.adicionaSolidoCena(stepSolido);
			stepSolido.setAxis3D(aClone);
			BranchGroup group = (BranchGroup) stepSolido.getParent().getParent();
			group.addChild(aClone);
			stepSolido.setParentSolid(solido);
			stepSolido.setTransformaMatrix(stepSolido.getTransformaMatrix());

			primitivo.addFeature(step);
			step.setItsWorkpiece(primitivo.getFeatureWorkpiece());

		} catch (Exception e) {
			JOptionPane.showMessageDialog(null, "Não foi possível aplicar o pocket cilíndrico\n" + e.getMessage());
			e.printStackTrace();
		}
	}
}
