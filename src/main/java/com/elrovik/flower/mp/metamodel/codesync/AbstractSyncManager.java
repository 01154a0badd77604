/*
 * Base for sync managers. It keeps one static map, shared by every subclass and instance, from an
 * EClass to the ordered list of features synchronized for it. It also keeps a per-instance map of
 * FeatureIndex objects that is created lazily. Subclasses fill the static lists through
 * getOrCreateFeatures and read them back with getFeatures.
 */
package com.elrovik.flower.mp.metamodel.codesync;

import com.elrovik.flower.modelprocessing.AdapterFactoryDescriptor;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.eclipse.core.resources.IFolder;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EStructuralFeature;

public abstract class AbstractSyncManager extends AdapterFactoryDescriptor {
	
	private Map<EClass, FeatureIndex> featureIndexes;
	
	protected static HashMap<EClass, ArrayList<EStructuralFeature>> featuresByClass = 
			new HashMap<EClass, ArrayList<EStructuralFeature>>();
	
	/**
	 * The first request for a class creates its list, and later requests return that same list, so
	 * callers append to the shared map in place.
	 */
	protected static ArrayList<EStructuralFeature> getOrCreateFeatures(EClass c) {
		if (featuresByClass.get(c) == null) {
			featuresByClass.put(c,
					new ArrayList<EStructuralFeature>());
		}
		return featuresByClass.get(c);
	}

	public String[] getNames() {
		return null;
	}

	public void generate (List<org.eclipse.uml2.uml.Package> packages, List<IFolder> destinationFolders, 
			boolean overwriteIfExists) throws CodeSyncException {}
	
	public Map<EClass, FeatureIndex> getFeatureIndexes() {
		// While flag is set, the field is returned as it stands, which is null until a call made
		// with flag clear has created it.
		if (flag) {
			return featureIndexes;
		}
		if (featureIndexes == null) {
			featureIndexes = new HashMap();
		}
		return featureIndexes;
	}

	/**
	 * The features mapped for each element type.
	 */
	public Map<EClass, FeatureIndex> getMappings() {
		return getFeatureIndexes();
	}

	public ArrayList<EStructuralFeature> getFeatures(EClass key) {
		// An EClass that was never registered gives null.
		return featuresByClass.get(key);
	}

	public static boolean flag;

}
