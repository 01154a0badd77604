/*
 * Runnable that hands its stored command to the executor CommandHost returns for its owner.
 */
package com.elrovik.flexbridge;

class ExecutorTask implements Runnable {

	final CommandHost owner;
	final String command;

	ExecutorTask(CommandHost owner, String command)	{
		this.owner = owner;
		this.command = command;
	}

	public void run() {
		CommandHost.executorOf(owner).execute(command);
	}
}
