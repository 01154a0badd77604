package com.elrovik.flower.mp.metamodel.codesyncxml;

import com.elrovik.flower.mp.metamodel.codesync.CodeSyncException;
import com.elrovik.flower.mp.metamodel.codesync.DeclarationResult;
import com.elrovik.flower.mp.metamodel.codesync.SyncSettings;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.eclipse.emf.common.util.EList;
import org.w3c.dom.Element;
import org.w3c.dom.Node;

/**
 * Reads the descendant DOM elements of an element into the descendants of its XML model element ({@link XmlElementSync}).
 * Both sides are matched by their paths: the path of the parent, the tag name and the index among the siblings of the
 * same name. The caller gives the root's path on both sides ({@link #modelNames}, {@link #elementNames}). A DOM element
 * without model element gets a new one under the model element of its parent; the model elements left without DOM
 * element are removed.
 */
public class XmlSyncManager extends XmlSyncBase {

	public Map<ElementModel, String> modelNames = new HashMap<ElementModel, String>();

	public Map<Element, String> elementNames = new HashMap<Element, String>();

	private Map<Node, ElementModel> modelsByElement = new HashMap<Node, ElementModel>();

	private ElementModel root;

	public XmlSyncManager(SyncSettings syncSettings) {
		super(syncSettings);
	}

	public DeclarationResult generate(EList<ElementModel> descendants, List<Element> descendantElements, ElementModel elementModel) throws CodeSyncException {
		// Created elements whose DOM parent has no model go under this root.
		root = elementModel;
		modelsByElement.clear();
		// Snapshot taken before synchronizing. The models that synchronize drops from descendants
		// are then detached from their parents.
		List<ElementModel> models = new ArrayList<ElementModel>(descendants);
		DeclarationResult result = synchronize(descendants, descendantElements);
		models.removeAll(descendants);
		for (ElementModel obsolete : models) {
			obsolete.getParent().getChildren().remove(obsolete);
		}
		return result;
	}

	@Override
	protected ElementModel createPackage(Collection<ElementModel> to, Element from) {
		ElementModel parent = modelsByElement.get(from.getParentNode());
		if (parent == null) {
			parent = root;
		}
		int index = 0;
		// Counts all preceding element siblings, whatever their tag: a third element child gets
		// index 2.
		for (Node sibling = from.getPreviousSibling(); sibling != null; sibling = sibling.getPreviousSibling()) {
			if (sibling instanceof Element) {
				index++;
			}
		}
		ElementModel elementModel = createElement(parent.getChildren(), FeatureSet.INSTANCE, CodeSyncXmlPackage.instance.getRootClass());
		// The new model moves to its DOM position, clamped to the list's last index: with size 3
		// and index 5, it goes to position 2.
		parent.getChildren().move(Math.min(index, parent.getChildren().size() - 1), elementModel);
		// The model takes its DOM element's path, so both sides match in later lookups.
		modelNames.put(elementModel, elementNames.get(from));
		return elementModel;
	}

	@Override
	protected Object getFolderName(Element from) throws CodeSyncException {
		// Paths are cached per element. A cached path, such as the root's set by the caller, ends
		// the walk upward.
		String name = elementNames.get(from);
		if (name == null) {
			int index = 0;
			for (Node sibling = from.getPreviousSibling(); sibling != null; sibling = sibling.getPreviousSibling()) {
				// Only preceding siblings with the same tag count: under a parent path P, the
				// second b child gets P/b[1].
				if (sibling instanceof Element && ((Element) sibling).getTagName().equals(from.getTagName())) {
					index++;
				}
			}
			// The parent is cast to Element, so the walk must reach a cached path before the
			// document node.
			name = getFolderName((Element) from.getParentNode()) + "/" + from.getTagName() + "[" + index + "]";
			elementNames.put(from, name);
		}
		return name;
	}

	@Override
	protected Object getPackageName(ElementModel to) throws CodeSyncException {
		String name = modelNames.get(to);
		if (name == null) {
			int index = 0;
			// The index counts earlier siblings with the same name. String.valueOf makes a null
			// name compare as the text null.
			for (ElementModel sibling : to.getParent().getChildren()) {
				if (sibling == to) {
					break;
				}
				if (String.valueOf(sibling.getName()).equals(String.valueOf(to.getName()))) {
					index++;
				}
			}
			// Same path shape as the DOM side, such as P/b[1]. A first element with a null name
			// gives P/null[0].
			name = getPackageName(to.getParent()) + "/" + to.getName() + "[" + index + "]";
			modelNames.put(to, name);
		}
		return name;
	}

	@Override
	protected DeclarationResult createResult(ElementModel to, Element from) throws CodeSyncException {
		// Recorded before reading, so DOM children created later find this model as their parent.
		modelsByElement.put(from, to);
		return super.createResult(to, from);
	}
}
