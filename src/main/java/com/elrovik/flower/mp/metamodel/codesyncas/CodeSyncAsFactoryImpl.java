/*
 * Creates the instances of the ActionScript code sync model. The generic create maps an EClass's
 * classifier ID to one create method, and each create method returns a new object of its
 * implementation class. The singleton comes from init, which prefers the factory already
 * registered for the package's namespace URI.
 */
package com.elrovik.flower.mp.metamodel.codesyncas;

import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.impl.EFactoryImpl;
import org.eclipse.emf.ecore.plugin.EcorePlugin;

/**
 * An implementation of the model <b>Factory</b> of ActionScript code sync.
 */
public class CodeSyncAsFactoryImpl extends EFactoryImpl implements CodeSyncAsFactory {

	/**
	 * Creates the default factory implementation.
	 */
	public static CodeSyncAsFactory init() {
		// Errors from the registry lookup are logged rather than thrown, and fall through to a new
		// factory.
		try {
			CodeSyncAsFactory theCodeSyncAsFactory = (CodeSyncAsFactory) EPackage.Registry.INSTANCE.getEFactory(CodeSyncAsPackage.eNS_URI);
			// When no factory is registered under eNS_URI, init also ends with a new instance.
			if (theCodeSyncAsFactory != null) {
				return theCodeSyncAsFactory;
			}
		}
		catch (Exception exception) {
			EcorePlugin.INSTANCE.log(exception);
		}
		return new CodeSyncAsFactoryImpl();
	}

	public CodeSyncAsFactoryImpl() {
		super();
	}

	@Override
	public EObject create(EClass eClass) {
		// The cases are the CodeSyncAsPackage constants 0 to 10, the same order in which the
		// package creates its classes. Any other ID throws IllegalArgumentException naming the
		// class.
		switch (eClass.getClassifierID()) {
			case CodeSyncAsPackage.SYNC_MARKER:
				return createSyncPackage();
			case CodeSyncAsPackage.SYNC_ELEMENT_MARKER:
				return createElementMarker();
			case CodeSyncAsPackage.ADAPTER_SWITCH_BASE:
				return createAdapterSwitchBase();
			case CodeSyncAsPackage.CONFIGURABLE_ITEM:
				return createConfigurableItem();
			case CodeSyncAsPackage.NAMED_SYNC_ELEMENT:
				return createNamedSyncElement();
			case CodeSyncAsPackage.CODE_SYNC_AS_TYPED:
				return createCodeSyncAsTyped();
			case CodeSyncAsPackage.CODE_SYNC_PARAMETER_ELEMENT:
				return createCodeSyncParameterElement();
			case CodeSyncAsPackage.PROPERTY_NODE:
				return createPropertyNode();
			case CodeSyncAsPackage.CODE_SYNC_AS_NAMED:
				return createCodeSyncAsNamed();
			case CodeSyncAsPackage.CODE_SYNC_AS_ELEMENT:
				return createCodeSyncAsElement();
			case CodeSyncAsPackage.CODE_SYNC_AS_TEMPLATE:
				return createCodeSyncAsTemplate();
			default:
				throw new IllegalArgumentException("The class '" + eClass.getName() + "' is not a valid classifier");
		}
	}

	/**
	 * Each create method returns a fresh object on every call. The declared type is the model
	 * interface, and the object is of the named implementation class, e.g. createSyncPackage gives
	 * a MarkerNode.
	 */
	public SyncMarker createSyncPackage() {
		MarkerNode syncMarker = new MarkerNode();
		return syncMarker;
	}

	public SyncElementMarker createElementMarker() {
		SyncElementMarkerImpl syncElementMarker = new SyncElementMarkerImpl();
		return syncElementMarker;
	}

	public AdapterSwitchBase createAdapterSwitchBase() {
		PropertyNode2 adapterSwitchBase = new PropertyNode2();
		return adapterSwitchBase;
	}

	public ConfigurableItem createConfigurableItem() {
		ConfigurableItemImpl configurableItem = new ConfigurableItemImpl();
		return configurableItem;
	}

	public NamedSyncElement createNamedSyncElement() {
		ViewDescriptorFactory namedSyncElement = new ViewDescriptorFactory();
		return namedSyncElement;
	}

	public CodeSyncAsTyped createCodeSyncAsTyped() {
		CodeSyncFactory codeSyncAsTyped = new CodeSyncFactory();
		return codeSyncAsTyped;
	}

	public CodeSyncParameterElement createCodeSyncParameterElement() {
		CodeSyncParameterElementImpl codeSyncParameterElement = new CodeSyncParameterElementImpl();
		return codeSyncParameterElement;
	}

	public PropertyNode createPropertyNode() {
		ElementNode propertyNode = new ElementNode();
		return propertyNode;
	}

	public CodeSyncAsNamed createCodeSyncAsNamed() {
		CodeSyncAsImpl codeSyncAsNamed = new CodeSyncAsImpl();
		return codeSyncAsNamed;
	}

	public CodeSyncAsElement createCodeSyncAsElement() {
		DescriptorClassFactory codeSyncAsElement = new DescriptorClassFactory();
		return codeSyncAsElement;
	}

	public CodeSyncAsTemplate createCodeSyncAsTemplate() {
		MetaBase codeSyncAsTemplate = new MetaBase();
		return codeSyncAsTemplate;
	}

	/**
	 * The three classifier-numbered methods only delegate, so they return the same classes as
	 * createPropertyNode, createCodeSyncParameterElement and createCodeSyncAsNamed.
	 */
	public PropertyNode createForClassifier35() {
		return createPropertyNode();
	}

	public CodeSyncParameterElement createForClassifier42() {
		return createCodeSyncParameterElement();
	}

	public CodeSyncAsNamed createForClassifier24() {
		return createCodeSyncAsNamed();
	}

	/**
	 * The package is the one whose constructor was given this factory, so the cast holds for the
	 * package built by CodeSyncAsPackageImpl.
	 */
	public CodeSyncAsPackage getCodeSyncAsPackage() {
		return (CodeSyncAsPackage) getEPackage();
	}
}
