/*
 * A merge panel that takes its differences from the viewer's CompareInput and reveals the element
 * of the first difference: side 1 uses the left element, side 2 uses DiffLabelUtil.getElement. It
 * offers a DiffViewer tab and a Cache tab, and the selector picks the active one.
 */
package com.elrovik.flower.mp.eclipse.compare.codesync;

import com.elrovik.emf.compare.diff.Difference;
import com.elrovik.emf.compare.diff.FilterableDifference;
import com.elrovik.emf.compare.ui.MergeItem;
import com.elrovik.emf.compare.ui.MergePanel;
import com.elrovik.emf.compare.ui.MergeTab;
import com.elrovik.emf.compare.ui.ModelMergeViewer;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.emf.ecore.EObject;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.widgets.Composite;

public class Sink extends MergePanel {
    private final static String propertyName = "";

    public Sink(ModelMergeViewer compareInput, Composite parent, int side) {
        super(compareInput, parent, side);
    }

    @Override
    public List<Difference> getDiffs() {
        // Before any input is set, a fresh empty list is returned.
        if(compareInput.getInput() == null)
            return new ArrayList<Difference>();
        return ((CompareInput) compareInput.getInput()).getDiffs();
    }

    /**
     * Only the first difference decides what is revealed and stored, so the list must be
     * non-empty.
     */
    public void setDiffs(List<Difference> diffs) {
        EObject toReveal = null;
        if(side == 1) {
            toReveal = diffs.get(0).getLeftElement();
        } else if(side == 2) {
            // Side 2 panels do nothing when the first difference has no left element.
            if(diffs.get(0).getLeftElement() == null)
                return;
            toReveal = DiffLabelUtil.getElement(diffs.get(0));
        }
        
        if(diffs.get(0) instanceof FilterableDifference){
            // A filtered first difference leaves the panel, details and properties untouched.
            if(DiffLabelUtil.isFiltered(diffs.get(0), ((CompareInput)compareInput.getInput()).getFilter())){
                return;
            }
        }
        paneList.get(selector.getSelectionIndex()).showDiffs(diffs);
        detailViewer.showElement(mapObject(toReveal));
        // The first difference is stored as a viewer property before all panels are refreshed.
        compareInput.getProperties().setProperty(propertyName, diffs.get(0));
        compareInput.refreshPanels();
    }

    protected MergeTab createViewer(Composite parent) {
        return new DiffViewer(parent, side, this);
    }

    protected MergeTab createOtherViewer(Composite parent) {
        return new Cache(parent, side, this);
    }
    
    protected EObject mapObject(EObject o) {
        return o;
    }

    @Override
    public MergeItem findPane(Difference diff) {
        Object input = diff;
        // DiffViewer items are found by model element, other tabs by the difference itself; for
        // example, side 1 with DiffViewer active looks up diff.getLeftElement().
        if(paneList.get(selector.getSelectionIndex()) == viewer){
            input = side == 1 ? diff.getLeftElement() : DiffLabelUtil.getElement(diff);
        }
        // No element to look up means no matching item, so null is returned.
        if(input == null)
            return null;
        else
            return paneList.get(selector.getSelectionIndex()).findItem((EObject) input);
    }

    protected SelectionAdapter createSelectionListener() {
        return new TreeSelectionAdapter(this);
    }
}
