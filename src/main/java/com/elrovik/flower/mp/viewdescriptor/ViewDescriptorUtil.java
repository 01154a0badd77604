package com.elrovik.flower.mp.viewdescriptor;

import com.elrovik.flower.mp.notation.Node;
import com.elrovik.flower.mp.notation.Style;
import com.elrovik.flower.mp.notation.View;

import java.util.List;

/**
 * Helpers on views, through their view descriptors; used by the compartment filter.
 */
public class ViewDescriptorUtil {

	/**
	 * Whether the view is visible: as set by a boolean style of its own view type on the view
	 * (see SetElementVisibleStyleCommand), else as its container's reference view descriptor says.
	 */
	public static boolean isVisible(View view) {
		for (Style style : view.getStyles()) {
			// The first Boolean style of the view's own view type decides; styles of other view
			// types are ignored.
			if (view.getViewType() != null && view.getViewType().equals(style.getViewType()) && style.getWrappedValue() instanceof Boolean) {
				return (Boolean) style.getWrappedValue();
			}
		}
		ViewDescriptor containerDescriptor = view.eContainer() instanceof View ? ((View) view.eContainer()).getViewDescriptor() : null;
		// Without such a style, a view is visible unless its container's descriptor is a reference
		// view descriptor that says otherwise.
		return !(containerDescriptor instanceof ReferenceViewDescriptor) || ((ReferenceViewDescriptor) containerDescriptor).isVisible();
	}

	/**
	 * A node is left out of the compartment filter unless it shows the elements of a reference.
	 */
	public static boolean isExcluded(Node node) {
		return !(node.getViewDescriptor() instanceof ReferenceViewDescriptor);
	}

	/**
	 * The persistent and transient children of the node, the latter created first if needed.
	 */
	public static List<Node> getChildNodes(Node node) {
		// Must run before getAllChildren, so that the transient children exist when the list is
		// read.
		node.initAllChildrenForTransientUse();
		return node.getAllChildren();
	}
}
