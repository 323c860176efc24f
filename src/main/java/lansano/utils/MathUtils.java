/*
 * Geometry helpers built on javax.vecmath: rounding, angle conversion, a tolerance-based equality
 * check and an ordering of points that uses it. Other helpers compute coplanarity with a
 * determinant and build an orthogonal placement from a Z axis and a reference vector.
 */
package lansano.utils;

import javax.vecmath.Matrix4d;
import javax.vecmath.Point3d;
import javax.vecmath.Vector3d;

import lansano.features.geometry_schema.Axis2Placement3D;
import lansano.features.geometry_schema.CartesianPoint;
import lansano.features.geometry_schema.Direction;

public class MathUtils {
	
	public static final double MOST_LONG_DOUBLE = Double.MAX_VALUE;
	public static enum POSICIONAMENTO{ESQUERDA,COLINEAR,DIREITA};
	
	/**
	 * A shared, mutable absolute tolerance read by igual and therefore by comparePoints, so
	 * changing it affects every caller.
	 */
	public static double tolerancia = 0.00001;
	
	private static Matrix4d identityMatrix4d = new Matrix4d(1,0,0,0,
											   0,1,0,0,
											   0,0,1,0,
											   0,0,0,1);
	
	/**
	 * Precisão é o número de casas decimais
	 */
	public static double round(double num, int precisao)
	{		
		// Throws for any num where Double.MAX_VALUE / |num| falls below 10^precisao. Otherwise
		// halves round up: round(1.25, 1) gives floor(12.5 + 0.5) / 10 = 1.3.
		if(Double.MAX_VALUE/Math.abs(num) < Math.pow(10.,precisao ))
		{
			throw new RuntimeException("Não foi possível arrendondar esse número com essa precisão");	
		}
		
		else return ( Math.floor((Math.pow(10., precisao)*num)+0.5) )/Math.pow(10., precisao);
	}
	
	
	public static double radToGraus(double radianos)
	{
		return radianos != 0 ? radianos / (Math.PI/180) : 0;
	}
	
	/**
	 * The % operator keeps the sign, so 450 becomes 90 (π/2) and -30 stays -30.
	 */
	public static double grausToRad(double graus)
	{
		return ((graus % 360) * Math.PI)/180;
	}
	
	
	public static POSICIONAMENTO getLocalizacao(Vector3d v1, Vector3d v2)
	{
        Vector3d v3 = new Vector3d();
        v3.cross(v1, v2);
        
        double soma = v3.x + v3.y + v3.z;
        
        return soma > 0 ? POSICIONAMENTO.ESQUERDA : (soma == 0 ? POSICIONAMENTO.COLINEAR : POSICIONAMENTO.DIREITA);
	}


	/**
	 * Subtracts from anotherVector its component along vectorZ, which is exact when vectorZ has
	 * unit length. For example, Z (0,0,1) and another (1,0,1) give X (1,0,0) and Y = Z × X =
	 * (0,1,0). The location is always the origin.
	 */
	public static Axis2Placement3D getAxis2Placement3D(Vector3d vectorZ,
													   Vector3d anotherVector)
	{
		//eixo X: componente de anotherVector perpendicular ao eixo Z
		Vector3d vectorX = new Vector3d();
		Vector3d temp = new Vector3d();
		temp.scale(anotherVector.dot(vectorZ), vectorZ);
		vectorX.sub(anotherVector, temp);
		
		Vector3d vectorY = new Vector3d();
		vectorY.cross(vectorZ, vectorX);
		
		Axis2Placement3D placement3D = new Axis2Placement3D();
		Direction[] directions = new Direction[3];
		directions[0] = new Direction();
		directions[1] = new Direction();
		directions[2] = new Direction();
		directions[0].setDirectionRatios(vectorX);
		directions[1].setDirectionRatios(vectorY);
		directions[2].setDirectionRatios(vectorZ);
		placement3D.setP(directions);
		placement3D.setLocation(new CartesianPoint("CartesianPoint", true, new Point3d(new double[]{0,0,0}), 3, null));
		
		return placement3D;
	}
	
	
	
	public static boolean igual(double x, double y)
	{
		// The range is inclusive on both ends, so igual(1, 1.000005) is true.
		if( (x - MathUtils.tolerancia <= y) && (y <= x + MathUtils.tolerancia) ) return true;
		
		return false;
	}
	
	
	public static Matrix4d getIdentityMatrix()
	{
		// Returns a copy, so callers may change it without altering the shared identity.
		return (Matrix4d) identityMatrix4d.clone();
	}
	
	public static boolean isColinear(Point3d p1, Point3d p2)
	{
		if(p1.equals(p2))
		{
			return false;
		}
		
		return true;
	}
	
	public static boolean isCoplanar(Vector3d p, Vector3d eixoA, Vector3d eixoB)
	{
		Matrix4d matrix4d = new Matrix4d(new double[]	{
														p.x, p.y, p.z, 0,
														eixoA.x, eixoA.y, eixoA.z, 0,
														eixoB.x, eixoB.y, eixoB.z, 0,
														0, 0, 0, 1
														} );
		
		
		// The 4×4 determinant equals that of the 3×3 block of the three vectors, which is their
		// triple product; it is compared to exactly zero without tolerancia.
		if(matrix4d.determinant() == 0) return true;
		
		return false;
	}
	
	public static Vector3d getProjectionUontoV(Vector3d u, Vector3d v)
	{
		
		Vector3d proj = (Vector3d) v.clone();
		proj.scale(u.dot(v));
		
		return proj;
	}
	
	public static int comparePoints(Point3d p1, Point3d p2)
	{
		// Orders points by x, then y, then z, and equality checks all three with igual.
		if(igual(p1.x, p2.x) && igual(p1.y, p2.y) && igual(p1.z, p2.z))
		{
			return 0;
		}
		if(!igual(p1.x, p2.x) && p1.x > p2.x)
		{
			return 1;
		}
		if(igual(p1.x, p2.x))
		{
			if(p1.y > p2.y)
			{
				return 1;
			}
			if(igual(p1.y, p2.y) && p1.z > p2.z)
			{
				return 1;
			}
		}
		return -1;
	}
}
