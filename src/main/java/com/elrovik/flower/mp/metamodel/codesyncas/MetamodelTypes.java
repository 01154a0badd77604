package com.elrovik.flower.mp.metamodel.codesyncas;

import org.eclipse.emf.ecore.EAttribute;
import org.eclipse.emf.ecore.EClass;

public interface MetamodelTypes {
	
	EClass SOURCE_FILE = CodeSyncAsPackage.eINSTANCE.getSourceFile();
	EClass PACKAGE_DECLARATION = CodeSyncAsPackage.eINSTANCE.getPackageDeclaration();
	EClass CLASS_DECLARATION = CodeSyncAsPackage.eINSTANCE.getClassDeclaration();
	EAttribute OPERATION_MODIFIER = CodeSyncAsPackage.eINSTANCE.getOperationModifier();
	EClass INTERFACE_DECLARATION = CodeSyncAsPackage.eINSTANCE.getInterfaceDeclaration();
	EClass IMPORT_DECLARATION = CodeSyncAsPackage.eINSTANCE.getImportDeclaration();
	EClass FIELD_DECLARATION = CodeSyncAsPackage.eINSTANCE.getFieldDeclaration();
	EClass METHOD_DECLARATION = CodeSyncAsPackage.eINSTANCE.getMethodDeclaration();
	EClass PARAMETER_DECLARATION = CodeSyncAsPackage.eINSTANCE.getParameterDeclaration();
	EClass METADATA_DECLARATION = CodeSyncAsPackage.eINSTANCE.getMetadataDeclaration();
	EClass COMMENT_DECLARATION = CodeSyncAsPackage.eINSTANCE.getCommentDeclaration();
	EClass MODIFIER_DECLARATION = CodeSyncAsPackage.eINSTANCE.getModifierDeclaration();
	EAttribute NAME_ATTRIBUTE = CodeSyncAsPackage.eINSTANCE.getNameAttribute();
	EAttribute TYPE_ATTRIBUTE = CodeSyncAsPackage.eINSTANCE.getTypeAttribute();

}
