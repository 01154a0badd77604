/*
 * Action that deletes the unused elements of a selected code sync package by running a
 * DeleteUnusedElementsCommand through the editing domain of that package; it is enabled only when
 * exactly one CodeSyncPackage2 is selected.
 */
package com.elrovik.flower.mp.metamodel.codesync.action;

import com.elrovik.flower.modelprocessing.EditingDomainUtil;
import com.elrovik.flower.modelprocessing.FlowerAction;
import com.elrovik.flower.mp.metamodel.codesync.CodeSyncLiteralType;
import com.elrovik.flower.mp.metamodel.codesync.CodeSyncPackage2;
import com.elrovik.flower.mp.metamodel.codesync.DeleteUnusedElementsCommand;

import java.util.List;

import org.eclipse.emf.ecore.EObject;

/**
 * Action on a code sync package that deletes its unused elements.
 *
 */
public class CodeSyncAction extends FlowerAction {

	private static final String[] strings = new String[] { "".intern(),
			"".intern() };
	
	{
		name = CodeSyncLiteralType.INSTANCE.getMessage(strings[1]);
		image = strings[0];
	}

	public boolean isEnabled(List<EObject> selection) {
		if (selection.size() != 1) {
			return false;
		}
		return selection.get(0) instanceof CodeSyncPackage2;
	}

	public void run(List<?> selection) {
		// An empty selection does nothing; otherwise only the first element is used.
		if (selection.size() > 0) {
			CodeSyncPackage2 topCodeSyncPackage = (CodeSyncPackage2) selection.get(0);
			EditingDomainUtil editingDomainUtil = EditingDomainUtil.forElement(topCodeSyncPackage);
			// Executing through the command stack records the deletion there, alongside the
			// domain's other commands.
			editingDomainUtil.getCommandStack().execute(new DeleteUnusedElementsCommand(editingDomainUtil, topCodeSyncPackage));
		}
	}

}
