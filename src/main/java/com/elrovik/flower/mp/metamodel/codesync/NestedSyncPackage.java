package com.elrovik.flower.mp.metamodel.codesync;

/**
 * 
 * This is the stub element that stands for the resource that is merged as
 * a package in another resource.
 *
 */
public interface NestedSyncPackage extends SyncPackage {
	public boolean isMarkedForSync();

	public void setMarkedForSync(boolean value);

	public boolean isAutoNamed();

	public void setAutoNamed(boolean value);

	/**
	 * @return true when the package may not be synchronized: its model is read-only
	 */
	public boolean isLocked();
}
