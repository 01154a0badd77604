/*
 * Extends the view-descriptor sync adapter so that changes to a fixed set of code-sync features
 * trigger a refresh. A shared static flag, which the other listeners also read, turns any
 * notification into a bare refresh.
 */
package com.elrovik.flower.mp.metamodel.codesync;

import org.eclipse.emf.common.notify.Notification;

import com.elrovik.flower.mp.metamodel.classmetamodel.viewdescriptor.ViewDescriptorSyncAdapter;

public class CodeSyncAdapter extends ViewDescriptorSyncAdapter {
	/**
	 * One value for all instances, read by the change handler and toggle listener too; when true,
	 * notifications skip the superclass handling entirely.
	 */
	public static boolean notifying;

	@Override
	public void notifyChanged(Notification notification) {
		if (notifying) {
			refresh();
			return;
		}
		super.notifyChanged(notification);
		// Name, type, visibility, modifier, parameter and stereotype changes refresh here; any
		// other feature gets only the superclass handling.
		if (CodeSyncPackage.instance.getNameFeature().equals(notification.getFeature())
				|| CodeSyncPackage.instance.getTypeFeature().equals(notification.getFeature())
				|| CodeSyncPackage.instance.getVisibilityFeature().equals(notification.getFeature())
				|| CodeSyncPackage.instance.getAbstractFeature().equals(notification.getFeature())
				|| CodeSyncPackage.instance.getStaticFeature().equals(notification.getFeature())
				|| CodeSyncPackage.instance.getFinalFeature().equals(notification.getFeature())
				|| CodeSyncPackage.instance.getParametersFeature().equals(notification.getFeature())
				|| CodeSyncPackage.instance.getStereotypesFeature().equals(notification.getFeature())) {
			refresh();
		}
	}
}
