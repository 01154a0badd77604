/*
 * Runnable that copies the name and tool-tip text of the editor's DiagramEditorInput onto that
 * editor's part name and title tool tip; the cast throws if the input is another type.
 */
package com.elrovik.flower.mp.eclipse.part;

class EditorTitleUpdater implements Runnable {
	EditorTitleUpdater(NamedElementChangeListener editorHolder) {
		this.editorHolder = editorHolder;
	}
	public void run() {
		FlowerDiagramEditor.updatePartName(editorHolder.editor, ((DiagramEditorInput)editorHolder.editor.getEditorInput()).getName());
		FlowerDiagramEditor.updateTitleToolTip(editorHolder.editor, ((DiagramEditorInput)editorHolder.editor.getEditorInput()).getToolTipText());
	}
	final NamedElementChangeListener editorHolder;
}
