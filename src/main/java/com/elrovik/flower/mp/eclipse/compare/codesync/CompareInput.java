package com.elrovik.flower.mp.eclipse.compare.codesync;

import com.elrovik.emf.compare.diff.DiffElement;
import com.elrovik.emf.compare.diff.DiffGroup;
import com.elrovik.emf.compare.diff.DiffResult;
import com.elrovik.emf.compare.diff.Difference;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import org.eclipse.compare.ITypedElement;
import org.eclipse.compare.structuremergeviewer.Differencer;
import org.eclipse.compare.structuremergeviewer.ICompareInput;
import org.eclipse.compare.structuremergeviewer.ICompareInputChangeListener;
import org.eclipse.core.runtime.ListenerList;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.swt.graphics.Image;

/**
 * The input of the compare viewers: the differences of a synchronisation, in their groups.
 */
public class CompareInput implements ICompareInput {

	private final DiffResult result;

	/**
	 * Iteration goes over a snapshot, so a listener may remove itself while being notified.
	 */
	private final ListenerList<ICompareInputChangeListener> listeners = new ListenerList<ICompareInputChangeListener>();

	/**
	 * Returned live; callers change the filter in place.
	 */
	private final Collection<EObject> filter = new ArrayList<EObject>();

	public CompareInput(DiffResult result) {
		this.result = result;
	}

	public DiffResult getDiff() {
		return result;
	}

	/**
	 * @return the differences that are not groups, in tree order
	 */
	public List<Difference> getDiffs() {
		List<Difference> diffs = new ArrayList<Difference>();
		// eAllContents walks depth first and leaves out the result itself, so the differences come
		// in tree order.
		for (Iterator<EObject> it = result.eAllContents(); it.hasNext();) {
			EObject diff = it.next();
			if (!(diff instanceof DiffGroup)) {
				// Every content that is not a group must be a Difference.
				diffs.add((Difference) diff);
			}
		}
		return diffs;
	}

	/**
	 * @return the elements whose differences are shown; all when empty
	 */
	public Collection<EObject> getFilter() {
		return filter;
	}

	/**
	 * @return the first difference of the given element on the given side (1 left, 2 right), or <code>null</code>
	 */
	public DiffElement findDifference(Object element, int side) {
		for (Difference diff : getDiffs()) {
			DiffElement diffElement = (DiffElement) diff;
			// Side 1 matches the left element, and any other side the right one. Elements are
			// matched by identity, not equals.
			if ((side == 1 ? diffElement.getLeftElement() : diffElement.getRight()) == element) {
				return diffElement;
			}
		}
		return null;
	}

	/**
	 * Tells the viewers that the differences changed.
	 */
	public void refreshView() {
		for (ICompareInputChangeListener listener : listeners) {
			listener.compareInputChanged(this);
		}
	}

	public void addCompareInputChangeListener(ICompareInputChangeListener listener) {
		listeners.add(listener);
	}

	public void removeCompareInputChangeListener(ICompareInputChangeListener listener) {
		listeners.remove(listener);
	}

	public void copy(boolean leftToRight) {
		// the diff commands copy the values
	}

	public ITypedElement getAncestor() {
		// There are no typed sides; the viewers read the differences from the result.
		return null;
	}

	public ITypedElement getLeft() {
		return null;
	}

	public ITypedElement getRight() {
		return null;
	}

	public Image getImage() {
		return null;
	}

	public int getKind() {
		// Any child, group or difference, makes the input CONFLICTING.
		return result.getChildren().isEmpty() ? Differencer.NO_CHANGE : Differencer.CONFLICTING;
	}

	public String getName() {
		// The name is the number of differences, for example "3" for three. The whole tree is
		// walked on every call.
		return String.valueOf(getDiffs().size());
	}
}
