/*
 * Ecore factory whose createEJavaObjectFromString returns the literal string itself, so
 * Java-object values read from text stay plain strings instead of being deserialized.
 */
package com.elrovik.flower.modelprocessing;

import org.eclipse.emf.ecore.EDataType;
import org.eclipse.emf.ecore.impl.EcoreFactoryImpl;

class PlainEcoreFactory extends EcoreFactoryImpl {
	final ExtensionRegistry owner;
	PlainEcoreFactory(ExtensionRegistry owner) {
		this.owner = owner;
	}
	public Object createEJavaObjectFromString(EDataType eDataType, String literalValue) { return literalValue; }
}
