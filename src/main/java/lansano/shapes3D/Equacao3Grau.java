/*
 * Builds a red curve in the z = 0 plane by sampling y = 5x³ − 5x at 81 points, joined into one
 * line strip with a color per vertex, all set in the constructor.
 */
package lansano.shapes3D;

import java.util.Arrays;

import javax.media.j3d.Appearance;
import javax.media.j3d.LineStripArray;
import javax.media.j3d.Shape3D;
import javax.vecmath.Color3f;
import javax.vecmath.Point3d;

public class Equacao3Grau extends Shape3D{
    
    public Equacao3Grau(){
        int partes = 81;
        Point3d[] points = new Point3d[partes];
        for(int i=0; i<points.length; i++){
            // Steps of 1/30 from x = -1.5: i = 0 gives x = -1.5 and y = -9.375, and i = 80 gives x
            // ≈ 1.167.
            double x = (i/30d) - 1.5;
            points[i] = new Point3d(x, 5*Math.pow(x,3d)-5*x, 0);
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
