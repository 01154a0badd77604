package com.elrovik.flower.mp.metamodel.codesyncas;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.StringReader;
import java.io.StringWriter;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import org.GrammarParser;
import org.eclipse.core.resources.IFile;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.uml2.uml.TypedElement;
import org.eclipse.uml2.uml.VisibilityKind;
import org.w3c.dom.Comment;
import org.w3c.dom.Node;

import com.elrovik.flower.mp.metamodel.codesync.CodeSyncException;
import com.elrovik.flower.mp.metamodel.codesyncxml.ElementModel;

import unnamed.BaseTree;
import unnamed.BlockChildItem;
import unnamed.ChildItem;
import unnamed.DefaultVisibility;
import unnamed.ExpressionFactory;
import unnamed.SerializableNode;
import unnamed.TreeFactory;
import unnamed.TreeNode2;

/**
 * Reading and writing of ActionScript sources for the code sync.
 */
public class CodeSyncAsUtil {

	/**
	 * One factory is shared; every call creates its own parser or serializer.
	 */
	private static final ExpressionFactory factory = new ExpressionFactory();

	public static SerializableNode parse(String text) {
		return factory.createParser().parseDocument(new StringReader(text));
	}

	public static SerializableNode read(IFile file) throws CodeSyncException {
		try {
			// The contents are always decoded as UTF-8, matching the encoding that write uses.
			return factory.createParser().parseDocument(new InputStreamReader(file.getContents(), StandardCharsets.UTF_8));
		} catch (CoreException e) {
			throw new CodeSyncException(e);
		}
	}

	public static String toText(SerializableNode unit) {
		StringWriter writer = new StringWriter();
		try {
			factory.createNodeSerializer().writeTo(writer, unit);
		} catch (IOException e) {
			// Wrapped unchecked so that callers need not declare IOException.
			throw new RuntimeException(e);
		}
		return writer.toString();
	}

	public static void write(IFile file, String text) throws CodeSyncException {
		try {
			ByteArrayInputStream contents = new ByteArrayInputStream(text.getBytes(StandardCharsets.UTF_8));
			// Both calls pass force, so the write goes ahead even when the workspace is out of
			// sync with the disk; setContents also keeps local history.
			if (file.exists()) {
				file.setContents(contents, true, true, null);
			} else {
				file.create(contents, true, null);
			}
		} catch (CoreException e) {
			throw new CodeSyncException(e);
		}
	}

	/**
	 * The names of the types that a type extends: its super class, or the interfaces an interface extends.
	 */
	public static List<String> getSuperClasses(ChildItem type) {
		// For a BlockChildItem, this returns its generalization names, and getInterfaces returns
		// an empty list.
		if (type instanceof BlockChildItem) {
			return ((BlockChildItem) type).getGeneralizationNames();
		}
		return getClause(type, GrammarParser.EXTENDS_CLAUSE);
	}

	/**
	 * The names of the interfaces that a class implements.
	 */
	public static List<String> getInterfaces(ChildItem type) {
		return type instanceof BlockChildItem ? new ArrayList<String>() : getClause(type, GrammarParser.IMPLEMENTS_CLAUSE);
	}

	private static List<String> getClause(ChildItem type, int clauseType) {
		List<String> names = new ArrayList<String>();
		// With no clause of that kind, the result is an empty list.
		TreeNode2 clause = TreeFactory.findChild(BaseTree.unwrap(type), clauseType);
		if (clause != null) {
			for (int i = 0; i < clause.getChildCount(); i++) {
				names.add(TreeFactory.textOf((TreeNode2) clause.getChild(i)));
			}
		}
		return names;
	}

	/**
	 * INTERNAL, any other value and null all map to PACKAGE.
	 */
	public static VisibilityKind toVisibilityKind(DefaultVisibility visibility) {
		if (visibility == DefaultVisibility.PUBLIC) {
			return VisibilityKind.PUBLIC_LITERAL;
		} else if (visibility == DefaultVisibility.PRIVATE) {
			return VisibilityKind.PRIVATE_LITERAL;
		} else if (visibility == DefaultVisibility.PROTECTED) {
			return VisibilityKind.PROTECTED_LITERAL;
		}
		return VisibilityKind.PACKAGE_LITERAL;
	}

	/**
	 * Only public, private and protected map back; all other kinds become INTERNAL. For example,
	 * INTERNAL maps to PACKAGE and back to INTERNAL.
	 */
	public static DefaultVisibility toVisibility(VisibilityKind visibility) {
		switch (visibility.getValue()) {
		case VisibilityKind.PUBLIC:
			return DefaultVisibility.PUBLIC;
		case VisibilityKind.PRIVATE:
			return DefaultVisibility.PRIVATE;
		case VisibilityKind.PROTECTED:
			return DefaultVisibility.PROTECTED;
		default:
			return DefaultVisibility.INTERNAL;
		}
	}

	/**
	 * The name of the element's type, or <code>null</code> when it has none.
	 */
	public static String getTypeName(TypedElement element) {
		return element == null || element.getType() == null ? null : element.getType().getName();
	}

	/**
	 * Makes the XML element of a class stand for its super class: the element takes the name of the super
	 * class, in its own namespace.
	 * @return the renamed element, which stands in the element's place when the DOM cannot rename it in place
	 */
	public static org.w3c.dom.Element setSuperClass(org.w3c.dom.Element element, String superClassName, String kind) {
		String prefix = element.getPrefix();
		// The DOM may return a new node instead of renaming in place, so callers must use the
		// result. Example: prefix "mx" and "Button" give "mx:Button".
		return (org.w3c.dom.Element) element.getOwnerDocument().renameNode(element, element.getNamespaceURI(), prefix == null || prefix.length() == 0 ? superClassName : prefix + ':' + superClassName);
	}

	/**
	 * The XML element model that a model element holds, or <code>null</code>.
	 */
	public static ElementModel getElementModel(EObject element) {
		for (EObject content : element.eContents()) {
			if (content instanceof ElementModel) {
				return (ElementModel) content;
			}
		}
		return null;
	}

	/**
	 * The text of an XML comment for a comment body: no <code>--</code>, which XML comments cannot hold.
	 */
	public static String formatDescription(String body) {
		// Adds a space after each dash that another dash follows. Example: "a---b" becomes "a- -
		// -b".
		return body == null ? null : body.replaceAll("-(?=-)", "- "); //$NON-NLS-1$ //$NON-NLS-2$
	}

	/**
	 * Sets the XML comment before the element of the holder; <code>null</code> removes it.
	 */
	public static void setDescription(ElementHolder holder, String text) {
		org.w3c.dom.Element element = holder.getElement();
		Node previous = element.getPreviousSibling();
		// Whitespace-only text is skipped, so indentation between the comment and the element does
		// not hide the comment.
		while (previous != null && previous.getNodeType() == Node.TEXT_NODE && previous.getNodeValue().trim().length() == 0) {
			previous = previous.getPreviousSibling();
		}
		// Only the nearest sibling that is not whitespace counts. If it is not a comment, a new
		// comment goes directly before the element.
		if (previous instanceof Comment) {
			if (text == null) {
				previous.getParentNode().removeChild(previous);
			} else {
				((Comment) previous).setData(text);
			}
		} else if (text != null) {
			element.getParentNode().insertBefore(element.getOwnerDocument().createComment(text), element);
		}
	}
}
