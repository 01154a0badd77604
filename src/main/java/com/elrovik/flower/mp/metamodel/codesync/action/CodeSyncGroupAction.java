/*
 * Menu group holding the class and interface code sync actions as sub-actions, enabled for
 * multiple selections; its own run is empty, leaving all work to the two sub-actions.
 */
package com.elrovik.flower.mp.metamodel.codesync.action;

import com.elrovik.flower.modelprocessing.FlowerAction;
import com.elrovik.flower.mp.metamodel.codesync.CodeSyncLiteralType;

import java.util.ArrayList;
import java.util.List;

/**
 * Groups the class and interface code sync actions.
 *
 */
public class CodeSyncGroupAction extends FlowerAction {

	private static final String strings = "".intern();
	
	{
		name = CodeSyncLiteralType.INSTANCE.getMessage(strings);
	    multipleSelectionEnablement = true;
		
		subActions = new ArrayList();
	    subActions.add(new CodeSyncClassAction());
	    subActions.add(new CodeSyncInterfaceAction());	    
	}

	public void run(List<?> selection) {		
	}

}
