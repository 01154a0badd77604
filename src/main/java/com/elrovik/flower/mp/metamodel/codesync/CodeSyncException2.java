/*
 * Builds the message of a code-sync failure about a named item. The constructor sets a default
 * text from the message table, formatted with the name. describeElement can later replace that
 * text with a template chosen by the kind of UML element involved. It does so through setMessage,
 * which appends a fixed suffix and marks the message as custom. getMessage returns whichever text
 * was set last, and all templates are expanded by CodeSyncLiteralType.INSTANCE.
 */
package com.elrovik.flower.mp.metamodel.codesync;

import org.eclipse.uml2.uml.Element;
import org.eclipse.uml2.uml.Generalization;
import org.eclipse.uml2.uml.InterfaceRealization;
import org.eclipse.uml2.uml.NamedElement;
import org.eclipse.uml2.uml.Operation;
import org.eclipse.uml2.uml.Property;

public class CodeSyncException2 extends CodeSyncException {

	private static final long serialVersionUID = 3576472767545031120L;

	private String message;

	private String name;
	
	/**
	 * Set by setMessage and cleared only by the constructor; when CodeSyncUtil2.debug is 0 it
	 * makes describeElement keep the first custom message.
	 */
	private boolean hasCustomMessage;
	private static final String[] strings;
	
	static{
		// Each of the seven entries is filled by XOR-ing every char with a key that repeats every
		// five positions (chosen by i % 5) and interning the result; the blocks differ only in the
		// slot they fill.
		String[] decoded = new String[7];
		{
			char[] compressed = "".toCharArray();
			for(int i = 0,l = compressed.length;i < l;i++)compressed[i] = (char) (compressed[i] ^ ((i%5 == 0) ? 37 : (i%5 == 1) ? 47 : (i%5 == 2) ? 2 : (i%5 == 3) ? 126 : 10));
			decoded[0] = new String(compressed).intern();;
		}
		{
			char[] compressed = "".toCharArray();
			for(int i = 0,l = compressed.length;i < l;i++)compressed[i] = (char) (compressed[i] ^ ((i%5 == 0) ? 37 : (i%5 == 1) ? 47 : (i%5 == 2) ? 2 : (i%5 == 3) ? 126 : 10));
			decoded[1] = new String(compressed).intern();;
		}
		{
			char[] compressed = "".toCharArray();
			for(int i = 0,l = compressed.length;i < l;i++)compressed[i] = (char) (compressed[i] ^ ((i%5 == 0) ? 37 : (i%5 == 1) ? 47 : (i%5 == 2) ? 2 : (i%5 == 3) ? 126 : 10));
			decoded[2] = new String(compressed).intern();;
		}
		{
			char[] compressed = "".toCharArray();
			for(int i = 0,l = compressed.length;i < l;i++)compressed[i] = (char) (compressed[i] ^ ((i%5 == 0) ? 37 : (i%5 == 1) ? 47 : (i%5 == 2) ? 2 : (i%5 == 3) ? 126 : 10));
			decoded[3] = new String(compressed).intern();;
		}
		{
			char[] compressed = "".toCharArray();
			for(int i = 0,l = compressed.length;i < l;i++)compressed[i] = (char) (compressed[i] ^ ((i%5 == 0) ? 37 : (i%5 == 1) ? 47 : (i%5 == 2) ? 2 : (i%5 == 3) ? 126 : 10));
			decoded[4] = new String(compressed).intern();;
		}
		{
			char[] compressed = "".toCharArray();
			for(int i = 0,l = compressed.length;i < l;i++)compressed[i] = (char) (compressed[i] ^ ((i%5 == 0) ? 37 : (i%5 == 1) ? 47 : (i%5 == 2) ? 2 : (i%5 == 3) ? 126 : 10));
			decoded[5] = new String(compressed).intern();;
		}
		{
			char[] compressed = "".toCharArray();
			for(int i = 0,l = compressed.length;i < l;i++)compressed[i] = (char) (compressed[i] ^ ((i%5 == 0) ? 37 : (i%5 == 1) ? 47 : (i%5 == 2) ? 2 : (i%5 == 3) ? 126 : 10));
			decoded[6] = new String(compressed).intern();;
		}
		strings =  decoded;
	}

	public CodeSyncException2(String name) {
		super();
		this.name = name;
		// The default message is entry 6 with the name as its only argument; hasCustomMessage
		// stays false so describeElement may still replace it.
		this.message = CodeSyncLiteralType.INSTANCE.format(strings[6], new String[] { name }); // for "name" case
		this.hasCustomMessage = false;
	}
	
	/**
	 * Replaces rather than extends the current text: the given message plus the suffix from entry
	 * 5, so each call applies the suffix once to the new text.
	 */
	public void setMessage(String message) {
		this.message = message + CodeSyncLiteralType.INSTANCE.getString(strings[5]);
		hasCustomMessage = true;
	}

	/**
	 * Returns the field because the superclass is constructed with no message.
	 */
	@Override
	public String getMessage() {
		return message;
	}

	/**
	 * Tests the element kind in this order: realization, generalization, property, operation,
	 * anything else. The first two cast the element's container to NamedElement and the rest cast
	 * the element itself, so these must hold. When debug is not 0 the kind tests are skipped: the
	 * operation template is used if a custom message exists, otherwise the classifier template.
	 */
	public void describeElement(Element element) {
		int debug = CodeSyncUtil2.debug;
		if(debug == 0 && hasCustomMessage) return; // message already provided
		if(debug == 0 && element instanceof InterfaceRealization) {
			// Realization and generalization fill the first slot with the owner's display name and
			// the second with the stored name.
			setMessage(
				CodeSyncLiteralType.INSTANCE.format(
					strings[2], // for realization case
					new String[] {
						CodeSyncUtil2.getDisplayName((NamedElement) element.eContainer()),
						name
					}
				)
			);
		}
		else if(debug == 0 && element instanceof Generalization) {
			setMessage(
				CodeSyncLiteralType.INSTANCE.format(
					strings[0], // for generalization case
					new String[] {
						CodeSyncUtil2.getDisplayName((NamedElement) element.eContainer()),
						name
					}
				)
			);
		}
		else if(debug == 0 && element instanceof Property) {
			// Property and operation templates take the stored name first and the element's own
			// display name second, the reverse of the other cases.
			setMessage(
				CodeSyncLiteralType.INSTANCE.format(
					strings[4], // for property case
					new String[] {
						name,
						CodeSyncUtil2.getDisplayName((NamedElement) element),
						}
				)
			);
		}
		else if(debug == 0 ? element instanceof Operation : hasCustomMessage){
			setMessage(
				CodeSyncLiteralType.INSTANCE.format(
					strings[3], // for operation case
					new String[] {
						name,
						CodeSyncUtil2.getDisplayName((NamedElement) element),
					}
				)
			);
		}
		else {
			// Reached for any other element when debug is 0, or with debug set and no custom
			// message.
			setMessage(
				CodeSyncLiteralType.INSTANCE.format(
					strings[1], // for classifier case
					new String[] {
						CodeSyncUtil2.getDisplayName((NamedElement) element),
						name
					}
				)
			);
		}
	}

}
