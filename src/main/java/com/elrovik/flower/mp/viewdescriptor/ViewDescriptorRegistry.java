/*
 * Process-wide registry mapping view type strings to descriptors and to the definitions bound to
 * each type. The single instance is created lazily on the first getInstance call.
 */
package com.elrovik.flower.mp.viewdescriptor;

import com.elrovik.flower.modelprocessing.FlowerDefinition;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ViewDescriptorRegistry {

	private Map<String, ViewDescriptor> descriptors = new HashMap<String, ViewDescriptor>();

	private Map<String, List<FlowerDefinition>> bindings = new HashMap<String, List<FlowerDefinition>>();

	private static ViewDescriptorRegistry instance;

	public static ViewDescriptorRegistry getInstance() {
		if (instance == null) {
			instance = new ViewDescriptorRegistry();
		}
		return instance;
	}

	public ViewDescriptor register(String viewType, ViewDescriptor descriptor, FlowerDefinition definition) {
		// Registering a type again replaces its descriptor but appends another binding, so
		// bindings accumulate, duplicates included.
		descriptors.put(viewType, descriptor);
		// Add the binding
		if (bindings.get(viewType) == null) {
			bindings.put(viewType, new ArrayList<FlowerDefinition>());
		}
		bindings.get(viewType).add(definition);
		return descriptor;
	}

	public ViewDescriptor getDescriptor(String viewType) {
		return descriptors.get(viewType);
	}

	public Collection<ViewDescriptor> getAllDescriptors() {
		return descriptors.values();
	}

	/**
	 * Returns null for a type never registered, not an empty list; otherwise it returns the stored
	 * list itself.
	 */
	public List<FlowerDefinition> getBindings(String viewType) {
		return bindings.get(viewType);
	}
}
