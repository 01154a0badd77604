/*
 * Limits drag-and-drop on the editor's viewer to target items whose data belongs to the editor's
 * own editing domain. Each time a drag enters, dragEnter reads that domain from the provider, or
 * refuses the drag if there is none. dragOver then checks the item under the cursor and hands only
 * matching targets to the inherited EMF drop handling.
 */
package com.elrovik.flower.mp.eclipse.part;

import org.eclipse.emf.edit.domain.AdapterFactoryEditingDomain;
import org.eclipse.emf.edit.domain.EditingDomain;
import org.eclipse.emf.edit.ui.dnd.EditingDomainViewerDropAdapter;
import org.eclipse.swt.dnd.DND;
import org.eclipse.swt.dnd.DropTargetEvent;

/**
 * Drop adapter that only accepts drops onto items belonging to the editor's editing domain.
 */
public class EditingDomainDropHandler extends EditingDomainViewerDropAdapter {

	protected ModelViewerProvider editorPart;
	protected EditingDomain targetDomain;
	protected Object lastItem;

    /**
     * Create adapter
     */
    public EditingDomainDropHandler(ModelViewerProvider editorPart) {
        // The domain is passed as null because dragEnter sets it from the editor part on each
        // drag.
        super(null, editorPart.getViewer());
        this.editorPart = editorPart;
    }

    @Override
    public void dragEnter(DropTargetEvent event) {
        if (editorPart.getEditingDomain() != null) {
            domain = editorPart.getEditingDomain();
            super.dragEnter(event);
        } else {
            domain = null;
            event.detail = DND.DROP_NONE;
        }
    }

    @Override
	public void dragOver(DropTargetEvent event) {
        // Feedback is set before any check, so rejected targets still get select and auto
        // feedback.
        event.feedback = DND.FEEDBACK_SELECT | getAutoFeedback();
        if (domain == null) {
            event.detail = DND.DROP_NONE;
            return;
        }
        // The item is compared by identity, so its domain is looked up only when the cursor moves
        // to another item; otherwise the cached targetDomain decides below.
        if (event.item != lastItem) {
            lastItem = event.item;
            targetDomain = null;
            if (event.item != null && event.item.getData() != null) {
                targetDomain = AdapterFactoryEditingDomain.getEditingDomainFor(event.item.getData());
                if (targetDomain != domain) {
                    event.detail = DND.DROP_NONE;
                    return;
                }
            } else {
                event.detail = DND.DROP_NONE;
                return;
            }
        }
        if (targetDomain != null && targetDomain == domain)
            super.dragOver(event);
        else
            event.detail = DND.DROP_NONE;
    }	
}
