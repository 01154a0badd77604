/*
 * Resolves a difference in three steps: it refreshes the differences, then clears the source flag
 * on the left element and the flag on its owner through the inherited detachElement, and finally
 * calls finishExecution.
 */
package com.elrovik.flower.mp.eclipse.compare.codesync;

import com.elrovik.emf.compare.diff.DiffElement;
import com.elrovik.flower.mp.metamodel.codesync.CodeSyncElement;

/**
 * Sets the source flag of the difference's element to false.
 */
public class DetachElementCommand extends ElementCommand{
	private static final String labelKey;

	// decodes the stored label key
	static {
		char[] chars = "".toCharArray();
		for (int i = 0; i < chars.length; i++) {
			int key;
			switch (i % 5) {
			case 0:
				key = 36;
				break;
			case 1:
				key = 109;
				break;
			case 2:
				key = 111;
				break;
			case 3:
				key = 5;
				break;
			default:
				key = 27;
				break;
			}
			chars[i] = (char) (chars[i] ^ key);
		}
		labelKey = new String(chars).intern();
	}

	public DetachElementCommand(DiffElement difference){
		super(difference);
		setLabel(CodesyncResources.instance.getString(labelKey));
	}
	
	@Override
	public void execute(){
		refreshAndApply();
		CodeSyncElement diffElement = (CodeSyncElement) difference.getLeftElement();
		detachElement(diffElement);
		finishExecution();
	}
	
}
