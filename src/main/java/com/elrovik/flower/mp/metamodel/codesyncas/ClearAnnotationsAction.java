/*
 * Removes EMF annotations from the elements beneath a selected UML element. run takes the first
 * selected element, clearAnnotations walks its owned elements depth-first, and CommandCounter is
 * bumped once the walk returns. The shared CodeSyncFlagsAction.abort flag can cut the walk short.
 * The constructor sets the inherited label and description and adds NestedSyncPackage to the
 * class-visibility collection.
 */
package com.elrovik.flower.mp.metamodel.codesyncas;

import com.elrovik.flower.modelprocessing.CommandCounter;
import com.elrovik.flower.mp.contributions.FlowerAction2;
import com.elrovik.flower.mp.metamodel.codesync.NestedSyncPackage;

import java.util.Iterator;
import java.util.List;

import org.eclipse.uml2.uml.Element;

public class ClearAnnotationsAction extends FlowerAction2 {
	
	private static final String COUNTER_KEY = decode("");
	private static final String ACTION_LABEL = decode("");
	private static final String ACTION_DESCRIPTION = decode("");
	
	
	public ClearAnnotationsAction() {
		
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
					key = 26;
					break;
				case 1:
					key = 97;
					break;
				case 2:
					key = 21;
					break;
				case 3:
					key = 42;
					break;
				default:
					key = 15;
			}
			chars[i] ^= key;
			
		}
		
		return new String(chars).intern();
		
	}
	
	
	/**
	 * The element passed in keeps its own annotations; only its descendants are cleared. abort is
	 * copied once on entry, so a nonzero value makes the loop fetch the first child and exit
	 * without touching it.
	 */
	private void clearAnnotations(Element element) {
		
		int abort = CodeSyncFlagsAction.abort;
		
		for (Iterator<Element> iter = element.getOwnedElements().iterator(); iter.hasNext();) {
			
			Element child = iter.next();
			
			if (abort == 0) {
				
				if (child.getEAnnotations().size() > 0) {
					
					child.getEAnnotations().clear();
					
				}
				
				this.clearAnnotations(child);
				
			}
			
			if (abort != 0) break;
			
		}
		
	}
	
	
	public void run(List<?> selection) {
				
		// An empty selection fails here, and a first item that is not an Element fails the cast,
		// before any counting happens.
		Element element = (Element)selection.get(0);
		
		this.clearAnnotations(element);
		
		CommandCounter.increment(label, COUNTER_KEY);
		
	}

}
