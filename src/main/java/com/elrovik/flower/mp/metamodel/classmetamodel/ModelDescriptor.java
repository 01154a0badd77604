package com.elrovik.flower.mp.metamodel.classmetamodel;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.eclipse.uml2.uml.NamedElement;

/**
 * What is known of a loaded model: its class context, the elements of the model by name.
 */
public class ModelDescriptor {

	private ClassContext classContext = new ClassContext();

	public ClassContext getClassContext() {
		return classContext;
	}

	/**
	 * The elements of a model, indexed by name.
	 */
	public static class ClassContext {

		private Map<String, List<NamedElement>> elements = new HashMap<String, List<NamedElement>>();

		public void add(NamedElement element) {
			// A null name is a valid HashMap key, so unnamed elements are grouped under null. An
			// element is indexed by its name when it is added, and a later rename does not move
			// it.
			List<NamedElement> named = elements.get(element.getName());
			if (named == null) {
				named = new ArrayList<NamedElement>();
				elements.put(element.getName(), named);
			}
			// An element added twice is listed twice.
			named.add(element);
		}

		/**
		 * @return the elements with the given name (empty for none)
		 */
		public List<NamedElement> findByName(String name) {
			List<NamedElement> named = elements.get(name);
			// Callers get the stored list, so changing it changes the index. The empty list for an
			// unknown name cannot be changed.
			return named == null ? Collections.<NamedElement>emptyList() : named;
		}
	}
}
