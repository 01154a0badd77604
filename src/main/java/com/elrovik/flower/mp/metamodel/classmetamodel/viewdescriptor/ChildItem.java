package com.elrovik.flower.mp.metamodel.classmetamodel.viewdescriptor;

import com.elrovik.flower.mp.notation.Node;
import com.elrovik.flower.mp.notation.NotationPackage;
import com.elrovik.flower.mp.notation.Style;
import com.elrovik.flower.mp.notation.View;

import org.eclipse.emf.common.command.CompoundCommand;
import org.eclipse.emf.ecore.util.EcoreUtil;
import org.eclipse.emf.edit.command.AddCommand;
import org.eclipse.emf.edit.domain.EditingDomain;
import org.eclipse.uml2.uml.Element;

/**
 * Passes a style applied on a view to its child views of a view type (e.g. the label of a node).
 */
public class ChildItem {

	/**
	 * Appends to the command the addition of a copy of the style to each child of the view
	 * that has the given view type and shows the given element.
	 */
	public static void applyNamedStyle(String viewType, Style style, CompoundCommand command, EditingDomain editingDomain, View view, Element element) {
		// The element is compared by identity. Each matching child gets its own copy of the style.
		for (Node child : view.getAllChildren()) {
			if (viewType.equals(child.getViewType()) && child.getRefElement() == element) {
				// Only appended, not executed; the caller runs the command.
				command.append(AddCommand.create(editingDomain, child, NotationPackage.eINSTANCE.getView_Styles(), EcoreUtil.copy(style)));
			}
		}
	}
}
