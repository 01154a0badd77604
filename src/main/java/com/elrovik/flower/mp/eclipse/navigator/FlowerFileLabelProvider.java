/*
 * Labels workspace files with their parent label followed by a bracketed project name and
 * project-relative path. All other elements keep the parent's text unchanged.
 */
package com.elrovik.flower.mp.eclipse.navigator;

import org.eclipse.core.resources.IFile;

public class FlowerFileLabelProvider extends FlowerLabelProvider {

	public String getText(Object element) {
		String text = super.getText(element);
		if (element instanceof IFile) {
			IFile file = (IFile)element;
			// The decoded prefix, the project name, a slash, the relative path and a closing
			// bracket are appended in that order. A file at src/A.java in project P therefore gets
			// "P/src/A.java]" after the prefix.
			text += strings + file.getProject().getName() + "/" + file.getProjectRelativePath().toString() + "]";
		}
		return text;
	}
	private static final String strings = decode("");

	/* strings are stored XOR-encoded */
	private static String decode(String s) {
		char[] chars = s.toCharArray();
		for (int i = 0; i < chars.length; i++) {
			int key;
			switch (i % 5) {
			case 0: key = 33; break;
			case 1: key = 49; break;
			case 2: key = 10; break;
			case 3: key = 81; break;
			default: key = 52; break;
			}
			chars[i] = (char) (chars[i] ^ key);
		}
		return new String(chars).intern();
	}
	
}
