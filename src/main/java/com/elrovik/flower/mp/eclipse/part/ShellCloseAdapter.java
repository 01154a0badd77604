package com.elrovik.flower.mp.eclipse.part;

import org.eclipse.swt.events.ShellAdapter;
import org.eclipse.swt.events.ShellEvent;

/**
 * Restores the owner's view when the shell is closed.
 */
class ShellCloseAdapter extends ShellAdapter {
    final ViewHostComposite owner;
    ShellCloseAdapter(ViewHostComposite owner) {
        super();
        this.owner = owner;
    }
    public void shellClosed(ShellEvent e) {
        owner.restoreView();
    }
}
