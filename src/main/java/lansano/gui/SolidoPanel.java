/*
 * Base for the panels that edit one kind of solid: it sets a border layout with 5-pixel gaps and
 * places a coordinates panel at the bottom. Each subclass adds its property panel, checks its
 * input and builds the solid. Errors found by temErros are kept in message for getMessage.
 */
package lansano.gui;

import java.awt.BorderLayout;
import java.awt.Color;

import javax.swing.JPanel;

import lansano.solidos.SolidoPrimitivo;

public abstract class SolidoPanel extends JPanel implements ErrorVerifiable
{
	private static final long serialVersionUID = 1L;
	
	protected SolidoPrimitivo solidoPrimitivo;
	
	protected CoordenadasPanel coordenadasPanel;
	
	protected JPanel panel;
	
	protected String message = null;
	
	public SolidoPanel()
	{
		super(new BorderLayout(5, 5));
		createGUI();
	}
	
	@Override
	public String getMessage() { return message; }
	
	private void createGUI()
	{
		JPanel southPanel = new JPanel();
		
		coordenadasPanel = new CoordenadasPanel();
		southPanel.add(coordenadasPanel);
		
		add(BorderLayout.SOUTH, coordenadasPanel);
	}
	
	public abstract SolidoPrimitivo getSolidoPrimitivo(String id);
	
	public abstract Color getColor();
	
	public CoordenadasPanel getCoordenadasPanel() { return coordenadasPanel; }
}
