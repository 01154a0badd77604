/*
 * An EMF notification that carries a style together with its view under a fixed event type. The
 * superclass gets null old and new values, so listeners read the pair through the getters, and the
 * setters can change it after construction.
 */
package com.elrovik.flower.mp.communication;

import com.elrovik.flower.mp.notation.Style;
import com.elrovik.flower.mp.notation.View;

import org.eclipse.emf.common.notify.impl.NotificationImpl;

public class StyleViewNotification extends NotificationImpl {
	
	public static final int EVENT_TYPE = 16;
	private Style style;
	private View view;
	
	public StyleViewNotification(Style style, View view) {
		super(EVENT_TYPE, null, null);
		this.style = style;
		this.view = view;
	}

	public Style getStyle() {
		return style;
	}

	public void setStyle(Style style) {
		this.style = style;
	}

	public View getView() {
		return view;
	}

	public void setView(View view) {
		this.view = view;
	}		
	
}
