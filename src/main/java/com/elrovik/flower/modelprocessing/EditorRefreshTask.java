package com.elrovik.flower.modelprocessing;

class EditorRefreshTask implements Runnable {
	final Sink editor;

	EditorRefreshTask(Sink editor) {
		this.editor = editor;
	}

	@Override
	public void run() {
		Sink.refresh(editor);
	}
}
