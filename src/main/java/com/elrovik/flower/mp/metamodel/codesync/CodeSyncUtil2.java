package com.elrovik.flower.mp.metamodel.codesync;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.core.resources.IFile;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.util.EcoreUtil;
import org.eclipse.uml2.uml.Element;
import org.eclipse.uml2.uml.NamedElement;
import org.eclipse.uml2.uml.Package;
import org.eclipse.uml2.uml.Type;

import com.elrovik.flower.mp.command.DocumentationCommand;

/**
 * Helpers of code sync: names, paths and the element ids that documentation comments carry
 * after {@link DocumentationCommand#marker}.
 */
public class CodeSyncUtil2 {

	public static int debug;

	/**
	 * Returns the id written after the marker in the given comment text, or <code>null</code>.
	 */
	public static String extractId(String text) {
		if (text == null || DocumentationCommand.marker.length() == 0) {
			return null;
		}
		int start = text.lastIndexOf(DocumentationCommand.marker);
		if (start < 0) {
			return null;
		}
		start += DocumentationCommand.marker.length();
		int end = start;
		while (end < text.length() && !Character.isWhitespace(text.charAt(end))) {
			end++;
		}
		return text.substring(start, end);
	}

	/**
	 * Replaces the id written after the marker in the given comment text with <code>id</code>.
	 */
	public static String replaceId(String text, String id) {
		String oldId = extractId(text);
		if (oldId == null) {
			return text;
		}
		int start = text.lastIndexOf(DocumentationCommand.marker) + DocumentationCommand.marker.length();
		return text.substring(0, start) + id + text.substring(start + oldId.length());
	}

	public static boolean areDifferent(String first, String second) {
		return first == null ? second != null : !first.equals(second);
	}

	/**
	 * Whether the given string can be used as an XML id (an NCName).
	 */
	public static boolean isValidId(String id) {
		if (id == null || id.length() == 0) {
			return false;
		}
		if (!Character.isLetter(id.charAt(0)) && id.charAt(0) != '_') {
			return false;
		}
		for (int i = 1; i < id.length(); i++) {
			char c = id.charAt(i);
			if (!Character.isLetterOrDigit(c) && c != '_' && c != '-' && c != '.') {
				return false;
			}
		}
		return true;
	}

	public static String getElementName(NamedElement element) {
		return element.getName();
	}

	/**
	 * Returns the qualified name of the element, or its name when it has none.
	 */
	public static String getDisplayName(NamedElement element) {
		String name = element.getQualifiedName();
		return name != null ? name : element.getName();
	}

	public static String getPath(IFile file) {
		return file.getFullPath().toString();
	}

	/**
	 * Returns the packages that own the given element, the nearest first.
	 */
	public static List<Package> getOwningPackages(Element element) {
		List<Package> packages = new ArrayList<Package>();
		for (EObject container = element.eContainer(); container != null; container = container.eContainer()) {
			if (container instanceof Package) {
				packages.add((Package) container);
			}
		}
		return packages;
	}

	/**
	 * Returns the previous counterpart when it is still of the given class and under the root, else null.
	 */
	public static NamedElement findCounterpart(NamedElement previousCounterpart, EClass eClass, Package root) {
		if (previousCounterpart != null && previousCounterpart.eClass() == eClass
				&& EcoreUtil.isAncestor(root, previousCounterpart)) {
			return previousCounterpart;
		}
		return null;
	}

	/**
	 * Returns the packages between the element and its sync package (or the root), the nearest first.
	 */
	public static List<Package> getPackagesInPath(NamedElement element) {
		List<Package> packages = new ArrayList<Package>();
		for (EObject container = element.eContainer(); container instanceof Package
				&& !(container instanceof NestedSyncPackage) && container.eContainer() != null; container = container.eContainer()) {
			packages.add((Package) container);
		}
		return packages;
	}

	/**
	 * The name by which <code>context</code> refers to <code>type</code> (<code>null</code> for none).
	 */
	public static String getTypeName(EObject context, Type type) {
		return type == null ? null : ((Type) EcoreUtil.resolve(type, context)).getName();
	}
}
