/*
 * Wraps a refresh of the action bar contributor as a Runnable, so that the refresh can be
 * scheduled.
 */
package com.elrovik.flower.mp.eclipse.navigator.action;

class DelegatingRunnable implements Runnable {
    final ActionBarContributor delegate;

    DelegatingRunnable(ActionBarContributor delegate) {
        this.delegate = delegate;
    }

    public void run() {
        delegate.update();
    }
}
