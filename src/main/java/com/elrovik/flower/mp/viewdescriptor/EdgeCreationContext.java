/*
 * Carries the inputs for creating an edge view: the source and target views, the owning diagram
 * and a label, plus the value kept by ValueHolder. All fields stay mutable, so a caller can adjust
 * the context after construction.
 */
package com.elrovik.flower.mp.viewdescriptor;

import com.elrovik.flower.mp.notation.Diagram;
import com.elrovik.flower.mp.notation.View;

public class EdgeCreationContext extends ValueHolder {
	private View source;
	private View target;
	private Diagram diagram;
	private String label;

	/**
	 * Delegates with a null held value.
	 */
	public EdgeCreationContext(View s, View t, Diagram p, String label) {
		this(s, t, p, label, null);
	}
	
	public EdgeCreationContext(View s, View t, Diagram p, String label, Object value) {
		super(value);
		this.source = s;
		this.target = t;
		this.diagram = p;
		this.label = label;
	}
	
	public View getSource() {
		return source;
	}
	
	public void setSource(View source) {
		this.source = source;
	}
	
	public View getTarget() {
		return target;
	}
	
	public void setTarget(View target) {
		this.target = target;
	}
	
	public Diagram getDiagram() {
		return diagram;
	}
	
	public void setDiagram(Diagram diagram) {
		this.diagram = diagram;
	}
	
	public String getLabel() {
		return label;
	}
	
	public void setLabel(String label) {
		this.label = label;
	}
}
