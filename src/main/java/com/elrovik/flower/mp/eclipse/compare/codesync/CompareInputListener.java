/*
 * Forwards every change of a compare input to the owner's outline viewer and then its content
 * viewer, setting the changed input on both so they redisplay the same source together.
 */
package com.elrovik.flower.mp.eclipse.compare.codesync;

import org.eclipse.compare.structuremergeviewer.ICompareInput;
import org.eclipse.compare.structuremergeviewer.ICompareInputChangeListener;

class CompareInputListener implements ICompareInputChangeListener {
    final CodeSyncCompareInput owner;

    CompareInputListener(CodeSyncCompareInput owner) {
        this.owner = owner;
    }

    public void compareInputChanged(ICompareInput source) {
        owner.outlineViewer.setInput(source);
        owner.contentViewer.setInput(source);
    }
}
