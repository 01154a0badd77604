/*
 * Builds and registers the metamodel of the ActionScript code sync: eleven EClasses, one boolean
 * attribute, and one supertype from the base code sync package for each class. init runs the steps
 * in the order they need: make the base package available, create the classes by ID, then name
 * them, link their supertypes and define the attribute, then freeze the package and register it
 * under its namespace URI. init, createPackageContents and initializePackageContents each keep a
 * flag, so a second call builds nothing again.
 */
package com.elrovik.flower.mp.metamodel.codesyncas;

import com.elrovik.flower.mp.metamodel.codesync.CodeSyncPackage;

import org.eclipse.emf.ecore.EAttribute;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.EcorePackage;
import org.eclipse.emf.ecore.impl.EPackageImpl;

/**
 * An implementation of the model <b>Package</b> of ActionScript code sync.
 */
public class CodeSyncAsPackageImpl extends EPackageImpl implements CodeSyncAsPackage {

	/**
	 * Each EClass field stays null until createPackageContents runs, so the getters return null
	 * before that.
	 */
	private EClass syncMarkerEClass = null;

	private EClass syncElementMarkerEClass = null;

	private EClass adapterSwitchBaseEClass = null;

	private EClass configurableItemEClass = null;

	private EClass namedSyncElementEClass = null;

	private EClass codeSyncAsTypedEClass = null;

	private EClass codeSyncParameterElementEClass = null;

	private EClass propertyNodeEClass = null;

	private EClass codeSyncAsNamedEClass = null;

	private EClass codeSyncAsElementEClass = null;

	private EClass codeSyncAsTemplateEClass = null;

	/**
	 * The constructor is private, so instances come only from init. Passing the factory singleton
	 * runs CodeSyncAsFactoryImpl.init on first access.
	 */
	private CodeSyncAsPackageImpl() {
		super(eNS_URI, CodeSyncAsFactory.eINSTANCE);
	}

	private static boolean isInited = false;

	/**
	 * Creates, registers, and initializes the <b>Package</b> for this model, and for any others upon which it depends.
	 */
	public static CodeSyncAsPackage init() {
		// Later calls return the package from the registry, where the first call put it.
		if (isInited) {
			return (CodeSyncAsPackage) EPackage.Registry.INSTANCE.getEPackage(CodeSyncAsPackage.eNS_URI);
		}
		Object registeredCodeSyncAsPackage = EPackage.Registry.INSTANCE.get(eNS_URI);
		// An impl already registered under the URI is reused, so its contents are built in place
		// rather than in a second instance.
		CodeSyncAsPackageImpl theCodeSyncAsPackage = registeredCodeSyncAsPackage instanceof CodeSyncAsPackageImpl ? (CodeSyncAsPackageImpl) registeredCodeSyncAsPackage : new CodeSyncAsPackageImpl();
		isInited = true;
		// Touching the base package forces its own init and registration, which the registry
		// lookup in initializePackageContents depends on.
		CodeSyncPackage.eINSTANCE.eClass();
		theCodeSyncAsPackage.createPackageContents();
		theCodeSyncAsPackage.initializePackageContents();
		// Freezing after both building passes marks the metamodel as finished before it is
		// registered.
		theCodeSyncAsPackage.freeze();
		EPackage.Registry.INSTANCE.put(CodeSyncAsPackage.eNS_URI, theCodeSyncAsPackage);
		return theCodeSyncAsPackage;
	}

	public EClass getSyncMarker() {
		return syncMarkerEClass;
	}

	public EClass getSyncElementMarker() {
		return syncElementMarkerEClass;
	}

	public EClass getAdapterSwitchBase() {
		return adapterSwitchBaseEClass;
	}

	public EClass getConfigurableItem() {
		return configurableItemEClass;
	}

	/**
	 * Index 0 is valid because enabled is the only feature this class declares itself. Before
	 * createPackageContents the class is null and this call throws.
	 */
	public EAttribute getConfigurableItem_Enabled() {
		return (EAttribute) configurableItemEClass.getEStructuralFeatures().get(0);
	}

	public EClass getNamedSyncElement() {
		return namedSyncElementEClass;
	}

	public EClass getCodeSyncAsTyped() {
		return codeSyncAsTypedEClass;
	}

	public EClass getCodeSyncParameterElement() {
		return codeSyncParameterElementEClass;
	}

	public EClass getPropertyNode() {
		return propertyNodeEClass;
	}

	public EClass getCodeSyncAsNamed() {
		return codeSyncAsNamedEClass;
	}

	public EClass getCodeSyncAsElement() {
		return codeSyncAsElementEClass;
	}

	public EClass getCodeSyncAsTemplate() {
		return codeSyncAsTemplateEClass;
	}

	public CodeSyncAsFactory getCodeSyncAsFactory() {
		return (CodeSyncAsFactory) getEFactoryInstance();
	}

	private boolean isCreated = false;

	/**
	 * Creates the meta-model objects for the package, in classifier id order.
	 */
	public void createPackageContents() {
		if (isCreated) {
			return;
		}
		isCreated = true;

		// createEClass gives each class its ID and appends it to the classifier list. Creating
		// them in ID order keeps list position equal to ID, e.g. CONFIGURABLE_ITEM = 3 is the
		// fourth class created.
		syncMarkerEClass = createEClass(SYNC_MARKER);
		syncElementMarkerEClass = createEClass(SYNC_ELEMENT_MARKER);
		adapterSwitchBaseEClass = createEClass(ADAPTER_SWITCH_BASE);
		configurableItemEClass = createEClass(CONFIGURABLE_ITEM);
		// The feature ID is the base class's feature count plus 0, so enabled is numbered after
		// every feature ConfigurableItem inherits.
		createEAttribute(configurableItemEClass, CONFIGURABLE_ITEM__ENABLED);
		namedSyncElementEClass = createEClass(NAMED_SYNC_ELEMENT);
		codeSyncAsTypedEClass = createEClass(CODE_SYNC_AS_TYPED);
		codeSyncParameterElementEClass = createEClass(CODE_SYNC_PARAMETER_ELEMENT);
		propertyNodeEClass = createEClass(PROPERTY_NODE);
		codeSyncAsNamedEClass = createEClass(CODE_SYNC_AS_NAMED);
		codeSyncAsElementEClass = createEClass(CODE_SYNC_AS_ELEMENT);
		codeSyncAsTemplateEClass = createEClass(CODE_SYNC_AS_TEMPLATE);
	}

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

		// Found only because CodeSyncPackage was initialized in init. Each class below gets
		// exactly one base class, matching the feature counts CodeSyncAsPackage declares equal to
		// that base class's.
		CodeSyncPackage theCodeSyncPackage = (CodeSyncPackage) EPackage.Registry.INSTANCE.getEPackage(CodeSyncPackage.eNS_URI);

		syncMarkerEClass.getESuperTypes().add(theCodeSyncPackage.getCodeSyncPackage2());
		syncElementMarkerEClass.getESuperTypes().add(theCodeSyncPackage.getNestedSyncPackage());
		adapterSwitchBaseEClass.getESuperTypes().add(theCodeSyncPackage.getSyncPackage());
		configurableItemEClass.getESuperTypes().add(theCodeSyncPackage.getCodeSyncClass());
		namedSyncElementEClass.getESuperTypes().add(theCodeSyncPackage.getSyncInterface());
		codeSyncAsTypedEClass.getESuperTypes().add(theCodeSyncPackage.getAssociationDataType());
		codeSyncParameterElementEClass.getESuperTypes().add(theCodeSyncPackage.getSyncOperation());
		propertyNodeEClass.getESuperTypes().add(theCodeSyncPackage.getStereotypedProperty());
		codeSyncAsNamedEClass.getESuperTypes().add(theCodeSyncPackage.getSyncGeneralization());
		codeSyncAsElementEClass.getESuperTypes().add(theCodeSyncPackage.getCodeSyncInterfaceRealization());
		codeSyncAsTemplateEClass.getESuperTypes().add(theCodeSyncPackage.getCodeSyncAnnotation());

		initEClass(syncMarkerEClass, SyncMarker.class, "SyncMarker", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEClass(syncElementMarkerEClass, SyncElementMarker.class, "SyncElementMarker", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEClass(adapterSwitchBaseEClass, AdapterSwitchBase.class, "AdapterSwitchBase", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEClass(configurableItemEClass, ConfigurableItem.class, "ConfigurableItem", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		// enabled is an optional, single-valued boolean with no default, stored, changeable and
		// not unsettable.
		initEAttribute(getConfigurableItem_Enabled(), EcorePackage.eINSTANCE.getEBoolean(), "enabled", null, 0, 1, ConfigurableItem.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEClass(namedSyncElementEClass, NamedSyncElement.class, "NamedSyncElement", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEClass(codeSyncAsTypedEClass, CodeSyncAsTyped.class, "CodeSyncAsTyped", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEClass(codeSyncParameterElementEClass, CodeSyncParameterElement.class, "CodeSyncParameterElement", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEClass(propertyNodeEClass, PropertyNode.class, "PropertyNode", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEClass(codeSyncAsNamedEClass, CodeSyncAsNamed.class, "CodeSyncAsNamed", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEClass(codeSyncAsElementEClass, CodeSyncAsElement.class, "CodeSyncAsElement", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEClass(codeSyncAsTemplateEClass, CodeSyncAsTemplate.class, "CodeSyncAsTemplate", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);

		// Puts the package into a resource with its namespace URI, so references to it can be
		// resolved through that URI.
		createResource(eNS_URI);
	}
}
