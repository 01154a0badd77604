package com.elrovik.flower.mp.metamodel.codesync;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

import org.eclipse.uml2.uml.Classifier;
import org.eclipse.uml2.uml.Element;
import org.eclipse.uml2.uml.Generalization;
import org.eclipse.uml2.uml.Interface;
import org.eclipse.uml2.uml.InterfaceRealization;
import org.eclipse.uml2.uml.Package;
import org.eclipse.uml2.uml.Type;
import org.eclipse.uml2.uml.TypedElement;

/**
 * The types that the names read from the sources resolve to during one sync. The references (super
 * classes, implemented interfaces, types of members) are resolved once all the sources are read, since a
 * source may refer to a type that a later one declares; a name that no type answers gets a type marked
 * external in the root package.
 */
public class ResolutionScope {

	/**
	 * Types are keyed by simple name only, so types with the same simple name in different
	 * packages share one entry, and the last one added wins.
	 */
	private Map<String, Type> types = new HashMap<String, Type>();

	/**
	 * References resolve in insertion order. A second refer for the same element replaces its name
	 * but keeps its first position.
	 */
	private Map<Element, String> references = new LinkedHashMap<Element, String>();

	/**
	 * Adds the types of the package and of its nested packages.
	 */
	public void index(Package pkg) {
		for (Type type : pkg.getOwnedTypes()) {
			add(type);
		}
		for (Package nested : pkg.getNestedPackages()) {
			index(nested);
		}
	}

	public void add(Type type) {
		if (type.getName() != null) {
			types.put(type.getName(), type);
		}
	}

	/**
	 * The type named <code>name</code> (qualified or not), or <code>null</code>.
	 */
	public Type find(String name) {
		// Qualifiers are dropped: "java.util.List" and "List" both look up "List". A name with no
		// dot is used whole, since lastIndexOf gives -1.
		return types.get(name.substring(name.lastIndexOf('.') + 1));
	}

	/**
	 * Records that <code>element</code> (a generalization, interface realization or typed element) refers
	 * to the type named <code>name</code>; no name clears a typed element's type.
	 */
	public void refer(Element element, String name) {
		references.put(element, name);
	}

	/**
	 * Resolves the recorded references, creating the missing types in <code>root</code>.
	 */
	public void resolve(Package root) {
		for (Map.Entry<Element, String> reference : references.entrySet()) {
			Element element = reference.getKey();
			String name = reference.getValue();
			// A null or empty name is valid only for a typed element. The cast fails for a
			// generalization or a realization.
			if (name == null || name.length() == 0) {
				((TypedElement) element).setType(null);
				continue;
			}
			Type type = find(name);
			boolean toInterface = element instanceof InterfaceRealization
					|| element instanceof Generalization && ((Generalization) element).getSpecific() instanceof Interface;
			// A realization needs an interface, so a non-interface type with that name is passed
			// over and an external interface is created.
			if (type == null || element instanceof InterfaceRealization && !(type instanceof Interface)) {
				String simpleName = name.substring(name.lastIndexOf('.') + 1);
				type = toInterface ? root.createOwnedInterface(simpleName) : root.createOwnedClass(simpleName, false);
				ElementUtil.setExternal(type);
				// The new type is indexed only when nothing answered the name. An existing type
				// with that name keeps its entry.
				if (find(name) == null) {
					add(type);
				}
			}
			if (element instanceof Generalization) {
				((Generalization) element).setGeneral((Classifier) type);
			} else if (element instanceof InterfaceRealization) {
				((InterfaceRealization) element).setContract((Interface) type);
			} else {
				((TypedElement) element).setType(type);
			}
		}
		// Cleared so that a later resolve does not set these references again.
		references.clear();
	}
}
