package com.elrovik.flower.mp.metamodel.codesync;

import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.util.EcoreUtil;

/**
 * An implementation of the entry that contains elements ({@link ElementContainer}).
 */
public class ElementContainerImpl extends CodeSyncEntryImpl implements ElementContainer {

	protected ElementContainerImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return CodeSyncPackage.Literals.ELEMENT_CONTAINER;
	}

	@SuppressWarnings("unchecked")
	public EList<EObject> getContents() {
		return (EList<EObject>) eGet(CodeSyncPackage.Literals.ELEMENT_CONTAINER__CONTENTS);
	}

	/**
	 * Creates an element of the given class and adds it to the contents.
	 */
	public EObject createElement(EClass type) {
		EObject element = EcoreUtil.create(type);
		// The element is in the contents before it is returned.
		getContents().add(element);
		return element;
	}
}
