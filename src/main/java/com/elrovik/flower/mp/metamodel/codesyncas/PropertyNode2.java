package com.elrovik.flower.mp.metamodel.codesyncas;

import org.eclipse.emf.ecore.EClass;

import com.elrovik.flower.mp.metamodel.codesync.PropertyNodeBase;

public class PropertyNode2 extends PropertyNodeBase implements AdapterSwitchBase {

	protected PropertyNode2() { super(); }

	protected EClass eStaticClass() { return MetamodelTypes.PROPERTY_NODE2; }

}
