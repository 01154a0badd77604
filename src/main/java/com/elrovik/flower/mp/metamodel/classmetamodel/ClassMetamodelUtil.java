package com.elrovik.flower.mp.metamodel.classmetamodel;

import com.elrovik.flower.modelprocessing.CopyContext;
import com.elrovik.flower.modelprocessing.ElementSelection;
import com.elrovik.flower.modelprocessing.RelationshipFilter;
import com.elrovik.flower.modelprocessing.UmlElementFactory;
import com.elrovik.flower.mp.ied.ModelEditorDocument;
import com.elrovik.flower.mp.notation.Diagram;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import org.eclipse.emf.common.command.CompoundCommand;
import org.eclipse.emf.common.notify.Adapter;
import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.util.BasicDiagnostic;
import org.eclipse.emf.common.util.Diagnostic;
import org.eclipse.emf.common.util.DiagnosticChain;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EStructuralFeature.Setting;
import org.eclipse.emf.ecore.util.EcoreUtil;
import org.eclipse.emf.edit.command.AddCommand;
import org.eclipse.emf.edit.domain.AdapterFactoryEditingDomain;
import org.eclipse.emf.edit.domain.EditingDomain;
import org.eclipse.emf.edit.provider.ComposedImage;
import org.eclipse.emf.edit.provider.ItemProviderAdapter;
import org.eclipse.emf.edit.provider.ViewerNotification;
import org.eclipse.uml2.uml.Element;
import org.eclipse.uml2.uml.NamedElement;
import org.eclipse.uml2.uml.Relationship;
import org.eclipse.uml2.uml.Type;
import org.eclipse.uml2.uml.TypedElement;
import org.eclipse.uml2.uml.UMLPackage;
import org.eclipse.uml2.uml.VisibilityKind;
import org.eclipse.uml2.uml.util.UMLUtil;

/**
 * Helpers shared by the item providers of the class metamodel: visibility symbols,
 * type resolution for the in-place editors, relations, diagnostics and the refresh
 * of the elements related to a changed one.
 */
public class ClassMetamodelUtil {

	/**
	 * The visibility symbols, in the order of {@link VisibilityKind#VALUES}: public, private, protected, package.
	 */
	private static final char[] VISIBILITY_SYMBOLS = { '+', '-', '#', '~' };

	/**
	 * The source of every diagnostic made here; it equals this package's name.
	 */
	private static final String SOURCE = "com.elrovik.flower.mp.metamodel.classmetamodel";

	public static String getVisibilitySymbol(VisibilityKind visibility) {
		// getValue() is the index into the symbols, e.g. private (value 1) gives '-'. A null
		// visibility gives an empty string.
		return visibility == null ? "" : String.valueOf(VISIBILITY_SYMBOLS[visibility.getValue()]);
	}

	public static boolean isModifierChar(char c) {
		return toVisibility(c) != null;
	}

	/**
	 * @return the visibility of the symbol, null if it is none
	 */
	public static VisibilityKind toVisibility(char c) {
		for (int i = 0; i < VISIBILITY_SYMBOLS.length; i++) {
			if (VISIBILITY_SYMBOLS[i] == c) {
				// VisibilityKind.get reverses getValue, e.g. '#' at index 2 gives protected.
				return VisibilityKind.get(i);
			}
		}
		return null;
	}

	public static String formatName(String name) {
		// Removes surrounding whitespace only; null stays null.
		return name == null ? null : name.trim();
	}

	/**
	 * A valid name is a (Java / ActionScript) identifier.
	 */
	public static boolean isValidName(String name) {
		// Null and empty are invalid. Only the first character must be able to start an
		// identifier, so "a2" and "_x" pass and "2a" fails.
		if (name == null || name.length() == 0 || !Character.isJavaIdentifierStart(name.charAt(0))) {
			return false;
		}
		for (int i = 1; i < name.length(); i++) {
			if (!Character.isJavaIdentifierPart(name.charAt(i))) {
				return false;
			}
		}
		return true;
	}

	/**
	 * The image of the element, to which the providers add their overlays.
	 */
	public static ComposedImage createComposedImage(Object object, Object image, ItemProviderAdapter provider) {
		return new ComposedImage(Collections.singletonList(image));
	}

	public static ComposedImage getComposedImage(Object object, Object image, ItemProviderAdapter provider) {
		return createComposedImage(object, image, provider);
	}

	/**
	 * Finds the type named by <code>typeName</code> (a simple or a qualified name, the
	 * parts separated by '.' or "::") in the model of <code>element</code>. When there is
	 * none, the type and its missing packages are created through <code>factory</code>
	 * under its root for new types, by commands appended to <code>command</code>; each
	 * created element is put in <code>containments</code> with its container.
	 * @return the type; null if it could not be resolved
	 */
	public static Type resolveType(String typeName, Element element, Diagram diagram, CompoundCommand command, HashMap containments, UmlElementFactory factory) {
		// "a.b::C" and "a::b.C" both split into a, b and C.
		String[] parts = typeName.split("\\.|::");
		EObject root = EcoreUtil.getRootContainer(element);
		// The whole model under the root is searched first, so an existing type is never created
		// again. The first match in containment order wins.
		for (Iterator<EObject> it = root.eAllContents(); it.hasNext();) {
			EObject eObject = it.next();
			if (eObject instanceof Type && matches((Type) eObject, parts, factory)) {
				return (Type) eObject;
			}
		}

		EditingDomain editingDomain = AdapterFactoryEditingDomain.getEditingDomainFor(element);
		org.eclipse.uml2.uml.Package container = factory.getRootForNewTypeCreation(element);
		// With no root for new types, nothing is created and the result is null.
		if (container == null) {
			return null;
		}
		// Every part but the last is a package, reused if a nested package of that name exists and
		// created otherwise. For "a.b.C", a is found or made, then b inside it, then class C
		// inside b.
		for (int i = 0; i < parts.length - 1; i++) {
			org.eclipse.uml2.uml.Package nested = container.getNestedPackage(parts[i]);
			if (nested == null) {
				nested = factory.createPackage(parts[i]);
				// appendAndExecute runs the add at once, so the next part's lookup sees the new
				// package, and the whole command can be undone as one.
				command.appendAndExecute(AddCommand.create(editingDomain, container, UMLPackage.eINSTANCE.getPackage_PackagedElement(), nested));
				// Maps the created element to its container.
				containments.put(nested, container);
			}
			container = nested;
		}
		Type type = factory.createClass(parts[parts.length - 1]);
		// If the factory gives no class, nothing is added and null is returned.
		if (type != null) {
			command.appendAndExecute(AddCommand.create(editingDomain, container, UMLPackage.eINSTANCE.getPackage_PackagedElement(), type));
			containments.put(type, container);
		}
		return type;
	}

	private static boolean matches(Type type, String[] parts, UmlElementFactory factory) {
		// The simple name must equal the last part.
		if (!parts[parts.length - 1].equals(type.getName())) {
			return false;
		}
		if (parts.length == 1) {
			return true;
		}
		String qualifiedName = factory.getFullyQualifiedName(type);
		// The leading dots make the match stop at a whole part. With parts b and C, "a::b::C"
		// becomes ".a.b.C" and ends with ".b.C", but "a::xb::C" does not match.
		return qualifiedName != null && ("." + qualifiedName.replace("::", ".")).endsWith("." + String.join(".", parts));
	}

	/**
	 * @return the relationships of the element that the filter accepts (all of them if it is null), each with
	 * the element at its other end
	 */
	public static List<ElementSelection> getRelationsAndElements(Element element, RelationshipFilter filter) {
		List<ElementSelection> result = new ArrayList<ElementSelection>();
		for (Relationship relationship : element.getRelationships()) {
			// A null filter accepts every relationship.
			if (filter != null && !filter.accepts(element, relationship)) {
				continue;
			}
			// Starts as the element itself, so a relationship that relates the element only to
			// itself gives the element. With several other ends, the last one listed is kept.
			Element other = element;
			for (Element related : relationship.getRelatedElements()) {
				if (related != element) {
					other = related;
				}
			}
			ElementSelection selection = new ElementSelection();
			selection.setSource(relationship);
			selection.setTarget(other);
			selection.setEnabled(true);
			selection.setVisible(true);
			result.add(selection);
		}
		return result;
	}

	public static List<ElementSelection> collectElements(Element element, RelationshipFilter filter) {
		return getRelationsAndElements(element, filter);
	}

	/**
	 * On a change of the name: refreshes the label of the element and of the elements typed by it.
	 */
	public static void handleNotification(Element element, ItemProviderAdapter provider, Notification notification) {
		// Label update only, with no content refresh.
		provider.fireNotifyChanged(new ViewerNotification(notification, element, false, true));
		for (Setting setting : UMLUtil.getInverseReferences(element)) {
			// Only references through TypedElement.type count, that is, the elements whose type
			// this is.
			if (setting.getEStructuralFeature() == UMLPackage.eINSTANCE.getTypedElement_Type()) {
				TypedElement typed = (TypedElement) setting.getEObject();
				// Every item provider adapted to the typed element is told; a typed element with
				// no such adapter is not refreshed.
				for (Adapter adapter : typed.eAdapters()) {
					if (adapter instanceof ItemProviderAdapter) {
						((ItemProviderAdapter) adapter).fireNotifyChanged(new ViewerNotification(notification, typed, false, true));
					}
				}
			}
		}
	}

	public static void handleFeatureChange(Element element, ItemProviderAdapter provider, Notification notification) {
		handleNotification(element, provider, notification);
	}

	/**
	 * Refreshes the content and the label of an element related to the notifier (e.g. the type of
	 * an association end, the ends of a generalization or realization).
	 */
	public static void handleTypeChange(Notification notification, Element related, ItemProviderAdapter provider) {
		// Refreshes both the content and the label.
		provider.fireNotifyChanged(new ViewerNotification(notification, related, true, true));
	}

	public static void notifyRelatedElement(Notification notification, Element related, ItemProviderAdapter provider) {
		handleTypeChange(notification, related, provider);
	}

	public static void notifyClassifier(Notification notification, Element classifier, ItemProviderAdapter provider) {
		handleTypeChange(notification, classifier, provider);
	}

	/**
	 * Adds a warning about the element to the diagnostics.
	 */
	public static void addDiagnostic(EObject element, DiagnosticChain diagnostics, String message) {
		// Always code 0 and warning severity, with the element as the only data.
		diagnostics.add(createDiagnostic(SOURCE, message, 0, Diagnostic.WARNING, element));
	}

	public static Diagnostic createDiagnostic(String source, String message, int code, int severity, EObject element) {
		return new BasicDiagnostic(severity, source, code, message, new Object[] { element });
	}

	/**
	 * Updates the class metamodel for an element that a synchronization of copies added (<code>kind</code> 0), removed
	 * (1) or added under a new name (2): an element added under a new name takes that name; the update is noted in the
	 * diagnostics of the copy (code: the kind), with the document of the model editor it runs in.
	 */
	public static void update(CopyContext context, ModelEditorDocument document, NamedElement element, int kind, String newName) {
		// The new name is applied only for kind 2 and only when it is not null.
		if (kind == 2 && newName != null) {
			element.setName(newName);
		}
		// A null name gives the message "null". The data holds the element and then the document.
		context.getDiagnostics().add(new BasicDiagnostic(Diagnostic.INFO, SOURCE, kind, String.valueOf(element.getName()), new Object[] { element, document }));
	}

	public static void updateMetamodel(CopyContext context, ModelEditorDocument document, NamedElement element, int kind, String newName) {
		update(context, document, element, kind, newName);
	}

}
