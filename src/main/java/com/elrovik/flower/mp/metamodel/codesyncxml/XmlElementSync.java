/*
 * Extends base declaration creation for XML so that the element's whole subtree is handled. After
 * the superclass builds the declaration, the model subtree and the DOM element subtree are each
 * flattened into pre-order lists that leave out their roots. The shared XmlSyncManager's name maps
 * are cleared and seeded with only the two roots, and the result of its generate pass is merged
 * into the declaration.
 */
package com.elrovik.flower.mp.metamodel.codesyncxml;

import com.elrovik.flower.mp.metamodel.codesync.CodeSyncException;
import com.elrovik.flower.mp.metamodel.codesync.DeclarationResult;
import com.elrovik.flower.mp.metamodel.codesync.SyncSettings;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.emf.common.util.BasicEList;
import org.eclipse.emf.common.util.EList;
import org.w3c.dom.Element;
import org.w3c.dom.Node;

/**
 * @see XmlSyncManager
 */
public class XmlElementSync extends XmlSyncBase {
	
	/**
	 * Created once per instance with the same settings; its maps hold state from one
	 * createDeclaration call until the next call clears them.
	 */
	private XmlSyncManager itemProvider;
	
	public XmlElementSync(SyncSettings syncSettings) {
		super(syncSettings);
		itemProvider = new XmlSyncManager(syncSettings);
	}
	
	private static final String placeholder = decode("");

	// The string is stored XOR-scrambled.
	private static String decode(String s) {
		int[] key = { 14, 23, 63, 2, 112 };
		char[] cc = s.toCharArray();
		for (int i = 0; i < cc.length; i++) {
			cc[i] = (char) (cc[i] ^ key[i % 5]);
		}
		return new String(cc).intern();
	}
	
	/**
	 * Depth-first pre-order: each child is added before its own descendants, and the starting
	 * model is not included.
	 */
	private static void collectDescendants(ElementModel elementModel, List<ElementModel> decendantsCollection) {
		for (ElementModel child : elementModel.getChildren()) {
			decendantsCollection.add(child);
			collectDescendants(child, decendantsCollection);
		}
	}
	
	public static EList<ElementModel> descendantsOf(ElementModel elementModel) {
		EList<ElementModel> descendants = new BasicEList<ElementModel>();
		collectDescendants(elementModel, descendants);
		return descendants;
	}
	
	private void collectElements(Element parentElement, List<Element> descendantElements) {
		// Only Element children are collected and recursed into; text, comments and other node
		// kinds are skipped, and the starting element is left out.
		Node child = parentElement.getFirstChild();
		while (child!=null) {
			if (child instanceof Element) {
				Element childElement = (Element) child;
				descendantElements.add(childElement);
				collectElements(childElement, descendantElements);
			}
			child = child.getNextSibling();
		}
	}
	
	@Override
	protected DeclarationResult createDeclaration(ElementModel elementModel, Element referencedElement) throws CodeSyncException {
		DeclarationResult declarationResult = super.createDeclaration(elementModel, referencedElement);
		EList<ElementModel> descendants = descendantsOf(elementModel);
		ArrayList<Element> descendantElements = new ArrayList<Element>();
		collectElements(referencedElement, descendantElements);
		// Clearing drops the entries left by the previous call, so when generate starts each map
		// holds only its root entry, set to the placeholder.
		itemProvider.modelNames.clear();
		itemProvider.modelNames.put(elementModel, placeholder);
		itemProvider.elementNames.clear();
		itemProvider.elementNames.put(referencedElement, placeholder);
		// generate gets the descendant lists and the root model, and its result is merged into the
		// declaration built by the superclass.
		return declarationResult.merge(itemProvider.generate(descendants, descendantElements, elementModel));
	}

}
