/*
 * Contribution action that deletes the unused elements of one selected code sync package by
 * executing a DeleteUnusedElementsCommand on the command stack of that package's editing domain.
 */
package com.elrovik.flower.mp.metamodel.codesync.action;

import com.elrovik.flower.modelprocessing.EditingDomainUtil;
import com.elrovik.flower.mp.contributions.FlowerAction2;
import com.elrovik.flower.mp.metamodel.codesync.CodeSyncLiteralType;
import com.elrovik.flower.mp.metamodel.codesync.CodeSyncPackage2;
import com.elrovik.flower.mp.metamodel.codesync.DeleteUnusedElementsCommand;

import java.util.List;

/**
 * Action on a single code sync package that deletes its unused elements.
 *
 */
public class SingleCodeSyncAction extends FlowerAction2 {

	private static final String[] strings = new String[] {
			"".intern(),
			"".intern(), 
			"".intern() };

	{
		// The label is resolved through the literal type messages, while the command id and
		// description are taken directly from the strings array; visibility is limited to single
		// selections of CodeSyncPackage2.
		label = CodeSyncLiteralType.INSTANCE.getMessage(strings[1]);
		commandId = strings[2];
		description = strings[0];
		setMultipleSelectionVisibility(false);
		getClassesVisibility().add(CodeSyncPackage2.class);
	}

	public void run(List<?> selection) {
		// An empty selection does nothing; otherwise only the first element is used.
		if (selection.size() > 0) {
			CodeSyncPackage2 topCodeSyncPackage = (CodeSyncPackage2) selection
					.get(0);
			EditingDomainUtil editingDomainUtil = EditingDomainUtil.forElement(topCodeSyncPackage);
			editingDomainUtil.getCommandStack().execute(
					new DeleteUnusedElementsCommand(editingDomainUtil, topCodeSyncPackage));
		}
	}

	public boolean isEnabled(List<?> selection) {
		if (selection.size() != 1) {
			return false;
		}
		return selection.get(0) instanceof CodeSyncPackage2;
	}
}
