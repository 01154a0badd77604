/*
 * Undoable command that sets a style's wrapped value and remembers the value it replaced so that
 * undo can restore it.
 */
package com.elrovik.flower.mp.command;

import com.elrovik.flower.modelprocessing.LabelKey;
import com.elrovik.flower.mp.notation.Style;

import org.eclipse.emf.common.command.AbstractCommand;

public class StyleValueCommand extends AbstractCommand {
	
	private Object oldValue;
	
	private Object newValue;

	private Style style;
	
	private static final String labelKey;

	// label key is XOR-decoded at class load
	static {
		// Uses the same position-modulo-5 XOR loop as the command strings, with its own five keys.
		char[] chars = "".toCharArray();
		for (int i = 0; i < chars.length; i++) {
			int key;
			switch (i % 5) {
			case 0:
				key = 5;
				break;
			case 1:
				key = 15;
				break;
			case 2:
				key = 100;
				break;
			case 3:
				key = 57;
				break;
			default:
				key = 80;
				break;
			}
			chars[i] = (char) (chars[i] ^ key);
		}
		labelKey = new String(chars).intern();
	}
	
	public StyleValueCommand(Style style, Object value) {
		this.style = style;
		this.newValue = value;
		
		// The old value is read at construction, not at execute, so a change made to the style in
		// between is lost on undo.
		this.oldValue = style.getWrappedValue();
	}
	
	public void execute() {
		setLabel(LabelKey.instance.getString(labelKey));
		style.setWrappedValue(newValue);
	}
	
	public void redo() {
		style.setWrappedValue(newValue);
	}
	
	public void undo() {
		style.setWrappedValue(oldValue);
	}

	@Override
	protected boolean prepare() {
		return true;
	}
}
