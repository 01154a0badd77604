/*
 * Applies a DiffGroup difference as a whole element. execute runs refreshAndApply and detaches the
 * group's element. It then reuses DiffGroupCommand.appendGroupCommands to apply each non-group
 * child, mark the element grouped, clear its value, remove the group and notify the parent. It
 * overrides DiffGroupCommand.execute and does not call it.
 */
package com.elrovik.flower.mp.eclipse.compare.codesync;

import com.elrovik.emf.compare.diff.DiffElement;
import com.elrovik.emf.compare.diff.DiffGroup;
import com.elrovik.flower.modelprocessing.CommandCounter;
import com.elrovik.flower.mp.metamodel.codesync.CodeSyncElement;

/**
 * Executes the appropriate commands to correctly update the names, flags, and relations for an element.
 */
public class ElementDiffCommand extends DiffGroupCommand {
	
	public ElementDiffCommand(DiffElement difference) {
		super(difference);
		setLabel(((CommandCounter) CodesyncResources.instance).getString(labelKey));
	}

	private static final String labelKey;

	static {
		// decode the label key
		char[] chars = "".toCharArray();
		for (int i = 0; i < chars.length; i++) {
			int key;
			switch (i % 5) {
			case 0:
				key = 56;
				break;
			case 1:
				key = 10;
				break;
			case 2:
				key = 61;
				break;
			case 3:
				key = 83;
				break;
			default:
				key = 21;
				break;
			}
			chars[i] = (char) (chars[i] ^ key);
		}
		labelKey = new String(chars).intern();
	}
	
	@Override
	public void execute() {
		// refreshAndApply replaces the base execute chain, since super.execute() is not called
		// here.
		refreshAndApply();

		// The element is detached before the group's child commands run.
		detachElement((CodeSyncElement)difference.getElement());
		// The cast requires the difference to be a DiffGroup.
		appendGroupCommands((DiffGroup)difference);
	}
}
