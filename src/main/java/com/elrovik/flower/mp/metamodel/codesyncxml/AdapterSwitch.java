/*
 * Picks an EMF adapter for a model object by asking one shared AdapterProvider for the adapter
 * that matches the object's most specific type. The base class's resolve walks an object's class
 * from the most specific type toward the most general one, calling these overrides in that order
 * and stopping at the first non-null result. For example, an ElementModel reaches forElementModel
 * first, so it gets createElementModelAdapter's result; forClassifier is tried only if that result
 * was null. Classes outside the cached package go to their first super type, or to fallback when
 * they have none.
 */
package com.elrovik.flower.mp.metamodel.codesyncxml;

import com.elrovik.flower.mp.metamodel.codesync.CodeSyncElement;

import org.eclipse.emf.common.notify.Adapter;
import org.eclipse.emf.ecore.EModelElement;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.uml2.uml.Classifier;
import org.eclipse.uml2.uml.Element;
import org.eclipse.uml2.uml.NamedElement;
import org.eclipse.uml2.uml.Namespace;
import org.eclipse.uml2.uml.PackageableElement;
import org.eclipse.uml2.uml.ParameterableElement;
import org.eclipse.uml2.uml.RedefinableElement;
import org.eclipse.uml2.uml.TemplateableElement;
import org.eclipse.uml2.uml.Type;

/**
 * The <b>Switch</b> that creates the adapter for each type of the model's inheritance hierarchy
 * through the {@link AdapterProvider}.
 */
class AdapterSwitch extends ClassifierSwitch<Adapter> {
	/**
	 * Every override delegates to this provider; it is set once in the constructor and never
	 * changed.
	 */
	final AdapterProvider adapterSource;

	AdapterSwitch(AdapterProvider adapterSource) {
		this.adapterSource = adapterSource;
	}

	@Override
	public Adapter forType(Type type) {
		return adapterSource.createTypeAdapter();
	}

	@Override
	public Adapter forElement(Element element) {
		return adapterSource.createElementAdapter();
	}

	@Override
	public Adapter forNamedElement(NamedElement namedElement) {
		return adapterSource.createNamedElementAdapter();
	}

	@Override
	public Adapter forNamespace(Namespace namespace) {
		return adapterSource.createNamespaceAdapter();
	}

	@Override
	public Adapter forRedefinableElement(RedefinableElement redefinableElement) {
		return adapterSource.createRedefinableElementAdapter();
	}

	@Override
	public Adapter forParameterableElement(ParameterableElement parameterableElement) {
		return adapterSource.createParameterableElementAdapter();
	}

	@Override
	public Adapter forPackageableElement(PackageableElement packageableElement) {
		return adapterSource.createPackageableElementAdapter();
	}

	@Override
	public Adapter forModelElement(EModelElement eModelElement) {
		return adapterSource.createEModelElementAdapter();
	}

	@Override
	public Adapter forTemplateableElement(TemplateableElement templateableElement) {
		return adapterSource.createTemplateableElementAdapter();
	}

	@Override
	public Adapter forClassifier(Classifier classifier) {
		return adapterSource.createClassifierAdapter();
	}

	/**
	 * Tried first for an ElementModel, so a non-null adapter from here wins over all the more
	 * general overrides.
	 */
	@Override
	public Adapter forElementModel(ElementModel elementModel) {
		return adapterSource.createElementModelAdapter();
	}

	/**
	 * Tried first for an AttributeModel; the next candidates are forNamedElement and then
	 * forSyncElement.
	 */
	@Override
	public Adapter forAttributeModel(AttributeModel feature) {
		return adapterSource.createAttributeModelAdapter();
	}

	@Override
	public Adapter forSyncElement(CodeSyncElement element) {
		return adapterSource.createCodeSyncElementAdapter();
	}

	/**
	 * Reached for classifier ids other than the element and attribute ids, for foreign classes
	 * with no super types, or after every matching forXXX returned null.
	 */
	@Override
	public Adapter fallback(EObject object) {
		return adapterSource.createEObjectAdapter();
	}
}
