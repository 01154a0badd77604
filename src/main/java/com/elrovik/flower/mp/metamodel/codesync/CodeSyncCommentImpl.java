/*
 * UML comment whose EMF metaclass, reported by eStaticClass, is the code-sync comment literal
 * rather than the plain UML comment class.
 */
package com.elrovik.flower.mp.metamodel.codesync;

import org.eclipse.emf.ecore.EClass;
import org.eclipse.uml2.uml.internal.impl.CommentImpl;

/*
 * Syncable UML comment.
 */
public class CodeSyncCommentImpl extends CommentImpl implements CodeSyncComment {
	protected CodeSyncCommentImpl() {
		// NOP
	}
	
	@Override
	protected EClass eStaticClass() {
		return CodeSyncPackage.Literals.CODE_SYNC_COMMENT;
	}
}
