/*
 * Offers a paste entry that targets exactly one selected object. isVisible and run call update,
 * which caches the editing domain found by ContributionUtils and a PasteEObjectCommand whenever
 * the selection list changes. run then builds a fresh command before executing it on the domain's
 * command stack, or shows a message when pasting is not possible. It shares the selection,
 * editingDomain and command fields with its base class, and the entries of strings are used in a
 * different order from the delete contribution.
 */
package com.elrovik.flower.mp.contributions;

import com.elrovik.flower.modelprocessing.LabelKey;
import com.elrovik.flower.mp.command.PasteEObjectCommand;
import com.elrovik.flower.mp.communication.MessageDispatcher.RequestDispatcher;

import java.util.List;

import org.eclipse.emf.common.command.Command;
import org.eclipse.emf.common.command.UnexecutableCommand;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.edit.ui.action.PasteAction;

/**
 * Contribution that pastes onto the selected object.
 */
public class PasteContribution2 extends SelectionAction {

	/**
	 * Dynamic label for menu items.
	 */
	private String label;

	/**
	 * Here group comes from index 0, the display name key from index 1 and the image from index 2.
	 * The menu text is taken from EMF's PasteAction.
	 */
	public PasteContribution2() {
		super();
		this.displayName = LabelKey.instance.getString(strings[1]);
		this.image = strings[2];
		this.group = strings[0];
		this.label = new PasteAction().getText();
	}

	@Override
	public String getDynamicLabel(List<?> selection) {
		// The label is constant, whatever the selection is.
		return label;
	}

	@Override
	protected void update(List<?> newSelection) {
		// A null selection field never equals a list, so the first call always builds a command.
		// Equal lists keep the cached domain and command.
		if (!newSelection.equals(selection)) {
			selection = newSelection;
			// Contributions in the selection leave the domain null, so no paste command is made.
			if (ContributionUtils.containsContribution(newSelection)) {
				editingDomain = null;
			} else {
				editingDomain = ContributionUtils.findEditingDomain(newSelection);
			}
			
			command = createCommand(newSelection);
		}
	}

	private Command createCommand(List<?> selection) {
		// Two checks must both pass: exactly one selected item and a non-null domain. Otherwise
		// the unexecutable command is returned. A selection of two objects yields it, and so does
		// an empty one. The single item is cast to EObject, so any other type throws
		// ClassCastException.
		return selection.size() == 1 ? editingDomain != null ? 
		new PasteEObjectCommand(editingDomain, (EObject) selection.get(0), null, 0) 
		: UnexecutableCommand.INSTANCE : UnexecutableCommand.INSTANCE;
	}
	
	@Override
	public boolean isEnabled(List<?> selection) {
		return true; //Visibility is decided by isVisible.
	}

	@Override
	public boolean isVisible(List<?> selection) {
		update(selection);
		// Visibility depends only on whether the cached paste command can execute.
		return command.canExecute();
	}	

	@Override
	public void run(List<?> selection) {
		update(selection);
		// each paste gets a command of its own, which pastes what the clipboard holds now
		command = createCommand(selection);
		// editingDomain is non-null whenever the command can execute, since only then is a
		// PasteEObjectCommand built.
		if (command.canExecute()) {
			editingDomain.getCommandStack().execute(command);
		} else {
			// Here the title key is strings[4] and the text key strings[3], the reverse of the
			// delete contribution.
			RequestDispatcher.showMessage(LabelKey.instance.getString(strings[4]), 
					LabelKey.instance.getFormattedString(strings[3], 
							new Object[] {displayName}), 
					8, getInvokeActionCommand());
		}
	}
	
	/**
	 * Five entries, read by index: 0 group, 1 display name key, 2 image, 3 message text key, 4
	 * message title key.
	 */
	private static final String[] strings;
	static{int j0, j1, j2, j3, j4;
	// Chars are XORed in place with a key repeating every five positions. Positions 0 and 5 both
	// use 93, and position 4 takes the default, 123. The result is then interned.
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
		    num0 = 93;
		    break;
		case 1: 
		    num0 = 112;
		    break;
		case 2: 
		    num0 = 125;
		    break;
		case 3: 
		    num0 = 96;
		    break;
		default:
		    num0 = 123;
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
		    num1 = 93;
		    break;
		case 1: 
		    num1 = 112;
		    break;
		case 2: 
		    num1 = 125;
		    break;
		case 3: 
		    num1 = 96;
		    break;
		default:
		    num1 = 123;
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
		    num2 = 93;
		    break;
		case 1: 
		    num2 = 112;
		    break;
		case 2: 
		    num2 = 125;
		    break;
		case 3: 
		    num2 = 96;
		    break;
		default:
		    num2 = 123;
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
		    num3 = 93;
		    break;
		case 1: 
		    num3 = 112;
		    break;
		case 2: 
		    num3 = 125;
		    break;
		case 3: 
		    num3 = 96;
		    break;
		default:
		    num3 = 123;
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
		    num4 = 93;
		    break;
		case 1: 
		    num4 = 112;
		    break;
		case 2: 
		    num4 = 125;
		    break;
		case 3: 
		    num4 = 96;
		    break;
		default:
		    num4 = 123;
	    }
	    array0[index0] = (char) (array1[index1] ^ num4);
	}
	String s4 = new String(buf4).intern();
	// The order here must match the indexes read by the constructor and run.
	strings = new String[] {s0, s1, s2, s3, s4};
	}
}
