package com.elrovik.flower.mp.metamodel.codesync;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.eclipse.emf.ecore.EObject;
import org.eclipse.uml2.uml.NamedElement;
import org.eclipse.uml2.uml.Package;

import com.elrovik.flower.mp.metamodel.classmetamodel.ModelDescriptor;

/**
 * Loads the descriptors of the models (their code sync elements by name), kept by key.
 */
public class ClassProfileModelLoader {

	/**
	 * One map for the whole program; a later load with the same key replaces the earlier
	 * descriptor.
	 */
	private static Map<String, ModelDescriptor> modelDescriptors = new HashMap<String, ModelDescriptor>();

	public static Map<String, ModelDescriptor> getModelDescriptors() {
		return modelDescriptors;
	}

	/**
	 * Indexes the named code sync elements under the root package in a new descriptor, kept under the key.
	 */
	public static ModelDescriptor load(String key, Package rootPackage) {
		ModelDescriptor descriptor = new ModelDescriptor();
		// eAllContents() excludes the root package itself, so only elements below it are indexed.
		for (Iterator<EObject> it = rootPackage.eAllContents(); it.hasNext();) {
			EObject object = it.next();
			// Only elements that are both code sync elements and named elements are indexed.
			if (object instanceof CodeSyncElement && object instanceof NamedElement) {
				descriptor.getClassContext().add((NamedElement) object);
			}
		}
		modelDescriptors.put(key, descriptor);
		return descriptor;
	}
}
