/*
 * Base for commands that act on an EditorContext; the context must be set through the setter
 * before executeCommand, because subclasses reach it only through the getter.
 */
package com.elrovik.flower.mp.propeditor.command.flextojava;

import com.elrovik.flower.mp.command.flextojava.AbstractSimpleCommand;
import com.elrovik.flower.mp.propeditor.EditorContext;

public abstract class PropertiesEditorFlextoJavaCommand extends AbstractSimpleCommand {
	private EditorContext propertiesEditorController;

	public EditorContext getPropertiesEditorController() {
		return propertiesEditorController;
	}

	public void setPropertiesEditorController(
			EditorContext propertiesEditorController) {
		this.propertiesEditorController = propertiesEditorController;
	}
	
	public static boolean inProgress;
}
