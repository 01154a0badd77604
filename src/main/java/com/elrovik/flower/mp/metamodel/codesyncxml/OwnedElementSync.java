package com.elrovik.flower.mp.metamodel.codesyncxml;

import com.elrovik.flower.mp.metamodel.codesync.CodeSyncException;
import com.elrovik.flower.mp.metamodel.codesync.DeclarationResult;

import org.w3c.dom.Element;

/**
 * Writes the attributes and the child elements of an XML model element into its DOM element.
 */
public class OwnedElementSync {

	/**
	 * Each owned element sync keeps its own attribute and element writers, created with it.
	 */
	private AttributeSync attributeSync = new AttributeSync();

	private ElementSync elementSync = new ElementSync();

	public DeclarationResult createSyncItems(ElementModel elementModel, Element element) throws CodeSyncException {
		DeclarationResult result = new DeclarationResult();
		// Attributes are written before child elements, and both results are merged into one.
		result.add(attributeSync.createSyncItems(elementModel.getAttributeModels(), element));
		result.add(elementSync.createSyncItems(elementModel.getChildren(), element));
		return result;
	}
}
