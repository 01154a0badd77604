/*
 * Reloads the model files selected in the workbench through the adapter factory registry, then
 * refreshes the navigator for them on the display thread.
 */
package com.elrovik.flower.mp.eclipse.navigator.action;

import com.elrovik.flower.mp.eclipse.AdaptableItem;
import com.elrovik.flower.mp.eclipse.AdapterFactoryRegistry;

import java.util.ArrayList;

import org.eclipse.core.resources.IFile;
import org.eclipse.ui.PlatformUI;

/**
 * Refreshes the content of the model files selected in the workbench: the navigator shows them again collapsed.
 */
public class NavigatorAction extends SelectionAction {

	public NavigatorAction() {
		setText("Refresh Model");
	}

	public void run() {
		ArrayList<IFile> files = getSelectedFiles();
		ArrayList<AdaptableItem> items = new ArrayList<AdaptableItem>();
		for (IFile file : files)
			if (AdapterFactoryRegistry.instance.containsKey(file))
				items.add(AdapterFactoryRegistry.instance.get(file));
		// Only files with a registered item are refreshed here, but the runnable gets every
		// selected file.
		AdapterFactoryRegistry.instance.refreshItems(items, true);
		PlatformUI.getWorkbench().getDisplay().asyncExec(new NavigatorRefreshRunnable(this, files));
	}
}
