/*
 * Keeps the cursor over a license dialog's styled text in step with the links under it, and
 * detects drags. With no button pressed, it shows the given cursor over link text and the default
 * cursor elsewhere. While a button is pressed, any motion marks the owner as dragging;
 * LicenseLinkMouseAdapter.mouseUp reads that flag and skips opening the link. Nothing happens
 * unless LicenseAgreementDialog.mode is 0.
 */
package com.elrovik.flower.mp.eclipse.uml4as.dialog;

import org.eclipse.swt.custom.StyledText;
import org.eclipse.swt.events.MouseEvent;
import org.eclipse.swt.events.MouseMoveListener;
import org.eclipse.swt.graphics.Cursor;
import org.eclipse.swt.graphics.Point;

class LicenseLinkMouseMoveListener implements MouseMoveListener {
    
    final StyledText text;
    final Cursor cursor;
    final LicenseDialog owner;
    
    LicenseLinkMouseMoveListener(LicenseDialog parent, StyledText text, Cursor cursor) {
        this.owner = parent;
        this.text = text;
        this.cursor = cursor;
    }
    
    public void mouseMove(MouseEvent event) {
        int mode = LicenseAgreementDialog.mode;
        boolean pressed = LicenseDialog.isPressed(owner);
        if (mode != 0) {
            return;
        }
        if (!pressed) {
            StyledText widget = (StyledText) event.widget;
            // -1 marks "no character here". getOffsetAtLocation throws IllegalArgumentException
            // for points that are not over text, which leaves -1 and the default cursor.
            int caretOffset = -1;
            try {
                caretOffset = widget.getOffsetAtLocation(new Point(event.x, event.y));
            } catch (IllegalArgumentException e) {
                // no character under the mouse
            }
            if (caretOffset == -1) {
                widget.setCursor(null);
                return;
            }
            if (LicenseDialog.getLinkAt(owner, text, caretOffset) != null) {
                widget.setCursor(cursor);
            } else {
                widget.setCursor(null);
            }
            return;
        }
        // Only the first motion of a press resets the cursor; later motions just set the drag flag
        // again.
        if (!LicenseDialog.isDragging(owner)) {
            StyledText widget = (StyledText) event.widget;
            widget.setCursor(null);
        }
        LicenseDialog.setDragging(owner, true);
    }
}
