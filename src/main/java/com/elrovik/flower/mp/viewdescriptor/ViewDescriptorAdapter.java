package com.elrovik.flower.mp.viewdescriptor;

import com.elrovik.flower.mp.notation.NotationFactory;
import com.elrovik.flower.mp.notation.Node;
import com.elrovik.flower.mp.notation.View;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.util.ECollections;
import org.eclipse.emf.ecore.EReference;
import org.eclipse.uml2.uml.Element;

/**
 * Keeps the transient children of a view in step with the elements that its ref element holds in a
 * reference: one transient node (of the nested view type) for each element that no child shows yet,
 * in the order of the reference.
 * @see ReferenceViewDescriptor
 */
public class ViewDescriptorAdapter extends ElementStyleAdapter {
	private EReference reference;

	private String nestedViewType;

	public ViewDescriptorAdapter(EReference reference, String nestedViewType) {
		this.reference = reference;
		this.nestedViewType = nestedViewType;
	}

	/**
	 * Refreshes the transient children of the view, if its notify adapter is a ViewDescriptorAdapter.
	 */
	public static void refresh(View view) {
		// Views with no adapter, or an adapter of another kind, are left as they are.
		Object adapter = view.getNotifyAdapter();
		if (adapter instanceof ViewDescriptorAdapter) {
			((ViewDescriptorAdapter) adapter).refresh();
		}
	}

	@Override
	public void activate() {
		super.activate();
		// Fills the transient children at once, without waiting for a change notification.
		refresh();
	}

	@Override
	public void deactivate(Element containedElement) {
		super.deactivate(containedElement);
		// Drops every transient child; the persistent children stay.
		view.getTransientChildren().clear();
	}

	@Override
	public void notifyChanged(Notification notification) {
		super.notifyChanged(notification);
		// Only changes of the watched reference trigger a refresh; other features get only the
		// superclass handling.
		if (reference.equals(notification.getFeature())) {
			refresh();
		}
	}

	protected List<?> getReferencedElements() {
		Element element = view.getRefElement();
		// A missing ref element, or one whose class lacks the reference, gives no elements, so
		// refresh then removes all transient children.
		if (element == null || !reference.getEContainingClass().isInstance(element)) {
			return Collections.emptyList();
		}
		Object value = element.eGet(reference);
		if (reference.isMany()) {
			return (List<?>) value;
		}
		// A single-valued reference gives a list of one element, or an empty list when it is
		// unset.
		return value == null ? Collections.emptyList() : Collections.singletonList(value);
	}

	public void refresh() {
		List<?> elements = getReferencedElements();
		List<Object> shown = new ArrayList<Object>();
		// Elements that persistent children already show get no transient node.
		for (Node child : view.getPersistentChildren()) {
			shown.add(child.getRefElement());
		}
		// Iterates over a copy, because children are removed from the live list inside the loop.
		for (Node child : new ArrayList<Node>(view.getTransientChildren())) {
			// A transient child goes when its element has left the reference or is already shown,
			// so duplicates shrink to one.
			if (!elements.contains(child.getRefElement()) || shown.contains(child.getRefElement())) {
				view.getTransientChildren().remove(child);
			} else {
				shown.add(child.getRefElement());
			}
		}
		for (Object element : elements) {
			// Values that are not UML elements get no node.
			if (!shown.contains(element) && element instanceof Element) {
				Node child = NotationFactory.eINSTANCE.createNode();
				child.setViewType(nestedViewType);
				child.setIsTransientChild(true);
				child.setRefElement((Element) element);
				view.getTransientChildren().add(child);
			}
		}
		// Reorders the transient children to follow the order of the reference.
		ECollections.sort(view.getTransientChildren(), new NodeIndexComparator(elements));
	}
}
