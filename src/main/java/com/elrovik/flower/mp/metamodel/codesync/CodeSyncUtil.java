package com.elrovik.flower.mp.metamodel.codesync;

import java.util.Collection;

import com.elrovik.flower.modelprocessing.CopyContext;
import com.elrovik.flower.modelprocessing.EditingDomainUtil;
import com.elrovik.flower.mp.command.CollectionCommand;
import com.elrovik.flower.mp.command.ViewCommandParameter;
import com.elrovik.flower.mp.metamodel.classmetamodel.ClassMetamodelUtil;

import org.eclipse.emf.common.command.Command;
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
	 * Whether the element or one of its containers is ignored by code sync.
	 */
	public static boolean isExcluded(EObject object) {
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
	 * values of that metaclass's features; contained elements are copied only when
	 * <code>withContents</code> is set.
	 */
	public static Element getUmlElement(Element element, EClass eClass, boolean withContents) {
		EClass umlClass = eClass;
		while (umlClass.getEPackage() != UMLPackage.eINSTANCE) {
			umlClass = umlClass.getESuperTypes().get(0);
		}
		Element result = (Element) UMLFactory.eINSTANCE.create(umlClass);
		for (EStructuralFeature feature : umlClass.getEAllStructuralFeatures()) {
			if (!feature.isChangeable() || feature.isDerived() || !element.eIsSet(feature)) {
				continue;
			}
			boolean containment = feature instanceof EReference && ((EReference) feature).isContainment();
			if (feature instanceof EReference && ((EReference) feature).isContainer() || containment && !withContents) {
				continue;
			}
			Object value = element.eGet(feature);
			if (containment) {
				value = feature.isMany() ? EcoreUtil.copyAll((Collection<?>) value) : EcoreUtil.copy((EObject) value);
			}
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
		if (element instanceof CodeSyncElement && !isExcluded(element)) {
			domain.getCommandStack().execute(new ElementFlagCommand((CodeSyncElement) element, true));
		}
	}

	/**
	 * The id of an element in any copy of its package tree: the names of the packages between the element
	 * and its sync package (or the model), and its own name, joined by dots.
	 */
	public static String getUniqueId(NamedElement element) {
		StringBuilder id = new StringBuilder(String.valueOf(element.getName()));
		for (org.eclipse.uml2.uml.Package pkg : CodeSyncUtil2.getPackagesInPath(element)) {
			id.insert(0, pkg.getName() + "."); //$NON-NLS-1$
		}
		return id.toString();
	}
}
