package com.elrovik.flower.mp.metamodel.codesync;

import java.util.ArrayList;
import java.util.List;

/**
 * The outcome of synchronizing a model element with its declaration in the sources: 
 * the items (nested results, features) that the sync produced.
 */
public class DeclarationResult {

	/**
	 * Whether the model element already had a counterpart in the sources.
	 */
	public boolean value;
	
	protected List<Object> items = new ArrayList<Object>();
	
	public void add(Object item) {
		// Null items are dropped, so a mapper that returns null can be added without a check.
		if (item != null) {
			items.add(item);
		}
	}
	
	/**
	 * Adds the items of <code>other</code> to this result and returns this result.
	 */
	public DeclarationResult merge(DeclarationResult other) {
		if (other != null) {
			items.addAll(other.items);
			// value ends up true when any merged result had a counterpart.
			value |= other.value;
		}
		return this;
	}
	
	/**
	 * The annotations written for the model element.
	 */
	protected List<Object> annotations = new ArrayList<Object>();

	public void setAnnotations(List<?> annotations) {
		// Keeps a copy, so later changes to the given list do not reach this result.
		this.annotations = new ArrayList<Object>(annotations);
	}

	public List<Object> getAnnotations() {
		return annotations;
	}

	public List<Object> getItems() {
		return items;
	}
}
