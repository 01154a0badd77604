/*
 * Command that does nothing on execute or redo but carries a label and description looked up in
 * the EMF.Edit plugin's resource strings.
 */
package com.elrovik.flower.mp.metamodel.codesync;

import org.eclipse.emf.common.command.AbstractCommand;
import org.eclipse.emf.edit.EMFEditPlugin;

public class NoopLabelCommand extends AbstractCommand {
	/**
	 * Both strings are resolved once in the static block and shared by every instance.
	 */
	protected static final String label;
	protected static final String description;

	static {
		EMFEditPlugin plugin = EMFEditPlugin.INSTANCE;
		// Each character is XORed with a key that repeats every five positions. The resulting text
		// is interned and used as the resource key passed to getString.
		char[] chars = "".toCharArray();
		for (int i = 0; i < chars.length; i++) {
			int key;
			switch (i % 5) {
				case 0:
					key = 118;
					break;
				case 1:
					key = 4;
					break;
				case 2:
					key = 127;
					break;
				case 3:
					key = 22;
					break;
				default:
					key = 64;
					break;
			}
			chars[i] = (char) (chars[i] ^ key);
		}
		label = plugin.getString(new String(chars).intern());

		EMFEditPlugin descriptionPlugin = EMFEditPlugin.INSTANCE;
		// The same five-key transformation is applied separately to produce the description's
		// resource key.
		char[] descriptionChars = "".toCharArray();
		for (int i = 0; i < descriptionChars.length; i++) {
			int key;
			switch (i % 5) {
				case 0:
					key = 118;
					break;
				case 1:
					key = 4;
					break;
				case 2:
					key = 127;
					break;
				case 3:
					key = 22;
					break;
				default:
					key = 64;
					break;
			}
			descriptionChars[i] = (char) (descriptionChars[i] ^ key);
		}
		description = descriptionPlugin.getString(new String(descriptionChars).intern());
	}
	
	public NoopLabelCommand() {
		// Hands the shared label and description to AbstractCommand.
		super(label, description);
	}

	@Override
	public void execute() {}

	@Override
	public void redo() {}	
}
