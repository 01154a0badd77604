/*
 * Runnable that refreshes the given editor through EditingDomainUtil.refresh when run.
 */
package com.elrovik.flower.modelprocessing;

class EditorRefreshTask implements Runnable {
	final EditingDomainUtil editor;

	EditorRefreshTask(EditingDomainUtil editor) {
		this.editor = editor;
	}

	@Override
	public void run() {
		EditingDomainUtil.refresh(editor);
	}
}
