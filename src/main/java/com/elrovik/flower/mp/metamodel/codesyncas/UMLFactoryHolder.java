package com.elrovik.flower.mp.metamodel.codesyncas;

import org.eclipse.uml2.uml.UMLFactory;

/**
 * The factory that the AS syncers create UML elements with.
 */
class UMLFactoryHolder {

	/**
	 * Not final, so a replaced factory is seen by every AS syncer in this package.
	 */
	static UMLFactory factory = UMLFactory.eINSTANCE;
}
