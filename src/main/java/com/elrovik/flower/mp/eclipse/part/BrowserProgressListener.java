/*
 * Browser progress listener that waits for a page to finish loading. It then collects the names of
 * every model descriptor in the editor's diagram definition, joins them into one script argument
 * and runs that script in the editor's browser. FlowerDiagramEditor supplies the input diagram,
 * the name encoding and the browser. Progress changes are ignored, so only completed does any
 * work.
 */
package com.elrovik.flower.mp.eclipse.part;

import java.util.Iterator;

import org.eclipse.swt.browser.ProgressEvent;
import org.eclipse.swt.browser.ProgressListener;

import com.elrovik.flower.modelprocessing.EditingDomainUtil;
import com.elrovik.flower.modelprocessing.FlowerDefinition;
import com.elrovik.flower.modelprocessing.FlowerDescriptor;

class BrowserProgressListener implements ProgressListener {
	final FlowerDiagramEditor editor;
	/**
	 * Two text constants built by the static block; completed places the joined names between
	 * strings[1] and strings[0].
	 */
	private static final String[] strings;

	static {
		// Each slot is built by XOR-ing every char of a source array with a key chosen by its
		// index modulo 5 and interning the result; both slots use the same key cycle.
		String[] decoded = new String[2];
		char[] chars = "".toCharArray();
		int length = chars.length;
		char[] chars1 = chars;
		for (int index = 0; (length = length) > index; index++) {
			char[] chars2 = chars1;
			int index1 = index;
			char c = chars2[index1];
			int key2;
			switch (index % 5) {
				case 0 :
					key2 = 34;
					break;
				case 1 :
					key2 = 48;
					break;
				case 2 :
					key2 = 106;
					break;
				case 3 :
					key2 = 117;
					break;
				default :
					key2 = 39;
			}
			chars2[index1] = (char) (c ^ key2);
		}
		String str = new String(chars1).intern();
		int index = length;
		decoded[0] = str;
		char[] chars2 = "".toCharArray();
		int length1 = chars2.length;
		char[] chars3 = chars2;
		for (int index1 = 0; (length1 = length1) > index1; index1++) {
			char[] chars4 = chars3;
			int index2 = index1;
			char c = chars4[index2];
			int key3;
			switch (index1 % 5) {
				case 0 :
					key3 = 34;
					break;
				case 1 :
					key3 = 48;
					break;
				case 2 :
					key3 = 106;
					break;
				case 3 :
					key3 = 117;
					break;
				default :
					key3 = 39;
			}
			chars4[index2] = (char) (c ^ key3);
		}
		String str1 = new String(chars3).intern();
		int index1 = length1;
		decoded[1] = str1;
		strings = decoded;
	}

	BrowserProgressListener(FlowerDiagramEditor editor) {
		super();
		this.editor = editor;
	}

	public void changed(ProgressEvent event) {
	}

	public void completed(ProgressEvent event) {
		boolean flag = FlowerDiagramEditor.shortCircuit;
		String text = "";
		// The editor input must be a DiagramEditorInput, because its diagram's editing context
		// provides the FlowerDefinition whose models are listed.
		FlowerDefinition definition = EditingDomainUtil.getContext(((DiagramEditorInput) this.editor.getEditorInput()).getDiagram()).getDefinition();
		// pending stays true until the first name is appended, so the separator is added only
		// between names, never before the first.
		boolean pending = true;
		Iterator iterator = definition.getModels().iterator();
		while (iterator.hasNext()) {
			String[] names = ((FlowerDescriptor) iterator.next()).getNames();
			int length = names.length;
			// With shortCircuit set, the method returns as soon as one descriptor has been read,
			// so the script runs only when the flag is off or there are no models.
			if (flag) {
				return;
			}
			for (int index = 0; index < length; index++) {
				String name = names[index];
				// every name but the first is preceded by the separator
				if (pending) {
					pending = false;
				} else {
					text = text + "";
				}
				// Each name is encoded before it is appended; for example, names a and b become
				// enc(a), separator, enc(b).
				text = text + FlowerDiagramEditor.encodeForScript(this.editor, name);
			}
		}
		FlowerDiagramEditor.getBrowser(this.editor).execute(strings[1] + text + strings[0]);
	}
}
