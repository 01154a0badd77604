// Stands in for org.eclipse.uml2.uml.edit.providers.MessageItemProvider of UML2 Edit (not served): the item provider
// of UML messages, with the properties and children of that metaclass (see ElementItemProvider).
package org.eclipse.uml2.uml.edit.providers;

import org.eclipse.emf.common.notify.AdapterFactory;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.uml2.uml.UMLPackage;

public class MessageItemProvider extends NamedElementItemProvider {

	public MessageItemProvider(AdapterFactory adapterFactory) {
		super(adapterFactory);
	}

	protected EClass getMetaclass(Object object) {
		return UMLPackage.Literals.MESSAGE;
	}
}
