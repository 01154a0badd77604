/*
 * Extends the UML item provider adapter factory to also serve Flower adapter types and
 * stereotype-application objects, delegating to pluggable AdapterProviders. addAdapter registers a
 * provider, sets this factory as its context and adds the provider's item types to the supported
 * types. createAdapter asks each provider in turn and falls back to the UML default. dispose
 * disposes every provider before the superclass.
 */
package com.elrovik.flower.modelprocessing;

import java.util.HashSet;

import org.eclipse.emf.common.notify.Adapter;
import org.eclipse.emf.common.notify.Notifier;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.impl.DynamicEObjectImpl;
import org.eclipse.emf.ecore.impl.EPackageImpl;
import org.eclipse.uml2.uml.UMLPackage;
import org.eclipse.uml2.uml.edit.providers.UMLItemProviderAdapterFactory;

import com.elrovik.flower.mp.diagram.dialog.EClassProvider;
import com.elrovik.flower.mp.ied.ContentAssistProvider;
import com.elrovik.flower.mp.propeditor.PropertyDescriptorProvider;

public class FlowerAdapterFactory extends UMLItemProviderAdapterFactory {

	/**
	 * HashSet iteration order is unspecified, so if two providers both return an adapter for an
	 * object, which one is used is not fixed.
	 */
	protected HashSet<AdapterProvider> registeredAdapters = new HashSet<AdapterProvider>();

	public FlowerAdapterFactory () {
		supportedTypes.add(ContentAssistProvider.class);
		supportedTypes.add(OrderedComparator.class);
		supportedTypes.add(ModelChangeListener.class);
		supportedTypes.add(ElementFilter.class);
		supportedTypes.add(EClassProvider.class);
		supportedTypes.add(PropertyDescriptorProvider.class);
	}

	@Override
	public Adapter adapt(Notifier notifier, Object type) {
		if (notifier instanceof EObject) {
			EObject eObject = (EObject) notifier;
			// dynamic objects of a plain EPackageImpl are adapted like UML objects
			if (!(eObject instanceof DynamicEObjectImpl) || eObject.eClass().getEPackage().getClass() != EPackageImpl.class) {
				// Any other EObject from outside the UML package gets no adapter.
				EPackage ePackage = eObject.eClass().getEPackage();
				if (ePackage != UMLPackage.eINSTANCE) {
					return null;
				}
			}
		}

		Adapter adapter = super.adapt(notifier, type);
		// The adapter is returned only if the requested type is not a Class, or if the adapter is
		// an instance of that Class.
		if ((!(type instanceof Class)) || ((Class)type).isInstance(adapter)) {
			return adapter;
		}
		return null;
	}

	@Override
	public Adapter createAdapter(Notifier target) {
		EObject eObject = (EObject) target;
		// This matches the test in adapt: dynamic objects of a plain EPackageImpl get a
		// stereotype-application adapter, and providers are not asked.
		if (eObject instanceof DynamicEObjectImpl && eObject.eClass().getEPackage().getClass() == EPackageImpl.class) {
			return createStereotypeApplicationAdapter();
		}

		for (AdapterProvider reg : registeredAdapters) {
			Adapter adapter = reg.getAdapter((EObject)target);
			if (adapter != null)
				return adapter;
		}
		return super.createAdapter(target);
	}

	/**
	 * Returns the first provider able to supply an adapter; the adapter created by that probe is
	 * discarded.
	 */
	public AdapterProvider findAdapter(Notifier target) {
		for (AdapterProvider reg : registeredAdapters) {
			Adapter adapter = reg.getAdapter((EObject)target);
			if (adapter != null)
				return reg;
		}
		return null;
	}

	@Override
	public void dispose() {
		for (AdapterProvider reg : registeredAdapters) {
			reg.dispose();
		}
		super.dispose();
	}

	public void addAdapter(AdapterProvider p) {

		registeredAdapters.add(p);
		p.context = this;
		supportedTypes.addAll(p.getItems());
	}
}
