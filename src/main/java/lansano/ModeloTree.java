/*
 * Exposes a CSG solid as a Swing tree model. A SolidoCSG node has two children, its first and
 * second operands at indexes 0 and 1, and any other node is a leaf.
 */
package lansano;

import javax.swing.event.TreeModelListener;
import javax.swing.tree.TreeModel;
import javax.swing.tree.TreePath;

import lansano.solidos.SolidoCSG;
import lansano.solidos.SolidoPrimitivo;

public class ModeloTree implements TreeModel{

    private SolidoPrimitivo NoRaiz;
    private TreeModelListener listener;

    public ModeloTree(SolidoPrimitivo NoRaiz){
        this.NoRaiz = NoRaiz;
    }

    public Object getRoot() {
        return NoRaiz;
    }

    /**
     * Returns null for a non-CSG parent or for an index other than 0 or 1.
     */
    public Object getChild(Object parent, int index) {
        if (!(parent instanceof SolidoCSG)) {
            return null;
        }
        
        SolidoCSG solido = (SolidoCSG)parent;        
        
        if (index == 0) {
        	return solido.getOperador1();
        } else if(index == 1) {
        	return solido.getOperador2();
        }
        return null;
    }

    public int getChildCount(Object parent) {
    	if (!(parent instanceof SolidoCSG)) {
            return 0;
        }
    	return 2;
    }

    public boolean isLeaf(Object node) {
        if (node instanceof SolidoCSG) {
            return false;
        } else{
            return true;
        }
    }

    //Edição dos nós não é suportada
    public void valueForPathChanged(TreePath path, Object newValue) {
    }

    /**
     * Matching is by identity, so an equal but distinct object gives -1.
     */
    public int getIndexOfChild(Object parent, Object child) {
    	  if (!(parent instanceof SolidoCSG)) {
              return -1;
          }
    	  
    	SolidoCSG solido = (SolidoCSG)parent;
    	
        if (solido.getOperador1() == child) {
        	return 0;
        } else if (solido.getOperador2() == child) {
        	return 1;
        }
        
        return -1;
    }

    /**
     * Only one listener is kept: adding another replaces it, and removal clears it only for the
     * same instance.
     */
    public void addTreeModelListener(TreeModelListener l) {
        listener = l;
    }

    public void removeTreeModelListener(TreeModelListener l) {
        if (listener == l) {
            listener = null;
        }
    }
    
}
