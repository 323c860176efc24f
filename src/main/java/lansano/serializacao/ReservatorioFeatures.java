/*
 * Static registry shared across the program: a feature list, a count of added features per class
 * simple name, and a set of ids that must stay unique. add updates the list and the count
 * together; clear resets all three.
 */
package lansano.serializacao;

import java.util.ArrayList;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.List;
import java.util.TreeSet;

import lansano.express.Feature;

public class ReservatorioFeatures {
	private static TreeSet<String> idSet = new TreeSet<String>();
	private static List<Feature> featuresList = new ArrayList<Feature>(30);
	private static Hashtable<String,Integer> contagemFeatures = new Hashtable<String, Integer>(30);
	public static void add(Feature feature) {
		featuresList.add(feature);
		addContagem(feature);
	}
	/**
	 * Removing leaves the count unchanged, so counts reflect adds since the last clear.
	 */
	public static void remove(Feature feature) {
		featuresList.remove(feature);
	}
	public static void clear() {
		featuresList.clear();
		contagemFeatures.clear();
		idSet.clear();
	}
	public static boolean isEmpty() {
		return featuresList.isEmpty();
	}
	public static boolean contains(Feature feature) {
		return featuresList.contains(feature);
	}
	/**
	 * Matches the exact runtime class, so a subclass instance is not returned; the first match in
	 * insertion order wins.
	 */
	public static Feature getFeature(Class <? extends  Feature> classe) {
			Iterator<Feature> iterator = featuresList.iterator();
			while (iterator.hasNext()) {
				Feature feature = iterator.next();
				if (feature.getClass().equals(classe)) return feature;
			}
			return null;
	}
	public static int getSize() {
		return featuresList.size();
	}
	private static void addContagem(Feature feature) {
		// Keying by simple name merges same-named classes from different packages; adding two
		// features of one class gives a count of 2.
		String nome = feature.getClass().getSimpleName();
		if (contagemFeatures.containsKey(nome)) {
			contagemFeatures.put(nome, contagemFeatures.get(nome) + 1);
		} else {
			contagemFeatures.put(nome, 1);
		}
	}
	public static int getContagem(Feature feature) {
		String nome = feature.getClass().getSimpleName();
		return getContagem(nome);
	}
	public static int getContagem(String nome) {
		if (contagemFeatures.containsKey(nome)) {
			return contagemFeatures.get(nome);
		} else {
			return 0;
		}
	}
	
	public static boolean containsId(String id) {
		return idSet.contains(id);
	}
	
	public static void addId(String id) {
		if (!containsId(id)) {
			idSet.add(id);
		} else {
			// A duplicate id fails instead of being ignored.
			throw new IllegalArgumentException("O id passado já existe");
		}
	}
	
	public static Iterator<Feature> getIteratorFeaturesList() {
		// The iterator runs over the live list, so adding or removing while iterating makes it
		// throw ConcurrentModificationException.
		return featuresList.iterator();
	}
}
