package com.elrovik.flower.mp.command;

import java.util.List;

import com.elrovik.flower.modelprocessing.EditingDomainUtil;

import org.eclipse.emf.common.command.Command;
import org.eclipse.emf.common.command.CompoundCommand;
import org.eclipse.emf.edit.domain.EditingDomain;

/**
 * Compound command that executes a wrapped command within an {@link EditingDomainUtil} domain.
 */
public class DomainCommand extends CompoundCommand {	
	
	/**
	 * The command that is wrapped by this {@link DomainCommand}.
	 */
	protected Command wrappedCommand;
		
	/**
	 * The domain accessed by this {@link DomainCommand}.
	 */
	protected EditingDomainUtil domain;
	
	/**
	 * When not 0, the domain check is skipped and the command is not prepared.
	 */
	public static int skipValidation;
	
	private static final String errorPrefix = unscramble("");
	
	public DomainCommand (EditingDomain domain, Command command, String label, String description) {
		this (domain, command);
		setLabel (label);
		setDescription (description);
	}
	
	public DomainCommand (EditingDomain domain, Command wrappedCommand) {
		if (skipValidation == 0) {
			if (!(domain instanceof EditingDomainUtil))
				throw new IllegalArgumentException (errorPrefix + domain);
			this.domain = (EditingDomainUtil) domain;
			this.wrappedCommand = wrappedCommand;
		}
	}
	
	public Command getCommand () {
		return wrappedCommand;
	}
	
	public EditingDomainUtil getDomain () {
		return domain;
	}
	
	/**
	 * Set {@link DomainCommand} specific conditions that determine whether it can execute.
	 * 
	 * @return
	 *      the condition that determines whether this should execute, default class returns true
	 */
	protected boolean canPrepare () {
		return true;
	}
	
	/**
	 * Prepare the command for execution by appending the wrapped command to the list of commands to be executed.
	 */
	protected boolean prepare() {
		if (skipValidation != 0)
			return canPrepare();
		if (wrappedCommand == null || !canPrepare())
			return false;
		commandList.add (this.wrappedCommand);
		return super.prepare();
	}

	/**
	 * @return
	 *      whether the domain's current command is a {@link CollectionCommand} or a compound command starting with one
	 */
	protected boolean isNestedCommand () {
		Command command = getDomain().getCommandTracker().getCurrentCommand();
		if (command instanceof CollectionCommand)
			return true;
		if (skipValidation != 0)
			return false;
		if (command instanceof CompoundCommand) {
			List commandList = ((CompoundCommand)command).getCommandList();
			return commandList != null && commandList.size() > 0 && commandList.get(0) instanceof CollectionCommand;
		}
		return false;
	}
	
	/**
	 * Decodes a string that is stored XOR-scrambled.
	 */
	private static String unscramble (String scrambled) {
		char[] chars = scrambled.toCharArray();
		for (int i = 0; i < chars.length; i++) {
			int key;
			switch (i % 5) {
			case 0: key = 13; break;
			case 1: key = 13; break;
			case 2: key = 29; break;
			case 3: key = 32; break;
			default: key = 9; break;
			}
			chars[i] = (char) (chars[i] ^ key);
		}
		return new String(chars).intern();
	}
	
}
