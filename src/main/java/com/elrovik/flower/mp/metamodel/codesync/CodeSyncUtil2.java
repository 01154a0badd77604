package com.elrovik.flower.mp.metamodel.codesync;

import java.util.ArrayList;
import java.util.List;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.eclipse.core.resources.IFolder;
import org.eclipse.core.resources.IResource;
import org.eclipse.core.resources.IResourceVisitor;
import org.eclipse.core.resources.ResourcesPlugin;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;
import org.eclipse.emf.ecore.EAnnotation;
import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.uml2.uml.Classifier;
import org.eclipse.uml2.uml.Generalization;
import org.eclipse.uml2.uml.Operation;
import org.eclipse.uml2.uml.Parameter;
import org.eclipse.uml2.uml.ParameterDirectionKind;
import org.eclipse.core.resources.IFile;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.util.EcoreUtil;
import org.eclipse.uml2.uml.Association;
import org.eclipse.uml2.uml.Element;
import org.eclipse.uml2.uml.InterfaceRealization;
import org.eclipse.uml2.uml.NamedElement;
import org.eclipse.uml2.uml.Package;
import org.eclipse.uml2.uml.Relationship;
import org.eclipse.uml2.uml.Type;

import com.elrovik.flower.modelprocessing.RelationshipFilter;
import com.elrovik.flower.mp.command.DocumentationCommand;

/**
 * Helpers of code sync: names, paths and the element ids that documentation comments carry
 * after {@link DocumentationCommand#marker}.
 */
public class CodeSyncUtil2 {

	public static int debug;

	/**
	 * The relationships that the item provider of a code sync interface realization shows: interface realizations.
	 */
	public static final RelationshipFilter INTERFACE_REALIZATION_KIND = new RelationshipFilter() {
		public boolean accepts(Element element, Relationship relationship) {
			return relationship instanceof InterfaceRealization;
		}
	};

	/**
	 * The relationships that the item provider of a code sync class shows: generalizations, interface realizations
	 * and associations.
	 */
	public static final RelationshipFilter RELATION_KINDS = new RelationshipFilter() {
		public boolean accepts(Element element, Relationship relationship) {
			return relationship instanceof Generalization || relationship instanceof InterfaceRealization || relationship instanceof Association;
		}
	};

	/**
	 * Returns the id written after the marker in the given comment text, or <code>null</code>.
	 */
	public static String extractId(String text) {
		// An empty marker would be found at the end of every text; returning null here keeps such
		// texts without an id.
		if (text == null || DocumentationCommand.marker.length() == 0) {
			return null;
		}
		// When the text holds the marker more than once, the last one carries the id.
		int start = text.lastIndexOf(DocumentationCommand.marker);
		if (start < 0) {
			return null;
		}
		start += DocumentationCommand.marker.length();
		int end = start;
		// The id runs up to the first whitespace or to the end of the text. If the marker is
		// followed directly by a blank or ends the text, the id is "", not null.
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
		// This start is the same as in extractId. Exactly oldId.length() characters are replaced,
		// so with an empty old id the new id is inserted right after the marker. A text without
		// the marker comes back unchanged and no marker is added.
		int start = text.lastIndexOf(DocumentationCommand.marker) + DocumentationCommand.marker.length();
		return text.substring(0, start) + id + text.substring(start + oldId.length());
	}

	public static boolean areDifferent(String first, String second) {
		// Two nulls count as equal; null and any string count as different.
		return first == null ? second != null : !first.equals(second);
	}

	/**
	 * Whether the given string can be used as an XML id (an NCName).
	 */
	public static boolean isValidId(String id) {
		if (id == null || id.length() == 0) {
			return false;
		}
		// Character.isLetter also accepts letters outside ASCII. An id starting with a digit, '-'
		// or '.' is rejected, e.g. "1a".
		if (!Character.isLetter(id.charAt(0)) && id.charAt(0) != '_') {
			return false;
		}
		// From the second character on, digits, '-' and '.' are allowed too, so "a.b-1" and "_x"
		// are valid.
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
		// Walks every container up to the top, so packages above a nested sync package are
		// included too.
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
		// The eClass must be the same object, so an instance of a subclass of eClass is not taken
		// as a counterpart.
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
		// Stops at the first container that is not a package and at a NestedSyncPackage, which is
		// left out. The topmost package (no container) is left out as well.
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
		// The type may be a proxy; it is resolved against the context before its name is read.
		return type == null ? null : ((Type) EcoreUtil.resolve(type, context)).getName();
	}

	/**
	 * Renames the references to a type in the files of the folder (and its subfolders) that have the given
	 * extension: each whole word <code>oldName</code> becomes <code>newName</code>.
	 */
	public static void renameReferences(final String oldName, final String newName, final String extension, IFolder folder) throws CoreException {
		if (folder == null || !folder.exists()) {
			return;
		}
		// Pattern.quote makes characters such as '.' in oldName match literally. \b keeps "Foo"
		// from matching inside "FooBar".
		final Pattern word = Pattern.compile("\\b" + Pattern.quote(oldName) + "\\b"); //$NON-NLS-1$ //$NON-NLS-2$
		folder.accept(new IResourceVisitor() {
			public boolean visit(IResource resource) throws CoreException {
				// getFileExtension has no dot (e.g. "java") and is null for files without an
				// extension, which are skipped.
				if (resource.getType() == IResource.FILE && extension.equals(resource.getFileExtension())) {
					IFile file = (IFile) resource;
					try {
						String text = new String(file.getContents().readAllBytes(), file.getCharset());
						// quoteReplacement keeps '$' and '\' in newName from being read as group
						// references.
						String renamed = word.matcher(text).replaceAll(Matcher.quoteReplacement(newName));
						// Files without a match are not rewritten. The new content is written in
						// the file's own charset, with force and history on.
						if (!renamed.equals(text)) {
							file.setContents(new ByteArrayInputStream(renamed.getBytes(file.getCharset())), true, true, null);
						}
					} catch (IOException e) {
						// IOException cannot pass through visit, so it is wrapped in a
						// CoreException that accept rethrows.
						throw new CoreException(new Status(IStatus.ERROR, ResourcesPlugin.PI_RESOURCES, e.getMessage(), e));
					}
				}
				// Returning true makes the visitor go on into the subfolders.
				return true;
			}
		});
	}

	/**
	 * The kind of a classifier: the name of its metaclass.
	 */
	public static String getKind(Classifier classifier) {
		return classifier.eClass().getName();
	}

	/**
	 * The scope of the types of the model that holds the package.
	 */
	public static ResolutionScope getScope(Package pkg) {
		// Climbs to the outermost package so that the types of the whole model are indexed. Each
		// call builds a new index.
		Package root = pkg;
		while (root.getNestingPackage() != null) {
			root = root.getNestingPackage();
		}
		ResolutionScope scope = new ResolutionScope();
		scope.index(root);
		return scope;
	}

	/**
	 * The type named <code>name</code> in the scope, or the default type of the kind.
	 */
	public static Type findType(String name, CodeSyncKind kind, ResolutionScope scope) {
		// A null name or a name not found both fall back to the default type of the kind.
		Type type = name == null ? null : scope.find(name);
		return type != null ? type : kind.getType();
	}

	public static Type findType(String name, CodeSyncKind kind, ResolutionScope scope, Element referrer) {
		return resolveType(name, kind, scope, referrer);
	}

	/**
	 * The type named <code>name</code> in the scope; a name that no type of the scope has yet is recorded as a
	 * reference of <code>referrer</code>, resolved once all the sources are read
	 * ({@link ResolutionScope#resolve}), and the default type of the kind stands for it meanwhile.
	 */
	public static Type resolveType(String name, CodeSyncKind kind, ResolutionScope scope, Element referrer) {
		// The reference is recorded only while the name is still unknown; the lookup below then
		// returns the kind's default.
		if (name != null && referrer != null && scope.find(name) == null) {
			scope.refer(referrer, name);
		}
		return findType(name, kind, scope);
	}

	/**
	 * {@link #findType(String, CodeSyncKind, ResolutionScope)} in the scope of the settings, when they have one.
	 */
	public static Type resolveElement(String name, CodeSyncKind kind, ResolutionScope scope, SyncSettings settings) {
		ResolutionScope settingsScope = settings == null ? null : settings.getScope();
		// The scope of the settings wins over the given scope whenever it is set.
		return findType(name, kind, settingsScope != null ? settingsScope : scope);
	}

	public static Type resolveType(EObject context, Type type) {
		return TypeResolver.resolve(context, type);
	}

	/**
	 * The element that the given one was made from, or <code>null</code>.
	 */
	public static EObject resolve(EObject element) {
		return ElementUtil.getOrigin(element);
	}

	/**
	 * Sets the generalizations of a classifier; a single generalization keeps its object and only changes its
	 * general, so that the old and the new general can be told apart.
	 */
	public static void applyGeneralizations(Classifier classifier, List<?> generalizations, EStructuralFeature feature) {
		List<Generalization> current = classifier.getGeneralizations();
		// With one generalization before and after, the existing Generalization object is kept and
		// only its general changes. Any other count replaces the whole list through the feature.
		if (current.size() == 1 && generalizations.size() == 1) {
			current.get(0).setGeneral(((Generalization) generalizations.get(0)).getGeneral());
			return;
		}
		classifier.eSet(feature, generalizations);
	}

	/**
	 * Sets the parameters of an operation; its return parameter stays.
	 */
	public static void setParameters(Operation operation, List<Parameter> parameters, EStructuralFeature feature) {
		List<Parameter> owned = new ArrayList<Parameter>();
		for (Parameter parameter : operation.getOwnedParameters()) {
			// Return parameters come first in the new list, followed by the given parameters in
			// their order.
			if (parameter.getDirection() == ParameterDirectionKind.RETURN_LITERAL) {
				owned.add(parameter);
			}
		}
		owned.addAll(parameters);
		operation.eSet(feature, owned);
	}

	public static Object getAnnotationKey(EAnnotation annotation) {
		return annotation == null ? null : annotation.getSource();
	}

	public static Object getTypeKey(Type type) {
		return type == null ? null : type.getName();
	}

	/**
	 * The key of a type name read in the context of an element: its simple name.
	 */
	public static Object getTypeNameKey(String name, Element context) {
		// Without a dot lastIndexOf gives -1, so the whole name is kept; "java.util.List" gives
		// "List".
		return name == null ? null : name.substring(name.lastIndexOf('.') + 1);
	}

	public static String toTypeName(Type type) {
		return type == null ? null : type.getName();
	}

	/**
	 * The label of a member as the model keeps it: without surrounding blanks.
	 */
	public static String formatLabel(String label) {
		return label == null ? null : label.trim();
	}
}
