/*
 * Base for handlers tied to one EditorContext, kept in editor, that subclasses use to refresh for
 * one object, a changed property, one sheet or everything.
 */
package com.elrovik.flower.mp.propeditor;

import com.elrovik.flower.mp.propeditor.entities.PropertiesSheetDescriptor;

import org.eclipse.emf.ecore.EObject;

public abstract class AbstractEditorHandler {
	protected EditorContext editor;
	
	public AbstractEditorHandler(EditorContext editor) {
		this.editor = editor;
	}
	
	public abstract void refresh(EObject ob);
	
	public abstract void propertyChanged(String propertyName, Object oldValue, Object newValue);
	
	public abstract void refreshSheet(PropertiesSheetDescriptor sheet);
	
	protected abstract void refreshAll();
}
