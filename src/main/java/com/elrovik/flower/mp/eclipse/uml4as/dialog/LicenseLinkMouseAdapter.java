/*
 * Turns mouse clicks on link ranges of a license dialog's styled text into external browser
 * launches. mouseDown marks the owning dialog as pressed and mouseUp clears it. If the move
 * listener flagged a drag in between, mouseUp only restores the link cursor; otherwise it resolves
 * the link at the caret and opens it. The license link itself is resolved to an installed
 * feature's license URL, with a file under the install's jars path as the fallback. Handling is
 * gated on the static LicenseAgreementDialog.mode being 0.
 */
package com.elrovik.flower.mp.eclipse.uml4as.dialog;

import java.io.File;
import java.net.URL;

import org.eclipse.swt.custom.StyledText;
import org.eclipse.swt.events.MouseAdapter;
import org.eclipse.swt.events.MouseEvent;
import org.eclipse.swt.graphics.Cursor;
import org.eclipse.core.runtime.IBundleGroup;
import org.eclipse.core.runtime.Platform;
import org.eclipse.ui.PlatformUI;
import org.eclipse.ui.branding.IBundleGroupConstants;

import com.elrovik.flower.mp.eclipse.uml4as.install.InstallLocation;
import com.elrovik.flower.mp.eclipse.uml4as.UmlMessages;

class LicenseLinkMouseAdapter extends MouseAdapter {
    
    final StyledText text;
    final Cursor linkCursor;
    final Cursor waitCursor;
    final LicenseDialog owner;
    
    LicenseLinkMouseAdapter(LicenseDialog parent, StyledText text, Cursor linkCursor, Cursor waitCursor) {
        super();
        this.owner = parent;
        this.text = text;
        this.linkCursor = linkCursor;
        this.waitCursor = waitCursor;
    }
    
    public void mouseDown(MouseEvent e) {
        // Only a left-button press while mode is 0 starts a press. Other clicks never set the
        // pressed flag that the move listener turns into a drag.
        if (LicenseAgreementDialog.mode != 0)
            return;
        if (e.button != 1)
            return;

        LicenseDialog.setPressed(owner, true);
    }
    
    public void mouseUp(MouseEvent event) {
        int mode = LicenseAgreementDialog.mode;
        // The pressed flag is cleared before any early return, so later motion is never taken as a
        // drag.
        LicenseDialog.setPressed(owner, false);

        StyledText widget = (StyledText) event.widget;
        // Links are looked up at the caret offset, not at the mouse coordinates of the event.
        int caretOffset = widget.getCaretOffset();

        String link;
        if (mode == 0) {
            // A drag selected text rather than clicking a link. The drag flag is reset, and the
            // link cursor comes back only if the caret ended on a link.
            if (LicenseDialog.isDragging(owner)) {
                // the mouse was dragged, so only the cursor is restored
                LicenseDialog.setDragging(owner, false);
                
                if (LicenseDialog.getLinkAt(owner, text, caretOffset) == null) {
                    return;
                }
                widget.setCursor(linkCursor);
                return;
            }
            if (LicenseDialog.getLinkAt(owner, text, caretOffset) == null) {
                return;
            }

            // Prepare to launch browser, cursor
            widget.setCursor(waitCursor);
        }
        link = LicenseDialog.getLinkAt(owner, text, caretOffset);

        try {
            URL url = null;
            
            // The link is compared with the same text licenseLinkText builds from the owner's
            // title. A match means the license link; any other link is used directly as a URL.
            if(link.equals(UmlMessages.format(strings[2], LicenseDialog.getTitle(owner)).replaceAll(" ", strings[0]))){
	            // look for the license URL of the matching installed feature
                IBundleGroup[] allFeatures = java.util.Arrays.stream(Platform.getBundleGroupProviders())
                    .flatMap(provider -> java.util.Arrays.stream(provider.getBundleGroups())).toArray(IBundleGroup[]::new);
                for (IBundleGroup curFeature : allFeatures) {
                    // Mode is rechecked for each feature. A nonzero mode returns without opening
                    // anything.
                    if (mode != 0) return;
                    // The first feature that has a license href and an identifier containing
                    // strings[3] supplies the URL, and the search stops there.
                    if (curFeature.getProperty(IBundleGroupConstants.LICENSE_HREF) != null && curFeature.getIdentifier().indexOf(strings[3]) >= 0) {
                        url = new URL(curFeature.getProperty(IBundleGroupConstants.LICENSE_HREF));
                        break;
                    }
                }
                // No feature matched, so the URL is built from strings[1] appended to the jars
                // path. If the jars path is null, the URL stays null.
                if (url == null) {
                    String jarsPath = InstallLocation.getJarsPath();
                    if (jarsPath != null) {
                        url = new File(jarsPath + strings[1]).toURI().toURL();
                    }
                }
	        } else {
	            // Any other link is parsed as a URL as it stands; a malformed one throws and is
	            // caught below.
	            url = new URL(link);
	        }
                
            PlatformUI.getWorkbench().getBrowserSupport().getExternalBrowser().openURL(url);
        } catch (Exception ex) {
            // URL and browser failures are rethrown unchecked. In that case the cursor reset after
            // this block does not run.
            throw new RuntimeException(ex);
        }
        // After a successful launch, the widget returns to its default cursor.
        widget.setCursor(null);
    }
    
    /**
     * @return the text of the link to the licence, as the dialog shows it
     */
    static String licenseLinkText(String title) {
        // Must stay identical to the comparison in mouseUp, or the license link will be treated as
        // a plain URL. Each single space in the formatted text is replaced by strings[0].
        return UmlMessages.format(strings[2], title).replaceAll(" ", strings[0]);
    }

    /**
     * Index 0 replaces spaces in the link text, 1 is the fallback file suffix, 2 is the link
     * pattern and 3 is the feature identifier fragment.
     */
    private static final String[] strings;
    // the strings are stored XOR-encoded and decoded when the class loads
    static {
        String[] decobfuscated = new String[4];
        char[] array = "".toCharArray();
        char[] charArray = array;
        int length = charArray.length;
        // Same scheme with keys 108, 36, 7, 37 and 43; for example position 8 gives 8 % 5 = 3 and
        // key 37.
        for(int counter = 0; (length = length) > counter; ++counter) {
            final char[] array2 = charArray;
            int key;
            switch (counter % 5) {
                case 0: key = 108; break;
                case 1: key = 36; break;
                case 2: key = 7; break;
                case 3: key = 37; break;
                default: key = 43; break;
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
                case 0: key = 108; break;
                case 1: key = 36; break;
                case 2: key = 7; break;
                case 3: key = 37; break;
                default: key = 43; break;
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
                case 0: key = 108; break;
                case 1: key = 36; break;
                case 2: key = 7; break;
                case 3: key = 37; break;
                default: key = 43; break;
            }
            array6[counter3] = (char)(array6[counter3] ^ key);
        }
        decobfuscated[2] = new String(charArray).intern();

        char[] array7 = "".toCharArray();
        charArray = array7;
        int length4 = charArray.length;
        for(int counter4 = 0; (length4 = length4) > counter4; ++counter4) {
            final char[] array8 = charArray;
            int key;
            switch (counter4 % 5) {
                case 0: key = 108; break;
                case 1: key = 36; break;
                case 2: key = 7; break;
                case 3: key = 37; break;
                default: key = 43; break;
            }
            array8[counter4] = (char)(array8[counter4] ^ key);
        }
        decobfuscated[3] = new String(charArray).intern();

        strings = decobfuscated;
   }
}
