/*
 * Base solid that keeps a Java 3D shape, its vertex array and a 4x4 matrix that gathers the moves
 * applied to it. Translation, zoom, both rotation overloads and updateLocation each premultiply a
 * new matrix into transformaMatrix. The rotations and updateLocation also rewrite the vertices
 * themselves before defineGeometria rebuilds the geometry. When axis3D is set, moves are copied
 * onto it and, for a non-workpiece SolidoCSG, onto the axis of the workpiece found by walking
 * parentSolid. Selection is held only in the material colour: white when selected, grey otherwise.
 */
package lansano.solidos;

import java.util.ArrayList;
import java.util.List;

import javax.media.j3d.Appearance;
import javax.media.j3d.BoundingBox;
import javax.media.j3d.Material;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.vecmath.Color3f;
import javax.vecmath.Matrix4d;
import javax.vecmath.Point3d;
import javax.vecmath.Tuple3d;
import javax.vecmath.Vector3d;

import lansano.express.Feature;
import lansano.features.geometry_schema.Axis2Placement3D;
import lansano.features.geometry_schema.CartesianPoint;
import lansano.features.geometry_schema.Direction;
import lansano.features.machining_schema.ManufacturingFeature;
import lansano.features.machining_schema.Workpiece;
import lansano.utils.MathUtils;

public class SolidoPrimitivo extends RepresentaSolido implements Cloneable
{
	/**
	 * Accumulated transform; each move premultiplies onto it, so the newest move acts last.
	 * getTransformaMatrix hands out this live object, while getLocation returns a copy.
	 */
	protected Matrix4d transformaMatrix;
	/**
	 * pai is only stored and returned here; getSolidoWorkpiece walks parentSolid instead.
	 */
	protected SolidoPrimitivo pai;
	
	protected SolidoPrimitivo parentSolid; 
	
	private boolean workpiece;
	
	protected JPanel panelSolido;
	
	protected Feature featureAssociada;
	
	protected Workpiece featureWorkpiece;
	
	/**
	 * Created only for primitives; for a SolidoCSG it stays null, so addFeature and getFeature
	 * throw NullPointerException there.
	 */
	private List<ManufacturingFeature> featuresList;
	
	public static enum LOCALIZACAO_PONTO {DENTRO, FORA, BORDA};
	
	/**
	 * Bound corner chosen at construction; the base getAltura reads its y.
	 */
	protected Point3d maxPoint = new Point3d();
	
	/**
	 * Bounds are read without setData running in this constructor; the corner kept is upper when
	 * MathUtils.comparePoints(upper, lower) is positive, else lower.
	 */
	public SolidoPrimitivo(boolean isWorkpiece)
	{
		workpiece = isWorkpiece;
		transformaMatrix = startTransformMatrix();
		pai = null;
		panelSolido = null;
		
		BoundingBox bBox = (BoundingBox) getBounds();
		Point3d lower = new Point3d();
		Point3d upper = new Point3d();
		bBox.getUpper(upper);
		bBox.getLower(lower);
		maxPoint = MathUtils.comparePoints(upper, lower) > 0 ? upper : lower;

		if (isPrimitivo())
			featuresList = new ArrayList<ManufacturingFeature>();
		defineAparencia();
	}
	
	/**
	 * Same steps as the other constructor, but setData runs first so the bounds, and thus
	 * maxPoint, reflect the given vertices.
	 */
	public SolidoPrimitivo(Point3d vertices[], int indices[], Color3f colors[], boolean isWorkpiece)
	{
		workpiece = isWorkpiece;
		setData(vertices, indices, colors);
		transformaMatrix = startTransformMatrix();
		
		BoundingBox bBox = (BoundingBox) getBounds();
		Point3d lower = new Point3d();
		Point3d upper = new Point3d();
		bBox.getUpper(upper);
		bBox.getLower(lower);
		maxPoint = MathUtils.comparePoints(upper, lower) > 0 ? upper : lower;
		
		panelSolido = null;
		pai = null;
		
		if (isPrimitivo())
			featuresList = new ArrayList<ManufacturingFeature>();
		defineAparencia();
	}
	
	/**
	 * Maps local coordinates to world space as origin + x*X + y*Y + z*Z using the axis3D direction
	 * ratios. Example: origin (1,2,3) with unit axes and input (4,0,0) gives (5,2,3). Needs axis3D
	 * set.
	 */
	public Point3d getCoordinate(double x, double y, double z)
	{
		Point3d origem = axis3D.getOrigem();
		Direction[] directions = axis3D.getDirections();
		Vector3d eixoX = directions[0].getDirectionRatios();
		Vector3d eixoY = directions[1].getDirectionRatios();
		Vector3d eixoZ = directions[2].getDirectionRatios();

		Tuple3d destinoX = new Point3d(x*eixoX.x,x*eixoX.y,x*eixoX.z) ;
		Tuple3d destinoY = new Point3d(y*eixoY.x,y*eixoY.y,y*eixoY.z) ;
		Tuple3d destinoZ = new Point3d(z*eixoZ.x,z*eixoZ.y,z*eixoZ.z) ;
		
		Point3d pontoFinal = new Point3d();
		pontoFinal.add(destinoX, destinoY);
		pontoFinal.add(pontoFinal, destinoZ);
		pontoFinal.add(pontoFinal, origem);
		
		return pontoFinal;
	}
	
	public Point3d getMaxCoordinates()
	{
		return maxPoint;
	}
	
	public double getAltura()
	{
		return maxPoint.y;
	}
	
	/**
	 * False only for SolidoCSG and its subclasses; the constructors use it to decide whether
	 * featuresList is created.
	 */
	public boolean isPrimitivo()
	{
		if (this instanceof SolidoCSG)
			return false;
		return true;
	}
	
	public Matrix4d getLocation()
	{
		return (Matrix4d) transformaMatrix.clone();
	}
	
	/**
	 * Moves only in the XY plane; when both deltas are zero nothing runs, not even the matrix
	 * update.
	 */
	public void transladar(double dx, double dy) 
	{
		if (dx != 0 || dy != 0)
		{
			super.transladar(dx, dy);
			Matrix4d matrix;
			matrix = startTransformMatrix();
			matrix.setTranslation(new Vector3d(dx, dy, 0));
			// mul(matrix, transformaMatrix) computes matrix * transformaMatrix, so this
			// translation applies after earlier moves.
			transformaMatrix.mul(matrix, transformaMatrix);
			if (axis3D != null)
			{
				axis3D.transladar(dx, dy);
				// A non-workpiece CSG also moves the axis of the solid returned by
				// getSolidoWorkpiece.
				if (this instanceof SolidoCSG && workpiece == false)
					getSolidoWorkpiece().getAxis3D().transladar(dx, dy);
			}
		}
	}



	/**
	 * Rotates about the vertex mean: the matrix gets translate-to-pivot, rotX(dx), rotY(dy),
	 * translate-back, and the vertices get the same steps by hand, so matrix and vertices agree.
	 */
	public void rotacionar(double dx, double dy) 
	{
		double cosX, sinX, cosY, sinY, tempX, tempY, tempZ;
		
		cosX = Math.cos(dx);
		cosY = Math.cos(dy);
		sinX = Math.sin(dx);
		sinY = Math.sin(dy);
	     
		if (dx != 0 || dy != 0)
		{
			Point3d media = getMean();
			
			Matrix4d matrix;
			
			matrix = startTransformMatrix();
			matrix.setTranslation(new Vector3d(new Vector3d(-media.x, -media.y, -media.z)));

			transformaMatrix.mul(matrix, transformaMatrix);
			
		    if (dx != 0)
		    {
		    	matrix = startTransformMatrix();
				matrix.rotX(dx);
				transformaMatrix.mul(matrix, transformaMatrix);
		    }
		    if (dy != 0)
		    {
		    	matrix = startTransformMatrix();
				matrix.rotY(dy);
				transformaMatrix.mul(matrix, transformaMatrix);
		    }
		    
			matrix = startTransformMatrix();
			matrix.setTranslation(new Vector3d(new Vector3d(media.x, media.y, media.z)));
			transformaMatrix.mul(matrix, transformaMatrix);
		     
		     for(int i=0; i<vertices.length; i++) 
		     {
		    	 vertices[i].x -= media.x;
		    	 vertices[i].y -= media.y;
		    	 vertices[i].z -= media.z;
		        if (dx != 0)
		        {
	    		 // Rotation about X: with the pivot at the origin and dx = 90 degrees, vertex
	    		 // (0,1,0) gives y = 1*0 - 0*1 = 0 and z = 1*1 + 0*0 = 1, so (0,0,1). Temporaries
	    		 // keep the old y in use while z is computed.
	    		 tempY = (vertices[i].y*cosX - vertices[i].z*sinX);
	    		 tempZ = (vertices[i].y*sinX + vertices[i].z*cosX);
	    		 vertices[i].y = tempY;
	    		 vertices[i].z = tempZ;
		        }
	    		if (dy != 0)
	    		{
		    		// Rotation about Y runs after X, the same order in which rotY was multiplied
		    		// into the matrix.
		    		tempX = (vertices[i].x*cosY + vertices[i].z*sinY);
		    		tempZ = (-vertices[i].x*sinY + vertices[i].z*cosY);	
		    		vertices[i].x = tempX;
		    		vertices[i].z = tempZ; 
	    		}
		    	 vertices[i].x += media.x;
		    	 vertices[i].y += media.y;
		    	 vertices[i].z += media.z;
		     }
		     if (axis3D != null)
		     {
		    	 axis3D.rotacionar(media, dx, dy);
		    	 if (this instanceof SolidoCSG && workpiece == false)
		    		 getSolidoWorkpiece().getAxis3D().rotacionar(media, dx, dy);
		     }
		}
		
	     // Runs even when both angles are zero; the appearance, and so the selection, stays.
	     defineGeometria();	     
	}
	
	/**
	 * Same as the overload above but pivots on pontoBase, and ends with defineAparencia, which
	 * resets the material to grey and so drops any selection.
	 */
	public void rotacionar(double dx, double dy, Point3d pontoBase) 
	{
		double cosX, sinX, cosY, sinY, tempX, tempY, tempZ;
		
		cosX = Math.cos(dx);
		cosY = Math.cos(dy);
		sinX = Math.sin(dx);
		sinY = Math.sin(dy);
	     
		if (dx != 0 || dy != 0)
		{
			
			Matrix4d matrix;
			
			matrix = startTransformMatrix();
			matrix.setTranslation(new Vector3d(new Vector3d(-pontoBase.x, -pontoBase.y, -pontoBase.z)));

			transformaMatrix.mul(matrix, transformaMatrix);
			
		    if (dx != 0)
		    {
		    	matrix = startTransformMatrix();
				matrix.rotX(dx);
				transformaMatrix.mul(matrix, transformaMatrix);
		    }
		    if (dy != 0)
		    {
		    	matrix = startTransformMatrix();
				matrix.rotY(dy);
				transformaMatrix.mul(matrix, transformaMatrix);
		    }
		    
			matrix = startTransformMatrix();
			matrix.setTranslation(new Vector3d(new Vector3d(pontoBase.x, pontoBase.y, pontoBase.z)));
			transformaMatrix.mul(matrix, transformaMatrix);
		     
		     for(int i=0; i<vertices.length; i++) 
		     {
		    	 vertices[i].x -= pontoBase.x;
		    	 vertices[i].y -= pontoBase.y;
		    	 vertices[i].z -= pontoBase.z;
		        if (dx != 0)
		        {
	    		 tempY = (vertices[i].y*cosX - vertices[i].z*sinX);
	    		 tempZ = (vertices[i].y*sinX + vertices[i].z*cosX);
	    		 vertices[i].y = tempY;
	    		 vertices[i].z = tempZ;
		        }
	    		if (dy != 0)
	    		{
		    		tempX = (vertices[i].x*cosY + vertices[i].z*sinY);
		    		tempZ = (-vertices[i].x*sinY + vertices[i].z*cosY);	
		    		vertices[i].x = tempX;
		    		vertices[i].z = tempZ; 
	    		}
		    	 vertices[i].x += pontoBase.x;
		    	 vertices[i].y += pontoBase.y;
		    	 vertices[i].z += pontoBase.z;
		     }
		     if (axis3D != null)
		     {
		    	 axis3D.rotacionar(pontoBase, dx, dy);
		    	 if (this instanceof SolidoCSG && workpiece == false)
		    		 getSolidoWorkpiece().getAxis3D().rotacionar(pontoBase, dx, dy);
		     }
		}
	     defineGeometria();
	     defineAparencia();		
	}
	
	public void zoom(double dz)
	{
		
		if (dz != 0)
		{
			super.zoom(dz);
			Matrix4d matrix;
			matrix = startTransformMatrix();
			matrix.setTranslation(new Vector3d(0.0, 0.0, dz));
			transformaMatrix.mul(matrix, transformaMatrix);
			
			if (axis3D != null)
			{
				axis3D.zoom(dz);
				if (this instanceof SolidoCSG && workpiece == false)
					getSolidoWorkpiece().getAxis3D().zoom(dz);
				Axis2Placement3D placement3D = axis3D.getAxis2Placement3D();
				CartesianPoint point = placement3D.getLocation();
				Point3d coords = point.getCoordinates();
				point.setCoordinates(new Point3d(coords.x,coords.y,coords.z+dz));
				point.setCoordinates(coords);
				Point3d point3d = axis3D.getOrigem();
				point3d.x += 0;
				point3d.y += 0;
				point3d.z += dz;
			}
		}
	}
	
	/**
	 * Applies rows 0 to 2 of transforma to each vertex, including the m03, m13, m23 translation
	 * and ignoring the last row, then premultiplies it into transformaMatrix and rebuilds the
	 * geometry.
	 */
	public void updateLocation(Matrix4d transforma) 
	{
		double transformaX, transformaY, transformaZ;

	    for(int i=0; i<vertices.length; i++) 
	    {
	        transformaX = (transforma.m00*vertices[i].x
	                        +transforma.m01*vertices[i].y
	                        +transforma.m02*vertices[i].z
	                        +transforma.m03);
	        transformaY = (transforma.m10*vertices[i].x
	                        +transforma.m11*vertices[i].y
	                        +transforma.m12*vertices[i].z
	                        +transforma.m13);
	        transformaZ = (transforma.m20*vertices[i].x
	                        +transforma.m21*vertices[i].y
	                        +transforma.m22*vertices[i].z
	                        +transforma.m23);


	        // Components are written back only after all three are computed from the old x, y, z.
	        vertices[i].x = transformaX;
	        vertices[i].y = transformaY;
	        vertices[i].z = transformaZ;
	      }
	      transformaMatrix.mul(transforma, transformaMatrix);
	      if (transforma == null) JOptionPane.showMessageDialog(null, "asd");
	      defineGeometria();
	}
	
	/**
	 * Selection is marked only by the white diffuse colour that isSelecionado tests.
	 */
	public void selecionar() 
	{
	      Appearance appearance = new Appearance();
	      appearance.setCapability(0);
	      
	      Material material = new Material();
	      material.setCapability(0);
	      material.setDiffuseColor(1.0f,1.0f,1.0f);
	      material.setAmbientColor(1.0f,1.0f,1.0f);
	      material.setSpecularColor(0.0f,0.0f,0.0f);
	      
	      appearance.setMaterial (material);
	      setAppearance(appearance);
	}

	public void desselecionar() 
	{
		defineAparencia();
	}
	
	/**
	 * True only when the diffuse colour is exactly (1,1,1); expects an appearance with a material
	 * already set.
	 */
	public boolean isSelecionado()
	{
		Color3f c = new Color3f();
		getAppearance().getMaterial().getDiffuseColor(c);
		if ( c.equals(new Color3f(1.0f,1.0f,1.0f)) )
			return true;
		return false;
	}
	
	/**
	 * Grey 0.3 material; it replaces the white set by selecionar, so calling it deselects.
	 */
	protected void defineAparencia()
	{
		Appearance appearance = new Appearance();
		appearance.setCapability(0);
		Material material = new Material();
		material.setCapability(0);
		material.setDiffuseColor(0.3f,0.3f,0.3f);
		material.setAmbientColor(0.3f,0.3f,0.3f);
		material.setSpecularColor(0.0f,0.0f,0.0f);
		appearance.setMaterial (material);
		setAppearance(appearance);
	}
	
	/**
	 * new Matrix4d() starts all zero; setting the four diagonal entries yields the identity used
	 * as the starting transform and as the base each move edits.
	 */
	protected Matrix4d startTransformMatrix()
	{
		Matrix4d toReturn = new Matrix4d();

		toReturn.m00 = 1.0d;
		toReturn.m11 = 1.0d;
		toReturn.m22 = 1.0d;

		toReturn.m33 = 1.0d;

		return toReturn;
	}
	
	public String getNome() {
		return nome;
	}

	/**
	 * Also renames the linked Workpiece id when one exists.
	 */
	public void setNome(String nome) {
		this.nome = nome;
		if(featureWorkpiece != null) featureWorkpiece.setItsId(nome);
	}

	public Matrix4d getTransformaMatrix() {
		return transformaMatrix;
	}

	public void setTransformaMatrix(Matrix4d transformaMatrix) {
		this.transformaMatrix = transformaMatrix;
	}

	public SolidoPrimitivo getPai() {
		return pai;
	}

	public void setPai(SolidoPrimitivo pai) {
		this.pai = pai;
	}

	public boolean isWorkpiece() {
		return workpiece;
	}

	public void setWorkpiece(boolean workpiece) {
		this.workpiece = workpiece;
	}

	public JPanel getPanelSolido() {
		return panelSolido;
	}

	public Feature getFeatureAssociada() {
		return featureAssociada;
	}

	public Workpiece getFeatureWorkpiece() {
		return featureWorkpiece;
	}

	public List<ManufacturingFeature> getFeaturesList() {
		return featuresList;
	}
	
	public void addFeature(ManufacturingFeature f)
	{
		featuresList.add(f);
	}
	
	public ManufacturingFeature getFeature(int index)
	{
		return featuresList.get(index);
	}

	/**
	 * Walks parentSolid upward and returns the first ancestor flagged workpiece; with no such
	 * ancestor it ends at the topmost solid, and with no parent it returns this. Example: C under
	 * B under A, only A a workpiece, returns A from C.
	 */
	public SolidoPrimitivo getSolidoWorkpiece()
	{
		SolidoPrimitivo toReturn = this;
		if(toReturn.parentSolid != null)
			if(toReturn.parentSolid.workpiece)
				toReturn = toReturn.parentSolid;
			else
				toReturn = toReturn.parentSolid.getSolidoWorkpiece();

		return toReturn;
	}

	public SolidoPrimitivo getParentSolid() {
		return parentSolid;
	}

	public void setParentSolid(SolidoPrimitivo parentSolid) {
		this.parentSolid = parentSolid;
	}
}
