/*
 * Gives a sync package two stored flags, marked for sync and auto named, and a locked state that
 * is worked out rather than stored. Both flags are read and written reflectively through eGet and
 * eSet on the code sync features. Everything else comes from SyncPackageImpl. Locked is true only
 * when the editing domain of this element treats the element's resource as read-only.
 */
package com.elrovik.flower.mp.metamodel.codesync;

import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.edit.domain.AdapterFactoryEditingDomain;
import org.eclipse.emf.edit.domain.EditingDomain;

/**
 * An implementation of the stub package that stands for a resource merged as a package in
 * another resource ({@link NestedSyncPackage}).
 */
public class NestedSyncPackageImpl extends SyncPackageImpl implements NestedSyncPackage {

	protected NestedSyncPackageImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		// This EClass replaces the one SyncPackageImpl reports, so reflective lookups see the
		// nested sync package features.
		return CodeSyncPackage.Literals.NESTED_SYNC_PACKAGE;
	}

	public boolean isMarkedForSync() {
		return (Boolean) eGet(CodeSyncPackage.Literals.NESTED_SYNC_PACKAGE__MARKED_FOR_SYNC);
	}

	public void setMarkedForSync(boolean value) {
		eSet(CodeSyncPackage.Literals.NESTED_SYNC_PACKAGE__MARKED_FOR_SYNC, value);
	}

	public boolean isAutoNamed() {
		return (Boolean) eGet(CodeSyncPackage.Literals.NESTED_SYNC_PACKAGE__AUTO_NAMED);
	}

	public void setAutoNamed(boolean value) {
		eSet(CodeSyncPackage.Literals.NESTED_SYNC_PACKAGE__AUTO_NAMED, value);
	}

	public boolean isLocked() {
		// An element with no editing domain is never locked.
		EditingDomain domain = AdapterFactoryEditingDomain.getEditingDomainFor(this);
		return domain != null && domain.isReadOnly(eResource());
	}
}
