package com.elrovik.flower.mp.metamodel.codesyncas;

import org.eclipse.uml2.uml.NamedElement;
import org.eclipse.uml2.uml.VisibilityKind;
import org.w3c.dom.Attr;
import org.w3c.dom.Element;
import org.w3c.dom.NamedNodeMap;

import unnamed.ConfigItem;
import unnamed.Context;
import unnamed.DefaultVisibility;

/**
 * Converts the values of the model to the forms of the ActionScript sources and back, and gives the keys
 * by which the synchronizers match both.
 */
public class ValueConverter {

	/**
	 * The doc comment for a comment body (<code>null</code> for none).
	 */
	public static String toCommentText(String body) {
		if (body == null) {
			return null;
		}
		StringBuilder text = new StringBuilder("/**"); //$NON-NLS-1$
		for (String line : body.split("\r?\n")) { //$NON-NLS-1$
			text.append("\n * ").append(line); //$NON-NLS-1$
		}
		return text.append("\n */").toString(); //$NON-NLS-1$
	}

	/**
	 * The modifier for a visibility; the package visibility of UML stays without modifier when
	 * <code>keepDefault</code>.
	 */
	public static DefaultVisibility toVisibility(VisibilityKind visibility, boolean keepDefault) {
		// A null visibility always gives the default, whatever keepDefault is.
		if (visibility == null || keepDefault && visibility == VisibilityKind.PACKAGE_LITERAL) {
			return DefaultVisibility.DEFAULT;
		}
		return CodeSyncAsUtil.toVisibility(visibility);
	}

	public static String toKey(Context context) {
		return context == null ? null : context.getName();
	}

	public static String toKey(ConfigItem item) {
		return item == null ? null : item.getKey();
	}

	public static String toKey(NamedElement element) {
		return element == null ? null : element.getName();
	}

	/**
	 * The name that the model gives a method.
	 */
	public static String convertName(ConfigItem item) {
		// The key of the item is taken as the name.
		return item.getKey();
	}

	/**
	 * Takes a value out of the comma separated list of an attribute of the element (of each of its attributes
	 * when no name is given); an attribute left empty goes.
	 */
	public static void removeFromAttribute(Element element, String value, String attributeName) {
		NamedNodeMap attributes = element.getAttributes();
		// Goes backwards because removing an attribute shrinks the map; going forwards would skip
		// the attribute after a removed one.
		for (int i = attributes.getLength() - 1; i >= 0; i--) {
			Attr attribute = (Attr) attributes.item(i);
			if (attributeName != null && !attributeName.equals(attribute.getName())) {
				continue;
			}
			StringBuilder kept = new StringBuilder();
			boolean found = false;
			// Parts are trimmed and empty ones dropped: removing "b" from "a, b ,,c" gives "a,c".
			for (String part : attribute.getValue().split(",")) { //$NON-NLS-1$
				if (part.trim().equals(value)) {
					found = true;
				} else if (part.trim().length() > 0) {
					kept.append(kept.length() == 0 ? "" : ",").append(part.trim()); //$NON-NLS-1$ //$NON-NLS-2$
				}
			}
			// An attribute without the value keeps its text as it is.
			if (!found) {
				continue;
			}
			// Removing the only value takes the whole attribute away.
			if (kept.length() == 0) {
				element.removeAttributeNode(attribute);
			} else {
				attribute.setValue(kept.toString());
			}
		}
	}
}
