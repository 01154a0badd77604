/*
 * Adapts a FlowerAction2 to the JFace action model by passing label, enablement, check state and
 * running to the wrapped action. Each call uses the list of elements currently selected in the
 * selection provider. The constructor copies the action's image and, when the action has a key
 * binding, uses its contribution id as the definition id. Check state is computed from the
 * selection rather than stored, so setChecked fires its own property event.
 */
package com.elrovik.flower.mp.eclipse.navigator.action;

import com.elrovik.flower.mp.contributions.FlowerAction2;
import com.elrovik.flower.mp.eclipse.EclipseImageProvider;

import java.util.List;

import org.eclipse.jface.viewers.ISelectionProvider;
import org.eclipse.jface.viewers.IStructuredSelection;

public class FlowerActionWrapper extends SelectionAction2 {
	
	protected FlowerAction2 action;
	
	/**
	 * Property name used for check-state events; decoded once when the class is initialized.
	 */
	private static final String stateProperty = decode("");
	
	//=================================
	//			Constructors				
	//=================================
	public FlowerActionWrapper(FlowerAction2 action, ISelectionProvider selectionProvider) {
		super(selectionProvider);
		
		this.action = action;
		if (action.getImage() != null) 
			setImageDescriptor(EclipseImageProvider.instance.getImageDescriptor2(action, action.getImage()));
		if (action.hasKeyBinding()) 
			setActionDefinitionId(action.getContributionId());
	}
	
	//=================================
	//				Methods				
	//=================================
	public String getText() {
		// A null dynamic label falls back to the static label.
		String s = action.getDynamicLabel(getSelectionList());
		if (s != null)
			return s;
		else
			return action.getLabel();
	}
	
	public boolean isEnabled() {
		// Enablement follows the wrapped action's visibility for the current selection.
		return action.isVisible(getSelectionList());
	}
	
	public void setChecked(boolean shouldBeChecked) {
		if (action.isShowCheck()) {
			super.setChecked(shouldBeChecked);
			// isChecked is recomputed from the selection, so the event fires only when the action
			// now agrees with the requested state.
			if (shouldBeChecked == isChecked()) {
				if (shouldBeChecked) {
					firePropertyChange(stateProperty, Boolean.FALSE, Boolean.TRUE);
				} else {
					firePropertyChange(stateProperty, Boolean.TRUE, Boolean.FALSE);
				}
			}
		}
	}
	
	public boolean isChecked() {
		if (!action.isShowCheck()) {
			return false;
		} else {
			return action.isChecked(getSelectionList());
		}
	}
	
	public void run() {
		List<?> selection = getSelectionList();
		action.run(selection);
		
		// Resyncs the check mark after running, using the same list the action ran on.
		if (action.isShowCheck()) {
			setChecked(action.isChecked(selection));
		}
	}
	
	protected List<?> getSelectionList() {
		// Throws ClassCastException if the provider returns a selection that is not structured.
		IStructuredSelection selection = (IStructuredSelection) selectionProvider.getSelection();
		return selection.toList();
	}

	// Restores a string stored in encoded form.
	private static String decode(String encoded) {
		char[] chars = encoded.toCharArray();
		for (int i = 0; i < chars.length; i++) {
			int key;
			// Each char is XORed with one of five keys chosen by its index modulo 5, so index 7
			// uses the key from case 2, which is 127.
			switch (i % 5) {
			case 0:
				key = 74;
				break;
			case 1:
				key = 20;
				break;
			case 2:
				key = 127;
				break;
			case 3:
				key = 110;
				break;
			default:
				key = 112;
				break;
			}
			chars[i] = (char) (chars[i] ^ key);
		}
		return new String(chars).intern();
	}
}
