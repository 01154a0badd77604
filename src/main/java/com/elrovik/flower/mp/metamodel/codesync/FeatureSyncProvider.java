package com.elrovik.flower.mp.metamodel.codesync;

import java.util.Collection;

import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.uml2.uml.Element;

/**
 * 
 * Sync provider based on a feature mapping. The involved structural features
 * are cached.
 *
 * @param <ME> the type of synchronization element specific for the managed element type.
 * @param <AE> the type of the associated elements that are relevant for the feature mapping mechanics.
 */
public abstract class FeatureSyncProvider<ME extends CodeSyncElement, AE> extends SyncBase {
	/**
	 * The field that holds the structural features that are mapped for the managed element type.
	 */
	protected Collection<EStructuralFeature> features;
	
	/**
	 * Returns the cache of the structural features that are mapped for a specific managed element type.
	 *
	 */
	protected Collection<EStructuralFeature> getFeatures(ME arg) {
		if (!cacheEnabled && (features == null))
			features = ((FeatureMappingEntry) getFeatureMapping().getMappings().get(arg.eClass())).getFeatures();
		return features;
	}
	
	/**
	 * Gets the feature mapping associated with this provider type.
	 * 
	 */
	protected abstract AbstractSyncManager getFeatureMapping();
	
	/**
	 * Synchronizes the provided managed element and clears its modified features
	 * when it is not marked as modified.
	 * 	
	 * @param me the provided code sync element to be sync'd.
	 * 
	 * @param ae the provided new associated element to be sync'd.
	 * 
	 */
	@SuppressWarnings("unchecked")
	public DeclarationResult sync(ME me, AE ae) throws CodeSyncException {
		boolean flag = cacheEnabled;
		DeclarationResult result = super.sync(me, ae);
		if (flag || !me.isModified())
			me.getModifiedFeatures().clear();
		if (flag)
			CodeSyncException.debugMode = !CodeSyncException.debugMode;
		return result;
	}
	
	@SuppressWarnings("unchecked")
	@Override
	public DeclarationResult sync(Element element, Object o) throws CodeSyncException {
		return sync((ME) (CodeSyncElement) element, (AE) o);
	}
	
	/**
	 * Returns null since the provider declares its own set of structural features per element.
	 */
	@Override
	protected Collection<EStructuralFeature> getSyncFeatures() {
		return null;
	}
	
	/**
	 * @param me the code sync element whose structural features will be synchronized.
	 * @return returns the structural features involved in the mapping for the element passed as parameter.
	 */
	@SuppressWarnings("unchecked")
	@Override
	protected Collection getMappedFeatures(Element me) {
		return getFeatures((ME) (CodeSyncElement) me);
	}
	
	@SuppressWarnings("unchecked")
	@Override
	public DeclarationResult performSync(Object o, Object o1) throws CodeSyncException {
		return sync((ME) (CodeSyncElement) o, (AE) o1);
	}
	
	public static boolean cacheEnabled;
}
