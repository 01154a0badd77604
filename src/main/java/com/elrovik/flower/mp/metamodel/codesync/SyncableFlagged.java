/*
 * Code-sync element that also carries a settable marked flag.
 */
package com.elrovik.flower.mp.metamodel.codesync;

public interface SyncableFlagged extends CodeSyncElement {
	void setMarked(boolean marked);
	boolean isMarked();
}
