/*
 * Listens on the selected element's item provider and, when a notification comes from that
 * element, schedules a ControlRefreshTask asynchronously on the property sheet's display thread.
 */
package com.elrovik.flower.mp.eclipse.part;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.edit.provider.INotifyChangedListener;

class PropertySheetChangeListener implements INotifyChangedListener {
	final EditorPropertySheet propertySheet;
	
	PropertySheetChangeListener(EditorPropertySheet propertySheet)
	{
		this.propertySheet = propertySheet;
	}
	
	public void notifyChanged(Notification notification) {
		if (!FlowerDiagramEditor.skipGuard
				&& (propertySheet.element == null || notification.getNotifier() != propertySheet.element))
			return;
		propertySheet.getControl().getDisplay().asyncExec(new ControlRefreshTask(this));
	}
}
