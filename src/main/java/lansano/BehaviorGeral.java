/*
 * Turns mouse input on the 3D canvas into selection and movement of solids. Java 3D wakes the
 * behavior on each press, drag or release; processStimulus reads the event and updateScene either
 * picks solids or moves the selected one. A press picks the shape under the cursor and keeps up to
 * two selected solids, solido as the most recent and solido2 as the earlier one, reporting each
 * change to the SelecaoSolidos listener. Drags then translate, rotate or zoom solido by the pixel
 * distance from the last recorded cursor position. A release calls atualizaFilho when solido is a
 * SolidoCSG.
 */
package lansano;

import com.sun.j3d.utils.picking.PickCanvas;
import com.sun.j3d.utils.picking.PickResult;

import java.awt.AWTEvent;
import java.awt.event.MouseEvent;
import java.util.Enumeration;

import javax.media.j3d.Behavior;
import javax.media.j3d.BoundingSphere;
import javax.media.j3d.BranchGroup;
import javax.media.j3d.Canvas3D;
import javax.media.j3d.WakeupCriterion;
import javax.media.j3d.WakeupOnAWTEvent;
import javax.media.j3d.WakeupOr;
import javax.swing.SwingUtilities;

import lansano.solidos.SelecaoSolidos;
import lansano.solidos.SolidoCSG;
import lansano.solidos.SolidoPrimitivo;

/**
 * Classe que controla o behavior geral dos interesses no canvas principal do
 * sistema. É responsável por controlar as operações de seleção de sólidos e
 * transformações na cena.
 *
 */
public class BehaviorGeral extends Behavior{
    /**
     * solido is the primary selection and the target of every drag transform; solido2 holds the
     * earlier solid while Ctrl-clicking builds a pair. Both start null and are cleared when a
     * press hits nothing.
     */
    private SolidoPrimitivo solido, solido2;

    /**
     * When true, a press looks at every shape under the cursor instead of the closest one; the
     * constructor sets it to false.
     */
    private boolean mover;
    private WakeupOr wakeupCondition;
    private MouseEvent mouseEvt;

    private PickCanvas pickCena;
    private SelecaoSolidos listener;

    /**
     * Set by processMouseEvent for each event, and read by updateScene to choose between selection
     * and transformation.
     */
    private boolean botaoPressionado;
    public boolean captura;
    /**
     * Cursor position of the last press or drag, used as the origin for the next drag's delta; a
     * release does not update it.
     */
    public int posicaoX, posicaoY;

    public BehaviorGeral(BranchGroup root, Canvas3D canvas, SelecaoSolidos listener) {
        super();
        
        solido = null;
        solido2 = null;

        mover = false;
        botaoPressionado = false;

        captura = false;

        //As demais ações para transformações como translação, rotação e
        //zoom são realizadas sobre o sólido selecionado.
        pickCena = new PickCanvas(canvas, root);
        // The default BoundingSphere has radius 1 at the origin; Java 3D schedules the behavior
        // only while the view's activation region meets these bounds.
        setSchedulingBounds(new BoundingSphere());
        
        this.listener = listener;
    }

    /**
     * Método que permite identificar os eventos gerados pelo mouse.
     */
    public void initialize(){
        // Java 3D wakeup conditions fire once, so this OR of the three mouse events is kept in a
        // field and re-armed at the end of each processStimulus.
        WakeupCriterion[] conditions = new WakeupCriterion[3];
        conditions[0] = new WakeupOnAWTEvent(MouseEvent.MOUSE_PRESSED);
        conditions[1] = new WakeupOnAWTEvent(MouseEvent.MOUSE_DRAGGED);
        conditions[2] = new WakeupOnAWTEvent(MouseEvent.MOUSE_RELEASED);
        wakeupCondition = new WakeupOr(conditions);
        wakeupOn(wakeupCondition);
    }

    /**
     * Método que processa os estímulos gerados pelos eventos de mouse.
     */
    public void processStimulus(Enumeration criteria) {
        WakeupCriterion wakeup;
        AWTEvent[] evt;

        int posicaoX_Mouse = 0;
        int posicaoY_Mouse = 0;

        // Only the first criterion and the first queued AWT event are used; the WakeupOr set up in
        // initialize makes the criterion a WakeupOnAWTEvent, so the cast holds.
        wakeup = (WakeupCriterion) criteria.nextElement();
        evt = ((WakeupOnAWTEvent)wakeup).getAWTEvent();

        mouseEvt = (MouseEvent)evt[0];

        // Must run before updateScene, which reads botaoPressionado to decide between selecting
        // and transforming.
        processMouseEvent((MouseEvent)evt[0]);

        posicaoX_Mouse = mouseEvt.getPoint().x;
        posicaoY_Mouse = mouseEvt.getPoint().y;

        // A release skips updateScene, so the stored cursor position stays at the last drag point.
        if (evt[0].getID() == MouseEvent.MOUSE_RELEASED){
            if (solido instanceof SolidoCSG){
                SolidoCSG solidoCSG = (SolidoCSG)solido;
                solidoCSG.atualizaFilho();
            }
        }
        else{
            updateScene(posicaoX_Mouse, posicaoY_Mouse);
        }

        // Without re-arming, the behavior would never wake again.
        wakeupOn(wakeupCondition);
    }

    private void processMouseEvent(MouseEvent evt){
        botaoPressionado = false;

        // MOUSE_CLICKED is not among the wakeup events, so in practice only a press sets the flag.
        boolean isMouseEventId = ((evt.getID() == MouseEvent.MOUSE_PRESSED) |
                (evt.getID() == MouseEvent.MOUSE_CLICKED));

        if (isMouseEventId) {
            botaoPressionado = true;
        }
    }

    /**
     * Método que atualiza a cena 3d de acordo com as operações a serem realizadas
     * pelo usuário.
     */
    public void updateScene(int posicaoX_Mouse, int posicaoY_Mouse){
        //Modo seleção
        if (botaoPressionado) {
            // Keeps solido2 as the selection only if it is among the shapes under the cursor; if
            // the loop ends with no match, solido becomes null. A null pick array leaves solido
            // unchanged.
            if (mover) {
                pickCena.setShapeLocation(posicaoX_Mouse, posicaoY_Mouse);
                PickResult pickResults[] = pickCena.pickAll();
                //Verifica se clicou em um sólido
                int i;
                if (pickResults != null) {
                    for (i=0;i<pickResults.length;i++){
                        if (pickResults[i].getObject() instanceof SolidoPrimitivo){
                            if (pickResults[i].getObject() == solido2){
                                solido = solido2;
                                break;
                            }

                        }
                    }
                    if (i==pickResults.length){
                        solido = null;
                    }
                }
            } else {
                pickCena.setShapeLocation(posicaoX_Mouse, posicaoY_Mouse);
                PickResult pickResult = pickCena.pickClosest();
                // Clicking empty space clears both slots, and tells the listener only if something
                // was selected.
                if (pickResult==null) {
                    if (solido!=null){
                        listener.deselecionaSolidos();
                    }
                    solido = null;
                    solido2 = null;
                }else {
                	if (pickResult.getObject() instanceof SolidoPrimitivo){
                		SolidoPrimitivo pickedSolido = (SolidoPrimitivo)pickResult.getObject();

						// Picking an already selected solid with Ctrl swaps the pair when it was
						// solido2, making it primary with no listener call; Ctrl on solido changes
						// nothing.
						if (pickedSolido.equals(solido) || pickedSolido.equals(solido2)){
							if (mouseEvt.isControlDown()){
								if (pickedSolido.equals(solido2)){
								    solido2 = solido;
									solido = pickedSolido;
								}
							}else{
								// Without Ctrl, a pair collapses to the picked solid. With
								// solido=A and solido2=B, clicking B leaves solido=B and
								// solido2=null and reports B. A single selection clicked again is
								// left as it is.
								if (solido2!=null){
									if (pickedSolido == solido){
										solido2 = null;
									}else{
										solido = solido2;
										solido2 = null;
									}
									listener.selecionaSolido(pickedSolido);
								}
							}
						}else{
							// With Ctrl, a new solid becomes primary and the old primary moves to
							// solido2, so at most two are held. With solido=A and solido2=B,
							// Ctrl-clicking C gives solido2=A and solido=C, calls
							// seleciona2Solidos(A, C) and drops B.
							if (mouseEvt.isControlDown()){
								solido2 = solido;
								solido = pickedSolido;
								if (solido2 == null){
									listener.selecionaSolido(this.solido);
								}else{
									listener.seleciona2Solidos(solido2, solido);
								}
							}else{
								// A plain click on a new solid replaces any selection with that
								// solid alone.
								solido = pickedSolido;
								solido2 = null;
								listener.selecionaSolido(this.solido);
							}
						}
                	}
                }
            }
        }
        //Translação
        else if (!isAltDown(mouseEvt) && !isMetaDown(mouseEvt)) {
            // A plain drag (no Alt, Meta, right or middle button) translates by the pixel delta
            // divided by 25, with Y negated because screen Y grows downward. Moving 50 px right
            // and 25 px up calls transladar(2.0, 1.0).
            if (solido!=null) {
                solido.transladar((posicaoX_Mouse-this.posicaoX)/25.0, (this.posicaoY-posicaoY_Mouse)/25.0);
            }
        }
        //Rotação
        else if (!isAltDown(mouseEvt) && isMetaDown(mouseEvt)) {
            // The right button or Meta rotates at half the translation sensitivity (delta/50):
            // vertical motion feeds the first angle and horizontal motion the second.
            if (solido!=null) {
                solido.rotacionar((posicaoY_Mouse-this.posicaoY)/50.0, (posicaoX_Mouse-this.posicaoX)/50.0);
            }
        }
        //Zoom
        else {
            // Any drag with Alt or the middle button zooms by the vertical delta divided by 25, so
            // Alt wins over Meta.
            if (solido!=null) {
            	solido.zoom((posicaoY_Mouse-this.posicaoY)/25.0);
            }
        }

        // Updated on presses too, so the first drag after a press measures from the press point.
        this.posicaoX = posicaoX_Mouse;
        this.posicaoY = posicaoY_Mouse;
    }
    
    /**
     * The right button counts as Meta and the middle one as Alt, as the old AWT modifier masks
     * had it; since Java 9 isMetaDown and isAltDown report only the keys.
     */
    private static boolean isMetaDown(MouseEvent evt) {
        return evt.isMetaDown() || SwingUtilities.isRightMouseButton(evt);
    }

    private static boolean isAltDown(MouseEvent evt) {
        return evt.isAltDown() || SwingUtilities.isMiddleMouseButton(evt);
    }

    /**
     * Método que permite desselecionar todos os sólidos selecionados no canvas 3D.
     */
    public void desmarcarSelecionados() {
    	// Only the listener is told; solido and solido2 in this behavior keep their references.
    	listener.deselecionaSolidos();
	}
}
