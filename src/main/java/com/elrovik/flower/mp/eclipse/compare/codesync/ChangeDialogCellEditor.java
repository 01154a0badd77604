package com.elrovik.flower.mp.eclipse.compare.codesync;

import org.eclipse.jface.viewers.DialogCellEditor;
import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Shell;

/**
 * Encapsulates the call for a compex cell editor
 */
public class ChangeDialogCellEditor extends DialogCellEditor {

	private static final String dialogLabelKey;

	// decodes the stored label key
	static {
		char[] chars = "".toCharArray();
		for (int i = 0; i < chars.length; i++) {
			int key;
			switch (i % 5) {
			case 0:
				key = 58;
				break;
			case 1:
				key = 116;
				break;
			case 2:
				key = 101;
				break;
			case 3:
				key = 115;
				break;
			default:
				key = 25;
				break;
			}
			chars[i] = (char) (chars[i] ^ key);
		}
		dialogLabelKey = new String(chars).intern();
	}
	
    private Composite parent;
    final ChangeItem owner;

    public ChangeDialogCellEditor (ChangeItem owner, Composite composite) {
    	
        super (composite);
        this.owner = owner;
        this.parent = composite;
    }

    protected Object openDialogBox (Control cellEditorWindow) {
    	if(ChangeItem.isChanged(owner))
    		return null;
    	ChangeItem.setChanged(owner, true);
    	final DialogValueListener listener = new DialogValueListener(this);//create the listener
    	
		Shell dialog = new Shell(parent.getShell(), SWT.DIALOG_TRIM | SWT.RESIZE);// create a dialog box
		dialog.setLayout(new GridLayout());
		dialog.setLocation(parent.getShell().getLocation().x , parent.getShell().getLocation().y);
		
		String dialogLabel = CodesyncResources.instance.getString(dialogLabelKey);
		ChangeDialog cd = new ChangeDialogImpl(owner,dialog, dialogLabel, "", ChangeItem.getValue(owner), listener);// create the dialog
		
		// mode 1 places the dialog in the top left corner, otherwise at the middle of the parent shell
		if(ChangeItem.getMode(owner) == 1)
				dialog.setLocation(0,0);
		else
			dialog.setLocation(parent.getShell().getSize().x /2, 0);
		// display the dialog
		return cd.open();
	}
}
