/*
 * Moves an element inside a many-valued feature list of an owner by queuing per-element commands
 * while preparing, so that DomainCommand runs them as one labelled command. canPrepare checks the
 * request and, when the position changes, queues an ElementCommand for the moved element and for
 * each neighbour whose predecessor changes. addMoveCommand pairs each of these with the element
 * just before it.
 */
package com.elrovik.flower.mp.metamodel.codesync;

import org.eclipse.emf.common.command.Command;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.emf.edit.EMFEditPlugin;
import org.eclipse.emf.edit.domain.EditingDomain;
import org.eclipse.uml2.uml.Element;

import com.elrovik.flower.mp.command.DomainCommand;

public class ReorderFeatureCommand extends DomainCommand {
	protected static final String label;
	protected static final String description;

	protected EObject owner;

	protected EList<Object> featureList;

	protected Object element;

	protected int index;

	static {
		// The label and description are looked up once, when the class loads, in the EMF edit
		// plugin's resources.
		char[] arr = "".toCharArray();
		int n = arr.length;

		for (int i=0; i<(n=n); i++) {
			int c = 0;
			switch(i % 5) {
			case 0 : c = 59; break;
			case 1 : c = 37; break;
			case 2 : c = 80; break;
			case 3 : c = 105; break;
			default: c = 36; break;
			}
			arr[i] = (char)(arr[i] ^ c);
		}

		label = EMFEditPlugin.INSTANCE.getString(new String(arr).intern());

		char[] arr2 = "".toCharArray();
		int n2 = arr2.length;

		for (int i=0; i<(n2=n2); i++) {
			int c = 0;
			switch(i % 5) {
			case 0 : c = 59; break;
			case 1 : c = 37; break;
			case 2 : c = 80; break;
			case 3 : c = 105; break;
			default: c = 36; break;
			}
			arr2[i] = (char)(arr2[i] ^ c);
		}

		description = EMFEditPlugin.INSTANCE.getString(new String(arr2).intern());
	}

	public ReorderFeatureCommand(EditingDomain domain, EObject owner, EStructuralFeature feature, Object element, int index, Command parentCommand) {
		super(domain, parentCommand, label, description);
		this.owner = owner;
		this.element = element;
		this.index = index;

		// This is null when the feature is not a many-valued feature of the owner's class.
		this.featureList = 
				owner.eClass().getEAllStructuralFeatures().contains(feature) && feature.isMany() ? 
						(EList)owner.eGet(feature) : null;
	}

	/**
	 * Excluded owners refuse the move, and elements that are not SyncableElement pass with nothing
	 * queued.
	 */
	protected boolean canPrepare() {
		if (element instanceof Owner && CodeSyncUtil.isExcluded((Owner) element)) {
			return false;
		}

		if (!(element instanceof SyncableElement)){
			return true;
		}

		int size = featureList.size();
		// The target must lie inside the current list, for example 0 to 4 for five entries.
		if (index >= size || index < 0) {
			return false;
		}

		int idx = featureList.indexOf(element);

		if (idx != index) {
			addMoveCommand((SyncableElement)element, idx);
			if (idx < size - 1) {
				addMoveCommand((SyncableElement)featureList.get(idx+1), idx+1);
			}
			// When moving down by one, the target is the old successor that is already queued, so
			// the element after it is taken instead. For example, moving 1 to 2 in five entries
			// queues positions 1, 2 and 3.
			if (index - idx == 1 && index < size-1) {
				addMoveCommand((SyncableElement)featureList.get(index+1), index+1);
			} else {
				addMoveCommand((SyncableElement)featureList.get(index), index);
			}

			append(new Listener2((Owner) owner, false));
		}
		return true;
	}

	private void addMoveCommand(SyncableElement se, int index) {
		// Position 0 has no predecessor, so its command gets null.
		Element elementAtIndex = index > 0 ? (Element) featureList.get(index-1) : null;
		if (elementAtIndex != null) {
			// an unsynchronized predecessor without counterpart is moved as well
			if (!((Owner)elementAtIndex).isSynchronized()) {
				if (((Owner)elementAtIndex).getCounterpart() == null) {
					// The recursion walks back through consecutive such predecessors and queues
					// the earliest first. It stops at position 0, at a synchronized element, or at
					// one that has a counterpart.
					addMoveCommand((SyncableElement) elementAtIndex, index-1);
				}
			}
		}
		append(new ElementCommand(se, elementAtIndex));
	}
}
