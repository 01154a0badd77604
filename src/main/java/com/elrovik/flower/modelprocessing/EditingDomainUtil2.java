package com.elrovik.flower.modelprocessing;

import java.util.List;

import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.resource.Resource;
import org.eclipse.emf.ecore.util.EcoreUtil;
import org.eclipse.emf.edit.domain.EditingDomain;
import org.eclipse.uml2.uml.Element;
import org.eclipse.uml2.uml.NamedElement;
import org.eclipse.uml2.uml.UMLPackage;

/**
 * More helpers of the editing domains and the model elements.
 */
public class EditingDomainUtil2 {

	/**
	 * @return the editing domain shared by all the objects of the list, null if they have none or not the same one
	 */
	public static EditingDomain findEditingDomain(List<?> objects) {
		EditingDomain result = null;
		for (Object object : objects) {
			EditingDomain domain = EditingDomainUtil.getEditingDomainFor(object);
			if (domain == null || (result != null && result != domain)) {
				return null;
			}
			result = domain;
		}
		return result;
	}

	public static EditingDomain getEditingDomain(List<?> objects) {
		return findEditingDomain(objects);
	}

	/**
	 * @return the first package among the contents of the resource
	 */
	public static org.eclipse.uml2.uml.Package getRootPackage(Resource resource) {
		return (org.eclipse.uml2.uml.Package) EcoreUtil.getObjectByType(resource.getContents(), UMLPackage.Literals.PACKAGE);
	}

	public static String getFullyQualifiedName(Element element) {
		if (element instanceof NamedElement) {
			return ((NamedElement) element).getQualifiedName();
		}
		return null;
	}

	public static String getPath(org.eclipse.uml2.uml.Package pack) {
		return pack.getQualifiedName();
	}

	/**
	 * @return a text naming the element, for messages
	 */
	public static String describe(Element element) {
		String name = getFullyQualifiedName(element);
		return name != null ? name : element.eClass().getName();
	}

	/**
	 * @return the id of the element in its resource
	 */
	public static String getResourceId(Element element) {
		Resource resource = ((EObject) element).eResource();
		return resource == null ? null : resource.getURIFragment(element);
	}

	public static boolean isApplicable(String viewDescriptorId, String viewType) {
		return viewDescriptorId != null && viewDescriptorId.equals(viewType);
	}
}
