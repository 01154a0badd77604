package com.elrovik.flower.mp.metamodel.codesync.action;

import com.elrovik.flower.modelprocessing.EditingDomainUtil;
import com.elrovik.flower.modelprocessing.FlowerAction;
import com.elrovik.flower.mp.metamodel.codesync.Owner;
import com.elrovik.flower.mp.metamodel.codesync.OwnedElementsCommand;

import java.util.ArrayList;
import java.util.List;

/**
 * Diagram action of the code sync metamodel: clears the sync flags of the selected code sync elements and of
 * their owned ones, so that the next synchronization takes them again ({@link OwnedElementsCommand}).
 */
public class CodeSyncRefreshAction extends FlowerAction {

	{
		// Lets the action run on a selection of more than one element.
		multipleSelectionEnablement = true;
	}

	@Override
	public void run(List<?> selection) {
		List<Owner> owners = new ArrayList<Owner>();
		for (Object object : selection) {
			// Only owners are taken; anything else in the selection is left out.
			if (object instanceof Owner) {
				owners.add((Owner) object);
			}
		}
		// An empty owner list runs nothing; otherwise one command covers all owners in the first
		// owner's domain.
		if (!owners.isEmpty()) {
			EditingDomainUtil domain = EditingDomainUtil.forElement(owners.get(0));
			domain.getCommandStack().execute(new OwnedElementsCommand(domain, owners));
		}
	}
}
