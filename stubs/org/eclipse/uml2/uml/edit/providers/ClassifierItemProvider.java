// Stands in for org.eclipse.uml2.uml.edit.providers.ClassifierItemProvider of UML2 Edit (not served): the item provider
// of UML classifiers, with the properties and children of that metaclass (see ElementItemProvider).
package org.eclipse.uml2.uml.edit.providers;

import org.eclipse.emf.common.notify.AdapterFactory;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.uml2.uml.UMLPackage;

public class ClassifierItemProvider extends NamedElementItemProvider {

	public ClassifierItemProvider(AdapterFactory adapterFactory) {
		super(adapterFactory);
	}

	protected EClass getMetaclass(Object object) {
		return UMLPackage.Literals.CLASSIFIER;
	}
}
