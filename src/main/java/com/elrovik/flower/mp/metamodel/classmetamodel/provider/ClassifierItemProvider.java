package com.elrovik.flower.mp.metamodel.classmetamodel.provider;

import org.eclipse.emf.common.notify.AdapterFactory;

/**
 * The UML2 {@link org.eclipse.uml2.uml.edit.providers.ClassifierItemProvider} under the name its code sync users give it.
 */
public class ClassifierItemProvider extends org.eclipse.uml2.uml.edit.providers.ClassifierItemProvider {

	/**
	 * Adds nothing; the adapter factory goes unchanged to the UML2 provider.
	 */
	public ClassifierItemProvider(AdapterFactory adapterFactory) {
		super(adapterFactory);
	}
}
