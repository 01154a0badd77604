package com.elrovik.flower.mp.metamodel.codesyncas;

import org.eclipse.emf.ecore.EClass;

import com.elrovik.flower.mp.metamodel.codesync.CodeSyncObjectImpl;

/**
 * EMF implementation of {@link CodeSyncAsTemplate}.
 */
public class MetaBase extends CodeSyncObjectImpl implements CodeSyncAsTemplate {

	protected MetaBase() {
	}

	protected EClass eStaticClass() {
		return Item2.CODE_SYNC_AS_TEMPLATE;
	}
}
