/*
 * Sends every key release in the navigator to the static handler, passing along the part but not
 * the key event.
 */
package com.elrovik.flower.mp.eclipse.navigator.action;

import org.eclipse.swt.events.KeyAdapter;
import org.eclipse.swt.events.KeyEvent;

class KeyReleaseListener extends KeyAdapter {
    final NavigatorPart keyHandler;

    KeyReleaseListener(NavigatorPart keyHandler) {
        this.keyHandler = keyHandler;
    }

    public void keyReleased(KeyEvent event) {
        NavigatorPart.handleKeyReleased(keyHandler);
    }
}
