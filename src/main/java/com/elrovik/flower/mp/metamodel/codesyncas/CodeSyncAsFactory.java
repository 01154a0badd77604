package com.elrovik.flower.mp.metamodel.codesyncas;

import org.eclipse.emf.ecore.EFactory;

/**
 * The <b>Factory</b> for the ActionScript code sync model.
 * It provides a create method for each non-abstract class of the model.
 * @see com.elrovik.flower.mp.metamodel.codesyncas.CodeSyncAsPackage
 */
public interface CodeSyncAsFactory extends EFactory {

	/**
	 * The singleton instance of the factory.
	 */
	CodeSyncAsFactory eINSTANCE = CodeSyncAsFactoryImpl.init();

	/**
	 * The same object as eINSTANCE, under a second name.
	 */
	CodeSyncAsFactory instance = eINSTANCE;

	/**
	 * Creates the package that marks a model as synchronized with ActionScript sources.
	 */
	SyncMarker createSyncPackage();

	/**
	 * Creates the package that stands for a synchronized source folder.
	 */
	SyncElementMarker createElementMarker();

	/**
	 * Each create method pairs with one classifier id of CodeSyncAsPackage, as create(EClass)
	 * dispatches it.
	 */
	AdapterSwitchBase createAdapterSwitchBase();

	ConfigurableItem createConfigurableItem();

	NamedSyncElement createNamedSyncElement();

	CodeSyncAsTyped createCodeSyncAsTyped();

	CodeSyncParameterElement createCodeSyncParameterElement();

	PropertyNode createPropertyNode();

	CodeSyncAsNamed createCodeSyncAsNamed();

	CodeSyncAsElement createCodeSyncAsElement();

	CodeSyncAsTemplate createCodeSyncAsTemplate();

	/**
	 * Creates the property that an ActionScript class or interface adds to its owned attributes
	 * (the UML classifier id 35, of Property).
	 */
	PropertyNode createForClassifier35();

	/**
	 * Creates the operation that an ActionScript class or interface adds to its owned operations
	 * (the UML classifier id 42, of Operation).
	 */
	CodeSyncParameterElement createForClassifier42();

	/**
	 * Creates the generalization that an ActionScript interface adds to its generalizations
	 * (the UML classifier id 24, of Generalization).
	 */
	CodeSyncAsNamed createForClassifier24();

	CodeSyncAsPackage getCodeSyncAsPackage();
}
