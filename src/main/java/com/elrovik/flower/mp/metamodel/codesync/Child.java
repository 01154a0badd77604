/*
 * Accepts a relationship only when none of the elements it relates is ignored by code sync.
 */
package com.elrovik.flower.mp.metamodel.codesync;

import java.util.Iterator;

import org.eclipse.uml2.uml.Element;
import org.eclipse.uml2.uml.Relationship;
import com.elrovik.flower.modelprocessing.RelationshipFilter;

/**
 * Rejects relationships that relate an element ignored by code sync.
 */
final class Child implements RelationshipFilter{

	public boolean accepts(Element p, Relationship r){
		Iterator i=r.getRelatedElements().iterator();
		while(i.hasNext()){
			Object element=i.next();
			// The first ignored element rejects at once; p is never read, so the result depends on
			// r alone, and a relationship with no related elements passes.
			if(CodeSyncUtil.isIgnored((Element)element)) return false;
		}
		return true;
	}	
}
