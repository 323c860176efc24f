/*
 * Builds a red line strip in the z = 0 plane from 81 points where x = (i/5 − 10)² − 10 and y = i/5
 * − 5, all set in the constructor.
 */
package lansano.shapes3D;

import java.util.Arrays;

import javax.media.j3d.Appearance;
import javax.media.j3d.LineStripArray;
import javax.media.j3d.Shape3D;
import javax.vecmath.Color3f;
import javax.vecmath.Point3d;

public class Parabola extends Shape3D{
    
    public Parabola(){
        int partes = 81;
        Point3d[] points = new Point3d[partes];
        for(int i=0; i<points.length; i++){
            // i/5 is integer division, so each run of five consecutive i gives the same point: i =
            // 0..4 give (90, -5), and i = 80 gives (26, 11).
            points[i] = new Point3d(Math.pow(i/5-10,2)-10, i/5-5, 0);
        }
        LineStripArray lineArray=new LineStripArray(partes, LineStripArray.COORDINATES|LineStripArray.COLOR_3, new int[]{partes});
        Color3f color = new Color3f(1, 0, 0);
        Color3f[] colors = new Color3f[partes];
        Arrays.fill(colors, color);

        lineArray.setCoordinates(0, points);
        lineArray.setColors(0, colors);
        this.setGeometry(lineArray);
        this.setAppearance(new Appearance());
    
    }
    
}
