package com.elrovik.flower.mp.metamodel.codesyncxml;

import com.elrovik.flower.mp.metamodel.codesync.CodeSyncElement;
import com.elrovik.flower.mp.metamodel.codesync.CodeSyncException;
import com.elrovik.flower.mp.metamodel.codesync.DeclarationResult;

import java.util.HashMap;
import java.util.Map;

import org.w3c.dom.Element;

/**
 * Writes an XML model element into its DOM element ({@link ElementSync}): its name, then its attributes and child
 * elements ({@link OwnedElementSync}).
 */
public class ElementSync2 {

	public static int nestingDepth;

	/**
	 * The DOM element under which each XML model element was written in the current sync (for the root, its own).
	 */
	public static Map<ElementModel, Element> elementsByState = new HashMap<ElementModel, Element>();

	private OwnedElementSync ownedElementSync;

	public DeclarationResult createSyncResult(CodeSyncElement abstractModel, Object concreteRepresentation) throws CodeSyncException {
		ElementModel elementModel = (ElementModel) abstractModel;
		Element element = (Element) concreteRepresentation;
		// Renaming keeps the namespace and may return a new node. The attributes and children are
		// then written into that node.
		if (!element.getTagName().equals(elementModel.getName())) {
			element = (Element) element.getOwnerDocument().renameNode(element, element.getNamespaceURI(), elementModel.getName());
		}
		// Created on first use and kept, so one OwnedElementSync serves every later call on this
		// instance.
		if (ownedElementSync == null) {
			ownedElementSync = new OwnedElementSync();
		}
		DeclarationResult result = ownedElementSync.createSyncItems(elementModel, element);
		// Set to true after the attributes and children are written, whatever their own results
		// held.
		result.value = true;
		return result;
	}
}
