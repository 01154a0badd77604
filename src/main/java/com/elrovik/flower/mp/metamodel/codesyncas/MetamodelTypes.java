package com.elrovik.flower.mp.metamodel.codesyncas;

import org.eclipse.emf.ecore.EAttribute;
import org.eclipse.emf.ecore.EClass;

public interface MetamodelTypes {
	
	// the declarations under the AS model classes that stand for them (see the node kinds of ModelElementMapper);
	// the package has no class or attribute for the source file, imports, parameters, comments, modifiers, names and types
	
	EClass SOURCE_FILE = null;
	EClass PACKAGE_DECLARATION = CodeSyncAsPackage.eINSTANCE.getAdapterSwitchBase();
	EClass CLASS_DECLARATION = CodeSyncAsPackage.eINSTANCE.getConfigurableItem();
	EAttribute OPERATION_MODIFIER = null;
	EClass INTERFACE_DECLARATION = CodeSyncAsPackage.eINSTANCE.getNamedSyncElement();
	EClass IMPORT_DECLARATION = null;
	EClass FIELD_DECLARATION = CodeSyncAsPackage.eINSTANCE.getPropertyNode();
	EClass METHOD_DECLARATION = CodeSyncAsPackage.eINSTANCE.getCodeSyncParameterElement();
	EClass PARAMETER_DECLARATION = null;
	EClass METADATA_DECLARATION = CodeSyncAsPackage.eINSTANCE.getCodeSyncAsTemplate();
	EClass COMMENT_DECLARATION = null;
	EClass MODIFIER_DECLARATION = null;
	EAttribute NAME_ATTRIBUTE = null;
	EAttribute TYPE_ATTRIBUTE = null;

}
