package com.elrovik.flower.mp.viewdescriptor;

import com.elrovik.flower.mp.notation.NotationFactory;
import com.elrovik.flower.mp.notation.Style;
import com.elrovik.flower.mp.notation.View;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.emf.ecore.EObject;

/**
 * Creates styles and finds them on views; a style is identified by its view type and name
 * (see {@link Style#getUniqueKey()}).
 */
public class StyleFactory {

	/**
	 * The style is only created and filled in; it is not added to any view.
	 */
	public static Style createStyle(String name, String viewType, Object value) {
		Style style = NotationFactory.eINSTANCE.createStyle();
		style.setName(name);
		style.setViewType(viewType);
		style.setWrappedValue(value);
		return style;
	}

	/**
	 * @return the style of the view itself with the view type and name of the given one, or null
	 */
	public static Style findStyle(Style style, View view) {
		for (Style viewStyle : view.getStyles()) {
			// Matches on the unique key, so a style of another view type with the same name does
			// not match.
			if (viewStyle.getUniqueKey().equals(style.getUniqueKey())) {
				return viewStyle;
			}
		}
		return null;
	}

	/**
	 * Looks through the view and the views it contains for those of the style's view type.
	 * @param ownOnly true to collect only the styles these views hold themselves, false to collect the
	 * 		style in force for each of them (inherited or the given default)
	 */
	public static List<Style> findStyles(Style style, View view, boolean ownOnly) {
		List<Style> result = new ArrayList<Style>();
		// Children are collected first, then this view's own style is inserted at the front, so
		// each view's style comes before those of its descendants.
		for (EObject object : view.eContents()) {
			if (object instanceof View) {
				result.addAll(findStyles(style, (View) object, ownOnly));
			}
		}
		// A style with no view type matches no view.
		if (style.getViewType() != null && style.getViewType().equals(view.getViewType())) {
			Style found = ownOnly ? findStyle(style, view) : view.getCachedInheritingStyle(style);
			// Matching views without a style are skipped, so the list can be shorter than the
			// number of matching views.
			if (found != null) {
				result.add(0, found);
			}
		}
		return result;
	}

	/**
	 * @return the descriptor registered for the style's view type and name, or null
	 */
	public static StyleDescriptor getStyleDescriptor(Style style) {
		ViewDescriptor viewDescriptor = ViewDescriptorRegistry.getInstance().getDescriptor(style.getViewType());
		// Null when no descriptor is registered for the view type, or when the descriptor has no
		// style of that name.
		return viewDescriptor == null ? null : viewDescriptor.getStyleDescriptors().get(style.getName());
	}
}
