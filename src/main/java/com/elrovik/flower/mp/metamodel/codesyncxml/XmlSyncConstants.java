package com.elrovik.flower.mp.metamodel.codesyncxml;

import org.eclipse.emf.ecore.EReference;

/**
 * The features of an XML element ({@link ElementModel}) that hold its content: its child elements and its attributes.
 */
public interface XmlSyncConstants {

	EReference ELEMENT_CHILDREN = CodeSyncXmlPackage.instance.getChildReference();

	EReference ELEMENT_CONTENTS = CodeSyncXmlPackage.instance.getAttributeReference();
}
