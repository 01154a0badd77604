// Stands in for org.eclipse.uml2.uml.edit.providers.NamedElementItemProvider of UML2 Edit (not served): the item provider
// of UML named elements, with the properties and children of that metaclass (see ElementItemProvider).
package org.eclipse.uml2.uml.edit.providers;

import org.eclipse.emf.common.notify.AdapterFactory;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.uml2.uml.NamedElement;
import org.eclipse.uml2.uml.UMLPackage;

public class NamedElementItemProvider extends ElementItemProvider {

	public NamedElementItemProvider(AdapterFactory adapterFactory) {
		super(adapterFactory);
	}

	protected EClass getMetaclass(Object object) {
		return UMLPackage.Literals.NAMED_ELEMENT;
	}

	/**
	 * The qualified name, else the label text.
	 */
	protected String getQualifiedText(Object object) {
		String qualifiedName = ((NamedElement) object).getQualifiedName();
		return qualifiedName != null ? qualifiedName : getText(object);
	}
}
