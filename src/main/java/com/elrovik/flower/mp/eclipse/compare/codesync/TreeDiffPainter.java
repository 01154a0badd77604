/*
 * Draws the links between matching left and right labels of the code-sync viewer. It gathers the
 * differences from the viewer's diff and merged-diff painters and adds extra ones when filtered
 * differences exist. For each non-group difference it paints between its left and right label
 * painters. Merged groups are painted between the ancestor label painters.
 */
package com.elrovik.flower.mp.eclipse.compare.codesync;

import com.elrovik.emf.compare.diff.DiffElement;
import com.elrovik.emf.compare.diff.DiffGroup;
import com.elrovik.emf.compare.ui.DiffPainter;
import com.elrovik.emf.compare.ui.ItemPainter;

import java.util.List;

import org.eclipse.swt.graphics.GC;
import org.eclipse.swt.widgets.Composite;

class TreeDiffPainter extends DiffPainter {
	final CodeSyncViewer owner;
	
	TreeDiffPainter(CodeSyncViewer owner, Composite parent) {
		super(parent);
		this.owner = owner;
	}
	
	public void paintDiffs(GC e) {
		List<DiffElement> diffList = collectDiffs(CodeSyncViewer.getDiffs(owner).getLeftPainter(),CodeSyncViewer.getMergedDiffs(owner).getLeftPainter());
        if(CodeSyncViewer.getFilteredDiffs(owner).size()>0){
        	List<DiffElement> childDiffs = CodeSyncViewer.getChildDiffs(owner);
        	// Extra differences are added only when the first child difference is still inside a
        	// container; this reads index 0, so childDiffs must not be empty whenever filtered
        	// differences exist.
        	if(childDiffs.get(0).eContainer()!=null)
        		diffList.addAll(CodeSyncViewer.getExtraDiffs(owner));
        }	
		
		for(DiffElement d : diffList) {
			if(!(d instanceof DiffGroup)){
				ItemPainter leftPainter = CodeSyncViewer.getLeftLabels(owner).getPainter(d);
				ItemPainter rightPainter = CodeSyncViewer.getRightLabels(owner).getPainter(d);
				
				// A difference that lacks a painter on either side is not drawn.
				if(leftPainter != null && rightPainter != null)
					paint(e,leftPainter,rightPainter);
			}

            // merged groups are painted with the ancestor labels as well
            if((d instanceof DiffGroup) && DiffLabelUtil.isMerged((DiffGroup) d)){
            	ItemPainter leftPainter = CodeSyncViewer.getLeftAncestorLabels(owner).getPainter(d);
            	ItemPainter rightPainter = CodeSyncViewer.getRightAncestorLabels(owner).getPainter(d);
            	if( leftPainter != null && rightPainter != null)
            		paint(e, leftPainter, rightPainter);
            }
		}
        
	}
}
