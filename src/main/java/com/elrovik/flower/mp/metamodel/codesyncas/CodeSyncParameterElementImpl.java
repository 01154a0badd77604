/*
 * EMF implementation of the sync model's function element; everything but its static class is
 * inherited from SyncOperationImpl.
 */
package com.elrovik.flower.mp.metamodel.codesyncas;

import org.eclipse.emf.ecore.EClass;

import com.elrovik.flower.mp.metamodel.codesync.SyncOperationImpl;

/**
 * EMF implementation of {@link CodeSyncParameterElement}.
 */
public class CodeSyncParameterElementImpl extends SyncOperationImpl implements CodeSyncParameterElement {

	protected CodeSyncParameterElementImpl() {
		super();
	}

	/**
	 * EMF reflection reads features through the class returned here.
	 */
	protected EClass eStaticClass() {
		return CodeSyncAsPackage.Literals.CODE_SYNC_PARAMETER_ELEMENT;
	}
}
