/*
 * Records the id that EditingDomainUtil.idOf returns for a view, taking it once at construction,
 * in a javatoflex command.
 */
package com.elrovik.flower.mp.command.javatoflex;

import com.elrovik.flower.modelprocessing.EditingDomainUtil;

public class StartInplaceEditorCommand extends AbstractJavaToFlexCommand {
	private long viewId;

	public long getViewId() {
		return viewId;
	}

	public void setViewId(long viewId) {
		this.viewId = viewId;
	}

	/**
	 * Only the numeric id is kept, not the view object; setViewId can replace it later.
	 */
	public StartInplaceEditorCommand(Object view) {
		viewId = EditingDomainUtil.idOf(view);
	}
}
