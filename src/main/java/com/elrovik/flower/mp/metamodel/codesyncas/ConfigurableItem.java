package com.elrovik.flower.mp.metamodel.codesyncas;

import com.elrovik.flower.mp.metamodel.codesync.CodeSyncClass;

public interface ConfigurableItem extends CodeSyncClass {

	boolean isEnabled();

	void setEnabled(boolean value);

	String getName();

	void setName(String value);

	// the default name, the generalization and the owner that UmlClassSyncer gives a class left without generalization
	default void initName(String name) { if (getName() == null) setName(name); }
	default org.eclipse.uml2.uml.Generalization createEmptyGeneralization() { return org.eclipse.uml2.uml.UMLFactory.eINSTANCE.createGeneralization(); }
	default org.eclipse.uml2.uml.Element getOwnerElement() { return getOwner(); }
}
