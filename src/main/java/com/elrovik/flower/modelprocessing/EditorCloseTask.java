/*
 * Runnable that closes the given editor by calling close with false.
 */
package com.elrovik.flower.modelprocessing;

class EditorCloseTask implements Runnable {
	
	final EditingDomainUtil editor;

	EditorCloseTask(EditingDomainUtil editor) {
		this.editor = editor;
	}

	public void run() {
		editor.close(false);
	}

}
