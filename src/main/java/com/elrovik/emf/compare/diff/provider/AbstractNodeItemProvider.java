/*
 * Shows a DiffGroup in trees: its children are the group's list of differences and its label is
 * the text of the group's element.
 */
package com.elrovik.emf.compare.diff.provider;

import com.elrovik.emf.compare.AdapterFactoryProvider;
import com.elrovik.emf.compare.diff.DiffGroup;

import java.util.Collection;

import org.eclipse.emf.common.notify.AdapterFactory;

/**
 * The item provider of a group of differences: its children are the group's differences.
 */
public class AbstractNodeItemProvider extends AbstractComparisonItemProvider {

	public AbstractNodeItemProvider(AdapterFactory adapterFactory) {
		super(adapterFactory);
	}

	@Override
	public Collection<?> getChildren(Object object) {
		// The adapted object must be a DiffGroup; any other type fails the cast.
		return ((DiffGroup) object).getChildren();
	}

	@Override
	public boolean hasChildren(Object object) {
		return !((DiffGroup) object).getChildren().isEmpty();
	}

	@Override
	public String getText(Object object) {
		// A root group has a null element, which textOf renders as "null".
		return AdapterFactoryProvider.textOf(((DiffGroup) object).getElement());
	}
}
