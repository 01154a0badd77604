/*
 * Builds and registers the code sync metamodel: a set of EClasses, many of which extend UML
 * metaclasses, with their features and supertypes. Building runs in two passes.
 * createPackageContents makes every class and feature with its id, and initializePackageContents
 * then names and types them and wires the supertypes, so a class may point at one created after
 * it. The static init runs both passes once, freezes the package and puts it in the global package
 * registry. The feature getters index each class's own feature list by position, so they depend on
 * the creation order kept in createPackageContents.
 */
package com.elrovik.flower.mp.metamodel.codesync;

import java.util.Map;

import org.eclipse.emf.ecore.EAttribute;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.EReference;
import org.eclipse.emf.ecore.EcorePackage;
import org.eclipse.emf.ecore.impl.EPackageImpl;
import org.eclipse.uml2.uml.UMLPackage;

/**
 * An implementation of the model <b>Package</b> of code sync.
 * Its classes extend the UML metaclasses and are built with them as first supertypes.
 */
public class CodeSyncEPackageImpl extends EPackageImpl implements CodeSyncPackage {

	/**
	 * Each EClass field stays null until createPackageContents runs, so its getter returns null
	 * before then.
	 */
	private EClass codeSyncElementEClass = null;

	private EClass stringToCodeSyncEntryMapEntryEClass = null;

	private EClass codeSyncEntryEClass = null;

	private EClass syncableElementEClass = null;

	private EClass namedSyncElementEClass = null;

	private EClass syncableFlaggedEClass = null;

	private EClass valueWrapperEClass = null;

	private EClass codeSyncValueEntryEClass = null;

	private EClass elementContainerEClass = null;

	private EClass codeSyncPackage2EClass = null;

	private EClass nestedSyncPackageEClass = null;

	private EClass syncPackageEClass = null;

	private EClass associationDataTypeEClass = null;

	private EClass codeSyncClassEClass = null;

	private EClass syncInterfaceEClass = null;

	private EClass syncOperationEClass = null;

	private EClass stereotypedPropertyEClass = null;

	private EClass codeSyncInterfaceRealizationEClass = null;

	private EClass syncGeneralizationEClass = null;

	private EClass codeSyncAnnotationEClass = null;

	private EClass codeSyncCommentEClass = null;

	private EClass codeSyncParameterEClass = null;

	private EClass codeSyncLiteralStringEClass = null;

	/**
	 * Private, so instances come only through init; the factory passed here is the one
	 * getCodeSyncFactory casts back.
	 */
	private CodeSyncEPackageImpl() {
		super(eNS_URI, CodeSyncFactory2.INSTANCE);
	}

	/**
	 * Static flag shared by all callers: once set, init skips building and only looks the package
	 * up in the registry.
	 */
	private static boolean isInited = false;

	/**
	 * Creates, registers, and initializes the <b>Package</b> for this model, and for any others upon which it depends.
	 */
	public static CodeSyncPackage init() {
		// Later calls return the registered package rather than building a second copy.
		if (isInited) {
			return (CodeSyncPackage) EPackage.Registry.INSTANCE.getEPackage(CodeSyncPackage.eNS_URI);
		}
		// An instance of this class already registered under the URI is reused and built in place;
		// anything else there, or nothing, leads to a new instance.
		Object registeredCodeSyncPackage = EPackage.Registry.INSTANCE.get(eNS_URI);
		CodeSyncEPackageImpl theCodeSyncPackage = registeredCodeSyncPackage instanceof CodeSyncEPackageImpl ? (CodeSyncEPackageImpl) registeredCodeSyncPackage : new CodeSyncEPackageImpl();
		// Set before the contents are built, so a nested call to init during building returns at
		// the guard instead of starting again.
		isInited = true;
		// Touching the UML package makes it initialize and register itself, which
		// initializePackageContents needs when it fetches UML from the registry.
		UMLPackage.eINSTANCE.eClass();
		// Creation must come before initialization, because the second pass reads the classes and
		// features the first one made.
		theCodeSyncPackage.createPackageContents();
		theCodeSyncPackage.initializePackageContents();
		// Freezing follows both passes, once every class, feature and supertype is in place, and
		// comes before the package is published.
		theCodeSyncPackage.freeze();
		// Registering under the namespace URI is what the lookup at the top of later init calls
		// finds.
		EPackage.Registry.INSTANCE.put(CodeSyncPackage.eNS_URI, theCodeSyncPackage);
		return theCodeSyncPackage;
	}

	public EClass getCodeSyncElement() {
		return codeSyncElementEClass;
	}

	/**
	 * Positions 0 to 12 follow the creation loop: references at 2 and 12, attributes everywhere
	 * else, so each getter's cast must match that split.
	 */
	public EAttribute getCodeSyncElement_Flag1() {
		return (EAttribute) codeSyncElementEClass.getEStructuralFeatures().get(0);
	}

	public EAttribute getCodeSyncElement_Flag2() {
		return (EAttribute) codeSyncElementEClass.getEStructuralFeatures().get(1);
	}

	/**
	 * Cast to EReference because position 2 is one of the two positions created as references.
	 */
	public EReference getCodeSyncElement_Element1() {
		return (EReference) codeSyncElementEClass.getEStructuralFeatures().get(2);
	}

	public EAttribute getCodeSyncElement_Text() {
		return (EAttribute) codeSyncElementEClass.getEStructuralFeatures().get(3);
	}

	/**
	 * Positions 4 and 5 hold the two transient Java object attributes, after element1 and text.
	 */
	public EAttribute getCodeSyncElement_Object1() {
		return (EAttribute) codeSyncElementEClass.getEStructuralFeatures().get(4);
	}

	public EAttribute getCodeSyncElement_Object2() {
		return (EAttribute) codeSyncElementEClass.getEStructuralFeatures().get(5);
	}

	/**
	 * Flags 3 to 8 sit at positions 6 to 11, after element1, text and the two objects, so flag N
	 * is at position N + 3.
	 */
	public EAttribute getCodeSyncElement_Flag3() {
		return (EAttribute) codeSyncElementEClass.getEStructuralFeatures().get(6);
	}

	public EAttribute getCodeSyncElement_Flag4() {
		return (EAttribute) codeSyncElementEClass.getEStructuralFeatures().get(7);
	}

	public EAttribute getCodeSyncElement_Flag5() {
		return (EAttribute) codeSyncElementEClass.getEStructuralFeatures().get(8);
	}

	public EAttribute getCodeSyncElement_Flag6() {
		return (EAttribute) codeSyncElementEClass.getEStructuralFeatures().get(9);
	}

	public EAttribute getCodeSyncElement_Flag7() {
		return (EAttribute) codeSyncElementEClass.getEStructuralFeatures().get(10);
	}

	public EAttribute getCodeSyncElement_Flag8() {
		return (EAttribute) codeSyncElementEClass.getEStructuralFeatures().get(11);
	}

	/**
	 * Position 12 needs at least 13 own features in the list; with fewer, this get throws
	 * IndexOutOfBoundsException.
	 */
	public EReference getCodeSyncElement_Entries() {
		return (EReference) codeSyncElementEClass.getEStructuralFeatures().get(12);
	}

	public EClass getStringToCodeSyncEntryMapEntry() {
		return stringToCodeSyncEntryMapEntryEClass;
	}

	/**
	 * Key is at 0 and value at 1, in the order they are created.
	 */
	public EAttribute getStringToCodeSyncEntryMapEntry_Key() {
		return (EAttribute) stringToCodeSyncEntryMapEntryEClass.getEStructuralFeatures().get(0);
	}

	public EReference getStringToCodeSyncEntryMapEntry_Value() {
		return (EReference) stringToCodeSyncEntryMapEntryEClass.getEStructuralFeatures().get(1);
	}

	public EClass getCodeSyncEntry() {
		return codeSyncEntryEClass;
	}

	/**
	 * Value, name and feature are at 0, 1 and 2, in creation order; these are the only own
	 * features of CodeSyncEntry.
	 */
	public EAttribute getCodeSyncEntry_Value() {
		return (EAttribute) codeSyncEntryEClass.getEStructuralFeatures().get(0);
	}

	public EAttribute getCodeSyncEntry_Name() {
		return (EAttribute) codeSyncEntryEClass.getEStructuralFeatures().get(1);
	}

	public EReference getCodeSyncEntry_Feature() {
		return (EReference) codeSyncEntryEClass.getEStructuralFeatures().get(2);
	}

	public EClass getSyncableElement() {
		return syncableElementEClass;
	}

	/**
	 * Ready, element and index are at 0, 1 and 2, matching the attribute, reference, attribute
	 * order of creation.
	 */
	public EAttribute getSyncableElement_Ready() {
		return (EAttribute) syncableElementEClass.getEStructuralFeatures().get(0);
	}

	public EReference getSyncableElement_Element() {
		return (EReference) syncableElementEClass.getEStructuralFeatures().get(1);
	}

	public EAttribute getSyncableElement_Index() {
		return (EAttribute) syncableElementEClass.getEStructuralFeatures().get(2);
	}

	public EClass getNamedSyncElement() {
		return namedSyncElementEClass;
	}

	public EAttribute getNamedSyncElement_SyncName() {
		return (EAttribute) namedSyncElementEClass.getEStructuralFeatures().get(0);
	}

	public EClass getSyncableFlagged() {
		return syncableFlaggedEClass;
	}

	public EAttribute getSyncableFlagged_Marked() {
		return (EAttribute) syncableFlaggedEClass.getEStructuralFeatures().get(0);
	}

	public EClass getValueWrapper() {
		return valueWrapperEClass;
	}

	public EClass getCodeSyncValueEntry() {
		return codeSyncValueEntryEClass;
	}

	public EReference getCodeSyncValueEntry_EObject() {
		return (EReference) codeSyncValueEntryEClass.getEStructuralFeatures().get(0);
	}

	public EClass getElementContainer() {
		return elementContainerEClass;
	}

	public EReference getElementContainer_Contents() {
		return (EReference) elementContainerEClass.getEStructuralFeatures().get(0);
	}

	public EClass getCodeSyncPackage2() {
		return codeSyncPackage2EClass;
	}

	public EClass getNestedSyncPackage() {
		return nestedSyncPackageEClass;
	}

	/**
	 * Nested packages add markedForSync and autoNamed at 0 and 1; syncedValue reaches them through
	 * the SyncPackage supertype, not through this list.
	 */
	public EAttribute getNestedSyncPackage_MarkedForSync() {
		return (EAttribute) nestedSyncPackageEClass.getEStructuralFeatures().get(0);
	}

	public EAttribute getNestedSyncPackage_AutoNamed() {
		return (EAttribute) nestedSyncPackageEClass.getEStructuralFeatures().get(1);
	}

	public EClass getSyncPackage() {
		return syncPackageEClass;
	}

	/**
	 * The own list holds only syncedValue even though SyncPackage has two supertypes, since
	 * getEStructuralFeatures lists own features, not inherited ones.
	 */
	public EAttribute getSyncPackage_SyncedValue() {
		return (EAttribute) syncPackageEClass.getEStructuralFeatures().get(0);
	}

	/**
	 * This class and those after it have no own features, so only the EClass itself has a getter.
	 */
	public EClass getAssociationDataType() {
		return associationDataTypeEClass;
	}

	public EClass getCodeSyncClass() {
		return codeSyncClassEClass;
	}

	public EClass getSyncInterface() {
		return syncInterfaceEClass;
	}

	public EClass getSyncOperation() {
		return syncOperationEClass;
	}

	public EClass getStereotypedProperty() {
		return stereotypedPropertyEClass;
	}

	public EClass getCodeSyncInterfaceRealization() {
		return codeSyncInterfaceRealizationEClass;
	}

	public EClass getSyncGeneralization() {
		return syncGeneralizationEClass;
	}

	public EClass getCodeSyncAnnotation() {
		return codeSyncAnnotationEClass;
	}

	public EClass getCodeSyncComment() {
		return codeSyncCommentEClass;
	}

	public EClass getCodeSyncParameter() {
		return codeSyncParameterEClass;
	}

	public EClass getCodeSyncLiteralString() {
		return codeSyncLiteralStringEClass;
	}

	/**
	 * The cast holds because the constructor passes CodeSyncFactory2.INSTANCE as the factory.
	 */
	public CodeSyncFactory2 getCodeSyncFactory() {
		return (CodeSyncFactory2) getEFactoryInstance();
	}

	/**
	 * Per-instance guard: a second call on the same package returns without making the classes
	 * again.
	 */
	private boolean isCreated = false;

	/**
	 * Creates the meta-model objects for the package, in classifier id order.
	 */
	public void createPackageContents() {
		if (isCreated) {
			return;
		}
		isCreated = true;

		codeSyncElementEClass = createEClass(CODE_SYNC_ELEMENT);
		// Makes the own features of CodeSyncElement with consecutive ids starting at
		// CODE_SYNC_ELEMENT__FLAG1; their names and types come later, in
		// initializePackageContents.
		for (int i = 0; i < CODE_SYNC_ELEMENT_OWN_FEATURE_COUNT; i++) {
			// For example, i = 2 creates id CODE_SYNC_ELEMENT__FLAG1 + 2 as the element1
			// reference, i = 3 creates the text attribute, and i = 12 creates the entries
			// reference.
			if (i == 2 || i == 12) {
				createEReference(codeSyncElementEClass, CODE_SYNC_ELEMENT__FLAG1 + i);
			} else {
				createEAttribute(codeSyncElementEClass, CODE_SYNC_ELEMENT__FLAG1 + i);
			}
		}

		// Two features, key then value, which initializePackageContents later types so that this
		// class acts as a map entry.
		stringToCodeSyncEntryMapEntryEClass = createEClass(STRING_TO_CODE_SYNC_ENTRY_MAP_ENTRY);
		createEAttribute(stringToCodeSyncEntryMapEntryEClass, STRING_TO_CODE_SYNC_ENTRY_MAP_ENTRY__KEY);
		createEReference(stringToCodeSyncEntryMapEntryEClass, STRING_TO_CODE_SYNC_ENTRY_MAP_ENTRY__VALUE);

		codeSyncEntryEClass = createEClass(CODE_SYNC_ENTRY);
		createEAttribute(codeSyncEntryEClass, CODE_SYNC_ENTRY__VALUE);
		createEAttribute(codeSyncEntryEClass, CODE_SYNC_ENTRY__NAME);
		createEReference(codeSyncEntryEClass, CODE_SYNC_ENTRY__FEATURE);

		syncableElementEClass = createEClass(SYNCABLE_ELEMENT);
		createEAttribute(syncableElementEClass, SYNCABLE_ELEMENT__READY);
		createEReference(syncableElementEClass, SYNCABLE_ELEMENT__ELEMENT);
		createEAttribute(syncableElementEClass, SYNCABLE_ELEMENT__INDEX);

		namedSyncElementEClass = createEClass(NAMED_SYNC_ELEMENT);
		createEAttribute(namedSyncElementEClass, NAMED_SYNC_ELEMENT__SYNC_NAME);

		syncableFlaggedEClass = createEClass(SYNCABLE_FLAGGED);
		createEAttribute(syncableFlaggedEClass, SYNCABLE_FLAGGED__MARKED);

		// ValueWrapper gets no own features and carries only what it inherits from CodeSyncEntry.
		valueWrapperEClass = createEClass(VALUE_WRAPPER);

		codeSyncValueEntryEClass = createEClass(CODE_SYNC_VALUE_ENTRY);
		createEReference(codeSyncValueEntryEClass, CODE_SYNC_VALUE_ENTRY__EOBJECT);

		elementContainerEClass = createEClass(ELEMENT_CONTAINER);
		createEReference(elementContainerEClass, ELEMENT_CONTAINER__CONTENTS);

		// CodeSyncPackage2 likewise has no own features.
		codeSyncPackage2EClass = createEClass(CODE_SYNC_PACKAGE2);

		nestedSyncPackageEClass = createEClass(NESTED_SYNC_PACKAGE);
		createEAttribute(nestedSyncPackageEClass, NESTED_SYNC_PACKAGE__MARKED_FOR_SYNC);
		createEAttribute(nestedSyncPackageEClass, NESTED_SYNC_PACKAGE__AUTO_NAMED);

		// SyncPackage is created after NestedSyncPackage, which extends it; the supertype link
		// waits for the second pass, when both exist.
		syncPackageEClass = createEClass(SYNC_PACKAGE);
		createEAttribute(syncPackageEClass, SYNC_PACKAGE__SYNCED_VALUE);

		// The remaining classes have no own features and take all of theirs from their supertypes.
		associationDataTypeEClass = createEClass(ASSOCIATION_DATA_TYPE);
		codeSyncClassEClass = createEClass(CODE_SYNC_CLASS);
		syncInterfaceEClass = createEClass(SYNC_INTERFACE);
		syncOperationEClass = createEClass(SYNC_OPERATION);
		stereotypedPropertyEClass = createEClass(STEREOTYPED_PROPERTY);
		codeSyncInterfaceRealizationEClass = createEClass(CODE_SYNC_INTERFACE_REALIZATION);
		syncGeneralizationEClass = createEClass(SYNC_GENERALIZATION);
		codeSyncAnnotationEClass = createEClass(CODE_SYNC_ANNOTATION);
		codeSyncCommentEClass = createEClass(CODE_SYNC_COMMENT);
		codeSyncParameterEClass = createEClass(CODE_SYNC_PARAMETER);
		codeSyncLiteralStringEClass = createEClass(CODE_SYNC_LITERAL_STRING);
	}

	/**
	 * A separate guard from isCreated, so each pass runs at most once per instance.
	 */
	private boolean isInitialized = false;

	/**
	 * Completes the initialization of the package and its meta-model: names, supertypes and features.
	 */
	public void initializePackageContents() {
		if (isInitialized) {
			return;
		}
		isInitialized = true;

		setName(eNAME);
		setNsPrefix(eNS_PREFIX);
		setNsURI(eNS_URI);

		// The UML package is found in the registry, which holds it because init touches
		// UMLPackage.eINSTANCE beforehand.
		UMLPackage theUMLPackage = (UMLPackage) EPackage.Registry.INSTANCE.getEPackage(UMLPackage.eNS_URI);
		EcorePackage theEcorePackage = EcorePackage.eINSTANCE;

		// CodeSyncElement extends UML Element, so every class that extends it is also a UML
		// element.
		codeSyncElementEClass.getESuperTypes().add(theUMLPackage.getElement());
		// The three mixin classes each extend CodeSyncElement and inherit its flags, text,
		// objects, element1 and entries.
		syncableElementEClass.getESuperTypes().add(getCodeSyncElement());
		namedSyncElementEClass.getESuperTypes().add(getCodeSyncElement());
		syncableFlaggedEClass.getESuperTypes().add(getCodeSyncElement());
		// ValueWrapper, CodeSyncValueEntry and ElementContainer extend CodeSyncEntry, not
		// CodeSyncElement, so they carry value, name and feature but no flags.
		valueWrapperEClass.getESuperTypes().add(getCodeSyncEntry());
		codeSyncValueEntryEClass.getESuperTypes().add(getCodeSyncEntry());
		elementContainerEClass.getESuperTypes().add(getCodeSyncEntry());
		// CodeSyncPackage2 extends only UML Package and gets none of the code sync features.
		codeSyncPackage2EClass.getESuperTypes().add(theUMLPackage.getPackage());
		// NestedSyncPackage reaches both UML Package and CodeSyncElement through SyncPackage.
		nestedSyncPackageEClass.getESuperTypes().add(getSyncPackage());
		// The UML supertype is added first and the code sync one second; the same order holds for
		// the other UML-based classes below, except the annotation.
		syncPackageEClass.getESuperTypes().add(theUMLPackage.getPackage());
		syncPackageEClass.getESuperTypes().add(getCodeSyncElement());
		associationDataTypeEClass.getESuperTypes().add(theUMLPackage.getDataType());
		associationDataTypeEClass.getESuperTypes().add(getCodeSyncElement());
		// Code sync classes and interfaces extend NamedSyncElement, which adds syncName on top of
		// the CodeSyncElement features.
		codeSyncClassEClass.getESuperTypes().add(theUMLPackage.getClass_());
		codeSyncClassEClass.getESuperTypes().add(getNamedSyncElement());
		syncInterfaceEClass.getESuperTypes().add(theUMLPackage.getInterface());
		syncInterfaceEClass.getESuperTypes().add(getNamedSyncElement());
		// Operations and stereotyped properties take three supertypes: their UML metaclass,
		// SyncableElement and SyncableFlagged.
		syncOperationEClass.getESuperTypes().add(theUMLPackage.getOperation());
		syncOperationEClass.getESuperTypes().add(getSyncableElement());
		syncOperationEClass.getESuperTypes().add(getSyncableFlagged());
		stereotypedPropertyEClass.getESuperTypes().add(theUMLPackage.getProperty());
		stereotypedPropertyEClass.getESuperTypes().add(getSyncableElement());
		stereotypedPropertyEClass.getESuperTypes().add(getSyncableFlagged());
		codeSyncInterfaceRealizationEClass.getESuperTypes().add(theUMLPackage.getInterfaceRealization());
		codeSyncInterfaceRealizationEClass.getESuperTypes().add(getCodeSyncElement());
		syncGeneralizationEClass.getESuperTypes().add(theUMLPackage.getGeneralization());
		syncGeneralizationEClass.getESuperTypes().add(getCodeSyncElement());
		// no UML metaclass stands for an annotation: the syncable element comes first, so that the
		// UML element features keep their ids
		codeSyncAnnotationEClass.getESuperTypes().add(getSyncableElement());
		codeSyncAnnotationEClass.getESuperTypes().add(theEcorePackage.getEAnnotation());
		// Comment, parameter and literal string extend only their UML metaclass, with no code sync
		// supertype.
		codeSyncCommentEClass.getESuperTypes().add(theUMLPackage.getComment());
		codeSyncParameterEClass.getESuperTypes().add(theUMLPackage.getParameter());
		codeSyncLiteralStringEClass.getESuperTypes().add(theUMLPackage.getLiteralString());

		// Abstract and an interface: CodeSyncElement has no instances of its own and is mixed into
		// the concrete classes.
		initEClass(codeSyncElementEClass, CodeSyncElement.class, "CodeSyncElement", IS_ABSTRACT, IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		// Each boolean flag is an optional single value (bounds 0 to 1) and is not transient, so
		// it is saved with the model.
		initEAttribute(getCodeSyncElement_Flag1(), theEcorePackage.getEBoolean(), "flag1", null, 0, 1, CodeSyncElement.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getCodeSyncElement_Flag2(), theEcorePackage.getEBoolean(), "flag2", null, 0, 1, CodeSyncElement.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		// element1 is a plain cross-reference to a UML element, not a containment, and proxies are
		// resolved on access.
		initEReference(getCodeSyncElement_Element1(), theUMLPackage.getElement(), null, "element1", null, 0, 1, CodeSyncElement.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_COMPOSITE, IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getCodeSyncElement_Text(), theEcorePackage.getEString(), "text", null, 0, 1, CodeSyncElement.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		// the two objects hold run time values (such as parse results): they are not saved
		initEAttribute(getCodeSyncElement_Object1(), theEcorePackage.getEJavaObject(), "object1", null, 0, 1, CodeSyncElement.class, IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getCodeSyncElement_Object2(), theEcorePackage.getEJavaObject(), "object2", null, 0, 1, CodeSyncElement.class, IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		// Names and types flags 3 to 8 at positions i + 3: i = 3 gives position 6 named flag3, and
		// i = 8 gives position 11 named flag8, matching the flag getters.
		for (int i = 3; i <= 8; i++) {
			initEAttribute((EAttribute) codeSyncElementEClass.getEStructuralFeatures().get(i + 3), theEcorePackage.getEBoolean(), "flag" + i, null, 0, 1, CodeSyncElement.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		}
		// A composite, unbounded (upper bound -1) list of map entries, so the element owns its
		// entries.
		initEReference(getCodeSyncElement_Entries(), getStringToCodeSyncEntryMapEntry(), null, "entries", null, 0, -1, CodeSyncElement.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		// With Map.Entry as the instance class and features named key and value, EMF treats this
		// class as a map entry type, which lets entries be read as an EMap.
		initEClass(stringToCodeSyncEntryMapEntryEClass, Map.Entry.class, "StringToCodeSyncEntryMapEntry", !IS_ABSTRACT, !IS_INTERFACE, !IS_GENERATED_INSTANCE_CLASS);
		initEAttribute(getStringToCodeSyncEntryMapEntry_Key(), theEcorePackage.getEString(), "key", null, 0, 1, Map.Entry.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		// The entry owns its CodeSyncEntry value (composite), so removing an entry also removes
		// its value from the model.
		initEReference(getStringToCodeSyncEntryMapEntry_Value(), getCodeSyncEntry(), null, "value", null, 0, 1, Map.Entry.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		// Abstract but not an interface: ValueWrapper, CodeSyncValueEntry and ElementContainer are
		// its concrete forms.
		initEClass(codeSyncEntryEClass, CodeSyncEntry.class, "CodeSyncEntry", IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEAttribute(getCodeSyncEntry_Value(), theEcorePackage.getEJavaObject(), "value", null, 0, 1, CodeSyncEntry.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getCodeSyncEntry_Name(), theEcorePackage.getEString(), "name", null, 0, 1, CodeSyncEntry.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getCodeSyncEntry_Feature(), theEcorePackage.getEStructuralFeature(), null, "feature", null, 0, 1, CodeSyncEntry.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_COMPOSITE, IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(syncableElementEClass, SyncableElement.class, "SyncableElement", IS_ABSTRACT, IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		// Ready is transient, so it is not saved with the model, unlike index and element.
		initEAttribute(getSyncableElement_Ready(), theEcorePackage.getEBoolean(), "ready", null, 0, 1, SyncableElement.class, IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getSyncableElement_Element(), theUMLPackage.getElement(), null, "element", null, 0, 1, SyncableElement.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_COMPOSITE, IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getSyncableElement_Index(), theEcorePackage.getEInt(), "index", null, 0, 1, SyncableElement.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(namedSyncElementEClass, NamedSyncElement.class, "NamedSyncElement", IS_ABSTRACT, IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEAttribute(getNamedSyncElement_SyncName(), theEcorePackage.getEString(), "syncName", null, 0, 1, NamedSyncElement.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(syncableFlaggedEClass, SyncableFlagged.class, "SyncableFlagged", IS_ABSTRACT, IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEAttribute(getSyncableFlagged_Marked(), theEcorePackage.getEBoolean(), "marked", null, 0, 1, SyncableFlagged.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(valueWrapperEClass, ValueWrapper.class, "ValueWrapper", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);

		initEClass(codeSyncValueEntryEClass, CodeSyncValueEntry.class, "CodeSyncValueEntry", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEReference(getCodeSyncValueEntry_EObject(), theEcorePackage.getEObject(), null, "eObject", null, 0, 1, CodeSyncValueEntry.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_COMPOSITE, IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(elementContainerEClass, ElementContainer.class, "ElementContainer", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		// ElementContainer owns any number of EObjects of any type through this composite list.
		initEReference(getElementContainer_Contents(), theEcorePackage.getEObject(), null, "contents", null, 0, -1, ElementContainer.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(codeSyncPackage2EClass, CodeSyncPackage2.class, "CodeSyncPackage2", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);

		initEClass(nestedSyncPackageEClass, NestedSyncPackage.class, "NestedSyncPackage", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEAttribute(getNestedSyncPackage_MarkedForSync(), theEcorePackage.getEBoolean(), "markedForSync", null, 0, 1, NestedSyncPackage.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getNestedSyncPackage_AutoNamed(), theEcorePackage.getEBoolean(), "autoNamed", null, 0, 1, NestedSyncPackage.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		// SyncPackage is concrete, unlike the abstract CodeSyncElement it extends.
		initEClass(syncPackageEClass, SyncPackage.class, "SyncPackage", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEAttribute(getSyncPackage_SyncedValue(), theEcorePackage.getEJavaObject(), "syncedValue", null, 0, 1, SyncPackage.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(associationDataTypeEClass, AssociationDataType.class, "AssociationDataType", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEClass(codeSyncClassEClass, CodeSyncClass.class, "CodeSyncClass", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEClass(syncInterfaceEClass, SyncInterface.class, "SyncInterface", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEClass(syncOperationEClass, SyncOperation.class, "SyncOperation", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEClass(stereotypedPropertyEClass, StereotypedProperty.class, "StereotypedProperty", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEClass(codeSyncInterfaceRealizationEClass, CodeSyncInterfaceRealization.class, "CodeSyncInterfaceRealization", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEClass(syncGeneralizationEClass, SyncGeneralization.class, "SyncGeneralization", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEClass(codeSyncAnnotationEClass, CodeSyncAnnotation.class, "CodeSyncAnnotation", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEClass(codeSyncCommentEClass, CodeSyncComment.class, "CodeSyncComment", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEClass(codeSyncParameterEClass, CodeSyncParameter2.class, "CodeSyncParameter", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEClass(codeSyncLiteralStringEClass, CodeSyncLiteralString2.class, "CodeSyncLiteralString", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);

		// Creates a resource under the namespace URI and adds the package to it, so references to
		// its classes resolve by that URI.
		createResource(eNS_URI);
	}
}
