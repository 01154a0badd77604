package com.elrovik.flower.modelprocessing;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import org.eclipse.emf.common.util.TreeIterator;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.resource.Resource;
import org.eclipse.emf.ecore.util.EcoreUtil;
import org.eclipse.emf.edit.domain.EditingDomain;
import org.eclipse.uml2.uml.Element;
import org.eclipse.uml2.uml.Model;
import org.eclipse.uml2.uml.NamedElement;
import org.eclipse.uml2.uml.Type;
import org.eclipse.uml2.uml.UMLPackage;

import com.elrovik.flower.mp.ied.ContentAssistContext;
import com.elrovik.flower.mp.ied.ContentAssistItem;
import com.elrovik.flower.mp.ied.ContentAssistProvider;
import com.elrovik.flower.mp.metamodel.classmetamodel.ClassMetamodelUtil;

/**
 * More helpers of the editing domains and the model elements.
 */
public class EditingDomainUtil2 {

	/**
	 * Name of the package of a model that holds its content definition (in its comments); the value is not known.
	 */
	public static String contentDefinitionPackageName = "";

	/**
	 * @return the editing domain shared by all the objects of the list, null if they have none or not the same one
	 */
	public static EditingDomain findEditingDomain(List<?> objects) {
		// An empty list gives null, as does any object without a domain. Domains compare by
		// identity.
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
		// A Model is a Package, so a Model at the top counts; null when there is none.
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
		// Falls back to the metaclass name, e.g. "Comment", when there is no qualified name.
		return name != null ? name : element.eClass().getName();
	}

	/**
	 * @return the id of the element in its resource
	 */
	public static String getResourceId(Element element) {
		Resource resource = ((EObject) element).eResource();
		// Null when the element is in no resource.
		return resource == null ? null : resource.getURIFragment(element);
	}

	public static boolean isApplicable(String viewDescriptorId, String viewType) {
		// A null id matches no view type.
		return viewDescriptorId != null && viewDescriptorId.equals(viewType);
	}

	/**
	 * @return the model that the editors work on; models are not copied outside a synchronisation, so the model itself
	 */
	public static Model getActiveModelCopy(Model model) {
		return model;
	}

	/**
	 * @return the relationships of the element that the filter accepts (all if null), each with the element at its other end
	 */
	public static List<ElementSelection> getRelationsAndElements(Element element, RelationshipFilter filter) {
		return ClassMetamodelUtil.getRelationsAndElements(element, filter);
	}

	/**
	 * Content assist of the in-place editors: the types of the element's model whose names start with the text typed
	 * after the last ':' (the whole text if it has none), sorted by name. Choosing one puts its name after that ':'.
	 */
	public static List<ContentAssistItem> getContentAssistItems(Element element, String text, ContentAssistProvider provider, ContentAssistContext context) {
		List<ContentAssistItem> result = new ArrayList<ContentAssistItem>();
		// A null context accepts every element.
		if (context != null && !context.canBeUsed(element)) {
			return result;
		}
		String typed = text == null ? "" : text;
		int index = typed.lastIndexOf(':');
		// For "attr : Str", index is 5, head is "attr : " and the prefix is "str", so choosing
		// String gives "attr : String". Without a ':', index is -1, head is "" and the whole text
		// is the prefix.
		String head = index < 0 ? "" : typed.substring(0, index + 1) + " ";
		String prefix = typed.substring(index + 1).trim().toLowerCase();
		// Only the containment tree of the element's root is searched, and the root itself is not
		// checked. An empty prefix matches every named type.
		for (TreeIterator<EObject> i = EcoreUtil.getRootContainer(element).eAllContents(); i.hasNext();) {
			EObject object = i.next();
			if (object instanceof Type && ((Type) object).getName() != null && ((Type) object).getName().toLowerCase().startsWith(prefix)) {
				Type type = (Type) object;
				ContentAssistItem item = new ContentAssistItem();
				item.setXmiId(getResourceId(type));
				item.setMainString(type.getName());
				// Types without a namespace get no extra text.
				item.setExtraString(type.getNamespace() == null ? null : type.getNamespace().getQualifiedName());
				item.setInplaceEditorString(head + type.getName());
				result.add(item);
			}
		}
		Collections.sort(result, new Comparator<ContentAssistItem>() {
			public int compare(ContentAssistItem item1, ContentAssistItem item2) {
				// Case-insensitive by name, with a case-sensitive tie-break.
				return ComparatorUtil.compare(item1.getMainString(), item2.getMainString());
			}
		});
		return result;
	}
}
