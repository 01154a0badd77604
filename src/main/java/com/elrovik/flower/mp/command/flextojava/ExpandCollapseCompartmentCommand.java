/*
 * Records whether a compartment view is collapsed, as a diagram command. execute resolves the
 * compartment by id and builds a candidate style for its view type. It then either changes an
 * existing matching style on the compartment's owner view or adds the new style to that owner's
 * styles. setCollapsing also refreshes the command label, and compartmentHeight is only stored and
 * read back here.
 */
package com.elrovik.flower.mp.command.flextojava;

import com.elrovik.flower.modelprocessing.EditingDomainUtil;
import com.elrovik.flower.modelprocessing.LabelKey;
import com.elrovik.flower.mp.command.StyleValueCommand;
import com.elrovik.flower.mp.notation.NotationPackage;
import com.elrovik.flower.mp.notation.Style;
import com.elrovik.flower.mp.notation.View;
import com.elrovik.flower.mp.viewdescriptor.StyleFactory;

import org.eclipse.emf.edit.command.AddCommand;

public class ExpandCollapseCompartmentCommand extends AbstractEMFDiagramCommand {
	
	/**
	 * Value written into the style by execute; it also picks which label key updateLabel uses.
	 */
	private boolean collapsing;
	private int compartmentId;
	private int compartmentHeight;
	
	// strings are stored encoded and decoded when the class is loaded
	private static final String[] strings = { decode(""), decode(""), decode("") };
	
	/**
	 * Each character is XORed with one of five keys chosen by its index modulo 5, so characters 0
	 * and 5 share a key; the result is interned.
	 */
	private static String decode(String encoded) {
		char[] chars = encoded.toCharArray();
		for (int i = 0; i < chars.length; i++) {
			int key;
			switch (i % 5) {
				case 0:
					key = 124;
					break;
				case 1:
					key = 99;
					break;
				case 2:
					key = 89;
					break;
				case 3:
					key = 109;
					break;
				default:
					key = 31;
					break;
			}
			chars[i] = (char) (chars[i] ^ key);
		}
		return new String(chars).intern();
	}
	
	/**
	 * The label is only recomputed here, so changing other fields never changes the label.
	 */
	public void setCollapsing(boolean collapsing) {
		this.collapsing = collapsing;
		updateLabel();
	}

	public boolean isCollapsing() {
		return collapsing;
	}

	public void setCompartmentId(int compartmentId) {
		this.compartmentId = compartmentId;
	}

	public int getCompartmentId() {
		return compartmentId;
	}

	public void setCompartmentHeight(int compartmentHeight) {
		this.compartmentHeight = compartmentHeight;
	}

	public int getCompartmentHeight() {
		return compartmentHeight;
	}

	private void updateLabel() {
		String messageKey;
		if (collapsing) {
			messageKey = strings[1];
		} else {
			messageKey = strings[0];
		}
		setLabel(LabelKey.instance.getLabel(messageKey));
	}
	
	@Override
	public void execute() {
		// compartmentId must name a View in the editing domain, or the cast throws
		// ClassCastException.
		View compartment = (View) EditingDomainUtil.getEObject(compartmentId);
		
		Style newStyle = StyleFactory.createStyle(strings[2], compartment.getViewType(), Boolean.valueOf(collapsing));
		// The lookup is done on the compartment's owner view, and the add at the end targets the
		// same owner, so style lookup and insertion stay on one view.
		Style style = StyleFactory.findStyle(newStyle, (View) compartment.getOwner());
		if (!skipChecks) {
			if (style != null) {
				boolean value = ((Boolean) style.getWrappedValue()).booleanValue();
				// When the stored value already equals the requested state, nothing is appended,
				// so a request that changes nothing creates no sub-command.
				if (skipChecks || (value == collapsing)) {
					return;
				}
				// An existing style is updated in place rather than adding a second one beside it.
				appendAndExecute(new StyleValueCommand(style, collapsing));
				return;
			}
		}
		// Reached when the owner has no matching style, so a fresh style carrying the requested
		// state is added to the owner's styles.
		appendAndExecute(AddCommand.create(editingDomain, compartment.getOwner(), NotationPackage.eINSTANCE.getView_Styles(), newStyle));
	}
}
