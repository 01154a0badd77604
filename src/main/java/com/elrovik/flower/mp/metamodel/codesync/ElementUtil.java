package com.elrovik.flower.mp.metamodel.codesync;

import org.eclipse.emf.ecore.EAnnotation;
import org.eclipse.emf.ecore.EModelElement;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EcoreFactory;
import org.eclipse.uml2.uml.Element;

/**
 * Links between the model elements and their declarations in the sources. A model element that a sync
 * read from (or wrote to) the sources is linked: it keeps, in an annotation, the name under which the
 * sources know it, so that a rename on either side is found again by the next sync.
 */
public class ElementUtil {

	private static final String SOURCE = "codesync"; //$NON-NLS-1$

	private static final String NAME = "name"; //$NON-NLS-1$

	private static final String EXTERNAL = "external"; //$NON-NLS-1$

	public static boolean hasLinkedElement(Element element) {
		// Any annotation with the codesync source counts as a link, whatever its details hold.
		return element != null && element.getEAnnotation(SOURCE) != null;
	}

	/**
	 * Returns the element itself once it is linked to the sources, else <code>null</code>.
	 */
	public static Element getLinkedElement(Element element) {
		return hasLinkedElement(element) ? element : null;
	}

	/**
	 * An element takes part in the sync when it is linked and does not only stand for a type that no
	 * source declares.
	 */
	public static boolean isSyncable(Element element) {
		return hasLinkedElement(element) && !isExternal(element);
	}

	/**
	 * Links the element to the sources; <code>sourceName</code> is its name there (<code>null</code>
	 * when it is matched by its own name).
	 */
	public static void link(Element element, String sourceName) {
		EAnnotation annotation = element.getEAnnotation(SOURCE);
		if (annotation == null) {
			annotation = element.createEAnnotation(SOURCE);
		}
		// A null sourceName keeps a name that was stored earlier.
		if (sourceName != null) {
			annotation.getDetails().put(NAME, sourceName);
		}
	}

	/**
	 * The name under which the sources know the element, or <code>null</code> when it is not linked.
	 */
	public static String getSourceName(Element element) {
		EAnnotation annotation = element.getEAnnotation(SOURCE);
		// Also null for an element that is linked but has no source name.
		return annotation == null ? null : annotation.getDetails().get(NAME);
	}

	/**
	 * Marks a type that the sources only refer to (no source of the synchronized folders declares it).
	 */
	public static void setExternal(Element element) {
		link(element, null);
		// link makes sure the annotation exists. isExternal tests only that the key is present,
		// not its value.
		element.getEAnnotation(SOURCE).getDetails().put(EXTERNAL, Boolean.TRUE.toString());
	}

	public static boolean isExternal(Element element) {
		EAnnotation annotation = element.getEAnnotation(SOURCE);
		return annotation != null && annotation.getDetails().containsKey(EXTERNAL);
	}

	/**
	 * Whether the element keeps the element it stands in for (its origin).
	 */
	public static boolean hasOrigin(EObject element) {
		return getOrigin(element) != null;
	}

	public static EObject getOrigin(EObject element) {
		// An object that is not an EModelElement never has an origin.
		EAnnotation annotation = element instanceof EModelElement ? ((EModelElement) element).getEAnnotation(SOURCE) : null;
		// Only the first reference counts as the origin.
		return annotation == null || annotation.getReferences().isEmpty() ? null : annotation.getReferences().get(0);
	}

	/**
	 * The model element that the element was made from (see {@link #getOrigin}), when it is a UML element.
	 */
	public static Element getOriginal(EObject element) {
		EObject origin = getOrigin(element);
		return origin instanceof Element ? (Element) origin : null;
	}

	public static void setOrigin(EObject element, EObject origin) {
		// Throws ClassCastException when the element is not an EModelElement.
		EModelElement modelElement = (EModelElement) element;
		EAnnotation annotation = modelElement.getEAnnotation(SOURCE);
		if (annotation == null) {
			// The origin shares the codesync annotation with link, so giving a UML element an
			// origin also makes it linked.
			annotation = EcoreFactory.eINSTANCE.createEAnnotation();
			annotation.setSource(SOURCE);
			modelElement.getEAnnotations().add(annotation);
		}
		// At most one reference is kept. A null origin removes the reference, but the annotation
		// stays.
		annotation.getReferences().clear();
		if (origin != null) {
			annotation.getReferences().add(origin);
		}
	}
}
