package com.elrovik.flower.mp.eclipse.uml4as.install;

import java.io.File;
import java.io.IOException;

import org.eclipse.core.runtime.FileLocator;
import org.osgi.framework.Bundle;
import org.osgi.framework.FrameworkUtil;

/**
 * Where the plug-in was installed.
 */
public class InstallLocation {

	/**
	 * @return the folder holding the plug-in's jar (or folder), null if it is not known
	 */
	public static String getJarsPath() {
		Bundle bundle = FrameworkUtil.getBundle(InstallLocation.class);
		// A class that is not loaded by an OSGi bundle has no bundle.
		if (bundle == null) {
			return null;
		}
		try {
			// The bundle file is its jar or its folder, and its parent is the folder holding it.
			File parent = FileLocator.getBundleFile(bundle).getParentFile();
			return parent == null ? null : parent.getAbsolutePath();
		} catch (IOException e) {
			return null;
		}
	}
}
