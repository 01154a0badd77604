package com.elrovik.flower.mp.eclipse.compare.codesync;

import com.elrovik.emf.compare.diff.AttributeDiff;
import com.elrovik.emf.compare.diff.DiffElement;
import com.elrovik.emf.compare.diff.DiffGroup;
import com.elrovik.emf.compare.diff.ElementDiff;
import com.elrovik.emf.compare.diff.ReferenceDiff;
import com.elrovik.flower.modelprocessing.CommandCounter;
import com.elrovik.flower.mp.metamodel.codesync.CodeSyncElement;
import com.elrovik.flower.mp.metamodel.codesync.CodeSyncPackage;
import com.elrovik.flower.mp.metamodel.codesync.Listener2;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.edit.command.SetCommand;
import org.eclipse.uml2.uml.Element;

/**
 * Executes the appropriate commands to correctly update the names, flags, and relations for a group.
 */
public class DiffGroupCommand extends DiffCommand {
	
	public DiffGroupCommand(DiffElement difference) {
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
				key = 70;
				break;
			case 1:
				key = 19;
				break;
			case 2:
				key = 115;
				break;
			case 3:
				key = 50;
				break;
			default:
				key = 119;
				break;
			}
			chars[i] = (char) (chars[i] ^ key);
		}
		labelKey = new String(chars).intern();
	}
	
	@Override
	public void execute() {
		super.execute();
		
		appendGroupCommands((DiffGroup)difference);
	}
	
	/**
	 * For every individual difference inside the given group that is not itself a group, create a command and append it to this one.
	 * It then creates commands to update the corresponding flag and value and removes the group.
	 */
	protected void appendGroupCommands(DiffGroup group) {
		// clone list to avoid concurrent modification exceptions
		List children = new ArrayList(group.getChildren());

		for (Iterator iter = children.iterator(); iter.hasNext();) {
			DiffElement groupElement = (DiffElement)iter.next();

			// nested groups are skipped
			if (!(groupElement instanceof DiffGroup)) {
				DiffCommand command = createCommand(groupElement);
				appendAndExecute(command);
			}
		}

		Element element = (Element)group.getElement();
		
		// set flag for this element to true
		appendAndExecute(SetCommand.create(domain, element, CodeSyncPackage.elementLiteral.getGroupedFeature(), Boolean.TRUE));

		// clear value
		appendAndExecute(SetCommand.create(domain, element, CodeSyncPackage.elementLiteral.getValueFeature(), null));
		
		appendAndExecute(new RemoveGroupCommand(domain, group));

		EObject parent = difference.getElement().eContainer();
		if (parent instanceof CodeSyncElement)
			appendAndExecute(new Listener2((CodeSyncElement)parent, true));
	}

	/**
	 * Returns a new command to correctly apply the difference which is given as parameter.
	 * @return new command to be executed, or <code>null</code>
	 */
	protected DiffCommand createCommand(DiffElement element) {
		if (element instanceof AttributeDiff) {
			return new CopyFeatureCommand(element);
		}
		else if (element instanceof ReferenceDiff) {
			return new DetachElementCommand(element);
		}
		else if (element instanceof ElementDiff) {
			return new ChangeDiffCommand(element);
		}
		else if (element instanceof DiffGroup) {
			return new ElementDiffCommand(element);
		}
		else
			return null;
	}

}
