/*
 * Maps EMF model objects to a result of type T chosen by a subclass, by dispatching on each
 * object's Ecore class and offering the object to a chain of overridable visitor methods. convert
 * passes the object's EClass to convertByClass. That method climbs first supertypes until it
 * reaches a class owned by the package held in the static registry, and then convertByClassId
 * switches on that class's classifier ID. Each ID case calls visitors in a fixed order, casting
 * the object to each visitor's parameter type, and returns the first non-null result. Every stub
 * returns null, so a subclass sets behavior by overriding only the visitors it needs. When no
 * visitor answers, or the class chain never reaches the registry package, convertDefault supplies
 * the result, which is also null unless overridden.
 */
package com.elrovik.flower.mp.metamodel.codesyncas;

import com.elrovik.flower.mp.metamodel.codesync.SyncOperation;
import com.elrovik.flower.mp.metamodel.codesync.NestedSyncPackage;

import java.util.List;

import org.eclipse.emf.ecore.EAnnotation;
import org.eclipse.emf.ecore.EClass;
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
 * Instances have no fields of their own; apart from the static registry, every result comes from
 * the visitor methods a subclass overrides, so one mapper can serve any number of convert calls. A
 * null from a visitor means the next visitor is tried.
 */
public class ModelElementMapper<T> {
    /**
     * Package whose classes convertByClass recognises by containment. Because the field is static,
     * one value is shared by every mapper instance and subclass.
     */
    protected static CodeSyncAsPackage registry;
    
    public ModelElementMapper() {
        // Set lazily on the first construction. The constructor fills it before any instance
        // method of that mapper runs, so the containment test in convertByClass compares against
        // the package and not against null. Later constructions find it set and leave it
        // unchanged.
        if (registry == null) {
            registry = CodeSyncAsPackage.eINSTANCE;
        }
    }
    
	/**
	 * Entry point: dispatch starts from the object's own EClass. A null object fails with
	 * NullPointerException on the eClass() call. A null result means that neither a visitor nor
	 * convertDefault produced a value.
	 */
	public T convert(EObject object) {
		return convertByClass(object.eClass(), object);
	}
	
	// Classes of this package are dispatched by id; others are retried with their first supertype.
	protected T convertByClass(EClass eClass, EObject object) {
		// Identity test: a class belongs to the registry package only when that package object is
		// its direct container. A class from any other package, even one that extends a registry
		// class, falls through to the supertype walk below.
		if(eClass.eContainer() == registry) {
			return convertByClassId(eClass.getClassifierID(), object);
		}
		
		// Only the first declared supertype is followed; supertypes after index 0 are never
		// consulted. For example, a class declared in another package whose first supertype is the
		// registry class with ID 7 reaches case 7 with the original object, so the visitors there
		// receive the subclass instance.
		List<EClass> eSuperTypes_ = eClass.getESuperTypes();
		// A class whose first-supertype chain ends without reaching the registry package goes
		// straight to convertDefault and skips every visitor.
		if(eSuperTypes_.isEmpty()) {
			return convertDefault(object);
		}
		// Recursion goes one level per first-supertype step, until it reaches a registry class or
		// a class with no supertypes. The object is passed through unchanged at each level.
		return convertByClass(eSuperTypes_.get(0), object);
	}
	
	// Tries the visitors from the most specific type to the most general one; the first non-null result wins.
	protected T convertByClassId(int classifierId, EObject object) {
		// Holds the latest visitor result; it stays null while each visitor in the case declines.
		T retVal = null;
	
		// The IDs handled are 0 through 10. Every case ends in its own return, so no case falls
		// through into the next, and any other ID goes straight to default.
		switch(classifierId) {
		// ID 0: SyncMarker objects are tried as a package node, then as a CodeSyncPackage2, a UML
		// Package, and on up through Namespace, PackageableElement, TemplateableElement,
		// NamedElement, ParameterableElement, Element and EModelElement. Unlike IDs 1 and 2, this
		// chain never calls visitElementExtension.
		case 0:
               // The object is cast before each visitor call, and a downcast is checked at run
               // time. An object whose class has this ID but does not implement a visitor's
               // parameter type therefore throws ClassCastException at that call instead of being
               // skipped.
               retVal = this.visitPackageNode((SyncMarker)object);
            if(retVal != null) {
               return retVal;
            }
            
               retVal = this.visitPackageSpec((com.elrovik.flower.mp.metamodel.codesync.CodeSyncPackage2)(SyncMarker)object);
            if(retVal != null) {
               return retVal;
            }
            
               retVal = this.visitPackage((org.eclipse.uml2.uml.Package)(SyncMarker)object);
            if(retVal != null) {
               return retVal;
            }
            
               retVal = this.visitNamespace((Namespace)(SyncMarker)object);
            if(retVal != null) {
               return retVal;
            }
            
               retVal = this.visitPackageableElement((PackageableElement)(SyncMarker)object);
            if(retVal != null) {
               return retVal;
            }
            
               retVal = this.visitTemplateableElement((TemplateableElement)(SyncMarker)object);
            if(retVal != null) {
               return retVal;
            }
            
               retVal = this.visitNamedElement((NamedElement)(SyncMarker)object);
            if(retVal != null) {
               return retVal;
            }
            
               retVal = this.visitParameterableElement((ParameterableElement)(SyncMarker)object);
            if(retVal != null) {
               return retVal;
            }
            
               retVal = this.visitElement((Element)(SyncMarker)object);
            if(retVal != null) {
               return retVal;
            }
            
               retVal = this.visitModelElement((EModelElement)(SyncMarker)object);
            if(retVal != null) {
               return retVal;
            }
            
               // Last resort for ID 0: convertDefault gets the original object reference. Whatever
               // it returns, null included, is what convert returns, because the check and the
               // return below yield the same value.
               retVal = this.convertDefault(object);
            if(retVal != null) {
               return retVal;
            }
            
         return retVal;

		// ID 1: SyncElementMarker objects go first to visitPackageableNode, then are tried as a
		// NestedSyncPackage, a SyncPackage and a UML Package. They then reach
		// visitElementExtension before the generic UML chain from Namespace down to EModelElement.
		// An override of visitElementExtension therefore intercepts these objects ahead of
		// visitNamespace and every visitor after it.
		case 1:
               retVal = this.visitPackageableNode((SyncElementMarker)object);
            if(retVal != null) {
               return retVal;
            }
            
               retVal = this.visitPackageExtension((NestedSyncPackage)(SyncElementMarker)object);
            if(retVal != null) {
               return retVal;
            }
            
               retVal = this.visitSyncPackage((com.elrovik.flower.mp.metamodel.codesync.SyncPackage)(SyncElementMarker)object);
            if(retVal != null) {
               return retVal;
            }
            
               retVal = this.visitPackage((org.eclipse.uml2.uml.Package)(SyncElementMarker)object);
            if(retVal != null) {
               return retVal;
            }
            
               retVal = this.visitElementExtension((com.elrovik.flower.mp.metamodel.codesync.CodeSyncElement)(SyncElementMarker)object);
            if(retVal != null) {
               return retVal;
            }
            
               retVal = this.visitNamespace((Namespace)(SyncElementMarker)object);
            if(retVal != null) {
               return retVal;
            }
            
               retVal = this.visitPackageableElement((PackageableElement)(SyncElementMarker)object);
            if(retVal != null) {
               return retVal;
            }
            
               retVal = this.visitTemplateableElement((TemplateableElement)(SyncElementMarker)object);
            if(retVal != null) {
               return retVal;
            }
            
               retVal = this.visitNamedElement((NamedElement)(SyncElementMarker)object);
            if(retVal != null) {
               return retVal;
            }
            
               retVal = this.visitParameterableElement((ParameterableElement)(SyncElementMarker)object);
            if(retVal != null) {
               return retVal;
            }
            
               retVal = this.visitElement((Element)(SyncElementMarker)object);
            if(retVal != null) {
               return retVal;
            }
            
               retVal = this.visitModelElement((EModelElement)(SyncElementMarker)object);
            if(retVal != null) {
               return retVal;
            }
            
               retVal = this.convertDefault(object);
            if(retVal != null) {
               return retVal;
            }
            
         return retVal;

		// ID 2: AdapterSwitchBase objects follow nearly the same order as ID 1 but skip
		// visitPackageExtension, going from visitNamespaceNode straight to visitSyncPackage. An
		// override of visitPackageExtension never sees objects with this ID.
		case 2:
               retVal = this.visitNamespaceNode((AdapterSwitchBase)object);
            if(retVal != null) {
               return retVal;
            }
            
               retVal = this.visitSyncPackage((com.elrovik.flower.mp.metamodel.codesync.SyncPackage)(AdapterSwitchBase)object);
            if(retVal != null) {
               return retVal;
            }
            
               retVal = this.visitPackage((org.eclipse.uml2.uml.Package)(AdapterSwitchBase)object);
            if(retVal != null) {
               return retVal;
            }
            
               retVal = this.visitElementExtension((com.elrovik.flower.mp.metamodel.codesync.CodeSyncElement)(AdapterSwitchBase)object);
            if(retVal != null) {
               return retVal;
            }
            
               retVal = this.visitNamespace((Namespace)(AdapterSwitchBase)object);
            if(retVal != null) {
               return retVal;
            }
            
               retVal = this.visitPackageableElement((PackageableElement)(AdapterSwitchBase)object);
            if(retVal != null) {
               return retVal;
            }
            
               retVal = this.visitTemplateableElement((TemplateableElement)(AdapterSwitchBase)object);
            if(retVal != null) {
               return retVal;
            }
            
               retVal = this.visitNamedElement((NamedElement)(AdapterSwitchBase)object);
            if(retVal != null) {
               return retVal;
            }
            
               retVal = this.visitParameterableElement((ParameterableElement)(AdapterSwitchBase)object);
            if(retVal != null) {
               return retVal;
            }
            
               retVal = this.visitElement((Element)(AdapterSwitchBase)object);
            if(retVal != null) {
               return retVal;
            }
            
               retVal = this.visitModelElement((EModelElement)(AdapterSwitchBase)object);
            if(retVal != null) {
               return retVal;
            }
            
               retVal = this.convertDefault(object);
            if(retVal != null) {
               return retVal;
            }
            
         return retVal;

		// ID 3: ConfigurableItem objects run the longest chain, 18 visitors plus convertDefault.
		// The order is node, CodeSyncClass, UML Class and the codesync NamedSyncElement, then
		// EncapsulatedClassifier and BehavioredClassifier before visitElementExtension, with
		// StructuredClassifier, Classifier and the rest only after it. An override of
		// visitElementExtension thus wins over visitStructuredClassifier and visitClassifier for
		// these objects.
		case 3:
               retVal = this.visitClassNode((ConfigurableItem)object);
            if(retVal != null) {
               return retVal;
            }
            
               retVal = this.visitClassExtension((com.elrovik.flower.mp.metamodel.codesync.CodeSyncClass)(ConfigurableItem)object);
            if(retVal != null) {
               return retVal;
            }
            
               retVal = this.visitClass((org.eclipse.uml2.uml.Class)(ConfigurableItem)object);
            if(retVal != null) {
               return retVal;
            }
            
               // The target here is the NamedSyncElement of the codesync package, named in full.
               // The unqualified NamedSyncElement used as the node type for ID 4 is the type of
               // this package, so the two names refer to different types.
               retVal = this.visitClassifierExtension((com.elrovik.flower.mp.metamodel.codesync.NamedSyncElement)(ConfigurableItem)object);
            if(retVal != null) {
               return retVal;
            }
            
               retVal = this.visitEncapsulatedClassifier((EncapsulatedClassifier)(ConfigurableItem)object);
            if(retVal != null) {
               return retVal;
            }
            
               retVal = this.visitBehavioredClassifier((BehavioredClassifier)(ConfigurableItem)object);
            if(retVal != null) {
               return retVal;
            }
            
               retVal = this.visitElementExtension((com.elrovik.flower.mp.metamodel.codesync.CodeSyncElement)(ConfigurableItem)object);
            if(retVal != null) {
               return retVal;
            }
            
               retVal = this.visitStructuredClassifier((StructuredClassifier)(ConfigurableItem)object);
            if(retVal != null) {
               return retVal;
            }
            
               retVal = this.visitClassifier((Classifier)(ConfigurableItem)object);
            if(retVal != null) {
               return retVal;
            }
            
               retVal = this.visitNamespace((Namespace)(ConfigurableItem)object);
            if(retVal != null) {
               return retVal;
            }
            
               retVal = this.visitRedefinableElement((RedefinableElement)(ConfigurableItem)object);
            if(retVal != null) {
               return retVal;
            }
            
               retVal = this.visitType((Type)(ConfigurableItem)object);
            if(retVal != null) {
               return retVal;
            }
            
               retVal = this.visitTemplateableElement((TemplateableElement)(ConfigurableItem)object);
            if(retVal != null) {
               return retVal;
            }
            
               retVal = this.visitPackageableElement((PackageableElement)(ConfigurableItem)object);
            if(retVal != null) {
               return retVal;
            }
            
               retVal = this.visitNamedElement((NamedElement)(ConfigurableItem)object);
            if(retVal != null) {
               return retVal;
            }
            
               retVal = this.visitParameterableElement((ParameterableElement)(ConfigurableItem)object);
            if(retVal != null) {
               return retVal;
            }
            
               retVal = this.visitElement((Element)(ConfigurableItem)object);
            if(retVal != null) {
               return retVal;
            }
            
               retVal = this.visitModelElement((EModelElement)(ConfigurableItem)object);
            if(retVal != null) {
               return retVal;
            }
            
               retVal = this.convertDefault(object);
            if(retVal != null) {
               return retVal;
            }
            
         return retVal;

		// ID 4: objects are first cast to this package's NamedSyncElement for visitInterfaceNode,
		// then tried as a SyncInterface, a UML Interface and the codesync NamedSyncElement. Here
		// visitClassifier comes before visitElementExtension, the reverse of ID 3.
		case 4:
               retVal = this.visitInterfaceNode((NamedSyncElement)object);
            if(retVal != null) {
               return retVal;
            }
            
               retVal = this.visitInterfaceExtension((com.elrovik.flower.mp.metamodel.codesync.SyncInterface)(NamedSyncElement)object);
            if(retVal != null) {
               return retVal;
            }
            
               retVal = this.visitInterface((Interface)(NamedSyncElement)object);
            if(retVal != null) {
               return retVal;
            }
            
               retVal = this.visitClassifierExtension((com.elrovik.flower.mp.metamodel.codesync.NamedSyncElement)(NamedSyncElement)object);
            if(retVal != null) {
               return retVal;
            }
            
               retVal = this.visitClassifier((Classifier)(NamedSyncElement)object);
            if(retVal != null) {
               return retVal;
            }
            
               retVal = this.visitElementExtension((com.elrovik.flower.mp.metamodel.codesync.CodeSyncElement)(NamedSyncElement)object);
            if(retVal != null) {
               return retVal;
            }
            
               retVal = this.visitNamespace((Namespace)(NamedSyncElement)object);
            if(retVal != null) {
               return retVal;
            }
            
               retVal = this.visitRedefinableElement((RedefinableElement)(NamedSyncElement)object);
            if(retVal != null) {
               return retVal;
            }
            
               retVal = this.visitType((Type)(NamedSyncElement)object);
            if(retVal != null) {
               return retVal;
            }
            
               retVal = this.visitTemplateableElement((TemplateableElement)(NamedSyncElement)object);
            if(retVal != null) {
               return retVal;
            }
            
               retVal = this.visitPackageableElement((PackageableElement)(NamedSyncElement)object);
            if(retVal != null) {
               return retVal;
            }
            
               retVal = this.visitNamedElement((NamedElement)(NamedSyncElement)object);
            if(retVal != null) {
               return retVal;
            }
            
               retVal = this.visitParameterableElement((ParameterableElement)(NamedSyncElement)object);
            if(retVal != null) {
               return retVal;
            }
            
               retVal = this.visitElement((Element)(NamedSyncElement)object);
            if(retVal != null) {
               return retVal;
            }
            
               retVal = this.visitModelElement((EModelElement)(NamedSyncElement)object);
            if(retVal != null) {
               return retVal;
            }
            
               retVal = this.convertDefault(object);
            if(retVal != null) {
               return retVal;
            }
            
         return retVal;

		// ID 5: CodeSyncAsTyped objects are tried as a data-type node, an AssociationDataType and
		// a UML DataType. They then reach visitElementExtension, then Classifier, Namespace,
		// RedefinableElement, Type and the shared tail. Unlike IDs 3 and 4, this chain has no
		// visitClassifierExtension step.
		case 5:
               retVal = this.visitDataTypeNode((CodeSyncAsTyped)object);
            if(retVal != null) {
               return retVal;
            }
            
               retVal = this.visitDataTypeExtension((com.elrovik.flower.mp.metamodel.codesync.AssociationDataType)(CodeSyncAsTyped)object);
            if(retVal != null) {
               return retVal;
            }
            
               retVal = this.visitDataType((DataType)(CodeSyncAsTyped)object);
            if(retVal != null) {
               return retVal;
            }
            
               retVal = this.visitElementExtension((com.elrovik.flower.mp.metamodel.codesync.CodeSyncElement)(CodeSyncAsTyped)object);
            if(retVal != null) {
               return retVal;
            }
            
               retVal = this.visitClassifier((Classifier)(CodeSyncAsTyped)object);
            if(retVal != null) {
               return retVal;
            }
            
               retVal = this.visitNamespace((Namespace)(CodeSyncAsTyped)object);
            if(retVal != null) {
               return retVal;
            }
            
               retVal = this.visitRedefinableElement((RedefinableElement)(CodeSyncAsTyped)object);
            if(retVal != null) {
               return retVal;
            }
            
               retVal = this.visitType((Type)(CodeSyncAsTyped)object);
            if(retVal != null) {
               return retVal;
            }
            
               retVal = this.visitTemplateableElement((TemplateableElement)(CodeSyncAsTyped)object);
            if(retVal != null) {
               return retVal;
            }
            
               retVal = this.visitPackageableElement((PackageableElement)(CodeSyncAsTyped)object);
            if(retVal != null) {
               return retVal;
            }
            
               retVal = this.visitNamedElement((NamedElement)(CodeSyncAsTyped)object);
            if(retVal != null) {
               return retVal;
            }
            
               retVal = this.visitParameterableElement((ParameterableElement)(CodeSyncAsTyped)object);
            if(retVal != null) {
               return retVal;
            }
            
               retVal = this.visitElement((Element)(CodeSyncAsTyped)object);
            if(retVal != null) {
               return retVal;
            }
            
               retVal = this.visitModelElement((EModelElement)(CodeSyncAsTyped)object);
            if(retVal != null) {
               return retVal;
            }
            
               retVal = this.convertDefault(object);
            if(retVal != null) {
               return retVal;
            }
            
         return retVal;

		// ID 6: CodeSyncParameterElement objects pass the operation visitors (node, SyncOperation,
		// UML Operation), then the SyncableElement and SyncableFlagged visitors, then
		// BehavioralFeature. ParameterableElement and TemplateableElement are tried before
		// visitElementExtension, visitNamespace and visitFeature. A generic override of
		// visitParameterableElement therefore catches operations before any feature-level visitor
		// does.
		case 6:
               retVal = this.visitOperationNode((CodeSyncParameterElement)object);
            if(retVal != null) {
               return retVal;
            }
            
               retVal = this.visitOperationSpec((SyncOperation)(CodeSyncParameterElement)object);
            if(retVal != null) {
               return retVal;
            }
            
               retVal = this.visitOperation((Operation)(CodeSyncParameterElement)object);
            if(retVal != null) {
               return retVal;
            }
            
               retVal = this.visitFeatureExtension((com.elrovik.flower.mp.metamodel.codesync.SyncableElement)(CodeSyncParameterElement)object);
            if(retVal != null) {
               return retVal;
            }
            
               retVal = this.visitTypedExtension((com.elrovik.flower.mp.metamodel.codesync.SyncableFlagged)(CodeSyncParameterElement)object);
            if(retVal != null) {
               return retVal;
            }
            
               retVal = this.visitBehavioralFeature((BehavioralFeature)(CodeSyncParameterElement)object);
            if(retVal != null) {
               return retVal;
            }
            
               retVal = this.visitParameterableElement((ParameterableElement)(CodeSyncParameterElement)object);
            if(retVal != null) {
               return retVal;
            }
            
               retVal = this.visitTemplateableElement((TemplateableElement)(CodeSyncParameterElement)object);
            if(retVal != null) {
               return retVal;
            }
            
               retVal = this.visitElementExtension((com.elrovik.flower.mp.metamodel.codesync.CodeSyncElement)(CodeSyncParameterElement)object);
            if(retVal != null) {
               return retVal;
            }
            
               retVal = this.visitNamespace((Namespace)(CodeSyncParameterElement)object);
            if(retVal != null) {
               return retVal;
            }
            
               retVal = this.visitFeature((Feature)(CodeSyncParameterElement)object);
            if(retVal != null) {
               return retVal;
            }
            
               retVal = this.visitRedefinableElement((RedefinableElement)(CodeSyncParameterElement)object);
            if(retVal != null) {
               return retVal;
            }
            
               retVal = this.visitNamedElement((NamedElement)(CodeSyncParameterElement)object);
            if(retVal != null) {
               return retVal;
            }
            
               retVal = this.visitElement((Element)(CodeSyncParameterElement)object);
            if(retVal != null) {
               return retVal;
            }
            
               retVal = this.visitModelElement((EModelElement)(CodeSyncParameterElement)object);
            if(retVal != null) {
               return retVal;
            }
            
               retVal = this.convertDefault(object);
            if(retVal != null) {
               return retVal;
            }
            
         return retVal;

		// ID 7: PropertyNode objects pass 17 visitors. After the property-specific and mixin
		// visitors come StructuralFeature, ConnectableElement and DeploymentTarget, then
		// visitElementExtension, then Feature, TypedElement and MultiplicityElement ahead of the
		// generic tail. visitNamespace and visitPackageableElement are not part of this chain.
		case 7:
               retVal = this.visitPropertyNode((PropertyNode)object);
            if(retVal != null) {
               return retVal;
            }
            
               retVal = this.visitPropertyExtension((com.elrovik.flower.mp.metamodel.codesync.StereotypedProperty)(PropertyNode)object);
            if(retVal != null) {
               return retVal;
            }
            
               retVal = this.visitProperty((Property)(PropertyNode)object);
            if(retVal != null) {
               return retVal;
            }
            
               retVal = this.visitFeatureExtension((com.elrovik.flower.mp.metamodel.codesync.SyncableElement)(PropertyNode)object);
            if(retVal != null) {
               return retVal;
            }
            
               retVal = this.visitTypedExtension((com.elrovik.flower.mp.metamodel.codesync.SyncableFlagged)(PropertyNode)object);
            if(retVal != null) {
               return retVal;
            }
            
               retVal = this.visitStructuralFeature((StructuralFeature)(PropertyNode)object);
            if(retVal != null) {
               return retVal;
            }
            
               retVal = this.visitConnectableElement((ConnectableElement)(PropertyNode)object);
            if(retVal != null) {
               return retVal;
            }
            
               retVal = this.visitDeploymentTarget((DeploymentTarget)(PropertyNode)object);
            if(retVal != null) {
               return retVal;
            }
            
               retVal = this.visitElementExtension((com.elrovik.flower.mp.metamodel.codesync.CodeSyncElement)(PropertyNode)object);
            if(retVal != null) {
               return retVal;
            }
            
               retVal = this.visitFeature((Feature)(PropertyNode)object);
            if(retVal != null) {
               return retVal;
            }
            
               retVal = this.visitTypedElement((TypedElement)(PropertyNode)object);
            if(retVal != null) {
               return retVal;
            }
            
               retVal = this.visitMultiplicityElement((MultiplicityElement)(PropertyNode)object);
            if(retVal != null) {
               return retVal;
            }
            
               retVal = this.visitParameterableElement((ParameterableElement)(PropertyNode)object);
            if(retVal != null) {
               return retVal;
            }
            
               retVal = this.visitRedefinableElement((RedefinableElement)(PropertyNode)object);
            if(retVal != null) {
               return retVal;
            }
            
               retVal = this.visitNamedElement((NamedElement)(PropertyNode)object);
            if(retVal != null) {
               return retVal;
            }
            
               retVal = this.visitElement((Element)(PropertyNode)object);
            if(retVal != null) {
               return retVal;
            }
            
               retVal = this.visitModelElement((EModelElement)(PropertyNode)object);
            if(retVal != null) {
               return retVal;
            }
            
               retVal = this.convertDefault(object);
            if(retVal != null) {
               return retVal;
            }
            
         return retVal;

		// ID 8: CodeSyncAsNamed objects are tried as a generalization node, a SyncGeneralization
		// and a UML Generalization. They then go to visitElementExtension, DirectedRelationship
		// and Relationship, and finally Element and EModelElement. visitNamedElement is never
		// called for this ID, so a NamedElement override does not see these objects.
		case 8:
               retVal = this.visitGeneralizationNode((CodeSyncAsNamed)object);
            if(retVal != null) {
               return retVal;
            }
            
               retVal = this.visitSyncGeneralization((com.elrovik.flower.mp.metamodel.codesync.SyncGeneralization)(CodeSyncAsNamed)object);
            if(retVal != null) {
               return retVal;
            }
            
               retVal = this.visitGeneralization((Generalization)(CodeSyncAsNamed)object);
            if(retVal != null) {
               return retVal;
            }
            
               retVal = this.visitElementExtension((com.elrovik.flower.mp.metamodel.codesync.CodeSyncElement)(CodeSyncAsNamed)object);
            if(retVal != null) {
               return retVal;
            }
            
               retVal = this.visitDirectedRelationship((DirectedRelationship)(CodeSyncAsNamed)object);
            if(retVal != null) {
               return retVal;
            }
            
               retVal = this.visitRelationship((Relationship)(CodeSyncAsNamed)object);
            if(retVal != null) {
               return retVal;
            }
            
               retVal = this.visitElement((Element)(CodeSyncAsNamed)object);
            if(retVal != null) {
               return retVal;
            }
            
               retVal = this.visitModelElement((EModelElement)(CodeSyncAsNamed)object);
            if(retVal != null) {
               return retVal;
            }
            
               retVal = this.convertDefault(object);
            if(retVal != null) {
               return retVal;
            }
            
         return retVal;

		// ID 9: CodeSyncAsElement objects go from the interface-realization visitors through
		// Realization, Abstraction and Dependency. The chain then alternates between the
		// packageable or named steps and the relationship steps: PackageableElement,
		// DirectedRelationship, NamedElement, ParameterableElement, Relationship. An override of
		// visitDirectedRelationship therefore sees these objects before visitNamedElement does.
		case 9:
               retVal = this.visitInterfaceRealizationNode((CodeSyncAsElement)object);
            if(retVal != null) {
               return retVal;
            }
            
               retVal = this.visitCodeSyncInterfaceRealization((com.elrovik.flower.mp.metamodel.codesync.CodeSyncInterfaceRealization)(CodeSyncAsElement)object);
            if(retVal != null) {
               return retVal;
            }
            
               retVal = this.visitInterfaceRealization((InterfaceRealization)(CodeSyncAsElement)object);
            if(retVal != null) {
               return retVal;
            }
            
               retVal = this.visitElementExtension((com.elrovik.flower.mp.metamodel.codesync.CodeSyncElement)(CodeSyncAsElement)object);
            if(retVal != null) {
               return retVal;
            }
            
               retVal = this.visitRealization((Realization)(CodeSyncAsElement)object);
            if(retVal != null) {
               return retVal;
            }
            
               retVal = this.visitAbstraction((Abstraction)(CodeSyncAsElement)object);
            if(retVal != null) {
               return retVal;
            }
            
               retVal = this.visitDependency((Dependency)(CodeSyncAsElement)object);
            if(retVal != null) {
               return retVal;
            }
            
               retVal = this.visitPackageableElement((PackageableElement)(CodeSyncAsElement)object);
            if(retVal != null) {
               return retVal;
            }
            
               retVal = this.visitDirectedRelationship((DirectedRelationship)(CodeSyncAsElement)object);
            if(retVal != null) {
               return retVal;
            }
            
               retVal = this.visitNamedElement((NamedElement)(CodeSyncAsElement)object);
            if(retVal != null) {
               return retVal;
            }
            
               retVal = this.visitParameterableElement((ParameterableElement)(CodeSyncAsElement)object);
            if(retVal != null) {
               return retVal;
            }
            
               retVal = this.visitRelationship((Relationship)(CodeSyncAsElement)object);
            if(retVal != null) {
               return retVal;
            }
            
               retVal = this.visitElement((Element)(CodeSyncAsElement)object);
            if(retVal != null) {
               return retVal;
            }
            
               retVal = this.visitModelElement((EModelElement)(CodeSyncAsElement)object);
            if(retVal != null) {
               return retVal;
            }
            
               retVal = this.convertDefault(object);
            if(retVal != null) {
               return retVal;
            }
            
         return retVal;

		// ID 10: CodeSyncAsTemplate objects are tried as an annotation node, a CodeSyncAnnotation
		// and an Ecore EAnnotation, then pass the SyncableElement and CodeSyncElement visitors on
		// the way to UML Element and EModelElement. With seven visitors it is the shortest chain.
		case 10:
               retVal = this.visitAnnotationNode((CodeSyncAsTemplate)object);
            if(retVal != null) {
               return retVal;
            }
            
               retVal = this.visitAnnotationExtension((com.elrovik.flower.mp.metamodel.codesync.CodeSyncAnnotation)(CodeSyncAsTemplate)object);
            if(retVal != null) {
               return retVal;
            }
            
               // EAnnotation is the Ecore annotation type, yet the chain below still casts the
               // object to UML Element. The object must implement both for the later steps to be
               // reached without a ClassCastException.
               retVal = this.visitAnnotation((EAnnotation)(CodeSyncAsTemplate)object);
            if(retVal != null) {
               return retVal;
            }
            
               retVal = this.visitFeatureExtension((com.elrovik.flower.mp.metamodel.codesync.SyncableElement)(CodeSyncAsTemplate)object);
            if(retVal != null) {
               return retVal;
            }
            
               retVal = this.visitElementExtension((com.elrovik.flower.mp.metamodel.codesync.CodeSyncElement)(CodeSyncAsTemplate)object);
            if(retVal != null) {
               return retVal;
            }
            
               retVal = this.visitElement((Element)(CodeSyncAsTemplate)object);
            if(retVal != null) {
               return retVal;
            }
            
               retVal = this.visitModelElement((EModelElement)(CodeSyncAsTemplate)object);
            if(retVal != null) {
               return retVal;
            }
            
               retVal = this.convertDefault(object);
            if(retVal != null) {
               return retVal;
            }
            
         return retVal;

		// A class of the registry package whose ID is outside 0 to 10 skips every visitor. This
		// matches the path convertByClass takes for classes that never reach the package.
		default:
		      retVal = this.convertDefault(object);
	      // As in the cases above, a null from convertDefault passes through unchanged to the
	      // caller of convert.
	      if(retVal != null) {
	          return retVal;
	      }

	      return retVal;
		}
	}
	
   /**
    * Called only as the first step for ID 4, with the object typed as this package's
    * NamedSyncElement. A non-null result here preempts every other visitor for that ID.
    */
   public T visitInterfaceNode(NamedSyncElement object) {
	   return null;
	}


   /**
    * First step for ID 5 only; a non-null result keeps visitDataType and the rest from being
    * asked.
    */
   public T visitDataTypeNode(CodeSyncAsTyped object) {
	   return null;
	}


   /**
    * First step for ID 6 only; a non-null result means visitOperation and visitBehavioralFeature
    * are never asked.
    */
   public T visitOperationNode(CodeSyncParameterElement object) {
	   return null;
	}


   /**
    * First step for ID 7 only.
    */
   public T visitPropertyNode(PropertyNode object) {
	   return null;
	}


   /**
    * First step for ID 2 only. ID 1 objects go to visitPackageableNode instead, and ID 0 objects
    * go to visitPackageNode.
    */
   public T visitNamespaceNode(AdapterSwitchBase object) {
	   return null;
	}


   /**
    * First step for ID 0 only.
    */
   public T visitPackageNode(SyncMarker object) {
	   return null;
	}


   /**
    * First step for ID 1 only.
    */
   public T visitPackageableNode(SyncElementMarker object) {
	   return null;
	}


   /**
    * First step for ID 8 only.
    */
   public T visitGeneralizationNode(CodeSyncAsNamed object) {
	   return null;
	}


   /**
    * First step for ID 9 only.
    */
   public T visitInterfaceRealizationNode(CodeSyncAsElement object) {
	   return null;
	}


   /**
    * First step for ID 10 only.
    */
   public T visitAnnotationNode(CodeSyncAsTemplate object) {
	   return null;
	}


   /**
    * First step for ID 3 only.
    */
   public T visitClassNode(ConfigurableItem object) {
	   return null;
	}


   /**
    * Last visitor in every case from 0 to 10, just before convertDefault. An override returning
    * non-null here catches every such object that all earlier visitors declined. convertDefault is
    * then reached only for unlisted IDs and for classes outside the registry package.
    */
   public T visitModelElement(EModelElement object) {
	   return null;
	}


   /**
    * Called in all eleven cases, directly before visitModelElement, so it is the broadest
    * UML-level step.
    */
   public T visitElement(Element object) {
	   return null;
	}


   /**
    * Called for IDs 0 to 7 and 9, but not for 8 or 10.
    */
   public T visitNamedElement(NamedElement object) {
	   return null;
	}


   /**
    * Called for IDs 0 to 6 only; objects with IDs 7 to 10 skip it.
    */
   public T visitNamespace(Namespace object) {
	   return null;
	}


   /**
    * Called for IDs 3 to 7.
    */
   public T visitRedefinableElement(RedefinableElement object) {
	   return null;
	}


   /**
    * Called for IDs 0 to 7 and 9. For ID 6 it runs early, right after visitBehavioralFeature; in
    * the other cases it sits near the end of the chain.
    */
   public T visitParameterableElement(ParameterableElement object) {
	   return null;
	}


   /**
    * Called for IDs 0 to 5 and 9.
    */
   public T visitPackageableElement(PackageableElement object) {
	   return null;
	}


   /**
    * Called for IDs 3, 4 and 5 only, each time right after visitRedefinableElement.
    */
   public T visitType(Type object) {
	   return null;
	}


   /**
    * Called for IDs 0 to 6.
    */
   public T visitTemplateableElement(TemplateableElement object) {
	   return null;
	}


   /**
    * Called for IDs 3, 4 and 5. For IDs 3 and 5 it runs after visitElementExtension; for ID 4 it
    * runs before it.
    */
   public T visitClassifier(Classifier object) {
	   return null;
	}


   /**
    * ID 4 only, as the third step.
    */
   public T visitInterface(Interface object) {
	   return null;
	}


   /**
    * Called for every ID from 1 to 10 but not for 0, at a point that differs by case. An override
    * returning non-null cuts off a different set of later visitors for each ID.
    */
   public T visitElementExtension(com.elrovik.flower.mp.metamodel.codesync.CodeSyncElement object) {
	   return null;
	}


   /**
    * ID 4 only, as the second step.
    */
   public T visitInterfaceExtension(com.elrovik.flower.mp.metamodel.codesync.SyncInterface object) {
	   return null;
	}


   /**
    * ID 5 only, after visitDataTypeExtension.
    */
   public T visitDataType(DataType object) {
	   return null;
	}


   /**
    * ID 5 only, as the second step.
    */
   public T visitDataTypeExtension(com.elrovik.flower.mp.metamodel.codesync.AssociationDataType object) {
	   return null;
	}


   /**
    * IDs 6 and 7 only, after visitElementExtension in both.
    */
   public T visitFeature(Feature object) {
	   return null;
	}


   /**
    * ID 6 only, directly after visitTypedExtension.
    */
   public T visitBehavioralFeature(BehavioralFeature object) {
	   return null;
	}


   /**
    * ID 6 only, after visitOperationSpec.
    */
   public T visitOperation(Operation object) {
	   return null;
	}


   /**
    * IDs 6, 7 and 10, each time right after the case's third visitor.
    */
   public T visitFeatureExtension(com.elrovik.flower.mp.metamodel.codesync.SyncableElement object) {
	   return null;
	}


   /**
    * IDs 6 and 7, directly after visitFeatureExtension.
    */
   public T visitTypedExtension(com.elrovik.flower.mp.metamodel.codesync.SyncableFlagged object) {
	   return null;
	}


   /**
    * ID 6 only, as the second step.
    */
   public T visitOperationSpec(SyncOperation object) {
	   return null;
	}


   /**
    * ID 7 only, after visitFeature.
    */
   public T visitTypedElement(TypedElement object) {
	   return null;
	}


   /**
    * ID 7 only, after visitTypedElement.
    */
   public T visitMultiplicityElement(MultiplicityElement object) {
	   return null;
	}


   /**
    * ID 7 only, directly after visitTypedExtension.
    */
   public T visitStructuralFeature(StructuralFeature object) {
	   return null;
	}


   /**
    * ID 7 only, after visitStructuralFeature.
    */
   public T visitConnectableElement(ConnectableElement object) {
	   return null;
	}


   /**
    * ID 7 only, just before visitElementExtension.
    */
   public T visitDeploymentTarget(DeploymentTarget object) {
	   return null;
	}


   /**
    * ID 7 only, as the third step.
    */
   public T visitProperty(Property object) {
	   return null;
	}


   /**
    * ID 7 only, as the second step.
    */
   public T visitPropertyExtension(com.elrovik.flower.mp.metamodel.codesync.StereotypedProperty object) {
	   return null;
	}


   /**
    * IDs 0, 1 and 2, each time after the case's package-specific visitors.
    */
   public T visitPackage(org.eclipse.uml2.uml.Package object) {
	   return null;
	}


   /**
    * IDs 1 and 2; for ID 2 it is the second step.
    */
   public T visitSyncPackage(com.elrovik.flower.mp.metamodel.codesync.SyncPackage object) {
	   return null;
	}


   /**
    * ID 0 only, as the second step.
    */
   public T visitPackageSpec(com.elrovik.flower.mp.metamodel.codesync.CodeSyncPackage2 object) {
	   return null;
	}


   /**
    * ID 1 only; ID 2 objects skip it.
    */
   public T visitPackageExtension(NestedSyncPackage object) {
	   return null;
	}


   /**
    * IDs 8 and 9, after visitDirectedRelationship in both.
    */
   public T visitRelationship(Relationship object) {
	   return null;
	}


   /**
    * IDs 8 and 9.
    */
   public T visitDirectedRelationship(DirectedRelationship object) {
	   return null;
	}


   /**
    * ID 8 only, as the third step.
    */
   public T visitGeneralization(Generalization object) {
	   return null;
	}


   /**
    * ID 8 only, as the second step.
    */
   public T visitSyncGeneralization(com.elrovik.flower.mp.metamodel.codesync.SyncGeneralization object) {
	   return null;
	}


   /**
    * ID 9 only, after visitAbstraction.
    */
   public T visitDependency(Dependency object) {
	   return null;
	}


   /**
    * ID 9 only, after visitRealization.
    */
   public T visitAbstraction(Abstraction object) {
	   return null;
	}


   /**
    * ID 9 only, directly after visitElementExtension.
    */
   public T visitRealization(Realization object) {
	   return null;
	}


   /**
    * ID 9 only, as the third step.
    */
   public T visitInterfaceRealization(InterfaceRealization object) {
	   return null;
	}


   /**
    * ID 9 only, as the second step.
    */
   public T visitCodeSyncInterfaceRealization(com.elrovik.flower.mp.metamodel.codesync.CodeSyncInterfaceRealization object) {
	   return null;
	}


   /**
    * ID 10 only, as the third step.
    */
   public T visitAnnotation(EAnnotation object) {
	   return null;
	}


   /**
    * ID 10 only, as the second step.
    */
   public T visitAnnotationExtension(com.elrovik.flower.mp.metamodel.codesync.CodeSyncAnnotation object) {
	   return null;
	}


   /**
    * ID 3 only, after visitElementExtension, whereas visitEncapsulatedClassifier and
    * visitBehavioredClassifier run before it.
    */
   public T visitStructuredClassifier(StructuredClassifier object) {
	   return null;
	}


   /**
    * ID 3 only, as the fifth step.
    */
   public T visitEncapsulatedClassifier(EncapsulatedClassifier object) {
	   return null;
	}


   /**
    * ID 3 only, just before visitElementExtension.
    */
   public T visitBehavioredClassifier(BehavioredClassifier object) {
	   return null;
	}


   /**
    * ID 3 only, as the third step.
    */
   public T visitClass(org.eclipse.uml2.uml.Class object) {
	   return null;
	}


   /**
    * IDs 3 and 4, as the fourth step in both.
    */
   public T visitClassifierExtension(com.elrovik.flower.mp.metamodel.codesync.NamedSyncElement object) {
	   return null;
	}


   /**
    * ID 3 only, as the second step.
    */
   public T visitClassExtension(com.elrovik.flower.mp.metamodel.codesync.CodeSyncClass object) {
	   return null;
	}


   /**
    * Final fallback. It is reached from every ID case after all visitors decline, from the default
    * branch, and from convertByClass when the first-supertype chain runs out, and it receives the
    * original object typed as EObject. Its null return is what convert yields when nothing is
    * overridden.
    */
   public T convertDefault(EObject object) {
	   return null;
	}
}
