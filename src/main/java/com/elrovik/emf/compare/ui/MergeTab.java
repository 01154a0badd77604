/*
 * Shows a list of differences as a flat tree with one item per difference. Each item's data is
 * what getShown picks for the difference, and its text comes from getText. A MergeItem list kept
 * beside the tree pairs each tree item with its difference. Lookups and selection match item data
 * by identity.
 */
package com.elrovik.emf.compare.ui;

import com.elrovik.emf.compare.diff.Difference;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.eclipse.emf.ecore.EObject;
import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Item;
import org.eclipse.swt.widgets.Tree;
import org.eclipse.swt.widgets.TreeItem;

/**
 * A tab of a merge panel: a tree with an item per difference, showing what {@link #getShown} gives for it.
 */
public abstract class MergeTab {

	protected final Tree tree;

	protected final int side;

	protected final MergePanel panel;

	private final List<MergeItem> items = new ArrayList<MergeItem>();

	public MergeTab(Composite parent, int side, MergePanel panel) {
		this.side = side;
		this.panel = panel;
		tree = new Tree(parent, SWT.MULTI | SWT.BORDER);
		// Each tab asks the panel for a listener of its own.
		tree.addSelectionListener(panel.createSelectionListener());
	}

	/**
	 * @return the object that the tab shows for the difference
	 */
	protected abstract Object getShown(Difference diff);

	protected abstract String getText(Object shown);

	public Control getControl() {
		return tree;
	}

	public void showDiffs(List<Difference> diffs) {
		// Both are emptied first so the list matches the tree item for item; removeAll disposes
		// the old tree items.
		items.clear();
		tree.removeAll();
		for (Difference diff : diffs) {
			Object shown = getShown(diff);
			TreeItem item = new TreeItem(tree, SWT.NONE);
			item.setData(shown);
			item.setText(getText(shown));
			items.add(new MergeItem(item, diff));
		}
	}

	public MergeItem findItem(EObject object) {
		for (MergeItem item : items) {
			// Identity match, and the first match wins; null if no item shows the object.
			if (item.getItem().getData() == object) {
				return item;
			}
		}
		return null;
	}

	/**
	 * The live list, which is emptied and refilled by the next showDiffs.
	 */
	public List<MergeItem> getItems() {
		return items;
	}

	public Object getInput() {
		return panel.compareInput.getInput();
	}

	public List<Item> getSelection() {
		return Arrays.<Item> asList(tree.getSelection());
	}

	/**
	 * Does nothing when no item's data is the object.
	 */
	public void setSelection(Object object) {
		for (MergeItem item : items) {
			if (item.getItem().getData() == object) {
				tree.setSelection(item.getItem());
				return;
			}
		}
	}

	public void showElement(EObject element) {
		setSelection(element);
	}
}
