/*
 * Keeps the view of a UML Message up to date. activate stores a MessageViewDetails built from the
 * message's label and the name of its message sort, notifyChanged rebuilds those details when the
 * messageSort feature changes, and deactivate clears them. applyStyle passes a style on to
 * ChildItem.applyNamedStyle under a name taken from the STRINGS table. The shared
 * BoundedNodeWithViewDetailsViewDescriptor.skipChecks flag decides whether that name is filtered
 * and replaced, and whether events other than SET also refresh the details.
 */
package com.elrovik.flower.mp.metamodel.classmetamodel.viewdescriptor;

import com.elrovik.flower.mp.notation.Style;
import com.elrovik.flower.mp.viewdescriptor.ElementStyleAdapter;

import org.eclipse.emf.common.command.CompoundCommand;
import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.edit.domain.EditingDomain;
import org.eclipse.uml2.uml.Element;
import org.eclipse.uml2.uml.Message;
import org.eclipse.uml2.uml.UMLPackage;

public class MessageViewDescriptor extends ElementStyleAdapter {
	/**
	 * Filled only by the static block. Index 0 is the style name that applyStyle accepts, and
	 * index 1 is the name it applies in its place.
	 */
	private static final String[] STRINGS;

	// strings are decoded at class initialization
	static {
		String[] encoded = { "", "" };
		String[] strings = new String[encoded.length];
		for (int s = 0; s < encoded.length; s++) {
			char[] cs = encoded[s].toCharArray();
			for (int i = 0; i < cs.length; i++)
				cs[i] ^= mask(i);
			strings[s] = new String(cs).intern();
		}
		STRINGS = strings;
	}

	/**
	 * Gives the XOR mask for character position i and repeats every five positions: position 7
	 * gives 7 % 5 = 2, so that character is XORed with 67.
	 */
	private static int mask(int i) {
		switch (i % 5) {
			case 0: return 51;
			case 1: return 65;
			case 2: return 67;
			case 3: return 40;
			default: return 90;
		}
	}

	public void applyStyle(Style style, CompoundCommand compoundCommand, EditingDomain ed) {
		String name = style.getName();
		
		if (!BoundedNodeWithViewDetailsViewDescriptor.skipChecks) {
			if (!name.equals(STRINGS[0])) {
				return;
			}
			name = STRINGS[1];
		}
		
		ChildItem.applyNamedStyle(name, style, compoundCommand, ed, view, view.getRefElement());
	}

	@Override
	public void activate() {
		super.activate();
		
		// The cast assumes the adapted view refers to a Message; a view of any other element
		// throws ClassCastException here.
		Message m = (Message)view.getRefElement();
		
		view.setViewDetails(new MessageViewDetails(m.getLabel(), m.getMessageSort().getName()));
	}
	
	@Override
	public void deactivate(Element eo) {
		super.deactivate(eo);
		
		view.setViewDetails(null);
	}

	@Override
	public void notifyChanged(Notification notification) {
		super.notifyChanged(notification);
		
		// Refreshes only on SET events unless skipChecks is set. The new details keep the label of
		// the current details, so activate must already have stored details, which deactivate sets
		// back to null.
		if (UMLPackage.eINSTANCE.getMessage_MessageSort().equals(notification.getFeature())) {
			// sort changed; refresh
			if (BoundedNodeWithViewDetailsViewDescriptor.skipChecks || notification.getEventType() == Notification.SET)
				view.setViewDetails(new MessageViewDetails(((MessageViewDetails)view.getViewDetails()).label, notification.getNewStringValue()));
		}
	}

}
