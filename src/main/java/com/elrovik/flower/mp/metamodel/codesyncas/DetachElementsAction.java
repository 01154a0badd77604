/*
 * A context action that walks the owned-element tree of the first selected element, clears the
 * previous-element link of each code sync element found and collects the elements those links
 * pointed to. The collected elements then go to one collection command executed on that element's
 * editing domain command stack, and the run is reported to the command counter.
 */
package com.elrovik.flower.mp.metamodel.codesyncas;

import com.elrovik.flower.mp.contributions.FlowerAction2;
import com.elrovik.flower.modelprocessing.CommandCounter;
import com.elrovik.flower.modelprocessing.EditingDomainUtil;
import com.elrovik.flower.mp.command.CollectionCommand;
import com.elrovik.flower.mp.metamodel.codesync.CodeSyncElement;
import com.elrovik.flower.mp.metamodel.codesync.CodeSyncPackage;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.emf.ecore.EObject;
import org.eclipse.uml2.uml.Element;

public class DetachElementsAction extends FlowerAction2 {
	
	private static final String[] strings;
	
	public DetachElementsAction() {
		super();
		title = strings[1];
		description = strings[0];
		// Adds SyncElementMarker to the classes this action's visibility is checked against.
		getClassesVisibility().add(SyncElementMarker.class);
	}
	
	/**
	 * Depth-first: the link is cleared with a direct eSet while collecting, before any command
	 * runs, and recursion descends into every owned element whether or not it is a code sync
	 * element.
	 */
	private void collectDetached(Element element, List<Element> collector) {
		for (Element ee : element.getOwnedElements()) {
			if (ee instanceof CodeSyncElement) {
				Element previous = ((CodeSyncElement) ee).getPreviousElement();
				if (previous != null) {
					ee.eSet(CodeSyncPackage.INSTANCE.getPreviousElementFeature(), null);
					collector.add(previous);
				}
			}
			collectDetached(ee, collector);
		}
	}
	
	public void run(List<?> contents) {
		List<Element> result = new ArrayList<Element>(); 
		// Only the first item is used, so contents must be non-empty and its first entry both an
		// Element and an EObject, or this throws.
		collectDetached((Element)contents.get(0), result);
		EditingDomainUtil util = EditingDomainUtil.forObject((EObject)contents.get(0));
		util.getCommandStack().execute(CollectionCommand.create(util, result, Boolean.TRUE));
		CommandCounter.report(title, strings[2]);
	}
	
	// decodes the string table
	static {
		String[] strings2 = new String[]{"", "", ""};
		char[] c = new char[]{'{','-', 'I', '>', 'W'};
		
		for (int n = 0; n < strings2.length; n++) {
			char[] a = strings2[n].toCharArray();
			for(int l = a.length, i = 0; l > i; i++) {
				// Each char is XORed with the key char at position i % 5, so index 7 uses c[2].
				a[i] = (char)(a[i] ^ c[i % 5]);
			}
			strings2[n] = new String(a).intern();
		}
		
		strings = strings2; 
	}
}
