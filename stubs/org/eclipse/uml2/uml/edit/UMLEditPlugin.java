// Stands in for org.eclipse.uml2.uml.edit.UMLEditPlugin of UML2 Edit (not served): the resource locator of the UML
// item providers. Its icons and texts are not here: images come from this bundle's own icons folder, else the generic
// object icon of Ecore Edit; a missing "_UI_<Type>_type" or "_UI_<Type>_<feature>_feature" text is the type or feature name.
package org.eclipse.uml2.uml.edit;

import org.eclipse.emf.common.EMFPlugin;
import org.eclipse.emf.common.util.ResourceLocator;
import org.eclipse.emf.ecore.provider.EcoreEditPlugin;

public final class UMLEditPlugin extends EMFPlugin {

	public static final UMLEditPlugin INSTANCE = new UMLEditPlugin();

	public UMLEditPlugin() {
		super(new ResourceLocator[0]);
	}

	public ResourceLocator getPluginResourceLocator() {
		return null;
	}

	public Object getImage(String key) {
		try {
			return super.getImage(key);
		} catch (RuntimeException e) {
			return EcoreEditPlugin.INSTANCE.getImage("full/obj16/EObject");
		}
	}

	public String getString(String key, boolean translate) {
		try {
			return super.getString(key, translate);
		} catch (RuntimeException e) {
			// Example: "_UI_Comment_body_feature" has five parts and gives "body".
			String[] parts = key.split("_");
			return key.startsWith("_UI_") && parts.length > 3 ? parts[parts.length - 2] : key;
		}
	}
}
