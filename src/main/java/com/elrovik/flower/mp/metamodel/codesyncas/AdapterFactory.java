package com.elrovik.flower.mp.metamodel.codesyncas;

import org.eclipse.emf.common.notify.Adapter;
import org.eclipse.emf.common.notify.Notifier;
import org.eclipse.emf.common.notify.impl.AdapterFactoryImpl;
import org.eclipse.emf.ecore.EObject;

/**
 * The <b>Adapter Factory</b> for the ActionScript code sync model.
 * It provides an adapter <code>createXXX</code> method for each class of the model.
 * @see com.elrovik.flower.mp.metamodel.codesyncas.CodeSyncAsPackage
 */
public class AdapterFactory extends AdapterFactoryImpl {

	/**
	 * The cached model package.
	 */
	protected static CodeSyncAsPackage modelPackage;

	public AdapterFactory() {
		// The package is looked up once and cached in a static field that every instance of this
		// factory shares.
		if (modelPackage == null) {
			modelPackage = CodeSyncAsPackage.eINSTANCE;
		}
	}

	/**
	 * Returns whether this factory is applicable for the type of the object:
	 * the model's package, or an instance object of the model.
	 */
	@Override
	public boolean isFactoryForType(Object object) {
		// The model's own package counts as a supported type.
		if (object == modelPackage) {
			return true;
		}
		// An object counts only when its class belongs to this very package; classes from any
		// other package are refused.
		if (object instanceof EObject) {
			return ((EObject) object).eClass().getEPackage() == modelPackage;
		}
		// Everything else, null included, is not handled by this factory.
		return false;
	}

	/**
	 * The switch that delegates to the <code>createXXX</code> methods.
	 */
	protected ModelElementMapper<Adapter> modelSwitch = new AdapterSwitch(this);

	/**
	 * Creates an adapter for the <code>target</code>.
	 */
	@Override
	public Adapter createAdapter(Notifier target) {
		// The target has to be an EObject; any other notifier makes this cast throw
		// ClassCastException.
		return modelSwitch.convert((EObject) target);
	}

	/**
	 * Creates a new adapter for an object of class '<em>SyncMarker</em>'.
	 * This default implementation returns null so that we can easily ignore cases.
	 */
	public Adapter createPackageNodeAdapter() {
		// Returning null makes no adapter; a subclass overrides the methods for the classes it
		// does adapt.
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '<em>SyncElementMarker</em>'.
	 * This default implementation returns null so that we can easily ignore cases.
	 */
	public Adapter createPackageableNodeAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '<em>AdapterSwitchBase</em>'.
	 * This default implementation returns null so that we can easily ignore cases.
	 */
	public Adapter createNamespaceNodeAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '<em>ConfigurableItem</em>'.
	 * This default implementation returns null so that we can easily ignore cases.
	 */
	public Adapter createClassNodeAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '<em>NamedSyncElement</em>'.
	 * This default implementation returns null so that we can easily ignore cases.
	 */
	public Adapter createInterfaceNodeAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '<em>CodeSyncAsTyped</em>'.
	 * This default implementation returns null so that we can easily ignore cases.
	 */
	public Adapter createDataTypeNodeAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '<em>CodeSyncParameterElement</em>'.
	 * This default implementation returns null so that we can easily ignore cases.
	 */
	public Adapter createOperationNodeAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '<em>PropertyNode</em>'.
	 * This default implementation returns null so that we can easily ignore cases.
	 */
	public Adapter createPropertyNodeAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '<em>CodeSyncAsNamed</em>'.
	 * This default implementation returns null so that we can easily ignore cases.
	 */
	public Adapter createGeneralizationNodeAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '<em>CodeSyncAsElement</em>'.
	 * This default implementation returns null so that we can easily ignore cases.
	 */
	public Adapter createInterfaceRealizationNodeAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '<em>CodeSyncAsTemplate</em>'.
	 * This default implementation returns null so that we can easily ignore cases.
	 */
	public Adapter createAnnotationNodeAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '<em>EModelElement</em>'.
	 * This default implementation returns null so that we can easily ignore cases.
	 */
	public Adapter createModelElementAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '<em>Element</em>'.
	 * This default implementation returns null so that we can easily ignore cases.
	 */
	public Adapter createElementAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '<em>NamedElement</em>'.
	 * This default implementation returns null so that we can easily ignore cases.
	 */
	public Adapter createNamedElementAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '<em>Namespace</em>'.
	 * This default implementation returns null so that we can easily ignore cases.
	 */
	public Adapter createNamespaceAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '<em>ParameterableElement</em>'.
	 * This default implementation returns null so that we can easily ignore cases.
	 */
	public Adapter createParameterableElementAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '<em>PackageableElement</em>'.
	 * This default implementation returns null so that we can easily ignore cases.
	 */
	public Adapter createPackageableElementAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '<em>TemplateableElement</em>'.
	 * This default implementation returns null so that we can easily ignore cases.
	 */
	public Adapter createTemplateableElementAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '{@link org.eclipse.uml2.uml.Package <em>Package</em>}'.
	 * This default implementation returns null so that we can easily ignore cases.
	 */
	public Adapter createPackageAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '{@link CodeSyncPackage2 <em>CodeSyncPackage2</em>}'.
	 * This default implementation returns null so that we can easily ignore cases.
	 */
	public Adapter createPackageSpecAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '<em>CodeSyncElement</em>'.
	 * This default implementation returns null so that we can easily ignore cases.
	 */
	public Adapter createElementExtensionAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '<em>SyncPackage</em>'.
	 * This default implementation returns null so that we can easily ignore cases.
	 */
	public Adapter createNamespaceExtensionAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '<em>NestedSyncPackage</em>'.
	 * This default implementation returns null so that we can easily ignore cases.
	 */
	public Adapter createPackageExtensionAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '<em>RedefinableElement</em>'.
	 * This default implementation returns null so that we can easily ignore cases.
	 */
	public Adapter createRedefinableElementAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '<em>Type</em>'.
	 * This default implementation returns null so that we can easily ignore cases.
	 */
	public Adapter createTypeAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '<em>Classifier</em>'.
	 * This default implementation returns null so that we can easily ignore cases.
	 */
	public Adapter createClassifierAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '<em>StructuredClassifier</em>'.
	 * This default implementation returns null so that we can easily ignore cases.
	 */
	public Adapter createStructuredClassifierAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '<em>EncapsulatedClassifier</em>'.
	 * This default implementation returns null so that we can easily ignore cases.
	 */
	public Adapter createEncapsulatedClassifierAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '<em>BehavioredClassifier</em>'.
	 * This default implementation returns null so that we can easily ignore cases.
	 */
	public Adapter createBehavioredClassifierAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '{@link org.eclipse.uml2.uml.Class <em>Class</em>}'.
	 * This default implementation returns null so that we can easily ignore cases.
	 */
	public Adapter createClassAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '<em>SyncClassifier</em>'.
	 * This default implementation returns null so that we can easily ignore cases.
	 */
	public Adapter createClassifierExtensionAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '<em>CodeSyncClass</em>'.
	 * This default implementation returns null so that we can easily ignore cases.
	 */
	public Adapter createClassExtensionAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '<em>SyncInterface</em>'.
	 * This default implementation returns null so that we can easily ignore cases.
	 */
	public Adapter createInterfaceExtensionAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '<em>Interface</em>'.
	 * This default implementation returns null so that we can easily ignore cases.
	 */
	public Adapter createInterfaceAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '<em>DataType</em>'.
	 * This default implementation returns null so that we can easily ignore cases.
	 */
	public Adapter createDataTypeAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '<em>AssociationDataType</em>'.
	 * This default implementation returns null so that we can easily ignore cases.
	 */
	public Adapter createDataTypeExtensionAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '<em>Feature</em>'.
	 * This default implementation returns null so that we can easily ignore cases.
	 */
	public Adapter createFeatureAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '<em>BehavioralFeature</em>'.
	 * This default implementation returns null so that we can easily ignore cases.
	 */
	public Adapter createBehavioralFeatureAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '<em>Operation</em>'.
	 * This default implementation returns null so that we can easily ignore cases.
	 */
	public Adapter createOperationAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '<em>SyncableElement</em>'.
	 * This default implementation returns null so that we can easily ignore cases.
	 */
	public Adapter createFeatureExtensionAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '<em>SyncableFlagged</em>'.
	 * This default implementation returns null so that we can easily ignore cases.
	 */
	public Adapter createTypedExtensionAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '<em>SyncOperation</em>'.
	 * This default implementation returns null so that we can easily ignore cases.
	 */
	public Adapter createOperationSpecAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '<em>TypedElement</em>'.
	 * This default implementation returns null so that we can easily ignore cases.
	 */
	public Adapter createTypedElementAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '<em>MultiplicityElement</em>'.
	 * This default implementation returns null so that we can easily ignore cases.
	 */
	public Adapter createMultiplicityElementAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '<em>StructuralFeature</em>'.
	 * This default implementation returns null so that we can easily ignore cases.
	 */
	public Adapter createStructuralFeatureAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '<em>ConnectableElement</em>'.
	 * This default implementation returns null so that we can easily ignore cases.
	 */
	public Adapter createConnectableElementAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '<em>DeploymentTarget</em>'.
	 * This default implementation returns null so that we can easily ignore cases.
	 */
	public Adapter createDeploymentTargetAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '<em>Property</em>'.
	 * This default implementation returns null so that we can easily ignore cases.
	 */
	public Adapter createPropertyAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '<em>StereotypedProperty</em>'.
	 * This default implementation returns null so that we can easily ignore cases.
	 */
	public Adapter createPropertyExtensionAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '<em>Relationship</em>'.
	 * This default implementation returns null so that we can easily ignore cases.
	 */
	public Adapter createRelationshipAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '<em>DirectedRelationship</em>'.
	 * This default implementation returns null so that we can easily ignore cases.
	 */
	public Adapter createDirectedRelationshipAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '<em>Generalization</em>'.
	 * This default implementation returns null so that we can easily ignore cases.
	 */
	public Adapter createGeneralizationAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '<em>SyncGeneralization</em>'.
	 * This default implementation returns null so that we can easily ignore cases.
	 */
	public Adapter createGeneralizationExtensionAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '<em>Dependency</em>'.
	 * This default implementation returns null so that we can easily ignore cases.
	 */
	public Adapter createDependencyAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '<em>Abstraction</em>'.
	 * This default implementation returns null so that we can easily ignore cases.
	 */
	public Adapter createAbstractionAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '<em>Realization</em>'.
	 * This default implementation returns null so that we can easily ignore cases.
	 */
	public Adapter createRealizationAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '<em>InterfaceRealization</em>'.
	 * This default implementation returns null so that we can easily ignore cases.
	 */
	public Adapter createInterfaceRealizationAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '<em>CodeSyncInterfaceRealization</em>'.
	 * This default implementation returns null so that we can easily ignore cases.
	 */
	public Adapter createRealizationExtensionAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '<em>EAnnotation</em>'.
	 * This default implementation returns null so that we can easily ignore cases.
	 */
	public Adapter createAnnotationAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '<em>CodeSyncAnnotation</em>'.
	 * This default implementation returns null so that we can easily ignore cases.
	 */
	public Adapter createAnnotationExtensionAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for the default case.
	 * This default implementation returns null.
	 */
	public Adapter createDefaultAdapter() {
		return null;
	}
}
