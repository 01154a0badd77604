/*
 * A one-page JFace wizard that shows the license agreement page. addPages formats the page title
 * and description from LicenseAgreementDialog's title and takes the image from the shared Eclipse
 * image provider. performFinish always returns false, so a Finish request never completes the
 * wizard through this method. The three strings come from the static initializer: index 2 is the
 * pattern for both texts, 0 is substituted into the title used for the description, and 1 names
 * the image.
 */
package com.elrovik.flower.mp.eclipse.uml4as.dialog;

import com.elrovik.flower.mp.eclipse.EclipseImageProvider;
import com.elrovik.flower.mp.eclipse.uml4as.UmlMessages;

import org.eclipse.jface.wizard.Wizard;

class LicenseWizard extends Wizard {
		
	public boolean performFinish() {		
		// Returning false tells JFace that finishing failed, so a wizard dialog stays open.
		return false;
	}
		
	public void addPages() {
		String licTitle = LicenseAgreementDialog.getTitle();		
		// The page title and the description share pattern strings[2]. The description is
		// formatted from a second read of the title with strings[0] substituted, so the two texts
		// differ only in that substitution.
		LicenseWizardPage page = new LicenseWizardPage(UmlMessages.format(strings[2], licTitle),					                                               
                                               UmlMessages.format(strings[2], LicenseAgreementDialog.getTitle().replace("", strings[0])),
												EclipseImageProvider.instance.getImageDescriptor2(this,strings[1]));		
		// The page is registered only when JFace calls addPages, not at construction.
		addPage(page);
	}

	private static final String[] strings;
	// the strings are stored XOR-encoded and decoded when the class loads
    static {
        String[] decobfuscated = new String[3];
        char[] array = "".toCharArray();
        char[] charArray = array;
        int length = charArray.length;
        // Same five-key cycle as the other tables, here 45, 39, 75, 95 and 94; for example
        // position 4 uses the default key 94.
        for(int counter = 0; (length = length) > counter; ++counter) {
            final char[] array2 = charArray;
            int key;
            switch (counter % 5) {
                case 0: key = 45; break;
                case 1: key = 39; break;
                case 2: key = 75; break;
                case 3: key = 95; break;
                default: key = 94; break;
            }
            array2[counter] = (char)(array2[counter] ^ key);
        }
        decobfuscated[0] = new String(charArray).intern();

        char[] array3 = "".toCharArray();
        charArray = array3;
        int length2 = charArray.length;
        for(int counter2 = 0; (length2 = length2) > counter2; ++counter2) {
            final char[] array4 = charArray;
            int key;
            switch (counter2 % 5) {
                case 0: key = 45; break;
                case 1: key = 39; break;
                case 2: key = 75; break;
                case 3: key = 95; break;
                default: key = 94; break;
            }
            array4[counter2] = (char)(array4[counter2] ^ key);
        }
        decobfuscated[1] = new String(charArray).intern();

        char[] array5 = "".toCharArray();
        charArray = array5;
        int length3 = charArray.length;
        for(int counter3 = 0; (length3 = length3) > counter3; ++counter3) {
            final char[] array6 = charArray;
            int key;
            switch (counter3 % 5) {
                case 0: key = 45; break;
                case 1: key = 39; break;
                case 2: key = 75; break;
                case 3: key = 95; break;
                default: key = 94; break;
            }
            array6[counter3] = (char)(array6[counter3] ^ key);
        }
        decobfuscated[2] = new String(charArray).intern();

        // The table is assigned once all three entries are filled; addPages reads indices 0, 1 and
        // 2.
        strings = decobfuscated;
   }                          
	
}
