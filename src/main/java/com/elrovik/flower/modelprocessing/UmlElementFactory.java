/*
 * Creates UML classes and packages by name, picks the package under which new types are created
 * for an element, and gives an element's fully qualified name.
 */
package com.elrovik.flower.modelprocessing;

import org.eclipse.uml2.uml.Element;
import org.eclipse.uml2.uml.Type;

public interface UmlElementFactory {
	
	public Type createClass(String name);
	
	public org.eclipse.uml2.uml.Package createPackage(String name);
	
	public org.eclipse.uml2.uml.Package getRootForNewTypeCreation(Element element);
	
	public String getFullyQualifiedName(Element element);
	
}
