package com.elrovik.flower.mp.eclipse.compare.codesync;

import org.eclipse.compare.CompareConfiguration;
import org.eclipse.emf.edit.ui.provider.AdapterFactoryContentProvider;
import org.eclipse.emf.edit.ui.provider.AdapterFactoryLabelProvider;
import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Composite;

/**
 * The tree of the differences in their groups. Its selection goes to the compare configuration, where the merge
 * viewer takes it.
 */
public class OutlineViewer extends org.eclipse.jface.viewers.TreeViewer {

	boolean changed;

	/**
	 * The compare configuration that receives this tree's selection.
	 */
	final CompareConfiguration cache;

	public OutlineViewer(Composite parent, CompareConfiguration configuration) {
		// SWT.MULTI lets several differences be selected at once.
		super(parent, SWT.MULTI);
		cache = configuration;
		setContentProvider(new AdapterFactoryContentProvider(AdapterRegistry.adapterFactory) {
			@Override
			public Object[] getElements(Object input) {
				// The input must be a CompareInput. The top-level children of its diff are the
				// roots of the tree.
				return ((CompareInput) input).getDiff().getChildren().toArray();
			}
		});
		setLabelProvider(new AdapterFactoryLabelProvider(AdapterRegistry.adapterFactory));
		// Each selection in the tree is handed on to the compare configuration.
		getTree().addSelectionListener(new SelectionPropertyListener(this));
	}
}
