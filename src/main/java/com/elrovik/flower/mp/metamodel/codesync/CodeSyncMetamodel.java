/*
 * Gathers, as interface constants, the EClass and feature handles of CodeSyncPackage.eINSTANCE, so
 * callers can compare or read features without going through the package each time. The first
 * block binds each class and feature once. The later declarations only give these same objects
 * more names, for use under other naming schemes. Because every alias holds the same reference, an
 * identity test against any one of them matches all the others.
 */
package com.elrovik.flower.mp.metamodel.codesync;

import org.eclipse.emf.ecore.EAttribute;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EReference;
import org.eclipse.emf.ecore.EStructuralFeature;

public interface CodeSyncMetamodel 
{
	/**
	 * CLASS_COMMENT is the CodeSyncElement EClass. The thirteen features that follow are its own:
	 * eight flags, Element1, Text, Object1, Object2 and Entries. They back the accessors and
	 * default methods of the CodeSyncElement interface; for example, Flag3 is what isDirty and
	 * setDirty read and write.
	 */
	EClass CLASS_COMMENT = CodeSyncPackage.eINSTANCE.getCodeSyncElement();	
	
	EAttribute ATTR_COMMENT_FLAG1 = CodeSyncPackage.eINSTANCE.getCodeSyncElement_Flag1();
	EAttribute ATTR_COMMENT_FLAG2 = CodeSyncPackage.eINSTANCE.getCodeSyncElement_Flag2();	
	EReference REF_COMMENT_ELEMENT1 = CodeSyncPackage.eINSTANCE.getCodeSyncElement_Element1();
	EAttribute ATTR_COMMENT_TEXT = CodeSyncPackage.eINSTANCE.getCodeSyncElement_Text();
	EAttribute ATTR_COMMENT_OBJECT1 = CodeSyncPackage.eINSTANCE.getCodeSyncElement_Object1();
	EAttribute ATTR_COMMENT_OBJECT2 = CodeSyncPackage.eINSTANCE.getCodeSyncElement_Object2();	
	EAttribute ATTR_COMMENT_FLAG3 = CodeSyncPackage.eINSTANCE.getCodeSyncElement_Flag3();
	EAttribute ATTR_COMMENT_FLAG4 = CodeSyncPackage.eINSTANCE.getCodeSyncElement_Flag4();
	EAttribute ATTR_COMMENT_FLAG5 = CodeSyncPackage.eINSTANCE.getCodeSyncElement_Flag5();
	EAttribute ATTR_COMMENT_FLAG6 = CodeSyncPackage.eINSTANCE.getCodeSyncElement_Flag6();
	EAttribute ATTR_COMMENT_FLAG7 = CodeSyncPackage.eINSTANCE.getCodeSyncElement_Flag7();
	EAttribute ATTR_COMMENT_FLAG8 = CodeSyncPackage.eINSTANCE.getCodeSyncElement_Flag8();
	EReference REF_COMMENT_ENTRIES = CodeSyncPackage.eINSTANCE.getCodeSyncElement_Entries();

	/**
	 * This map entry class has a string key and a CodeSyncEntry value. It is the entry type behind
	 * CodeSyncElement.getEntries, where feature names map to entries.
	 */
	EClass CLASS_ATTRIBUTE = CodeSyncPackage.eINSTANCE.getStringToCodeSyncEntryMapEntry();

	EAttribute ATTR_ATTRIBUTE_STRING_DEFAULT_VALUE_PACKAGE = CodeSyncPackage.eINSTANCE.getStringToCodeSyncEntryMapEntry_Key();

	EReference REF_ATTRIBUTE_CLIENTS = CodeSyncPackage.eINSTANCE.getStringToCodeSyncEntryMapEntry_Value();

	/**
	 * Each CodeSyncEntry pairs a stored value with the feature it belongs to, through the Value
	 * and Feature features below.
	 */
	EClass CLASS_PROPERTY = CodeSyncPackage.eINSTANCE.getCodeSyncEntry();

	EAttribute ATTR_PROPERTY_VALUE = CodeSyncPackage.eINSTANCE.getCodeSyncEntry_Value();

	EReference REF_PROPERTY_TARGET = CodeSyncPackage.eINSTANCE.getCodeSyncEntry_Feature();

	EClass CLASS_NESTED_CLASSIFIER = CodeSyncPackage.eINSTANCE.getSyncableElement();

	EAttribute ATTR_NESTED_CLASSIFIER_PACKAGEABLE_ELEMENT = CodeSyncPackage.eINSTANCE.getSyncableElement_Ready();

	EReference REF_NESTED_CLASSIFIER_NESTED_PACKAGEABLE_ELEMENT = CodeSyncPackage.eINSTANCE.getSyncableElement_Element();

	EAttribute ATTR_NESTED_CLASSIFIER_VALUE = CodeSyncPackage.eINSTANCE.getSyncableElement_Index();
	
	EClass CLASS_FEATURE = CodeSyncPackage.eINSTANCE.getNamedSyncElement();

	EAttribute ATTR_FEATURE_REQUIRED_INTERFACES = CodeSyncPackage.eINSTANCE.getNamedSyncElement_SyncName();
	
	EClass CLASS_ACTIVE_CLASS = CodeSyncPackage.eINSTANCE.getSyncableFlagged();

	EAttribute ATTR_ACTIVE_CLASS_VALUE = CodeSyncPackage.eINSTANCE.getSyncableFlagged_Marked();
	
	EClass CLASS_CLASS = CodeSyncPackage.eINSTANCE.getValueWrapper();

	/**
	 * This is the same feature object as ATTR_PROPERTY_VALUE (CodeSyncEntry Value), not a feature
	 * of the ValueWrapper class above, so it and VALUE_FEATURE are identical.
	 */
	EAttribute ATTR_CLASS_VALUE = CodeSyncPackage.eINSTANCE.getCodeSyncEntry_Value();
	
	EClass CLASS_COMMUNICATION_PATH = CodeSyncPackage.eINSTANCE.getCodeSyncValueEntry();

	EReference REF_COMMUNICATION_PATH_TARGET = CodeSyncPackage.eINSTANCE.getCodeSyncValueEntry_EObject();

	EClass CLASS_DATA_TYPE = CodeSyncPackage.eINSTANCE.getElementContainer();

	EReference REF_DATA_TYPE_TARGET = CodeSyncPackage.eINSTANCE.getElementContainer_Contents();
	
	EClass CLASS_DEPENDENCY = CodeSyncPackage.eINSTANCE.getCodeSyncPackage2();

	EClass CLASS_CONNECTOR = CodeSyncPackage.eINSTANCE.getNestedSyncPackage();

	EAttribute ATTR_CONNECTOR_FIRST_VALUE = CodeSyncPackage.eINSTANCE.getNestedSyncPackage_MarkedForSync();

	EAttribute ATTR_CONNECTOR_SECOND_VALUE = CodeSyncPackage.eINSTANCE.getNestedSyncPackage_AutoNamed();

	EClass CLASS_ROLE = CodeSyncPackage.eINSTANCE.getSyncPackage();

	EAttribute ATTR_ROLE_VALUE = CodeSyncPackage.eINSTANCE.getSyncPackage_SyncedValue();
	
	EClass CLASS_ACTOR = CodeSyncPackage.eINSTANCE.getAssociationDataType();

	// the association data type's own reference: no caller tells what it holds, and the package has none
	EReference REF_ACTOR_TARGET = null;

	EClass CLASS_INTERFACE = CodeSyncPackage.eINSTANCE.getCodeSyncClass();

	EClass CLASS_INTERFACE_REALIZATION = CodeSyncPackage.eINSTANCE.getSyncInterface();
	
	EClass CLASS_MODEL = CodeSyncPackage.eINSTANCE.getSyncOperation();

	EClass CLASS_OPERATION = CodeSyncPackage.eINSTANCE.getStereotypedProperty();

	EClass CLASS_USE_CASE = CodeSyncPackage.eINSTANCE.getCodeSyncInterfaceRealization();

	EClass CLASS_OPAQUE_BEHAVIOR = CodeSyncPackage.eINSTANCE.getSyncGeneralization();

	EClass CLASS_ENUMERATION = CodeSyncPackage.eINSTANCE.getCodeSyncAnnotation();

	EClass CLASS_PACKAGE = CodeSyncPackage.eINSTANCE.getCodeSyncComment();
	
	EClass CLASS_PARAMETER = CodeSyncPackage.eINSTANCE.getCodeSyncParameter();

	EClass CLASS_DEFAULT_VALUE_SPECIFICATION = CodeSyncPackage.eINSTANCE.getCodeSyncLiteralString();

	// the code sync features under the names that the item providers give their property descriptors
	// (in the order of the features: two flags, element, text, six flags, object; the entries are the children)
	EStructuralFeature FLAG = ATTR_COMMENT_FLAG1, ENABLED = ATTR_COMMENT_FLAG2, SOURCE = REF_COMMENT_ELEMENT1,
		MAPPED_ELEMENTS = ATTR_COMMENT_TEXT, VISIBLE = ATTR_COMMENT_FLAG3, NAME = ATTR_COMMENT_FLAG4, REQUIRED = ATTR_COMMENT_FLAG5,
		ORDERED = ATTR_COMMENT_FLAG6, UNIQUE = ATTR_COMMENT_FLAG7, BOOLEAN = ATTR_COMMENT_FLAG8, TYPE = ATTR_COMMENT_OBJECT1,
		DOCUMENTATION = ATTR_FEATURE_REQUIRED_INTERFACES;
	/**
	 * The ordinal names follow the order of the features listed above. For example,
	 * TWELFTH_PROPERTY_FEATURE is DOCUMENTATION, which is the SyncName attribute of
	 * NamedSyncElement, while the first eleven are all CodeSyncElement features. Object2 has no
	 * alias in any of these groups.
	 */
	EStructuralFeature FIRST_PROPERTY_FEATURE = FLAG, SECOND_PROPERTY_FEATURE = ENABLED, THIRD_PROPERTY_FEATURE = SOURCE,
		FOURTH_PROPERTY_FEATURE = MAPPED_ELEMENTS, FIFTH_PROPERTY_FEATURE = VISIBLE, SIXTH_PROPERTY_FEATURE = NAME,
		SEVENTH_PROPERTY_FEATURE = REQUIRED, EIGHTH_PROPERTY_FEATURE = ORDERED, NINTH_PROPERTY_FEATURE = UNIQUE,
		TENTH_PROPERTY_FEATURE = BOOLEAN, ELEVENTH_PROPERTY_FEATURE = TYPE, TWELFTH_PROPERTY_FEATURE = DOCUMENTATION;
	/**
	 * This set repeats the first eleven property features and uses the Entries reference for the
	 * children. DOCUMENTATION is left out of it.
	 */
	EStructuralFeature INTERFACE_REALIZATION__FIRST_PROPERTY = FLAG, INTERFACE_REALIZATION__SECOND_PROPERTY = ENABLED,
		INTERFACE_REALIZATION__THIRD_PROPERTY = SOURCE, INTERFACE_REALIZATION__FOURTH_PROPERTY = MAPPED_ELEMENTS,
		INTERFACE_REALIZATION__FIFTH_PROPERTY = VISIBLE, INTERFACE_REALIZATION__SIXTH_PROPERTY = NAME,
		INTERFACE_REALIZATION__SEVENTH_PROPERTY = REQUIRED, INTERFACE_REALIZATION__EIGHTH_PROPERTY = ORDERED,
		INTERFACE_REALIZATION__NINTH_PROPERTY = UNIQUE, INTERFACE_REALIZATION__TENTH_PROPERTY = BOOLEAN,
		INTERFACE_REALIZATION__ELEVENTH_PROPERTY = TYPE, INTERFACE_REALIZATION__CHILDREN = REF_COMMENT_ENTRIES;
	/**
	 * FIRST_FLAG through EIGHTH_FLAG map in order onto Flag1 through Flag8. For example,
	 * FIFTH_FLAG is REQUIRED, which is ATTR_COMMENT_FLAG5, the feature behind isIgnored.
	 * FIRST_VALUE is the Element1 reference, while SECOND_VALUE and THIRD_VALUE are the Text and
	 * Object1 attributes.
	 */
	EStructuralFeature FIRST_FLAG = FLAG, SECOND_FLAG = ENABLED, THIRD_FLAG = VISIBLE, FOURTH_FLAG = NAME, FIFTH_FLAG = REQUIRED,
		SIXTH_FLAG = ORDERED, SEVENTH_FLAG = UNIQUE, EIGHTH_FLAG = BOOLEAN, FIRST_VALUE = SOURCE, SECOND_VALUE = MAPPED_ELEMENTS,
		THIRD_VALUE = TYPE, CHILDREN = REF_COMMENT_ENTRIES;
	/**
	 * These are the same ten flag and value features plus the Entries reference, under a third set
	 * of names. Since interface fields are initialized in textual order, every alias here copies
	 * whatever FLAG and the other base names held when the interface was initialized.
	 */
	EStructuralFeature ABSTRACT = FLAG, FINAL = ENABLED, ID = SOURCE, OWNER = MAPPED_ELEMENTS, STATIC = VISIBLE, SEALED = NAME,
		LEAF = REQUIRED, ACTIVE = ORDERED, DERIVED = UNIQUE, READ_ONLY = BOOLEAN, CODE_SYNC_CHILDREN = REF_COMMENT_ENTRIES;
	/**
	 * These name the key and value of the map entry class, and the value of CodeSyncEntry.
	 */
	EStructuralFeature MAP_ENTRY_KEY = ATTR_ATTRIBUTE_STRING_DEFAULT_VALUE_PACKAGE, MAP_ENTRY_VALUE = REF_ATTRIBUTE_CLIENTS,
		VALUE_FEATURE = ATTR_PROPERTY_VALUE;

}
