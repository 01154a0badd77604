/*
 * When run, builds an ActionPartFactory with this runner and a null second argument and runs it at
 * once, so the factory can reach the stored job and UML package through this object.
 */
package com.elrovik.flower.mp.eclipse;

class NavigatorActionRunner implements Runnable {
	
	final SyncJob owner;
	final org.eclipse.uml2.uml.Package umlPackage;
	NavigatorActionRunner(SyncJob owner, org.eclipse.uml2.uml.Package umlPackage) {
		super();
		this.owner = owner;
		this.umlPackage = umlPackage;
	}

	public void run() {
		new ActionPartFactory(this, null).run();
	}
}
