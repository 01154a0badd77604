/*
 * Bundles a node view with x, y, width and height integers plus the value kept by ValueHolder;
 * values are stored as given, with no range checks, and stay mutable through setters.
 */
package com.elrovik.flower.mp.viewdescriptor;

import com.elrovik.flower.mp.notation.View;

public class NodeBoundsContext extends ValueHolder {
	private View node;
	private int x;
	private int y;
	private int width;
	private int height;
	
	/**
	 * Delegates with a null held value.
	 */
	public NodeBoundsContext(View node, int x, int y, int width, int height) {
		this(node, x, y, width, height, null);
	}
	
	public NodeBoundsContext(View node, int x, int y, int width, int height, Object value) {
		super(value);
		this.node = node;
		this.x = x;
		this.y = y;
		this.width = width;
		this.height = height;
	}
	
	public View getNode() {
		return node;
	}
	
	public void setNode(View node) {
		this.node = node;
	}
	
	public int getX() {
		return x;
	}
	
	public void setX(int x) {
		this.x = x;
	}
	
	public int getY() {
		return y;
	}
	
	public void setY(int y) {
		this.y = y;
	}
	
	public int getWidth() {
		return width;
	}
	
	public void setWidth(int width) {
		this.width = width;
	}
	
	public int getHeight() {
		return height;
	}
	
	public void setHeight(int height) {
		this.height = height;
	}
	
}
