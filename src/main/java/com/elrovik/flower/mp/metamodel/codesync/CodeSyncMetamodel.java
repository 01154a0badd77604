package com.elrovik.flower.mp.metamodel.codesync;

import org.eclipse.emf.ecore.EAttribute;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EReference;

public interface CodeSyncMetamodel 
{
	EClass CLASS_COMMENT = CodeSyncPackage.eINSTANCE.getComment();	
	
	EAttribute ATTR_COMMENT_FLAG1 = CodeSyncPackage.eINSTANCE.getComment_Flag1();
	EAttribute ATTR_COMMENT_FLAG2 = CodeSyncPackage.eINSTANCE.getComment_Flag2();	
	EReference REF_COMMENT_ELEMENT1 = CodeSyncPackage.eINSTANCE.getComment_Element1();
	EAttribute ATTR_COMMENT_TEXT = CodeSyncPackage.eINSTANCE.getComment_Text();
	EAttribute ATTR_COMMENT_OBJECT1 = CodeSyncPackage.eINSTANCE.getComment_Object1();
	EAttribute ATTR_COMMENT_OBJECT2 = CodeSyncPackage.eINSTANCE.getComment_Object2();	
	EAttribute ATTR_COMMENT_FLAG3 = CodeSyncPackage.eINSTANCE.getComment_Flag3();
	EAttribute ATTR_COMMENT_FLAG4 = CodeSyncPackage.eINSTANCE.getComment_Flag4();
	EAttribute ATTR_COMMENT_FLAG5 = CodeSyncPackage.eINSTANCE.getComment_Flag5();
	EAttribute ATTR_COMMENT_FLAG6 = CodeSyncPackage.eINSTANCE.getComment_Flag6();
	EAttribute ATTR_COMMENT_FLAG7 = CodeSyncPackage.eINSTANCE.getComment_Flag7();
	EAttribute ATTR_COMMENT_FLAG8 = CodeSyncPackage.eINSTANCE.getComment_Flag8();
	EReference REF_COMMENT_ENTRIES = CodeSyncPackage.eINSTANCE.getComment_Entries();

	EClass CLASS_ATTRIBUTE = CodeSyncPackage.eINSTANCE.getAttribute();

	EAttribute ATTR_ATTRIBUTE_STRING_DEFAULT_VALUE_PACKAGE = CodeSyncPackage.eINSTANCE.getAttribute_StringDefaultValuePackage();

	EReference REF_ATTRIBUTE_CLIENTS = CodeSyncPackage.eINSTANCE.getAttribute_Clients();

	EClass CLASS_PROPERTY = CodeSyncPackage.eINSTANCE.getProperty();

	EAttribute ATTR_PROPERTY_VALUE = CodeSyncPackage.eINSTANCE.getProperty_Value();

	EReference REF_PROPERTY_TARGET = CodeSyncPackage.eINSTANCE.getProperty_Target();

	EClass CLASS_NESTED_CLASSIFIER = CodeSyncPackage.eINSTANCE.getNestedClassifier();

	EAttribute ATTR_NESTED_CLASSIFIER_PACKAGEABLE_ELEMENT = CodeSyncPackage.eINSTANCE.getNestedClassifier_PackageableElement();

	EReference REF_NESTED_CLASSIFIER_NESTED_PACKAGEABLE_ELEMENT = CodeSyncPackage.eINSTANCE.getNestedClassifier_NestedPackageableElement();

	EAttribute ATTR_NESTED_CLASSIFIER_VALUE = CodeSyncPackage.eINSTANCE.getNestedClassifier_Value();
	
	EClass CLASS_FEATURE = CodeSyncPackage.eINSTANCE.getFeature();

	EAttribute ATTR_FEATURE_REQUIRED_INTERFACES = CodeSyncPackage.eINSTANCE.getFeature_RequiredInterfaces();
	
	EClass CLASS_ACTIVE_CLASS = CodeSyncPackage.eINSTANCE.getActiveClass();

	EAttribute ATTR_ACTIVE_CLASS_VALUE = CodeSyncPackage.eINSTANCE.getActiveClass_Value();
	
	EClass CLASS_CLASS = CodeSyncPackage.eINSTANCE.getClass_();

	EAttribute ATTR_CLASS_VALUE = CodeSyncPackage.eINSTANCE.getClass_Value();
	
	EClass CLASS_COMMUNICATION_PATH = CodeSyncPackage.eINSTANCE.getCommunicationPath();

	EReference REF_COMMUNICATION_PATH_TARGET = CodeSyncPackage.eINSTANCE.getCommunicationPath_Target();

	EClass CLASS_DATA_TYPE = CodeSyncPackage.eINSTANCE.getDataType();

	EReference REF_DATA_TYPE_TARGET = CodeSyncPackage.eINSTANCE.getDataType_Target();
	
	EClass CLASS_DEPENDENCY = CodeSyncPackage.eINSTANCE.getDependency();

	EClass CLASS_CONNECTOR = CodeSyncPackage.eINSTANCE.getConnector();

	EAttribute ATTR_CONNECTOR_FIRST_VALUE = CodeSyncPackage.eINSTANCE.getConnector_FirstValue();

	EAttribute ATTR_CONNECTOR_SECOND_VALUE = CodeSyncPackage.eINSTANCE.getConnector_SecondValue();

	EClass CLASS_ROLE = CodeSyncPackage.eINSTANCE.getClassifierRole();

	EAttribute ATTR_ROLE_VALUE = CodeSyncPackage.eINSTANCE.getClassifierRole_Value();
	
	EClass CLASS_ACTOR = CodeSyncPackage.eINSTANCE.getActor();

	EReference REF_ACTOR_TARGET = CodeSyncPackage.eINSTANCE.getActor_Target();

	EClass CLASS_INTERFACE = CodeSyncPackage.eINSTANCE.getInterface();

	EClass CLASS_INTERFACE_REALIZATION = CodeSyncPackage.eINSTANCE.getInterfaceRealization();
	
	EClass CLASS_MODEL = CodeSyncPackage.eINSTANCE.getModel();

	EClass CLASS_OPERATION = CodeSyncPackage.eINSTANCE.getOperation();

	EClass CLASS_USE_CASE = CodeSyncPackage.eINSTANCE.getUseCase();

	EClass CLASS_OPAQUE_BEHAVIOR = CodeSyncPackage.eINSTANCE.getOpaqueBehavior();

	EClass CLASS_ENUMERATION = CodeSyncPackage.eINSTANCE.getEnumeration();

	EClass CLASS_PACKAGE = CodeSyncPackage.eINSTANCE.getPackage();
	
	EClass CLASS_PARAMETER = CodeSyncPackage.eINSTANCE.getCodeSyncParameter();

	EClass CLASS_DEFAULT_VALUE_SPECIFICATION = CodeSyncPackage.eINSTANCE.getDefaultValueSpecification();

}
