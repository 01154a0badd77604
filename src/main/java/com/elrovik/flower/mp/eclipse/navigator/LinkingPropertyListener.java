/*
 * Watches navigator property changes. When property 65536 changes on this navigator and linking is
 * on, it queues linking for the active diagram editor.
 */
package com.elrovik.flower.mp.eclipse.navigator;

import com.elrovik.flower.mp.eclipse.part.FlowerDiagramEditor;

import org.eclipse.ui.IEditorPart;
import org.eclipse.ui.IPropertyListener;
import org.eclipse.ui.PlatformUI;
import org.eclipse.ui.navigator.CommonNavigator;

class LinkingPropertyListener implements IPropertyListener {
	final NavigatorAccess navigator;
	
	LinkingPropertyListener(NavigatorAccess navigator) {
		this.navigator = navigator;
	}
	
	public void propertyChanged(Object source, int propId) {
		if (propId == 65536) {
			// Only events from the navigator this listener belongs to are acted on.
			if (source == NavigatorAccess.getNavigator(navigator)) {
				if (((CommonNavigator)source).isLinkingEnabled()) {
					IEditorPart editor = PlatformUI.getWorkbench()
					            .getActiveWorkbenchWindow()
					            .getActivePage()
					            .getActiveEditor();
					// If no editor is open, nothing happens.
					if (editor == null) return;
					// The update is posted with asyncExec, so it runs later on the display thread
					// and not inside the property callback.
					if (editor instanceof FlowerDiagramEditor) 
						PlatformUI.getWorkbench().getDisplay().asyncExec(new LinkEditorRunnable(this, editor));
				}
			}
		}
	}

}
