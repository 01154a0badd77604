package com.elrovik.flower.mp.eclipse.compare.codesync;

import com.elrovik.emf.compare.diff.DiffElement;
import com.elrovik.emf.compare.diff.DiffGroup;
import com.elrovik.emf.compare.diff.Difference;
import com.elrovik.emf.compare.diff.FeatureDiffElement;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import org.eclipse.emf.ecore.EAttribute;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.emf.edit.provider.ComposedImage;
import org.eclipse.ui.ISharedImages;
import org.eclipse.ui.PlatformUI;
import org.eclipse.uml2.uml.UMLPackage;

import com.elrovik.flower.mp.metamodel.codesync.Owner;

/**
 * Helpers of the labels and panels of the compare: the two sides of a difference, the counts of a group.
 */
public class DiffLabelUtil {

	/**
	 * @return the image with the overlay that marks a difference
	 */
	public static Object decorate(ComposedImage image) {
		// Copies the list, so the given image is left unchanged.
		List<Object> images = new ArrayList<Object>(image.getImages());
		// Added last, the warning overlay is drawn over the other images.
		images.add(PlatformUI.getWorkbench().getSharedImages().getImage(ISharedImages.IMG_DEC_FIELD_WARNING));
		return new ComposedImage(images);
	}

	/**
	 * @return true for a group that holds the differences of several elements (the root)
	 */
	public static boolean isGrouped(DiffGroup group) {
		// Only the root built by DiffBuilder has no element.
		return group.getElement() == null;
	}

	/**
	 * @return true for a group whose differences are all in its subgroups
	 */
	public static boolean isMerged(DiffGroup group) {
		for (DiffElement child : group.getChildren()) {
			if (!(child instanceof DiffGroup)) {
				return false;
			}
		}
		// An empty group is not merged.
		return !group.getChildren().isEmpty();
	}

	/**
	 * @return the number of differences in the group and its subgroups
	 */
	public static int getCount(DiffGroup group) {
		int count = 0;
		for (DiffElement child : group.getChildren()) {
			// Only differences are counted, not groups: two differences plus a subgroup of three
			// gives 5.
			count += child instanceof DiffGroup ? getCount((DiffGroup) child) : 1;
		}
		return count;
	}

	/**
	 * @return the number of differences directly in the group
	 */
	public static int getTotal(DiffGroup group) {
		int total = 0;
		for (DiffElement child : group.getChildren()) {
			if (!(child instanceof DiffGroup)) {
				// For the group in the example above this gives 2.
				total++;
			}
		}
		return total;
	}

	/**
	 * @return the right side of the difference
	 */
	public static EObject getElement(Difference diff) {
		return getRightElement((DiffElement) diff);
	}

	public static EObject getRightElement(DiffElement diff) {
		return diff.getRight();
	}

	public static EObject getElement1(FeatureDiffElement diff) {
		return diff.getRight();
	}

	/**
	 * @return the counterpart of the code sync element
	 */
	public static EObject getAncestorElement(EObject element) {
		// Anything that is not an Owner gives null.
		return element instanceof Owner ? ((Owner) element).getCounterpart() : null;
	}

	/**
	 * @return true when the difference's element is not among the shown ones
	 */
	public static boolean isFiltered(Difference diff, Collection<?> filter) {
		// A null or empty filter shows everything. Differences are matched by their left element.
		return filter != null && !filter.isEmpty() && !filter.contains(diff.getLeftElement());
	}

	public static boolean isAttribute(EStructuralFeature feature) {
		return feature instanceof EAttribute;
	}

	/**
	 * @return true for the text features compared as labels
	 */
	public static boolean isDiffable(EStructuralFeature feature) {
		// The features are compared by identity with the UML literals.
		return feature == UMLPackage.Literals.NAMED_ELEMENT__NAME || feature == UMLPackage.Literals.ELEMENT__OWNED_COMMENT;
	}
}
