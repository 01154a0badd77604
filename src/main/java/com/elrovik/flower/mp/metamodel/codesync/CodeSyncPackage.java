package com.elrovik.flower.mp.metamodel.codesync;

import org.eclipse.emf.ecore.EAttribute;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.EReference;
import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.emf.ecore.EcorePackage;
import org.eclipse.uml2.uml.UMLPackage;

/**
 * The <b>Package</b> for the code sync model.
 * It contains accessors for the meta objects to represent
 * <ul>
 *   <li>each class,</li>
 *   <li>each feature of each class.</li>
 * </ul>
 * The classes extend the UML metaclasses: the features of a class that extends a UML metaclass
 * follow the features of that metaclass.
 * @see com.elrovik.flower.mp.metamodel.codesync.CodeSyncFactory2
 */
public interface CodeSyncPackage extends EPackage {

	String eNAME = "codesync";

	String eNS_URI = "http:///com/elrovik/flower/mp/metamodel/codesync.ecore";

	String eNS_PREFIX = "codesync";

	/**
	 * The singleton instance of the package.
	 */
	CodeSyncPackage eINSTANCE = CodeSyncEPackageImpl.init();

	int CODE_SYNC_ELEMENT = 0;
	/**
	 * Code sync element feature IDs continue after those of UML Element. FLAG1 is
	 * ELEMENT_FEATURE_COUNT + 0 and ENTRIES is ELEMENT_FEATURE_COUNT + 12.
	 */
	int CODE_SYNC_ELEMENT__FLAG1 = UMLPackage.ELEMENT_FEATURE_COUNT + 0;
	int CODE_SYNC_ELEMENT__FLAG2 = UMLPackage.ELEMENT_FEATURE_COUNT + 1;
	int CODE_SYNC_ELEMENT__ELEMENT1 = UMLPackage.ELEMENT_FEATURE_COUNT + 2;
	int CODE_SYNC_ELEMENT__TEXT = UMLPackage.ELEMENT_FEATURE_COUNT + 3;
	int CODE_SYNC_ELEMENT__OBJECT1 = UMLPackage.ELEMENT_FEATURE_COUNT + 4;
	int CODE_SYNC_ELEMENT__OBJECT2 = UMLPackage.ELEMENT_FEATURE_COUNT + 5;
	int CODE_SYNC_ELEMENT__FLAG3 = UMLPackage.ELEMENT_FEATURE_COUNT + 6;
	int CODE_SYNC_ELEMENT__FLAG4 = UMLPackage.ELEMENT_FEATURE_COUNT + 7;
	int CODE_SYNC_ELEMENT__FLAG5 = UMLPackage.ELEMENT_FEATURE_COUNT + 8;
	int CODE_SYNC_ELEMENT__FLAG6 = UMLPackage.ELEMENT_FEATURE_COUNT + 9;
	int CODE_SYNC_ELEMENT__FLAG7 = UMLPackage.ELEMENT_FEATURE_COUNT + 10;
	int CODE_SYNC_ELEMENT__FLAG8 = UMLPackage.ELEMENT_FEATURE_COUNT + 11;
	int CODE_SYNC_ELEMENT__ENTRIES = UMLPackage.ELEMENT_FEATURE_COUNT + 12;
	/**
	 * The number of features that a code sync element adds to the UML metaclass it extends.
	 */
	int CODE_SYNC_ELEMENT_OWN_FEATURE_COUNT = 13;
	/**
	 * OWN_FEATURE_COUNT must match the thirteen offsets above (0 to 12). Raising it shifts every
	 * ID below that is built on it, in every class that extends a UML metaclass.
	 */
	int CODE_SYNC_ELEMENT_FEATURE_COUNT = UMLPackage.ELEMENT_FEATURE_COUNT + CODE_SYNC_ELEMENT_OWN_FEATURE_COUNT;

	/**
	 * The map entry and the entry do not extend UML, so their feature IDs start at 0.
	 */
	int STRING_TO_CODE_SYNC_ENTRY_MAP_ENTRY = 1;
	int STRING_TO_CODE_SYNC_ENTRY_MAP_ENTRY__KEY = 0;
	int STRING_TO_CODE_SYNC_ENTRY_MAP_ENTRY__VALUE = 1;
	int STRING_TO_CODE_SYNC_ENTRY_MAP_ENTRY_FEATURE_COUNT = 2;

	int CODE_SYNC_ENTRY = 2;
	int CODE_SYNC_ENTRY__VALUE = 0;
	int CODE_SYNC_ENTRY__NAME = 1;
	int CODE_SYNC_ENTRY__FEATURE = 2;
	int CODE_SYNC_ENTRY_FEATURE_COUNT = 3;

	int SYNCABLE_ELEMENT = 3;
	/**
	 * A syncable element keeps all code sync element features and adds its own after them. READY
	 * is ELEMENT_FEATURE_COUNT + 13, and INDEX is ELEMENT_FEATURE_COUNT + 15.
	 */
	int SYNCABLE_ELEMENT__READY = CODE_SYNC_ELEMENT_FEATURE_COUNT + 0;
	int SYNCABLE_ELEMENT__ELEMENT = CODE_SYNC_ELEMENT_FEATURE_COUNT + 1;
	int SYNCABLE_ELEMENT__INDEX = CODE_SYNC_ELEMENT_FEATURE_COUNT + 2;
	int SYNCABLE_ELEMENT_FEATURE_COUNT = CODE_SYNC_ELEMENT_FEATURE_COUNT + 3;

	int NAMED_SYNC_ELEMENT = 4;
	/**
	 * Sync name and marked both take the first ID after the code sync element features. The two
	 * classes number their own features independently.
	 */
	int NAMED_SYNC_ELEMENT__SYNC_NAME = CODE_SYNC_ELEMENT_FEATURE_COUNT + 0;
	int NAMED_SYNC_ELEMENT_FEATURE_COUNT = CODE_SYNC_ELEMENT_FEATURE_COUNT + 1;

	int SYNCABLE_FLAGGED = 5;
	int SYNCABLE_FLAGGED__MARKED = CODE_SYNC_ELEMENT_FEATURE_COUNT + 0;
	int SYNCABLE_FLAGGED_FEATURE_COUNT = CODE_SYNC_ELEMENT_FEATURE_COUNT + 1;

	int VALUE_WRAPPER = 6;
	/**
	 * A value wrapper adds no features to those of an entry.
	 */
	int VALUE_WRAPPER_FEATURE_COUNT = CODE_SYNC_ENTRY_FEATURE_COUNT;

	int CODE_SYNC_VALUE_ENTRY = 7;
	int CODE_SYNC_VALUE_ENTRY__EOBJECT = CODE_SYNC_ENTRY_FEATURE_COUNT + 0;
	int CODE_SYNC_VALUE_ENTRY_FEATURE_COUNT = CODE_SYNC_ENTRY_FEATURE_COUNT + 1;

	int ELEMENT_CONTAINER = 8;
	int ELEMENT_CONTAINER__CONTENTS = CODE_SYNC_ENTRY_FEATURE_COUNT + 0;
	int ELEMENT_CONTAINER_FEATURE_COUNT = CODE_SYNC_ENTRY_FEATURE_COUNT + 1;

	int CODE_SYNC_PACKAGE2 = 9;
	/**
	 * The count equals that of UML Package, so this class declares no features beyond the UML
	 * ones, not even the thirteen code sync element features.
	 */
	int CODE_SYNC_PACKAGE2_FEATURE_COUNT = UMLPackage.PACKAGE_FEATURE_COUNT;

	/**
	 * The nested sync package has the lower classifier ID, but its feature IDs come after all of
	 * the sync package's. Its features are the UML Package features, then the 13 code sync
	 * features, then synced value, then its own two.
	 */
	int NESTED_SYNC_PACKAGE = 10;
	int SYNC_PACKAGE = 11;
	/**
	 * Synced value is PACKAGE_FEATURE_COUNT + 13. SYNC_PACKAGE_FEATURE_COUNT is then
	 * PACKAGE_FEATURE_COUNT + 14, MARKED_FOR_SYNC takes that same number, AUTO_NAMED is + 15, and
	 * the nested count is + 16.
	 */
	int SYNC_PACKAGE__SYNCED_VALUE = UMLPackage.PACKAGE_FEATURE_COUNT + CODE_SYNC_ELEMENT_OWN_FEATURE_COUNT + 0;
	int SYNC_PACKAGE_FEATURE_COUNT = SYNC_PACKAGE__SYNCED_VALUE + 1;
	int NESTED_SYNC_PACKAGE__MARKED_FOR_SYNC = SYNC_PACKAGE_FEATURE_COUNT + 0;
	int NESTED_SYNC_PACKAGE__AUTO_NAMED = SYNC_PACKAGE_FEATURE_COUNT + 1;
	int NESTED_SYNC_PACKAGE_FEATURE_COUNT = SYNC_PACKAGE_FEATURE_COUNT + 2;

	int ASSOCIATION_DATA_TYPE = 12;
	/**
	 * An association data type adds only the 13 code sync element features to UML DataType.
	 */
	int ASSOCIATION_DATA_TYPE_FEATURE_COUNT = UMLPackage.DATA_TYPE_FEATURE_COUNT + CODE_SYNC_ELEMENT_OWN_FEATURE_COUNT;

	int CODE_SYNC_CLASS = 13;
	/**
	 * This sync name ID is counted from the UML Class features. It is not
	 * NAMED_SYNC_ELEMENT__SYNC_NAME: the same feature name has a different number in each class.
	 */
	int CODE_SYNC_CLASS__SYNC_NAME = UMLPackage.CLASS_FEATURE_COUNT + CODE_SYNC_ELEMENT_OWN_FEATURE_COUNT + 0;
	int CODE_SYNC_CLASS_FEATURE_COUNT = CODE_SYNC_CLASS__SYNC_NAME + 1;

	int SYNC_INTERFACE = 14;
	int SYNC_INTERFACE__SYNC_NAME = UMLPackage.INTERFACE_FEATURE_COUNT + CODE_SYNC_ELEMENT_OWN_FEATURE_COUNT + 0;
	int SYNC_INTERFACE_FEATURE_COUNT = SYNC_INTERFACE__SYNC_NAME + 1;

	int SYNC_OPERATION = 15;
	/**
	 * The operation repeats the syncable element order (ready, element, index) and then marked.
	 * This gives four IDs after the UML and code sync features.
	 */
	int SYNC_OPERATION__READY = UMLPackage.OPERATION_FEATURE_COUNT + CODE_SYNC_ELEMENT_OWN_FEATURE_COUNT + 0;
	int SYNC_OPERATION__ELEMENT = SYNC_OPERATION__READY + 1;
	int SYNC_OPERATION__INDEX = SYNC_OPERATION__READY + 2;
	int SYNC_OPERATION__MARKED = SYNC_OPERATION__READY + 3;
	int SYNC_OPERATION_FEATURE_COUNT = SYNC_OPERATION__READY + 4;

	int STEREOTYPED_PROPERTY = 16;
	/**
	 * The same layout as the sync operation, counted from the UML Property features.
	 */
	int STEREOTYPED_PROPERTY__READY = UMLPackage.PROPERTY_FEATURE_COUNT + CODE_SYNC_ELEMENT_OWN_FEATURE_COUNT + 0;
	int STEREOTYPED_PROPERTY__ELEMENT = STEREOTYPED_PROPERTY__READY + 1;
	int STEREOTYPED_PROPERTY__INDEX = STEREOTYPED_PROPERTY__READY + 2;
	int STEREOTYPED_PROPERTY__MARKED = STEREOTYPED_PROPERTY__READY + 3;
	int STEREOTYPED_PROPERTY_FEATURE_COUNT = STEREOTYPED_PROPERTY__READY + 4;

	int CODE_SYNC_INTERFACE_REALIZATION = 17;
	/**
	 * Only the 13 code sync element features are added to the UML interface realization.
	 * CodeSyncInterfaceRealizationImpl keeps just the UML part static.
	 */
	int CODE_SYNC_INTERFACE_REALIZATION_FEATURE_COUNT = UMLPackage.INTERFACE_REALIZATION_FEATURE_COUNT + CODE_SYNC_ELEMENT_OWN_FEATURE_COUNT;

	int SYNC_GENERALIZATION = 18;
	int SYNC_GENERALIZATION_FEATURE_COUNT = UMLPackage.GENERALIZATION_FEATURE_COUNT + CODE_SYNC_ELEMENT_OWN_FEATURE_COUNT;

	/**
	 * A code sync annotation is a syncable element first, then an Ecore annotation: the
	 * annotation's own features (source, details, model element, contents, references) come last.
	 */
	int CODE_SYNC_ANNOTATION = 19;
	/**
	 * Source is SYNCABLE_ELEMENT_FEATURE_COUNT + 0, which works out to ELEMENT_FEATURE_COUNT + 16.
	 * The five annotation features end at ELEMENT_FEATURE_COUNT + 21.
	 */
	int CODE_SYNC_ANNOTATION__SOURCE = SYNCABLE_ELEMENT_FEATURE_COUNT + 0;
	int CODE_SYNC_ANNOTATION__DETAILS = SYNCABLE_ELEMENT_FEATURE_COUNT + 1;
	int CODE_SYNC_ANNOTATION__EMODEL_ELEMENT = SYNCABLE_ELEMENT_FEATURE_COUNT + 2;
	int CODE_SYNC_ANNOTATION__CONTENTS = SYNCABLE_ELEMENT_FEATURE_COUNT + 3;
	int CODE_SYNC_ANNOTATION__REFERENCES = SYNCABLE_ELEMENT_FEATURE_COUNT + 4;
	int CODE_SYNC_ANNOTATION_FEATURE_COUNT = SYNCABLE_ELEMENT_FEATURE_COUNT + 5;

	int CODE_SYNC_COMMENT = 20;
	/**
	 * Comments, parameters and literal strings add nothing to their UML counts, not even the code
	 * sync element features.
	 */
	int CODE_SYNC_COMMENT_FEATURE_COUNT = UMLPackage.COMMENT_FEATURE_COUNT;

	int CODE_SYNC_PARAMETER = 21;
	int CODE_SYNC_PARAMETER_FEATURE_COUNT = UMLPackage.PARAMETER_FEATURE_COUNT;

	int CODE_SYNC_LITERAL_STRING = 22;
	int CODE_SYNC_LITERAL_STRING_FEATURE_COUNT = UMLPackage.LITERAL_STRING_FEATURE_COUNT;

	EClass getCodeSyncElement();
	EAttribute getCodeSyncElement_Flag1();
	EAttribute getCodeSyncElement_Flag2();
	EReference getCodeSyncElement_Element1();
	EAttribute getCodeSyncElement_Text();
	EAttribute getCodeSyncElement_Object1();
	EAttribute getCodeSyncElement_Object2();
	EAttribute getCodeSyncElement_Flag3();
	EAttribute getCodeSyncElement_Flag4();
	EAttribute getCodeSyncElement_Flag5();
	EAttribute getCodeSyncElement_Flag6();
	EAttribute getCodeSyncElement_Flag7();
	EAttribute getCodeSyncElement_Flag8();
	EReference getCodeSyncElement_Entries();

	EClass getStringToCodeSyncEntryMapEntry();
	EAttribute getStringToCodeSyncEntryMapEntry_Key();
	EReference getStringToCodeSyncEntryMapEntry_Value();

	EClass getCodeSyncEntry();
	EAttribute getCodeSyncEntry_Value();
	EAttribute getCodeSyncEntry_Name();
	EReference getCodeSyncEntry_Feature();

	EClass getSyncableElement();
	EAttribute getSyncableElement_Ready();
	EReference getSyncableElement_Element();
	EAttribute getSyncableElement_Index();

	EClass getNamedSyncElement();
	EAttribute getNamedSyncElement_SyncName();

	EClass getSyncableFlagged();
	EAttribute getSyncableFlagged_Marked();

	EClass getValueWrapper();

	EClass getCodeSyncValueEntry();
	EReference getCodeSyncValueEntry_EObject();

	EClass getElementContainer();
	EReference getElementContainer_Contents();

	EClass getCodeSyncPackage2();

	EClass getNestedSyncPackage();
	EAttribute getNestedSyncPackage_MarkedForSync();
	EAttribute getNestedSyncPackage_AutoNamed();

	EClass getSyncPackage();
	EAttribute getSyncPackage_SyncedValue();

	EClass getAssociationDataType();

	EClass getCodeSyncClass();

	EClass getSyncInterface();

	EClass getSyncOperation();

	EClass getStereotypedProperty();

	EClass getCodeSyncInterfaceRealization();

	EClass getSyncGeneralization();

	EClass getCodeSyncAnnotation();

	EClass getCodeSyncComment();

	EClass getCodeSyncParameter();

	EClass getCodeSyncLiteralString();

	CodeSyncFactory2 getCodeSyncFactory();

	/**
	 * The package under the name that the view descriptors use, with the UML features they watch.
	 */
	CodeSyncPackage instance = eINSTANCE;
	/**
	 * These names all hold the same object as eINSTANCE.
	 */
	CodeSyncPackage INSTANCE = eINSTANCE;
	CodeSyncPackage elementLiteral = eINSTANCE;
	/**
	 * These return UML and Ecore literals, not features of this package. Changing one changes what
	 * every view descriptor using it watches.
	 */
	default EAttribute getNameFeature() { return UMLPackage.Literals.NAMED_ELEMENT__NAME; }
	default EReference getTypeFeature() { return UMLPackage.Literals.TYPED_ELEMENT__TYPE; }
	default EAttribute getVisibilityFeature() { return UMLPackage.Literals.NAMED_ELEMENT__VISIBILITY; }
	default EAttribute getAbstractFeature() { return UMLPackage.Literals.CLASSIFIER__IS_ABSTRACT; }
	default EAttribute getStaticFeature() { return UMLPackage.Literals.FEATURE__IS_STATIC; }
	default EAttribute getFinalFeature() { return UMLPackage.Literals.REDEFINABLE_ELEMENT__IS_LEAF; }
	default EReference getParametersFeature() { return UMLPackage.Literals.BEHAVIORAL_FEATURE__OWNED_PARAMETER; }
	default EReference getReturnTypeFeature() { return UMLPackage.Literals.OPERATION__TYPE; }
	/**
	 * Stereotypes are read from Ecore's eAnnotations feature.
	 */
	default EReference getStereotypesFeature() { return EcorePackage.Literals.EMODEL_ELEMENT__EANNOTATIONS; }
	default EClass getElementClass() { return getCodeSyncElement(); }

	// the code sync features under the names used by the sync commands and actions (see Owner)
	default EAttribute getCodeSyncElement_Synchronized() { return getCodeSyncElement_Flag1(); }
	/**
	 * Flag2 is also returned as the children flag, the grouped feature and the outline feature.
	 * Setting it under any of these names sets the same value.
	 */
	default EAttribute getCodeSyncElement_ChildrenSynchronized() { return getCodeSyncElement_Flag2(); }
	// flagged: the flag that FeatureChangeCommand sets on an element and, through SetFlagCommand, on its children (Owner#isFlag)
	default EAttribute getCodeSyncElement_Flagged() { return getCodeSyncElement_Flag1(); }
	// the dirty flag (CodeSyncElement#isDirty), that detaching a difference clears on the element before
	// ElementFlagCommand clears it on the owners (they stay dirty while a child is)
	default EAttribute getCodeSyncElement_Source() { return getCodeSyncElement_Flag3(); }
	/**
	 * Flag1 is also returned as synchronized, flagged, flag, copy, code sync and image feature.
	 * All these names share one value.
	 */
	default EAttribute getOwner_Synchronized() { return getCodeSyncElement_Flag1(); }
	default EAttribute getOwner_Flag() { return getCodeSyncElement_Flag1(); }
	default EAttribute getOwner_ChildrenFlag() { return getCodeSyncElement_Flag2(); }
	default EAttribute getFlagFeature() { return getCodeSyncElement_Flag1(); }
	// what resolving a group of differences sets on its element (DiffGroupCommand), as the code sync action does:
	// its children are synchronized again and its pending change (CodeSyncElement#getChange) is cleared
	default EAttribute getGroupedFeature() { return getCodeSyncElement_Flag2(); }
	/**
	 * Object2 is also the tooltip feature.
	 */
	default EAttribute getValueFeature() { return getCodeSyncElement_Object2(); }
	/**
	 * Element1 is both the counterpart and the previous element.
	 */
	default EReference getOwner_Counterpart() { return getCodeSyncElement_Element1(); }
	default EReference getPreviousElementFeature() { return getCodeSyncElement_Element1(); }
	/**
	 * The class of the comments that hold the documentation of code sync elements.
	 */
	default EClass getDocumentationFeature() { return getCodeSyncComment(); }

	/**
	 * The code sync feature whose change in a copy (as an unknown change) makes the item providers mark the element
	 * for synchronization again (CodeSyncUtil#handleCopy): whether the element is synchronized.
	 */
	default EAttribute getCopyFeature() { return getCodeSyncElement_Flag1(); }
	/**
	 * The same attribute as the copy feature, Flag1.
	 */
	default EAttribute getCodeSyncFeature() { return getCopyFeature(); }

	/**
	 * The code sync feature that the member syncers track with the UML ones: whether the element is marked for sync.
	 */
	default EAttribute getSyncFeature() { return getSyncableFlagged_Marked(); }

	// the code sync features that the label of a code sync element (text, image and its decorators) shows
	default EAttribute getImageFeature() { return getCodeSyncElement_Flag1(); }
	default EAttribute getOutlineFeature() { return getCodeSyncElement_Flag2(); }
	/**
	 * Flag3 is also getCodeSyncElement_Source, the dirty flag, so the dash and the dirty state
	 * share one value.
	 */
	default EAttribute getDashFeature() { return getCodeSyncElement_Flag3(); }
	default EAttribute getBackgroundFigureFeature() { return getCodeSyncElement_Flag4(); }
	default EAttribute getLabelStyleFeature() { return getCodeSyncElement_Flag5(); }
	/**
	 * Text is the only code sync string attribute that the label uses.
	 */
	default EAttribute getLanguageTextFeature() { return getCodeSyncElement_Text(); }
	default EAttribute getToolTipFeature() { return getCodeSyncElement_Object2(); }

	/**
	 * A meta object of a package that is looked up when first asked (a feature, a class or a value).
	 */
	final class MetaRef {
		/**
		 * The supplier is called on every get and nothing is kept between calls.
		 */
		private final java.util.function.Supplier<Object> target;

		public MetaRef(java.util.function.Supplier<Object> target) {
			this.target = target;
		}

		/**
		 * The casts happen at the call, so a target of the wrong kind fails only when it is read
		 * this way.
		 */
		public EStructuralFeature getFeature() {
			return (EStructuralFeature) target.get();
		}

		public EClass getEClass() {
			return (EClass) target.get();
		}

		public Object getValue() {
			return target.get();
		}
	}

	/**
	 * The code sync feature that the operation syncer writes as the final modifier of a method: whether the
	 * element is marked.
	 */
	MetaRef featureProvider = new MetaRef(() -> eINSTANCE.getSyncableFlagged_Marked());

	/**
	 * Defines literals for the meta objects that represent each class and each feature of each class.
	 */
	interface Literals {
		/**
		 * Each literal is read once from eINSTANCE, when Literals is first used. It keeps whatever
		 * the getter returned at that moment.
		 */
		EClass CODE_SYNC_ELEMENT = eINSTANCE.getCodeSyncElement();
		EAttribute CODE_SYNC_ELEMENT__FLAG1 = eINSTANCE.getCodeSyncElement_Flag1();
		EAttribute CODE_SYNC_ELEMENT__FLAG2 = eINSTANCE.getCodeSyncElement_Flag2();
		EReference CODE_SYNC_ELEMENT__ELEMENT1 = eINSTANCE.getCodeSyncElement_Element1();
		EAttribute CODE_SYNC_ELEMENT__TEXT = eINSTANCE.getCodeSyncElement_Text();
		EAttribute CODE_SYNC_ELEMENT__OBJECT1 = eINSTANCE.getCodeSyncElement_Object1();
		EAttribute CODE_SYNC_ELEMENT__OBJECT2 = eINSTANCE.getCodeSyncElement_Object2();
		EAttribute CODE_SYNC_ELEMENT__FLAG3 = eINSTANCE.getCodeSyncElement_Flag3();
		EAttribute CODE_SYNC_ELEMENT__FLAG4 = eINSTANCE.getCodeSyncElement_Flag4();
		EAttribute CODE_SYNC_ELEMENT__FLAG5 = eINSTANCE.getCodeSyncElement_Flag5();
		EAttribute CODE_SYNC_ELEMENT__FLAG6 = eINSTANCE.getCodeSyncElement_Flag6();
		EAttribute CODE_SYNC_ELEMENT__FLAG7 = eINSTANCE.getCodeSyncElement_Flag7();
		EAttribute CODE_SYNC_ELEMENT__FLAG8 = eINSTANCE.getCodeSyncElement_Flag8();
		EReference CODE_SYNC_ELEMENT__ENTRIES = eINSTANCE.getCodeSyncElement_Entries();
		EClass STRING_TO_CODE_SYNC_ENTRY_MAP_ENTRY = eINSTANCE.getStringToCodeSyncEntryMapEntry();
		EAttribute STRING_TO_CODE_SYNC_ENTRY_MAP_ENTRY__KEY = eINSTANCE.getStringToCodeSyncEntryMapEntry_Key();
		EReference STRING_TO_CODE_SYNC_ENTRY_MAP_ENTRY__VALUE = eINSTANCE.getStringToCodeSyncEntryMapEntry_Value();
		EClass CODE_SYNC_ENTRY = eINSTANCE.getCodeSyncEntry();
		EAttribute CODE_SYNC_ENTRY__VALUE = eINSTANCE.getCodeSyncEntry_Value();
		EAttribute CODE_SYNC_ENTRY__NAME = eINSTANCE.getCodeSyncEntry_Name();
		EReference CODE_SYNC_ENTRY__FEATURE = eINSTANCE.getCodeSyncEntry_Feature();
		EClass SYNCABLE_ELEMENT = eINSTANCE.getSyncableElement();
		EAttribute SYNCABLE_ELEMENT__READY = eINSTANCE.getSyncableElement_Ready();
		EReference SYNCABLE_ELEMENT__ELEMENT = eINSTANCE.getSyncableElement_Element();
		EAttribute SYNCABLE_ELEMENT__INDEX = eINSTANCE.getSyncableElement_Index();
		EClass NAMED_SYNC_ELEMENT = eINSTANCE.getNamedSyncElement();
		EAttribute NAMED_SYNC_ELEMENT__SYNC_NAME = eINSTANCE.getNamedSyncElement_SyncName();
		EClass SYNCABLE_FLAGGED = eINSTANCE.getSyncableFlagged();
		EAttribute SYNCABLE_FLAGGED__MARKED = eINSTANCE.getSyncableFlagged_Marked();
		EClass VALUE_WRAPPER = eINSTANCE.getValueWrapper();
		EClass CODE_SYNC_VALUE_ENTRY = eINSTANCE.getCodeSyncValueEntry();
		EReference CODE_SYNC_VALUE_ENTRY__EOBJECT = eINSTANCE.getCodeSyncValueEntry_EObject();
		EClass ELEMENT_CONTAINER = eINSTANCE.getElementContainer();
		EReference ELEMENT_CONTAINER__CONTENTS = eINSTANCE.getElementContainer_Contents();
		EClass CODE_SYNC_PACKAGE2 = eINSTANCE.getCodeSyncPackage2();
		EClass NESTED_SYNC_PACKAGE = eINSTANCE.getNestedSyncPackage();
		EAttribute NESTED_SYNC_PACKAGE__MARKED_FOR_SYNC = eINSTANCE.getNestedSyncPackage_MarkedForSync();
		EAttribute NESTED_SYNC_PACKAGE__AUTO_NAMED = eINSTANCE.getNestedSyncPackage_AutoNamed();
		EClass SYNC_PACKAGE = eINSTANCE.getSyncPackage();
		EAttribute SYNC_PACKAGE__SYNCED_VALUE = eINSTANCE.getSyncPackage_SyncedValue();
		EClass ASSOCIATION_DATA_TYPE = eINSTANCE.getAssociationDataType();
		EClass CODE_SYNC_CLASS = eINSTANCE.getCodeSyncClass();
		EClass SYNC_INTERFACE = eINSTANCE.getSyncInterface();
		EClass SYNC_OPERATION = eINSTANCE.getSyncOperation();
		EClass STEREOTYPED_PROPERTY = eINSTANCE.getStereotypedProperty();
		EClass CODE_SYNC_INTERFACE_REALIZATION = eINSTANCE.getCodeSyncInterfaceRealization();
		EClass SYNC_GENERALIZATION = eINSTANCE.getSyncGeneralization();
		EClass CODE_SYNC_ANNOTATION = eINSTANCE.getCodeSyncAnnotation();
		EClass CODE_SYNC_COMMENT = eINSTANCE.getCodeSyncComment();
		EClass CODE_SYNC_PARAMETER = eINSTANCE.getCodeSyncParameter();
		EClass CODE_SYNC_LITERAL_STRING = eINSTANCE.getCodeSyncLiteralString();
	}
}
