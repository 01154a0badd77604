package com.elrovik.flower.modelprocessing;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.edit.domain.EditingDomain;
import org.eclipse.emf.edit.provider.ComposedAdapterFactory;
import org.eclipse.uml2.uml.Element;

import com.elrovik.flower.mp.viewdescriptor.ViewDescriptor;

/**
 * Definition of a type of model file: its label, version and file extension, the
 * descriptors of its models ({@link FlowerDescriptor}s), its actions ({@link FlowerAction}s
 * by id) and the adapter factories that its editing domains compose.
 */
public class FlowerDefinition {

	protected String label;

	protected String version;

	protected String extension;

	/**
	 * The lookups below cast each entry to FlowerDescriptor; any other object throws
	 * ClassCastException.
	 */
	protected List<Object> models = new ArrayList<Object>();

	protected Map<String, Object> actionsById = new HashMap<String, Object>();

	protected List<ComposedAdapterFactory.Descriptor> adapterFactories = new ArrayList<ComposedAdapterFactory.Descriptor>();

	public FlowerDefinition(String label, String version, String extension) {
		this.label = label;
		this.version = version;
		this.extension = extension;
	}

	public String getLabel() {
		return label;
	}

	public String getVersion() {
		return version;
	}

	public String getExtension() {
		return extension;
	}

	public List<Object> getModels() {
		return models;
	}

	public Map<String, Object> getActionsById() {
		return actionsById;
	}

	/**
	 * @return the makers of the adapter factories of this definition's editing domains
	 */
	public List<ComposedAdapterFactory.Descriptor> getAdapterFactories() {
		return adapterFactories;
	}

	/**
	 * @return the view descriptors of this definition's models, by the class of their elements
	 */
	public Map<EClass, ViewDescriptor> getViewDescriptors() {
		// When two descriptors share a class, the first in model order wins. Descriptors without a
		// class are left out.
		Map<EClass, ViewDescriptor> result = new HashMap<EClass, ViewDescriptor>();
		for (Object model : models) {
			for (ViewDescriptor descriptor : ((FlowerDescriptor) model).getViewDescriptors()) {
				if (descriptor.getEClass() != null && !result.containsKey(descriptor.getEClass())) {
					result.put(descriptor.getEClass(), descriptor);
				}
			}
		}
		return result;
	}

	/**
	 * @return the model (metamodel descriptor) with the given id, matched against its names; null if none
	 */
	public FlowerDescriptor getMetamodel(String id) {
		for (Object model : models) {
			FlowerDescriptor descriptor = (FlowerDescriptor) model;
			// A model's main name is tried before its other names, and models are tried in list
			// order. A null id matches nothing.
			if (id != null && id.equals(descriptor.getName())) {
				return descriptor;
			}
			// A model with no other names is treated as having none.
			for (String name : descriptor.getNames() == null ? new String[0] : descriptor.getNames()) {
				if (id != null && id.equals(name)) {
					return descriptor;
				}
			}
		}
		return null;
	}

	/**
	 * @return the model that has a view descriptor for the element's class, else the first model; null if there is none
	 * @param context unused
	 */
	public FlowerDescriptor findDescriptor(Element element, Object context) {
		for (Object model : models) {
			for (ViewDescriptor descriptor : ((FlowerDescriptor) model).getViewDescriptors()) {
				// Classes are compared by identity: a descriptor made for a superclass does not
				// match a subclass element.
				if (descriptor.getEClass() == element.eClass()) {
					return (FlowerDescriptor) model;
				}
			}
		}
		// This is the fallback when no view descriptor matches the element's class.
		return models.isEmpty() ? null : (FlowerDescriptor) models.get(0);
	}

	/**
	 * @return the model whose adapter factory serves the element's package (e.g. the sync manager of a code sync
	 * element); null if none
	 */
	public FlowerDescriptor getSyncManager(Element element, EditingDomain domain) {
		for (Object model : models) {
			// Only models that are also adapter factory descriptors count. A match is then cast to
			// FlowerDescriptor.
			if (model instanceof AdapterFactoryDescriptor
					&& ((AdapterFactoryDescriptor) model).getAdapterFactory().isFactoryForType(element.eClass().getEPackage())) {
				return (FlowerDescriptor) model;
			}
		}
		return null;
	}
}
