/*
 * Holds one mutable value of any type, which may be null; the context classes extend it.
 */
package com.elrovik.flower.mp.viewdescriptor;

public class ValueHolder {
	private Object value;
	
	public ValueHolder(Object value) {
		this.value = value;
	}
	
	public Object getValue() {
		return value;
	}
	
	public void setValue(Object value) {
		this.value = value;
	}
}
