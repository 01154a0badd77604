package com.elrovik.emf.compare.diff.provider;

import org.eclipse.emf.common.notify.AdapterFactory;

/**
 * The base of the item providers of single differences.
 */
public class AbstractDiffItemProvider extends AbstractComparisonItemProvider {

	/**
	 * Adds nothing yet; subclasses get the shared resource locator.
	 */
	public AbstractDiffItemProvider(AdapterFactory adapterFactory) {
		super(adapterFactory);
	}
}
