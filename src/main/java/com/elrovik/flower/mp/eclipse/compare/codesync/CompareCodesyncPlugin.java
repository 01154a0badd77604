package com.elrovik.flower.mp.eclipse.compare.codesync;

import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;
import org.eclipse.jface.resource.ImageDescriptor;
import org.eclipse.ui.plugin.AbstractUIPlugin;
import org.osgi.framework.BundleContext;

/**
 * The plug-in of the code sync compare: its images and its log.
 */
public class CompareCodesyncPlugin extends AbstractUIPlugin {

	private static CompareCodesyncPlugin plugin;

	public void start(BundleContext context) throws Exception {
		super.start(context);
		// The instance is set only between start and stop; the static helpers need a started
		// plug-in.
		plugin = this;
	}

	public void stop(BundleContext context) throws Exception {
		plugin = null;
		super.stop(context);
	}

	public static CompareCodesyncPlugin getDefault() {
		return plugin;
	}

	/**
	 * @return the image descriptor of the image file at the given path in the plug-in
	 */
	public static ImageDescriptor getImageDescriptor(String path) {
		// Like log, this dereferences the instance and fails before start or after stop.
		return imageDescriptorFromPlugin(plugin.getBundle().getSymbolicName(), path);
	}

	public static void log(Throwable e) {
		// String.valueOf turns a null message into the text "null".
		plugin.getLog().log(new Status(IStatus.ERROR, plugin.getBundle().getSymbolicName(), IStatus.ERROR, String.valueOf(e.getMessage()), e));
	}
}
