package com.elrovik.flower.mp.eclipse.command.flextojava;

import java.util.Collections;

import com.elrovik.flower.mp.propeditor.EditorContext;
import com.elrovik.flower.mp.propeditor.command.flextojava.PropertiesEditorFlextoJavaCommand;

/**
 * Detaches the properties editor from the elements it shows, then hands it to {@link #afterDetach(EditorContext)}.
 */
public abstract class DetachPropertiesEditorCommand extends PropertiesEditorFlextoJavaCommand {

	public void executeCommand() {
		EditorContext editorContext = getPropertiesEditorController();
		// Without an editor controller nothing is detached, and afterDetach is not called.
		if (editorContext == null)
			return;
		// The selection is cleared first, so afterDetach always gets an editor that shows no
		// elements.
		editorContext.setSelectedElements(Collections.EMPTY_LIST);
		afterDetach(editorContext);
	}

	public abstract void afterDetach(EditorContext editorContext);
}
