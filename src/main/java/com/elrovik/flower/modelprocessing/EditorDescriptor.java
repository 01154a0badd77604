/*
 * Abstract descriptor that creates an editor and reports its metamodel id.
 */
package com.elrovik.flower.modelprocessing;

public abstract class EditorDescriptor extends FlowerDescriptor {
	
	public abstract AdapterProvider createEditor();

	public abstract String getMetamodelId();

}
