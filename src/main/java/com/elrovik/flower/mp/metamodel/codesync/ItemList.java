/*
 * Maps each code-sync wrapper type and each UML or Ecore metaclass that TypeResolver visits to an
 * EMF Adapter, by calling the matching create method of the CodeSyncAdapterFactory given at
 * construction. Every visit method ignores the object it receives and returns what the factory
 * gives, so the adapter depends only on which visit method is called for an object. This class
 * holds no logic for choosing between visits when an object fits several of the parameter types.
 */
package com.elrovik.flower.mp.metamodel.codesync;

import java.util.Map;

import org.eclipse.emf.common.notify.Adapter;
import org.eclipse.emf.ecore.EAnnotation;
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

class ItemList extends TypeResolver<Adapter>{ 
	
	/**
	 * Set once in the constructor and shared by every visit method; each adapter this class
	 * returns comes from it.
	 */
	final CodeSyncAdapterFactory adapterFactory;
	
	/**
	 * The factory is stored as given; with a null factory every visit would throw
	 * NullPointerException.
	 */
	ItemList(CodeSyncAdapterFactory factory){
		adapterFactory=factory;
	}

	 /**
	  * From here to visitLiteralWrapper the arguments are code-sync types; method names often
	  * differ from their parameter types, so match by parameter type when adding or changing an
	  * entry.
	  */
	 @Override
	 public Adapter visitElementWrapper(CodeSyncElement object) {
			return adapterFactory.createCodeSyncElementAdapter(); 
      }	
	  /**
	   * The map entry keyed by a String with a CodeSyncEntry value gets the map-entry adapter,
	   * apart from the CodeSyncEntry adapter that visitNodeWrapper gives to the value itself.
	   */
	  @Override
	  public Adapter visitEntry(Map.Entry<String, CodeSyncEntry> object) {
			return adapterFactory.createMapEntryAdapter(); 
      }
	  
	  /**
	   * Takes a CodeSyncEntry, not a node type, and returns the CodeSyncEntry adapter.
	   */
	  @Override
	  public Adapter visitNodeWrapper(CodeSyncEntry object) {
			return adapterFactory.createCodeSyncEntryAdapter(); 
      }
	  /**
	   * Takes a SyncableElement and returns the SyncableElement adapter.
	   */
	  @Override
	  public Adapter visitFeatureWrapper(SyncableElement object) {
			return adapterFactory.createSyncableElementAdapter(); 
     }
	  @Override
	  public Adapter visitStructuredWrapper(NamedSyncElement object) {
			return adapterFactory.createNamedSyncElementAdapter(); 
     }
	  /**
	   * Takes a SyncableFlagged and returns the SyncableFlagged adapter.
	   */
	  @Override
	  public Adapter visitConnectorWrapper(SyncableFlagged object) {
			return adapterFactory.createSyncableFlaggedAdapter(); 
     }
	  @Override
	  public Adapter visitValueWrapper(ValueWrapper object) {
			return adapterFactory.createValueWrapperAdapter(); 
     }
	  /**
	   * The argument here is a CodeSyncValueEntry, not an operation, and the adapter is the
	   * value-entry one.
	   */
	  @Override
	  public Adapter visitOperationWrapper(CodeSyncValueEntry object) {
			return adapterFactory.createCodeSyncValueEntryAdapter(); 
     }
	  /**
	   * Takes an ElementContainer and returns the ElementContainer adapter.
	   */
	  @Override
	  public Adapter visitPortWrapper(ElementContainer object) {
			return adapterFactory.createElementContainerAdapter(); 
     }
     

	    /**
	     * CodeSyncPackage2, NestedSyncPackage and SyncPackage each get their own adapter from a
	     * separate factory method, even though the visit names differ.
	     */
	    @Override
	    public Adapter visitPackageWrapper(CodeSyncPackage2 object) {
		return adapterFactory.createCodeSyncPackage2Adapter(); 
     }
	    @Override
	    public Adapter visitNamespaceWrapper(NestedSyncPackage object) {
		return adapterFactory.createNestedSyncPackageAdapter(); 
     }
	    
	    
	      /**
	       * Takes a SyncPackage, not a data type, and returns the SyncPackage adapter.
	       */
	      @Override
	      public Adapter visitDataTypeWrapper(SyncPackage object) {
		return adapterFactory.createSyncPackageAdapter(); 
     }
	      
	      /**
	       * Takes an AssociationDataType and returns the AssociationDataType adapter.
	       */
	      @Override
	      public Adapter visitClassifierWrapper(AssociationDataType object) {
			return adapterFactory.createAssociationDataTypeAdapter(); 
       }
	      @Override
	      public Adapter visitClassWrapper(CodeSyncClass object) {
			return adapterFactory.createCodeSyncClassAdapter(); 
       }
	      @Override
	      public Adapter visitInterfaceWrapper(SyncInterface object) {
			return adapterFactory.createSyncInterfaceAdapter(); 
       }
	      @Override
	      public Adapter visitBehavioralWrapper(SyncOperation object) {
			return adapterFactory.createSyncOperationAdapter(); 
       }
	      /**
	       * StereotypedProperty is also a Property, a SyncableElement and a SyncableFlagged, so it
	       * fits visitProperty, visitFeatureWrapper and visitConnectorWrapper as well; the adapter
	       * it gets depends on which of these is called for it.
	       */
	      @Override
	      public Adapter visitPropertyWrapper(StereotypedProperty object) {
			return adapterFactory.createStereotypedPropertyAdapter(); 
       }
	      
	      /**
	       * Takes a CodeSyncInterfaceRealization, while visitInterfaceRealization further down
	       * handles the plain UML InterfaceRealization with another factory method.
	       */
	      @Override
	      public Adapter visitRealizationWrapper(CodeSyncInterfaceRealization object) {
				return adapterFactory.createCodeSyncInterfaceRealizationAdapter(); 
	       }
	      @Override
	      public Adapter visitGeneralizationWrapper(SyncGeneralization object) {
			return adapterFactory.createSyncGeneralizationAdapter(); 
        }
	      @Override
	      public Adapter visitAnnotationWrapper(CodeSyncAnnotation object) {
			return adapterFactory.createCodeSyncAnnotationAdapter(); 
       }
	      @Override
	      public Adapter visitCommentWrapper(CodeSyncComment object) {
			return adapterFactory.createCodeSyncCommentAdapter(); 
       }
	      /**
	       * CodeSyncParameter2 and CodeSyncLiteralString2 pair with the factory methods ending in
	       * 2; keep the names matched if either side is renamed.
	       */
	      @Override
	      public Adapter visitParameterWrapper(CodeSyncParameter2 object) {
		return adapterFactory.createCodeSyncParameter2Adapter();
       }
	      @Override
	      public Adapter visitLiteralWrapper(CodeSyncLiteralString2 object) {
		return adapterFactory.createCodeSyncLiteralString2Adapter();
       }
	  
	       /**
	        * From here on the arguments are plain Ecore and UML metaclasses rather than code-sync
	        * types, each mapped to the factory method named after its metaclass.
	        */
	       @Override
	       public Adapter visitModelElement(EModelElement object) {
			return adapterFactory.createEModelElementAdapter(); 
         }
		@Override
		public Adapter visitElement(Element object) {
			return adapterFactory.createElementAdapter(); 
       }
		@Override
		public Adapter visitNamedElement(NamedElement object) {
			return adapterFactory.createNamedElementAdapter(); 
       }
		@Override
		public Adapter visitNamespace(Namespace object) {
			return adapterFactory.createNamespaceAdapter(); 
       }
		
		@Override
		public Adapter visitParameterableElement(ParameterableElement object) {
			return adapterFactory.createParameterableElementAdapter(); 
       }
		@Override
		public Adapter visitPackageableElement(PackageableElement object) {
			return adapterFactory.createPackageableElementAdapter(); 
       }
		@Override
		public Adapter visitTemplateableElement(TemplateableElement object) {
			return adapterFactory.createTemplateableElementAdapter(); 
       }
		/**
		 * Written fully qualified to keep it apart from java.lang.Package; it returns the plain
		 * Package adapter, not one of the code-sync package adapters.
		 */
		@Override
		public Adapter visitUmlPackage(org.eclipse.uml2.uml.Package object) {
			return adapterFactory.createPackageAdapter(); 
       }
	       
	       
		@Override
		public Adapter visitRedefinableElement(RedefinableElement object) {
			return adapterFactory.createRedefinableElementAdapter(); 
       }
		@Override
		public Adapter visitType(Type object) {
			return adapterFactory.createTypeAdapter(); 
       }
		@Override
		public Adapter visitClassifier(Classifier object) {
			return adapterFactory.createClassifierAdapter(); 
       }
		@Override
		public Adapter visitDataType(DataType object) {
			return adapterFactory.createDataTypeAdapter(); 
       }
		@Override
		public Adapter visitStructuredClassifier(StructuredClassifier object) {
			return adapterFactory.createStructuredClassifierAdapter(); 
       }
		@Override
		public Adapter visitEncapsulatedClassifier(EncapsulatedClassifier object) {
			return adapterFactory.createEncapsulatedClassifierAdapter(); 
       }
		@Override
		public Adapter visitBehavioredClassifier(BehavioredClassifier object) {
			return adapterFactory.createBehavioredClassifierAdapter(); 
       }
		/**
		 * Fully qualified for the same reason as the package visit, since java.lang.Class is also
		 * in scope.
		 */
		@Override
		public Adapter visitUmlClass(org.eclipse.uml2.uml.Class object) {
			return adapterFactory.createClassAdapter(); 
       }
		@Override
		public Adapter visitInterface(Interface object) {
			return adapterFactory.createInterfaceAdapter(); 
       }
		@Override
		public Adapter visitFeature(Feature object) {
			return adapterFactory.createFeatureAdapter(); 
       }
		@Override
		public Adapter visitBehavioralFeature(BehavioralFeature object) {
			return adapterFactory.createBehavioralFeatureAdapter(); 
       }
		@Override
		public Adapter visitOperation(Operation object) {
			return adapterFactory.createOperationAdapter(); 
       }
		@Override
		public Adapter visitTypedElement(TypedElement object) {
			return adapterFactory.createTypedElementAdapter(); 
       }
		@Override
		public Adapter visitMultiplicityElement(MultiplicityElement object) {
			return adapterFactory.createMultiplicityElementAdapter(); 
       }
		@Override
		public Adapter visitStructuralFeature(StructuralFeature object) {
			return adapterFactory.createStructuralFeatureAdapter(); 
       }
		@Override
		public Adapter visitConnectableElement(ConnectableElement object) {
			return adapterFactory.createConnectableElementAdapter(); 
       }
		@Override
		public Adapter visitDeploymentTarget(DeploymentTarget object) {
			return adapterFactory.createDeploymentTargetAdapter(); 
       }
		@Override
		public Adapter visitProperty(Property object) {
			return adapterFactory.createPropertyAdapter(); 
       }
		/**
		 * Relationship, DirectedRelationship, Dependency, Abstraction, Realization,
		 * InterfaceRealization and Generalization each have their own visit here, so the adapter
		 * for a relationship depends on which of them is called for it.
		 */
		@Override
		public Adapter visitRelationship(Relationship object) {
			return adapterFactory.createRelationshipAdapter(); 
       }
		@Override
		public Adapter visitDirectedRelationship(DirectedRelationship object) {
			return adapterFactory.createDirectedRelationshipAdapter(); 
       }
		@Override
		public Adapter visitDependency(Dependency object) {
			return adapterFactory.createDependencyAdapter(); 
       }
		@Override
		public Adapter visitAbstraction(Abstraction object) {
			return adapterFactory.createAbstractionAdapter(); 
       }
		@Override
		public Adapter visitRealization(Realization object) {
			return adapterFactory.createRealizationAdapter(); 
       }
		@Override
		public Adapter visitInterfaceRealization(InterfaceRealization object) {
			return adapterFactory.createInterfaceRealizationAdapter(); 
       }
		@Override
		public Adapter visitGeneralization(Generalization object) {
			return adapterFactory.createGeneralizationAdapter(); 
       }
		@Override
		public Adapter visitEAnnotation(EAnnotation object) {
			return adapterFactory.createEAnnotationAdapter(); 
       }
		/**
		 * Plain UML comments get the Comment adapter; CodeSyncComment objects go through
		 * visitCommentWrapper instead.
		 */
		@Override
		public Adapter visitComment(Comment object) {
			return adapterFactory.createCommentAdapter(); 
       }
		@Override
		public Adapter visitParameter(Parameter object) {
			return adapterFactory.createParameterAdapter(); 
       }
		@Override
		public Adapter visitValueSpecification(ValueSpecification object) {
			return adapterFactory.createValueSpecificationAdapter();
       }
		@Override
		public Adapter visitLiteralSpecification(LiteralSpecification object) {
			return adapterFactory.createLiteralSpecificationAdapter();
       }
		@Override
		public Adapter visitLiteralString(LiteralString object) {
			return adapterFactory.createLiteralStringAdapter();
       }
		/**
		 * EObject is the widest EMF type among these parameters, and this visit returns the
		 * factory's EObject adapter.
		 */
		@Override
		public Adapter visitEObject(EObject object) {
			return adapterFactory.createEObjectAdapter(); 
       }
}
