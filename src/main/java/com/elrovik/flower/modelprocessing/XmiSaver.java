/*
 * Extends the XMI save so that, once the normal save has finished, each dangling reference error
 * recorded on the resource is handled once. Referrers to the missing object that are still in a
 * resource are added to the resource's pending objects. These referrers are views, relationships
 * and annotations with the expected source. Together with the missing object itself, they are then
 * removed by one command built on the resource's editing domain and run directly, not through a
 * command stack.
 */
package com.elrovik.flower.modelprocessing;

import com.elrovik.flower.mp.command.CollectionCommand;
import com.elrovik.flower.mp.notation.View;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import org.eclipse.emf.common.command.Command;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EAnnotation;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.emf.ecore.resource.Resource;
import org.eclipse.emf.ecore.xmi.XMLHelper;
import org.eclipse.emf.ecore.xmi.impl.XMISaveImpl;
import org.eclipse.uml2.common.util.UML2Util;
import org.eclipse.uml2.uml.Relationship;

class XmiSaver extends XMISaveImpl {
	final EditingUmlResource context;
	XmiSaver(EditingUmlResource resource, XMLHelper helper) {
		super(helper);
		context = resource;
	}
	
    /**
     * Captureaza fiecare SNAFU XMI si repara
     * daca se poate.
     */
	@Override
	protected void endSave(List<? extends EObject> objects) throws IOException {
		// The standard save is completed first, so the errors read below are the ones present
		// after the save.
		super.endSave(objects);
		EList<Resource.Diagnostic> errors = context.getErrors();
		if (errors == null || errors.size() <= 0) {
			return;
		}
		for (Resource.Diagnostic d : errors) {
			if (d instanceof DanglingReferenceException) {
				DanglingReferenceException dre = (DanglingReferenceException) d;
				// An object already in the loaded-objects collection is skipped and a new one is
				// added to it, so repeated errors for the same object trigger removal only once.
				if (EditingUmlResource.loadedObjectsOf(context).contains(dre.getObject())) { continue; }
				EditingUmlResource.loadedObjectsOf(context).add(dre.getObject());
				// UML2Util returns every setting that refers to the dangling object; each
				// setting's owner is a referrer.
				Collection<EStructuralFeature.Setting> inverseReferences = UML2Util.getInverseReferences(dre.getObject());
				List<EObject> danglingReferences = new ArrayList<EObject>();
				for (EStructuralFeature.Setting setting : inverseReferences) {
					EObject referrer = setting.getEObject();
					// only views, relationships and annotations with the expected source are collected
					if (referrer instanceof View) {
					}
					else if (referrer instanceof Relationship) {
					}
					else if (referrer instanceof EAnnotation && umlAnnotationSource.equals(((EAnnotation) referrer).getSource())) {
					}
					else { continue; }
					// Referrers no longer contained in any resource are left out of the removal.
					if (referrer.eResource() != null) {
						danglingReferences.add(setting.getEObject());
					}
				}
				// Only referrers become pending; the dangling object is appended afterwards, so it
				// is removed but not marked pending.
				EditingUmlResource.pendingObjectsOf(context).addAll(danglingReferences);
				danglingReferences.add(dre.getObject());
				if ((EditingUmlResource.editingDomainOf(context) != null) && 
						!(danglingReferences.isEmpty())) {
					Command removeCommand = CollectionCommand.create((EditingDomainUtil) EditingUmlResource.editingDomainOf(context), 
							danglingReferences, true);
					// The removal runs only when the command reports it can execute, and nothing
					// happens otherwise.
					if (removeCommand.canExecute()) { removeCommand.execute(); }
				}
			}
		}
	}
	private static final String umlAnnotationSource = decode("".toCharArray());

	/**
	 * XORs each character with one of five keys chosen by its position modulo five, then interns
	 * the resulting string.
	 */
	private static String decode(char[] chars) {
		for (int i = 0; i < chars.length; i++) {
			int key;
			switch (i % 5) {
			case 0:
				key = 100;
				break;
			case 1:
				key = 85;
				break;
			case 2:
				key = 38;
				break;
			case 3:
				key = 125;
				break;
			default:
				key = 39;
				break;
			}
			chars[i] = (char) (chars[i] ^ key);
		}
		return new String(chars).intern();
	}
}
