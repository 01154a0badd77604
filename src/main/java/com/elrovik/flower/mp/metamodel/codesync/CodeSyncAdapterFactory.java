package com.elrovik.flower.mp.metamodel.codesync;

import org.eclipse.emf.common.notify.Adapter;
import org.eclipse.emf.common.notify.Notifier;
import org.eclipse.emf.common.notify.impl.AdapterFactoryImpl;
import org.eclipse.emf.ecore.EObject;

/**
 * The <b>Adapter Factory</b> for the code sync model.
 * It provides an adapter <code>createXXX</code> method for each class of the model.
 * @see com.elrovik.flower.mp.metamodel.codesync.CodeSyncPackage
 */
public class CodeSyncAdapterFactory extends AdapterFactoryImpl {

	/**
	 * The cached model package.
	 */
	protected static CodeSyncPackage modelPackage;

	/**
	 * The static package is set by the first factory and then shared by all later ones.
	 */
	public CodeSyncAdapterFactory() {
		if (modelPackage == null) {
			modelPackage = CodeSyncPackage.eINSTANCE;
		}
	}

	/**
	 * Returns whether this factory is applicable for the type of the object:
	 * the model's package, or an instance object of the model.
	 */
	@Override
	public boolean isFactoryForType(Object object) {
		// The package is compared by identity, not by name or URI.
		if (object == modelPackage) {
			return true;
		}
		if (object instanceof EObject) {
			// Only objects whose class belongs directly to this package qualify. Plain UML objects
			// do not, even though the code sync classes extend UML classes.
			return ((EObject) object).eClass().getEPackage() == modelPackage;
		}
		return false;
	}

	/**
	 * The switch that delegates to the <code>createXXX</code> methods.
	 */
	protected TypeResolver<Adapter> modelSwitch = new ItemList(this);

	/**
	 * Creates an adapter for the <code>target</code>.
	 */
	@Override
	public Adapter createAdapter(Notifier target) {
		// The target must be an EObject; a resource or resource set given here fails the cast.
		return modelSwitch.resolve((EObject) target);
	}

	/**
	 * Creates a new adapter for an object of class '{@link CodeSyncElement <em>CodeSyncElement</em>}'.
	 * This default implementation returns null so that we can easily ignore cases.
	 */
	public Adapter createCodeSyncElementAdapter() {
		// A null adapter means adapt() attaches nothing to the object. A subclass overrides only
		// the createXXX methods it needs.
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '{@link java.util.Map.Entry <em>Map.Entry</em>}'.
	 * This default implementation returns null so that we can easily ignore cases.
	 */
	public Adapter createMapEntryAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '{@link CodeSyncEntry <em>CodeSyncEntry</em>}'.
	 * This default implementation returns null so that we can easily ignore cases.
	 */
	public Adapter createCodeSyncEntryAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '{@link SyncableElement <em>SyncableElement</em>}'.
	 * This default implementation returns null so that we can easily ignore cases.
	 */
	public Adapter createSyncableElementAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '{@link NamedSyncElement <em>NamedSyncElement</em>}'.
	 * This default implementation returns null so that we can easily ignore cases.
	 */
	public Adapter createNamedSyncElementAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '{@link SyncableFlagged <em>SyncableFlagged</em>}'.
	 * This default implementation returns null so that we can easily ignore cases.
	 */
	public Adapter createSyncableFlaggedAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '{@link ValueWrapper <em>ValueWrapper</em>}'.
	 * This default implementation returns null so that we can easily ignore cases.
	 */
	public Adapter createValueWrapperAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '{@link CodeSyncValueEntry <em>CodeSyncValueEntry</em>}'.
	 * This default implementation returns null so that we can easily ignore cases.
	 */
	public Adapter createCodeSyncValueEntryAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '{@link ElementContainer <em>ElementContainer</em>}'.
	 * This default implementation returns null so that we can easily ignore cases.
	 */
	public Adapter createElementContainerAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '{@link CodeSyncPackage2 <em>CodeSyncPackage2</em>}'.
	 * This default implementation returns null so that we can easily ignore cases.
	 */
	public Adapter createCodeSyncPackage2Adapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '{@link NestedSyncPackage <em>NestedSyncPackage</em>}'.
	 * This default implementation returns null so that we can easily ignore cases.
	 */
	public Adapter createNestedSyncPackageAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '{@link SyncPackage <em>SyncPackage</em>}'.
	 * This default implementation returns null so that we can easily ignore cases.
	 */
	public Adapter createSyncPackageAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '{@link AssociationDataType <em>AssociationDataType</em>}'.
	 * This default implementation returns null so that we can easily ignore cases.
	 */
	public Adapter createAssociationDataTypeAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '{@link CodeSyncClass <em>CodeSyncClass</em>}'.
	 * This default implementation returns null so that we can easily ignore cases.
	 */
	public Adapter createCodeSyncClassAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '{@link SyncInterface <em>SyncInterface</em>}'.
	 * This default implementation returns null so that we can easily ignore cases.
	 */
	public Adapter createSyncInterfaceAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '{@link SyncOperation <em>SyncOperation</em>}'.
	 * This default implementation returns null so that we can easily ignore cases.
	 */
	public Adapter createSyncOperationAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '{@link StereotypedProperty <em>StereotypedProperty</em>}'.
	 * This default implementation returns null so that we can easily ignore cases.
	 */
	public Adapter createStereotypedPropertyAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '{@link CodeSyncInterfaceRealization <em>CodeSyncInterfaceRealization</em>}'.
	 * This default implementation returns null so that we can easily ignore cases.
	 */
	public Adapter createCodeSyncInterfaceRealizationAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '{@link SyncGeneralization <em>SyncGeneralization</em>}'.
	 * This default implementation returns null so that we can easily ignore cases.
	 */
	public Adapter createSyncGeneralizationAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '{@link CodeSyncAnnotation <em>CodeSyncAnnotation</em>}'.
	 * This default implementation returns null so that we can easily ignore cases.
	 */
	public Adapter createCodeSyncAnnotationAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '{@link CodeSyncComment <em>CodeSyncComment</em>}'.
	 * This default implementation returns null so that we can easily ignore cases.
	 */
	public Adapter createCodeSyncCommentAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '{@link CodeSyncParameter2 <em>CodeSyncParameter2</em>}'.
	 * This default implementation returns null so that we can easily ignore cases.
	 */
	public Adapter createCodeSyncParameter2Adapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '{@link CodeSyncLiteralString2 <em>CodeSyncLiteralString2</em>}'.
	 * This default implementation returns null so that we can easily ignore cases.
	 */
	public Adapter createCodeSyncLiteralString2Adapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '{@link EModelElement <em>EModelElement</em>}'.
	 * This default implementation returns null so that we can easily ignore cases.
	 */
	public Adapter createEModelElementAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '{@link Element <em>Element</em>}'.
	 * This default implementation returns null so that we can easily ignore cases.
	 */
	public Adapter createElementAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '{@link NamedElement <em>NamedElement</em>}'.
	 * This default implementation returns null so that we can easily ignore cases.
	 */
	public Adapter createNamedElementAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '{@link Namespace <em>Namespace</em>}'.
	 * This default implementation returns null so that we can easily ignore cases.
	 */
	public Adapter createNamespaceAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '{@link ParameterableElement <em>ParameterableElement</em>}'.
	 * This default implementation returns null so that we can easily ignore cases.
	 */
	public Adapter createParameterableElementAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '{@link PackageableElement <em>PackageableElement</em>}'.
	 * This default implementation returns null so that we can easily ignore cases.
	 */
	public Adapter createPackageableElementAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '{@link TemplateableElement <em>TemplateableElement</em>}'.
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
	 * Creates a new adapter for an object of class '{@link RedefinableElement <em>RedefinableElement</em>}'.
	 * This default implementation returns null so that we can easily ignore cases.
	 */
	public Adapter createRedefinableElementAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '{@link Type <em>Type</em>}'.
	 * This default implementation returns null so that we can easily ignore cases.
	 */
	public Adapter createTypeAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '{@link Classifier <em>Classifier</em>}'.
	 * This default implementation returns null so that we can easily ignore cases.
	 */
	public Adapter createClassifierAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '{@link DataType <em>DataType</em>}'.
	 * This default implementation returns null so that we can easily ignore cases.
	 */
	public Adapter createDataTypeAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '{@link StructuredClassifier <em>StructuredClassifier</em>}'.
	 * This default implementation returns null so that we can easily ignore cases.
	 */
	public Adapter createStructuredClassifierAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '{@link EncapsulatedClassifier <em>EncapsulatedClassifier</em>}'.
	 * This default implementation returns null so that we can easily ignore cases.
	 */
	public Adapter createEncapsulatedClassifierAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '{@link BehavioredClassifier <em>BehavioredClassifier</em>}'.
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
	 * Creates a new adapter for an object of class '{@link Interface <em>Interface</em>}'.
	 * This default implementation returns null so that we can easily ignore cases.
	 */
	public Adapter createInterfaceAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '{@link Feature <em>Feature</em>}'.
	 * This default implementation returns null so that we can easily ignore cases.
	 */
	public Adapter createFeatureAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '{@link BehavioralFeature <em>BehavioralFeature</em>}'.
	 * This default implementation returns null so that we can easily ignore cases.
	 */
	public Adapter createBehavioralFeatureAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '{@link Operation <em>Operation</em>}'.
	 * This default implementation returns null so that we can easily ignore cases.
	 */
	public Adapter createOperationAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '{@link TypedElement <em>TypedElement</em>}'.
	 * This default implementation returns null so that we can easily ignore cases.
	 */
	public Adapter createTypedElementAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '{@link MultiplicityElement <em>MultiplicityElement</em>}'.
	 * This default implementation returns null so that we can easily ignore cases.
	 */
	public Adapter createMultiplicityElementAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '{@link StructuralFeature <em>StructuralFeature</em>}'.
	 * This default implementation returns null so that we can easily ignore cases.
	 */
	public Adapter createStructuralFeatureAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '{@link ConnectableElement <em>ConnectableElement</em>}'.
	 * This default implementation returns null so that we can easily ignore cases.
	 */
	public Adapter createConnectableElementAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '{@link DeploymentTarget <em>DeploymentTarget</em>}'.
	 * This default implementation returns null so that we can easily ignore cases.
	 */
	public Adapter createDeploymentTargetAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '{@link Property <em>Property</em>}'.
	 * This default implementation returns null so that we can easily ignore cases.
	 */
	public Adapter createPropertyAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '{@link Relationship <em>Relationship</em>}'.
	 * This default implementation returns null so that we can easily ignore cases.
	 */
	public Adapter createRelationshipAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '{@link DirectedRelationship <em>DirectedRelationship</em>}'.
	 * This default implementation returns null so that we can easily ignore cases.
	 */
	public Adapter createDirectedRelationshipAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '{@link Dependency <em>Dependency</em>}'.
	 * This default implementation returns null so that we can easily ignore cases.
	 */
	public Adapter createDependencyAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '{@link Abstraction <em>Abstraction</em>}'.
	 * This default implementation returns null so that we can easily ignore cases.
	 */
	public Adapter createAbstractionAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '{@link Realization <em>Realization</em>}'.
	 * This default implementation returns null so that we can easily ignore cases.
	 */
	public Adapter createRealizationAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '{@link InterfaceRealization <em>InterfaceRealization</em>}'.
	 * This default implementation returns null so that we can easily ignore cases.
	 */
	public Adapter createInterfaceRealizationAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '{@link Generalization <em>Generalization</em>}'.
	 * This default implementation returns null so that we can easily ignore cases.
	 */
	public Adapter createGeneralizationAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '{@link EAnnotation <em>EAnnotation</em>}'.
	 * This default implementation returns null so that we can easily ignore cases.
	 */
	public Adapter createEAnnotationAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '{@link Comment <em>Comment</em>}'.
	 * This default implementation returns null so that we can easily ignore cases.
	 */
	public Adapter createCommentAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '{@link Parameter <em>Parameter</em>}'.
	 * This default implementation returns null so that we can easily ignore cases.
	 */
	public Adapter createParameterAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '{@link ValueSpecification <em>ValueSpecification</em>}'.
	 * This default implementation returns null so that we can easily ignore cases.
	 */
	public Adapter createValueSpecificationAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '{@link LiteralSpecification <em>LiteralSpecification</em>}'.
	 * This default implementation returns null so that we can easily ignore cases.
	 */
	public Adapter createLiteralSpecificationAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '{@link LiteralString <em>LiteralString</em>}'.
	 * This default implementation returns null so that we can easily ignore cases.
	 */
	public Adapter createLiteralStringAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for the default case.
	 * This default implementation returns null.
	 */
	public Adapter createEObjectAdapter() {
		// Reached when no more specific createXXX method applies, so it also returns null unless
		// overridden.
		return null;
	}
}
