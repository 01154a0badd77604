package com.elrovik.flower.mp.metamodel.codesyncxml;

import org.eclipse.emf.ecore.EFactory;

/**
 * The <b>Factory</b> for the XML code sync model.
 * It provides a create method for each non-abstract class of the model.
 * @see com.elrovik.flower.mp.metamodel.codesyncxml.CodeSyncXmlPackage
 */
public interface FeatureSet extends EFactory {

	/**
	 * The singleton instance of the factory.
	 */
	FeatureSet INSTANCE = CodeSyncXmlPackage.instance.getFeatureSet();

	/**
	 * Returns a new element model that is not yet contained in any parent. The attribute method
	 * below does the same.
	 */
	ElementModel createElementModel();

	AttributeModel createAttributeModel();

	CodeSyncXmlPackage getCodeSyncXmlPackage();
}
