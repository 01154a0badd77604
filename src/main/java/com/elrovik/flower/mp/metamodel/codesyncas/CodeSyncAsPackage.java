package com.elrovik.flower.mp.metamodel.codesyncas;

import com.elrovik.flower.mp.metamodel.codesync.CodeSyncPackage;

import org.eclipse.emf.ecore.EAttribute;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EPackage;

/**
 * The <b>Package</b> for the ActionScript code sync model.
 * It contains accessors for the meta objects to represent
 * <ul>
 *   <li>each class,</li>
 *   <li>each feature of each class.</li>
 * </ul>
 * Each class extends one class of the code sync model, whose features it keeps.
 * @see com.elrovik.flower.mp.metamodel.codesyncas.CodeSyncAsFactory
 */
public interface CodeSyncAsPackage extends EPackage {

	String eNAME = "codesyncas";

	/**
	 * The key under which the factory is looked up in the registry, and the source of every
	 * marker.
	 */
	String eNS_URI = "http:///com/elrovik/flower/mp/metamodel/codesyncas.ecore";

	String eNS_PREFIX = "codesyncas";

	/**
	 * The singleton instance of the package.
	 */
	CodeSyncAsPackage eINSTANCE = CodeSyncAsPackageImpl.init();

	/**
	 * Classifier ids run 0 to 10 in declaration order and are what the factory switches on. Each
	 * FEATURE_COUNT is copied from the code sync class it extends, so inherited feature ids stay
	 * the same. Only CONFIGURABLE_ITEM adds a feature.
	 */
	int SYNC_MARKER = 0;
	int SYNC_MARKER_FEATURE_COUNT = CodeSyncPackage.CODE_SYNC_PACKAGE2_FEATURE_COUNT;

	int SYNC_ELEMENT_MARKER = 1;
	int SYNC_ELEMENT_MARKER_FEATURE_COUNT = CodeSyncPackage.NESTED_SYNC_PACKAGE_FEATURE_COUNT;

	int ADAPTER_SWITCH_BASE = 2;
	int ADAPTER_SWITCH_BASE_FEATURE_COUNT = CodeSyncPackage.SYNC_PACKAGE_FEATURE_COUNT;

	int CONFIGURABLE_ITEM = 3;
	/**
	 * ENABLED takes the first id after the inherited features, and the count grows by one. With 20
	 * inherited features, ENABLED is 20 and the count 21.
	 */
	int CONFIGURABLE_ITEM__ENABLED = CodeSyncPackage.CODE_SYNC_CLASS_FEATURE_COUNT + 0;
	int CONFIGURABLE_ITEM_FEATURE_COUNT = CodeSyncPackage.CODE_SYNC_CLASS_FEATURE_COUNT + 1;

	int NAMED_SYNC_ELEMENT = 4;
	int NAMED_SYNC_ELEMENT_FEATURE_COUNT = CodeSyncPackage.SYNC_INTERFACE_FEATURE_COUNT;

	int CODE_SYNC_AS_TYPED = 5;
	int CODE_SYNC_AS_TYPED_FEATURE_COUNT = CodeSyncPackage.ASSOCIATION_DATA_TYPE_FEATURE_COUNT;

	int CODE_SYNC_PARAMETER_ELEMENT = 6;
	int CODE_SYNC_PARAMETER_ELEMENT_FEATURE_COUNT = CodeSyncPackage.SYNC_OPERATION_FEATURE_COUNT;

	int PROPERTY_NODE = 7;
	int PROPERTY_NODE_FEATURE_COUNT = CodeSyncPackage.STEREOTYPED_PROPERTY_FEATURE_COUNT;

	int CODE_SYNC_AS_NAMED = 8;
	int CODE_SYNC_AS_NAMED_FEATURE_COUNT = CodeSyncPackage.SYNC_GENERALIZATION_FEATURE_COUNT;

	int CODE_SYNC_AS_ELEMENT = 9;
	int CODE_SYNC_AS_ELEMENT_FEATURE_COUNT = CodeSyncPackage.CODE_SYNC_INTERFACE_REALIZATION_FEATURE_COUNT;

	int CODE_SYNC_AS_TEMPLATE = 10;
	int CODE_SYNC_AS_TEMPLATE_FEATURE_COUNT = CodeSyncPackage.CODE_SYNC_ANNOTATION_FEATURE_COUNT;

	/**
	 * The getters return the meta objects that Literals also holds as constants.
	 */
	EClass getSyncMarker();

	EClass getSyncElementMarker();

	EClass getAdapterSwitchBase();

	EClass getConfigurableItem();

	EAttribute getConfigurableItem_Enabled();

	EClass getNamedSyncElement();

	EClass getCodeSyncAsTyped();

	EClass getCodeSyncParameterElement();

	EClass getPropertyNode();

	EClass getCodeSyncAsNamed();

	EClass getCodeSyncAsElement();

	EClass getCodeSyncAsTemplate();

	CodeSyncAsFactory getCodeSyncAsFactory();

	/**
	 * The class of the generalizations that the AS code sync reads.
	 */
	default EClass getGeneralizationClass() { return getCodeSyncAsNamed(); }

	/**
	 * The class of the nested sync elements that the nested views show ({@link NestedViewDescriptor}).
	 */
	default EClass getNestedElementClass() { return getSyncElementMarker(); }

	/**
	 * The override modifier of a method.
	 */
	default EAttribute getOperationModifier() { return getConfigurableItem_Enabled(); }

	/**
	 * The feature that the operation syncer writes as the override modifier of a method.
	 */
	CodeSyncPackage.MetaRef featureProvider = new CodeSyncPackage.MetaRef(() -> eINSTANCE.getOperationModifier());

	/**
	 * The feature that holds the namespace prefix of the XML element of a class: the name it is synced under.
	 */
	CodeSyncPackage.MetaRef NAMESPACE_PREFIX = new CodeSyncPackage.MetaRef(() -> CodeSyncPackage.eINSTANCE.getNamedSyncElement_SyncName());

	/**
	 * The flag that the commands of the AS code sync carry.
	 */
	CodeSyncPackage.MetaRef SYNC_FLAG = new CodeSyncPackage.MetaRef(() -> eNAME);

	/**
	 * The class of the elements whose type a kind gives ({@link KindedTypeProvider}).
	 */
	CodeSyncPackage.MetaRef KIND_ELEMENT = new CodeSyncPackage.MetaRef(() -> eINSTANCE.getCodeSyncAsTyped());

	/**
	 * Defines literals for the meta objects that represent each class and each feature of each class.
	 */
	interface Literals {
		/**
		 * Literals is initialized from eINSTANCE on first use, so the package must be
		 * initializable by then. Each literal is the result of the getter of the same name.
		 */
		EClass SYNC_MARKER = eINSTANCE.getSyncMarker();
		EClass SYNC_ELEMENT_MARKER = eINSTANCE.getSyncElementMarker();
		EClass ADAPTER_SWITCH_BASE = eINSTANCE.getAdapterSwitchBase();
		EClass CONFIGURABLE_ITEM = eINSTANCE.getConfigurableItem();
		EAttribute CONFIGURABLE_ITEM__ENABLED = eINSTANCE.getConfigurableItem_Enabled();
		EClass NAMED_SYNC_ELEMENT = eINSTANCE.getNamedSyncElement();
		EClass CODE_SYNC_AS_TYPED = eINSTANCE.getCodeSyncAsTyped();
		EClass CODE_SYNC_PARAMETER_ELEMENT = eINSTANCE.getCodeSyncParameterElement();
		EClass PROPERTY_NODE = eINSTANCE.getPropertyNode();
		EClass CODE_SYNC_AS_NAMED = eINSTANCE.getCodeSyncAsNamed();
		EClass CODE_SYNC_AS_ELEMENT = eINSTANCE.getCodeSyncAsElement();
		EClass CODE_SYNC_AS_TEMPLATE = eINSTANCE.getCodeSyncAsTemplate();
	}
}
