/*
 * Reads DOM elements into XML element models through the generic code syncer, which matches the
 * two sides by the keys given here: the tag name of a DOM element and the name of a model.
 * createPackage makes a new element model in the given collection. For a matched pair,
 * createDeclaration copies the tag name, records the DOM element and brings the attribute models
 * in line with the DOM attributes.
 */
package com.elrovik.flower.mp.metamodel.codesyncxml;

import com.elrovik.flower.mp.metamodel.codesync.AbstractCodeSyncer;
import com.elrovik.flower.mp.metamodel.codesync.CodeSyncException;
import com.elrovik.flower.mp.metamodel.codesync.DeclarationResult;
import com.elrovik.flower.mp.metamodel.codesync.SyncSettings;

import java.util.Collection;
import java.util.HashMap;
import java.util.Map;

import org.w3c.dom.Attr;
import org.w3c.dom.Element;
import org.w3c.dom.NamedNodeMap;

/**
 * Reads DOM elements into XML model elements, matched by their tag names: each model element takes the name and
 * the attributes of its DOM element and keeps the element as its source.
 */
public class XmlSyncBase extends AbstractCodeSyncer<ElementModel, Element> {

	public XmlSyncBase(SyncSettings syncSettings) {
		super(syncSettings);
	}

	@Override
	protected ElementModel createPackage(Collection<ElementModel> to, Element from) {
		return createElement(to, FeatureSet.INSTANCE, CodeSyncXmlPackage.instance.getRootClass());
	}

	@Override
	protected Object getFolderName(Element from) throws CodeSyncException {
		return from.getTagName();
	}

	@Override
	protected Object getPackageName(ElementModel to) throws CodeSyncException {
		return to.getName();
	}

	@Override
	protected DeclarationResult createResult(ElementModel to, Element from) throws CodeSyncException {
		return createDeclaration(to, from);
	}

	/**
	 * Reads the name and the attributes (matched by name) of the DOM element into the model element.
	 */
	protected DeclarationResult createDeclaration(ElementModel elementModel, Element referencedElement) throws CodeSyncException {
		DeclarationResult result = new DeclarationResult();
		// The name is written only when it differs, so an unchanged element keeps its name
		// untouched.
		if (!referencedElement.getTagName().equals(elementModel.getName())) {
			elementModel.setName(referencedElement.getTagName());
		}
		elementModel.setObject1(referencedElement);
		// Keys the model attributes by name. Each attribute matched below is taken out of the map,
		// so whatever remains at the end has no DOM attribute. For example, model attributes a and
		// b against DOM attributes b and c reuse b, create c and remove a.
		Map<String, AttributeModel> attributeModels = new HashMap<String, AttributeModel>();
		for (AttributeModel attributeModel : elementModel.getAttributeModels()) {
			attributeModels.put(attributeModel.getName(), attributeModel);
		}
		NamedNodeMap attributes = referencedElement.getAttributes();
		for (int i = 0; i < attributes.getLength(); i++) {
			Attr attr = (Attr) attributes.item(i);
			AttributeModel attributeModel = attributeModels.remove(attr.getName());
			if (attributeModel == null) {
				attributeModel = createElement(elementModel.getAttributeModels(), FeatureSet.INSTANCE, CodeSyncXmlPackage.instance.getAttributeClass());
				attributeModel.setName(attr.getName());
			}
			// A DOM attribute value is never null, so this comparison also catches a model value
			// that is still null.
			if (!attr.getValue().equals(attributeModel.getValue())) {
				attributeModel.setValue(attr.getValue());
			}
			attributeModel.setObject1(attr);
			// The result lists every attribute model that is now matched to a DOM attribute,
			// including new ones.
			result.add(attributeModel);
		}
		elementModel.getAttributeModels().removeAll(attributeModels.values());
		return result;
	}
}
