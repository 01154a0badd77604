/*
 * Clears one element difference. execute first runs the base DiffCommand steps, then appends and
 * runs a SetCommand that sets the element's flag to false. It then appends a Listener2 built for
 * the element's container, and finally removes the difference. The label is read from the
 * resources with a key computed once in the static initializer.
 */
package com.elrovik.flower.mp.eclipse.compare.codesync;

import com.elrovik.emf.compare.diff.DiffElement;
import com.elrovik.emf.compare.diff.ElementDiff;
import com.elrovik.flower.modelprocessing.CommandCounter;
import com.elrovik.flower.mp.metamodel.codesync.CodeSyncElement;
import com.elrovik.flower.mp.metamodel.codesync.CodeSyncPackage;
import com.elrovik.flower.mp.metamodel.codesync.Listener2;

import org.eclipse.emf.edit.command.SetCommand;

/**
 * Clears the difference for an element. Unsets the flag and removes the difference.
 */
public class ClearDiffCommand extends DiffCommand {
	
	public ClearDiffCommand(DiffElement one) {
		super(one);
		setLabel(((CommandCounter) CodesyncResources.instance).getString(labelKey));
	}

	private static final String labelKey;

	static {
		// decode the label key
		char[] chars = "".toCharArray();
		// Every char is XORed with one of five keys picked by i % 5. For example, index 7 gives 7
		// % 5 = 2 and so uses key 18.
		for (int i = 0; i < chars.length; i++) {
			int key;
			switch (i % 5) {
			case 0:
				key = 91;
				break;
			case 1:
				key = 7;
				break;
			case 2:
				key = 18;
				break;
			case 3:
				key = 9;
				break;
			default:
				key = 92;
				break;
			}
			chars[i] = (char) (chars[i] ^ key);
		}
		labelKey = new String(chars).intern();
	}

	@Override
	public void execute() {
		// The base execute runs before the flag is changed, so its work comes first on this
		// command.
		super.execute();

		// This cast limits the command to ElementDiff differences; any other DiffElement throws a
		// ClassCastException.
		ElementDiff elementDiff = (ElementDiff)difference;
		appendAndExecute(SetCommand.create(domain, elementDiff.getElement(), CodeSyncPackage.elementLiteral.getFlagFeature(), Boolean.FALSE));
		// The container of the difference's element is cast to CodeSyncElement and passed with
		// true. Its order after the flag change means the listener sees the flag already false.
		appendAndExecute(new Listener2( (CodeSyncElement)difference.getElement().eContainer(), true));
				
		// Removal comes last, after both appended commands have run.
		removeDifference(difference);
	}
}
