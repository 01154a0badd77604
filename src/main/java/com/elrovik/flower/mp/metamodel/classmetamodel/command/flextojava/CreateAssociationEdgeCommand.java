/*
 * Builds an association edge between two ends, where each end is a diagram view or a directly
 * provided model element. canExecute looks up a missing view by id only when no element was
 * provided for that end. It succeeds when each end has either a view or a provided element.
 * createEdgeViewInfo then sets the label and passes the views, container, view type, direction
 * flag and all four provided values to an AssociationViewDescriptor. Set the provided values
 * before canExecute runs, or the id lookups still happen.
 */
package com.elrovik.flower.mp.metamodel.classmetamodel.command.flextojava;

import com.elrovik.flower.mp.command.flextojava.CreateEdgeCommand;
import com.elrovik.flower.mp.metamodel.classmetamodel.MessageBundle;
import com.elrovik.flower.mp.metamodel.classmetamodel.viewdescriptor.AssociationViewDescriptor;
import com.elrovik.flower.mp.notation.View;
import com.elrovik.flower.modelprocessing.EditingDomainUtil;
import com.elrovik.flower.mp.viewdescriptor.EdgeCreationContext;

import org.eclipse.uml2.uml.Element;
import org.eclipse.uml2.uml.Property;

public class CreateAssociationEdgeCommand extends CreateEdgeCommand {

	/**
	 * Passed unchanged to the descriptor; it is false unless the setter is called.
	 */
	private boolean bidirectionalAssociation;
	
	public boolean getBidirectionalAssociation() {
		return bidirectionalAssociation;
	}
	
	public void setBidirectionalAssociation(boolean bidirectionalAssociation) {
		this.bidirectionalAssociation = bidirectionalAssociation;
	}

	/**
	 * Null means nothing was provided. These fields can be set directly or through the accessors
	 * below.
	 */
	public Property providedSourceProp = null;
	public Property providedDestProp = null;
	public Element providedSouceElement = null;
	public Element providedDestElement = null;

	private static final String[] strings = new String[] {
			decode(""),
			decode(""),
			decode(""),
	};

	/**
	 * Reverses the XOR masking applied to the string constants.
	 */
	private static String decode(String encoded) {
		// Same XOR scheme as the other commands, with its own five-value mask.
		final int[] mask = {53, 11, 118, 83, 102};
		char[] chars = encoded.toCharArray();
		for (int i = 0; i < chars.length; i++) {
			chars[i] = (char) (chars[i] ^ mask[i % 5]);
		}
		return new String(chars).intern();
	}

	public Property getProvidedSourceProp() {
		return providedSourceProp;
	}

	public void setProvidedSourceProp(Property providedSourceProp) {
		this.providedSourceProp = providedSourceProp;
	}

	public Property getProvidedDestProp() {
		return providedDestProp;
	}

	public void setProvidedDestProp(Property providedDestProp) {
		this.providedDestProp = providedDestProp;
	}

	public Element getProvidedSouceElement() {
		return providedSouceElement;
	}

	public void setProvidedSouceElement(Element providedSouceElement) {
		this.providedSouceElement = providedSouceElement;
	}

	public Element getProvidedDestElement() {
		return providedDestElement;
	}

	public void setProvidedDestElement(Element providedDestElement) {
		this.providedDestElement = providedDestElement;
	}
	
	public boolean canExecute() {
		// Sets the view type from a decoded constant on every call, before either end is checked.
		setViewType(strings[0]);
		if (getSource() == null) {
			// Runs only when both the view and the provided element are null. intValue() unboxes
			// the id, so a null id would throw NullPointerException.
			if(providedSouceElement == null)
				setSource((View)EditingDomainUtil.getObjectById(getSourceId().intValue()));
			
		}
		if (getTarget() == null) {
			if(providedDestElement == null)
				setTarget((View)EditingDomainUtil.getObjectById(getTargetId().intValue()));
		}
		
		// For example, a null target view with providedDestElement set still counts as a valid
		// target end.
		return (getTarget() != null || providedDestElement != null) && (getSource() != null || providedSouceElement != null);
	}

	protected EdgeCreationContext createEdgeViewInfo() {
		// The label comes from the strings[2] pattern, filled with the message looked up for
		// strings[1].
		setLabel(MessageBundle.Messages.getFormattedString(strings[2], new Object[] {MessageBundle.Messages.getString(strings[1])}));
		// getSource() or getTarget() may still be null here when an element was provided for that
		// end.
		return new AssociationViewDescriptor(getSource(), getTarget(), containerObject, typeDescriptor.getViewType(), bidirectionalAssociation, providedSourceProp, providedDestProp, providedSouceElement, providedDestElement);
	}

}
