/*
 * Label provider that shows a UML Comment as the part of its body before the first match of a
 * split pattern, followed by a fixed suffix. The stored owner is not read by getText.
 */
package com.elrovik.flower.mp.eclipse.part;

import org.eclipse.jface.viewers.LabelProvider;
import org.eclipse.uml2.uml.Comment;

class CommentLabelProvider extends LabelProvider {
	final ContentOwner owner;
	/**
	 * strings[0] is the regular expression passed to String.split, and strings[1] is the suffix
	 * appended to the label.
	 */
	private static final String[] strings;

	static {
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
					key2 = 46;
					break;
				case 1 :
					key2 = 123;
					break;
				case 2 :
					key2 = 52;
					break;
				case 3 :
					key2 = 70;
					break;
				default :
					key2 = 40;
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
					key3 = 46;
					break;
				case 1 :
					key3 = 123;
					break;
				case 2 :
					key3 = 52;
					break;
				case 3 :
					key3 = 70;
					break;
				default :
					key3 = 40;
			}
			chars4[index2] = (char) (c ^ key3);
		}
		String str1 = new String(chars3).intern();
		int index1 = length1;
		decoded[1] = str1;
		strings = decoded;
	}

	private CommentLabelProvider(ContentOwner owner) {
		super();
		this.owner = owner;
	}

	public String getText(Object element) {
		// The element must be a Comment with a non-null body; String.split treats strings[0] as a
		// regex and drops trailing empty strings.
		String[] parts = ((Comment) element).getBody().split(strings[0]);
		try {
			// If the pattern matches the whole body, split returns an empty array and the label is
			// ""; otherwise the label is the first piece plus strings[1].
			return parts.length > 0 ? parts[0] + strings[1] : "";
		} catch (RuntimeException exception) {
			throw exception;
		}
	}

	/**
	 * Delegates to the private constructor; the second argument is ignored.
	 */
	CommentLabelProvider(ContentOwner owner, UnusedPlaceholder ph) {
		this(owner);
	}
}
