/*
 * A view part whose content comes from ViewContainerRegistry as a DiagramViewController. Closing
 * and the editor context are handed on to that controller. The controller is set only in
 * createPartControl, so closeView and getEditorContext throw NullPointerException if called before
 * the control exists.
 */
package com.elrovik.flower.mp.eclipse.part;

import com.elrovik.flower.mp.propeditor.EditorContext;

import org.eclipse.swt.widgets.Composite;
import org.eclipse.ui.part.ViewPart;

public class DiagramViewPart extends ViewPart  {
	private DiagramViewController controller;
	public static final String titleKey;

	static {
		char[] chars = "".toCharArray();
		int[] key = {52, 2, 96, 40, 11};
		for (int i = 0; i < chars.length; i++) {
			chars[i] = (char) (chars[i] ^ key[i % 5]);
		}
		titleKey = new String(chars).intern();
	}
	
	public void createPartControl(Composite parent) {
		controller = (DiagramViewController)ViewContainerRegistry.getInstance().getView(this, parent, DiagramViewController.class);		
	}

	@Override
	public void dispose() {
		super.dispose();
	}

	/**
	 * Does nothing; focus is not passed on to the controller.
	 */
	public void setFocus() {
		
	}

	public void closeView() {
		// The controller is closed first, then the view is hidden on its page.
		controller.close();		
		getSite().getPage().hideView(this);
	}
	
	public EditorContext getEditorContext() {
		return controller.getEditorContext();
	}
}
