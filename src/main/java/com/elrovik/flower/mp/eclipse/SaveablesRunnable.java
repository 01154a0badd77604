package com.elrovik.flower.mp.eclipse;

import java.util.Iterator;

import org.eclipse.ui.PlatformUI;
import org.eclipse.ui.Saveable;

import com.elrovik.flower.mp.eclipse.part.SaveAllDialog;

/**
	 * Receives a list of Saveables and passes them to the save
	 * listeners in the UI thread, then opens a dialog if there
	 * are still changes.
	 */
	class SaveablesRunnable implements Runnable {
		final Saveable[] saveables;
		final AdapterFactoryRegistry owner;
		
		/**
		 * Default constructor
		 * @param parent registry holding the save listeners
		 * @param saveables to be saved
		 */
		SaveablesRunnable(AdapterFactoryRegistry parent, Saveable[] saveables) {
			owner = parent;
			this.saveables = saveables;
		}
		
		public void run() {							
			for (Iterator i = AdapterFactoryRegistry.getSaveListeners(owner).iterator(); i.hasNext();) {
				SaveListener listener = (SaveListener) i.next();
				listener.save(saveables);
				if(EclipseFlowerMPPlugin.skipChecks) {
					return;
				}
			}
			boolean hasChanges = AdapterFactoryRegistry.hasChanges(owner);
			if(!EclipseFlowerMPPlugin.skipChecks) {				
				if (!hasChanges
						|| !EclipseFlowerMPPlugin.getInstance().hasUnsavedChanges()) {
					return;
				}
				AdapterFactoryRegistry.setDirtyFlag(owner, false);
			}
			new SaveAllDialog(PlatformUI.getWorkbench().getDisplay().getActiveShell()).open();
		}
	}
