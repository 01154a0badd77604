/*
 * Builds IFile proxies that record each ResourceAttributes written to them, flags one of them in
 * FileFlagsRegistry.fileFlags with a first entry of true, and runs processFile on both, expecting
 * exactly one read-only write on the flagged file and none on the other.
 */
package com.elrovik.flower.mp.eclipse;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;

import org.eclipse.core.resources.IFile;
import org.eclipse.core.resources.ResourceAttributes;
import org.junit.Test;

/**
 * A model file flagged read-only on the project's "model files" page gets the read-only
 * attribute, so that its model opens read-only; files without flags are left alone.
 */
public class FileFlagsRegistryTest {

	/**
	 * getResourceAttributes returns a fresh object on each call, and every setResourceAttributes
	 * argument is appended to the given list. Identity hashCode and equals let the proxy act as a
	 * map key.
	 */
	private static IFile file(List<ResourceAttributes> written) {
		return (IFile) Proxy.newProxyInstance(IFile.class.getClassLoader(), new Class<?>[] { IFile.class }, (proxy, method, args) -> {
			switch (method.getName()) {
			case "getResourceAttributes": return new ResourceAttributes();
			case "setResourceAttributes": written.add((ResourceAttributes) args[0]); return null;
			case "hashCode": return System.identityHashCode(proxy);
			case "equals": return proxy == args[0];
			default: return null;
			}
		});
	}

	@Test
	public void flaggedFileBecomesReadOnly() throws Exception {
		List<ResourceAttributes> flaggedWrites = new ArrayList<ResourceAttributes>();
		List<ResourceAttributes> otherWrites = new ArrayList<ResourceAttributes>();
		IFile flagged = file(flaggedWrites);
		// The static fileFlags map is keyed by this proxy; the first flag is set and the second is
		// not.
		FileFlagsRegistry.fileFlags.put(flagged, new boolean[] { true, false });

		FileFlagsRegistry.processFile(FileFlagsRegistry.INSTANCE, flagged);
		FileFlagsRegistry.processFile(FileFlagsRegistry.INSTANCE, file(otherWrites));

		// The unflagged proxy has no entry in fileFlags and receives no write at all.
		assertEquals(1, flaggedWrites.size());
		assertTrue(flaggedWrites.get(0).isReadOnly());
		assertTrue(otherWrites.isEmpty());
	}
}
