/*
 * A UML LiteralString whose eStaticClass reports CODE_SYNC_LITERAL_STRING to EMF reflection; its
 * protected constructor leaves creation to classes in its package, such as the factory.
 */
package com.elrovik.flower.mp.metamodel.codesync;

import org.eclipse.emf.ecore.EClass;
import org.eclipse.uml2.uml.internal.impl.LiteralStringImpl;

public class CodeSyncLiteralString extends LiteralStringImpl implements CodeSyncLiteralString2 {
	protected CodeSyncLiteralString() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return CodeSyncPackage.Literals.CODE_SYNC_LITERAL_STRING;
	}

}
