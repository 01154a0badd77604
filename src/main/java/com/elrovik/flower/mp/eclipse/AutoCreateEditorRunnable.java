/*
 * Pushes the plugin's current auto-create-after-editing flag to matching diagram editors by
 * sending a SetAutoCreateElementAfterEditingCommand down each editor's communication channel.
 */
package com.elrovik.flower.mp.eclipse;

import com.elrovik.flower.mp.command.javatoflex.SetAutoCreateElementAfterEditingCommand;
import com.elrovik.flower.mp.eclipse.part.FlowerDiagramEditor;

import org.eclipse.ui.IEditorReference;
import org.eclipse.ui.PlatformUI;

/**
 * Sends the plugin's auto-create-after-editing setting to every open editor
 * whose id matches <code>editorId</code>.
 */
final class AutoCreateEditorRunnable implements Runnable {
	private static final String editorId;
	static {
		// the id is stored XOR-encoded with a 5 character key
		String key = "vN[j\u001e";
		String secure = "";
		char[] chars = secure.toCharArray();
		for (int i = 0, length = chars.length; i < length; i++) {
			// Each character is XORed with the key character at i % 5, so the key repeats every
			// five characters; index 7 uses key.charAt(2).
			chars[i] = (char) (chars[i] ^ (int) key.charAt(i % 5));
		}
		secure = new String(chars);
		editorId = secure.intern();
	}

	public void run() {
		for (IEditorReference reference : PlatformUI.getWorkbench().getActiveWorkbenchWindow().getActivePage()
				.getEditorReferences()) {
			// getEditor(true) restores an editor that is not yet instantiated, and the cast relies
			// on every editor with this id being a FlowerDiagramEditor.
			if (editorId.equals(reference.getId())) {
				(( FlowerDiagramEditor)reference.getEditor(true)).getCommunicationChannel().addAndFlush(
						new SetAutoCreateElementAfterEditingCommand(EclipseFlowerMPPlugin.getDefault().getAutoCreateElementAfterEditing()));
			}
		}
	}
}
