/*
 * Groups commands into one ordered list sent as a single command, with a toString that joins the
 * text of the children.
 */
package com.elrovik.flower.mp.command.javatoflex;

import java.util.ArrayList;
import java.util.List;

public class JavaToFlexCompoundCommand extends AbstractJavaToFlexCommand {

	/**
	 * Starts as an empty list; setCommandsList replaces it, and later appends then go to the new
	 * list.
	 */
	private List<AbstractJavaToFlexCommand> commandsList = new ArrayList<AbstractJavaToFlexCommand>();

	
	public List<AbstractJavaToFlexCommand> getCommandsList() {
		return commandsList;
	}


	public void setCommandsList(List<AbstractJavaToFlexCommand> commandsList) {
		this.commandsList = commandsList;
	}
	
	
	public void appendCommand(AbstractJavaToFlexCommand command) {
		commandsList.add(command);
	}
	
	/**
	 * Inserts at index i and shifts later commands right; i must lie between 0 and the current
	 * size.
	 */
	public void appendCommand(int i, AbstractJavaToFlexCommand command) {
		commandsList.add(i, command);

	}

	// string decoded at class load
	static {
		char[] chars = "".toCharArray();
		for (int i = 0; i < chars.length; i++) {
			int key;
			switch (i % 5) {
			case 0:
				key = 34;
				break;
			case 1:
				key = 24;
				break;
			case 2:
				key = 40;
				break;
			case 3:
				key = 27;
				break;
			default:
				key = 107;
				break;
			}
			chars[i] = (char) (chars[i] ^ key);
		}
		// separator is assigned here although declared further down, which Java allows for
		// assignment in a static block.
		separator = new String(chars).intern();
	}
	
	@Override
	public String toString() {
		// Null entries add no text but still get separators, so A, null, B prints as A, separator,
		// separator, B inside the brackets.
		StringBuffer sb = new StringBuffer(super.toString()).append("[");
		for (int i = 0; i < commandsList.size(); i++) {
			AbstractJavaToFlexCommand command = commandsList.get(i);
			if (command != null) {
				sb.append(command.toString());
			}
			if (i < commandsList.size() - 1) {
				sb.append(separator);
			}
		}
		sb.append("]");
		return sb.toString();
	}


	private static final String separator;
	
}
