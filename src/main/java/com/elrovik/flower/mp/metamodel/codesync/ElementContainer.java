/*
 * Code-sync entry that holds EObjects and creates new elements from an EClass.
 */
package com.elrovik.flower.mp.metamodel.codesync;

import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EObject;

public interface ElementContainer extends CodeSyncEntry {

	EList<EObject> getContents();

	EObject createElement(EClass type);

}
