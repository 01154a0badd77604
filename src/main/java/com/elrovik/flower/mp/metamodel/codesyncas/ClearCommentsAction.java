/*
 * Deletes owned UML comments from the selected element and the elements beneath it, then records
 * the run through CommandCounter. run hands the first selected element to clearComments, which
 * recurses depth-first over owned elements, while CodeSyncFlagsAction.abort limits how far the
 * walk goes.
 */
package com.elrovik.flower.mp.metamodel.codesyncas;

import com.elrovik.flower.modelprocessing.CommandCounter;
import com.elrovik.flower.mp.contributions.FlowerAction2;
import com.elrovik.flower.mp.metamodel.codesync.NestedSyncPackage;

import java.util.Iterator;
import java.util.List;

import org.eclipse.uml2.uml.Element;

public class ClearCommentsAction extends FlowerAction2 {
	
	private static final String COUNTER_KEY = decode("");
	private static final String ACTION_DESCRIPTION = decode("");
	private static final String ACTION_LABEL = decode("");
	
	
	public ClearCommentsAction() {
		
		super();
		
		label = ACTION_LABEL;
		description = ACTION_DESCRIPTION;
		getClassesVisibility().add(NestedSyncPackage.class);
		
	}
	
	
	// String constants are stored XOR-encoded with a rolling five-value key.
	private static String decode(String encoded) {
		
		char[] chars = encoded.toCharArray();
		
		for (int i = 0; i < chars.length; i++) {
			
			int key;
			switch (i % 5) {
				case 0:
					key = 70;
					break;
				case 1:
					key = 53;
					break;
				case 2:
					key = 52;
					break;
				case 3:
					key = 77;
					break;
				default:
					key = 36;
			}
			chars[i] ^= key;
			
		}
		
		return new String(chars).intern();
		
	}
	
	
	@SuppressWarnings("unchecked")
	private void clearComments(Element element) {
		
		int abort = CodeSyncFlagsAction.abort;
		
		// Unlike the annotation action, the starting element's own comments are cleared too,
		// before any child is visited.
		element.getOwnedComments().clear();
		
		for (Iterator<Element> elements = ((List<Element>)element.getOwnedElements()).iterator(); elements.hasNext();) {
			
			Element child = elements.next();
			
			this.clearComments(child);
			
			// The flag is checked after the recursive call, so with abort nonzero the first child
			// is still visited and cleared before the loop stops.
			if (abort != 0) break;			
			
		}
		
	}
	
	
	public void run(List<?> selection) {
		
		Element element = (Element)selection.get(0);
		this.clearComments(element);
		
		CommandCounter.increment(label, COUNTER_KEY);
		
	}

}
