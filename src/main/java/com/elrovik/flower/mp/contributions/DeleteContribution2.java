/*
 * Offers a delete entry for the current selection. Every visibility check and every run first
 * calls update, which rebuilds the EMF DeleteCommand only when the selection list has changed, and
 * finds the editing domain through ContributionUtils. When the command can execute, run pushes it
 * on the domain's command stack; otherwise it shows a message built from keys in strings. The
 * inherited fields selection, editingDomain and command are shared between these calls, so command
 * must not be read before update has run.
 */
package com.elrovik.flower.mp.contributions;

import com.elrovik.flower.modelprocessing.LabelKey;
import com.elrovik.flower.mp.communication.MessageDispatcher.RequestDispatcher;

import java.util.List;

import org.eclipse.emf.common.command.Command;
import org.eclipse.emf.common.command.UnexecutableCommand;
import org.eclipse.emf.edit.command.DeleteCommand;
import org.eclipse.emf.edit.ui.action.DeleteAction;

/**
 * Contribution that deletes the selected objects.
 */
public class DeleteContribution2 extends SelectionAction {

	/**
	 * Dynamic label for menu items.
	 */
	private String label;

	/**
	 * Display name key, image and group come from strings at indexes 0 to 2, and the menu text is
	 * copied from a throwaway EMF DeleteAction.
	 */
	public DeleteContribution2() {
		super();
		this.displayName = LabelKey.instance.getString(strings[0]);
		this.image = strings[1];
		this.group = strings[2];
		this.label = new DeleteAction().getText();
		// This runs after super(), so it replaces the value 2 that SelectionAction sets.
		actionType=1;
	}

	@Override
	public String getDynamicLabel(List<?> selection) {
		// The label is fixed at construction, so the selection passed in is ignored.
		return label;
	}

	@Override
	protected void update(List<?> newSelection) {
		// On the first call selection is still null and equals(null) is false, so a command is
		// always built then; newSelection itself must be non-null. An equal list, with the same
		// elements in the same order, keeps the cached command.
		if (!newSelection.equals(selection)) {
			selection = newSelection;
			// A selection holding a contribution gets no domain, which makes createCommand return
			// the unexecutable command.
			if (ContributionUtils.containsContribution(newSelection)) {
				editingDomain = null;
			} else {
				editingDomain = ContributionUtils.findEditingDomain(newSelection);
			}
			
			command = createCommand(newSelection);
		}
	}

	private Command createCommand(List<?> selection) {
		// UnexecutableCommand.INSTANCE never reports canExecute as true, so isVisible hides the
		// entry and run shows the message instead.
		return editingDomain != null ? DeleteCommand.create(editingDomain, selection) : UnexecutableCommand.INSTANCE;
	}

	@Override
	public boolean isEnabled(List<?> selection) {
		return true; //Visibility is decided by isVisible.
	}

	@Override
	public boolean isVisible(List<?> selection) {
		// update may replace command, so it has to run before canExecute is read.
		update(selection);
		return command.canExecute();
	}	

	@Override
	public void run(List<?> selection) {
		update(selection);
		if (command.canExecute()) {
			// Going through the command stack places the deletion in the domain's undo history.
			// editingDomain is non-null here, because only a non-null domain yields a
			// DeleteCommand.
			editingDomain.getCommandStack().execute(command);
		} else {
			// The title comes from key strings[3] and the text from key strings[4], formatted with
			// displayName as its argument.
			RequestDispatcher.showMessage(LabelKey.instance.getString(strings[3]), 
					LabelKey.instance.getFormattedString(strings[4], 
							new Object[] {displayName}), 
					8, getInvokeActionCommand());
		}
	}
	
	
	
	/**
	 * Entries are read by index: 0 display name key, 1 image, 2 group, 3 message title key, 4
	 * message text key.
	 */
	private static final String[] strings;
	static{int j0, j1, j2, j3, j4;
	// Each char is XORed in place with a key chosen by its position mod 5; buf0 is the same array
	// as chars0. For example, position 7 falls to case 2, so it is XORed with 62.
	char[] chars0 = "".toCharArray();
	char[] buf0 = chars0;
	for (j0 = 0; chars0.length > j0; j0++) {
	    char[] array0 = buf0;
	    int index0 = j0;
	    char[] array1 = chars0;
	    int index1 = j0;
	    int num0;
	    switch (j0 % 5) {
		case 0: 
		    num0 = 55;
		    break;
		case 1: 
		    num0 = 9;
		    break;
		case 2: 
		    num0 = 62;
		    break;
		case 3: 
		    num0 = 75;
		    break;
		default:
		    num0 = 27;
	    }
	    array0[index0] = (char) (array1[index1] ^ num0);
	}
	String s0 = new String(buf0).intern();
	
	char[] chars1 = "".toCharArray();
	char[] buf1 = chars1;
	for (j1 = 0; chars1.length > j1; j1++) {
	    char[] array0 = buf1;
	    int index0 = j1;
	    char[] array1 = chars1;
	    int index1 = j1;
	    int num1;
	    switch (j1 % 5) {
		case 0: 
		    num1 = 55;
		    break;
		case 1: 
		    num1 = 9;
		    break;
		case 2: 
		    num1 = 62;
		    break;
		case 3: 
		    num1 = 75;
		    break;
		default:
		    num1 = 27;
	    }
	    array0[index0] = (char) (array1[index1] ^ num1);
	}
	String s1 = new String(buf1).intern();
	
	char[] chars2 = "".toCharArray();
	char[] buf2 = chars2;
	for (j2 = 0; chars2.length > j2; j2++) {
	    char[] array0 = buf2;
	    int index0 = j2;
	    char[] array1 = chars2;
	    int index1 = j2;
	    int num2;
	    switch (j2 % 5) {
		case 0: 
		    num2 = 55;
		    break;
		case 1: 
		    num2 = 9;
		    break;
		case 2: 
		    num2 = 62;
		    break;
		case 3: 
		    num2 = 75;
		    break;
		default:
		    num2 = 27;
	    }
	    array0[index0] = (char) (array1[index1] ^ num2);
	}
	String s2 = new String(buf2).intern();
	
	char[] chars3 = "".toCharArray();
	char[] buf3 = chars3;
	for (j3 = 0; chars3.length > j3; j3++) {
	    char[] array0 = buf3;
	    int index0 = j3;
	    char[] array1 = chars3;
	    int index1 = j3;
	    int num3;
	    switch (j3 % 5) {
		case 0: 
		    num3 = 55;
		    break;
		case 1: 
		    num3 = 9;
		    break;
		case 2: 
		    num3 = 62;
		    break;
		case 3: 
		    num3 = 75;
		    break;
		default:
		    num3 = 27;
	    }
	    array0[index0] = (char) (array1[index1] ^ num3);
	}
	String s3 = new String(buf3).intern();
	
	char[] chars4 = "".toCharArray();
	char[] buf4 = chars4;
	for (j4 = 0; chars4.length > j4; j4++) {
	    char[] array0 = buf4;
	    int index0 = j4;
	    char[] array1 = chars4;
	    int index1 = j4;
	    int num4;
	    switch (j4 % 5) {
		case 0: 
		    num4 = 55;
		    break;
		case 1: 
		    num4 = 9;
		    break;
		case 2: 
		    num4 = 62;
		    break;
		case 3: 
		    num4 = 75;
		    break;
		default:
		    num4 = 27;
	    }
	    array0[index0] = (char) (array1[index1] ^ num4);
	}
	String s4 = new String(buf4).intern();
	// The order of this array fixes the indexes that the constructor and run use.
	strings = new String[] {s0, s1, s2, s3, s4};
	}
}
