/*
 * EMF implementation class that reports PROPERTY_NODE as its metaclass and takes all other
 * behaviour from StereotypedPropertyImpl.
 */
package com.elrovik.flower.mp.metamodel.codesyncas;

import org.eclipse.emf.ecore.EClass;

import com.elrovik.flower.mp.metamodel.codesync.StereotypedPropertyImpl;

public class ElementNode extends StereotypedPropertyImpl implements PropertyNode {
	
	protected ElementNode() {
		super();
	}
	
	protected EClass eStaticClass() {
		return CodeSyncAsPackage.Literals.PROPERTY_NODE;
	}
}
