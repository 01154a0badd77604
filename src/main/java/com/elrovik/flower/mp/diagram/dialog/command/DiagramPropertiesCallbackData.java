/*
 * Holds the values sent back to the client about a diagram's new-elements settings: whether to
 * show the dialog, and the default package as both a path and an id.
 */
package com.elrovik.flower.mp.diagram.dialog.command;

public class DiagramPropertiesCallbackData {

	private boolean showDialog;
	private String defaultPackagePath;
	private long defaultPackageId;

	public boolean getShowDialog() {
		return showDialog;
	}

	public void setShowDialog(boolean showDialog) {
		this.showDialog = showDialog;
	}

	public String getDefaultPackagePath() {
		return defaultPackagePath;
	}

	public void setDefaultPackagePath(String defaultPackagePath) {
		this.defaultPackagePath = defaultPackagePath;
	}

	public long getDefaultPackageId() {
		return defaultPackageId;
	}

	public void setDefaultPackageId(long defaultPackageId) {
		this.defaultPackageId = defaultPackageId;
	}

}
