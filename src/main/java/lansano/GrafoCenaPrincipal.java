package lansano;

import com.sun.j3d.utils.universe.SimpleUniverse;

import java.util.ArrayList;
import java.util.Enumeration;
import java.util.List;

import javax.media.j3d.AmbientLight;
import javax.media.j3d.BoundingSphere;
import javax.media.j3d.BranchGroup;
import javax.media.j3d.Canvas3D;
import javax.media.j3d.DirectionalLight;
import javax.media.j3d.Shape3D;
import javax.media.j3d.Transform3D;
import javax.vecmath.Color3f;
import javax.vecmath.Point3d;
import javax.vecmath.Vector3f;

import lansano.serializacao.MarcacaoISO1030328;
import lansano.serializacao.ReservatorioFeatures;
import lansano.shapes3D.Axis3D;
import lansano.solidos.SelecaoSolidos;
import lansano.solidos.SolidoPrimitivo;

/**
 * Classe que centraliza o grafo de cena principal do sistema.
 */

public class GrafoCenaPrincipal {

	/**
	 * Every child is either an Axis3D or a BranchGroup whose child 0 is a SolidoPrimitivo;
	 * getSolidos and the removal methods cast on that basis.
	 */
	private BranchGroup solidosBG;
	public BehaviorGeral pickGeral;
	
	/**
	 * Single instance, replaced on each initializeGrafoCenaPrincipal call.
	 */
	private static GrafoCenaPrincipal grafoCenaPrincipal = null;
	
	public GrafoCenaPrincipal(Canvas3D canvas3d, SelecaoSolidos listener) {
	    // Criar o SimpleUniverse que está associado ao canvas
	    SimpleUniverse simpleU = new SimpleUniverse(canvas3d);

	    // Ajustar a visão
	    Transform3D viewerTranslation = new Transform3D();
	    // The viewer sits 50 units along +Z, looking toward the origin.
	    viewerTranslation.setTranslation(new Vector3f(0.0f,0.0f,50.0f));
	    simpleU.getViewingPlatform().getViewPlatformTransform().setTransform(viewerTranslation);
	    // Java 3D's default back clip distance hides solids a little behind the origin, seen from
	    // this far; a longer one keeps them in view as they are zoomed away.
	    simpleU.getViewer().getView().setBackClipDistance(100);

	    // Criar e compilar o grafo de cena
	    BranchGroup scene = criarGrafoCena(canvas3d, listener);
	    // Capabilities must be set before compile and attachment; that is why solidosBG gets them
	    // in criarGrafoCena.
	    scene.compile();

	    // Conectar com o objeto virtual
	    simpleU.addBranchGraph(scene);
	}

	private BranchGroup criarGrafoCena(Canvas3D canvas3d, SelecaoSolidos listener) {
		BranchGroup objRaiz = new BranchGroup();
		
		solidosBG = new BranchGroup();
		// Lets solids be added, removed and listed after the graph is live.
		solidosBG.setCapability(BranchGroup.ALLOW_CHILDREN_EXTEND);
		solidosBG.setCapability(BranchGroup.ALLOW_CHILDREN_WRITE);
		solidosBG.setCapability(BranchGroup.ALLOW_CHILDREN_READ);
		
		objRaiz.addChild(solidosBG);

		// Picking is rooted at objRaiz, so axes and lights are pickable too; BehaviorGeral acts
		// only on SolidoPrimitivo hits.
		this.pickGeral = new BehaviorGeral(objRaiz, canvas3d, listener);
		objRaiz.addChild(pickGeral);

		// Criar luzes
		BoundingSphere bounds = new BoundingSphere(new Point3d(0.0,0.0,0.0),100.0);
		
		DirectionalLight lightD = new DirectionalLight();
		lightD.setDirection(new Vector3f(0.0f, -1.0f, -3.0f));
		lightD.setInfluencingBounds(bounds);
		objRaiz.addChild(lightD);

		AmbientLight lightA = new AmbientLight();
		lightA.setInfluencingBounds(bounds);
		lightA.setColor(new Color3f(0.3f,0.3f,0.3f));
		objRaiz.addChild(lightA);
		
	    return objRaiz;
	}
	
	/**
	 * Método para adicionar um sólido na cena 3d principal
	 * @param solido
	 */
	public void adicionaSolidoCena(SolidoPrimitivo solido) {
		BranchGroup solidoBG = new BranchGroup();
		// ALLOW_DETACH is required to remove this wrapper from the live solidosBG later.
		solidoBG.setCapability(BranchGroup.ALLOW_DETACH);
		solidoBG.setCapability(BranchGroup.ALLOW_CHILDREN_READ);
		solidoBG.addChild(solido);
		solidosBG.addChild(solidoBG);
		
		//Atualiza o eixo 3D associado ao sólido
		if (solido.isWorkpiece()) {
			// The axis is a sibling of the solid's wrapper, not inside it, which is why the
			// listing skips Axis3D children.
			solidosBG.addChild(solido.getAxis3D());
		}
	}
	
	/**
	 * Método para manipular um grupo de sólidos genéricos
	 * @param group
	 */
	public void addBranchGroup(BranchGroup group) {
		solidosBG.addChild(group);
	}
	
	public void adicionaSolidoCena(Shape3D shape3D) {
		
		//Se o Shape3D for um SolidoPrimitivo
		if (shape3D instanceof SolidoPrimitivo) {
			SolidoPrimitivo solidoPrimitivo = (SolidoPrimitivo) shape3D;
			adicionaSolidoCena(solidoPrimitivo, 0, 0, 0);
		
		//Se não adiciona em um grupo
		} else {
			BranchGroup newGroup = new BranchGroup();
			newGroup.addChild(shape3D);
			newGroup.compile();
			solidosBG.addChild(newGroup);
		}
	}


	/**
	 * Método para adicionar um sólido na cena 3d principal
	 * 
	 * @param solido
	 *            Sólido para ser adicionado
	 * @param distanciaX
	 *            Distância no eixo X para o sólido
	 * @param distanciaY
	 *            Distância no eixo Y para o sólido
	 * @param distanciaZ
	 *            Distância no eixo Z para o sólido
	 */
	public void adicionaSolidoCena(SolidoPrimitivo solido, double distanciaX, double distanciaY, double distanciaZ) {
		BranchGroup solidoBG = new BranchGroup();
		solidoBG.setCapability(BranchGroup.ALLOW_DETACH);
		solidoBG.setCapability(BranchGroup.ALLOW_CHILDREN_READ);
		
		// X and Y are applied as a translation; Z is applied through zoom.
		solido.transladar(distanciaX, distanciaY);
		solido.zoom(distanciaZ);
		solidoBG.addChild(solido);
		solidosBG.addChild(solidoBG);
		
		//Atualiza o eixo 3D associado ao sólido
		if (solido.isWorkpiece()) {
			solidosBG.addChild(solido.getAxis3D());
		}
	}

	/**
	 * Método que remove os sólidos que foram definidos como selecionados
	 */
	public void removeSolidosSelecionados(boolean removerEixo) {
		// This removes the wrapper of each selected solid; a workpiece also loses its features and
		// its entry in the project's workpieces.
		Enumeration list = solidosBG.getAllChildren();
		while (list.hasMoreElements()) {
			BranchGroup bg = (BranchGroup) list.nextElement();
			if (bg instanceof Axis3D) continue;
			
			SolidoPrimitivo solido = (SolidoPrimitivo) bg.getChild(0);
			if (solido.isSelecionado()) {
				solidosBG.removeChild(bg);
				// The solid is detached from its wrapper so it can get a new parent later, since a
				// Java 3D node has only one parent.
				bg.removeChild(solido);
				
				//Limpa o recipiente
				if (solido.isWorkpiece()) {
					ReservatorioFeatures.remove(solido.getFeatureWorkpiece());
					ReservatorioFeatures.remove(solido.getFeatureAssociada());
					MarcacaoISO1030328.getProject().getItsWorkpieces()
							.remove(solido.getFeatureWorkpiece());
				}

				if (removerEixo) {

					removeAxis3D(solido);
				}
			}
		}
	}

	public void removeSolido(SolidoPrimitivo solido) {
		removeSolido(solido, true);
	}
	
	public void removeSolido(SolidoPrimitivo solido, boolean removerEixo) {
		Enumeration list = solidosBG.getAllChildren();
		while (list.hasMoreElements()) {
			BranchGroup bg = (BranchGroup) list.nextElement();
			if (bg instanceof Axis3D)
				continue;
			
			SolidoPrimitivo activeSolido = (SolidoPrimitivo) bg.getChild(0);
			if (solido == activeSolido) {
				solidosBG.removeChild(bg);
				bg.removeChild(activeSolido);
				// The axis is detached here whatever removerEixo says; removerEixo only adds
				// clearing its children.
				solidosBG.removeChild(activeSolido.getAxis3D());

				if (removerEixo) {
					removeAxis3D(activeSolido);
				}
			}

		}

	}
	
	/**
	 * Método que retorna todos os sólidos contidos no grafo de cena principal
	 * 
	 * @return Lista de sólidos contidos no grafo de cena principal
	 */
	public List<SolidoPrimitivo> getSolidos() {
		List<SolidoPrimitivo> solidos = new ArrayList<SolidoPrimitivo>();
		Enumeration enumeration = solidosBG.getAllChildren();
		while (enumeration.hasMoreElements()) {
			BranchGroup group = (BranchGroup) enumeration.nextElement();
			if (!(group instanceof Axis3D))
				//Adiciona o sólido primitivo contido no grupo
				solidos.add((SolidoPrimitivo) group.getChild(0));
		}
		return solidos;
	}

	/**
	 * Método que remove o eixo associado a um sólido específco.
	 * 
	 * @param solidoPrimitivo
	 *            SolidoPrimitivo ao qual o eixo está associado.
	 */
	private void removeAxis3D(SolidoPrimitivo solidoPrimitivo) {
		Axis3D axis3D = solidoPrimitivo.getAxis3D();
		if (axis3D != null) {
			solidosBG.removeChild(axis3D);
			axis3D.removeAllChildren();
			axis3D = null;
		}
	}
	
	/**
	 * Retira todos os sólidos primitivos do grafo de cena principal
	 */
	public void limpaGrafoCena() {
		// Removes axes as well; the feature reservoir and the project are left untouched.
		solidosBG.removeAllChildren();
	}
	
	
	/**
	 * Método que retorna o objeto singleton que configura o grafo de cena
	 * principal do sistema. Não aplica lazy initialization.
	 * 
	 * @return Grafo de cena principal.
	 * @throws IllegalArgumentException
	 */
	public static GrafoCenaPrincipal getGrafoCenaPrincipal(Canvas3D canvas3D, SelecaoSolidos selecaoSolidos) throws IllegalArgumentException {
		//Inicializa o grafo de cena principal
		initializeGrafoCenaPrincipal(canvas3D, selecaoSolidos);
		//Retorna o grafo de cena principal
		return getGrafoCenaPrincipal();
	}
	
	/**
	 * Método que retorna o objeto singleton que configura o grafo de cena
	 * principal do sistema, já inicializado.
	 * 
	 * @return Grafo de cena principal.
	 * @throws IllegalArgumentException
	 *             Se o grafo de cena principal ainda não foi inicializado.
	 */
	public static GrafoCenaPrincipal getGrafoCenaPrincipal() throws IllegalArgumentException {
		// initializeGrafoCenaPrincipal must have run first.
		if (grafoCenaPrincipal == null) {
			throw new IllegalArgumentException("O grafo de cena principal não foi inicializado");
		}
		return grafoCenaPrincipal;
	}
	
	/**
	 * Método que inicializa o grafo de cena principal.
	 */
	public static void initializeGrafoCenaPrincipal(Canvas3D canvas3d, SelecaoSolidos listener) {
		// Each call builds a new universe on the canvas and replaces the earlier instance.
		grafoCenaPrincipal = new GrafoCenaPrincipal(canvas3d, listener);
	}
	
}
