package com.elrovik.emf.compare.diff;

import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EAttribute;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EReference;
import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.emf.ecore.EcorePackage;
import org.eclipse.emf.ecore.impl.DynamicEObjectImpl;
import org.eclipse.emf.ecore.impl.EPackageImpl;

/**
 * The diff metamodel. Its classes stand in the classifier order that {@link DiffSwitch} dispatches on; the
 * differences are made by {@link #createGroup}, {@link #createElementDiff} and {@link #createFeatureDiff}.
 */
public class ComparisonState extends EPackageImpl {

	/**
	 * The position of a name is its classifier ID, e.g. 27 is GroupDiff and 28 GroupDiffA. This
	 * array and superTypes must stay aligned entry by entry.
	 */
	private static final String[] classNames = { "Sink", "DiffA", "DiffNode", "ListDiff", "DiffElement2", //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$ //$NON-NLS-5$
			"FeatureDiffElement", "TextualDiff", "ReferenceDiffElement", "ContainerDiff", "ContainerDiffA", //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$ //$NON-NLS-5$
			"ContainerDiffB", "AttributeDiffElement", "AttrA", "AttrB", "AttrC", "AttrD", "SelectionUtils", //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$ //$NON-NLS-5$ //$NON-NLS-6$ //$NON-NLS-7$
			"Textual", "Child", "Statement", "DiffElement", "AttrE", "AttrF", "AttrG", "AttrH", "AttrI", "KindUtil", //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$ //$NON-NLS-5$ //$NON-NLS-6$ //$NON-NLS-7$ //$NON-NLS-8$ //$NON-NLS-9$ //$NON-NLS-10$
			"GroupDiff", "GroupDiffA", "GroupDiffB", "GroupDiffC" }; //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$

	// the classifier ID of each class's supertype, -1 for none
	private static final int[] superTypes = { -1, -1, -1, 2, 2, 2, 17, 2, -1, 8, 8, 2, 11, 11, 11, 14, 15, 2, 17, 17, 17,
			2, 21, 21, 21, 21, -1, 2, 27, 28, 28 };

	/**
	 * Indexes into classNames: 4 DiffElement2, 7 ReferenceDiffElement, 11 AttributeDiffElement, 27
	 * GroupDiff, 28 GroupDiffA.
	 */
	private static final int DIFF_NODE = 2, ELEMENT_DIFF = 4, REFERENCE_DIFF = 7, ATTRIBUTE_DIFF = 11,
			GROUP = 27, RESULT = 28;

	/**
	 * Declared after classNames and superTypes, which the constructor reads. Placed above them, it
	 * would see null arrays.
	 */
	public static final ComparisonState defaultState = new ComparisonState();

	final EReference element, right, feature, children;

	final EAttribute label, value, type;

	private ComparisonState() {
		setName("diff"); //$NON-NLS-1$
		setNsPrefix("diff"); //$NON-NLS-1$
		setNsURI("http://www.elrovik.com/emf/compare/diff"); //$NON-NLS-1$
		setEFactoryInstance(ecoreFactory.createEFactory());
		// All classes are created before any supertype is set, because superTypes may point
		// forward (6 → 17).
		for (String name : classNames) {
			EClass eClass = ecoreFactory.createEClass();
			eClass.setName(name);
			getEClassifiers().add(eClass);
		}
		for (int i = 0; i < superTypes.length; i++) {
			if (superTypes[i] >= 0) {
				eClass(i).getESuperTypes().add(eClass(superTypes[i]));
			}
		}
		EcorePackage ecore = EcorePackage.eINSTANCE;
		// Owned by DiffNode (2) and so inherited by every class the factory methods make (4, 7,
		// 11, 27, 28).
		element = reference(DIFF_NODE, "element", ecore.getEObject(), false); //$NON-NLS-1$
		right = reference(DIFF_NODE, "right", ecore.getEObject(), false); //$NON-NLS-1$
		feature = reference(DIFF_NODE, "feature", ecore.getEStructuralFeature(), false); //$NON-NLS-1$
		// Only groups (27) and the root class (28, a subtype) hold children.
		children = reference(GROUP, "children", eClass(DIFF_NODE), true); //$NON-NLS-1$
		// These are features of the reference difference class (7) only, not of the other classes.
		label = attribute(REFERENCE_DIFF, "label"); //$NON-NLS-1$
		value = attribute(REFERENCE_DIFF, "value"); //$NON-NLS-1$
		type = attribute(REFERENCE_DIFF, "type"); //$NON-NLS-1$
	}

	private EClass eClass(int id) {
		return (EClass) getEClassifiers().get(id);
	}

	private EReference reference(int owner, String name, EClass type, boolean containment) {
		EReference reference = ecoreFactory.createEReference();
		reference.setName(name);
		reference.setEType(type);
		reference.setContainment(containment);
		// -1 is unbounded, for the containment lists; the plain references hold one object.
		reference.setUpperBound(containment ? -1 : 1);
		eClass(owner).getEStructuralFeatures().add(reference);
		return reference;
	}

	private EAttribute attribute(int owner, String name) {
		EAttribute attribute = ecoreFactory.createEAttribute();
		attribute.setName(name);
		attribute.setEType(EcorePackage.eINSTANCE.getEString());
		eClass(owner).getEStructuralFeatures().add(attribute);
		return attribute;
	}

	/**
	 * @return a group for the differences of the given element and of its children; the root when element is
	 *         <code>null</code>
	 */
	public DiffGroup createGroup(EObject element, EObject right) {
		// A null element makes the root, of class 28; otherwise a group of class 27.
		DiffGroup group = element == null ? new Result() : new Group(eClass(GROUP));
		init(group, element, right, null);
		return group;
	}

	/**
	 * @return a difference of the element as a whole
	 */
	public ElementDiff createElementDiff(EObject element, EObject right) {
		return init(new ElementDiffImpl(eClass(ELEMENT_DIFF)), element, right, null);
	}

	/**
	 * @return a difference of the feature's values: an {@link AttributeDiff} for attributes, else a
	 *         {@link ReferenceDiff}
	 */
	public FeatureDiff createFeatureDiff(EObject element, EObject right, EStructuralFeature diffFeature) {
		// Any feature that is not an EReference, EAttribute included, gets an attribute
		// difference.
		FeatureDiff diff = diffFeature instanceof EReference ? new ReferenceDiffImpl(eClass(REFERENCE_DIFF))
				: new AttributeDiffImpl(eClass(ATTRIBUTE_DIFF));
		return init(diff, element, right, diffFeature);
	}

	/**
	 * Sets all three DiffNode features; feature stays null for element and group differences.
	 */
	private <T extends DiffElement> T init(T diff, EObject diffElement, EObject diffRight, EStructuralFeature diffFeature) {
		diff.eSet(element, diffElement);
		diff.eSet(right, diffRight);
		diff.eSet(feature, diffFeature);
		return diff;
	}

	/**
	 * A difference; its values are the features of its class.
	 */
	static class Node extends DynamicEObjectImpl implements DiffNode {

		Node(EClass eClass) {
			super(eClass);
		}

		/**
		 * Features are read through defaultState, the only instance, since the constructor is
		 * private.
		 */
		public EObject getElement() {
			return (EObject) eGet(defaultState.element);
		}

		public EObject getLeftElement() {
			return getElement();
		}

		public EObject getLeft() {
			return getElement();
		}

		public EObject getRight() {
			return (EObject) eGet(defaultState.right);
		}

		public EStructuralFeature getFeature() {
			return (EStructuralFeature) eGet(defaultState.feature);
		}

		public boolean isConflicting() {
			return getRight() != null;
		}

		public boolean isRemoteOnly() {
			return getElement() == null;
		}
	}

	static class Group extends Node implements DiffGroup {

		Group(EClass eClass) {
			super(eClass);
		}

		@SuppressWarnings("unchecked")
		public EList<DiffElement> getChildren() {
			return (EList<DiffElement>) eGet(defaultState.children);
		}
	}

	static class Result extends Group implements DiffResult, GroupDiffA {

		/**
		 * Reads defaultState, so a Result can only be made after static initialisation has set it.
		 */
		Result() {
			super(defaultState.eClass(RESULT));
		}
	}

	static class ElementDiffImpl extends Node implements ElementDiff {

		ElementDiffImpl(EClass eClass) {
			super(eClass);
		}
	}

	static class AttributeDiffImpl extends Node implements AttributeDiff {

		AttributeDiffImpl(EClass eClass) {
			super(eClass);
		}

		/**
		 * Reads the right element when the left one is missing, e.g. an element present only on
		 * the right gives the right's value.
		 */
		public Object getValue() {
			return (isRemoteOnly() ? getRight() : getElement()).eGet(getFeature());
		}
	}

	static class ReferenceDiffImpl extends Node implements ReferenceDiff {

		ReferenceDiffImpl(EClass eClass) {
			super(eClass);
		}
	}
}
