/*
 * Provides an AWT drawing surface for editing a Bezier curve with the mouse. A press selects the
 * control point near the cursor or adds a new one, a drag moves that point, and each change
 * repaints the canvas. Painting clears the canvas and lets CurvaBezier draw the control polygon,
 * the points and the curve.
 */
package lansano;

import java.awt.Canvas;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.event.ActionEvent;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.event.MouseMotionListener;

public class CanvasCurva extends Canvas {

	private static final long serialVersionUID = 1L;

	protected CurvaBezier bezier;

	public CanvasCurva() {
		ClicsMouse clic = new ClicsMouse();
		addMouseListener(clic);
		addMouseMotionListener(clic);
		setBackground(Color.white);
		bezier = new CurvaBezier();
	}

	public void paint(Graphics g) {
		Dimension d = getSize();

		g.clearRect(0, 0, d.width, d.height);
		bezier.paint(g);
	}

	public Dimension getPreferredSize() {
		return (new Dimension(600, 510));
	}

	/**
	 * One object serves both listener interfaces; mouseMoved is empty because only drags move
	 * points.
	 */
	class ClicsMouse extends MouseAdapter implements MouseMotionListener {
		public void mousePressed(MouseEvent e) {
			bezier.setCurrPoint(e.getPoint());
			repaint();
		}

		public void mouseDragged(MouseEvent e) {
			bezier.moveCurrPtTo(e.getPoint());
			repaint();
		}

		public void mouseMoved(MouseEvent e) {
		}
	}

	public void toggleLines() {
		bezier.toggleLines();
		repaint();
	}

	public void togglePoints() {
		bezier.togglePoints();
		repaint();
	}

	/**
	 * The current canvas height goes to CurvaBezier, which stores it in a static MPonto field
	 * before toggling, so the setting is shared by every curve.
	 */
	public void toggleCoords() {
		Dimension d = getSize();

		bezier.toggleCoords(d.height);
		repaint();
	}

	public void eliminaPonto(ActionEvent e) {
		bezier.excluiPonto();
		repaint();
	}
	
	/**
	 * Metodo que permite recuperar a curva de Bezier associada.
	 * @return A curva de Bezier associada.
	 */
	public CurvaBezier getCurvaBezier() {
		return bezier;
	}

}
