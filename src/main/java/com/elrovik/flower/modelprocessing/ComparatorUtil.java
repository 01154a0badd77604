package com.elrovik.flower.modelprocessing;

import org.eclipse.uml2.uml.NamedElement;

/**
 * Default ordering of the model elements: by name, ignoring case.
 */
public class ComparatorUtil {

	/**
	 * Compares two elements by their names.
	 */
	public static int compare(Object object1, Object object2) {
		// Elements that are not named go by toString; a null element or a null name sorts first.
		return compare(nameOf(object1), nameOf(object2));
	}

	/**
	 * Compares two texts ignoring case; null comes first.
	 */
	public static int compare(String text1, String text2) {
		if (text1 == null || text2 == null) {
			return compareValues(text1, text2);
		}
		int result = text1.compareToIgnoreCase(text2);
		// Texts that differ only in case are then ordered case-sensitively, so only equal texts
		// give 0. For example, "abc" against "ABC" gives a positive value, since 'a' is 97 and 'A'
		// is 65.
		return result != 0 ? result : text1.compareTo(text2);
	}

	/**
	 * Compares two values in their natural order (else by their texts); null comes first.
	 */
	@SuppressWarnings("unchecked")
	public static int compareValues(Object value1, Object value2) {
		if (value1 == null) {
			return value2 == null ? 0 : -1;
		}
		if (value2 == null) {
			return 1;
		}
		// The natural order is used only when value2 is an instance of value1's class.
		if (value1 instanceof Comparable && value1.getClass().isInstance(value2)) {
			return ((Comparable<Object>) value1).compareTo(value2);
		}
		// Mixed types compare as text, so an Integer 10 sorts before a Long 9 ("10" < "9").
		return value1.toString().compareTo(value2.toString());
	}

	private static String nameOf(Object object) {
		if (object instanceof NamedElement) {
			return ((NamedElement) object).getName();
		}
		return object == null ? null : object.toString();
	}
}
