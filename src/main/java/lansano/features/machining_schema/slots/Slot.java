/*
 * Turns a slot feature into geometry and markup. aplicar builds a cutter solid for one of five
 * slot kinds from a parameters object of the matching type, subtracts it from the given solid with
 * a CSG difference, swaps the result into the main scene graph and registers this feature on the
 * workpiece. toXML writes only references to the travel path, swept profile and end types, and
 * hands each referenced object's own markup to MarcacaoISO1030328.appendXML under its id. The
 * travel path and swept shape must be set before toXML runs, because their ids are read directly.
 */
package lansano.features.machining_schema.slots;

import java.awt.Color;
import java.util.ArrayList;
import java.util.List;

import javax.media.j3d.BranchGroup;
import javax.vecmath.Color3f;
import javax.vecmath.Point3d;

import lansano.GrafoCenaPrincipal;
import lansano.features.FeatureEnum;
import lansano.features.IllegalFeatureMarkupException;
import lansano.features.machining_schema.FlatSlotParameters;
import lansano.features.machining_schema.LoopSlotParameters;
import lansano.features.machining_schema.MachiningFeature;
import lansano.features.machining_schema.OpenSlotParameters;
import lansano.features.machining_schema.Parameters;
import lansano.features.machining_schema.RadiusedSlotParameters;
import lansano.features.machining_schema.WoodruffSlotParameters;
import lansano.features.machining_schema.profiles.open_profiles.OpenProfile;
import lansano.features.machining_schema.travel_paths.TravelPath;
import lansano.operacoes_booleanas.OperacaoBooleanasConstantes;
import lansano.serializacao.MarcacaoISO1030328;
import lansano.shapes3D.Axis3D;
import lansano.solidos.SolidoCSG;
import lansano.solidos.SolidoCilindro;
import lansano.solidos.SolidoPrimitivo;
import lansano.solidos.SolidoPrismaRet;
import lansano.solidosComunsNaoUsados.RevolutionSolid;

public class Slot extends MachiningFeature{
    
    /**
     * Travel path whose id toXML writes as the Slot.course_of_travel reference; it must be
     * non-null by then.
     */
    private TravelPath courseOfTravel;
    /**
     * Open profile referenced under Slot.swept_shape; toXML reads its id too, so it must be set
     * first.
     */
    private OpenProfile sweptShape;
    /**
     * End types, serialized in list order; the constructors put an empty list here when none is
     * given, so toXML can loop over it.
     */
    private List<SlotEndType> endConditions;

    /**
     * Constrói uma "Slot" vazia.
     */
    public Slot() {
        // Delegates with the id "Slot" and anexoContagem true, leaving path, profile and end types
        // to the setters.
        this("Slot", true);
    }
    
    /**
     * Constrói uma "Slot" que possui filho(ns).
     * @param idXml O id da instância de {@link Slot}.
     * @param anexoContagem (Somente para fins de contagem) True se o nó atual é
     *         obrigatório ter pelo menos um nó descendente e False caso contrário.
     */
    public Slot(String idXml, boolean anexoContagem) {
        // Leaves travel path and swept shape null and gets an empty end-condition list from the
        // full constructor.
        this(idXml, anexoContagem, null, null, null);
    }
    
    /**
     * Stores path and profile as given; null is accepted here but must be replaced before toXML.
     */
    public Slot(String idXml, boolean anexoContagem, TravelPath courseOfTravel, OpenProfile sweptShape, List<SlotEndType> endConditions) {
        super(idXml, anexoContagem);
        
        this.courseOfTravel = courseOfTravel;
        this.sweptShape = sweptShape;
        // A null list becomes an empty list of capacity 2, so a slot built through these
        // constructors never holds a null list.
        this.endConditions = endConditions != null ?
                endConditions : new ArrayList<SlotEndType>(2);
    }
    
    
    /* (non-Javadoc)
     * @see features.machining_schema.MachiningFeature
     *         #toXML(java.lang.String)
     */
    @Override
    public String toXML(String marcacaoFilho) throws IllegalFeatureMarkupException {
        // Builds only the Slot element with its -ref children, then lets super.toXML wrap this
        // text.
        StringBuilder builder = new StringBuilder(100);
        
        builder.append("<Slot>\n");
        
        // course_of_travel
        builder.append("<Slot.course_of_travel>\n");
        builder.append("<Travel_path-ref refid=\"" + courseOfTravel.getIdXml() + "\" />\n");
        // The travel path is serialized with null child markup and stored apart under its id; only
        // the reference stays inline.
        MarcacaoISO1030328.appendXML(courseOfTravel.toXML(null), courseOfTravel.getIdXml());
        builder.append("</Slot.course_of_travel>\n");
        
        // swept_shape
        builder.append("<Slot.swept_shape>\n");
        builder.append("<Open_profile-ref refid=\"" + sweptShape.getIdXml() + "\" />\n");
        MarcacaoISO1030328.appendXML(sweptShape.toXML(null), sweptShape.getIdXml());
        builder.append("</Slot.swept_shape>\n");
        
        // end_conditions
        builder.append("<Slot.end_conditions>\n");
        builder.append("<list-of-slot_end_type>\n");
        // With no end types the list element is still written, just empty.
        if (!endConditions.isEmpty()) {
            for (SlotEndType slotEndType : endConditions) {
                builder.append("<Slot_end_type-ref refid=\"" + slotEndType.getIdXml() + "\" />\n");
                MarcacaoISO1030328.appendXML(slotEndType.toXML(null), slotEndType.getIdXml());
            }
        }
        builder.append("</list-of-slot_end_type>\n");
        builder.append("</Slot.end_conditions>\n");
        builder.append("</Slot>\n");
        
        return super.toXML(builder.toString());
    }

    /**
     * Picks the geometry by feature and casts parameters to the matching type, so a mismatched
     * pair throws ClassCastException before any solid is built. Each branch ends by putting solido
     * minus a cutter into the scene in place of solido and adding this feature to the workpiece.
     * The method returns null on every path that returns.
     */
    public SolidoPrimitivo aplicar(SolidoPrimitivo solido, Parameters parameters, FeatureEnum feature) {
    	if (feature == FeatureEnum.SLOT_LINEAR) {
    		OpenSlotParameters openSlotParameters = (OpenSlotParameters)parameters;
    		
    		double comprimento = openSlotParameters.getComprimento();
    		double posX = openSlotParameters.getX();
    		double posZ = openSlotParameters.getZ();
    		
    		double profundidade = openSlotParameters.getProfundidade();
    		
    		
    		
    		SolidoPrimitivo primitivo = solido.getSolidoWorkpiece();
    		Point3d max = primitivo.getMaxCoordinates();
    		// True when posX lies on either x face (0 or max.x). Then the cutter runs the full x
    		// length; otherwise it is turned to run along z at posX.
    		boolean xisFronteira = posX == 0 || posX == max.x;
    		
    		
    		SolidoPrismaRet prismaRet = null;
    		if (xisFronteira) {
    			// The first size is max.x, so the cutter spans the workpiece across x.
    			prismaRet = new SolidoPrismaRet("retirada", 
    					max.x,
    					profundidade, 
    					comprimento,
    					false, new Color3f(Color.WHITE), "");
    			
    			// Positions are measured from a workpiece corner, and the cutter is placed in a
    			// frame centered on the workpiece, so half the extent is subtracted. For example,
    			// posZ 30 on a max.z of 100 gives a z offset of -20.
    			prismaRet.zoom(posZ - max.z / 2);
    		
    		} else {
    			prismaRet = new SolidoPrismaRet("retirada", 
        				max.z, 
        				profundidade,
        				comprimento,
        				false, new Color3f(Color.WHITE), "");
        		
    			// A quarter turn lays the max.z length across z, then posX is converted to the
    			// centered frame the same way.
    			prismaRet.rotacionar(0, Math.PI / 2);
    			prismaRet.transladar(posX - max.x / 2, 0);
    		}
    		// Raises the cutter by half the workpiece height less half the depth. Height 40 and
    		// depth 10 give 15, so a cutter centered at the origin ends at the top face.
    		prismaRet.transladar(0, primitivo.getAltura() / 2 - profundidade / 2);
    		// Applies the workpiece placement so the cutter and the workpiece share one frame
    		// before the Boolean operation.
    		prismaRet.updateLocation(primitivo.getAxis3D().getTransformaMatrix());
    		
    		try {
				
    			
    			// DIFERENCA12 with solido first and the cutter second removes the cutter volume
    			// from the current solid.
    			SolidoCSG slot = new SolidoCSG("slot", 
    					OperacaoBooleanasConstantes.DIFERENCA12, solido, prismaRet, false);
    			
    			GrafoCenaPrincipal grafoCenaPrincipal = 
    					GrafoCenaPrincipal.getGrafoCenaPrincipal();
    			// The slot must be added to the scene first. Its parent's parent is read next and
    			// cast to BranchGroup, so that the placement axis can be attached beside it.
    			grafoCenaPrincipal.adicionaSolidoCena(slot);
    			
    			slot.setAxis3D(openSlotParameters.getPlacement());
    			BranchGroup group = (BranchGroup)
    					(slot.getParent().getParent());
    			group.addChild(slot.getAxis3D());
				// The old solid leaves the scene, and the new one takes over its transform and
				// records it as parent solid.
				grafoCenaPrincipal.removeSolido(solido);
				slot.setTransformaMatrix(solido.getTransformaMatrix());
				slot.setParentSolid(solido);
				// Links this feature to the workpiece feature and adds it to the workpiece solid's
				// feature list.
				this.setItsWorkpiece(primitivo.getFeatureWorkpiece());
				solido.getSolidoWorkpiece().addFeature(this);
    		} catch (Exception e) {
				e.printStackTrace();
    		}
    	} else if (feature == FeatureEnum.SLOT_WOODRUFF) {
    		WoodruffSlotParameters woodruffSlotParameters = (WoodruffSlotParameters)parameters;
    		
    		double raio = woodruffSlotParameters.getRaio();
    		double comprimento = woodruffSlotParameters.getComprimento();
    		double posX = woodruffSlotParameters.getX();
    		double posZ = woodruffSlotParameters.getZ();
    		
    		// The travel length is used as distancia, the length of the straight middle block.
    		double distancia = woodruffSlotParameters.getDuracaoViagem();
    		
    		SolidoPrimitivo primitivo = solido.getSolidoWorkpiece();
    		Point3d max = primitivo.getMaxCoordinates();
    		
    		Axis3D axis = woodruffSlotParameters.getPlacement();
    		
    		//Lado a qual será diminuindo o workpiece 
    		//(x da face recotangular ou z da face b)
    		double front = posX;
    		boolean xisFronteira = posX == 0 || posX == max.x;
    		if (!xisFronteira) {
    			front = posZ;
    		}
    		
    		
    		SolidoPrismaRet prismaRet = new SolidoPrismaRet("Meio", distancia,
    				raio, comprimento, false, new Color3f(Color.WHITE), "");
    		
    		SolidoCilindro cilindro = null;
    		SolidoCSG slot = null;
    		
    		// Cylinder of radius raio and length comprimento, laid on its side and lifted by
    		// raio/2 to line up with the helper block.
    		cilindro = new SolidoCilindro("ponta", 
    				comprimento, raio, raio, false, new Color3f(Color.WHITE));
    		cilindro.rotacionar(Math.PI / 2, 0);
    		cilindro.transladar(0, raio / 2);
    		
    		SolidoPrismaRet ajudante = new SolidoPrismaRet("ajudante", 
    				raio, raio, 
    				comprimento, false, new Color3f(Color.WHITE), "");
    		ajudante.transladar(raio / 2, 0);
    		
    		try {
    			
    			// The intersection keeps only the part of the cylinder inside the raio-by-raio
    			// block shifted +raio/2 in x, which gives the rounded end.
    			slot = new SolidoCSG("arredondado", 
    					OperacaoBooleanasConstantes.INTERSECCAO, ajudante, cilindro, false);
    			
    			// Moves the rounded end to x = distancia/2 before the union, which is the end of
    			// the middle block when that block is centered on the origin.
    			slot.transladar(distancia / 2, 0);
    			
    			slot = new SolidoCSG("jução", 
    					OperacaoBooleanasConstantes.UNIAO, slot, prismaRet, false);
    			
    			// Lifts by half the height less raio/2. Height 40 and raio 10 give 15.
    			slot.transladar(0, primitivo.getAltura() / 2 - raio / 2);
    			
    			// With the case offsets below, distancia 40, raio 10 and max.x 100 give a further
    			// (40 + 10)/2 - 50 = -25 in x in the first case.
    			slot.transladar(-raio / 2, 0);
    			// Four cases pick the entry face: x face at 0, z face at 0, x face at max.x, and
    			// any other posZ as the far z face. Each case turns the cutter about the origin
    			// toward its face and places its cross position in the centered frame.
    			if (xisFronteira && front == 0) {
    				slot.transladar((distancia + raio) / 2 - max.x / 2, 0);
    				slot.zoom(posZ - max.z / 2);
    			} else if (!xisFronteira && front == 0) {
    				slot.rotacionar(0, -Math.PI / 2, new Point3d());
    				slot.zoom((distancia + raio) / 2 - max.z / 2);
    				slot.transladar(posX - max.x / 2, 0);
    			} else if (xisFronteira) {
    				slot.rotacionar(0, -Math.PI, new Point3d());
    				slot.transladar(max.x / 2 - ((distancia + raio) / 2), 0);
    				slot.zoom(posZ - max.z / 2);
    			} else {
    				slot.rotacionar(0, Math.PI / 2, new Point3d());
    				slot.zoom(max.z / 2 - ((distancia + raio) / 2));
    				slot.transladar(posX - max.x / 2, 0);
    			}
    			
    			// The placement is applied only after orientation, so the face cases above work in
    			// the workpiece's own centered frame.
    			slot.updateLocation(primitivo.getAxis3D().getTransformaMatrix());
    			
    			// The combined cutter is subtracted from solido, and the variable now holds that
    			// result.
    			slot = new SolidoCSG("Woodruff slot",
    					OperacaoBooleanasConstantes.DIFERENCA12, solido, slot, false);

    			GrafoCenaPrincipal grafoCenaPrincipal = 
    					GrafoCenaPrincipal.getGrafoCenaPrincipal();
    			grafoCenaPrincipal.adicionaSolidoCena(slot);
    			grafoCenaPrincipal.removeSolido(solido);
    			slot.setAxis3D(axis);
    			BranchGroup group = (BranchGroup)
    					(slot.getParent().getParent());
    			group.addChild(axis);
				grafoCenaPrincipal.removeSolido(solido);
				
				slot.setTransformaMatrix(solido.getTransformaMatrix());
				slot.setParentSolid(solido);
				this.setItsWorkpiece(primitivo.getFeatureWorkpiece());
				solido.getSolidoWorkpiece().addFeature(this);
			} catch (Exception e) {
				e.printStackTrace();
			}
    	} else if (feature == FeatureEnum.SLOT_RADIADO) {
    		RadiusedSlotParameters radiusedSlotParameters =
    				(RadiusedSlotParameters) parameters;
    		
    		double comprimento = radiusedSlotParameters.getComprimento();
    		double posX = radiusedSlotParameters.getX();
    		double posZ = radiusedSlotParameters.getZ();
    		double distancia = radiusedSlotParameters.getDuracaoViagem();
    		double profundidade = radiusedSlotParameters.getProfundidade();
    		// The end radius is half the width, so comprimento 20 gives raio 10.
    		double raio = comprimento / 2;
    		
    		SolidoPrimitivo primitivo = solido.getSolidoWorkpiece();
    		Point3d max = primitivo.getMaxCoordinates();
    		
    		Axis3D axis = radiusedSlotParameters.getPlacement();
    		
    		//Lado a qual será diminuindo o workpiece 
    		//(x da face recotangular ou z da face b)
    		double front = posX;
    		boolean xisFronteira = posX == 0 || posX == max.x;
    		if (!xisFronteira) {
    			front = posZ;
    		}
    		
    		
    		SolidoPrismaRet prismaRet = new SolidoPrismaRet("Meio", distancia,
    				profundidade, comprimento, false, new Color3f(Color.WHITE), "");
    		
    		SolidoCilindro cilindro = null;
    		SolidoCSG slot = null;
    		
    		cilindro = new SolidoCilindro("ponta", 
    				profundidade, raio, raio, false, new Color3f(Color.WHITE));
    		
    		// Helper square of side 2·raio, shifted -raio in x.
    		SolidoPrismaRet ajudante = new SolidoPrismaRet("ajudante", raio * 2, profundidade, 
    				raio * 2, false, new Color3f(Color.WHITE), "");
    		ajudante.transladar(-raio, 0);
    		
    		try {
    			
    			// Subtracting the square from the cylinder leaves the half disc on the +x side
    			// when both solids are centered at their origin. That half disc is then moved to
    			// distancia/2.
    			slot = new SolidoCSG("arredondado", 
    					OperacaoBooleanasConstantes.DIFERENCA12, cilindro, ajudante, false);
    			
    			slot.transladar(distancia / 2, 0);
    			
    			slot = new SolidoCSG("jução", 
    					OperacaoBooleanasConstantes.UNIAO, slot, prismaRet, false);
    			
    			// The lift here uses profundidade, so the middle block and the half disc share one
    			// depth.
    			slot.transladar(0, primitivo.getAltura() / 2 - profundidade / 2);
    			
    			slot.transladar(-raio / 2, 0);
    			if (xisFronteira && front == 0) {
    				slot.transladar((distancia + raio) / 2 - max.x / 2, 0);
    				slot.zoom(posZ - max.z / 2);
    			} else if (!xisFronteira && front == 0) {
    				slot.rotacionar(0, -Math.PI / 2, new Point3d());
    				slot.zoom((distancia + raio) / 2 - max.z / 2);
    				slot.transladar(posX - max.x / 2, 0);
    			} else if (xisFronteira) {
    				slot.rotacionar(0, -Math.PI, new Point3d());
    				slot.transladar(max.x / 2 - ((distancia + raio) / 2), 0);
    				slot.zoom(posZ - max.z / 2);
    			} else {
    				slot.rotacionar(0, Math.PI / 2, new Point3d());
    				slot.zoom(max.z / 2 - ((distancia + raio) / 2));
    				slot.transladar(posX - max.x / 2, 0);
    			}
    			
    			slot.updateLocation(primitivo.getAxis3D().getTransformaMatrix());
    			
    			slot = new SolidoCSG("Radiused slot",
    					OperacaoBooleanasConstantes.DIFERENCA12, solido, slot, false);

    			GrafoCenaPrincipal grafoCenaPrincipal = 
    					GrafoCenaPrincipal.getGrafoCenaPrincipal();
    			grafoCenaPrincipal.adicionaSolidoCena(slot);
    			grafoCenaPrincipal.removeSolido(solido);
    			slot.setAxis3D(axis);
    			BranchGroup group = (BranchGroup)
    					(slot.getParent().getParent());
    			group.addChild(axis);
				grafoCenaPrincipal.removeSolido(solido);
				
				slot.setTransformaMatrix(solido.getTransformaMatrix());
				slot.setParentSolid(solido);
				this.setItsWorkpiece(primitivo.getFeatureWorkpiece());
				// primitivo is solido.getSolidoWorkpiece(), so this is the same workpiece the
				// other branches use.
				primitivo.addFeature(this);
			} catch (Exception e) {
				e.printStackTrace();
			}
    	} else if (feature == FeatureEnum.SLOT_LOOP) {
    		LoopSlotParameters loopSlotParameters = (LoopSlotParameters) parameters;
    		
    		double raio = loopSlotParameters.getRaio();
    		double comprimento = loopSlotParameters.getComprimento();
    		double profundidade = loopSlotParameters.getProfundidade();
    		Point3d pontoReferencia = loopSlotParameters.getPontoReferencia();
    		
    		SolidoPrimitivo primitivo = solido.getSolidoWorkpiece();
    		Point3d max = primitivo.getMaxCoordinates();
    		
    		// Rectangle in the x-y plane, from raio - comprimento/2 to raio + comprimento/2 in x
    		// and ±profundidade/2 in y, passed to RevolutionSolid as its profile. For example,
    		// raio 30 and comprimento 8 give x from 26 to 34.
    		Point3d[] point3ds = new Point3d[]{
    			new Point3d(raio - comprimento / 2, profundidade / 2, 0),
    			new Point3d(raio - comprimento / 2, -profundidade / 2, 0),
    			new Point3d(raio + comprimento / 2, -profundidade / 2, 0),
    			new Point3d(raio + comprimento / 2, profundidade / 2, 0)
    		};
    		
    		RevolutionSolid revolutionSolid = new RevolutionSolid(point3ds, 22, false, true);
    		// pontoReferencia x and z, less half the workpiece extents, set the position in the
    		// centered frame. The y lift matches the other branches.
    		revolutionSolid.transladar(pontoReferencia.x - max.x / 2, primitivo.getAltura() / 2 - profundidade / 2);
    		revolutionSolid.zoom(pontoReferencia.z - max.z / 2);
    		revolutionSolid.updateLocation(primitivo.getAxis3D().getTransformaMatrix());
    		
    		try {
    			Axis3D axis = loopSlotParameters.getPlacement();
    			
    			SolidoCSG slot = new SolidoCSG("arredondado",
    					OperacaoBooleanasConstantes.DIFERENCA12, solido, revolutionSolid, false);
    			
    			GrafoCenaPrincipal grafoCenaPrincipal = 
    					GrafoCenaPrincipal.getGrafoCenaPrincipal();
    			grafoCenaPrincipal.adicionaSolidoCena(slot);

    			grafoCenaPrincipal.removeSolido(solido);
    			slot.setAxis3D(axis);
    			BranchGroup group = (BranchGroup)
    					(slot.getParent().getParent());
    			group.addChild(axis);
				grafoCenaPrincipal.removeSolido(solido);
				slot.setTransformaMatrix(solido.getTransformaMatrix());
				slot.setParentSolid(solido);
				this.setItsWorkpiece(primitivo.getFeatureWorkpiece());
				solido.getSolidoWorkpiece().addFeature(this);
    		} catch (Exception e) {
    			e.printStackTrace();
    		}
    	} else if (feature == FeatureEnum.SLOT_FLAT) {
    		FlatSlotParameters flatSlotParameters = (FlatSlotParameters)parameters;
    		
    		double comprimento = flatSlotParameters.getComprimento();
    		double posX = flatSlotParameters.getX();
    		double posZ = flatSlotParameters.getZ();
    		
    		double distancia = flatSlotParameters.getDistancia();
    		double profundidade = flatSlotParameters.getProfundidade();
    		// raio1 rounds the corner on the -z side and raio2 the one on the +z side.
    		double raio1 = flatSlotParameters.getRaio1();
    		double raio2 = flatSlotParameters.getRaio2();
    		
    		SolidoPrimitivo primitivo = solido.getSolidoWorkpiece();
    		Point3d max = primitivo.getMaxCoordinates();
    		Axis3D axis = flatSlotParameters.getPlacement();
    		
    		double front = posX;
    		
    		//verifica se a face é a a de area igual a altura * comprimento
    		boolean xisFronteira = posX == 0 || posX == max.x;
    		if (!xisFronteira) {
    			front = posZ;
    		}
    		
    		SolidoPrismaRet prismaRet = new SolidoPrismaRet("ComecoSlot", distancia,
    				profundidade, comprimento, false, new Color3f(Color.WHITE), "");
    		
    		SolidoCilindro cilindro = new SolidoCilindro("ponta", 
    				profundidade, raio1, raio1, false, new Color3f(Color.WHITE));
    		
    		SolidoPrismaRet ajudante = new SolidoPrismaRet("ajudante", raio1, profundidade, 
    				raio1, false, new Color3f(Color.WHITE), "");
    		
    		// Offsetting the cylinder by half a radius in x and +z puts its edge into the helper
    		// square. Removing it from the square leaves the corner piece to cut away.
    		cilindro.transladar(-raio1 / 2, 0);
    		cilindro.zoom(raio1 / 2);
    		
    		try {
    			SolidoCSG slot = null;
    			
    			SolidoCSG canto = new SolidoCSG("Canto direita", OperacaoBooleanasConstantes.DIFERENCA12, ajudante,
    					cilindro, false);
    			// Moves the corner piece to the block's corner at x = distancia/2 and z =
    			// -comprimento/2, less half a radius.
    			canto.transladar(distancia / 2 - raio1 / 2, 0);
    			canto.zoom(-comprimento / 2 + raio1 / 2);
    			// Subtracting the corner piece from the block rounds that corner.
    			slot = new SolidoCSG("arredondado", 
    					OperacaoBooleanasConstantes.DIFERENCA12, prismaRet, canto, false);
    			
    			cilindro = new SolidoCilindro("ponta", 
        				profundidade, raio2, raio2, false, new Color3f(Color.WHITE));
        		
        		ajudante = new SolidoPrismaRet("ajudante", raio2, profundidade, 
    					raio2, false, new Color3f(Color.WHITE), "");
        		
        		cilindro.transladar(-raio2 / 2, 0);
        		// Here the offset is to -z, mirroring the first corner, because this one sits at
        		// +comprimento/2.
        		cilindro.zoom(-raio2 / 2);
        		
        		canto = new SolidoCSG("Canto direita", OperacaoBooleanasConstantes.DIFERENCA12, ajudante,
    					cilindro, false);
        		canto.transladar(distancia / 2 - raio2 / 2, 0);
        		// comprimento 30 and raio2 6 put this corner at z = 15 - 3 = 12.
        		canto.zoom(comprimento / 2 - raio2 / 2);
        		
        		slot = new SolidoCSG("arredondado", 
    					OperacaoBooleanasConstantes.DIFERENCA12, slot, canto, false);
    			
    			// Same four face cases as the other branches, but the offsets use distancia/2
    			// alone, because no rounded end extends past the block. For example, distancia 40
    			// on max.x 100 gives -30.
    			if (xisFronteira && front == 0) {
    				slot.transladar(distancia / 2 - max.x / 2, 0);
    				slot.zoom(posZ - max.z / 2);
    			} else if (!xisFronteira && front == 0) {
    				slot.rotacionar(0, -Math.PI / 2, new Point3d());
    				slot.zoom(distancia / 2 - max.z / 2);
    				slot.transladar(posX - max.x / 2, 0);
    			} else if (xisFronteira) {
    				slot.rotacionar(0, -Math.PI, new Point3d());
    				slot.transladar(max.x / 2 - distancia / 2, 0);
    				slot.zoom(posZ - max.z / 2);
    			} else {
    				slot.rotacionar(0, Math.PI / 2, new Point3d());
    				slot.zoom(max.z / 2 - (distancia / 2));
    				slot.transladar(posX - max.x / 2, 0);
    			}
    			
    			// In this branch the lift comes after orientation and before the workpiece
    			// placement.
    			slot.transladar(0, primitivo.getAltura() / 2 - profundidade / 2);
    			
    			// Aligns the finished cutter with the workpiece placement before the final
    			// subtraction.
    			slot.updateLocation(primitivo.getAxis3D().getTransformaMatrix());
    			
    			slot = new SolidoCSG("junção",
    					OperacaoBooleanasConstantes.DIFERENCA12, solido, slot, false);
    			

    			GrafoCenaPrincipal grafoCenaPrincipal = 
    					GrafoCenaPrincipal.getGrafoCenaPrincipal();
    			grafoCenaPrincipal.adicionaSolidoCena(slot);

    			grafoCenaPrincipal.removeSolido(solido);
    			slot.setAxis3D(axis);
    			BranchGroup group = (BranchGroup)
    					(slot.getParent().getParent());
    			group.addChild(axis);
				grafoCenaPrincipal.removeSolido(solido);
				slot.setTransformaMatrix(solido.getTransformaMatrix());
				slot.setParentSolid(solido);
				this.setItsWorkpiece(primitivo.getFeatureWorkpiece());
				solido.getSolidoWorkpiece().addFeature(this);
    		} catch (Exception e) {
    			e.printStackTrace();
    		}
    	} else throw new IllegalArgumentException("Os Valores permitidos para a features SLOT São\n"
    			+ "SLOT_RADIADO, SLOT_LINEAR, SLOT_LOOP, SLOT_WOODRUFF e SLOT_FLAT");
        return null;
    }

    public TravelPath getCourseOfTravel() {
        return courseOfTravel;
    }

    public void setCourseOfTravel(TravelPath courseOfTravel) {
        this.courseOfTravel = courseOfTravel;
    }

    public OpenProfile getSweptShape() {
        return sweptShape;
    }

    public void setSweptShape(OpenProfile sweptShape) {
        this.sweptShape = sweptShape;
    }

    /**
     * Returns the list held by this slot, so changes a caller makes show up in the next toXML.
     */
    public List<SlotEndType> getEndConditions() {
        return endConditions;
    }

    /**
     * Stores the list as given; unlike the constructor, this setter does not replace null.
     */
    public void setEndConditions(List<SlotEndType> endConditions) {
        this.endConditions = endConditions;
    }
    
}
