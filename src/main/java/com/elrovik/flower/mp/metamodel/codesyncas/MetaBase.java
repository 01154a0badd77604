/*
 * EMF implementation class for the code sync template type, inheriting annotation behaviour but
 * reporting the template EClass as its metaclass.
 */
package com.elrovik.flower.mp.metamodel.codesyncas;

import org.eclipse.emf.ecore.EClass;

import com.elrovik.flower.mp.metamodel.codesync.CodeSyncAnnotationImpl;

/**
 * EMF implementation of {@link CodeSyncAsTemplate}.
 */
public class MetaBase extends CodeSyncAnnotationImpl implements CodeSyncAsTemplate {

	protected MetaBase() {
	}

	protected EClass eStaticClass() {
		return CodeSyncAsPackage.Literals.CODE_SYNC_AS_TEMPLATE;
	}
}
