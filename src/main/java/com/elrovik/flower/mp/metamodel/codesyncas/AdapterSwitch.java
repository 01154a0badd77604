/*
 * Turns a visited model element into an EMF Adapter by handing each element type to the matching
 * create method of one AdapterFactory. ModelElementMapper supplies the visit and convertDefault
 * hooks that are overridden here. Each override ignores the element it receives and returns
 * whatever its factory method yields, so only the choice of method decides the adapter. UML types,
 * Ecore types and the code-sync extension and node types all go through the one factory held in
 * the final field. convertDefault gives the factory's default adapter.
 */
package com.elrovik.flower.mp.metamodel.codesyncas;

import com.elrovik.flower.mp.metamodel.codesync.AssociationDataType;
import com.elrovik.flower.mp.metamodel.codesync.CodeSyncAnnotation;
import com.elrovik.flower.mp.metamodel.codesync.CodeSyncClass;
import com.elrovik.flower.mp.metamodel.codesync.CodeSyncElement;
import com.elrovik.flower.mp.metamodel.codesync.CodeSyncInterfaceRealization;
import com.elrovik.flower.mp.metamodel.codesync.CodeSyncPackage2;
import com.elrovik.flower.mp.metamodel.codesync.NestedSyncPackage;
import com.elrovik.flower.mp.metamodel.codesync.StereotypedProperty;
import com.elrovik.flower.mp.metamodel.codesync.SyncGeneralization;
import com.elrovik.flower.mp.metamodel.codesync.SyncInterface;
import com.elrovik.flower.mp.metamodel.codesync.SyncOperation;
import com.elrovik.flower.mp.metamodel.codesync.SyncPackage;
import com.elrovik.flower.mp.metamodel.codesync.SyncableElement;
import com.elrovik.flower.mp.metamodel.codesync.SyncableFlagged;

import org.eclipse.emf.common.notify.Adapter;
import org.eclipse.emf.ecore.EAnnotation;
import org.eclipse.emf.ecore.EModelElement;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.uml2.uml.Abstraction;
import org.eclipse.uml2.uml.BehavioralFeature;
import org.eclipse.uml2.uml.BehavioredClassifier;
import org.eclipse.uml2.uml.Classifier;
import org.eclipse.uml2.uml.ConnectableElement;
import org.eclipse.uml2.uml.DataType;
import org.eclipse.uml2.uml.Dependency;
import org.eclipse.uml2.uml.DeploymentTarget;
import org.eclipse.uml2.uml.DirectedRelationship;
import org.eclipse.uml2.uml.Element;
import org.eclipse.uml2.uml.EncapsulatedClassifier;
import org.eclipse.uml2.uml.Feature;
import org.eclipse.uml2.uml.Generalization;
import org.eclipse.uml2.uml.Interface;
import org.eclipse.uml2.uml.InterfaceRealization;
import org.eclipse.uml2.uml.MultiplicityElement;
import org.eclipse.uml2.uml.NamedElement;
import org.eclipse.uml2.uml.Namespace;
import org.eclipse.uml2.uml.Operation;
import org.eclipse.uml2.uml.PackageableElement;
import org.eclipse.uml2.uml.ParameterableElement;
import org.eclipse.uml2.uml.Property;
import org.eclipse.uml2.uml.Realization;
import org.eclipse.uml2.uml.RedefinableElement;
import org.eclipse.uml2.uml.Relationship;
import org.eclipse.uml2.uml.StructuralFeature;
import org.eclipse.uml2.uml.StructuredClassifier;
import org.eclipse.uml2.uml.TemplateableElement;
import org.eclipse.uml2.uml.Type;
import org.eclipse.uml2.uml.TypedElement;

/**
 * Implementation that uses an AdapterFactory to create the Adapter
 * for each visited model element type.
 */
class AdapterSwitch extends ModelElementMapper<Adapter> {

    /**
     * Set once by the constructor and read by every override. The switch holds no other state, so
     * a result depends only on which method is called and on what the factory returns.
     */
    final AdapterFactory factory;

    /**
     * The factory is stored as given, with no null check, so a null factory only shows up as a
     * NullPointerException at the first visit call.
     */
    AdapterSwitch(AdapterFactory factory) {
        this.factory = factory;
    }

    /**
     * The node visits take code-sync marker types from this package and map each to a
     * create...NodeAdapter method; like every override here, the argument is unused.
     */
    @Override
    public Adapter visitPackageNode(SyncMarker object) {
        return factory.createPackageNodeAdapter();
    }

    @Override
    public Adapter visitPackageableNode(SyncElementMarker object) {
        return factory.createPackageableNodeAdapter();
    }

    @Override
    public Adapter visitNamespaceNode(AdapterSwitchBase object) {
        // AdapterSwitchBase extends SyncPackage, but this method returns the namespace node
        // adapter, while visitSyncPackage returns the namespace extension adapter; the method the
        // caller picks decides which one.
        return factory.createNamespaceNodeAdapter();
    }

    @Override
    public Adapter visitClassNode(ConfigurableItem object) {
        return factory.createClassNodeAdapter();
    }

    /**
     * NamedSyncElement here is unqualified, so it resolves to the type in this package, not the
     * codesync type of the same name used by visitClassifierExtension.
     */
    @Override
    public Adapter visitInterfaceNode(NamedSyncElement object) {
        return factory.createInterfaceNodeAdapter();
    }

    @Override
    public Adapter visitDataTypeNode(CodeSyncAsTyped object) {
        return factory.createDataTypeNodeAdapter();
    }

    @Override
    public Adapter visitOperationNode(CodeSyncParameterElement object) {
        return factory.createOperationNodeAdapter();
    }

    @Override
    public Adapter visitPropertyNode(PropertyNode object) {
        return factory.createPropertyNodeAdapter();
    }

    @Override
    public Adapter visitGeneralizationNode(CodeSyncAsNamed object) {
        return factory.createGeneralizationNodeAdapter();
    }

    @Override
    public Adapter visitInterfaceRealizationNode(CodeSyncAsElement object) {
        return factory.createInterfaceRealizationNodeAdapter();
    }

    @Override
    public Adapter visitAnnotationNode(CodeSyncAsTemplate object) {
        return factory.createAnnotationNodeAdapter();
    }

    /**
     * EModelElement is the Ecore-level type, as opposed to the UML Element handled by
     * visitElement; the two map to different factory methods.
     */
    @Override
    public Adapter visitModelElement(EModelElement object) {
        return factory.createModelElementAdapter();
    }

    @Override
    public Adapter visitElement(Element object) {
        return factory.createElementAdapter();
    }

    @Override
    public Adapter visitNamedElement(NamedElement object) {
        return factory.createNamedElementAdapter();
    }

    /**
     * The namespace argument is unused; every Namespace visited here gets the same kind of
     * adapter.
     */
    @Override
    public Adapter visitNamespace(Namespace namespace) {
        return factory.createNamespaceAdapter();
    }

    @Override
    public Adapter visitParameterableElement(ParameterableElement element) {
        return factory.createParameterableElementAdapter();
    }

    @Override
    public Adapter visitPackageableElement(PackageableElement packageableElement) {
        return factory.createPackageableElementAdapter();
    }

    @Override
    public Adapter visitTemplateableElement(TemplateableElement element) {
        return factory.createTemplateableElementAdapter();
    }

    /**
     * The UML Package type is fully qualified because the simple name Package would resolve to
     * java.lang.Package, which every Java file imports implicitly.
     */
    @Override
    public Adapter visitPackage(org.eclipse.uml2.uml.Package package_) {
        return factory.createPackageAdapter();
    }

    /**
     * CodeSyncPackage2 is paired with the package spec adapter, a separate factory method from the
     * package extension adapter used for NestedSyncPackage.
     */
    @Override
    public Adapter visitPackageSpec(CodeSyncPackage2 packageSpec) {
        return factory.createPackageSpecAdapter();
    }

    @Override
    public Adapter visitElementExtension(CodeSyncElement elementExtension) {
        return factory.createElementExtensionAdapter();
    }

    /**
     * The SyncPackage type is paired with the namespace extension adapter, not with a package
     * adapter.
     */
    @Override
    public Adapter visitSyncPackage(SyncPackage namespaceExtension) {
        return factory.createNamespaceExtensionAdapter();
    }

    @Override
    public Adapter visitPackageExtension(NestedSyncPackage packageExtension) {
        return factory.createPackageExtensionAdapter();
    }

    @Override
    public Adapter visitRedefinableElement(RedefinableElement object) {
        return factory.createRedefinableElementAdapter();
    }

    @Override
    public Adapter visitType(Type object) {
        return factory.createTypeAdapter();
    }

    /**
     * Classifier and its narrower kinds below each have their own factory method; no override
     * falls back to a broader one.
     */
    @Override
    public Adapter visitClassifier(Classifier classifier) {
        return factory.createClassifierAdapter();
    }

    @Override
    public Adapter visitStructuredClassifier(StructuredClassifier object) {
        return factory.createStructuredClassifierAdapter();
    }

    @Override
    public Adapter visitEncapsulatedClassifier(EncapsulatedClassifier object) {
        return factory.createEncapsulatedClassifierAdapter();
    }

    @Override
    public Adapter visitBehavioredClassifier(BehavioredClassifier object) {
        return factory.createBehavioredClassifierAdapter();
    }

    /**
     * The UML Class type is fully qualified because the simple name Class would resolve to
     * java.lang.Class.
     */
    @Override
    public Adapter visitClass(org.eclipse.uml2.uml.Class class_) {
        return factory.createClassAdapter();
    }

    /**
     * The parameter is fully qualified to name the codesync NamedSyncElement, since the
     * unqualified name in this file means the type in this package.
     */
    @Override
    public Adapter visitClassifierExtension(com.elrovik.flower.mp.metamodel.codesync.NamedSyncElement typeExtension) {
        return factory.createClassifierExtensionAdapter();
    }

    @Override
    public Adapter visitClassExtension(CodeSyncClass classExtension) {
        return factory.createClassExtensionAdapter();
    }

    @Override
    public Adapter visitInterfaceExtension(SyncInterface interfaceExtension) {
        return factory.createInterfaceExtensionAdapter();
    }

    @Override
    public Adapter visitInterface(Interface interface_) {
        return factory.createInterfaceAdapter();
    }

    @Override
    public Adapter visitDataType(DataType dataType) {
        return factory.createDataTypeAdapter();
    }

    /**
     * AssociationDataType is paired with the data type extension adapter, next to visitDataType
     * for the plain UML DataType.
     */
    @Override
    public Adapter visitDataTypeExtension(AssociationDataType dataTypeExtension) {
        return factory.createDataTypeExtensionAdapter();
    }

    @Override
    public Adapter visitFeature(Feature feature) {
        return factory.createFeatureAdapter();
    }

    @Override
    public Adapter visitBehavioralFeature(BehavioralFeature object) {
        return factory.createBehavioralFeatureAdapter();
    }

    @Override
    public Adapter visitOperation(Operation operation) {
        return factory.createOperationAdapter();
    }

    /**
     * SyncableElement maps to the feature extension adapter and SyncableFlagged to the typed
     * extension adapter.
     */
    @Override
    public Adapter visitFeatureExtension(SyncableElement object) {
        return factory.createFeatureExtensionAdapter();
    }

    @Override
    public Adapter visitTypedExtension(SyncableFlagged object) {
        return factory.createTypedExtensionAdapter();
    }

    /**
     * SyncOperation maps to the operation spec adapter, separate from the UML Operation adapter.
     */
    @Override
    public Adapter visitOperationSpec(SyncOperation object) {
        return factory.createOperationSpecAdapter();
    }

    @Override
    public Adapter visitTypedElement(TypedElement object) {
        return factory.createTypedElementAdapter();
    }

    @Override
    public Adapter visitMultiplicityElement(MultiplicityElement object) {
        return factory.createMultiplicityElementAdapter();
    }

    @Override
    public Adapter visitStructuralFeature(StructuralFeature object) {
        return factory.createStructuralFeatureAdapter();
    }

    @Override
    public Adapter visitConnectableElement(ConnectableElement connectableElement) {
        return factory.createConnectableElementAdapter();
    }

    @Override
    public Adapter visitDeploymentTarget(DeploymentTarget deploymentTarget) {
        return factory.createDeploymentTargetAdapter();
    }

    @Override
    public Adapter visitProperty(Property object) {
        return factory.createPropertyAdapter();
    }

    /**
     * StereotypedProperty is paired with the property extension adapter.
     */
    @Override
    public Adapter visitPropertyExtension(StereotypedProperty object) {
        return factory.createPropertyExtensionAdapter();
    }

    @Override
    public Adapter visitRelationship(Relationship object) {
        return factory.createRelationshipAdapter();
    }

    @Override
    public Adapter visitDirectedRelationship(DirectedRelationship object) {
        return factory.createDirectedRelationshipAdapter();
    }

    @Override
    public Adapter visitGeneralization(Generalization object) {
        return factory.createGeneralizationAdapter();
    }

    /**
     * SyncGeneralization is paired with the generalization extension adapter.
     */
    @Override
    public Adapter visitSyncGeneralization(SyncGeneralization object) {
        return factory.createGeneralizationExtensionAdapter();
    }

    @Override
    public Adapter visitDependency(Dependency object) {
        return factory.createDependencyAdapter();
    }

    @Override
    public Adapter visitAbstraction(Abstraction object) {
        return factory.createAbstractionAdapter();
    }

    @Override
    public Adapter visitRealization(Realization object) {
        return factory.createRealizationAdapter();
    }

    @Override
    public Adapter visitInterfaceRealization(InterfaceRealization object) {
        return factory.createInterfaceRealizationAdapter();
    }

    /**
     * CodeSyncInterfaceRealization maps to the realization extension adapter, not the interface
     * realization adapter used for the UML InterfaceRealization.
     */
    @Override
    public Adapter visitCodeSyncInterfaceRealization(CodeSyncInterfaceRealization object) {
        return factory.createRealizationExtensionAdapter();
    }

    /**
     * EAnnotation is the Ecore annotation type; its code-sync counterpart, CodeSyncAnnotation, is
     * handled just below.
     */
    @Override
    public Adapter visitAnnotation(EAnnotation object) {
        return factory.createAnnotationAdapter();
    }

    @Override
    public Adapter visitAnnotationExtension(CodeSyncAnnotation object) {
        return factory.createAnnotationExtensionAdapter();
    }

    /**
     * The EObject argument is unused; whatever element reaches this hook gets the factory's
     * default adapter.
     */
    @Override
    public Adapter convertDefault(EObject model) {
        return factory.createDefaultAdapter();
    }

}
