/*
 * Paints the merge items of a Cache tab, skipping each item whose difference is filtered out by
 * the filter of the current CompareInput.
 */
package com.elrovik.flower.mp.eclipse.compare.codesync;

import com.elrovik.emf.compare.ui.ItemPaintListener;
import com.elrovik.emf.compare.ui.MergeItem;

import java.util.List;

import org.eclipse.swt.events.PaintEvent;

class DiffPaintListener extends ItemPaintListener {
    
    final Cache owner;

    DiffPaintListener(Cache owner) {
        super(owner);
        this.owner = owner;
    }

    public void paintControl(PaintEvent e) {
        for(MergeItem pane : (List<MergeItem>) (List) owner.getItems()) {
            // The filter is read from the owner's input on every item, so that input must be a
            // CompareInput.
            if(DiffLabelUtil.isFiltered(pane.getDifference(), ((CompareInput)owner.getInput()).getFilter()) )
                continue;
            paintItem(e.gc, pane);
        }
    }
}
