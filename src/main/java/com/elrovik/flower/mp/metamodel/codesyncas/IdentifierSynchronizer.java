package com.elrovik.flower.mp.metamodel.codesyncas;

import com.elrovik.flower.mp.metamodel.codesync.CodeSyncException;

/**
 * Writes a name of the model as an identifier of the sources; a name that is no identifier stops the sync.
 */
public class IdentifierSynchronizer {

	public String synchronize(String name) throws CodeSyncException {
		// A null name, an empty name or a leading digit fails. Example: "_x1" and "$a" pass, while
		// "1x" and "a.b" throw with the name as the message.
		boolean valid = name != null && name.length() > 0 && !Character.isDigit(name.charAt(0));
		for (int i = 0; valid && i < name.length(); i++) {
			char c = name.charAt(i);
			valid = Character.isLetterOrDigit(c) || c == '_' || c == '$';
		}
		if (!valid) {
			throw new CodeSyncException(String.valueOf(name));
		}
		return name;
	}
}
