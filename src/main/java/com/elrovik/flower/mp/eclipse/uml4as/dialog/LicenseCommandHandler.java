/*
 * A workbench command handler that opens the license dialog on the active shell when the command
 * runs. It also relabels the command's menu or toolbar element each time the workbench asks that
 * element to refresh. The label is built from the three entries of the strings table. Those
 * entries are filled in the static initializer, which class loading runs before either method can
 * be called.
 */
package com.elrovik.flower.mp.eclipse.uml4as.dialog;

import com.elrovik.flower.modelprocessing.EditingDomainUtil;
import com.elrovik.flower.modelprocessing.ExtensionLoader;
import com.elrovik.flower.mp.eclipse.uml4as.UmlMessages;

import java.util.Map;

import org.eclipse.core.commands.AbstractHandler;
import org.eclipse.core.commands.ExecutionEvent;
import org.eclipse.core.commands.ExecutionException;
import org.eclipse.ui.PlatformUI;
import org.eclipse.ui.commands.IElementUpdater;
import org.eclipse.ui.menus.UIElement;

public class LicenseCommandHandler extends AbstractHandler implements
		IElementUpdater {
	
	/**
	 * The new dialog's parent is whichever shell the display reports as active. Null is returned
	 * because the command produces no result value.
	 */
	public Object execute(ExecutionEvent event) throws ExecutionException {
		new LicenseDialog(PlatformUI.getWorkbench().getDisplay().getActiveShell()).open();
	    return null;
	}
	/**
	 * Called by the workbench for each UI element bound to this command; the parameters map is not
	 * read. It first loads the extension named by strings[0]. It then substitutes strings[2] into
	 * EditingDomainUtil.title and formats the result with strings[1] as the pattern. That
	 * formatted text becomes the element's label.
	 */
	public void updateElement(UIElement element, Map parameters) {
		ExtensionLoader.loadFirstExtension(strings[0]);
		String title = EditingDomainUtil.title.replace("", strings[2]);
		element.setText(UmlMessages.format(strings[1], title));
	}
	/**
	 * Index 0 names the extension to load, 1 is the label pattern and 2 is the substitution
	 * applied to the title; updateElement reads all three.
	 */
	private static final String[] strings;
	// the strings are stored XOR-encoded and decoded when the class loads
    static {
        String[] decobfuscated = new String[3];
        char[] array = "".toCharArray();
        char[] charArray = array;
        int length = charArray.length;
        // Each character is XORed with one of five keys, chosen by its position modulo 5, so the
        // key cycle repeats every five characters; for example position 7 gives 7 % 5 = 2 and key
        // 59.
        for(int counter = 0; (length = length) > counter; ++counter) {
            final char[] array2 = charArray;
            int key;
            switch (counter % 5) {
                case 0: key = 119; break;
                case 1: key = 85; break;
                case 2: key = 59; break;
                case 3: key = 92; break;
                default: key = 18; break;
            }
            array2[counter] = (char)(array2[counter] ^ key);
        }
        // Interning makes each table entry the canonical instance of its text.
        decobfuscated[0] = new String(charArray).intern();

        // The same five-key cycle, restarting at position 0, fills the second slot.
        char[] array3 = "".toCharArray();
        charArray = array3;
        int length2 = charArray.length;
        for(int counter2 = 0; (length2 = length2) > counter2; ++counter2) {
            final char[] array4 = charArray;
            int key;
            switch (counter2 % 5) {
                case 0: key = 119; break;
                case 1: key = 85; break;
                case 2: key = 59; break;
                case 3: key = 92; break;
                default: key = 18; break;
            }
            array4[counter2] = (char)(array4[counter2] ^ key);
        }
        decobfuscated[1] = new String(charArray).intern();

        // The third slot is filled the same way, again starting the key cycle from its first
        // value.
        char[] array5 = "".toCharArray();
        charArray = array5;
        int length3 = charArray.length;
        for(int counter3 = 0; (length3 = length3) > counter3; ++counter3) {
            final char[] array6 = charArray;
            int key;
            switch (counter3 % 5) {
                case 0: key = 119; break;
                case 1: key = 85; break;
                case 2: key = 59; break;
                case 3: key = 92; break;
                default: key = 18; break;
            }
            array6[counter3] = (char)(array6[counter3] ^ key);
        }
        decobfuscated[2] = new String(charArray).intern();

        // The array is published only after all three slots are filled.
        strings = decobfuscated;
   }
}
