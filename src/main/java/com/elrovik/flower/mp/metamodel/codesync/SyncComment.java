package com.elrovik.flower.mp.metamodel.codesync;

import org.eclipse.emf.ecore.EClass;
import org.eclipse.uml2.uml.internal.impl.CommentImpl;

/*
 * Syncable UML comment.
 */
public class SyncComment extends CommentImpl implements CodeSyncComment {
	protected SyncComment() {
		// NOP
	}
	
	@Override
	protected EClass eStaticClass() {
		return CodeSyncMetamodel.COMMENT;
	}
}
