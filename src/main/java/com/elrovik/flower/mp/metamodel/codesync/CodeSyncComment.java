package com.elrovik.flower.mp.metamodel.codesync;

import org.eclipse.uml2.uml.Comment;

/**
 * Code sync extension of the UML {@link Comment}.
 * 
 */
public interface CodeSyncComment extends Comment 
{
	
}
