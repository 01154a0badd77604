package com.elrovik.flower.modelprocessing;

import org.eclipse.emf.common.util.URI;
import org.eclipse.emf.ecore.resource.Resource;
import org.eclipse.emf.ecore.resource.impl.ResourceFactoryImpl;

/**
 * Makes the resources of the model files as {@link EditingUmlResource}s.
 */
public class EditingUmlResourceFactory extends ResourceFactoryImpl {

	public static final EditingUmlResourceFactory INSTANCE = new EditingUmlResourceFactory();

	@Override
	public Resource createResource(URI uri) {
		return new EditingUmlResource(uri);
	}

	/**
	 * Registers the definition in the {@link ExtensionRegistry} under its file
	 * extension, and this factory for the files of that extension.
	 */
	@SuppressWarnings("unchecked")
	public static void register(FlowerDefinition definition) {
		String extension = definition.getExtension().toLowerCase();
		ExtensionRegistry.definitions.put(extension, definition);
		Resource.Factory.Registry.INSTANCE.getExtensionToFactoryMap().put(extension, INSTANCE);
	}
}
