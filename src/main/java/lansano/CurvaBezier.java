/*
 * Holds up to 51 control points and draws their Bezier curve as line segments through 100 samples
 * computed with Bernstein weights. Selecting a point through setCurrPoint recomputes the weights
 * in preCalc, which sums the other points' contributions and keeps the selected point's weight
 * apart. This lets moveCurrPtTo drag that point and paint redraw the curve without recomputing.
 * The point and coordinate display switches live in static MPonto fields shared by every curve.
 */
package lansano;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.Point;

import lansano.operacoes_booleanas.MPonto;

public class CurvaBezier{

	private static final int maxnumpoints = 51;
	public static final int smooth = 100;

	/**
	 * Binomial coefficients up to row 50, shared by all instances and filled once by the first
	 * constructor.
	 */
	private static double pascal[][] = null;

	public MPonto vetorPontos[] = new MPonto[maxnumpoints];
	public int numpoints = 0;

	private int currpoint = -1;
	/**
	 * coeff[axis][sample][0] is the sum over all control points except the current one;
	 * coeff[axis][sample][1] is the current point's weight, multiplied by its live position when
	 * drawing.
	 */
	private double coeff[][][] = new double[2][smooth][2];
	private boolean showlines = true;

	public CurvaBezier() {
		fillPascal();
	}

	private void fillPascal() {
		if (pascal != null)
			return;

		pascal = new double[maxnumpoints][];

		for (int i = 0; i < maxnumpoints; i++) {
			pascal[i] = new double[i + 1];
			for (int j = 0; j <= i; j++) {
				if (j == 0 | j == i)
					pascal[i][j] = 1;
				else
					pascal[i][j] = pascal[i - 1][j - 1] + pascal[i - 1][j];
			}
		}
	}

	private void preCalc() {
		double t, sm = 1.0 / (double) smooth, quot, one_t;
		int j;

		for (int i = 0; i < smooth; i++) {
			t = i * sm;

			// quot starts at (1-t)^(n-1), and each step multiplies it by t/(1-t), which gives the
			// Bernstein term together with the pascal factor; three points at t=0.5 yield weights
			// 0.25, 0.5 and 0.25. Since i stays below smooth, t stays under 1 and one_t never
			// reaches zero.
			for (quot = 1, one_t = 1 - t, j = 1; j < numpoints; j++)
				quot *= one_t;

			coeff[0][i][0] = 0;
			coeff[1][i][0] = 0;

			for (j = 0; j < numpoints; j++) {
				if (j != currpoint) {
					coeff[0][i][0] += pascal[numpoints - 1][j] * quot
							* vetorPontos[j].x;
					coeff[1][i][0] += pascal[numpoints - 1][j] * quot
							* vetorPontos[j].y;
				} else
					coeff[1][i][1] = coeff[0][i][1] = pascal[numpoints - 1][j]
							* quot;
				quot = quot * t / one_t;
			}
		}
	}

	private void drawCurve(Graphics g) {
		MPonto d1 = new MPonto(), d2 = new MPonto();
		double x, y;

		if (numpoints <= 0)
			return;

		d1.setLocation(vetorPontos[0]);

		// Sample 0 equals the first control point, so drawing starts there, and the last segment
		// ends exactly at the last control point, which t=1 would give.
		for (int i = 1; i < smooth; i++) {
			// With no current point the [1] weights are ignored, because preCalc did not fill them
			// for any point.
			if (currpoint != -1) {
				x = coeff[0][i][0] + coeff[0][i][1] * vetorPontos[currpoint].x;
				y = coeff[1][i][0] + coeff[1][i][1] * vetorPontos[currpoint].y;
			} else {
				x = coeff[0][i][0];
				y = coeff[1][i][0];
			}

			d2.setLocation((int) x, (int) y);
			d1.lineTo(g, d2);
			d1.setLocation(d2);
		}

		d2.setLocation(vetorPontos[numpoints - 1]);
		d1.lineTo(g, d2);
	}

	public void setCurrPoint(Point p) {
		int curr = -1;

		if (numpoints > 0) {
			for (int i = 0; i < numpoints; i++) {
				if (vetorPontos[i].isCloseTo(p)) {
					curr = i;
					break;
				}
			}

			// A click near an existing point selects the first such point. Otherwise a new point
			// is appended, and when all 51 slots are taken nothing is selected.
			if (curr == -1 & numpoints < maxnumpoints) {
				curr = numpoints;
				vetorPontos[curr] = new MPonto(p);
				numpoints++;
			}
		} else {
			curr = 0;
			vetorPontos[curr] = new MPonto(p);
			numpoints = 1;
		}

		setCurrPoint(curr);
	}

	public void setCurrPoint(int x, int y) {
		setCurrPoint(new Point(x, y));
	}

	public void setCurrPoint(int index) {
		// Any index at or past numpoints gives no current point, and -1 passes through unchanged;
		// preCalc must follow every change of points or selection.
		if (index >= numpoints)
			currpoint = -1;
		else
			currpoint = index;
		preCalc();
	}

	public void moveCurrPtTo(Point p) {
		if (currpoint != -1)
			vetorPontos[currpoint].setLocation(p);
	}

	public void paint(Graphics g) {
		int i;

		if (numpoints <= 0)
			return;
		if (showlines) {
			g.setColor(Color.gray);
			for (i = 1; i < numpoints; i++)
				vetorPontos[i - 1].lineTo(g, vetorPontos[i]);
		}
		g.setColor(Color.black);
		for (i = 0; i < numpoints; i++) {
			if (i == currpoint) {
				g.setColor(Color.red);
				vetorPontos[i].paint(g);
				g.setColor(Color.black);
			} else
				vetorPontos[i].paint(g);	
		}
		drawCurve(g);
	}

	public void excluiPonto() {
		if ((numpoints > 0) & (currpoint >= 0)) {
			int i;

			// Shifts later points down and then selects the new last point; removing the only
			// point leaves index -1, so nothing is selected.
			for (i = currpoint; i < numpoints - 1; i++)
				vetorPontos[i] = vetorPontos[i + 1];
			vetorPontos[i] = null;
			numpoints--;
			setCurrPoint(numpoints - 1);
		}
	}

	public void toggleLines() {
		showlines = !showlines;
	}

	public void togglePoints() {
		MPonto.toggleShowPoints();
	}

	public void toggleCoords(int altura) {
		MPonto.alturaJanela = altura;
		MPonto.toggleShowCoords();
	}

}
