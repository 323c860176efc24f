/*
 * Keeps one static list of features shared by the whole program, with add, remove, clear and
 * lookup helpers.
 */
package lansano.serializacao;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import lansano.express.Feature;

public class Reservatorio <T>{
	private static List<Feature> featuresList = new ArrayList<Feature>(60);

	public static void add(Feature feature) {
		featuresList.add(feature);
	}
	public static void remove(Feature feature) {
		featuresList.remove(feature);
	}
	public static void clear() {
		featuresList.clear();
	}
	public static boolean isEmpty() {
		return featuresList.isEmpty();
	}
	/**
	 * contains matches by equals, but the loop returns the argument only on identity, so an equal
	 * yet distinct feature yields null.
	 */
	public static Feature getFeature(Feature feature) {
		if (contains(feature)) {
			Iterator<Feature> iterator = featuresList.iterator();
			while (iterator.hasNext()) {
				Feature atual = iterator.next();
				if (atual == feature) return feature;
			}
			return null;
		} else {
			return null;
		}
	}
	public static boolean contains(Feature feature) {
		return featuresList.contains(feature);
	}
}
