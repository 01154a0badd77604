/*
 * Shows code-sync differences in three Sink panels (left on side 1, right and ancestor on side 2)
 * joined in one PanelGroup. Above them sits a toolbar of actions for the current difference. The
 * constructor registers a property listener on the compare configuration, and handleDispose
 * removes it again. Each updateDiffs call hands the diffs to the panels, rebuilds the toolbar and
 * stacks its parent's children vertically. Selection, copy, resize and state hooks are left empty,
 * and only CompareInput objects are accepted as input.
 */
package com.elrovik.flower.mp.eclipse.compare.codesync;

import com.elrovik.emf.compare.diff.Difference;
import com.elrovik.emf.compare.ui.MergePanel;
import com.elrovik.emf.compare.ui.ModelMergeViewer;
import com.elrovik.emf.compare.ui.PanelGroup;

import java.util.List;

import org.eclipse.compare.CompareConfiguration;
import org.eclipse.jface.action.Action;
import org.eclipse.jface.action.ActionContributionItem;
import org.eclipse.jface.action.Separator;
import org.eclipse.jface.action.ToolBarManager;
import org.eclipse.jface.util.IPropertyChangeListener;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.DisposeEvent;
import org.eclipse.swt.layout.RowLayout;
import org.eclipse.swt.widgets.Canvas;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.ToolBar;

public class CodeSyncViewer extends ModelMergeViewer {

	/**
	 * Index 0 and 1 name the toolbar groups for per-difference and global actions; index 2 is the
	 * configuration property key read when the action provider is first fetched.
	 */
	private static final String[] labels = {"", "", ""};

	/**
	 * Fetched from CodesyncManager on the first toolbar build unless setActionProvider supplied
	 * one earlier.
	 */
	protected ActionProvider actionProvider;
	protected IPropertyChangeListener propertyListener;

	public CodeSyncViewer(Composite parent, CompareConfiguration configuration) {
		super(parent, configuration);
		// The listener has to be created before it is registered, so initPropertyListener runs
		// first.
		initPropertyListener();
		compareConfiguration.addPropertyChangeListener(
				propertyListener);
	}

	protected void initContentProvider() {
		setContentProvider(new CodesyncContentProvider(
				compareConfiguration));
	}

	protected void initPanes() {
		itemListener = new Item2(this);
	}

	protected void initPropertyListener() {
		propertyListener = new PropertyRefreshListener(this);
	}

	/**
	 * setDiffs runs first because createToolItems takes the first entry of the diffs field to
	 * choose its per-difference actions.
	 */
	protected void updateDiffs(List<Difference> diffs) {
		setDiffs(diffs);
		createToolItems(getToolBar());
		updateToolItems();
	}

	public Canvas getCanvas() {
		// The painter is created on first use and only while the control is alive; on a disposed
		// control with no painter this returns null.
		if(painter == null && !getControl().isDisposed()){
	        painter= new TreeDiffPainter(this, (Composite) getControl());
		}
		// moveAbove(null) raises the canvas to the top of its siblings' drawing order so it paints
		// over the panels.
		if(painter != null)
			painter.moveAbove(null);
	
		return painter;
	}

	protected void createControls(Composite parent) {
		left= new Sink(this, parent, 1);
		right= new Sink(this, parent, 2);
		ancestor = new Sink(this, parent, 2);
		paneGroup= new PanelGroup(this, new MergePanel[] {left, right, ancestor});
		// Each panel receives the group only after the group has been built from all three panels.
		left.setPanelGroup(paneGroup);
		right.setPanelGroup(paneGroup);
		ancestor.setPanelGroup(paneGroup);
		setPanels(new MergePanel[]{left,right, ancestor});
		layoutPanels(new MergePanel[]{left,right, ancestor});
	}

	protected void addSelectionListeners() {
		// do nothing
	}
	
	@Override
	public void setInput(Object input) {
		// Any other input is ignored and the previous input stays, which keeps the CompareInput
		// casts in getDiffs and Sink valid.
		if(input instanceof CompareInput)
			super.setInput(input);
	}

	public void copy(boolean lef) {
		// do nothing
	}

	protected void updateSelection() {
		// do nothing
	}

	@Override
	protected void handleResizeAncestor(int x, int y, int width, int height) {
		// do nothing
	}

	protected void createToolItems(ToolBarManager toolBarManager) {
		toolBarManager.getControl().setSize(400, 400);
		// An empty list yields a null difference.
		Difference diff = diffs.size() > 0 ? diffs.get(0) : null;
		// Clearing first keeps repeated calls from piling up duplicate items.
		toolBarManager.removeAll();
		// On the first call the difference is replaced by the first element of the list stored
		// under labels[2], so that list must be non-empty.
		if(actionProvider == null){
			actionProvider = CodesyncManager.getInstance().getActionProvider();
			diff = (Difference) ((List)compareConfiguration.getProperty(labels[2])).get(0);
		}
		toolBarManager.add(new Separator(labels[0]));
		for (Action action : actionProvider.getActions(diff)) {
			ActionContributionItem toolItem = new ActionContributionItem(action);
			toolItem.setVisible(true);
			// Forces the action text to show even when the action has an image.
			toolItem.setMode(ActionContributionItem.MODE_FORCE_TEXT);
			toolBarManager.appendToGroup(labels[0], toolItem);
		}

		toolBarManager.add(new Separator(labels[1]));
		// Global actions do not depend on the selected difference.
		for (Action action : actionProvider.getGlobalActions()) {
			ActionContributionItem toolItem = new ActionContributionItem(action);
			toolItem.setVisible(true);
			toolItem.setMode(ActionContributionItem.MODE_FORCE_TEXT);
			toolBarManager.appendToGroup(labels[1], toolItem);
		}	
	}

	/**
	 * Returns diffs from the compare input.
	 */
	protected List<Difference> getDiffs() {
		return ((CompareInput) getInput()).getDiffs();
	}

	@Override
	protected void handleDispose(DisposeEvent event) {
        super.handleDispose(event);
        // Pairs with the registration made in the constructor.
        compareConfiguration.removePropertyChangeListener(propertyListener);
    }

	protected void updateState(boolean state) {
		// do nothing
	}

	@Override
	protected void updateToolItems() {
		super.updateToolItems();
		ToolBar toolbar = getToolBar().getControl();
		// A vertical, unwrapped, justified row layout stacks the toolbar's parent contents in one
		// column.
		RowLayout rl = new RowLayout();
		rl.wrap = false;
		rl.pack = false;
		rl.justify = true;
		rl.type = SWT.VERTICAL;
		toolbar.getParent().setLayout(rl);
		toolbar.getParent().layout();
	}
	
	public void setActionProvider(ActionProvider actionProvider) {
		this.actionProvider = actionProvider;
	}
}
