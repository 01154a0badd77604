package com.elrovik.flower.modelprocessing;

import java.util.HashMap;
import java.util.List;

/**
 * Adds a new element, then hands it back among the returned objects of the run (under {@link #EDITED_ELEMENT})
 * so that the one who invoked the action ({@link InvokeActionHandler}) starts editing it in place.
 */
public abstract class AddElementAndEditAction extends AbstractAddElementAction {

	public static final String EDITED_ELEMENT = "editedElement";

	@Override
	public void run(List<?> selection, HashMap<Object, Object> parameters) {
		run(selection);
		// Put after the add has run, so the value is the element just created; parameters must not
		// be null.
		parameters.put(EDITED_ELEMENT, createdElement);
	}
}
