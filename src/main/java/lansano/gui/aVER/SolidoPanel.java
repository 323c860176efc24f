/*
 * Holds one value of type E, casts it to SolidoPrimitivo and shows the panel that value returns; a
 * value that is not a SolidoPrimitivo throws ClassCastException.
 */
package lansano.gui.aVER;

import javax.swing.JPanel;

import lansano.solidos.SolidoPrimitivo;

public class SolidoPanel<E> extends JPanel
{
	
	private static final long serialVersionUID = 1L;
	public static final String SOLIDO_PANEL_NAME= "Painel de Sólidos";

	private E e;
	
	public SolidoPanel()
	{
		setName( SOLIDO_PANEL_NAME );
	}
	
	public SolidoPanel( E e )
	{
		this();
		this.e = e;
		final SolidoPrimitivo me = (SolidoPrimitivo) e;
		add( me.getPanelAssociado() );
	}
	
	public void setE( E e )
	{
		// Clearing first keeps the previous value's panel from staying beside the new one.
		this.removeAll();
		this.e = e;
		final SolidoPrimitivo me = (SolidoPrimitivo) e;
		add( me.getPanelAssociado() );
	}
	
	public E getE(){
		return e;
	}
}
