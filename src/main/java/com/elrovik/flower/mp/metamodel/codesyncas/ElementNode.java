package com.elrovik.flower.mp.metamodel.codesyncas;

import org.eclipse.emf.ecore.EClass;

import com.elrovik.flower.mp.metamodel.codesync.ElementNodeBase;

public class ElementNode extends ElementNodeBase implements PropertyNode {
	
	protected ElementNode() {
		super();
	}
	
	protected EClass eStaticClass() {
		return MetamodelTypes.ELEMENT_NODE;
	}
}
