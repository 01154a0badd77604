/*
 * Deletes code-sync property nodes and matching diagram views beneath a selection of
 * SyncElementMarker objects as one command. isEnabled accepts the selection only when every
 * element is a SyncElementMarker, which holds for an empty list too. run takes the editing domain
 * from the first element and lets deleteRelatedElements walk each element's ownership tree into
 * one CompoundCommand. It then executes that command once on the domain's command stack, so the
 * whole deletion is undone as a single step.
 */
package com.elrovik.flower.mp.metamodel.codesyncas.action;

import com.elrovik.flower.modelprocessing.EditingDomainUtil;
import com.elrovik.flower.modelprocessing.FlowerAction;
import com.elrovik.flower.mp.metamodel.codesyncas.NamedSyncElement;
import com.elrovik.flower.mp.metamodel.codesyncas.PropertyNode;
import com.elrovik.flower.mp.metamodel.codesyncas.SyncElementMarker;
import com.elrovik.flower.mp.notation.View;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.emf.common.command.CompoundCommand;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EStructuralFeature.Setting;
import org.eclipse.emf.edit.command.DeleteCommand;
import org.eclipse.emf.edit.domain.EditingDomain;
import org.eclipse.uml2.common.util.UML2Util;
import org.eclipse.uml2.uml.Element;

public class DeleteASViewsAction extends FlowerAction {
	public static final String VIEW_TYPE;
	private static final String[] strings;

	static {
		VIEW_TYPE = decode("");
		strings = new String[] { decode(""), decode(""), decode("") };
	}

	// Reverses the XOR obfuscation applied to the string literals
	private static String decode(String encoded) {
		char[] chars = encoded.toCharArray();
		for (int i = 0; i < chars.length; i++) {
			int key;
			switch (i % 5) {
				case 0:
					key = 112;
					break;
				case 1:
					key = 33;
					break;
				case 2:
					key = 80;
					break;
				case 3:
					key = 70;
					break;
				default:
					key = 39;
					break;
			}
			chars[i] = (char) (chars[i] ^ key);
		}
		return new String(chars).intern();
	}

	public DeleteASViewsAction(){
		this.name =strings[1];

		multipleSelectionEnablement = true;

		
	
	}

	public boolean isEnabled(List<EObject> selectedEObjects) {
		for (EObject element : selectedEObjects) {
			if (!(element instanceof SyncElementMarker)){
				return false;
			}
		}
		return true;
	}
	@Override
	public void run(List<?> selectedElements) {
		CompoundCommand c=new CompoundCommand();
		EditingDomain domains=null;
		ArrayList<Element> result=new ArrayList<Element>();
		for (Object object : selectedElements) {
			Element selectedElement=(Element)object;
			if(domains==null){

				domains=EditingDomainUtil.getEditingDomain(selectedElement);}
			deleteRelatedElements(domains, selectedElement, c, result);
		}
		domains.getCommandStack().execute(c);
		System.out.println(strings[2]);
	}


	/**
	 * This is a depth-first walk. For each owned element it first queues a PropertyNode owned by a
	 * NamedSyncElement, then recurses. Only afterwards does it scan the views that reference
	 * selectedElement itself, so the views of every nested element are reached at their own level.
	 */
	private void deleteRelatedElements(EditingDomain domain, Element selectedElement,CompoundCommand c,ArrayList<Element> result) {
		for (Element ownedElement : selectedElement.getOwnedElements()) {
			if (ownedElement instanceof PropertyNode){
				// The owner here is selectedElement, so the check is that the node sits directly
				// under a NamedSyncElement.
				if (ownedElement.getOwner() instanceof NamedSyncElement){
					c.append(DeleteCommand.create(domain, ownedElement));
					result.add(ownedElement);
					System.out.println(strings[0]+ownedElement);
				}
			}
			deleteRelatedElements(domain, ownedElement,c,result);
		}
		//search for Views
		for (Setting setting : UML2Util.getInverseReferences(selectedElement) ) {
			EObject inverseReferenceEObject=setting.getEObject();
			if (inverseReferenceEObject instanceof View){
				View viewer=(View)inverseReferenceEObject;
				// Only views of type VIEW_TYPE are queued, and result keeps a view reached from
				// two elements from being deleted twice.
				if ((viewer.getViewType().equals(VIEW_TYPE))&&(!result.contains(viewer))){
					c.append(DeleteCommand.create(domain, viewer));
					((ArrayList) result).add(viewer);
					System.out.println(strings[0]+viewer);
				}
			}
			
		}
	}
}
