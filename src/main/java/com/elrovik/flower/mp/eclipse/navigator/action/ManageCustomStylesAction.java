/*
 * Describes the custom-styles management action: its label, icon, priority, and that it is left
 * out of diagram menus. isVisible returns false for every target list, so the action is never
 * offered. Running it executes a DetachStylesCommand, and that command refreshes the context's
 * editor after the detach.
 */
package com.elrovik.flower.mp.eclipse.navigator.action;

import com.elrovik.flower.mp.contributions.FlowerAction2;
import com.elrovik.flower.mp.eclipse.command.flextojava.DetachPropertiesEditorCommand;
import com.elrovik.flower.mp.eclipse.Messages;

import java.util.HashMap;
import java.util.List;

/**
 * Action for managing custom styles.
 */
public class ManageCustomStylesAction extends FlowerAction2 {
	private static final String[] lookupStrings;

	static {
		String[] strings = new String[2];
		char[] chars = "".toCharArray();
		for (int i = 0, length = chars.length; length > i; i++)
			chars[i] ^= "}`\u001cU'".charAt(i % 5);
		strings[0] = new String(chars).intern();

		chars = "".toCharArray();
		for (int i = 0, length = chars.length; length > i; i++)
			chars[i] ^= "}`\u001cU'".charAt(i % 5);
		strings[1] = new String(chars).intern();
		lookupStrings = strings;
	}

	public ManageCustomStylesAction() {
		// The label comes from the message bundle by key, while the icon path is used as built.
		this.label = Messages.getString(lookupStrings[0]);
		this.iconPath = lookupStrings[1];
		this.priority = 2;
		setShowOnDiagram(false);
	}
	
	@Override
	public boolean isVisible(List<?> targets) {
		//disable
		return false;
	}
	
	@Override
	public void run(List<?> targets, HashMap<Object, Object> map) {
		// The targets and map are not used; each run creates a new command for this action.
		new DetachStylesCommand(this).executeCommand();
	}
}
