package com.elrovik.flower.mp.metamodel.codesyncas;

import org.eclipse.uml2.uml.Package;
import org.eclipse.uml2.uml.Type;
import org.eclipse.uml2.uml.UMLFactory;

/**
 * The types that stand for a type name that the sources do not declare ({@link KindedTypeProvider}): the
 * default type of any member, the primary one for classes and the secondary one for interfaces (none until
 * set).
 */
public class TypeHolder {

	/**
	 * One shared instance: types set here apply to every user.
	 */
	public static final TypeHolder INSTANCE = new TypeHolder();

	private Type primaryType;
	private Type secondaryType;

	/**
	 * The root class of ActionScript, in a package of its own.
	 */
	public Type getPrimaryType() {
		// Created on the first call and kept; setting null makes the next call create a new class
		// named "Object".
		if (primaryType == null) {
			Package library = UMLFactory.eINSTANCE.createPackage();
			primaryType = library.createOwnedClass("Object", false); //$NON-NLS-1$
		}
		return primaryType;
	}

	public void setPrimaryType(Type type) {
		primaryType = type;
	}

	public Type getSecondaryType() {
		// Null until set.
		return secondaryType;
	}

	public void setSecondaryType(Type type) {
		secondaryType = type;
	}

	public Type getDefaultType() {
		// Always the primary type.
		return getPrimaryType();
	}
}
