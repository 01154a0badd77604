package com.elrovik.emf.compare.ui;

import com.elrovik.emf.compare.diff.DiffElement;
import com.elrovik.emf.compare.diff.Difference;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.emf.ecore.EObject;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.TabFolder;
import org.eclipse.swt.widgets.TabItem;

/**
 * One side of a model merge viewer: a tab of its elements and a tab of its differences.
 */
public abstract class MergePanel {

	/**
	 * One text per tab, in the order the panes are added to paneList; a third pane would index
	 * past this array.
	 */
	private static final String[] tabTexts = { "Elements", "Differences" }; //$NON-NLS-1$ //$NON-NLS-2$

	protected final ModelMergeViewer compareInput;

	protected final int side;

	protected final TabFolder selector;

	protected final List<MergeTab> paneList = new ArrayList<MergeTab>();

	protected final MergeTab viewer;

	protected final MergeTab detailViewer;

	protected PanelGroup panelGroup;

	public MergePanel(ModelMergeViewer compareInput, Composite parent, int side) {
		this.compareInput = compareInput;
		this.side = side;
		selector = new TabFolder(parent, SWT.BOTTOM);
		viewer = createViewer(selector);
		// detailViewer is the same tab object as viewer, not a tab of its own.
		detailViewer = viewer;
		paneList.add(viewer);
		paneList.add(createOtherViewer(selector));
		// Tab items follow paneList order, so the folder's selection index is also the pane index
		// that current() reads.
		for (int i = 0; i < paneList.size(); i++) {
			TabItem tab = new TabItem(selector, SWT.NONE);
			tab.setText(tabTexts[i]);
			tab.setControl(paneList.get(i).getControl());
		}
	}

	public abstract List<Difference> getDiffs();

	public abstract void setDiffs(List<Difference> diffs);

	protected abstract MergeTab createViewer(Composite parent);

	protected abstract MergeTab createOtherViewer(Composite parent);

	public abstract MergeItem findPane(Difference diff);

	protected abstract SelectionAdapter createSelectionListener();

	protected EObject mapObject(EObject o) {
		return o;
	}

	public void setPanelGroup(PanelGroup panelGroup) {
		this.panelGroup = panelGroup;
	}

	public Control getControl() {
		return selector;
	}

	/**
	 * Shows all the differences of the input in every tab.
	 */
	public void showAll() {
		for (MergeTab tab : paneList) {
			// getDiffs is asked again for each tab.
			tab.showDiffs(getDiffs());
		}
	}

	/**
	 * @return the item that shows the difference, for the painter
	 */
	public ItemPainter getPainter(DiffElement diff) {
		// A MergeItem is itself an ItemPainter, so the item found is returned as it is.
		return findPane(diff);
	}

	/**
	 * @return the differences that the current tab shows
	 */
	public List<DiffElement> getLeftPainter() {
		List<DiffElement> diffs = new ArrayList<DiffElement>();
		for (MergeItem item : current(this).getItems()) {
			// Every difference of the current tab must be a DiffElement; any other kind throws
			// ClassCastException here.
			diffs.add((DiffElement) item.getDifference());
		}
		return diffs;
	}

	private static MergeTab current(MergePanel panel) {
		// Needs a selected tab: the folder's selection index is used directly as the pane index.
		return panel.paneList.get(panel.selector.getSelectionIndex());
	}

	public static MergeTab getViewer(MergePanel panel) {
		return current(panel);
	}

	public static MergeTab getOtherViewer(MergePanel panel) {
		return current(panel);
	}

	/**
	 * @return the current tab of the other panel, where the selection is shown too
	 */
	public static MergeTab getPaneList(MergePanel panel) {
		// Needs setPanelGroup first; in a group holding only this panel, the panel's own current
		// tab is returned.
		return current(panel.panelGroup.getOther(panel));
	}

	public static ModelMergeViewer getCompareInput(MergePanel panel) {
		return panel.compareInput;
	}

	public static ModelMergeViewer getCompareInputCopy(MergePanel panel) {
		return panel.compareInput;
	}

	public static int getSide(MergePanel panel) {
		return panel.side;
	}
}
