/*
 * Region defined by a list of bounded surfaces. The full constructor puts an empty ArrayList in
 * place of a null list, and both shorter constructors reach it, so a newly built instance always
 * has a non-null list. Serialization passes the child markup on unchanged to Region.
 */
package lansano.features.machining_schema.regions;

import java.util.ArrayList;
import java.util.List;

import lansano.features.IllegalFeatureMarkupException;
import lansano.features.geometry_schema.Axis2Placement3D;
import lansano.features.geometry_schema.surfaces.BoundedSurface;
import lansano.features.machining_schema.MachiningOperation;
import lansano.features.machining_schema.Workpiece;

public class RegionSurfaceList extends Region {
	
	private List<BoundedSurface> surfaceList;
	
	public RegionSurfaceList() {
		this("RegionSurfaceList",true);
	}
	
	public RegionSurfaceList(String idXml, boolean anexoContagem) {
		this(idXml, anexoContagem, null, null, null, null, null);
	}
	
	public RegionSurfaceList(String idXml, boolean anexoContagem, Workpiece itsWorkpiece, List<MachiningOperation> itsOperations, String itsId, Axis2Placement3D featurePlacement, List<BoundedSurface> surfaceList) {
		super(idXml, anexoContagem, itsWorkpiece, itsOperations, itsId, featurePlacement);
		// Keeps the caller's list rather than a copy, so later changes by the caller show through
		// here.
		this.surfaceList = surfaceList == null ? new ArrayList<>() : surfaceList;
	}
	
	@Override
	public String toXML(String marcacaoFilho) throws IllegalFeatureMarkupException {
		
		
		return super.toXML(marcacaoFilho);
	}

	/**
	 * Returns the stored list itself, so adding to it changes this feature's surfaces.
	 */
	public List<BoundedSurface> getSurfaceList() {
		return surfaceList;
	}

	/**
	 * Unlike the constructor, stores null as given, so after a null here getSurfaceList returns
	 * null.
	 */
	public void setSurfaceList(List<BoundedSurface> surfaceList) {
		this.surfaceList = surfaceList;
	}
	
}
