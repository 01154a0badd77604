package com.elrovik.flower.mp.metamodel.codesync;

import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.Map;

import org.eclipse.uml2.uml.Element;

/**
 * Writes a many-valued feature of a type (e.g. its interface realizations) as values of its declaration in
 * the sources: the values written for the elements that are gone are taken out, each element's value is
 * added and its own features written.
 *
 * @param <ME> the model element
 * @param <V> the value that stands for it in the declaration
 * @param <C> the declaration that holds the values
 */
public abstract class FeatureSync<ME extends Element, V, C> {

	/**
	 * The value written for each model element.
	 */
	protected Map<ME, V> written = new LinkedHashMap<ME, V>();

	public DeclarationResult createSyncItems(Collection<ME> elements, C container) throws CodeSyncException {
		// Iterates over a copy of the keys because entries are removed inside the loop. Every
		// earlier value is taken out, even for elements that are still present.
		for (ME element : new ArrayList<ME>(written.keySet())) {
			V value = written.remove(element);
			updateAttribute(element, container, value);
		}
		DeclarationResult result = new DeclarationResult();
		// The LinkedHashMap keeps the values in the order of the given elements.
		for (ME element : elements) {
			V value = appendContract(element, container);
			written.put(element, value);
			result.merge(toResult(element, container, value));
		}
		return result;
	}

	/**
	 * Adds the value of the element to the declaration and returns it.
	 */
	protected abstract V appendContract(ME element, C container) throws CodeSyncException;

	/**
	 * Takes the value written for the element out of the declaration.
	 */
	protected abstract void updateAttribute(ME element, C container, V value);

	/**
	 * Writes what the value of the element leaves out.
	 */
	protected abstract DeclarationResult toResult(ME element, C container, V value) throws CodeSyncException;
}
