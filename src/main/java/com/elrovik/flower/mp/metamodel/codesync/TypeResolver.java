/*
 * Maps an EObject to a result of type T by calling overridable visit callbacks, every one of which
 * returns null here, so a subclass answers only for the types it overrides. resolve reads the
 * object's EClass, and resolveClass climbs the first-supertype chain until it meets an EClass
 * contained in the static defaultContext. resolveByClassifierId then switches on that class's ID,
 * casts the object and tries callbacks in a fixed order until one returns non-null, with
 * visitEObject last. The static fields defaultContext and flipped are shared by all instances, and
 * the first constructor run with flipped false fills defaultContext for every later dispatch.
 */
package com.elrovik.flower.mp.metamodel.codesync;

import java.util.List;
import java.util.Map;

import org.eclipse.emf.ecore.EAnnotation;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EModelElement;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.uml2.uml.Abstraction;
import org.eclipse.uml2.uml.BehavioralFeature;
import org.eclipse.uml2.uml.BehavioredClassifier;
import org.eclipse.uml2.uml.Classifier;
import org.eclipse.uml2.uml.Comment;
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
import org.eclipse.uml2.uml.LiteralSpecification;
import org.eclipse.uml2.uml.LiteralString;
import org.eclipse.uml2.uml.MultiplicityElement;
import org.eclipse.uml2.uml.NamedElement;
import org.eclipse.uml2.uml.Namespace;
import org.eclipse.uml2.uml.Operation;
import org.eclipse.uml2.uml.PackageableElement;
import org.eclipse.uml2.uml.Parameter;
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
import org.eclipse.uml2.uml.ValueSpecification;

// Dispatches an EObject to the typed callbacks, from the most specific type to the most general one,
// stopping at the first non-null result.
public class TypeResolver<T> {
	/**
	 * Package whose directly contained EClasses are dispatched by classifier ID. Because it is
	 * static, one value serves every TypeResolver and every subclass. It stays null only if each
	 * constructor ran while flipped was true and no subclass assigned it.
	 */
	protected static CodeSyncPackage defaultContext;
	
	// when set, dispatch stops after the first callback
	static public boolean flipped = false;
	
	/**
	 * Copies the shared defaultContext and, only while flipped is false, replaces a null value
	 * with CodeSyncPackage.eINSTANCE before writing it back. A value that is already set, whether
	 * by an earlier instance or by a subclass, is kept, so building more resolvers never changes
	 * it. With flipped true and nothing set, it stays null.
	 */
	public TypeResolver() {
		CodeSyncPackage context = defaultContext;
		if(!flipped && context == null) context = CodeSyncPackage.eINSTANCE;
		// This stores to the static field, so the value also holds for instances built earlier.
		defaultContext = context;
	}

	/**
	 * The type, its proxy resolved in the resource set of <code>context</code>.
	 */
	public static Type resolve(EObject context, Type type) {
		// A null type returns null without using context. Otherwise EcoreUtil.resolve looks up a
		// proxy through the context's resource set and returns a non-proxy unchanged. The cast
		// throws ClassCastException if the resolved object is not a Type.
		return type == null ? null : (Type) org.eclipse.emf.ecore.util.EcoreUtil.resolve(type, context);
	}

	/**
	 * Entry point for dispatch, starting from the object's own EClass. A null object throws
	 * NullPointerException at eClass(). The result is the first non-null callback result, or null
	 * when none answered. resolveClass describes how the static flag changes this path.
	 */
	public T resolve(EObject object) {
		return resolveClass(object.eClass(), object);
	}

	/**
	 * Recursive step that walks from eClass toward defaultContext while keeping the same object,
	 * so the cast in resolveByClassifierId uses the reached ancestor's ID, not necessarily the
	 * object's own class. Example: an object whose EClass belongs to another package, and whose
	 * first supertype is the EClass with ID 13 in defaultContext, is dispatched as case 13 and
	 * cast to CodeSyncClass.
	 */
	protected T resolveClass(EClass eClass, EObject object) {
		// When the flag is true, the ID branch is skipped at every level, so the recursion runs up
		// to a class with no supertypes and returns visitEObject alone. No typed callback is
		// called on this path.
		boolean wasFlipped = flipped;
		// The flag is read once into wasFlipped and used for the whole of this call. Only EClasses directly contained in
		// defaultContext are dispatched by ID. Classes from any other package climb their first
		// supertype chain first.
		if(!wasFlipped && eClass.eContainer() == defaultContext) {
			int classifierId = eClass.getClassifierID();
			// An ID outside 0 to 22 falls to the default case and yields only visitEObject.
			return resolveByClassifierId(classifierId, object);
		}
		List<EClass> superTypes = eClass.getESuperTypes();
		// Only the first supertype is followed, one level per
		// recursive call, until a class of defaultContext is reached. A class with no supertypes
		// ends in visitEObject. Supertypes after index 0 are never visited.
		Object result = superTypes.isEmpty() ? visitEObject(object) : resolveClass(superTypes.get(0), object);
		// Both branches already produce T; the cast only bridges the Object-typed local.
		return (T) result;
	}
	
	/**
	 * Each case casts object to the generated type for its ID and offers it to callbacks in a
	 * fixed order, returning the first non-null result, with visitEObject as the last try. A null
	 * from a callback means "not handled", so a subclass cannot return null as an answer and stop
	 * the chain. Called directly, this method relies on the ID alone: the cast throws
	 * ClassCastException when object is not of that ID's type.
	 */
	protected T resolveByClassifierId(int classifierId, EObject object) {
		// Read once per call. When it is true, each case returns its first callback's result as
		// is, even null, and skips the rest of the chain, including visitEObject. Through
		// resolveClass, this method is entered only when the flag read there was false.
		boolean wasFlipped = flipped;
		switch(classifierId) {
			// A CodeSyncElement goes to its wrapper callback, then to the UML Element and
			// EModelElement callbacks, then to visitEObject. Example: if only visitElement is
			// overridden and returns "x", the result is "x" and visitModelElement is never called.
			case 0:
				CodeSyncElement codeSyncElement = (CodeSyncElement)object;
				T result = visitElementWrapper(codeSyncElement);
				if(wasFlipped) return result;
				if(result == null) {
					result = visitElement((Element)codeSyncElement);
				}
				if(result == null) {
					result = visitModelElement((EModelElement)codeSyncElement);
				}
				if(result == null) {
					result = visitEObject(object);
				}
				return result;
			// Map entries are offered only to visitEntry and then visitEObject. The unchecked cast
			// fixes the key type as String and the value type as CodeSyncEntry, and generics do
			// not check either at runtime.
			case 1:
				T mapEntryResult = visitEntry((Map.Entry<String, CodeSyncEntry>)object);
				if(wasFlipped) return mapEntryResult;
				if(mapEntryResult == null) {
					mapEntryResult = visitEObject(object);
				}
				return mapEntryResult;
			// A CodeSyncEntry has just its own callback before the fallback, with no UML callback
			// in between.
			case 2:
				T syncEntryResult = visitNodeWrapper((CodeSyncEntry)object);
				if(wasFlipped) return syncEntryResult;
				if(syncEntryResult == null) {
					syncEntryResult = visitEObject(object);
				}
				return syncEntryResult;
			// A SyncableElement is tried first as itself and then as a CodeSyncElement. An
			// override of visitElementWrapper therefore also answers for these objects, unless
			// visitFeatureWrapper has already answered.
			case 3:
				SyncableElement syncableElement = (SyncableElement)object;
				T syncableElementResult = visitFeatureWrapper(syncableElement);
				if(wasFlipped) return syncableElementResult;
				if(syncableElementResult == null) {
					syncableElementResult = visitElementWrapper(syncableElement);
				}
				if(syncableElementResult == null) {
					syncableElementResult = visitElement((Element)syncableElement);
				}
				if(syncableElementResult == null) {
					syncableElementResult = visitModelElement((EModelElement)syncableElement);
				}
				if(syncableElementResult == null) {
					syncableElementResult = visitEObject(object);
				}
				return syncableElementResult;
			// Same chain as case 3, but with visitStructuredWrapper first. A NamedSyncElement
			// passes to visitElementWrapper without a cast.
			case 4:
				NamedSyncElement namedSyncElement = (NamedSyncElement)object;
				T namedSyncElementResult = visitStructuredWrapper(namedSyncElement);
				if(wasFlipped) return namedSyncElementResult;
				if(namedSyncElementResult == null) {
					namedSyncElementResult = visitElementWrapper(namedSyncElement);
				}
				if(namedSyncElementResult == null) {
					namedSyncElementResult = visitElement((Element)namedSyncElement);
				}
				if(namedSyncElementResult == null) {
					namedSyncElementResult = visitModelElement((EModelElement)namedSyncElement);
				}
				if(namedSyncElementResult == null) {
					namedSyncElementResult = visitEObject(object);
				}
				return namedSyncElementResult;
			// Same chain again, with visitConnectorWrapper first.
			case 5:
				SyncableFlagged syncableFlagged = (SyncableFlagged)object;
				T syncableFlaggedResult = visitConnectorWrapper(syncableFlagged);
				if(wasFlipped) return syncableFlaggedResult;
				if(syncableFlaggedResult == null) {
					syncableFlaggedResult = visitElementWrapper(syncableFlagged);
				}
				if(syncableFlaggedResult == null) {
					syncableFlaggedResult = visitElement((Element)syncableFlagged);
				}
				if(syncableFlaggedResult == null) {
					syncableFlaggedResult = visitModelElement((EModelElement)syncableFlagged);
				}
				if(syncableFlaggedResult == null) {
					syncableFlaggedResult = visitEObject(object);
				}
				return syncableFlaggedResult;
			// A ValueWrapper goes to its own callback, then to visitNodeWrapper as a
			// CodeSyncEntry. No UML callback is tried in this case.
			case 6:
				ValueWrapper valueWrapper = (ValueWrapper)object;
				T valueWrapperResult = visitValueWrapper(valueWrapper);
				if(wasFlipped) return valueWrapperResult;
				if(valueWrapperResult == null) {
					valueWrapperResult = visitNodeWrapper(valueWrapper);
				}
				if(valueWrapperResult == null) {
					valueWrapperResult = visitEObject(object);
				}
				return valueWrapperResult;
			// Follows the case 6 pattern, with visitOperationWrapper first.
			case 7:
				CodeSyncValueEntry codeSyncValueEntry = (CodeSyncValueEntry)object;
				T codeSyncValueEntryResult = visitOperationWrapper(codeSyncValueEntry);
				if(wasFlipped) return codeSyncValueEntryResult;
				if(codeSyncValueEntryResult == null) {
					codeSyncValueEntryResult = visitNodeWrapper(codeSyncValueEntry);
				}
				if(codeSyncValueEntryResult == null) {
					codeSyncValueEntryResult = visitEObject(object);
				}
				return codeSyncValueEntryResult;
			// Follows the case 6 pattern, with visitPortWrapper first.
			case 8:
				ElementContainer elementContainer = (ElementContainer)object;
				T elementContainerResult = visitPortWrapper(elementContainer);
				if(wasFlipped) return elementContainerResult;
				if(elementContainerResult == null) {
					elementContainerResult = visitNodeWrapper(elementContainer);
				}
				if(elementContainerResult == null) {
					elementContainerResult = visitEObject(object);
				}
				return elementContainerResult;
			// After its wrapper, a CodeSyncPackage2 runs through the UML package callbacks down to
			// Element and EModelElement. Unlike cases 10 and 11, it never reaches
			// visitElementWrapper.
			case 9:
				CodeSyncPackage2 syncPackage = (CodeSyncPackage2)object;
				T syncPackageResult = visitPackageWrapper(syncPackage);
				if(wasFlipped) return syncPackageResult;
				if(syncPackageResult == null) {
					syncPackageResult = visitUmlPackage((org.eclipse.uml2.uml.Package)syncPackage);
				}
				if(syncPackageResult == null) {
					syncPackageResult = visitNamespace((Namespace)syncPackage);
				}
				if(syncPackageResult == null) {
					syncPackageResult = visitPackageableElement((PackageableElement)syncPackage);
				}
				if(syncPackageResult == null) {
					syncPackageResult = visitTemplateableElement((TemplateableElement)syncPackage);
				}
				if(syncPackageResult == null) {
					syncPackageResult = visitNamedElement((NamedElement)syncPackage);
				}
				if(syncPackageResult == null) {
					syncPackageResult = visitParameterableElement((ParameterableElement)syncPackage);
				}
				if(syncPackageResult == null) {
					syncPackageResult = visitElement((Element)syncPackage);
				}
				if(syncPackageResult == null) {
					syncPackageResult = visitModelElement((EModelElement)syncPackage);
				}
				if(syncPackageResult == null) {
					syncPackageResult = visitEObject(object);
				}
				return syncPackageResult;
			// A NestedSyncPackage is offered to visitNamespaceWrapper and then to
			// visitDataTypeWrapper as a SyncPackage, so one override of that second callback
			// answers for both case 10 and case 11 objects. From that point on, the chain is
			// identical to case 11.
			case 10:
				NestedSyncPackage nestedSyncPackage = (NestedSyncPackage)object;
				T nestedSyncPackageResult = visitNamespaceWrapper(nestedSyncPackage);
				if(wasFlipped) return nestedSyncPackageResult;
				if(nestedSyncPackageResult == null) {
					nestedSyncPackageResult = visitDataTypeWrapper(nestedSyncPackage);
				}
				if(nestedSyncPackageResult == null) {
					nestedSyncPackageResult = visitUmlPackage((org.eclipse.uml2.uml.Package)nestedSyncPackage);
				}
				if(nestedSyncPackageResult == null) {
					nestedSyncPackageResult = visitElementWrapper(nestedSyncPackage);
				}
				if(nestedSyncPackageResult == null) {
					nestedSyncPackageResult = visitNamespace((Namespace)nestedSyncPackage);
				}
				if(nestedSyncPackageResult == null) {
					nestedSyncPackageResult = visitPackageableElement((PackageableElement)nestedSyncPackage);
				}
				if(nestedSyncPackageResult == null) {
					nestedSyncPackageResult = visitTemplateableElement((TemplateableElement)nestedSyncPackage);
				}
				if(nestedSyncPackageResult == null) {
					nestedSyncPackageResult = visitNamedElement((NamedElement)nestedSyncPackage);
				}
				if(nestedSyncPackageResult == null) {
					nestedSyncPackageResult = visitParameterableElement((ParameterableElement)nestedSyncPackage);
				}
				if(nestedSyncPackageResult == null) {
					nestedSyncPackageResult = visitElement((Element)nestedSyncPackage);
				}
				if(nestedSyncPackageResult == null) {
					nestedSyncPackageResult = visitModelElement((EModelElement)nestedSyncPackage);
				}
				if(nestedSyncPackageResult == null) {
					nestedSyncPackageResult = visitEObject(object);
				}
				return nestedSyncPackageResult;
			// visitElementWrapper sits between the UML Package callback and visitNamespace here,
			// so a visitUmlPackage override wins over a visitElementWrapper override for these
			// objects.
			case 11:
				SyncPackage syncPackage2 = (SyncPackage)object;
				T syncPackage2Result = visitDataTypeWrapper(syncPackage2);
				if(wasFlipped) return syncPackage2Result;
				if(syncPackage2Result == null) {
					syncPackage2Result = visitUmlPackage((org.eclipse.uml2.uml.Package)syncPackage2);
				}
				if(syncPackage2Result == null) {
					syncPackage2Result = visitElementWrapper(syncPackage2);
				}
				if(syncPackage2Result == null) {
					syncPackage2Result = visitNamespace((Namespace)syncPackage2);
				}
				if(syncPackage2Result == null) {
					syncPackage2Result = visitPackageableElement((PackageableElement)syncPackage2);
				}
				if(syncPackage2Result == null) {
					syncPackage2Result = visitTemplateableElement((TemplateableElement)syncPackage2);
				}
				if(syncPackage2Result == null) {
					syncPackage2Result = visitNamedElement((NamedElement)syncPackage2);
				}
				if(syncPackage2Result == null) {
					syncPackage2Result = visitParameterableElement((ParameterableElement)syncPackage2);
				}
				if(syncPackage2Result == null) {
					syncPackage2Result = visitElement((Element)syncPackage2);
				}
				if(syncPackage2Result == null) {
					syncPackage2Result = visitModelElement((EModelElement)syncPackage2);
				}
				if(syncPackage2Result == null) {
					syncPackage2Result = visitEObject(object);
				}
				return syncPackage2Result;
			// An AssociationDataType goes to its wrapper, then to visitDataType, then to
			// visitElementWrapper. It then runs the UML classifier chain from Classifier through
			// Namespace, RedefinableElement, Type, TemplateableElement, PackageableElement,
			// NamedElement and ParameterableElement to Element.
			case 12:
				AssociationDataType associationDataType = (AssociationDataType)object;
				T associationDataTypeResult = visitClassifierWrapper(associationDataType);
				if(wasFlipped) return associationDataTypeResult;
				if(associationDataTypeResult == null) {
					associationDataTypeResult = visitDataType((DataType)associationDataType);
				}
				if(associationDataTypeResult == null) {
					associationDataTypeResult = visitElementWrapper(associationDataType);
				}
				if(associationDataTypeResult == null) {
					associationDataTypeResult = visitClassifier((Classifier)associationDataType);
				}
				if(associationDataTypeResult == null) {
					associationDataTypeResult = visitNamespace((Namespace)associationDataType);
				}
				if(associationDataTypeResult == null) {
					associationDataTypeResult = visitRedefinableElement((RedefinableElement)associationDataType);
				}
				if(associationDataTypeResult == null) {
					associationDataTypeResult = visitType((Type)associationDataType);
				}
				if(associationDataTypeResult == null) {
					associationDataTypeResult = visitTemplateableElement((TemplateableElement)associationDataType);
				}
				if(associationDataTypeResult == null) {
					associationDataTypeResult = visitPackageableElement((PackageableElement)associationDataType);
				}
				if(associationDataTypeResult == null) {
					associationDataTypeResult = visitNamedElement((NamedElement)associationDataType);
				}
				if(associationDataTypeResult == null) {
					associationDataTypeResult = visitParameterableElement((ParameterableElement)associationDataType);
				}
				if(associationDataTypeResult == null) {
					associationDataTypeResult = visitElement((Element)associationDataType);
				}
				if(associationDataTypeResult == null) {
					associationDataTypeResult = visitModelElement((EModelElement)associationDataType);
				}
				if(associationDataTypeResult == null) {
					associationDataTypeResult = visitEObject(object);
				}
				return associationDataTypeResult;
			// After visitClassWrapper and visitUmlClass, a CodeSyncClass is tried as a
			// NamedSyncElement through visitStructuredWrapper. It is then tried as an encapsulated
			// and a behaviored classifier, and only then as a CodeSyncElement. After that comes
			// StructuredClassifier, followed by the same classifier tail as case 12.
			case 13:
				CodeSyncClass codeSyncClass = (CodeSyncClass)object;
				T codeSyncClassResult = visitClassWrapper(codeSyncClass);
				if(wasFlipped) return codeSyncClassResult;
				if(codeSyncClassResult == null) {
					codeSyncClassResult = visitUmlClass((org.eclipse.uml2.uml.Class)codeSyncClass);
				}
				if(codeSyncClassResult == null) {
					codeSyncClassResult = visitStructuredWrapper(codeSyncClass);
				}
				if(codeSyncClassResult == null) {
					codeSyncClassResult = visitEncapsulatedClassifier((EncapsulatedClassifier)codeSyncClass);
				}
				if(codeSyncClassResult == null) {
					codeSyncClassResult = visitBehavioredClassifier((BehavioredClassifier)codeSyncClass);
				}
				if(codeSyncClassResult == null) {
					codeSyncClassResult = visitElementWrapper(codeSyncClass);
				}
				if(codeSyncClassResult == null) {
					codeSyncClassResult = visitStructuredClassifier((StructuredClassifier)codeSyncClass);
				}
				if(codeSyncClassResult == null) {
					codeSyncClassResult = visitClassifier((Classifier)codeSyncClass);
				}
				if(codeSyncClassResult == null) {
					codeSyncClassResult = visitNamespace((Namespace)codeSyncClass);
				}
				if(codeSyncClassResult == null) {
					codeSyncClassResult = visitRedefinableElement((RedefinableElement)codeSyncClass);
				}
				if(codeSyncClassResult == null) {
					codeSyncClassResult = visitType((Type)codeSyncClass);
				}
				if(codeSyncClassResult == null) {
					codeSyncClassResult = visitTemplateableElement((TemplateableElement)codeSyncClass);
				}
				if(codeSyncClassResult == null) {
					codeSyncClassResult = visitPackageableElement((PackageableElement)codeSyncClass);
				}
				if(codeSyncClassResult == null) {
					codeSyncClassResult = visitNamedElement((NamedElement)codeSyncClass);
				}
				if(codeSyncClassResult == null) {
					codeSyncClassResult = visitParameterableElement((ParameterableElement)codeSyncClass);
				}
				if(codeSyncClassResult == null) {
					codeSyncClassResult = visitElement((Element)codeSyncClass);
				}
				if(codeSyncClassResult == null) {
					codeSyncClassResult = visitModelElement((EModelElement)codeSyncClass);
				}
				if(codeSyncClassResult == null) {
					codeSyncClassResult = visitEObject(object);
				}
				return codeSyncClassResult;
			// A SyncInterface also goes through visitStructuredWrapper, right after
			// visitInterface. Here visitClassifier comes before visitElementWrapper, which is the
			// reverse of the order in cases 12 and 13.
			case 14:
				SyncInterface syncInterface = (SyncInterface)object;
				T syncInterfaceResult = visitInterfaceWrapper(syncInterface);
				if(wasFlipped) return syncInterfaceResult;
				if(syncInterfaceResult == null) {
					syncInterfaceResult = visitInterface((Interface)syncInterface);
				}
				if(syncInterfaceResult == null) {
					syncInterfaceResult = visitStructuredWrapper(syncInterface);
				}
				if(syncInterfaceResult == null) {
					syncInterfaceResult = visitClassifier((Classifier)syncInterface);
				}
				if(syncInterfaceResult == null) {
					syncInterfaceResult = visitElementWrapper(syncInterface);
				}
				if(syncInterfaceResult == null) {
					syncInterfaceResult = visitNamespace((Namespace)syncInterface);
				}
				if(syncInterfaceResult == null) {
					syncInterfaceResult = visitRedefinableElement((RedefinableElement)syncInterface);
				}
				if(syncInterfaceResult == null) {
					syncInterfaceResult = visitType((Type)syncInterface);
				}
				if(syncInterfaceResult == null) {
					syncInterfaceResult = visitTemplateableElement((TemplateableElement)syncInterface);
				}
				if(syncInterfaceResult == null) {
					syncInterfaceResult = visitPackageableElement((PackageableElement)syncInterface);
				}
				if(syncInterfaceResult == null) {
					syncInterfaceResult = visitNamedElement((NamedElement)syncInterface);
				}
				if(syncInterfaceResult == null) {
					syncInterfaceResult = visitParameterableElement((ParameterableElement)syncInterface);
				}
				if(syncInterfaceResult == null) {
					syncInterfaceResult = visitElement((Element)syncInterface);
				}
				if(syncInterfaceResult == null) {
					syncInterfaceResult = visitModelElement((EModelElement)syncInterface);
				}
				if(syncInterfaceResult == null) {
					syncInterfaceResult = visitEObject(object);
				}
				return syncInterfaceResult;
			// A SyncOperation is tried as a SyncableElement through visitFeatureWrapper and as a
			// SyncableFlagged through visitConnectorWrapper before the BehavioralFeature callback.
			// ParameterableElement and TemplateableElement come early here, ahead of
			// visitElementWrapper and visitNamespace.
			case 15:
				SyncOperation syncOperation = (SyncOperation)object;
				T syncOperationResult = visitBehavioralWrapper(syncOperation);
				if(wasFlipped) return syncOperationResult;
				if(syncOperationResult == null) {
					syncOperationResult = visitOperation((Operation)syncOperation);
				}
				if(syncOperationResult == null) {
					syncOperationResult = visitFeatureWrapper(syncOperation);
				}
				if(syncOperationResult == null) {
					syncOperationResult = visitConnectorWrapper(syncOperation);
				}
				if(syncOperationResult == null) {
					syncOperationResult = visitBehavioralFeature((BehavioralFeature)syncOperation);
				}
				if(syncOperationResult == null) {
					syncOperationResult = visitParameterableElement((ParameterableElement)syncOperation);
				}
				if(syncOperationResult == null) {
					syncOperationResult = visitTemplateableElement((TemplateableElement)syncOperation);
				}
				if(syncOperationResult == null) {
					syncOperationResult = visitElementWrapper(syncOperation);
				}
				if(syncOperationResult == null) {
					syncOperationResult = visitNamespace((Namespace)syncOperation);
				}
				if(syncOperationResult == null) {
					syncOperationResult = visitFeature((Feature)syncOperation);
				}
				if(syncOperationResult == null) {
					syncOperationResult = visitRedefinableElement((RedefinableElement)syncOperation);
				}
				if(syncOperationResult == null) {
					syncOperationResult = visitNamedElement((NamedElement)syncOperation);
				}
				if(syncOperationResult == null) {
					syncOperationResult = visitElement((Element)syncOperation);
				}
				if(syncOperationResult == null) {
					syncOperationResult = visitModelElement((EModelElement)syncOperation);
				}
				if(syncOperationResult == null) {
					syncOperationResult = visitEObject(object);
				}
				return syncOperationResult;
			// A StereotypedProperty shares the FeatureWrapper and ConnectorWrapper steps with case
			// 15, then runs the UML structural chain. visitDeploymentTarget comes before
			// visitElementWrapper, so an override of that UML callback answers first.
			case 16:
				StereotypedProperty stereotypedProperty = (StereotypedProperty)object;
				T stereotypedPropertyResult = visitPropertyWrapper(stereotypedProperty);
				if(wasFlipped) return stereotypedPropertyResult;
				if(stereotypedPropertyResult == null) {
					stereotypedPropertyResult = visitProperty((Property)stereotypedProperty);
				}
				if(stereotypedPropertyResult == null) {
					stereotypedPropertyResult = visitFeatureWrapper(stereotypedProperty);
				}
				if(stereotypedPropertyResult == null) {
					stereotypedPropertyResult = visitConnectorWrapper(stereotypedProperty);
				}
				if(stereotypedPropertyResult == null) {
					stereotypedPropertyResult = visitStructuralFeature((StructuralFeature)stereotypedProperty);
				}
				if(stereotypedPropertyResult == null) {
					stereotypedPropertyResult = visitConnectableElement((ConnectableElement)stereotypedProperty);
				}
				if(stereotypedPropertyResult == null) {
					stereotypedPropertyResult = visitDeploymentTarget((DeploymentTarget)stereotypedProperty);
				}
				if(stereotypedPropertyResult == null) {
					stereotypedPropertyResult = visitElementWrapper(stereotypedProperty);
				}
				if(stereotypedPropertyResult == null) {
					stereotypedPropertyResult = visitFeature((Feature)stereotypedProperty);
				}
				if(stereotypedPropertyResult == null) {
					stereotypedPropertyResult = visitTypedElement((TypedElement)stereotypedProperty);
				}
				if(stereotypedPropertyResult == null) {
					stereotypedPropertyResult = visitMultiplicityElement((MultiplicityElement)stereotypedProperty);
				}
				if(stereotypedPropertyResult == null) {
					stereotypedPropertyResult = visitParameterableElement((ParameterableElement)stereotypedProperty);
				}
				if(stereotypedPropertyResult == null) {
					stereotypedPropertyResult = visitRedefinableElement((RedefinableElement)stereotypedProperty);
				}
				if(stereotypedPropertyResult == null) {
					stereotypedPropertyResult = visitNamedElement((NamedElement)stereotypedProperty);
				}
				if(stereotypedPropertyResult == null) {
					stereotypedPropertyResult = visitElement((Element)stereotypedProperty);
				}
				if(stereotypedPropertyResult == null) {
					stereotypedPropertyResult = visitModelElement((EModelElement)stereotypedProperty);
				}
				if(stereotypedPropertyResult == null) {
					stereotypedPropertyResult = visitEObject(object);
				}
				return stereotypedPropertyResult;
			// Walks the UML dependency chain from InterfaceRealization through Realization and
			// Abstraction to Dependency, with visitElementWrapper inserted right after
			// visitInterfaceRealization. PackageableElement is tried before DirectedRelationship,
			// and Relationship comes just before Element.
			case 17:
				CodeSyncInterfaceRealization codeSyncInterfaceRealization = (CodeSyncInterfaceRealization)object;
				T codeSyncInterfaceRealizationResult = visitRealizationWrapper(codeSyncInterfaceRealization);
				if(wasFlipped) return codeSyncInterfaceRealizationResult;
				if(codeSyncInterfaceRealizationResult == null) {
					codeSyncInterfaceRealizationResult = visitInterfaceRealization((InterfaceRealization)codeSyncInterfaceRealization);
				}
				if(codeSyncInterfaceRealizationResult == null) {
					codeSyncInterfaceRealizationResult = visitElementWrapper(codeSyncInterfaceRealization);
				}
				if(codeSyncInterfaceRealizationResult == null) {
					codeSyncInterfaceRealizationResult = visitRealization((Realization)codeSyncInterfaceRealization);
				}
				if(codeSyncInterfaceRealizationResult == null) {
					codeSyncInterfaceRealizationResult = visitAbstraction((Abstraction)codeSyncInterfaceRealization);
				}
				if(codeSyncInterfaceRealizationResult == null) {
					codeSyncInterfaceRealizationResult = visitDependency((Dependency)codeSyncInterfaceRealization);
				}
				if(codeSyncInterfaceRealizationResult == null) {
					codeSyncInterfaceRealizationResult = visitPackageableElement((PackageableElement)codeSyncInterfaceRealization);
				}
				if(codeSyncInterfaceRealizationResult == null) {
					codeSyncInterfaceRealizationResult = visitDirectedRelationship((DirectedRelationship)codeSyncInterfaceRealization);
				}
				if(codeSyncInterfaceRealizationResult == null) {
					codeSyncInterfaceRealizationResult = visitNamedElement((NamedElement)codeSyncInterfaceRealization);
				}
				if(codeSyncInterfaceRealizationResult == null) {
					codeSyncInterfaceRealizationResult = visitParameterableElement((ParameterableElement)codeSyncInterfaceRealization);
				}
				if(codeSyncInterfaceRealizationResult == null) {
					codeSyncInterfaceRealizationResult = visitRelationship((Relationship)codeSyncInterfaceRealization);
				}
				if(codeSyncInterfaceRealizationResult == null) {
					codeSyncInterfaceRealizationResult = visitElement((Element)codeSyncInterfaceRealization);
				}
				if(codeSyncInterfaceRealizationResult == null) {
					codeSyncInterfaceRealizationResult = visitModelElement((EModelElement)codeSyncInterfaceRealization);
				}
				if(codeSyncInterfaceRealizationResult == null) {
					codeSyncInterfaceRealizationResult = visitEObject(object);
				}
				return codeSyncInterfaceRealizationResult;
			// After its wrapper and visitGeneralization, the element wrapper, DirectedRelationship
			// and Relationship callbacks follow. There is no NamedElement step in this chain.
			case 18:
				SyncGeneralization codeSyncGeneralization = (SyncGeneralization)object;
				T codeSyncGeneralizationResult = visitGeneralizationWrapper(codeSyncGeneralization);
				if(wasFlipped) return codeSyncGeneralizationResult;
				if(codeSyncGeneralizationResult == null) {
					codeSyncGeneralizationResult = visitGeneralization((Generalization)codeSyncGeneralization);
				}
				if(codeSyncGeneralizationResult == null) {
					codeSyncGeneralizationResult = visitElementWrapper(codeSyncGeneralization);
				}
				if(codeSyncGeneralizationResult == null) {
					codeSyncGeneralizationResult = visitDirectedRelationship((DirectedRelationship)codeSyncGeneralization);
				}
				if(codeSyncGeneralizationResult == null) {
					codeSyncGeneralizationResult = visitRelationship((Relationship)codeSyncGeneralization);
				}
				if(codeSyncGeneralizationResult == null) {
					codeSyncGeneralizationResult = visitElement((Element)codeSyncGeneralization);
				}
				if(codeSyncGeneralizationResult == null) {
					codeSyncGeneralizationResult = visitModelElement((EModelElement)codeSyncGeneralization);
				}
				if(codeSyncGeneralizationResult == null) {
					codeSyncGeneralizationResult = visitEObject(object);
				}
				return codeSyncGeneralizationResult;
			// A CodeSyncAnnotation is offered to the EMF EAnnotation callback right after its
			// wrapper. It is then tried as a SyncableElement and as a CodeSyncElement, and then
			// passed to the UML Element callback.
			case 19:
				CodeSyncAnnotation codeSyncAnnotation = (CodeSyncAnnotation)object;
				T codeSyncAnnotationResult = visitAnnotationWrapper(codeSyncAnnotation);
				if(wasFlipped) return codeSyncAnnotationResult;
				if(codeSyncAnnotationResult == null) {
					codeSyncAnnotationResult = visitEAnnotation((EAnnotation)codeSyncAnnotation);
				}
				if(codeSyncAnnotationResult == null) {
					codeSyncAnnotationResult = visitFeatureWrapper(codeSyncAnnotation);
				}
				if(codeSyncAnnotationResult == null) {
					codeSyncAnnotationResult = visitElementWrapper(codeSyncAnnotation);
				}
				if(codeSyncAnnotationResult == null) {
					codeSyncAnnotationResult = visitElement((Element)codeSyncAnnotation);
				}
				if(codeSyncAnnotationResult == null) {
					codeSyncAnnotationResult = visitModelElement((EModelElement)codeSyncAnnotation);
				}
				if(codeSyncAnnotationResult == null) {
					codeSyncAnnotationResult = visitEObject(object);
				}
				return codeSyncAnnotationResult;
			// A CodeSyncComment never reaches visitElementWrapper. Its chain is its wrapper, then
			// the UML Comment, Element and EModelElement callbacks, then visitEObject.
			case 20:
				CodeSyncComment codeSyncComment = (CodeSyncComment)object;
				T codeSyncCommentResult = visitCommentWrapper(codeSyncComment);
				if(wasFlipped) return codeSyncCommentResult;
				if(codeSyncCommentResult == null) {
					codeSyncCommentResult = visitComment((Comment)codeSyncComment);
				}
				if(codeSyncCommentResult == null) {
					codeSyncCommentResult = visitElement((Element)codeSyncComment);
				}
				if(codeSyncCommentResult == null) {
					codeSyncCommentResult = visitModelElement((EModelElement)codeSyncComment);
				}
				if(codeSyncCommentResult == null) {
					codeSyncCommentResult = visitEObject(object);
				}
				return codeSyncCommentResult;
			// A CodeSyncParameter2 also skips visitElementWrapper. MultiplicityElement is tried
			// before TypedElement here, which is the reverse of case 16.
			case 21:
				CodeSyncParameter2 codeSyncParameter2 = (CodeSyncParameter2)object;
				T codeSyncParameter2Result = visitParameterWrapper(codeSyncParameter2);
				if(wasFlipped) return codeSyncParameter2Result;
				if(codeSyncParameter2Result == null) {
					codeSyncParameter2Result = visitParameter((Parameter)codeSyncParameter2);
				}
				if(codeSyncParameter2Result == null) {
					codeSyncParameter2Result = visitConnectableElement((ConnectableElement)codeSyncParameter2);
				}
				if(codeSyncParameter2Result == null) {
					codeSyncParameter2Result = visitMultiplicityElement((MultiplicityElement)codeSyncParameter2);
				}
				if(codeSyncParameter2Result == null) {
					codeSyncParameter2Result = visitTypedElement((TypedElement)codeSyncParameter2);
				}
				if(codeSyncParameter2Result == null) {
					codeSyncParameter2Result = visitParameterableElement((ParameterableElement)codeSyncParameter2);
				}
				if(codeSyncParameter2Result == null) {
					codeSyncParameter2Result = visitNamedElement((NamedElement)codeSyncParameter2);
				}
				if(codeSyncParameter2Result == null) {
					codeSyncParameter2Result = visitElement((Element)codeSyncParameter2);
				}
				if(codeSyncParameter2Result == null) {
					codeSyncParameter2Result = visitModelElement((EModelElement)codeSyncParameter2);
				}
				if(codeSyncParameter2Result == null) {
					codeSyncParameter2Result = visitEObject(object);
				}
				return codeSyncParameter2Result;
			// Runs the value chain from LiteralString through LiteralSpecification to
			// ValueSpecification. PackageableElement is then tried before TypedElement, and none
			// of the sync wrapper callbacks other than its own is called.
			case 22:
				CodeSyncLiteralString2 codeSyncLiteralString2 = (CodeSyncLiteralString2)object;
				T codeSyncLiteralString2Result = visitLiteralWrapper(codeSyncLiteralString2);
				if(wasFlipped) return codeSyncLiteralString2Result;
				if(codeSyncLiteralString2Result == null) {
					codeSyncLiteralString2Result = visitLiteralString((LiteralString)codeSyncLiteralString2);
				}
				if(codeSyncLiteralString2Result == null) {
					codeSyncLiteralString2Result = visitLiteralSpecification((LiteralSpecification)codeSyncLiteralString2);
				}
				if(codeSyncLiteralString2Result == null) {
					codeSyncLiteralString2Result = visitValueSpecification((ValueSpecification)codeSyncLiteralString2);
				}
				if(codeSyncLiteralString2Result == null) {
					codeSyncLiteralString2Result = visitPackageableElement((PackageableElement)codeSyncLiteralString2);
				}
				if(codeSyncLiteralString2Result == null) {
					codeSyncLiteralString2Result = visitTypedElement((TypedElement)codeSyncLiteralString2);
				}
				if(codeSyncLiteralString2Result == null) {
					codeSyncLiteralString2Result = visitNamedElement((NamedElement)codeSyncLiteralString2);
				}
				if(codeSyncLiteralString2Result == null) {
					codeSyncLiteralString2Result = visitParameterableElement((ParameterableElement)codeSyncLiteralString2);
				}
				if(codeSyncLiteralString2Result == null) {
					codeSyncLiteralString2Result = visitElement((Element)codeSyncLiteralString2);
				}
				if(codeSyncLiteralString2Result == null) {
					codeSyncLiteralString2Result = visitModelElement((EModelElement)codeSyncLiteralString2);
				}
				if(codeSyncLiteralString2Result == null) {
					codeSyncLiteralString2Result = visitEObject(object);
				}
				return codeSyncLiteralString2Result;
			// Any other ID gets only visitEObject, whatever the flag says.
			default:
				return visitEObject(object);
		}
	}

	/**
	 * Shared by cases 0, 3 to 5 and 10 to 19, so an override here sees objects of all those types.
	 * Returning null passes the object on to the next callback in that case's chain.
	 */
	public T visitElementWrapper(CodeSyncElement eObject) {
		return null;
	}

	/**
	 * Only case 1 calls this, and its result is final unless it is null.
	 */
	public T visitEntry(Map.Entry<String,CodeSyncEntry> eObject) {
		return null;
	}

	/**
	 * Called from cases 2, 6, 7 and 8. In the last three it comes right after the type's own
	 * callback.
	 */
	public T visitNodeWrapper(CodeSyncEntry eObject) {
		return null;
	}

	/**
	 * Reached from cases 3, 15, 16 and 19. In every case but 3 it follows a more specific
	 * callback.
	 */
	public T visitFeatureWrapper(SyncableElement eObject) {
		return null;
	}

	/**
	 * Reached from cases 4, 13 and 14.
	 */
	public T visitStructuredWrapper(NamedSyncElement eObject) {
		return null;
	}

	/**
	 * Reached from cases 5, 15 and 16.
	 */
	public T visitConnectorWrapper(SyncableFlagged eObject) {
		return null;
	}

	public T visitValueWrapper(ValueWrapper eObject) {
		return null;
	}

	public T visitPortWrapper(ElementContainer eObject) {
		return null;
	}

	public T visitOperationWrapper(CodeSyncValueEntry eObject) {
		return null;
	}

	public T visitClassWrapper(CodeSyncClass eObject) {
		return null;
	}

	public T visitInterfaceWrapper(SyncInterface eObject) {
		return null;
	}

	public T visitBehavioralWrapper(SyncOperation eObject) {
		return null;
	}

	public T visitPropertyWrapper(StereotypedProperty eObject) {
		return null;
	}

	/**
	 * Called by case 11 first and by case 10 second, right after visitNamespaceWrapper.
	 */
	public T visitDataTypeWrapper(SyncPackage eObject) {
		return null;
	}

	public T visitClassifierWrapper(AssociationDataType eObject) {
		return null;
	}

	public T visitPackageWrapper(CodeSyncPackage2 eObject) {
		return null;
	}

	public T visitNamespaceWrapper(NestedSyncPackage eObject) {
		return null;
	}

	public T visitRealizationWrapper(CodeSyncInterfaceRealization eObject) {
		return null;
	}

	public T visitGeneralizationWrapper(SyncGeneralization eObject) {
		return null;
	}

	public T visitAnnotationWrapper(CodeSyncAnnotation eObject) {
		return null;
	}

	public T visitCommentWrapper(CodeSyncComment eObject) {
		return null;
	}

	public T visitParameterWrapper(CodeSyncParameter2 eObject) {
		return null;
	}

	public T visitLiteralWrapper(CodeSyncLiteralString2 eObject) {
		return null;
	}

	/**
	 * The last typed step before visitEObject in each case that reaches it. Cases 1, 2, 6, 7 and 8
	 * never call it.
	 */
	public T visitModelElement(EModelElement eObject) {
		return null;
	}

	/**
	 * Called in the same cases as visitModelElement and always directly before it, so an override
	 * here shadows visitModelElement for those objects.
	 */
	public T visitElement(Element eObject) {
		return null;
	}

	public T visitNamedElement(NamedElement eObject) {
		return null;
	}

	public T visitNamespace(Namespace eObject) {
		return null;
	}

	public T visitRedefinableElement(RedefinableElement eObject) {
		return null;
	}

	/**
	 * Appears in cases 9 to 17 and 21 to 22, at varying depths, so its relative order against
	 * visitNamedElement differs from case to case.
	 */
	public T visitParameterableElement(ParameterableElement eObject) {
		return null;
	}

	public T visitPackageableElement(PackageableElement eObject) {
		return null;
	}

	public T visitType(Type eObject) {
		return null;
	}

	public T visitTemplateableElement(TemplateableElement eObject) {
		return null;
	}

	/**
	 * Reached from cases 12, 13 and 14. In case 14 it comes before visitElementWrapper, and in the
	 * other two it comes after.
	 */
	public T visitClassifier(Classifier eObject) {
		return null;
	}

	public T visitDataType(DataType eObject) {
		return null;
	}

	public T visitStructuredClassifier(StructuredClassifier eObject) {
		return null;
	}

	public T visitEncapsulatedClassifier(EncapsulatedClassifier eObject) {
		return null;
	}

	public T visitBehavioredClassifier(BehavioredClassifier eObject) {
		return null;
	}

	public T visitUmlClass(org.eclipse.uml2.uml.Class eObject) {
		return null;
	}

	public T visitInterface(Interface eObject) {
		return null;
	}

	public T visitFeature(Feature eObject) {
		return null;
	}

	public T visitBehavioralFeature(BehavioralFeature eObject) {
		return null;
	}

	public T visitOperation(Operation eObject) {
		return null;
	}

	/**
	 * Reached from cases 16, 21 and 22 only.
	 */
	public T visitTypedElement(TypedElement eObject) {
		return null;
	}

	public T visitMultiplicityElement(MultiplicityElement eObject) {
		return null;
	}

	public T visitStructuralFeature(StructuralFeature eObject) {
		return null;
	}

	public T visitConnectableElement(ConnectableElement eObject) {
		return null;
	}

	public T visitDeploymentTarget(DeploymentTarget eObject) {
		return null;
	}

	public T visitProperty(Property eObject) {
		return null;
	}

	/**
	 * Reached from cases 9, 10 and 11, always right after the sync wrapper steps of that case.
	 */
	public T visitUmlPackage(org.eclipse.uml2.uml.Package eObject) {
		return null;
	}

	public T visitRelationship(Relationship eObject) {
		return null;
	}

	public T visitDirectedRelationship(DirectedRelationship eObject) {
		return null;
	}

	public T visitDependency(Dependency eObject) {
		return null;
	}

	public T visitAbstraction(Abstraction eObject) {
		return null;
	}

	public T visitRealization(Realization eObject) {
		return null;
	}

	public T visitInterfaceRealization(InterfaceRealization eObject) {
		return null;
	}

	public T visitGeneralization(Generalization eObject) {
		return null;
	}

	/**
	 * Reached only from case 19, directly after visitAnnotationWrapper.
	 */
	public T visitEAnnotation(EAnnotation eObject) {
		return null;
	}

	public T visitComment(Comment eObject) {
		return null;
	}

	/**
	 * Reached only from case 21.
	 */
	public T visitParameter(Parameter eObject) {
		return null;
	}

	public T visitValueSpecification(ValueSpecification eObject) {
		return null;
	}

	public T visitLiteralSpecification(LiteralSpecification eObject) {
		return null;
	}

	public T visitLiteralString(LiteralString eObject) {
		return null;
	}

	/**
	 * Final fallback of every case and of the default case. It is also the only callback reached
	 * when resolveClass climbs to a class with no supertypes or when the flag is set on the
	 * resolve path. Its null becomes the overall result.
	 */
	public T visitEObject(EObject eObject) {
		return null;
	}

}
