package com.elrovik.flower.mp.ied;

/**
 * A {@link ContentAssistProvider} whose element is named in place: it checks and formats the entered name.
 */
public interface InplaceEditProvider extends ContentAssistProvider {

	/**
	 * Gives the name to keep for the text that was entered.
	 */
	public abstract String formatName(String name);

	public abstract boolean isValidName(String name);

}
