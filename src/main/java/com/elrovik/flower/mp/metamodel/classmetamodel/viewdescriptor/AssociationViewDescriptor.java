package com.elrovik.flower.mp.metamodel.classmetamodel.viewdescriptor;

import com.elrovik.flower.mp.notation.Diagram;
import com.elrovik.flower.mp.notation.View;
import com.elrovik.flower.mp.viewdescriptor.EdgeCreationContext;

import org.eclipse.uml2.uml.Element;
import org.eclipse.uml2.uml.Property;

/**
 * The context of the creation of an association edge: besides the ends and the diagram,
 * whether the association is navigable both ways and the member ends or end elements
 * that the caller provides instead of the views' elements (null when not provided).
 */
public class AssociationViewDescriptor extends EdgeCreationContext {

	private boolean bidirectional;
	private Property sourceProperty;
	private Property targetProperty;
	private Element sourceElement;
	private Element targetElement;

	public AssociationViewDescriptor(View source, View target, Diagram diagram, String label, boolean bidirectional,
			Property sourceProperty, Property targetProperty, Element sourceElement, Element targetElement) {
		// Only the ends, the diagram and the label go to the edge creation context; the other
		// values are kept as given, nulls included.
		super(source, target, diagram, label);
		this.bidirectional = bidirectional;
		this.sourceProperty = sourceProperty;
		this.targetProperty = targetProperty;
		this.sourceElement = sourceElement;
		this.targetElement = targetElement;
	}

	public boolean isBidirectional() {
		return bidirectional;
	}

	public Property getSourceProperty() {
		return sourceProperty;
	}

	public Property getTargetProperty() {
		return targetProperty;
	}

	public Element getSourceElement() {
		return sourceElement;
	}

	public Element getTargetElement() {
		return targetElement;
	}
}
