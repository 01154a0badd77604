package com.elrovik.flower.mp.metamodel.codesync;

import com.elrovik.flower.mp.metamodel.classmetamodel.viewdescriptor.ElementDescriptor;
import com.elrovik.flower.mp.viewdescriptor.ElementStyleAdapter;

/**
 * The view type of a sync manager whose views are kept in step with their elements by an adapter
 * of the given class (e.g. {@link CodeSyncAdapter}).
 */
public class CodeSyncAdapterDescriptor extends ElementDescriptor {

	/**
	 * Kept for subclasses; the element descriptor is not given the sync manager.
	 */
	protected AbstractSyncManager syncManager;

	public CodeSyncAdapterDescriptor(AbstractSyncManager syncManager, String viewType, int nestingLevel, Class<? extends ElementStyleAdapter> adapterClass) {
		super(viewType, null, nestingLevel, adapterClass);
		this.syncManager = syncManager;
	}
}
