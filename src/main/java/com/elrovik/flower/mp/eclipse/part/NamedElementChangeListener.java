/*
 * Listens to EMF change notifications. When a UML NamedElement name is set, it schedules an
 * EditorTitleUpdater for this listener's editor on the workbench display.
 */
package com.elrovik.flower.mp.eclipse.part;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.edit.provider.INotifyChangedListener;
import org.eclipse.ui.PlatformUI;
import org.eclipse.uml2.uml.UMLPackage;

class NamedElementChangeListener implements INotifyChangedListener {
	final FlowerDiagramEditor editor;

	NamedElementChangeListener(FlowerDiagramEditor editor) {
		this.editor = editor;
	}
	
	public void notifyChanged(Notification notification) {
		// Only SET events count; unsetting the name or changing any other feature leaves the title
		// alone.
		boolean doUpdateTitle = notification.getEventType() == Notification.SET;
		
		doUpdateTitle &= UMLPackage.eINSTANCE.getNamedElement_Name().equals(notification.getFeature());							
		if (doUpdateTitle) {
			// asyncExec queues the update for the UI thread and returns at once; the updater
			// reaches the editor through this listener.
			PlatformUI.getWorkbench().getDisplay().asyncExec(new EditorTitleUpdater(this));						
		}
	}
}
