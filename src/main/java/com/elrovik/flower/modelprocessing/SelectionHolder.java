/*
 * Gets and sets a current selection, held as a model editor document.
 */
package com.elrovik.flower.modelprocessing;

import com.elrovik.flower.mp.ied.ModelEditorDocument;

public interface SelectionHolder {

	public ModelEditorDocument getSelection();
	
	public void setSelection(ModelEditorDocument selection);

}
