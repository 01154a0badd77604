package unnamed;

import java.io.IOException;

/**
 * Runs a script: writes its compilation units.
 */
public class ScriptRunner {
	public void execute(Script script) {
		try {
			script.writeEntries();
		} catch (IOException e) {
			// Rethrown unchecked so that callers need not declare IOException.
			throw new SyncRuntimeException(e);
		}
	}
}
