/*
 * Named panel that shows the panel of the SolidoPrimitivo held as its generic value; setE clears
 * the old panel before adding the new one, and the cast fails if E is not a SolidoPrimitivo.
 */
package lansano.features.gui;

import javax.swing.JPanel;

import lansano.solidos.SolidoPrimitivo;

public class SolidoPanel<E> extends JPanel{
	public static final String SOLIDO_PANEL_NAME = "Painel de Sólidos";
	private E e;
	public SolidoPanel(){
		setName(SOLIDO_PANEL_NAME);
	}
	public SolidoPanel(E e){
		this();
		this.e = e;
		SolidoPrimitivo primitivo = (SolidoPrimitivo) e;	
		add(primitivo.getPanelAssociado());
	}
	public void setE(E e){
		removeAll();
		this.e = e;
		SolidoPrimitivo primitivo = (SolidoPrimitivo) e;	
		add(primitivo.getPanelAssociado());
	}
	public E getE(){
		return e;
	}
}
