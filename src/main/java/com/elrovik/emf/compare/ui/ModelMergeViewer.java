/*
 * Builds a content viewer whose control holds a vertical tool bar, a left and a right panel with a
 * joining canvas between them, and an ancestor panel. The constructor runs the subclass hooks in a
 * fixed order: content provider and panes before any widget exists, then tool bar, controls,
 * canvas and selection listeners. Differences arrive through refreshToolItems and updateDiffs.
 * setDiffs passes them to the panels given to setPanels and repaints the canvas.
 */
package com.elrovik.emf.compare.ui;

import com.elrovik.emf.compare.diff.DiffElement;
import com.elrovik.emf.compare.diff.DiffGroup;
import com.elrovik.emf.compare.diff.Difference;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.eclipse.compare.CompareConfiguration;
import org.eclipse.jface.action.ToolBarManager;
import org.eclipse.jface.util.IPropertyChangeListener;
import org.eclipse.jface.viewers.ContentViewer;
import org.eclipse.jface.viewers.ISelection;
import org.eclipse.jface.viewers.StructuredSelection;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.ControlAdapter;
import org.eclipse.swt.events.ControlEvent;
import org.eclipse.swt.events.DisposeEvent;
import org.eclipse.swt.graphics.Rectangle;
import org.eclipse.swt.widgets.Canvas;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Tree;

/**
 * A merge viewer of differences: a tool bar of the actions that resolve the selected difference, the left and
 * right panels and, between them, a canvas that joins the items of each difference. The differences to show are
 * given through {@link #refreshToolItems(List)}, which the viewer's property listener calls.
 */
public abstract class ModelMergeViewer extends ContentViewer {

	/**
	 * Pixels kept between the two panels for the joining canvas.
	 */
	private static final int CANVAS_WIDTH = 30;

	protected final CompareConfiguration compareConfiguration;

	/**
	 * A separate configuration object on the same preference store, so properties set on it are
	 * kept apart from the one passed in.
	 */
	private final CompareConfiguration properties;

	protected IPropertyChangeListener itemListener;

	protected Canvas painter;

	protected MergePanel left, right, ancestor;

	protected PanelGroup paneGroup;

	protected List<Difference> diffs = new ArrayList<Difference>();

	private final Composite control;

	private final Composite toolPane;

	private final ToolBarManager toolBar;

	/**
	 * Empty until setPanels is called, so setDiffs and refresh reach no panel before then.
	 */
	private MergePanel[] panels = new MergePanel[0];

	public ModelMergeViewer(Composite parent, CompareConfiguration configuration) {
		compareConfiguration = configuration;
		properties = new CompareConfiguration(configuration.getPreferenceStore());
		initContentProvider();
		initPanes();
		// The listener is registered only if initContentProvider or initPanes set it, since both
		// run before this check; handleDispose removes it again.
		if (itemListener != null) {
			compareConfiguration.addPropertyChangeListener(itemListener);
		}
		control = new Composite(parent, SWT.NONE);
		toolPane = new Composite(control, SWT.NONE);
		toolBar = new ToolBarManager(SWT.FLAT | SWT.VERTICAL);
		toolBar.createControl(toolPane);
		createControls(control);
		getCanvas();
		addSelectionListeners();
		// Lets JFace call handleDispose when the control is disposed.
		hookControl(control);
	}

	protected abstract void initContentProvider();

	protected abstract void initPanes();

	protected abstract void createControls(Composite parent);

	protected abstract void addSelectionListeners();

	public abstract Canvas getCanvas();

	protected abstract List<Difference> getDiffs();

	protected abstract void updateDiffs(List<Difference> diffs);

	protected abstract void createToolItems(ToolBarManager toolBarManager);

	@Override
	public Control getControl() {
		return control;
	}

	public ToolBarManager getToolBar() {
		return toolBar;
	}

	public ToolBarManager getToolItems() {
		return toolBar;
	}

	/**
	 * @return the viewer's own properties, such as the difference that the panels show
	 */
	public CompareConfiguration getProperties() {
		return properties;
	}

	protected void setPanels(MergePanel[] panels) {
		this.panels = panels;
	}

	/**
	 * Places the tool bar, the left panel, the canvas and the right panel side by side; the trees of the two
	 * panels scroll together.
	 */
	protected void layoutPanels(MergePanel[] panels) {
		// Trees are paired tab by tab using the left panel's tab count, so the right panel needs
		// at least as many tabs. Each vertical bar gets a ScrollSynchronizer toward the other
		// tree, in both directions.
		for (int i = 0; i < left.paneList.size(); i++) {
			Tree leftTree = left.paneList.get(i).tree, rightTree = right.paneList.get(i).tree;
			leftTree.getVerticalBar().addSelectionListener(new ScrollSynchronizer(this, leftTree.getVerticalBar(), rightTree, null));
			rightTree.getVerticalBar().addSelectionListener(new ScrollSynchronizer(this, rightTree.getVerticalBar(), leftTree, null));
		}
		// Bounds are set only in doLayout, which runs on each resize and from updateToolItems.
		control.addControlListener(new ControlAdapter() {
			@Override
			public void controlResized(ControlEvent e) {
				doLayout();
			}
		});
	}

	private void doLayout() {
		Rectangle area = control.getClientArea();
		int toolWidth = toolPane.computeSize(SWT.DEFAULT, SWT.DEFAULT).x;
		// Each panel gets half of the width left after the tool bar and canvas. For width 430 and
		// a 40-pixel tool bar, (430 - 40 - 30) / 2 = 180, so the canvas starts at x + 220 and
		// right at x + 250. Math.max keeps the width at zero when the area is narrower.
		int width = Math.max(0, (area.width - toolWidth - CANVAS_WIDTH) / 2);
		toolPane.setBounds(area.x, area.y, toolWidth, area.height);
		// The ancestor panel gets zero height, so it takes no visible room.
		handleResizeAncestor(area.x + toolWidth, area.y, area.width - toolWidth, 0);
		left.getControl().setBounds(area.x + toolWidth, area.y, width, area.height);
		getCanvas().setBounds(area.x + toolWidth + width, area.y, CANVAS_WIDTH, area.height);
		right.getControl().setBounds(area.x + toolWidth + width + CANVAS_WIDTH, area.y, width, area.height);
	}

	protected void handleResizeAncestor(int x, int y, int width, int height) {
		// The ancestor field must be set by the time of the first layout unless a subclass
		// overrides this.
		ancestor.getControl().setBounds(x, y, width, height);
	}

	/**
	 * Shows the given differences in the panels and the actions that resolve them.
	 */
	public void refreshToolItems(List<Difference> diffs) {
		updateDiffs(diffs);
	}

	public void selectDifference(DiffElement diff) {
		refreshToolItems(Collections.<Difference> singletonList(diff));
	}

	protected void setDiffs(List<Difference> diffs) {
		this.diffs = diffs;
		// An empty list leaves the panels on their previous differences, while the field and the
		// canvas still update.
		if (!diffs.isEmpty()) {
			for (MergePanel panel : panels) {
				panel.setDiffs(diffs);
			}
		}
		refreshPanels();
	}

	protected void updateToolItems() {
		toolBar.update(true);
		// Lays out again because the tool bar's width may change with its items.
		doLayout();
	}

	public void refreshPanels() {
		// Null until a subclass assigns the canvas, and skipped once the canvas is disposed.
		if (painter != null && !painter.isDisposed()) {
			painter.redraw();
		}
	}

	@Override
	protected void inputChanged(Object input, Object oldInput) {
		refresh();
	}

	@Override
	public void refresh() {
		// The panels refill only when there is an input; the canvas is repainted either way.
		if (getInput() != null) {
			for (MergePanel panel : panels) {
				panel.showAll();
			}
		}
		refreshPanels();
	}

	@Override
	protected void handleDispose(DisposeEvent event) {
		if (itemListener != null) {
			compareConfiguration.removePropertyChangeListener(itemListener);
		}
		super.handleDispose(event);
	}

	@Override
	public ISelection getSelection() {
		// Wraps the current difference list, which is empty until setDiffs runs.
		return new StructuredSelection(diffs);
	}

	@Override
	public void setSelection(ISelection selection, boolean reveal) {
	}

	// the parts that the painter joins

	public static MergePanel getDiffs(ModelMergeViewer viewer) {
		return viewer.left;
	}

	public static MergePanel getMergedDiffs(ModelMergeViewer viewer) {
		return viewer.right;
	}

	public static List<Difference> getFilteredDiffs(ModelMergeViewer viewer) {
		return viewer.diffs;
	}

	@SuppressWarnings("unchecked")
	public static List<DiffElement> getChildDiffs(ModelMergeViewer viewer) {
		// An unchecked view of the same list; reading an element that is not a DiffElement throws
		// ClassCastException.
		return (List<DiffElement>) (List<?>) viewer.diffs;
	}

	/**
	 * @return the differences beside the first selected one in its group
	 */
	public static List<DiffElement> getExtraDiffs(ModelMergeViewer viewer) {
		// Throws IndexOutOfBoundsException when there are no differences, and ClassCastException
		// when the first one's container is not a DiffGroup.
		return ((DiffGroup) getChildDiffs(viewer).get(0).eContainer()).getChildren();
	}

	public static MergePanel getLeftLabels(ModelMergeViewer viewer) {
		return viewer.left;
	}

	public static MergePanel getRightLabels(ModelMergeViewer viewer) {
		return viewer.right;
	}

	public static MergePanel getLeftAncestorLabels(ModelMergeViewer viewer) {
		return viewer.left;
	}

	public static MergePanel getRightAncestorLabels(ModelMergeViewer viewer) {
		return viewer.right;
	}
}
