/*
 * Command handler that hands execution to the ErrorMechanism singleton and rebuilds its menu label
 * each time the workbench asks it to update its UI element. The label is a message pattern from
 * the STRINGS table, formatted with the editing domain title. Before that it is padded using
 * another table entry, and an extension lookup is run.
 */
package com.elrovik.flower.mp.eclipse.uml4as.dialog;

import com.elrovik.flower.modelprocessing.EditingDomainUtil;
import com.elrovik.flower.modelprocessing.ExtensionLoader;
import com.elrovik.flower.mp.eclipse.errormechanism.ErrorMechanism;
import com.elrovik.flower.mp.eclipse.uml4as.UmlMessages;

import java.util.Map;

import org.eclipse.core.commands.AbstractHandler;
import org.eclipse.core.commands.ExecutionEvent;
import org.eclipse.core.commands.ExecutionException;
import org.eclipse.ui.commands.IElementUpdater;
import org.eclipse.ui.menus.UIElement;

public class ElementUpdatingHandler extends AbstractHandler implements IElementUpdater{

	/**
	 * Filled once at class load; updateElement relies on the index order: 0 is the padding text, 1
	 * the loadFirstExtension argument, 2 the label pattern.
	 */
	private static final String[] STRINGS = { decode(""), decode(""), decode("") };

	// Strings are stored XOR-encoded with a repeating five-value key
	private static String decode(String encoded) {
		char[] chars = encoded.toCharArray();
		for (int i = 0; i < chars.length; i++) {
			int key;
			switch (i % 5) {
			case 0:
				key = 106;
				break;
			case 1:
				key = 78;
				break;
			case 2:
				key = 60;
				break;
			case 3:
				key = 65;
				break;
			default:
				key = 121;
				break;
			}
			// Applying XOR with the same key twice gives back the original char, so one routine
			// serves both directions; the key depends only on i % 5, e.g. index 7 uses the case 2
			// key.
			chars[i] = (char) (chars[i] ^ key);
		}
		return new String(chars).intern();
	}

	@Override
	public Object execute(ExecutionEvent event) throws ExecutionException {
		// The command yields no result value; all of its effect happens inside ErrorMechanism.
		ErrorMechanism.getInstance().execute();	
		return null;
	}

	@Override
	public void updateElement(UIElement element, @SuppressWarnings("rawtypes") Map parameters) {
		ExtensionLoader.loadFirstExtension(STRINGS[1]);
		// Replacing the empty string inserts the replacement before every character and at the
		// end, e.g. "ab".replace("", "-") gives "-a-b-".
		String text = EditingDomainUtil.title.replace("",STRINGS[0]);
		element.setText(UmlMessages.LicenseStrings.format(STRINGS[2],text));
	}
}
