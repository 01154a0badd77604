package com.elrovik.flower.mp.metamodel.codesync;

import java.util.Collection;
import java.util.Map;

import com.elrovik.flower.modelprocessing.CopyContext;
import com.elrovik.flower.modelprocessing.EditingDomainUtil;
import com.elrovik.flower.modelprocessing.SelectionHolder;
import com.elrovik.flower.mp.ied.ModelEditorDocument;
import com.elrovik.flower.mp.command.CollectionCommand;
import com.elrovik.flower.mp.command.ViewCommandParameter;
import com.elrovik.flower.mp.metamodel.classmetamodel.ClassMetamodelUtil;

import org.eclipse.emf.common.command.Command;
import org.eclipse.emf.common.notify.AdapterFactory;
import org.eclipse.emf.common.util.Diagnostic;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EReference;
import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.emf.ecore.util.EcoreUtil;
import org.eclipse.emf.edit.command.CommandParameter;
import org.eclipse.emf.edit.domain.EditingDomain;
import org.eclipse.emf.edit.provider.ComposedImage;
import org.eclipse.emf.edit.provider.ItemProviderAdapter;
import org.eclipse.uml2.uml.Element;
import org.eclipse.uml2.uml.NamedElement;
import org.eclipse.uml2.uml.UMLFactory;
import org.eclipse.uml2.uml.UMLPackage;

/**
 * Helpers of code sync.
 */
public class CodeSyncUtil {

	/**
	 * Returns the counterpart recorded for the element, if it is a named element.
	 */
	public static NamedElement findPreviousCounterpart(NamedElement element) {
		// Returns null for a non-Owner or for a counterpart that is not a named element.
		Element counterpart = element instanceof Owner ? ((Owner) element).getCounterpart() : null;
		return counterpart instanceof NamedElement ? (NamedElement) counterpart : null;
	}

	public static boolean isCodeSyncElement(EObject object) {
		return object instanceof CodeSyncElement;
	}

	/**
	 * Whether code sync ignores the element.
	 */
	public static boolean isIgnored(Element element) {
		return element instanceof CodeSyncElement && ((CodeSyncElement) element).isIgnored();
	}

	/**
	 * Whether code sync ignores the object (see {@link #isIgnored(Element)}).
	 */
	public static boolean isIgnored(EObject object) {
		return object instanceof Element && isIgnored((Element) object);
	}

	/**
	 * Whether the element or one of its containers is ignored by code sync.
	 */
	public static boolean isExcluded(EObject object) {
		// The walk starts at the object itself. A null object is not excluded.
		for (EObject o = object; o != null; o = o.eContainer()) {
			if (o instanceof Element && isIgnored((Element) o)) {
				return true;
			}
		}
		return false;
	}

	/**
	 * Returns a plain UML element that stands for the given code sync element: an instance of the
	 * first UML metaclass among <code>eClass</code> and its first supertypes, holding copies of the
	 * values of that metaclass's features (non-containment references with an opposite end are left
	 * unset); contained elements are copied only when <code>withContents</code> is set.
	 */
	public static Element getUmlElement(Element element, EClass eClass, boolean withContents) {
		EClass umlClass = eClass;
		// Only the first supertype is followed. eClass must reach a UML metaclass this way, or
		// get(0) throws at a class with no supertypes.
		while (umlClass.getEPackage() != UMLPackage.eINSTANCE) {
			umlClass = umlClass.getESuperTypes().get(0);
		}
		Element result = (Element) UMLFactory.eINSTANCE.create(umlClass);
		for (EStructuralFeature feature : umlClass.getEAllStructuralFeatures()) {
			// Unchangeable, derived and unset features keep their defaults.
			if (!feature.isChangeable() || feature.isDerived() || !element.eIsSet(feature)) {
				continue;
			}
			boolean containment = feature instanceof EReference && ((EReference) feature).isContainment();
			// A non-containment reference with an opposite is skipped, because setting it would
			// also change the other end on the referenced objects. Containment references are
			// copied even when they have an opposite.
			if (feature instanceof EReference && ((EReference) feature).isContainer() || containment && !withContents
					|| !containment && feature instanceof EReference && ((EReference) feature).getEOpposite() != null) {
				continue;
			}
			Object value = element.eGet(feature);
			if (containment) {
				// Setting the original contained objects would move them out of element, so copies
				// are set instead.
				value = feature.isMany() ? EcoreUtil.copyAll((Collection<?>) value) : EcoreUtil.copy((EObject) value);
			}
			// Plain non-containment references are shared with element, not copied.
			result.eSet(feature, value);
		}
		return result;
	}

	/**
	 * The image of a code sync element: its item provider's image, composed as for the class metamodel.
	 */
	public static ComposedImage createComposedImage(Element element, Object image, ItemProviderAdapter provider) {
		return ClassMetamodelUtil.createComposedImage(element, image, provider);
	}

	public static ComposedImage getComposedImage(Element element, Object image, ItemProviderAdapter provider) {
		return createComposedImage(element, image, provider);
	}

	/**
	 * The command with which the code sync item providers answer delete requests.
	 */
	public static Command createDeleteCommand(EditingDomain domain, CommandParameter parameter) {
		// A view parameter is passed whole. Any other parameter gives only its collection.
		if (parameter instanceof ViewCommandParameter) {
			return new CollectionCommand(domain, (ViewCommandParameter) parameter);
		}
		return new CollectionCommand(domain, parameter.getCollection());
	}

	/**
	 * Marks a code sync element that a change in a copied element reaches (and its owners) as
	 * needing synchronization, through the domain's command stack.
	 */
	public static void synchronize(EObject element, CopyContext context, EditingDomainUtil domain) {
		// Excluded elements are left alone. The flag goes through the command stack, so it can be
		// undone.
		if (element instanceof CodeSyncElement && !isExcluded(element)) {
			domain.getCommandStack().execute(new ElementFlagCommand((CodeSyncElement) element, true));
		}
	}

	/**
	 * The id of an element in any copy of its package tree: the names of the packages between the element
	 * and its sync package (or the model), and its own name, joined by dots.
	 */
	public static String getUniqueId(NamedElement element) {
		// A null name gives "null". The path is prepended in turn: if the path yields b and then a
		// for element Foo, the id is "a.b.Foo".
		StringBuilder id = new StringBuilder(String.valueOf(element.getName()));
		for (org.eclipse.uml2.uml.Package pkg : CodeSyncUtil2.getPackagesInPath(element)) {
			id.insert(0, pkg.getName() + "."); //$NON-NLS-1$
		}
		return id.toString();
	}

	/**
	 * Hears an unknown change, or a change of the code sync feature ({@link CodeSyncPackage#getCopyFeature()}), of a
	 * copied code sync element: marks the element for synchronization again ({@link #synchronize}).
	 */
	public static void handleCopy(CopyContext context, EObject element) {
		// The context is only passed on.
		synchronize(element, context, EditingDomainUtil.forElement(element));
	}

	public static void processChange(CopyContext context, EObject element) {
		handleCopy(context, element);
	}

	/**
	 * Handles the change of a feature (<code>null</code>: unknown) of a copied code sync element for its item
	 * provider: an element inside an ignored one needs nothing; a change of another feature than the name marks the
	 * element for synchronization.
	 * 
	 * @return whether the change is handled; else (an unknown change or a name change) the caller marks the element
	 */
	public static boolean handleFeature(ItemProviderAdapter provider, EObject element, CopyContext context, EStructuralFeature feature) {
		// Returning true for excluded elements stops the caller from marking them.
		if (isExcluded(element)) {
			return true;
		}
		// A null feature (unknown change) and a name change fall through to false, leaving the
		// marking to the caller.
		if (feature != null && !UMLPackage.Literals.NAMED_ELEMENT__NAME.equals(feature)) {
			synchronize(element, context, EditingDomainUtil.forElement(element));
			return true;
		}
		return false;
	}

	public static boolean handleNamedElementChange(ItemProviderAdapter provider, EObject element, CopyContext context, EStructuralFeature feature) {
		return handleFeature(provider, element, context, feature);
	}

	/**
	 * The document of the model editor that a synchronization runs in: the context itself, or the selection of the
	 * context's {@link SelectionHolder} (the context, or its adapter from the adapter factory); else <code>null</code>.
	 */
	public static ModelEditorDocument getDocument(AdapterFactory adapterFactory, Object context) {
		if (context instanceof ModelEditorDocument) {
			return (ModelEditorDocument) context;
		}
		// A null context, or one that is already a holder, skips the adapter factory. A null
		// context yields null.
		Object holder = context instanceof SelectionHolder || context == null ? context : adapterFactory.adapt(context, SelectionHolder.class);
		return holder instanceof SelectionHolder ? ((SelectionHolder) holder).getSelection() : null;
	}

	/**
	 * The name under which code sync knows the element: its sync name, else its name.
	 */
	public static String nameOf(Element element) {
		// A non-null sync name wins, even an empty one.
		if (element instanceof NamedSyncElement && ((NamedSyncElement) element).getSyncName() != null) {
			return ((NamedSyncElement) element).getSyncName();
		}
		return element instanceof NamedElement ? ((NamedElement) element).getName() : null;
	}

	public static String getSyncName(Element element) {
		return nameOf(element);
	}

	/**
	 * The name that a copied element had before the copy: the name ({@link #nameOf}) of the element it was copied from
	 * or to (<code>copyMap</code>), when that lies under <code>root</code>; else its own.
	 */
	public static String findName(EObject element, Map<EObject, EObject> copyMap, Element root) {
		// The element is looked up as a key first, then as a value by identity in a linear scan.
		// The first match in iteration order is used.
		EObject other = copyMap.get(element);
		if (other == null) {
			for (Map.Entry<EObject, EObject> entry : copyMap.entrySet()) {
				if (entry.getValue() == element) {
					other = entry.getKey();
					break;
				}
			}
		}
		// A null root accepts any element. EcoreUtil.isAncestor also accepts root itself.
		if (other instanceof Element && (root == null || EcoreUtil.isAncestor(root, other))) {
			return nameOf((Element) other);
		}
		return element instanceof Element ? nameOf((Element) element) : null;
	}

	public static String getSyncNameFor(EObject element, Map<EObject, EObject> copyMap, Element root) {
		return findName(element, copyMap, root);
	}

	/**
	 * Applies a name change of a copied code sync element: the new name becomes its sync name, and when it differs
	 * from the old one a warning with the given label (as source) and message goes to the diagnostics of the copy.
	 */
	public static void applyNameChange(EObject element, CopyContext context, String newName, String oldName, String label, String message) {
		// A null new name leaves the sync name as it was.
		if (newName != null && element instanceof NamedSyncElement) {
			((NamedSyncElement) element).setSyncName(newName);
		}
		// The warning depends only on areDifferent, even when the sync name was not set.
		if (CodeSyncUtil2.areDifferent(newName, oldName)) {
			// The diagnostic code is always 0.
			context.getDiagnostics().add(ClassMetamodelUtil.createDiagnostic(label, message, 0, Diagnostic.WARNING, element));
		}
	}

	public static void updateSyncName(EObject element, CopyContext context, String newName, String oldName, String label, String message) {
		applyNameChange(element, context, newName, oldName, label, message);
	}
}
