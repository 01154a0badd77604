package com.elrovik.flower.modelprocessing;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.eclipse.emf.edit.provider.ComposedAdapterFactory;

/**
 * Definition of a type of model file: its label, version and file extension, the
 * descriptors of its models ({@link FlowerDescriptor}s), its actions ({@link FlowerAction}s
 * by id) and the adapter factories that its editing domains compose.
 */
public class FlowerDefinition {

	protected String label;

	protected String version;

	protected String extension;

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
}
