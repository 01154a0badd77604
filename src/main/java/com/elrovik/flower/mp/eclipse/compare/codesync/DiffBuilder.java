package com.elrovik.flower.mp.eclipse.compare.codesync;

import com.elrovik.emf.compare.diff.ComparisonState;
import com.elrovik.emf.compare.diff.DiffGroup;
import com.elrovik.emf.compare.diff.DiffResult;
import com.elrovik.flower.mp.metamodel.codesync.CodeSyncElement;
import com.elrovik.flower.mp.metamodel.codesync.CodeSyncPackage;

import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EReference;
import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.uml2.uml.Element;
import org.eclipse.uml2.uml.UMLPackage;

/**
 * Builds the differences between the code sync model and the UML model: for every element that the
 * synchronisation flagged (the Flagged feature, that clearing a difference resets), a difference per UML feature whose value differs from the
 * counterpart's, or an element difference when it has no counterpart; grouped by the containment tree.
 */
public class DiffBuilder {

	private final CodeSyncElement model;

	public DiffBuilder(CodeSyncElement model) {
		this.model = model;
	}

	public DiffResult build() {
		// The root has no element and no counterpart; DiffLabelUtil.isGrouped tells it apart by
		// that.
		DiffResult result = (DiffResult) ComparisonState.defaultState.createGroup(null, null);
		build(model, result);
		return result;
	}

	protected void build(CodeSyncElement element, DiffGroup parent) {
		Element counterpart = element.getCounterpart();
		DiffGroup group = ComparisonState.defaultState.createGroup(element, counterpart);
		// A null flag counts as not flagged.
		if (Boolean.TRUE.equals(element.eGet(CodeSyncPackage.eINSTANCE.getCodeSyncElement_Flagged()))) {
			if (counterpart == null) {
				// Without a counterpart there is one element difference and no feature
				// differences.
				group.getChildren().add(ComparisonState.defaultState.createElementDiff(element, null));
			} else {
				for (EStructuralFeature feature : element.eClass().getEAllStructuralFeatures()) {
					if (isCompared(feature, counterpart) && !isEqual(element.eGet(feature), counterpart.eGet(feature))) {
						group.getChildren().add(ComparisonState.defaultState.createFeatureDiff(element, counterpart, feature));
					}
				}
			}
		}
		// Children are visited whether or not this element is flagged, so a flagged descendant
		// still shows under an unflagged parent.
		for (EObject child : element.eContents()) {
			if (child instanceof CodeSyncElement) {
				build((CodeSyncElement) child, group);
			}
		}
		// A group is added only after its subtree is built, and only if it holds differences or
		// non-empty subgroups.
		if (!group.getChildren().isEmpty()) {
			parent.getChildren().add(group);
		}
	}

	/**
	 * @return true for the single UML features that the counterpart has too
	 */
	protected boolean isCompared(EStructuralFeature feature, EObject counterpart) {
		// Many-valued, containment, derived, transient and unchangeable features are skipped, and
		// the counterpart's class must have the feature.
		return feature.getEContainingClass().getEPackage() == UMLPackage.eINSTANCE && !feature.isMany()
				&& feature.isChangeable() && !feature.isDerived() && !feature.isTransient()
				&& !(feature instanceof EReference && ((EReference) feature).isContainment())
				&& counterpart.eClass().getEAllStructuralFeatures().contains(feature);
	}

	/**
	 * A referenced code sync element stands for its counterpart.
	 */
	protected boolean isEqual(Object value, Object other) {
		if (value instanceof CodeSyncElement) {
			value = ((CodeSyncElement) value).getCounterpart();
		}
		// After the mapping, EObjects are compared by identity and other values by equals: "a" and
		// "a" are equal. A code sync element with no counterpart equals only null.
		return value == null ? other == null : value instanceof EObject ? value == other : value.equals(other);
	}
}
