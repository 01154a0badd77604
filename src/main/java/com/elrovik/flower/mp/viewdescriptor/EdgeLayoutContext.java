/*
 * Extends the edge creation context with a source index and a target index, both plain ints stored
 * as given and editable through setters.
 */
package com.elrovik.flower.mp.viewdescriptor;

import com.elrovik.flower.mp.notation.Diagram;
import com.elrovik.flower.mp.notation.View;

public class EdgeLayoutContext extends EdgeCreationContext {
	private int sourceIndex;
	private int targetIndex;

	/**
	 * Uses the four-argument parent constructor, so the held value starts null; the seven-argument
	 * constructor passes one in.
	 */
	public EdgeLayoutContext(View s, View t, Diagram p, String label, int sourceIndex, int targetIndex) {
		super(s, t, p, label);
		this.sourceIndex = sourceIndex;
		this.targetIndex = targetIndex;
	}

	public EdgeLayoutContext(View s, View t, Diagram p, String label, int sourceIndex, int targetIndex, Object value) {
		super(s, t, p, label, value);
		this.sourceIndex = sourceIndex;
		this.targetIndex = targetIndex;
	}

	public int getSourceIndex() {
		return sourceIndex;
	}

	public void setSourceIndex(int sourceIndex) {
		this.sourceIndex = sourceIndex;
	}

	public int getTargetIndex() {
		return targetIndex;
	}

	public void setTargetIndex(int tI) {
		this.targetIndex = tI;
	}
}
