package com.elrovik.flower.mp.metamodel.codesync.action;

import com.elrovik.flower.modelprocessing.EditingDomainUtil;
import com.elrovik.flower.modelprocessing.FlowerAction;
import com.elrovik.flower.mp.metamodel.codesync.ElementUpdateCommand;
import com.elrovik.flower.mp.metamodel.codesync.Owner;

import java.util.ArrayList;
import java.util.List;

/**
 * Diagram action of the code sync metamodel: marks the selected code sync elements as synchronized (their
 * owners too), through an {@link ElementUpdateCommand}.
 */
public class CodeSyncUpdateAction extends FlowerAction {

	{
		// Lets the action run on a selection of more than one element.
		multipleSelectionEnablement = true;
	}

	@Override
	public void run(List<?> selection) {
		List<Owner> owners = new ArrayList<Owner>();
		for (Object object : selection) {
			if (object instanceof Owner) {
				owners.add((Owner) object);
			}
		}
		// With no owner selected nothing runs; otherwise all owners go into one command in the
		// first owner's domain.
		if (!owners.isEmpty()) {
			EditingDomainUtil domain = EditingDomainUtil.forElement(owners.get(0));
			domain.getCommandStack().execute(new ElementUpdateCommand(domain, owners, true, true));
		}
	}
}
