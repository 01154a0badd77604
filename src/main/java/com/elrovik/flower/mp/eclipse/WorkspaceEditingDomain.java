/*
 * AdaptableItem variant that the factory builds for workspace files. Its only change is stricter
 * flag validation.
 */
package com.elrovik.flower.mp.eclipse;

import com.elrovik.flower.modelprocessing.FlowerDefinition;
import com.elrovik.flower.modelprocessing.FlowerException;

import org.eclipse.core.resources.IFile;

public class WorkspaceEditingDomain extends AdaptableItem {

	public WorkspaceEditingDomain(FlowerDefinition definition, IFile file, boolean editable) throws FlowerException {
		super(definition, file, editable);
	}

	/**
	 * Matches whole values, not bits. validateFlags(4) returns true, while 5 returns false even
	 * though it includes 4. validateFlags(1) throws a FlowerException carrying the static message.
	 */
	@Override
	protected boolean validateFlags(int flags) throws FlowerException {
		int flag = flags;
		// flag 1 is rejected, flag 4 is accepted, anything else is not
		switch (flag) {
		case 1:
			throw new FlowerException(message);
		case 4:
			return true;
		default:
			return false;
		}
	}
	
	static {
		// The message is built by XORing each char with a key cycling every five positions, then
		// interned.
		char[] chars = "".toCharArray();
		for (int i = 0; i < chars.length; i++) {
			int j = i % 5;
			int k = 0;
			switch (j) {
			case 0:
				k = 95;
				break;
			case 1:
				k = 80;
				break;
			case 2:
				k = 92;
				break;
			case 3:
				k = 116;
				break;
			default:
				k = 125;
			}
			chars[i] = (char) (chars[i] ^ k);
		}
		message = new String(chars).intern();
	}
	private static final String message;
}
