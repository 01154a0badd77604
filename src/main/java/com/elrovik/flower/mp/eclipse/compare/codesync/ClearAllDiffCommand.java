/*
 * Clears a difference and detaches the element it belongs to. execute runs refreshAndApply, then
 * appends and runs a SetCommand that sets the element's flag feature to false, detaches the
 * element and removes the difference. Unlike ClearDiffCommand.execute, it does not call the base
 * execute and does not append a Listener2 for the parent.
 */
package com.elrovik.flower.mp.eclipse.compare.codesync;

import com.elrovik.emf.compare.diff.DiffElement;
import com.elrovik.flower.modelprocessing.CommandCounter;
import com.elrovik.flower.mp.metamodel.codesync.CodeSyncElement;
import com.elrovik.flower.mp.metamodel.codesync.CodeSyncPackage;

import org.eclipse.emf.edit.command.SetCommand;

public class ClearAllDiffCommand extends ClearDiffCommand {
	public ClearAllDiffCommand(DiffElement one) {
		super(one);
		// labelKey is set in the static initializer, which runs before any constructor, so it is
		// already assigned by the time it is looked up here.
		setLabel(((CommandCounter) CodesyncResources.instance).getString(labelKey));
	}

	private static final String labelKey;

	static {
		// decode the label key
		char[] chars = "".toCharArray();
		// Each char is XORed with a key chosen by its index modulo 5, so indexes 0 and 5 share a
		// key and index 4 falls to the default branch.
		for (int i = 0; i < chars.length; i++) {
			int key;
			switch (i % 5) {
			case 0:
				key = 88;
				break;
			case 1:
				key = 21;
				break;
			case 2:
				key = 29;
				break;
			case 3:
				key = 118;
				break;
			default:
				key = 109;
				break;
			}
			chars[i] = (char) (chars[i] ^ key);
		}
		labelKey = new String(chars).intern();
	}
	
	@Override
	public void execute() {
		refreshAndApply();
		
		// The cast requires the difference's element to be a CodeSyncElement, or a
		// ClassCastException is thrown.
		CodeSyncElement element = (CodeSyncElement)difference.getElement();
		appendAndExecute(SetCommand.create(domain, element, CodeSyncPackage.elementLiteral.getFlagFeature(), Boolean.FALSE));
		
		detachElement(element);
		// The difference is removed only after the flag change and the detach have run.
		removeDifference(difference);
	}
	
}
