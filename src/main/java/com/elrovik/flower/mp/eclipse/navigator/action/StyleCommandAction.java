/*
 * Selection-driven action that, when run, executes a StyleValueCommand on the first selected Style
 * through that style's editing domain command stack. It prints the style's wrapped value to
 * standard output before and after the command. The public kind field, 17 by default, is passed to
 * the command, so callers can change it before run.
 */
package com.elrovik.flower.mp.eclipse.navigator.action;

import com.elrovik.flower.modelprocessing.EditingDomainUtil;
import com.elrovik.flower.mp.command.StyleValueCommand;
import com.elrovik.flower.mp.notation.Style;

import org.eclipse.ui.actions.BaseSelectionListenerAction;

public class StyleCommandAction extends BaseSelectionListenerAction {

    // masked string table, unmasked on class load
    private static final String[] STRINGS = {
        decode(""),
        decode(""),
        decode(""),
        decode(""),
        decode("")
    };

    private static String decode(String masked) {
        char[] chars = masked.toCharArray();
        for (int i = 0; i < chars.length; i++) {
            int key;
            switch (i % 5) {
                case 0:
                    key = 7;
                    break;
                case 1:
                    key = 85;
                    break;
                case 2:
                    key = 68;
                    break;
                case 3:
                    key = 78;
                    break;
                default:
                    key = 102;
                    break;
            }
            chars[i] = (char) (chars[i] ^ key);
        }
        return new String(chars).intern();
    }

    /**
     * Entry 4 of the table is the action text and entry 3 is its id; entries 0 to 2 are the
     * console prefixes printed by run.
     */
    protected StyleCommandAction() {
        super(STRINGS[4]);
        setId(STRINGS[3]);
    }

   @Override
   public void run() {
       super.run();
       Object select = this.getStructuredSelection().getFirstElement();
       // Any other element ends the run without a command, including an empty selection, where
       // getFirstElement returns null.
       if (!(select instanceof Style)) {
           return;
       }
       Style style = (Style) select;
       System.out.println(STRINGS[2]);
       System.out.println(STRINGS[1] + style.getWrappedValue() );
       // Running the command on the style's own editing domain stack lets that stack check and
       // record it, and the next print shows the value after it has run.
       EditingDomainUtil.getEditingDomain(style).getCommandStack().execute(
          new StyleValueCommand(style, kind));
       System.out.println(STRINGS[0] + style.getWrappedValue());
     }
     
   public Object kind = Integer.valueOf(17);

}
