/*
 * Wraps a UML element so that run opens it in the diagram editor through a one-element selection.
 * The file constructor takes its icon from the definition registered for the file's extension,
 * marks the action enabled, and may bump the shared nestingDepth. The no-arg constructor uses
 * fixed registry and message keys, and sets an image only while nestingDepth is still zero.
 */
package com.elrovik.flower.mp.eclipse;

import com.elrovik.flower.mp.eclipse.part.FlowerDiagramEditor;
import com.elrovik.flower.modelprocessing.ExtensionRegistry;
import com.elrovik.flower.modelprocessing.FlowerDefinition;

import org.eclipse.core.resources.IFile;
import org.eclipse.jface.action.Action;
import org.eclipse.jface.resource.ImageDescriptor;
import org.eclipse.jface.viewers.StructuredSelection;
import org.eclipse.uml2.uml.Element;

/**
 * Action that opens the diagram editor on a model element.
 */
public class OpenDiagramAction extends Action {

	private Element element;
	private ImageDescriptor imageDescriptor;
	
	/**
	 * isEnabled reports this flag instead of Action's own state. An action built with the no-arg
	 * constructor therefore reports disabled, and Action.setEnabled does not change what isEnabled
	 * returns.
	 */
	private boolean enabled = false;
	
	public boolean isEnabled() {
		return enabled;
	}

	public OpenDiagramAction(IFile f, Element element, String text) {
		this.element = element;
		enabled = true;
		// The file's extension must have a registered definition, because getLabel is called on
		// the lookup result.
		FlowerDefinition definition = (FlowerDefinition) ExtensionRegistry.definitions.get(f.getFileExtension());
		ImageDescriptor imd = EclipseImageProvider.instance.getImageDescriptor2(ExtensionRegistry.definitions.get(f.getFileExtension()), definition.getLabel());
		setImageDescriptor(imd);
		setText(text);
	
		// Counts file-based constructions made while the image provider is enabled. Once the count
		// is above zero, later no-arg actions skip setting an image.
		if (EclipseImageProvider.enabled) nestingDepth ++;
	}
	
	/**
	 * Static and shared by every instance, and nothing shown ever decrements it.
	 */
	public static int nestingDepth;

	public OpenDiagramAction() {
		if (nestingDepth == 0) {
			// On a new instance this field is still null, so the descriptor is looked up from the
			// definition registered under strings[1].
			if (imageDescriptor == null) {
				FlowerDefinition definition = (FlowerDefinition) ExtensionRegistry.definitions.get(strings[1]);
				imageDescriptor = EclipseImageProvider.instance.getImageDescriptor2(definition, definition.getLabel());
			} 
			this.setImageDescriptor(imageDescriptor);
		}
		// The label comes from the image provider's message lookup, keyed by strings[0] with one
		// string argument.
		this.setText(EclipseImageProvider.instance.getMessage(strings[0], (Object) ""));
	}

	public void run() {
		StructuredSelection sel = new StructuredSelection(new Object[] { element });
		FlowerDiagramEditor.openSelection(sel);
	}
	
	static {
		// Both keys are built by XORing each char with a key chosen by position modulo 5, then
		// interned.
		String[] strings0 = new String[2];
		char[] chars = "".toCharArray();
		for (int i = 0, chars_length = chars.length; i < chars_length; i++) {
			int j = i % 5;
			int k = 0;
			switch (j) {
			case 0:
				k = 12;
				break;
			case 1:
				k = 111;
				break;
			case 2:
				k = 92;
				break;
			case 3:
				k = 108;
				break;
			default:
				k = 11;
			}
			chars[i] = (char) (chars[i] ^ k);
		}
		strings0[0] = new String(chars).intern();
		chars = "".toCharArray();
		for (int i = 0, chars_length = chars.length; i < chars_length; i++) {
			int j = i % 5;
			int k = 0;
			switch (j) {
			case 0:
				k = 12;
				break;
			case 1:
				k = 111;
				break;
			case 2:
				k = 92;
				break;
			case 3:
				k = 108;
				break;
			default:
				k = 11;
			}
			chars[i] = (char) (chars[i] ^ k);
		}
		strings0[1] = new String(chars).intern();
		strings = strings0;
	}
	private static final String[] strings;
}
