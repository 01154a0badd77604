package com.elrovik.flower.mp.metamodel.codesync;

import java.util.Collection;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Writes a list of model elements (<code>M</code>) into their representations (<code>R</code>) in a parent
 * representation (<code>P</code>): the representation of a model element is the one this syncer wrote it to before,
 * else the source node it was read from ({@link Owner#getSource()}); the missing ones are created, each pair is
 * synced, and the representations that this syncer wrote in the parent for model elements no longer in the list
 * are removed.
 */
public abstract class RepresentationSync<M, R, P> {

	/**
	 * The representations written in each parent by the last sync, by their model elements.
	 */
	private Map<P, Map<M, R>> records = new HashMap<P, Map<M, R>>();

	@SuppressWarnings("unchecked")
	public DeclarationResult createSyncItems(Collection<? extends M> abstractModels, P parent) throws CodeSyncException {
		DeclarationResult result = new DeclarationResult();
		// The last sync's map for this parent is taken out as this call's map replaces it.
		// Whatever is left in it after the loop belongs to elements no longer listed.
		Map<M, R> previous = records.put(parent, new LinkedHashMap<M, R>());
		for (M abstractModel : abstractModels) {
			// Removing the match keeps it from being deleted after the loop. A duplicate element
			// finds nothing the second time.
			R wrapper = previous == null ? null : previous.remove(abstractModel);
			if (wrapper == null && abstractModel instanceof CodeSyncElement) {
				// An element this syncer has not written before reuses the node it was read from.
				// The unchecked cast assumes that node is an R.
				wrapper = (R) ((CodeSyncElement) abstractModel).getSource();
			}
			R concreteRepresentation = wrapper != null ? wrapper : createRepresentation(abstractModel, parent);
			result.add(syncRepresentation(abstractModel, parent, concreteRepresentation));
			recordElement(abstractModel, parent, wrapper, concreteRepresentation);
		}
		if (previous != null) {
			for (Map.Entry<M, R> entry : previous.entrySet()) {
				// A parent with no earlier sync removes nothing.
				removeRepresentation(entry.getKey(), parent, entry.getValue());
			}
		}
		return result;
	}

	protected abstract R createRepresentation(M abstractModel, P parent) throws CodeSyncException;

	/**
	 * Writes the features of the model element into its representation.
	 */
	protected abstract DeclarationResult syncRepresentation(M abstractModel, P parent, R concreteRepresentation) throws CodeSyncException;

	protected abstract void removeRepresentation(M abstractModel, P parent, R concreteRepresentation);

	/**
	 * Records that <code>concreteRepresentation</code> stands for the model element in <code>parent</code>;
	 * <code>wrapper</code> is the representation found for it before the sync (<code>null</code> when it was created).
	 */
	protected void recordElement(M abstractModel, P parent, R wrapper, R concreteRepresentation) {
		records.get(parent).put(abstractModel, concreteRepresentation);
		if (abstractModel instanceof CodeSyncElement) {
			((CodeSyncElement) abstractModel).setObject1(concreteRepresentation);
		}
	}
}
