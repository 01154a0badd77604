/*
 * Compound command that queues sub-commands with an order value. They enter the command list,
 * sorted by PairComparator, only when prepare runs.
 */
package com.elrovik.flower.modelprocessing;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.eclipse.emf.common.command.Command;
import org.eclipse.emf.common.command.CompoundCommand;

public class OrderedCompoundCommand extends CompoundCommand {

	private List<Object[]> pendingCommands = new ArrayList<Object[]>();

	public void addCommand(Command cmd,int order) {
		pendingCommands.add(new Object[]{cmd,order});
	}

	public boolean isEmpty() {
		return pendingCommands.isEmpty();
	}

	@Override
	protected boolean prepare() {
		Collections.sort(this.pendingCommands, new PairComparator(this));
		for (Object[] obj : pendingCommands) {
			// The sorted commands are in place before the superclass prepare checks them.
			commandList.add((Command)obj[0]);
		}
		return super.prepare();
	}

}
