/*
 * Ties a code-sync action to the codesyncas metamodel. configure replaces the visibility list, so
 * only PropertyNode and StereotypedProperty remain once it runs.
 */
package com.elrovik.flower.mp.metamodel.codesyncas.action;

import com.elrovik.flower.mp.metamodel.codesync.StereotypedProperty;
import com.elrovik.flower.mp.metamodel.codesync.action.AbstractCodeSyncAction;
import com.elrovik.flower.mp.metamodel.codesyncas.PropertyNode;

public class CreateAssociationForASPropertyAction extends AbstractCodeSyncAction
{
	public CreateAssociationForASPropertyAction()
	{
		// The metamodel is added in the constructor, while visibility is left to configure.
		getSupportMetamodels().add(com.elrovik.flower.mp.metamodel.codesyncas.CodeSyncAsMetamodel.INSTANCE);
	}
	protected void configure() {
		getClassesVisibility().clear();
		getClassesVisibility().add(PropertyNode.class);
		getClassesVisibility().add(StereotypedProperty.class);
	}
	
}
