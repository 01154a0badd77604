package com.elrovik.flower.modelprocessing;

class EditorCloseTask implements Runnable {
	
	final Sink editor;

	EditorCloseTask(Sink editor) {
		this.editor = editor;
	}

	public void run() {
		editor.close(false);
	}

}
