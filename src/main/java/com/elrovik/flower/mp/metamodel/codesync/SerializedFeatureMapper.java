package com.elrovik.flower.mp.metamodel.codesync;

import java.util.Collection;

/**
 * Writes the values of a feature (e.g. the generalizations of a type) as names into a declaration of the
 * sources: the single name is cleared, then each value adds its name and writes what the name leaves out.
 *
 * @param <ME> the model value
 * @param <V> its serialized form
 * @param <C> the declaration that holds the serialized values
 */
public abstract class SerializedFeatureMapper<ME, V, C> {

	public DeclarationResult synchronize(Collection<ME> values, C context) throws CodeSyncException {
		// Clearing first means an empty collection leaves the declaration with no name. Each value
		// then adds its own.
		setGeneralName(null, context, null);
		DeclarationResult result = new DeclarationResult();
		for (ME value : values) {
			V serialized = getGeneralName(value, context);
			// The values' results are merged into one. If a value throws, the names added before
			// it stay in the declaration.
			result.merge(buildResult(value, context, serialized));
		}
		return result;
	}

	/**
	 * Adds the serialized value to the context and returns it.
	 */
	protected abstract V getGeneralName(ME value, C context);

	/**
	 * Writes what the serialized value leaves out.
	 */
	protected abstract DeclarationResult buildResult(ME value, C context, V serialized) throws CodeSyncException;

	/**
	 * Sets the single serialized value of the context (<code>null</code> clears it).
	 */
	protected abstract void setGeneralName(ME value, C context, V serialized);
}
