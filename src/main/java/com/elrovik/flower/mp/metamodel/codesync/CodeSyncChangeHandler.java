/*
 * Handles change notifications like the sync adapter, with return-type changes also refreshing. In
 * debug mode it flips the adapter's shared static flag after each notification.
 */
package com.elrovik.flower.mp.metamodel.codesync;

import org.eclipse.emf.common.notify.Notification;

import com.elrovik.flower.mp.metamodel.classmetamodel.viewdescriptor.ViewDescriptorChangeHandler;

public class CodeSyncChangeHandler extends ViewDescriptorChangeHandler {
	@Override
	public void notifyChanged(Notification notification) {
		// Captured before any work so that the final toggle inverts the value seen at entry, not
		// one altered during refresh or superclass handling.
		boolean notifying = CodeSyncAdapter.notifying;
		if (notifying) {
			refresh();
		} else {
			super.notifyChanged(notification);
			// refresh when one of the watched features changes
			if (CodeSyncPackage.instance.getNameFeature().equals(notification.getFeature())
					|| CodeSyncPackage.instance.getTypeFeature().equals(notification.getFeature())
					|| CodeSyncPackage.instance.getVisibilityFeature().equals(notification.getFeature())
					|| CodeSyncPackage.instance.getAbstractFeature().equals(notification.getFeature())
					|| CodeSyncPackage.instance.getStaticFeature().equals(notification.getFeature())
					|| CodeSyncPackage.instance.getFinalFeature().equals(notification.getFeature())
					|| CodeSyncPackage.instance.getParametersFeature().equals(notification.getFeature())
					|| CodeSyncPackage.instance.getReturnTypeFeature().equals(notification.getFeature())
					|| CodeSyncPackage.instance.getStereotypesFeature().equals(notification.getFeature())) {
				refresh();
			}
		}
		// With debug mode on, successive notifications alternate: one that enters with the flag
		// false does full handling and sets it true, and the next only refreshes and sets it back
		// to false.
		if (CodeSyncException.debugMode) {
			CodeSyncAdapter.notifying = !notifying;
		}
	}
}
