package com.elrovik.flower.mp.eclipse.compare.codesync;

import org.eclipse.swt.events.ModifyEvent;
import org.eclipse.swt.events.ModifyListener;

/**
 * A modify listener that calls 'validate' when the text is modified.
 * 
 */
class ValidationListener implements ModifyListener {
    final ValidatedInputDialog dialog;
    
    ValidationListener(ValidatedInputDialog dialog) {
        this.dialog = dialog;
    }
    
    public void modifyText(ModifyEvent e) {
        dialog.validate();
    }
}
