/*
 * Walks the code sync root's owned elements depth first and deletes each one that no outside
 * object still references. execute first looks up the target package, and removeUnusedElements
 * reads it in its reference test, so the lookup must run before the walk. Nested packages,
 * interfaces and classes are cleaned before their own reference test runs. Each level's deletions
 * run at once through appendAndExecute, so inner elements are removed before outer ones, and the
 * compound keeps every deletion for undo.
 */
package com.elrovik.flower.mp.metamodel.codesync;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import org.eclipse.emf.common.command.CompoundCommand;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.emf.ecore.EStructuralFeature.Setting;
import org.eclipse.emf.edit.command.DeleteCommand;
import org.eclipse.uml2.common.util.UML2Util;
import org.eclipse.uml2.uml.Element;
import org.eclipse.uml2.uml.Interface;

import com.elrovik.flower.modelprocessing.EditingDomainUtil;
import com.elrovik.flower.modelprocessing.EditingDomainUtil2;

/**
 * Deletes the owned elements that are no longer referenced.
 */
public class DeleteUnusedElementsCommand extends CompoundCommand {
	
	private static final String commandLabel = CodeSyncLiteralType.INSTANCE.getString("");
	
	private static final String nestedPackageName = "";
	
	private EditingDomainUtil domain;
	private CodeSyncPackage2 codeSyncRoot;
	/**
	 * This is set by execute. A reference from an object that sits directly inside this package
	 * does not keep an element alive.
	 */
	private org.eclipse.uml2.uml.Package targetPackage;

	public DeleteUnusedElementsCommand(EditingDomainUtil domain, CodeSyncPackage2 codeSyncRoot) {
		super(commandLabel);
		this.domain = domain;		
		this.codeSyncRoot = codeSyncRoot;
	}

	/**
	 * A CompoundCommand with no commands reports that it cannot execute, and this one only gains
	 * its children while execute runs, so the check is overridden.
	 */
	@Override
	public boolean canExecute() {		
		return true;
	}
	
	/**
	 * Recurses into packages, interfaces and classes, then deletes the owned elements
	 * that are not referenced from outside the given element.
	 */
	private void removeUnusedElements(Element root) {
		List<Element> elementsToDelete = new ArrayList<>();
		for (Element object: root.getOwnedElements()) {
			Element unused = object;
			// The recursion runs before this element's own test, so a class whose members were all
			// deleted is then judged on its own references.
			if (object instanceof org.eclipse.uml2.uml.Package || object instanceof Interface || object instanceof org.eclipse.uml2.uml.Class) {
				removeUnusedElements(object);
			}
			Collection<Setting> relatedByType = UML2Util.getInverseReferences(unused);
			boolean referenced = false;
			
			for (Setting setting : relatedByType) {
				EObject container = setting.getEObject();						
				EStructuralFeature feature = setting.getEStructuralFeature();
				
				// A reference counts only when four things hold: its feature is changeable, it
				// comes from outside root, its source is in a resource, and that source is not
				// directly inside the target package. A read-only derived reference, for example,
				// never keeps an element.
				if (feature.isChangeable() && container != root && container.eResource() != null &&
					targetPackage != container.eContainer()) {
					referenced = true;
					break;							
				}						
			}
			if (!referenced) {
				elementsToDelete.add(object);					
			}
		}		
		if (!elementsToDelete.isEmpty()) {
			// EMF's DeleteCommand also removes references to the deleted elements.
			// appendAndExecute runs it right away and keeps it for undo.
			appendAndExecute(DeleteCommand.create(domain, elementsToDelete));	
		}
	}

	@Override
	public void execute() {
		targetPackage = EditingDomainUtil2.getRootPackage(codeSyncRoot.eResource()).getNestedPackage(nestedPackageName);		
		removeUnusedElements(codeSyncRoot);		
	}

}
