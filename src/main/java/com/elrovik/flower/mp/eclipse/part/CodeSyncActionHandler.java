/*
 * Marks the selected code-sync elements and all their code-sync descendants as synchronized, as
 * one command. updateSelection enables the action only for a non-empty selection whose items are
 * all CodeSyncElement and keeps that list for run. run gathers the commands from each element's
 * subtree into one CompoundCommand and executes it on the command stack of the first element's
 * domain, so a single undo reverts the whole batch. updateSelection must run before run, which
 * reads the stored list.
 */
package com.elrovik.flower.mp.eclipse.part;

import com.elrovik.flower.mp.command.CollectionCommand;
import com.elrovik.flower.mp.metamodel.codesync.CodeSyncElement;
import com.elrovik.flower.mp.metamodel.codesync.CodeSyncPackage;

import java.util.Collections;
import java.util.Iterator;
import java.util.List;

import org.eclipse.emf.common.command.CompoundCommand;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.edit.command.SetCommand;
import org.eclipse.emf.edit.ui.action.CommandActionHandler;
import org.eclipse.jface.viewers.IStructuredSelection;

import com.elrovik.flower.modelprocessing.EditingDomainUtil;

public class CodeSyncActionHandler extends CommandActionHandler {
	private List<?> selectedObjects;
	
	public CodeSyncActionHandler() {
		super(null);
	}

	@SuppressWarnings("unchecked")
	public boolean updateSelection(IStructuredSelection selection) {
		selectedObjects = selection.toList();
		for(Iterator it = selectedObjects.iterator(); it.hasNext();){
			Object obj = it.next();
			if(!(obj instanceof CodeSyncElement)){
				return false;
			}
		}
		return !selectedObjects.isEmpty();
	}

	/**
	 * Appends a command only for a flag that is currently false. For example, synchronized false,
	 * childrenSynchronized true and a non-null change add two commands. Recursion is depth-first
	 * over eContents, and a child that is not a CodeSyncElement is skipped along with its subtree.
	 */
	private void appendSetCommands(CodeSyncElement el, CompoundCommand command, EditingDomainUtil ed) {
		if(!el.isSynchronized()){
			command.append(new SetCommand(ed, el, CodeSyncPackage.eINSTANCE.getCodeSyncElement_Synchronized(), true));
		}
		
		if(!el.isChildrenSynchronized()){
			command.append(new SetCommand(ed, el, CodeSyncPackage.eINSTANCE.getCodeSyncElement_ChildrenSynchronized(), true));				
		}
		
		if(el.getChange() != null){
			command.append(new CollectionCommand(ed, Collections.singleton(el.getChange())));
		}
		
		// go to children recursively
		for(Iterator it = el.eContents().iterator(); it.hasNext();){
			EObject eo = (EObject) it.next();
			if(eo instanceof CodeSyncElement){
				appendSetCommands((CodeSyncElement)eo, command, ed);
			}
		}
	}

	public void run() {
		CompoundCommand command = new CompoundCommand();
		EditingDomainUtil ed = null;
		for(Iterator<?> it = selectedObjects.iterator(); it.hasNext();){
			CodeSyncElement el = (CodeSyncElement) it.next();
			// The domain is found once, from the first element, and reused for all the others.
			if (ed == null) {
				ed = EditingDomainUtil.getDomainFor(el);
			}
			appendSetCommands(el, command, ed);
		}
		ed.commandStack().execute(command);
	}

}
