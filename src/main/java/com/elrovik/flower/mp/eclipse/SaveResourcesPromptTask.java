/*
 * Opens the save-resources dialog with every resource pre-checked and copies the chosen resources
 * into the caller's resultList, which is how the result leaves this Runnable.
 */
package com.elrovik.flower.mp.eclipse;

import java.util.Arrays;
import java.util.List;

import org.eclipse.ui.internal.ide.IDEWorkbenchMessages;
import org.eclipse.ui.model.AdaptableList;

class SaveResourcesPromptTask implements Runnable {
	final AdaptableList resources;
	final List resultList;
	final AdapterFactoryRegistry owner;

	SaveResourcesPromptTask(final AdapterFactoryRegistry owner, final AdaptableList resources, final List resultList) {
		this.owner = owner;
		this.resources = resources;
		this.resultList = resultList;
	}

	public void run() {
		final SaveResourcesDialog dialog = new SaveResourcesDialog(owner, resources, true, IDEWorkbenchMessages.EditorManager_saveResourcesTitle);
		Object[] result = null;
		// the dialog is reopened until it returns a result
		while (result == null) {
			dialog.open();
			result = dialog.getResult();
		}
		// resultList must be modifiable; addAll appends, so entries already in the list stay.
		resultList.addAll(Arrays.asList(result));
	}

}
