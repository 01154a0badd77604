/*
 * Factory for the code-sync model, with one creation method for each element kind and a getter for
 * the describing package. INSTANCE is fetched once, from CodeSyncFactory.getInstance(), when the
 * interface is initialized, so every caller shares that object.
 */
package com.elrovik.flower.mp.metamodel.codesync;

import org.eclipse.emf.ecore.EFactory;

public interface CodeSyncFactory2 extends EFactory {

	CodeSyncFactory2 INSTANCE = CodeSyncFactory.getInstance();

	ValueWrapper createValueWrapper();

	ElementContainer createElementContainer();

	CodeSyncValueEntry createCodeSyncValueEntry();

	CodeSyncPackage2 createCodeSyncPackage();

	NestedSyncPackage createNestedSyncPackage();

	SyncPackage createSyncPackage();

	AssociationDataType createAssociationDataType();

	CodeSyncClass createCodeSyncClass();

	SyncInterface createSyncInterface();

	SyncOperation createSyncOperation();

	StereotypedProperty createStereotypedProperty();

	CodeSyncInterfaceRealization createCodeSyncInterfaceRealization();

	SyncGeneralization createSyncGeneralization();

	CodeSyncAnnotation createCodeSyncAnnotation();

	CodeSyncComment createCodeSyncComment();

	CodeSyncParameter2 createCodeSyncParameter();

	CodeSyncLiteralString2 createCodeSyncLiteralString();
	
	CodeSyncPackage getCodeSyncPackage();

}
