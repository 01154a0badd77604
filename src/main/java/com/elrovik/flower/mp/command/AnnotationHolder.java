/*
 * Plain holder of public, unchecked fields that group a UML dependency, an EMF annotation, a
 * change handler, an index and an enabled flag.
 */
package com.elrovik.flower.mp.command;

import com.elrovik.flower.modelprocessing.ChangeHandler;

import org.eclipse.emf.ecore.EAnnotation;
import org.eclipse.uml2.uml.Dependency;

public class AnnotationHolder {
	public Dependency dependency;
	public EAnnotation annotation; 
	public ChangeHandler owner;
	public int index;
	public boolean enabled;
}
