/*
 * Base code sync action: the constructor fills label, command id and position, relaxes the type id
 * check and enables multiple-selection visibility, then calls configure last, so subclasses can
 * override these defaults.
 */
package com.elrovik.flower.mp.metamodel.codesync.action;

import com.elrovik.flower.mp.metamodel.classmetamodel.MessageBundle;
import com.elrovik.flower.mp.metamodel.classmetamodel.action.ClassMetamodelAction;

import java.util.List;

public abstract class AbstractCodeSyncAction extends ClassMetamodelAction {

	private static final String [] strings = new String [] {"".intern(), "".intern()};
	
	// cons
	
	public AbstractCodeSyncAction() {
		label = MessageBundle.INSTANCE.getMessage(strings[0]);
		commandId = strings[1];
		position = 520;
		
		setStrictTypeIdCheck(false);
		setMultipleSelectionVisibility(true);
		configure();
	}
	
	/**
	 * Called at the end of the constructor.
	 */
	protected abstract void configure();
	
	@Override
	public boolean isVisible(List<?> selection) {
		// Strict checking applies only during the superclass visibility test and is then reset to
		// the relaxed constructor setting.
		setStrictTypeIdCheck(true);
		boolean visible = super.isVisible(selection);
		setStrictTypeIdCheck(false);
		return visible;
	}
}
