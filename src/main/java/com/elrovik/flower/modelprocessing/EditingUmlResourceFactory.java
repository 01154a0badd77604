package com.elrovik.flower.modelprocessing;

import org.eclipse.emf.common.util.URI;
import org.eclipse.emf.ecore.resource.Resource;
import org.eclipse.emf.ecore.resource.impl.ResourceFactoryImpl;

import com.elrovik.flower.mp.viewdescriptor.ViewDescriptor;
import com.elrovik.flower.mp.viewdescriptor.ViewDescriptorRegistry;

/**
 * Makes the resources of the model files as {@link EditingUmlResource}s.
 */
public class EditingUmlResourceFactory extends ResourceFactoryImpl {

	/**
	 * One instance is registered for every definition's extension.
	 */
	public static final EditingUmlResourceFactory INSTANCE = new EditingUmlResourceFactory();

	@Override
	public Resource createResource(URI uri) {
		return new EditingUmlResource(uri);
	}

	/**
	 * Registers the definition in the {@link ExtensionRegistry} under its file
	 * extension, this factory for the files of that extension, and the view descriptors
	 * of its models in the {@link ViewDescriptorRegistry}; once all are in, each is told and
	 * nests its view type in its parents'.
	 */
	@SuppressWarnings("unchecked")
	public static void register(FlowerDefinition definition) {
		// Lowercased, so "UML" and "uml" register the same key. A second definition with the same
		// extension replaces the first one.
		String extension = definition.getExtension().toLowerCase();
		ExtensionRegistry.definitions.put(extension, definition);
		// The global registry serves every resource set that has no registry of its own.
		Resource.Factory.Registry.INSTANCE.getExtensionToFactoryMap().put(extension, INSTANCE);
		for (Object model : definition.getModels()) {
			// Each model must be a FlowerDescriptor, else the cast throws ClassCastException.
			for (ViewDescriptor descriptor : ((FlowerDescriptor) model).getViewDescriptors()) {
				ViewDescriptorRegistry.getInstance().register(descriptor.getViewType(), descriptor, definition);
			}
			for (FlowerAction action : ((FlowerDescriptor) model).getActions()) {
				// A later action with the same id replaces the earlier one.
				definition.getActionsById().put(action.getActionID(), action);
			}
		}
		// These are separate passes, so onRegister runs only after every view descriptor and
		// action is in. The hierarchy is built only after every onRegister, whatever the order of
		// the models.
		for (Object model : definition.getModels()) {
			for (ViewDescriptor descriptor : ((FlowerDescriptor) model).getViewDescriptors()) {
				descriptor.onRegister();
			}
		}
		for (Object model : definition.getModels()) {
			for (ViewDescriptor descriptor : ((FlowerDescriptor) model).getViewDescriptors()) {
				descriptor.createParentViewTypesHierarchy();
			}
		}
	}
}
