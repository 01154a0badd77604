/*
 * Gives static DOM helpers for code sync. Two of them call declared, non-public methods of the
 * element's concrete class through reflection and wrap any failure in a RuntimeException.
 * insertIndented adds a child element with newline-and-tab whitespace worked out from the parent's
 * depth, so the child sits on its own line.
 */
package com.elrovik.flower.mp.metamodel.codesyncxml;

import java.lang.reflect.Method;

import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.Text;

public class DomUtil {
	
	public static int counter;

	private static final String[] strings = {
			decode(""), decode(""), decode(""), decode(""), decode(""), decode(""),
	};

	// The strings are stored XOR-scrambled.
	private static String decode(String s) {
		int[] key = { 71, 74, 125, 55, 66 };
		char[] cc = s.toCharArray();
		for (int i = 0; i < cc.length; i++) {
			cc[i] = (char) (cc[i] ^ key[i % 5]);
		}
		return new String(cc).intern();
	}
	
	public static void setElementText(Element element, String text) {
		// Calls non-public methods of the DOM implementation through reflection.
		try {
			// getDeclaredMethod searches only the concrete class and not its superclasses; the
			// methods are called in this order: one taking the text, then two taking no arguments.
			Method setReadonly = element.getClass().getDeclaredMethod(strings[3], String.class);
			setReadonly.setAccessible(true);
			setReadonly.invoke(element, text);
			
			Method clearChildren = element.getClass().getDeclaredMethod(strings[2]);
			clearChildren.setAccessible(true);
			clearChildren.invoke(element);
			
			Method addText = element.getClass().getDeclaredMethod(strings[1]);
			addText.setAccessible(true);
			addText.invoke(element);
		} catch (Exception e) {
			throw new RuntimeException(strings[0], e);
		}
	}
	
	public static void setElementFlag(Element element, boolean flag) {
		try {
			Method setReadonly = element.getClass().getDeclaredMethod(strings[4], boolean.class);
			setReadonly.setAccessible(true);
			setReadonly.invoke(element, flag);
		} catch (Exception e) {
			throw new RuntimeException(strings[5], e);
		}
	}

	/**
	 * A zero or negative n returns the empty string.
	 */
	private static String repeat(String string, int n) {
		String toAppend = "";
		while (n>0) {
			toAppend += string;
			--n;
		}
		return toAppend;
	}
	
	public static void insertIndented(Element parent, Element child) {
		// Counts the nodes from parent up to the root, minus one: a parent under a root element
		// under the document gives parent 0, root 1, document 2, so indentation is 2.
		int indentation = -1;
		for (Node prevStep = parent; prevStep!=null; prevStep = prevStep.getParentNode()) {
			++indentation;
		}
		Node lastChild = parent.getLastChild();
		Node reference = null;
		// Walk back over the trailing non-element nodes.
		while (lastChild!=null && !(lastChild instanceof Element)) {
			reference = lastChild;
			lastChild = lastChild.getPreviousSibling();
		}
		// When no Text node can be reused, a newline plus indentation-1 tabs is inserted as the
		// whitespace before the parent's end tag, and reference then points to it.
		if (!(reference instanceof Text)) {
			String whitespace = "\n";
			reference = parent.insertBefore(parent.getOwnerDocument().createTextNode(whitespace+repeat("\t", indentation-1)),reference);
		}
		parent.insertBefore(child, reference);
		String whitespace = "\n";
		// The result is a newline and two tabs, then the child, then a newline and one tab before
		// the closing tag of the parent in the example.
		parent.insertBefore(parent.getOwnerDocument().createTextNode(whitespace+repeat("\t", indentation)),child);
	}
	
}
