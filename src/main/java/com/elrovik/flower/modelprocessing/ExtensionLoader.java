package com.elrovik.flower.modelprocessing;

import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IConfigurationElement;
import org.eclipse.core.runtime.Platform;

/**
 * Loads the classes contributed to extension points.
 */
public class ExtensionLoader {

	/**
	 * @return an instance of the class of the first contribution to the
	 * extension point (its "class" attribute), null if there is none
	 */
	public static Object loadFirstExtension(String extensionPointId) {
		// The registry is null when the platform is not running, and then nothing is loaded.
		if (Platform.getExtensionRegistry() == null) {
			return null;
		}
		for (IConfigurationElement element : Platform.getExtensionRegistry().getConfigurationElementsFor(extensionPointId)) {
			try {
				// Only the first contribution is tried. A failure to create it is thrown
				// unchecked, and later contributions are not tried.
				return element.createExecutableExtension("class");
			} catch (CoreException e) {
				throw new RuntimeException(e);
			}
		}
		return null;
	}
}
